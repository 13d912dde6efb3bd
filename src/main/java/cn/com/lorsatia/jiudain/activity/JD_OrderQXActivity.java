/*
 * Shows one hotel order, identified by the orderNo extra, and lets the user cancel it. The initial
 * load and the cancel button both post the order number to a hotel endpoint and share one handler.
 * That handler closes the progress dialog, shows network or server errors as toasts, and otherwise
 * redraws every field from the returned order. The cancel button is shown only while the returned
 * status is "1".
 */
package cn.com.lorsatia.jiudain.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.bean.JD_OrderQXBean;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;

/**
 * A hotel order with its rooms and log; a confirmed order can be cancelled here.
 */
public class JD_OrderQXActivity extends BaseActivity {
    private TextView tv_orderNo, tv_status, tv_hotel, tv_date, tv_link, tv_money, tv_note, tv_rooms, tv_logs;
    private Button bt_cancel;
    /**
     * Read once from the launching intent and sent with every request.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jd_orderqx);
        orderNo = getIntent().getStringExtra("orderNo");
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_hotel = (TextView) findViewById(R.id.tv_hotel);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_link = (TextView) findViewById(R.id.tv_link);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_note = (TextView) findViewById(R.id.tv_note);
        tv_rooms = (TextView) findViewById(R.id.tv_rooms);
        tv_logs = (TextView) findViewById(R.id.tv_logs);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        ((ImageView) findViewById(R.id.iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirmation step: a tap posts the cancel request at once, and its reply
                // refreshes the screen just as a fresh load does.
                load("cancelOrder");
            }
        });
        load("getOrderDetail");
    }

    /** Both endpoints answer with the order as it now stands. */
    private void load(String endpoint) {
        Map<Object, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // Shown here and closed at the start of handleMessage, whichever branch that takes.
        showProgressDialog();
        okUtil.post("hotel/" + endpoint, map, handler, 1, true);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancleProgressDialog();
            // A what of 0 marks a failed request. Any other value is treated as a JSON body in
            // obj.
            if (msg.what == 0) {
                Toast.makeText(JD_OrderQXActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JD_OrderQXBean bean = new Gson().fromJson(msg.obj.toString(), JD_OrderQXBean.class);
            // Any code other than 200 shows the server's message and leaves the order already on
            // screen untouched.
            if (bean.getCode() != 200) {
                Toast.makeText(JD_OrderQXActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            JD_OrderQXBean.DataBean data = bean.getData();
            tv_orderNo.setText("订单号：" + data.getOrderNo());
            tv_status.setText(data.getBuyerStatus());
            tv_hotel.setText(data.getHotelName() + "  " + data.getHotelStar() + "\n" + data.getHotelDistrict() + " " + data.getHotelAddr());
            tv_date.setText("入住 " + data.getCheckInDate() + "  离店 " + data.getCheckOutDate() + "\n最晚到店 " + data.getArrivalTime()
                    + "  " + (int) data.getBuyRoomCount() + "间");
            tv_link.setText("联系人：" + data.getLinkMan() + "  " + data.getLinkMobile());
            tv_money.setText("¥" + (int) data.getTotelPrice());
            tv_note.setText("备注：" + data.getNote());
            StringBuilder rooms = new StringBuilder();
            // One line per room: its names, the guest, an extra-bed marker when addBedCount is
            // above zero, and its price.
            for (JD_OrderQXBean.DataBean.OrderRoomVosBean room : data.getOrderRoomVos()) {
                rooms.append("【").append(room.getRoomMname()).append("】").append(room.getRoomName()).append("  ")
                        .append(room.getPassengerName()).append(room.getAddBedCount() > 0 ? "  加床" : "")
                        .append("  ¥").append((int) room.getTotelPrice()).append("\n");
            }
            // trim removes the newline left after the last room; the log text below is trimmed the
            // same way.
            tv_rooms.setText(rooms.toString().trim());
            StringBuilder logs = new StringBuilder();
            for (JD_OrderQXBean.DataBean.LogVosBean log : data.getLogVos()) {
                logs.append(log.getLogDate()).append("  ").append(log.getSubject()).append("：").append(log.getBody()).append("\n");
            }
            tv_logs.setText(logs.toString().trim());
            // Recomputed on every reply, so the button hides once the order leaves status "1".
            bt_cancel.setVisibility("1".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        }
    };
}
