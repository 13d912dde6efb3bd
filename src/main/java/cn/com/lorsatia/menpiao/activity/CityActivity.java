/*
 * Lets the user pick a city: it fetches an area list over HTTP, sorts the entries into
 * letter-keyed grids, offers a text search over the same entries, and shows a city name from the
 * AMap location client. The HTTP callback stores the response body in s and sends message 1 to the
 * handler, which calls jiexiCity to parse it, fill list1 and the letter lists, and attach
 * adapters. A tap on a grid or on either text view reports the choice through EventBus events and
 * finishes the activity. A tap on a search result starts MenpiaoActivity with name and code extras
 * instead. initView must have bound the views before jiexiCity or the search runnable touch them.
 */
package cn.com.lorsatia.menpiao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.bean.EightEvent;
import cn.com.lorsatia.menpiao.adapter.CityAdapter;
import cn.com.lorsatia.menpiao.bean.CityBean;
import cn.com.lorsatia.menpiao.bean.FirstEvent;
import cn.com.lorsatia.menpiao.bean.SixEvent;
import cn.com.lorsatia.menpiao.bean.SixEvent1;
import cn.com.lorsatia.menpiao.utils.Cn2Spell;
import cn.com.lorsatia.menpiao.utils.LogUtil;
import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.menpiao.view.MyGridView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one grid, one adapter and one list per lowercase letter. The list for a letter backs that
 * grid's adapter and also resolves tap positions in its listener, so both must refer to the same
 * list object.
 */
public class CityActivity extends BaseActivity {

    /**
     * Back arrow; its click listener only finishes the activity.
     */
    private ImageView iv;
    /**
     * One grid per letter a to z, filled by jiexiCity, plus gv_remen. Every one of them gets a
     * click listener in gridViewClick.
     */
    private MyGridView gv_a, gv_b, gv_c, gv_d, gv_e, gv_f, gv_g, gv_h, gv_i, gv_j, gv_k, gv_l, gv_m, gv_n, gv_o, gv_p, gv_q, gv_r, gv_s, gv_t, gv_u, gv_v, gv_w, gv_x, gv_y, gv_z, gv_remen;
    private String cityAddress = "/api/ticket/getAreaData";
    /**
     * Raw response body. It is written on the HTTP callback before the message is sent, and
     * jiexiCity parses this field rather than the message payload.
     */
    private String s;
    /**
     * Each adapter is assigned only when its letter list is non-empty, so the adapter for an
     * absent letter stays null and its grid has no adapter.
     */
    private CityAdapter adapterA, adapterB, adapterC, adapterD, adapterE, adapterF, adapterG, adapterH, adapterI, adapterJ, adapterK, adapterL, adapterM, adapterN, adapterO, adapterP, adapterQ, adapterR, adapterS, adapterT, adapterU, adapterV, adapterW, adapterX, adapterY, adapterZ, adapterRe;
    /**
     * Letter buckets. jiexiCity only appends to them and never clears them, so a second parse
     * would add duplicates to what is already there.
     */
    private List<CityBean.DataBean> aList = new ArrayList<>();
    private List<CityBean.DataBean> bList = new ArrayList<>();
    private List<CityBean.DataBean> cList = new ArrayList<>();
    private List<CityBean.DataBean> dList = new ArrayList<>();
    private List<CityBean.DataBean> eList = new ArrayList<>();
    private List<CityBean.DataBean> fList = new ArrayList<>();
    private List<CityBean.DataBean> gList = new ArrayList<>();
    private List<CityBean.DataBean> hList = new ArrayList<>();
    private List<CityBean.DataBean> iList = new ArrayList<>();
    private List<CityBean.DataBean> jList = new ArrayList<>();
    private List<CityBean.DataBean> kList = new ArrayList<>();
    private List<CityBean.DataBean> lList = new ArrayList<>();
    private List<CityBean.DataBean> mList = new ArrayList<>();
    private List<CityBean.DataBean> nList = new ArrayList<>();
    private List<CityBean.DataBean> oList = new ArrayList<>();
    private List<CityBean.DataBean> pList = new ArrayList<>();
    private List<CityBean.DataBean> qList = new ArrayList<>();
    private List<CityBean.DataBean> rList = new ArrayList<>();
    private List<CityBean.DataBean> sList = new ArrayList<>();
    private List<CityBean.DataBean> tList = new ArrayList<>();
    private List<CityBean.DataBean> uList = new ArrayList<>();
    private List<CityBean.DataBean> vList = new ArrayList<>();
    private List<CityBean.DataBean> wList = new ArrayList<>();
    private List<CityBean.DataBean> xList = new ArrayList<>();
    private List<CityBean.DataBean> yList = new ArrayList<>();
    private List<CityBean.DataBean> zList = new ArrayList<>();
    private List<CityBean.DataBean> reList = new ArrayList<>();

