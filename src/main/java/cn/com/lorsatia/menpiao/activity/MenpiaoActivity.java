/*
 * Lists scenic spots of one city, five per page. The city comes from the Intent extras or from
 * EventBus: FirstEvent brings a name and a code, SixEvent1 a name only. Each change reloads from
 * page 1. load posts ticket/getScenicList, and the handler replaces the rows for page 1 and
 * appends them for later pages. It keeps list (the beans, needed for sid) and rows (the adapter's
 * maps) in the same order, and shows tv_more while pages remain.
 */
package cn.com.lorsatia.menpiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.bean.FirstEvent;
import cn.com.lorsatia.menpiao.bean.JingdianBean;
import cn.com.lorsatia.menpiao.bean.SixEvent1;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scenic spots of the chosen city, page by page. A tap opens the scenic detail.
 */
public class MenpiaoActivity extends BaseActivity {

    private TextView tv_city, tv_more;
    private ListView lv;
    private String name, code;
    /**
     * Holds the page number from the last reply, not the last request; tv_more asks for the page
     * after it.
     */
    private int pageNo = 1;
    /**
     * Kept index-aligned with rows, so a tapped row position finds its bean here.
     */
    private List<JingdianBean.DataBean.DataListBean> list = new ArrayList<>();
    private List<Map<String, Object>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menpiao);
        // Registered for the whole life of the screen, so city events are handled even while
        // another screen, such as CityActivity, is in front.
        EventBus.getDefault().register(this);
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        initView();
        load(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCity(FirstEvent event) {
        name = event.getCity();
        code = event.getCode();
        load(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityName(SixEvent1 event) {
        name = event.getMsg();
        // Clearing the code makes the next request filter by city name alone, with an empty
        // toCity.
        code = null;
        load(1);
    }

    private void initView() {
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenpiaoActivity.this, CityActivity.class));
            }
        });
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(pageNo + 1);
            }
        });
        lv = (ListView) findViewById(R.id.lv);
        adapter = new SimpleAdapter(this, rows, R.layout.item_jingdian,
                new String[]{"name", "address", "price"}, new int[]{R.id.tv_name, R.id.tv_address, R.id.tv_price});
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(MenpiaoActivity.this, JingdianXQActivity.class);
                in.putExtra("sid", list.get(position).getSid());
                startActivity(in);
            }
        });
    }

    private void load(int page) {
        // A null name shows 全部 and sends empty strings for both filters.
        tv_city.setText(name == null ? "全部" : name);
        Map<Object, Object> map = new HashMap<>();
        map.put("toCity", code == null ? "" : code);
        map.put("cityName", name == null ? "" : name);
        map.put("pageNo", page);
        map.put("pageSize", 5);
        okUtil.post("ticket/getScenicList", map, handler, 1, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JingdianBean bean = new Gson().fromJson(msg.obj.toString(), JingdianBean.class);
            if (bean.getCode() != 200d) {
                Toast.makeText(MenpiaoActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The page in the reply decides whether to replace or append: page 1 clears both
            // lists, page 2 adds its five after the first five.
            pageNo = (int) bean.getData().getPageNo();
            if (pageNo == 1) {
                list.clear();
                rows.clear();
            }
            for (JingdianBean.DataBean.DataListBean item : bean.getData().getDataList()) {
                list.add(item);
                Map<String, Object> row = new HashMap<>();
                row.put("name", item.getScenicName());
                row.put("address", item.getScenicAddress());
                // The price is cut to a whole number, so 59.9 shows ¥59起.
                row.put("price", "¥" + (int) item.getTicketSettlePrice() + "起");
                rows.add(row);
            }
            adapter.notifyDataSetChanged();
            // With 3 pages, the more button shows after pages 1 and 2 and hides after page 3.
            tv_more.setVisibility(pageNo < bean.getData().getPages() ? View.VISIBLE : View.GONE);
        }
    };
}
