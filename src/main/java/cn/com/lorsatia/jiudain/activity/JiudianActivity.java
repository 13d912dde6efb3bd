/*
 * Hotel search screen. The city comes from the name and code extras, from a city posted back as an
 * EightEvent, or from a located city name posted as a SixEvent2. Check-in defaults to today and
 * check-out to tomorrow. Every change of city or dates calls search, which refreshes the header
 * labels and posts the query. The handler replaces both the hotel list and the adapter, so a
 * tapped row indexes the list used for the detail screen. The activity stays registered with
 * EventBus from onCreate to onDestroy.
 */
package cn.com.lorsatia.jiudain.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.bean.EightEvent;
import cn.com.lorsatia.jiudain.bean.JD_ListBean;
import cn.com.lorsatia.jiudain.bean.JD_XQBean;
import cn.com.lorsatia.menpiao.bean.SixEvent2;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lorsatia.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hotel search: a city (extras name/code, or picked in JDCityActivity), check-in and check-out
 * dates, and the hotels of that city with rooms free on those dates.
 */
public class JiudianActivity extends BaseActivity {
    private TextView tv_city, tv_in, tv_out;
    private ListView lv;
    /**
     * A fixed label with an empty code, used when the intent carries no name extra.
     */
    private String name = "全部", code = "";
    /**
     * Both keep the current time of day; only their formatted dates are sent or compared.
     */
    private Calendar inDay = Calendar.getInstance(), outDay = Calendar.getInstance();
    /**
     * yyyy-MM-dd strings sort in date order, which pickDate relies on when it compares them as
     * text.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private List<JD_XQBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jiudian);
        EventBus.getDefault().register(this);
        // Check-out starts one day after check-in.
        outDay.add(Calendar.DATE, 1);
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
            // Read only when name is present, and null if that intent has no code extra.
            code = getIntent().getStringExtra("code");
        }
        ((ImageView) findViewById(R.id.iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_in = (TextView) findViewById(R.id.tv_in);
        tv_out = (TextView) findViewById(R.id.tv_out);
        lv = (ListView) findViewById(R.id.lv);
        lv.setEmptyView(findViewById(R.id.tv_empty));
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen city comes back through getCity, not through an activity result.
                startActivity(new Intent(JiudianActivity.this, JDCityActivity.class));
            }
        });
        tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The earliest check-in is today.
                pickDate(inDay, System.currentTimeMillis());
            }
        });
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The earliest check-out is the day after check-in.
                pickDate(outDay, inDay.getTimeInMillis() + 24 * 3600 * 1000L);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(JiudianActivity.this, JiudianXQActivity.class);
                // list holds the last reply's hotels in the same order as the adapter rows, so
                // position maps straight to a hotel.
                in.putExtra("productNo", list.get(position).getProductNo());
                in.putExtra("inRoomDate", format.format(inDay.getTime()));
                in.putExtra("outRoomDate", format.format(outDay.getTime()));
                startActivity(in);
            }
        });
        search();
    }

    /** Sets the day picked; check-out stays at least one night after check-in. */
    private void pickDate(final Calendar day, long minDate) {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // day is either inDay or outDay, so this writes into the field whose label was
                // tapped.
                day.set(year, month, dayOfMonth);
                // Comparing the formatted strings ignores time of day. If check-in lands on or
                // after check-out, check-out is reset to the day after check-in. For example,
                // moving check-in three days later than a one-night stay puts check-out on the day
                // after the new check-in.
                if (format.format(outDay.getTime()).compareTo(format.format(inDay.getTime())) <= 0) {
                    outDay.setTime(inDay.getTime());
                    outDay.add(Calendar.DATE, 1);
                }
                // Each pick runs a new search with the updated dates.
                search();
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // from the start of that day: the picker's calendar throws on a minimum later in the shown day
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minDate);
        dialog.getDatePicker().setMinDate(new GregorianCalendar(min.get(Calendar.YEAR), min.get(Calendar.MONTH),
                min.get(Calendar.DAY_OF_MONTH)).getTimeInMillis());
        dialog.show();
    }

    private void search() {
        tv_city.setText(name);
        tv_in.setText("入住 " + format.format(inDay.getTime()));
        tv_out.setText("离店 " + format.format(outDay.getTime()));
        Map<Object, Object> map = new HashMap<>();
        // For a located city the code is empty, so only the name identifies it.
        map.put("cityCode", code);
        map.put("cityName", name);
        map.put("inRoomDate", format.format(inDay.getTime()));
        map.put("outRoomDate", format.format(outDay.getTime()));
        showProgressDialog();
        okUtil.post("hotel/getHotelList", map, handler, 1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(EightEvent event) {
        // Delivered on the main thread, so the labels can be updated here directly.
        name = event.getCity();
        code = event.getCode();
        search();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDingwei(SixEvent2 event) {
        name = event.getMsg();
        // A located city has no code, so any earlier code is cleared rather than sent with the new
        // name.
        code = "";
        search();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancleProgressDialog();
            // Failures show a toast and keep the previous list and adapter.
            if (msg.what == 0) {
                Toast.makeText(JiudianActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JD_ListBean bean = new Gson().fromJson(msg.obj.toString(), JD_ListBean.class);
            if (bean.getCode() != 200) {
                Toast.makeText(JiudianActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Replaced as a whole, so the click handler and the adapter read the same data.
            list = bean.getData();
            List<Map<String, String>> rows = new ArrayList<>();
            for (JD_XQBean.DataBean b : list) {
                Map<String, String> row = new HashMap<>();
                row.put("name", b.getHotelName() + "  " + b.getHotelStar());
                // The int cast drops any fraction of the starting price.
                row.put("info", b.getDistrict() + " " + b.getHotelAddress() + "  ¥" + (int) b.getRoomSettlePrice() + "起");
                rows.add(row);
            }
            lv.setAdapter(new SimpleAdapter(JiudianActivity.this, rows, android.R.layout.simple_list_item_2,
                    new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