    /**
     * tv_dangqian shows the located city. Both text views post their current text when tapped.
     */
    private TextView tv_dangqian, tv_quanbu;

    /**
     * Id of the most recently tapped grid entry, as a String. Each grid tap overwrites it.
     */
    private String areaId;
    private EditText et;
    /**
     * Every parsed entry in response order, including entries that fall into no letter bucket. It
     * is the source for the search.
     */
    private List<CityBean.DataBean> list1 = new ArrayList<>();
    /**
     * Search result list. It is shown while the search box has text and hidden when the box is
     * empty.
     */
    private ListView lvv;
    /**
     * Search results. The runnable rebuilds this list on every pass, and the result click listener
     * indexes into it, so it has to match the data the current adapter was built from.
     */
    private List<CityBean.DataBean> lvvList = new ArrayList<>();
    /**
     * String form of the handler message payload, used only for logging.
     */
    private String ss;

    /**
     * Created in onCreate, stopped in onStop and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Starts the area request, binds the views, starts location updates, and wires the search box
     * to the filter runnable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature request before setContentView; calling it after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_city);

        okUtil.getInstance();
        // Empty parameter map: the request carries no extra parameters.
        Map<Object, Object> map = new HashMap<>();
        // The URL is BASE_API followed by "ticket/getAreaData". The fixed string argument is
        // passed through to okUtil unchanged.
        okUtil.getmenpiaoData(okUtil.BASE_API + "ticket/getAreaData", "PArSxgIUCvHDloQrqtuzWInAEsSAI2lZsXLj8BCaHQE=", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged. The grids then stay without adapters and the search
                // finds nothing, because list1 stays empty.
                LogUtil.e("22", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, and an OkHttp body can be consumed only once. The
                // result is stored in s before the message goes out, so jiexiCity finds it there.
                s = response.body().string();
                LogUtil.e("12", s);
                // what = 1 is the only code the handler acts on. Passing the work to the handler
                // lets jiexiCity touch views on the main thread, whichever thread this callback
                // runs on.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = s;
                handler.sendMessage(msg);
            }
        });

        // Runs after the request is issued, but the views are still bound in time. The handler
        // message can only be handled on the main thread after onCreate returns.
        initView();

        // Puts the city of each successful fix into tv_dangqian. Null results are ignored.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // Error code 0 means a successful fix. getCity is filled only because
                    // setNeedAddress(true) is set below.
                    if (aMapLocation.getErrorCode() == 0) {
                        //解析定位结果
                        String city1 = aMapLocation.getCity();
                        tv_dangqian.setText(city1);
                    } else {
                        // On error only a log line is written, and tv_dangqian keeps whatever text
                        // it had before.
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode: a new fix arrives about every 2000 ms, as set by setInterval, and each
        // one overwrites tv_dangqian until onStop stops the client.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);
        /**
         * 开启之后，模拟GPS环境下不再提示未允许模拟地点信息，
         * 开发用户可以根据自己的需求选择是否开启。
         */
        mLocationOption.setMockEnable(true);
        /**
         * 可选，设置定位请求超时时间，单位为毫秒。
         */
        mLocationOption.setHttpTimeOut(30000);
        // Turning the cache off makes each result come from a fresh request.
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


