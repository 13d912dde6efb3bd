/*
 * Shows one scenic-ticket order, found by the orderNo extra. onCreate binds the views and posts
 * ticket/getOrderDetail a single time. The handler parses the reply, fills the text fields, turns
 * the status code into a label and lists the order's ticket types through MPtypeAdapter. The data
 * is not reloaded on resume, so it stays as it was when the screen was created.
 */
package cn.com.lorsatia.menpiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.adapter.MPtypeAdapter;
import cn.com.lorsatia.menpiao.bean.DingdanXQBean;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;


/**
 * Scenic-ticket order detail (extra orderNo) with its tickets.
 */
public class DingdanXQActivity extends BaseActivity {

    private TextView tv_orderNo, tv_status, tv_name, tv_date, tv_count, tv_price, tv_holder, tv_certId, tv_createTime;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanxq);
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_holder = (TextView) findViewById(R.id.tv_holder);
        tv_certId = (TextView) findViewById(R.id.tv_certId);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime);
        lv = (ListView) findViewById(R.id.lv);

        Map<Object, Object> map = new HashMap<>();
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        // Sent without a progress dialog; the screen shows empty fields until the reply arrives.
        okUtil.post("ticket/getOrderDetail", map, handler, 1, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DingdanXQBean bean = new Gson().fromJson(msg.obj.toString(), DingdanXQBean.class);
            // Code is a double, so it is compared with 200d.
            if (bean.getCode() != 200d) {
                Toast.makeText(DingdanXQActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            DingdanXQBean.DataBean data = bean.getData();
            tv_orderNo.setText("订单号：" + data.getOrderNo());
            String status = data.getStatus();
            // "0" shows unpaid and "1" shows paid; any other value, including null, shows
            // completed.
            tv_status.setText("0".equals(status) ? "待付款" : "1".equals(status) ? "已付款" : "已完成");
            tv_name.setText(data.getScenicName());
            tv_date.setText("游玩日期：" + data.getProductDate());
            // The count is cut to a whole number, so 2.0 shows as 2张.
            tv_count.setText("数量：" + (int) data.getBuyTicketCount() + "张");
            // The price is printed as a double, so 120 shows as 120.0元.
            tv_price.setText("金额：" + data.getBuyerPrice() + "元");
            tv_holder.setText("取票人：" + data.getHolderName() + " " + data.getHolderPhone());
            tv_certId.setText("证件号：" + data.getCertId());
            tv_createTime.setText("下单时间：" + data.getCreateTime());
            lv.setAdapter(new MPtypeAdapter(DingdanXQActivity.this, data.getTypeVos()));
        }
    };
}
