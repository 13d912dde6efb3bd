/*
 * Shows one ticket type. The price comes straight from the money extra. Name, description, notes
 * and purchase limits come from a ticket/getTicketType request keyed by the sid and typeSid
 * extras. onCreate binds the views before posting because the reply lands in handler, which writes
 * into them. The handler treats every message as that reply, whatever its what code (1 here).
 */
package cn.com.lorsatia.menpiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.bean.PXSMBean;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;


/**
 * Ticket-type description (extras sid, typeSid, money): what it includes, its notes and limits.
 */
public class PXSMActivity extends BaseActivity {

    private TextView tv_name, tv_money, tv_desc, tv_note, tv_limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pxsm);
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_note = (TextView) findViewById(R.id.tv_note);
        tv_limit = (TextView) findViewById(R.id.tv_limit);
        // The money extra is shown as passed, so a missing extra reads as "¥null".
        tv_money.setText("¥" + getIntent().getStringExtra("money"));

        Map<Object, Object> map = new HashMap<>();
        map.put("sid", getIntent().getStringExtra("sid"));
        map.put("typeSid", getIntent().getStringExtra("typeSid"));
        okUtil.post("ticket/getTicketType", map, handler, 1, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PXSMBean bean = new Gson().fromJson(msg.obj.toString(), PXSMBean.class);
            // Any code other than 200 shows the server's message and leaves the fields unset; only
            // the price set in onCreate stays.
            if (bean.getCode() != 200d) {
                Toast.makeText(PXSMActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            PXSMBean.DataBean data = bean.getData();
            tv_name.setText("[" + data.getTicketTypeName() + "]" + data.getTicketName());
            tv_desc.setText(data.getTicketDesc());
            tv_note.setText(data.getTicketNote());
            // Counts arrive as doubles and are cast to int, so min 1 and max 5 read "每单限购1-5张".
            // certType "0" adds 无需证件; any other value adds 需提供身份证.
            tv_limit.setText("每单限购" + (int) data.getMinBuyCount() + "-" + (int) data.getMaxBuyCount() + "张，"
                    + "当日" + data.getInparkStopHour() + "点前入园，"
                    + ("0".equals(data.getCertType()) ? "无需证件" : "需提供身份证"));
        }
    };
}