        // One filter pass. It rebuilds lvvList from list1 using the current search text, then
        // installs a fresh adapter and a fresh item click listener.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Clearing first makes the results reflect only the current query, not results
                // from earlier keystrokes.
                lvvList.clear();

                // The text is read when the pass runs, not when it was posted. A pass queued by an
                // earlier keystroke therefore filters with the latest text.
                String a = et.getText().toString();
                for (int i = 0; i < list1.size(); i++) {
                    // An entry matches if the query occurs in the Cn2Spell.getPinYin string of its
                    // name or in the name itself. For example, "an" matches any entry whose
                    // converted string contains "an". The comparison is case-sensitive, and if
                    // list1 is still empty because no response has been parsed yet, nothing
                    // matches.
                    if (Cn2Spell.getPinYin(list1.get(i).getAreaName()).contains(a) || list1.get(i).getAreaName().contains(a)) {
                        lvvList.add(list1.get(i));
                    }
                }
                // A new adapter is built over lvvList on every pass, so the list view always shows
                // this pass's results.
                final CityAdapter adapter = new CityAdapter(CityActivity.this, lvvList);
                lvv.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The listener is set again on each pass. Its position argument refers into
                // lvvList as it stood when the adapter was built.
                lvv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String cc = lvvList.get(position).getAreaName();
                        // Concatenating with "" turns whatever getCode returns into its String
                        // form for the extra.
                        String code = lvvList.get(position).getCode() + "";

                        // Writing the chosen name into et fires onTextChanged again, which posts
                        // one more filter pass before finish takes effect.
                        et.setText(cc);

