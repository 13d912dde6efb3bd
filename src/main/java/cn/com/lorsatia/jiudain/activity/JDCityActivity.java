/*
 * Shows a city picker. onCreate requests the area list; the OkHttp callback stores the body in s
 * and messages handler, whose handleMessage calls jiexiCity on the main thread. jiexiCity keeps
 * every entry in list1 and files each into a lowercase-initial bucket bound to its grid. A grid
 * tap posts FirstEvent, SixEvent and EightEvent with the name, code and area id, then finishes.
 * Typing in et filters list1 by converted pinyin into lvvList, whose tap opens JiudianActivity
 * instead. A continuous location client writes the current city into tv_dangqian, and tapping it
 * or tv_quanbu posts SixEvent2 with that text.
 */
package cn.com.lorsatia.jiudain.activity;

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

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.bean.EightEvent;
import cn.com.lorsatia.menpiao.adapter.CityAdapter;
import cn.com.lorsatia.menpiao.bean.CityBean;
import cn.com.lorsatia.menpiao.bean.FirstEvent;
import cn.com.lorsatia.menpiao.bean.SixEvent;
import cn.com.lorsatia.menpiao.bean.SixEvent2;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in fields shared by the network handler, the search runnable and the click
 * listeners. The 26 letter lists and grids are paired by letter, so each grid's click handler must
 * index the same list its adapter was built from.
 */
