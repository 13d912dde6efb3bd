/*
 * Shows one hotel and its rooms for the dates given in the starting Intent. onCreate reads
 * productNo and the two dates, binds the views and wires the back and info buttons. onResume posts
 * hotel/getHotelDetail, and the handler fills the header, the picture and the room list from the
 * reply, keeping the parsed reply in bean. The info button does nothing until a successful reply
 * has set bean.
 */
package cn.com.lorsatia.jiudain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.adapter.ChuangAdapter;
import cn.com.lorsatia.jiudain.bean.JD_XQBean;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;

/**
 * Hotel detail: the hotel and its rooms for the chosen dates. A room books through ChuangAdapter;
 * tv_xinxi opens the hotel's pictures, traffic, policies and introduction.
 */
public class JiudianXQActivity extends BaseActivity {
    private TextView tv_name, tv_address, tv_date;
    private ImageView iv_pic;
    private ListView lv;
    /**
     * Read once from the Intent, then sent unchanged in every detail request and passed on to
     * ChuangAdapter for booking.
     */
    private String productNo, inRoomDate, outRoomDate;
    /**
     * Null until the first reply with code 200; a later failed reply leaves the previous value in
     * place.
     */
    private JD_XQBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jiudianxq);
        Intent in = getIntent();
        productNo = in.getStringExtra("productNo");
        inRoomDate = in.getStringExtra("inRoomDate");
        outRoomDate = in.getStringExtra("outRoomDate");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        lv = (ListView) findViewById(R.id.lv);
        tv_date.setText("入住 " + inRoomDate + "  离店 " + outRoomDate);
        ((ImageView) findViewById(R.id.iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_xinxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful reply are ignored.
                if (bean != null) {
                    Intent in = new Intent(JiudianXQActivity.this, JDxinxiActivity.class);
                    in.putExtra("img", bean.getData().getHotelPic());
                    // putExtra accepts an object only if it is Serializable or Parcelable, so
                    // JD_XQBean must stay one of these.
                    in.putExtra("bean", bean);
                    startActivity(in);
                }
            }
        });
    }

    /** Loaded on every return, so the rooms left follow bookings and cancels. */
    @Override
    protected void onResume() {
        super.onResume();
        Map<Object, Object> map = new HashMap<>();
        map.put("productNo", productNo);
        map.put("inRoomDate", inRoomDate);
        map.put("outRoomDate", outRoomDate);
        // The handler closes this dialog on every branch, including a failed connection.
        showProgressDialog();
        okUtil.post("hotel/getHotelDetail", map, handler, 1, true);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before any check, so an error reply cannot leave the dialog open.
            cancleProgressDialog();
            if (msg.what == 0) {
                Toast.makeText(JiudianXQActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JD_XQBean xq = new Gson().fromJson(msg.obj.toString(), JD_XQBean.class);
            // On an error code the toast shows the server message, and the screen keeps whatever
            // it showed before.
            if (xq.getCode() != 200) {
                Toast.makeText(JiudianXQActivity.this, xq.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            bean = xq;
            JD_XQBean.DataBean data = bean.getData();
            tv_name.setText(data.getHotelName() + "  " + data.getHotelStar());
            tv_address.setText(data.getDistrict() + " " + data.getHotelAddress());
            // hotelPic holds several entries; this takes the part before the first comma, then the
            // part before "|". For example, "a.jpg|x,b.jpg|y" loads "a.jpg".
            Glide.with(JiudianXQActivity.this).load(data.getHotelPic().split(",")[0].split("\\|")[0]).into(iv_pic);
            // A new adapter is set on every reload, so the room rows are replaced rather than
            // appended.
            lv.setAdapter(new ChuangAdapter(JiudianXQActivity.this, data.getRoomVos(), inRoomDate, outRoomDate,
                    productNo, data.getDistrict(), data.getHotelStar()));
        }
    };
}