                        // Opens MenpiaoActivity with the "name" and "code" extras. finish then
                        // removes this screen from the back stack.
                        Intent in = new Intent(CityActivity.this, MenpiaoActivity.class);
                        in.putExtra("name", cc);
                        in.putExtra("code", code);
                        startActivity(in);
                        finish();
                    }
                });
            }
        };


        // Only onTextChanged does any work. The other two callbacks are empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The list is made visible first and hidden again only when the text has become
                // empty, so any non-empty text shows the list.
                lvv.setVisibility(View.VISIBLE);
                if (s.length() != 0) {
                    // The pass is posted rather than run inline, so it runs after this text-change
                    // callback returns. Each change queues one pass.
                    handler.post(runnable);
                } else {
                    lvv.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates once the activity is no longer visible. Nothing in onStart
        // restarts them.
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client. The client is created unconditionally in onCreate, so it
        // is set by the time this runs.
        mLocationClient.onDestroy();
    }

    /**
     * Constructed during activity construction on the main thread, so the handler is bound to the
     * main Looper and handleMessage runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // ss only holds a copy for the log line. jiexiCity reads field s, which onResponse
                // set to the same string before sending the message.
                ss = msg.obj.toString();
                Log.e("s11sssssssss", ss);

                jiexiCity();

            }
        }
    };

    /**
     * Binds the views and installs every click listener. It has to run before the search runnable
     * or jiexiCity use lvv, et or the grids.
     */
    private void initView() {

        lvv = (ListView) findViewById(R.id.lvv);
        et = (EditText) findViewById(R.id.et);

        iv = (ImageView) findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gv_a = (MyGridView) findViewById(R.id.gv_a);
        gv_b = (MyGridView) findViewById(R.id.gv_b);
        gv_c = (MyGridView) findViewById(R.id.gv_c);
        gv_d = (MyGridView) findViewById(R.id.gv_d);
        gv_e = (MyGridView) findViewById(R.id.gv_e);
        gv_f = (MyGridView) findViewById(R.id.gv_f);
        gv_g = (MyGridView) findViewById(R.id.gv_g);
        gv_h = (MyGridView) findViewById(R.id.gv_h);
        gv_i = (MyGridView) findViewById(R.id.gv_i);
        gv_j = (MyGridView) findViewById(R.id.gv_j);
        gv_k = (MyGridView) findViewById(R.id.gv_k);
        gv_l = (MyGridView) findViewById(R.id.gv_l);
        gv_m = (MyGridView) findViewById(R.id.gv_m);
        gv_n = (MyGridView) findViewById(R.id.gv_n);
        gv_o = (MyGridView) findViewById(R.id.gv_o);
        gv_p = (MyGridView) findViewById(R.id.gv_p);
        gv_q = (MyGridView) findViewById(R.id.gv_q);
        gv_r = (MyGridView) findViewById(R.id.gv_r);
        gv_s = (MyGridView) findViewById(R.id.gv_s);
        gv_t = (MyGridView) findViewById(R.id.gv_t);
        gv_u = (MyGridView) findViewById(R.id.gv_u);
        gv_v = (MyGridView) findViewById(R.id.gv_v);
        gv_w = (MyGridView) findViewById(R.id.gv_w);
        gv_x = (MyGridView) findViewById(R.id.gv_x);
        gv_y = (MyGridView) findViewById(R.id.gv_y);
        gv_z = (MyGridView) findViewById(R.id.gv_z);
        gv_remen = (MyGridView) findViewById(R.id.gv_remen);
        // gridViewClick has to come after all 27 grids are bound, because it calls
        // setOnItemClickListener on each of them.
        gridViewClick();

        tv_dangqian = (TextView) findViewById(R.id.tv_dangqian);
        tv_dangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text at tap time is sent. Before the first successful fix, that is whatever
                // text the layout gave the view.
                String dingwei = tv_dangqian.getText().toString();

                // SixEvent1 and then SixEvent carry only the name, with no code or areaId. The
                // activity finishes right after posting them.
                EventBus.getDefault().post(new SixEvent1(dingwei));
                EventBus.getDefault().post(new SixEvent(dingwei));

                finish();
            }
        });
        tv_quanbu = (TextView) findViewById(R.id.tv_quanbu);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two events as tv_dangqian, but carrying tv_quanbu's text.
                String dingwei = tv_quanbu.getText().toString();
                EventBus.getDefault().post(new SixEvent1(dingwei));
                EventBus.getDefault().post(new SixEvent(dingwei));

                finish();
            }
        });


    }

    /**
     * Installs one item listener per grid. A grid without an adapter has no items, so its listener
     * never fires. Every listener posts FirstEvent, SixEvent and EightEvent, in that order, and
     * then finishes.
     */
    public void gridViewClick() {
        //a
        gv_a.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes aList because adapterA was built over aList. If the grid's list
                // and the lookup list ever differ, the entry picked here is wrong or the lookup
                // throws.
                String city = aList.get(position).getAreaName();
                String code = aList.get(position).getCode() + "";
                // Stored in the field as well, so areaId always holds the last tapped entry's id.
                areaId = aList.get(position).getAreaId() + "";

                // FirstEvent and EightEvent both carry name, code and areaId, while SixEvent
                // carries the name only.
                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //b
        gv_b.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same steps as the gv_a listener, but positions index into bList, the list behind
                // adapterB.
                String city = bList.get(position).getAreaName();
                String code = bList.get(position).getCode() + "";
                areaId = bList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });

        //c
        gv_c.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index into cList. The same pattern repeats for every later letter with
                // that letter's list.
                String city = cList.get(position).getAreaName();
                String code = cList.get(position).getCode() + "";
                areaId = cList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //d
        gv_d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = dList.get(position).getAreaName();
                String code = dList.get(position).getCode() + "";
                areaId = dList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //e
        gv_e.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = eList.get(position).getAreaName();
                String code = eList.get(position).getCode() + "";
                areaId = eList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //f
        gv_f.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = fList.get(position).getAreaName();
                String code = fList.get(position).getCode() + "";
                areaId = fList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //g
        gv_g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = gList.get(position).getAreaName();
                String code = gList.get(position).getCode() + "";
                areaId = gList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //h
        gv_h.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = hList.get(position).getAreaName();
                String code = hList.get(position).getCode() + "";
                areaId = hList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //i
        gv_i.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // iList is filled only when an entry's first character is "i". If the response has
                // no such entry, this grid has no adapter and the listener stays idle.
                String city = iList.get(position).getAreaName();
                String code = iList.get(position).getCode() + "";
                areaId = iList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //j
        gv_j.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = jList.get(position).getAreaName();
                String code = jList.get(position).getCode() + "";
                areaId = jList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //k
        gv_k.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = kList.get(position).getAreaName();
                String code = kList.get(position).getCode() + "";
                areaId = kList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //l
        gv_l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = lList.get(position).getAreaName();
                String code = lList.get(position).getCode() + "";
                areaId = lList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //m
        gv_m.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = mList.get(position).getAreaName();
                String code = mList.get(position).getCode() + "";
                areaId = mList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //n
        gv_n.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = nList.get(position).getAreaName();
                String code = nList.get(position).getCode() + "";
                areaId = nList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //o
        gv_o.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = oList.get(position).getAreaName();
                String code = oList.get(position).getCode() + "";
                areaId = oList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //p
        gv_p.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each letter listener builds its code with + "" and reads areaId from the same
                // entry, so all three values describe one area.
                String city = pList.get(position).getAreaName();
                String code = pList.get(position).getCode() + "";
                areaId = pList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //q
        gv_q.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = qList.get(position).getAreaName();
                String code = qList.get(position).getCode() + "";
                areaId = qList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //r
        gv_r.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = rList.get(position).getAreaName();
                String code = rList.get(position).getCode() + "";
                areaId = rList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //s
        gv_s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = sList.get(position).getAreaName();
                String code = sList.get(position).getCode() + "";
                areaId = sList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //t
        gv_t.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = tList.get(position).getAreaName();
                String code = tList.get(position).getCode() + "";
                areaId = tList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //u
        gv_u.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = uList.get(position).getAreaName();
                String code = uList.get(position).getCode() + "";
                areaId = uList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //v
        gv_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = vList.get(position).getAreaName();
                String code = vList.get(position).getCode() + "";
                areaId = vList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //w
        gv_w.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = wList.get(position).getAreaName();
                String code = wList.get(position).getCode() + "";
                areaId = wList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //x
        gv_x.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = xList.get(position).getAreaName();
                String code = xList.get(position).getCode() + "";
                areaId = xList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //y
        gv_y.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = yList.get(position).getAreaName();
                String code = yList.get(position).getCode() + "";
                areaId = yList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        //z
        gv_z.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last letter grid: positions index into zList, the list behind adapterZ.
                String city = zList.get(position).getAreaName();
                String code = zList.get(position).getCode() + "";
                areaId = zList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
        gv_remen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index into reList. The tap goes through the same three events and
                // finish as the letter grids.
                String city = reList.get(position).getAreaName();
                String code = reList.get(position).getCode() + "";
                areaId = reList.get(position).getAreaId() + "";

                EventBus.getDefault().post(new FirstEvent(city, code, areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city, code, areaId));

                finish();
            }
        });
    }

    /**
     * Parses the body held in s and appends every entry to list1 and to at most one letter list.
     * It then attaches adapters to the grids whose lists are non-empty, and it must run on the
     * main thread because it sets adapters on views.
     */
    public void jiexiCity() {

        Gson gson = new Gson();
        CityBean cityBean;
        try {
            // Gson returns null for a null string, and a JsonParseException is mapped to null too.
            // Either way the method returns before any list or grid is touched.
            cityBean = gson.fromJson(s, CityBean.class);
        } catch (JsonParseException e) {
            cityBean = null;
        }
        if (cityBean == null) {
            return;
        }

        // Success is a code of 200. The comparison is done as a double, so an integer 200 or a
        // double 200.0 both count.
        if (cityBean.getCode() == 200d) {
            // The data list must not be null here; a null list would throw on size().
            List<CityBean.DataBean> dataList = cityBean.getData();

            for (int i = 0; i < dataList.size(); i++) {

                CityBean.DataBean dataBean = dataList.get(i);
                // list1 gets every entry before bucketing, so an entry that matches no letter can
                // still be found by the search.
                list1.add(dataBean);

                // Takes the first character of getAreaNamePinyin. For example, "shanghai" gives
                // "s" and goes to sList. The value must be non-null and non-empty, because an
                // empty string makes substring(0, 1) throw.
                String firstLetter2 = dataBean.getAreaNamePinyin().substring(0, 1);

                // Each check compares one character with one lowercase letter, so an entry matches
                // at most one check. An uppercase first character, a digit or any other symbol
                // matches none of them.
                if (firstLetter2.equals("a")) {
                    aList.add(dataBean);
                }
                if (firstLetter2.equals("b")) {
                    bList.add(dataBean);
                }
                if (firstLetter2.equals("c")) {
                    cList.add(dataBean);
                }
                if (firstLetter2.equals("d")) {
                    dList.add(dataBean);
                }
                if (firstLetter2.equals("e")) {
                    eList.add(dataBean);

                }
                if (firstLetter2.equals("f")) {
                    fList.add(dataBean);

                }
                if (firstLetter2.equals("g")) {
                    gList.add(dataBean);

                }
                if (firstLetter2.equals("h")) {
                    hList.add(dataBean);

                }
                if (firstLetter2.equals("i")) {
                    iList.add(dataBean);

                }
                if (firstLetter2.equals("j")) {
                    jList.add(dataBean);

                }
                if (firstLetter2.equals("k")) {
                    kList.add(dataBean);

                }
                if (firstLetter2.equals("l")) {
                    lList.add(dataBean);

                }
                if (firstLetter2.equals("m")) {
                    mList.add(dataBean);

                }
                if (firstLetter2.equals("n")) {
                    nList.add(dataBean);

                }
                if (firstLetter2.equals("o")) {
                    oList.add(dataBean);

                }
                if (firstLetter2.equals("p")) {
                    pList.add(dataBean);

                }
                if (firstLetter2.equals("q")) {
                    qList.add(dataBean);

                }
                if (firstLetter2.equals("r")) {
                    rList.add(dataBean);

                }
                if (firstLetter2.equals("s")) {
                    sList.add(dataBean);

                }
                if (firstLetter2.equals("t")) {
                    tList.add(dataBean);

                }
                if (firstLetter2.equals("u")) {
                    uList.add(dataBean);

                }
                if (firstLetter2.equals("v")) {
                    vList.add(dataBean);

                }
                if (firstLetter2.equals("w")) {
                    wList.add(dataBean);

                }
                if (firstLetter2.equals("x")) {
                    xList.add(dataBean);

                }
                if (firstLetter2.equals("y")) {
                    yList.add(dataBean);

                }
                if (firstLetter2.equals("z")) {
                    zList.add(dataBean);

                }


            }

        } else {
            // On a non-200 code the server message is shown as a toast. Control then falls through
            // to the adapter step, which skips every list that is still empty.
            String toast = cityBean.getMessage();
            Toast.makeText(CityActivity.this, toast, Toast.LENGTH_SHORT).show();
        }

        // An adapter is created only for a non-empty list. Grids of letters that are absent keep
        // no adapter and show no items.
        if (aList.size() != 0) {
            adapterA = new CityAdapter(CityActivity.this, aList);
            gv_a.setAdapter(adapterA);
        }
        if (bList.size() != 0) {
            adapterB = new CityAdapter(CityActivity.this, bList);
            gv_b.setAdapter(adapterB);
        }
        if (cList.size() != 0) {
            adapterC = new CityAdapter(CityActivity.this, cList);
            gv_c.setAdapter(adapterC);
        }
        if (dList.size() != 0) {
            adapterD = new CityAdapter(CityActivity.this, dList);
            gv_d.setAdapter(adapterD);
        }
        if (eList.size() != 0) {
            adapterE = new CityAdapter(CityActivity.this, eList);
            gv_e.setAdapter(adapterE);
        }
        if (fList.size() != 0) {
            adapterF = new CityAdapter(CityActivity.this, fList);
            gv_f.setAdapter(adapterF);
        }
        if (gList.size() != 0) {
            adapterG = new CityAdapter(CityActivity.this, gList);
            gv_g.setAdapter(adapterG);
        }
        if (hList.size() != 0) {
            adapterH = new CityAdapter(CityActivity.this, hList);
            gv_h.setAdapter(adapterH);
        }
        if (iList.size() != 0) {
            adapterI = new CityAdapter(CityActivity.this, iList);
            gv_i.setAdapter(adapterI);
        }
        if (jList.size() != 0) {
            adapterJ = new CityAdapter(CityActivity.this, jList);
            gv_j.setAdapter(adapterJ);
        }
        if (kList.size() != 0) {
            adapterK = new CityAdapter(CityActivity.this, kList);
            gv_k.setAdapter(adapterK);
        }
        if (lList.size() != 0) {
            adapterL = new CityAdapter(CityActivity.this, lList);
            gv_l.setAdapter(adapterL);
        }
        if (mList.size() != 0) {
            adapterM = new CityAdapter(CityActivity.this, mList);
            gv_m.setAdapter(adapterM);
        }
        if (nList.size() != 0) {
            adapterN = new CityAdapter(CityActivity.this, nList);
            gv_n.setAdapter(adapterN);
        }
        if (oList.size() != 0) {
            adapterO = new CityAdapter(CityActivity.this, oList);
            gv_o.setAdapter(adapterO);
        }
        if (pList.size() != 0) {
            adapterP = new CityAdapter(CityActivity.this, pList);
            gv_p.setAdapter(adapterP);
        }
        if (qList.size() != 0) {
            adapterQ = new CityAdapter(CityActivity.this, qList);
            gv_q.setAdapter(adapterQ);
        }
        if (rList.size() != 0) {
            adapterR = new CityAdapter(CityActivity.this, rList);
            gv_r.setAdapter(adapterR);
        }
        if (sList.size() != 0) {
            adapterS = new CityAdapter(CityActivity.this, sList);
            gv_s.setAdapter(adapterS);
        }
        if (tList.size() != 0) {
            adapterT = new CityAdapter(CityActivity.this, tList);
            // Logs the entry count for the "t" grid before its adapter is set.
            Log.e("tList.size()", "jiexiCity: " + tList.size());
            gv_t.setAdapter(adapterT);
        }
        if (uList.size() != 0) {
            adapterU = new CityAdapter(CityActivity.this, uList);
            gv_u.setAdapter(adapterU);
        }
        if (vList.size() != 0) {
            adapterV = new CityAdapter(CityActivity.this, vList);
            gv_v.setAdapter(adapterV);
        }
        if (wList.size() != 0) {
            adapterW = new CityAdapter(CityActivity.this, wList);
            gv_w.setAdapter(adapterW);
        }
        if (xList.size() != 0) {
            adapterX = new CityAdapter(CityActivity.this, xList);
            gv_x.setAdapter(adapterX);
        }
        if (yList.size() != 0) {
            adapterY = new CityAdapter(CityActivity.this, yList);
            gv_y.setAdapter(adapterY);
        }
        if (zList.size() != 0) {
            adapterZ = new CityAdapter(CityActivity.this, zList);
            gv_z.setAdapter(adapterZ);
        }

    }

    /**
     * Reads a text asset into one string. Lines are joined without separators, so a file with
     * lines "{" and "}" yields "{}".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            // readLine strips line terminators. The bytes are decoded with the platform default
            // charset, because InputStreamReader is given none.
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which is empty if the file could
            // not be opened. try-with-resources closes the reader either way.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