public class JDCityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Search result list, hidden while et is empty and filled by the runnable set up in onCreate.
     */
    private ListView lvv;
    /**
     * s receives the raw response body in the network callback and is what jiexiCity parses. code
     * and areaId are overwritten by every grid tap just before the events are posted.
     */
    private String ss,s,code,areaId,firstLetter;
    private EditText et;
    private String cityAddress="/api/ticket/getAreaData";
    /**
     * One bucket per initial letter a to z, filled by jiexiCity from the first character of each
     * entry's pinyin. Each backs the grid of the same letter, and click positions index straight
     * into it.
     */
    private List<CityBean.DataBean> aList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> bList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> cList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> dList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> eList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> fList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> gList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> hList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> iList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> jList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> kList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> lList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> mList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> nList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> oList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> pList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> qList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> rList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> sList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> tList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> uList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> vList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> wList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> xList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> yList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> zList = new ArrayList<CityBean.DataBean>();
    /**
     * Backs the gv_remen click handler, which indexes it by grid position.
     */
    private List<CityBean.DataBean> reList = new ArrayList<CityBean.DataBean>();
    /**
     * Every parsed entry in response order, whatever its bucket; the search runnable scans it on
     * each keystroke.
     */
    private List<CityBean.DataBean> list1 = new ArrayList<CityBean.DataBean>();
    /**
     * Current search matches, cleared and refilled in place, so any adapter still holding this
     * list sees the new contents.
     */
    private List<CityBean.DataBean> lvvList = new ArrayList<CityBean.DataBean>();
    /**
     * Grids in the same letter order as the bucket lists; found in initView and given adapters
     * only when their bucket is non-empty.
     */
    private MyGridView gv_a,gv_b,gv_c,gv_d,gv_e,gv_f,gv_g,gv_h,gv_i,gv_j,gv_k,gv_l,gv_m,gv_n,gv_o,gv_p,
            gv_q,gv_r,gv_s,gv_t,gv_u,gv_v,gv_w,gv_x,gv_y,gv_z,gv_remen;
    /**
     * Assigned in jiexiCity only for letters whose bucket is non-empty, so an unset letter adapter
     * means that letter had no entries.
     */
    private CityAdapter adapterA,adapterB,adapterC,adapterD,adapterE,adapterF,adapterG,adapterH,adapterI,adapterJ,adapterK,adapterL,
            adapterM,adapterN,adapterO,adapterP,adapterQ,adapterR,adapterS,adapterT,adapterU,adapterV,adapterW,adapterX,adapterY,
            adapterZ,adapterRe;
    /**
     * tv_dangqian is rewritten with each location fix; tapping it or tv_quanbu posts whatever text
     * it shows at that moment.
     */
    private TextView tv_a,tv_b,tv_c,tv_d,tv_e,tv_f,tv_g,tv_h,tv_i,tv_j,tv_k,tv_l,tv_m,tv_n,tv_o,tv_p,tv_q,tv_r,tv_s,tv_t,tv_u,
            tv_v,tv_w,tv_x,tv_y,tv_z,tv_quanbu,tv_dangqian;
    private ImageView iv;
    /**
     * Created in onCreate and released in onDestroy; the null check there covers a destroy that
     * happens before creation.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The request is sent before initView, but its result cannot be handled until onCreate
     * returns, because handler runs on this same main thread. So the grids are always bound by the
     * time jiexiCity uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android only accepts window features before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_jdcity);
        okUtil.getInstance();
        // Passed empty, so nothing from this map is added to the request.
        Map<Object, Object> map = new HashMap<>();
        // The dialog is cancelled in handleMessage, so when a response or a failure arrives.
        showProgressDialog();
        // The callbacks do not touch views; they pass results to handler so that parsing and UI
        // updates happen on the main thread.
        okUtil.getmenpiaoData(okUtil.BASE_API + "hotel/getAreaData","PArSxgIUCvHDloQrqtuzWInAEsSAI2lZsXLj8BCaHQE=",map,new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is logged, and an empty message lets the handler cancel the dialog.
                LogUtil.e("22",e.getLocalizedMessage());
                // Value 2 falls into the default case, so only the dialog is cancelled and the
                // grids stay empty.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() reads the whole body and can be consumed only once. s must be assigned
                // before the message is sent, because jiexiCity reads this field, not msg.obj.
                s=response.body().string();
                LogUtil.e("12",s);
                // obtainMessage takes a pooled Message already targeted at handler; what 1 selects
                // the parsing branch.
                Message msg= handler.obtainMessage();
                msg.what=1;
                msg.obj=s;
                handler.sendMessage(msg);
            }
        });
        initView();
        // 定位方式的回调接口
        AMapLocationListener mLocationListener = new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored and a nonzero error code is only logged, so in both
                // cases tv_dangqian keeps its previous text.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String city1=aMapLocation.getCity();
                        tv_dangqian.setText(city1);
                    } else {
                        //定位失败
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
		/*
		 * 初始化定位
		 */
        mLocationOption = new AMapLocationClientOption();
        // The application context is passed, so the client does not reference this activity
        // itself.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
		/*
		 * 设置定位模式为高精度模式
		 */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode: with setInterval(2000) below, fixes keep arriving about every 2000 ms
        // until onDestroy stops the client, and each one rewrites tv_dangqian.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Address details are requested, which the listener reads through getCity.
        mLocationOption.setNeedAddress(true);
        // Mock locations are accepted, so a simulated position can also drive tv_dangqian.
        mLocationOption.setMockEnable(true);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(30000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        /*
         * 设置定位参数
         */
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
        // Runs on the main thread through handler.post. It reads et when it runs, not when posted,
        // so it always filters by the latest text. Example: if getPinYin yields "beijing" for an
        // entry, "jing" matches too, because contains is not a prefix test. "Bei" does not match,
        // because the comparison is case-sensitive.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first so results from the previous keystroke do not accumulate.
                lvvList.clear();
                // Taken as typed, with no trimming or case folding, so a leading space makes a
                // match fail unless the converted name contains that space.
                String a =et.getText().toString();
                // Scans all of list1 each time; before the response has been parsed, list1 is
                // empty and so is the result.
                for (int i=0;i<list1.size();i++){
                    String bb= list1.get(i).getAreaName();
                    String cc=Cn2Spell.getPinYin(bb);
                    if(cc.contains(a)){
                        lvvList.add(list1.get(i));
                    }
                }
                // A new adapter over the same lvvList object is attached on every run.
                CityAdapter adapter=new CityAdapter(JDCityActivity.this,lvvList);
                lvv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Registered again on each run; position indexes lvvList, which matches the
                // adapter just attached.
                lvv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String cc=lvvList.get(position).getAreaName();
                        // Appending "" turns the value into its string form; for example, a code
                        // of 42 becomes "42".
                        String code=lvvList.get(position).getCode()+"";
                        et.setText(cc);
                        // Unlike a grid tap, a search pick posts no events; it opens
                        // JiudianActivity with the name and code extras and closes this screen.
                        Intent in=new Intent(JDCityActivity.this, JiudianActivity.class);
                        in.putExtra("name",cc);
                        in.putExtra("code",code);
                        startActivity(in);
                        finish();
                    }
                });

            }
        };
        // Only onTextChanged acts; the other two callbacks are empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Made visible first and hidden again when the text is empty, so clearing the box
                // hides the results without running the filter.
                lvv.setVisibility(View.VISIBLE);
                if (s.length()!=0){
                    // post defers filtering until this callback has returned, so the runnable
                    // reads the finished text.
                    handler.post(runnable);
                }else{
                    lvv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Binds views and registers listeners; it must run before jiexiCity or the search runnable,
     * which both use these fields.
     */
    private void initView() {
        lvv=(ListView)findViewById(R.id.lvv);
        et=(EditText)findViewById(R.id.et);
        iv=(ImageView)findViewById(R.id.iv);
        // The back icon closes the picker without posting any event.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gv_a =(MyGridView)findViewById(R.id.gv_a);
        gv_b =(MyGridView)findViewById(R.id.gv_b);
        gv_c =(MyGridView)findViewById(R.id.gv_c);
        gv_d =(MyGridView)findViewById(R.id.gv_d);
        gv_e =(MyGridView)findViewById(R.id.gv_e);
        gv_f =(MyGridView)findViewById(R.id.gv_f);
        gv_g =(MyGridView)findViewById(R.id.gv_g);
        gv_h =(MyGridView)findViewById(R.id.gv_h);
        gv_i =(MyGridView)findViewById(R.id.gv_i);
        gv_j =(MyGridView)findViewById(R.id.gv_j);
        gv_k =(MyGridView)findViewById(R.id.gv_k);
        gv_l =(MyGridView)findViewById(R.id.gv_l);
        gv_m =(MyGridView)findViewById(R.id.gv_m);
        gv_n =(MyGridView)findViewById(R.id.gv_n);
        gv_o =(MyGridView)findViewById(R.id.gv_o);
        gv_p =(MyGridView)findViewById(R.id.gv_p);
        gv_q =(MyGridView)findViewById(R.id.gv_q);
        gv_r =(MyGridView)findViewById(R.id.gv_r);
        gv_s =(MyGridView)findViewById(R.id.gv_s);
        gv_t =(MyGridView)findViewById(R.id.gv_t);
        gv_u =(MyGridView)findViewById(R.id.gv_u);
        gv_v =(MyGridView)findViewById(R.id.gv_v);
        gv_w =(MyGridView)findViewById(R.id.gv_w);
        gv_x =(MyGridView)findViewById(R.id.gv_x);
        gv_y =(MyGridView)findViewById(R.id.gv_y);
        gv_z =(MyGridView)findViewById(R.id.gv_z);
        gv_remen=(MyGridView)findViewById(R.id.gv_remen);
        // Called only after all 27 grids are found, since it registers a listener on each one.
        gridViewClick();

        tv_dangqian=(TextView)findViewById(R.id.tv_dangqian);
        // Posts whatever text is shown; before the first successful fix, that is the layout's
        // initial text.
        tv_dangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dingwei =tv_dangqian.getText().toString();
                EventBus.getDefault().post(new SixEvent2(dingwei));
                finish();
            }
        });
        // Same path as tv_dangqian: posts its displayed text as SixEvent2, then closes.
        tv_quanbu=(TextView)findViewById(R.id.tv_quanbu);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dingwei =tv_quanbu.getText().toString();
                EventBus.getDefault().post(new SixEvent2(dingwei));
                finish();
            }
        });
    }
    /**
     * Registers one handler per grid, each following the same steps: read the tapped entry from
     * the grid's own list, store code and areaId in the shared fields, post FirstEvent, SixEvent
     * and EightEvent in that order, then finish. Each grid must stay paired with the list its
     * adapter uses, or the position would pick the wrong entry or run past the end of the list.
     */
    public void gridViewClick(){

        // Listeners are set before any adapter exists; they only fire once jiexiCity gives the
        // grid an adapter over aList.
        gv_a.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=aList.get(position).getAreaName();
                code= aList.get(position).getCode()+"";
                areaId= aList.get(position).getAreaId()+"";
                // The three events carry the same pick: FirstEvent and EightEvent with name, code
                // and area id, and SixEvent with the name only.
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                // finish is the last step, so the picker closes only after the choice has been
                // posted.
                finish();
            }
        });
        gv_b.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=bList.get(position).getAreaName();
                code= bList.get(position).getCode()+"";
                areaId= bList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_c.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=cList.get(position).getAreaName();
                code= cList.get(position).getCode()+"";
                areaId= cList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=dList.get(position).getAreaName();
                code= dList.get(position).getCode()+"";
                areaId= dList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_e.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=eList.get(position).getAreaName();
                code= eList.get(position).getCode()+"";
                areaId= eList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_f.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=fList.get(position).getAreaName();
                code= fList.get(position).getCode()+"";
                areaId= fList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=gList.get(position).getAreaName();
                code= gList.get(position).getCode()+"";
                areaId= gList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_h.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=hList.get(position).getAreaName();
                code= hList.get(position).getCode()+"";
                areaId= hList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_i.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=iList.get(position).getAreaName();
                code= iList.get(position).getCode()+"";
                areaId= iList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_j.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=jList.get(position).getAreaName();
                code= jList.get(position).getCode()+"";
                areaId= jList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_k.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=kList.get(position).getAreaName();
                code= kList.get(position).getCode()+"";
                areaId= kList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=lList.get(position).getAreaName();
                code= lList.get(position).getCode()+"";
                areaId= lList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_m.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=mList.get(position).getAreaName();
                code= mList.get(position).getCode()+"";
                areaId= mList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_n.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=nList.get(position).getAreaName();
                code= nList.get(position).getCode()+"";
                areaId= nList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_o.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=oList.get(position).getAreaName();
                code= oList.get(position).getCode()+"";
                areaId= oList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_p.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=pList.get(position).getAreaName();
                code= pList.get(position).getCode()+"";
                areaId= pList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_q.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=qList.get(position).getAreaName();
                code= qList.get(position).getCode()+"";
                areaId= qList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_r.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=rList.get(position).getAreaName();
                code= rList.get(position).getCode()+"";
                areaId= rList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=sList.get(position).getAreaName();
                code= sList.get(position).getCode()+"";
                areaId= sList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_t.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=tList.get(position).getAreaName();
                code= tList.get(position).getCode()+"";
                areaId= tList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_u.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=uList.get(position).getAreaName();
                code= uList.get(position).getCode()+"";
                areaId= uList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=vList.get(position).getAreaName();
                code= vList.get(position).getCode()+"";
                areaId= vList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_w.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=wList.get(position).getAreaName();
                code= wList.get(position).getCode()+"";
                areaId= wList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_x.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=xList.get(position).getAreaName();
                code= xList.get(position).getCode()+"";
                areaId= xList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_y.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=yList.get(position).getAreaName();
                code= yList.get(position).getCode()+"";
                areaId= yList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        gv_z.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=zList.get(position).getAreaName();
                code= zList.get(position).getCode()+"";
                areaId= zList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
        // Handled like the letter grids, but indexes reList.
        gv_remen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city=reList.get(position).getAreaName();
                code= reList.get(position).getCode()+"";
                areaId= reList.get(position).getAreaId()+"";
                EventBus.getDefault().post(new FirstEvent(city,code,areaId));
                EventBus.getDefault().post(new SixEvent(city));
                EventBus.getDefault().post(new EightEvent(city,code,areaId));
                finish();
            }
        });
    }
    /**
     * Parses s into CityBean, keeps every entry in list1 and drops each into the bucket named by
     * the first character of its pinyin, then gives each non-empty bucket an adapter on its grid.
     * It runs on the main thread, called from handleMessage.
     */
    public void jiexiCity(){
        Gson gson=new Gson();
        CityBean bean;
        try {
            // A malformed body makes Gson throw JsonParseException. It is turned into null so that
            // the method returns before touching any list or grid.
            bean=gson.fromJson(s,CityBean.class);
        } catch (JsonParseException e) {
            bean=null;
        }
        if(bean==null){
            return;
        }
        // Only code 200 fills the lists; any other code leaves them as they were, and the adapter
        // step below then binds only buckets that already hold entries.
        if(bean.getCode()==200){
            List<CityBean.DataBean> dataList=bean.getData();
            for(int i=0;i<dataList.size();i++){
                CityBean.DataBean pb=dataList.get(i);
                // Added before bucketing, so an entry whose pinyin starts with anything other than
                // a lowercase a to z can still be found by search but appears in no grid.
                list1.add(pb);
                // The pinyin must be non-empty, since substring(0,1) needs one character. Example:
                // "shanghai" gives "s" and goes to sList, while "Shanghai" gives "S", which
                // matches none of the lowercase checks below.
                String firstLetter=pb.getAreaNamePinyin().substring(0,1);
                // These are separate ifs, not else-ifs, but one letter can equal at most one of
                // them, so each entry lands in at most one bucket.
                if(firstLetter.equals("a")){
                    aList.add(pb);
                }if(firstLetter.equals("b")){
                    bList.add(pb);
                }if(firstLetter.equals("c")){
                    cList.add(pb);
                }if(firstLetter.equals("d")){
                    dList.add(pb);
                }if(firstLetter.equals("e")){
                    eList.add(pb);
                }if(firstLetter.equals("f")){
                    fList.add(pb);
                }if(firstLetter.equals("g")){
                    gList.add(pb);
                }if(firstLetter.equals("h")){
                    hList.add(pb);
                }if(firstLetter.equals("i")){
                    iList.add(pb);
                }if(firstLetter.equals("j")){
                    jList.add(pb);
                }if(firstLetter.equals("k")){
                    kList.add(pb);
                }if(firstLetter.equals("l")){
                    lList.add(pb);
                }if(firstLetter.equals("m")){
                    mList.add(pb);
                }if(firstLetter.equals("n")){
                    nList.add(pb);
                }if(firstLetter.equals("o")){
                    oList.add(pb);
                }if(firstLetter.equals("p")){
                    pList.add(pb);
                }if(firstLetter.equals("q")){
                    qList.add(pb);
                }if(firstLetter.equals("r")){
                    rList.add(pb);
                }if(firstLetter.equals("s")){
                    sList.add(pb);
                }if(firstLetter.equals("t")){
                    tList.add(pb);
                }if(firstLetter.equals("u")){
                    uList.add(pb);
                }if(firstLetter.equals("v")){
                    vList.add(pb);
                }if(firstLetter.equals("w")){
                    wList.add(pb);
                }if(firstLetter.equals("x")){
                    xList.add(pb);
                }if(firstLetter.equals("y")){
                    yList.add(pb);
                }if(firstLetter.equals("z")){
                    zList.add(pb);
                }

            }
        }else{
            bean.getMessage();
        }

        // A grid whose bucket is empty gets no adapter, so it shows nothing and its click handler
        // never fires.
        if(aList.size()!=0){
            adapterA=new CityAdapter(this,aList);
            gv_a.setAdapter(adapterA);
        }
        if(bList.size()!=0){
            adapterB=new CityAdapter(this,bList);
            gv_b.setAdapter(adapterB);
        }
        if(cList.size()!=0){
            adapterC=new CityAdapter(this,cList);
            gv_c.setAdapter(adapterC);
        }
        if(dList.size()!=0){
            adapterD=new CityAdapter(this,dList);
            gv_d.setAdapter(adapterD);
        }
        if(eList.size()!=0){
            adapterE=new CityAdapter(this,eList);
            gv_e.setAdapter(adapterE);
        }
        if(fList.size()!=0){
            adapterF=new CityAdapter(this,fList);
            gv_f.setAdapter(adapterF);
        }
        if(gList.size()!=0){
            adapterG=new CityAdapter(this,gList);
            gv_g.setAdapter(adapterG);
        }
        if(hList.size()!=0){
            adapterH=new CityAdapter(this,hList);
            gv_h.setAdapter(adapterH);
        }
        if(iList.size()!=0){
            adapterI=new CityAdapter(this,iList);
            gv_i.setAdapter(adapterI);
        }
        if(jList.size()!=0){
            adapterJ=new CityAdapter(this,jList);
            gv_j.setAdapter(adapterJ);
        }
        if(kList.size()!=0){
            adapterK=new CityAdapter(this,kList);
            gv_k.setAdapter(adapterK);
        }
        if(lList.size()!=0){
            adapterL=new CityAdapter(this,lList);
            gv_l.setAdapter(adapterL);
        }
        if(mList.size()!=0){
            adapterM=new CityAdapter(this,mList);
            gv_m.setAdapter(adapterM);
        }
        if(nList.size()!=0){
            adapterN=new CityAdapter(this,nList);
            gv_n.setAdapter(adapterN);
        }
        if(oList.size()!=0){
            adapterO=new CityAdapter(this,oList);
            gv_o.setAdapter(adapterO);
        }
        if(pList.size()!=0){
            adapterP=new CityAdapter(this,pList);
            gv_p.setAdapter(adapterP);
        }
        if(qList.size()!=0){
            adapterQ=new CityAdapter(this,qList);
            gv_q.setAdapter(adapterQ);
        }
        if(rList.size()!=0){
            adapterR=new CityAdapter(this,rList);
            gv_r.setAdapter(adapterR);
        }
        if(sList.size()!=0){
            adapterS=new CityAdapter(this,sList);
            gv_s.setAdapter(adapterS);
        }
        if(tList.size()!=0){
            adapterT=new CityAdapter(this,tList);
            gv_t.setAdapter(adapterT);
        }
        if(uList.size()!=0){
            adapterU=new CityAdapter(this,uList);
            gv_u.setAdapter(adapterU);
        }
        if(vList.size()!=0){
            adapterV=new CityAdapter(this,vList);
            gv_v.setAdapter(adapterV);
        }
        if(wList.size()!=0){
            adapterW=new CityAdapter(this,wList);
            gv_w.setAdapter(adapterW);
        }
        if(xList.size()!=0){
            adapterX=new CityAdapter(this,xList);
            gv_x.setAdapter(adapterX);
        }
        if(yList.size()!=0){
            adapterY=new CityAdapter(this,yList);
            gv_y.setAdapter(adapterY);
        }
        if(zList.size()!=0){
            adapterZ=new CityAdapter(this,zList);
            gv_z.setAdapter(adapterZ);
        }
    }
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper and handleMessage can update views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cancelled for every message, so both the success path and the failure path end the
            // dialog opened in onCreate.
            cancleProgressDialog();
            switch (msg.what){
                case 1:
                    // ss keeps a copy of the body from msg.obj; jiexiCity parses the field s,
                    // which onResponse set before sending.
                    ss=msg.obj.toString();
                    jiexiCity();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Stops updates and then releases the client before the superclass teardown; without this, the
     * continuous updates every 2000 ms would keep calling the listener after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }
    /**
     * Reads a text asset into one string, joining lines without their line breaks, which leaves
     * JSON content intact. On IOException the stack trace is printed and whatever was read so far,
     * possibly an empty string, is returned.
     */
    public static String getJson(String fileName , Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, even when readLine
        // throws.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
