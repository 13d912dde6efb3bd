/*
 * Runs a three-step booking chain through one handler. ticket/getTeam (what 1) loads the offer for
 * the sid extra, ticket/createOrder (what 2) books it, and ticket/payOrder (what 3) pays the new
 * order, after which the order detail screen opens and this one closes. The offer sets the allowed
 * count range, which the minus and plus buttons keep to through setCount. The calendar list
 * reports to this activity as its DatePickerController: picking a day fills date and hides the
 * list.
 */
package cn.com.lorsatia.menpiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.bean.FailuseBean;
import cn.com.lorsatia.menpiao.bean.PaysuccessBean;
import cn.com.lorsatia.menpiao.bean.YudingBean;
import cn.com.lorsatia.menpiao.rili.DatePickerController;
import cn.com.lorsatia.menpiao.rili.SimpleMonthAdapter;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.lorsatia.R;


/**
 * Books one offer (extra sid): visit date, ticket count within the offer's limits and the remaining
 * tickets, ticket holder. The order is created, paid from the account's balance, and then shown.
 */
public class WriteActivity extends BaseActivity implements DatePickerController {

    private TextView tv_name, tv_price, tv_left, tv_date, tv_count, tv_total;
    private EditText et_name, et_phone, et_cert;
    private ListView lv_rili;
    private Button bt_submit;
    private YudingBean.DataBean offer;
    /**
     * Stays null until a day is picked; submitting before that sends an empty productDate.
     */
    private String date;
    /**
     * min and max stay 0 until the offer loads, so before that both count buttons do nothing:
     * setCount(-1) and setCount(1) fall outside 0..0.
     */
    private int count, min, max;
    /**
     * Kept from the createOrder reply so the pay request and the detail screen use the same order.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write);
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_total = (TextView) findViewById(R.id.tv_total);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_cert = (EditText) findViewById(R.id.et_cert);
        lv_rili = (ListView) findViewById(R.id.lv_rili);
        lv_rili.setAdapter(new SimpleMonthAdapter(this, this));
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_rili.setVisibility(lv_rili.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.bt_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count - 1);
            }
        });
        findViewById(R.id.bt_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count + 1);
            }
        });
        bt_submit = (Button) findViewById(R.id.bt_submit);
        // Stays disabled until the what-1 handler finds min no greater than max, because the click
        // listener reads offer, which is null until then.
        bt_submit.setEnabled(false);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<Object, Object> map = new HashMap<>();
                map.put("sid", offer.getSid());
                map.put("productDate", date == null ? "" : date);
                map.put("buyTicketCount", count);
                map.put("holderName", et_name.getText().toString().trim());
                map.put("holderPhone", et_phone.getText().toString().trim());
                map.put("certType", offer.getCertType());
                map.put("certId", et_cert.getText().toString().trim());
                // The account id saved under "comID"; SharedUtils returns "" when none is stored.
                map.put("userId", new SharedUtils().getShared("comID", WriteActivity.this));
                // Disabled while the order is created so a second tap cannot send a second
                // createOrder; the what-2 handler re-enables it only on failure.
                bt_submit.setEnabled(false);
                okUtil.post("ticket/createOrder", map, handler, 2, false);
            }
        });

        Map<Object, Object> map = new HashMap<>();
        map.put("sid", getIntent().getStringExtra("sid"));
        okUtil.post("ticket/getTeam", map, handler, 1, false);
    }

    /**
     * Values outside min..max are ignored, so count and the total change only within the allowed
     * range. The total is the settle price times the count, e.g. 50 × 3 = 150 after "合计：¥".
     */
    private void setCount(int n) {
        if (n < min || n > max) {
            return;
        }
        count = n;
        tv_count.setText(String.valueOf(count));
        tv_total.setText("合计：¥" + offer.getTicketSettlePrice() * count);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            String s = msg.obj.toString();
            if (msg.what == 1) {
                YudingBean bean = gson.fromJson(s, YudingBean.class);
                if (bean.getCode() != 200) {
                    Toast.makeText(WriteActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                offer = bean.getData();
                tv_name.setText(offer.getScenicName() + " [" + offer.getTicketTypeName() + "]" + offer.getTicketName());
                tv_price.setText("¥" + offer.getTicketSettlePrice());
                int left = (int) offer.getTicketAllRemainderCount();
                tv_left.setText("余票" + left + "张，每单" + (int) offer.getMinBuyCount() + "-" + (int) offer.getMaxBuyCount() + "张");
                et_cert.setVisibility("0".equals(offer.getCertType()) ? View.GONE : View.VISIBLE);
                min = (int) offer.getMinBuyCount();
                // The per-order maximum is capped by the remaining tickets: max 10 with 3 left
                // allows 1..3. With 0 left, max is 0, below a min of 1, so the button shows 售罄 and
                // stays disabled.
                max = Math.min((int) offer.getMaxBuyCount(), left);
                if (min > max) {
                    bt_submit.setText("售罄");
                } else {
                    setCount(min);
                    bt_submit.setEnabled(true);
                }
            } else if (msg.what == 2) {
                FailuseBean bean = gson.fromJson(s, FailuseBean.class);
                if (bean.getCode() != 200d) {
                    bt_submit.setEnabled(true);
                    Toast.makeText(WriteActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                orderNo = bean.getData().getOrderNo();
                Map<Object, Object> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("userId", new SharedUtils().getShared("comID", WriteActivity.this));
                // Payment follows a successful createOrder at once, for the same comID account.
                okUtil.post("ticket/payOrder", map, handler, 3, false);
            } else if (msg.what == 3) {
                PaysuccessBean bean = gson.fromJson(s, PaysuccessBean.class);
                // isSuccess is compared as the string "true"; any other value toasts errInfo, and
                // the detail screen opens either way.
                Toast.makeText(WriteActivity.this, "true".equals(bean.getIsSuccess()) ? "支付成功" : bean.getErrInfo(),
                        Toast.LENGTH_SHORT).show();
                // An unpaid order still shows, as to be paid.
                Intent in = new Intent(WriteActivity.this, DingdanXQActivity.class);
                in.putExtra("orderNo", orderNo);
                startActivity(in);
                // Finishing here means going back from the detail screen skips this form for an
                // order already made.
                finish();
            }
        }
    };

    @Override
    public int getMaxYear() {
        // The calendar runs through December of next year: with the current month index 4 that is
        // 8 + 12 = 20 month rows.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // Calendar months are 0-based, hence month + 1. Both fields are zero-padded, so month
        // index 2 and day 7 end in "-03-07", and Locale.US keeps the digits ASCII.
        date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
        tv_date.setText(date);
        lv_rili.setVisibility(View.GONE);
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }
}
