/*
 * Builds a hotel order for one room type and sends it. onCreate parses the price and extra-bed fee
 * from the extras, works out the nights from the two dates, wires the controls and ends with
 * setNum(1). setNum keeps one guest-name field per room and recomputes the total; it runs whenever
 * the room count or the extra-bed box changes. submit sends the form to hotel/createOrder, and on
 * success the handler opens CompleteActivity with the order data and closes this screen.
 */
package cn.com.lorsatia.jiudain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.bean.JD_OrderQXBean;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lorsatia.R;

/**
 * Fill in a hotel order for the room ChuangAdapter passes: rooms, one guest per room, contact,
 * arrival time, note and an optional extra bed. Total = (room price + extra bed) x nights x rooms.
 */
public class TXDDActivity extends BaseActivity {
    private TextView tv_num, tv_total;
    private LinearLayout ll_names;
    private EditText et_linkMan, et_linkMobile, et_note;
    private Spinner sp_arrivalTime;
    private CheckBox cb_addBed;
    private String roomMid, inRoomDate, outRoomDate, productNo, roomName;
    /**
     * Nightly price of one room, read from the "totalPrice" extra.
     */
    private double price;
    /**
     * num is the room count; the minus button stops it at 1, and nothing limits it from above.
     */
    private int addBedFee, nights, num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_txdd);
        Intent in = getIntent();
        roomMid = in.getStringExtra("roomMid");
        inRoomDate = in.getStringExtra("inRoomDate");
        outRoomDate = in.getStringExtra("outRoomDate");
        productNo = in.getStringExtra("productNo");
        roomName = in.getStringExtra("roomName");
        // Both extras must be numeric strings; a missing or non-numeric value throws here and
        // onCreate stops.
        addBedFee = Integer.parseInt(in.getStringExtra("addBedFee"));
        price = Double.parseDouble(in.getStringExtra("totalPrice"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Subtracts the two parsed midnights and divides by 86,400,000 ms per day, rounding so
            // that a 23- or 25-hour day still counts as one night. Check-in on the 5th and
            // check-out on the 8th of a month give 3.
            nights = (int) Math.round((format.parse(outRoomDate).getTime() - format.parse(inRoomDate).getTime()) / 86400000.0);
        } catch (ParseException e) {
            // An unparsable date gives 0 nights, so the total shows ¥0 whatever the room count.
            nights = 0;
        }
        ((TextView) findViewById(R.id.tv_hotel)).setText(in.getStringExtra("hotelName") + "  " + in.getStringExtra("start")
                + "\n" + in.getStringExtra("district"));
        ((TextView) findViewById(R.id.tv_room)).setText("【" + in.getStringExtra("RoomMname") + "】" + roomName
                + "  " + in.getStringExtra("bedName"));
        ((TextView) findViewById(R.id.tv_date)).setText(inRoomDate + " 至 " + outRoomDate + "  共" + nights + "晚");
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_total = (TextView) findViewById(R.id.tv_total);
        ll_names = (LinearLayout) findViewById(R.id.ll_names);
        et_linkMan = (EditText) findViewById(R.id.et_linkMan);
        et_linkMobile = (EditText) findViewById(R.id.et_linkMobile);
        et_note = (EditText) findViewById(R.id.et_note);
        sp_arrivalTime = (Spinner) findViewById(R.id.sp_arrivalTime);
        sp_arrivalTime.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"14:00", "16:00", "18:00", "20:00", "22:00", "23:59"}));
        cb_addBed = (CheckBox) findViewById(R.id.cb_addBed);
        cb_addBed.setText("加床 ¥" + addBedFee + "/晚");
        // With a fee of 0 or less the box is hidden and cannot be checked, so the total never
        // includes a bed.
        cb_addBed.setVisibility(addBedFee > 0 ? View.VISIBLE : View.GONE);
        cb_addBed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recomputes the total for the current room count with or without the bed.
                setNum(num);
            }
        });
        ((ImageView) findViewById(R.id.iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(Math.max(1, num - 1));
            }
        });
        findViewById(R.id.bt_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num + 1);
            }
        });
        findViewById(R.id.bt_tijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Must come after every view is bound, because setNum reads ll_names, tv_num, tv_total and
        // cb_addBed. It creates the first name field and the first total.
        setNum(1);
    }

    /** One guest name field per room, and the total for that many rooms. */
    private void setNum(int n) {
        num = n;
        tv_num.setText(num + "");
        // Fields are added at the end and hinted by their position; existing fields keep what was
        // typed in them.
        while (ll_names.getChildCount() < num) {
            EditText et = new EditText(this);
            et.setHint("第" + (ll_names.getChildCount() + 1) + "间入住人姓名");
            ll_names.addView(et);
        }
        // Fields are removed from the end, so names already entered for the first rooms stay.
        while (ll_names.getChildCount() > num) {
            ll_names.removeViewAt(ll_names.getChildCount() - 1);
        }
        // Price 300, bed fee 50 checked, 2 nights, 2 rooms gives (300 + 50) × 2 × 2 = 1400. The
        // int cast drops any fraction, so 299.5 shows ¥299.
        double total = (price + (cb_addBed.isChecked() ? addBedFee : 0)) * nights * num;
        tv_total.setText("¥" + (int) total);
    }

    private void submit() {
        List<String> names = new ArrayList<>();
        // One name per field in field order, blanks included as empty strings; setNum keeps the
        // field count equal to num.
        for (int i = 0; i < ll_names.getChildCount(); i++) {
            names.add(((EditText) ll_names.getChildAt(i)).getText().toString().trim());
        }
        Map<Object, Object> map = new HashMap<>();
        // The user id is the value saved under the "comID" key.
        map.put("userId", new SharedUtils().getShared("comID", this));
        map.put("productNo", productNo);
        map.put("roomMid", roomMid);
        map.put("inRoomDate", inRoomDate);
        map.put("outRoomDate", outRoomDate);
        map.put("buyRoomCount", num);
        map.put("passengerNames", names);
        map.put("linkMan", et_linkMan.getText().toString().trim());
        map.put("linkMobile", et_linkMobile.getText().toString().trim());
        map.put("arrivalTime", sp_arrivalTime.getSelectedItem().toString());
        map.put("note", et_note.getText().toString().trim());
        // The server receives "1" for an extra bed and "0" for none.
        map.put("addBed", cb_addBed.isChecked() ? "1" : "0");
        showProgressDialog();
        okUtil.post("hotel/createOrder", map, handler, 1, true);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancleProgressDialog();
            if (msg.what == 0) {
                Toast.makeText(TXDDActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Parsed only after the check above, so it never reads the body of a failed
            // connection.
            JD_OrderQXBean bean = new Gson().fromJson(msg.obj.toString(), JD_OrderQXBean.class);
            if (bean.getCode() != 200) {
                Toast.makeText(TXDDActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            JD_OrderQXBean.DataBean data = bean.getData();
            Intent in = new Intent(TXDDActivity.this, CompleteActivity.class);
            // Price and room count are cut to whole numbers before being passed as strings.
            in.putExtra("money", (int) data.getTotelPrice() + "");
            in.putExtra("type", roomName);
            in.putExtra("id", data.getOrderNo());
            in.putExtra("num", (int) data.getBuyRoomCount() + "");
            in.putExtra("name", data.getHotelName());
            in.putExtra("cityID", data.getToCity());
            startActivity(in);
            // Finished so that going back from the completion screen does not land on the
            // submitted form.
            finish();
        }
    };
}
