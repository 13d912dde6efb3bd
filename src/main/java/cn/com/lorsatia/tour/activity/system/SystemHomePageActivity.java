/*
 * Drives the tour home screen: an auto-turning banner of five local drawables, shortcut icons that
 * each open another activity, a location label, and two tabs that swap fragments in one container.
 * onCreate wires the views, starts a repeating AMap location client and adds the domestic tab's
 * fragment before filling the banner, so currentFragment is set before any tab click reaches
 * showFragmentHide. The location label is written both by location fixes and by SixEvent posts on
 * the EventBus, so whichever arrives last is shown. The location client, the EventBus registration
 * and the static scroll-view reference are released in onDestroy.
 */
package cn.com.lorsatia.tour.activity.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.jiudain.activity.JiudianActivity;
import cn.com.lorsatia.menpiao.activity.CityActivity;
import cn.com.lorsatia.menpiao.activity.HornActivity;
import cn.com.lorsatia.menpiao.activity.MenpiaoActivity;
import cn.com.lorsatia.menpiao.bean.SixEvent;
import cn.com.lorsatia.menpiao.fragment.TourProductFragment1;
import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.menpiao.view.MyScrollView;
import cn.com.lorsatia.newtour.CJYActivity;
import cn.com.lorsatia.newtour.GNYActivity;
import cn.com.lorsatia.tour.activity.reslut.SerchDesForTourActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemHomePageActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private TextView tv_cjy, tv_gny;
    private ImageView iv_cjy, iv_gny, iv_jd, iv_mp, horn;
    private RadioGroup rg;
    private Fragment chineseFragment;//国内游
    private Fragment outCountryFragment;//出境游
    /**
     * The fragment currently visible in fragment_tour_auto; showFragmentHide hides it before
     * showing the next one, so it must already be set (by showFragment in initView) when a tab is
     * first clicked.
     */
    private Fragment currentFragment;
    private TourProductFragment1 fragment_cjy;
    private TourProductFragment1 fragment_gny;
    private FragmentManager fm;
    private FrameLayout fragment_tour_auto;
    private ConvenientBanner banner;
    private List<Integer> imgList = new ArrayList<Integer>();
    private View v;
    public AMapLocationClient mLocationClient = null;
    private TextView tv_dingwei, toolbar_search_holder;
    private String eventMsg;
    private RelativeLayout rell;
    public AMapLocationClientOption mLocationOption = null;
    private View v1, v2;
    /**
     * Public and static, so code outside this activity can reach the scroll view; each onCreate
     * overwrites it with the newest instance's view, and onDestroy clears it only if it still
     * holds this instance's view.
     */
    public static MyScrollView sl;
    private LinearLayout ll_cjy, ll_gny;
    private int statusBarHeight;
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state: the manager would restore the tabs' old fragments under the new ones below.
        super.onCreate(null);
        setContentView(R.layout.activity_homepage);
        okUtil.getInstance();
        ExitApplication.getInstance().addActivity(this);
        // Paired with unregister in onDestroy; without it getMsg would never receive SixEvent
        // posts.
        EventBus.getDefault().register(this);
        fm = getSupportFragmentManager();
        // initView must run before initData, because setBanner uses the banner view that initView
        // looks up.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_search_holder:
                Intent in = new Intent(this, SerchDesForTourActivity.class);
                startActivity(in);
                break;
            case R.id.horn:
                Intent in_horn = new Intent(this, HornActivity.class);
                startActivity(in_horn);
                break;
            case R.id.iv_gny:
                Intent in_gny = new Intent(this, GNYActivity.class);
                startActivity(in_gny);
                break;
            case R.id.iv_cjy:
                Intent in_cjy = new Intent(this, CJYActivity.class);
                startActivity(in_cjy);
                break;
            case R.id.iv_mp:
                Intent in_mp = new Intent(this, MenpiaoActivity.class);
                startActivity(in_mp);
                break;
            case R.id.iv_jd:
                Intent in_jd = new Intent(this, JiudianActivity.class);
                startActivity(in_jd);
                break;
            // In both tab cases the chosen tab's marker view is made VISIBLE and the other
            // INVISIBLE, which keeps its layout space so the row does not shift; the chosen label
            // gets bule1 and the other gets shen.
            case R.id.ll_gny://国内游
                hideAll();
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                tv_gny.setTextColor(getResources().getColor(R.color.bule1));
                tv_cjy.setTextColor(getResources().getColor(R.color.shen));
                showFragmentHide(chineseFragment);
                break;
            case R.id.ll_cjy://出境游
                hideAll();
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                tv_cjy.setTextColor(getResources().getColor(R.color.bule1));
                tv_gny.setTextColor(getResources().getColor(R.color.shen));
                showFragmentHide(outCountryFragment);
                break;
        }
    }

    /**
     * Hides whichever of fragment_gny and fragment_cjy are non-null, in its own transaction that
     * is committed before the tab's switch transaction.
     */
    private void hideAll() {
        FragmentTransaction f = fm.beginTransaction();
        if (fragment_gny != null) {
            f.hide(fragment_gny);
        }
        if (fragment_cjy != null) {
            f.hide(fragment_cjy);
        }


        f.commit();
    }

    /**
     * 初始化所有控件
     */
    private void initView() {
        banner = (ConvenientBanner) findViewById(R.id.banner);
        sl = (MyScrollView) findViewById(R.id.sl);
        tv_cjy = (TextView) findViewById(R.id.tv_cjy);
        tv_gny = (TextView) findViewById(R.id.tv_gny);
        iv_cjy = (ImageView) findViewById(R.id.iv_cjy);
        iv_gny = (ImageView) findViewById(R.id.iv_gny);
        iv_jd = (ImageView) findViewById(R.id.iv_jd);
        iv_mp = (ImageView) findViewById(R.id.iv_mp);
        horn = (ImageView) findViewById(R.id.horn);
        toolbar_search_holder = (TextView) findViewById(R.id.toolbar_search_holder);
        toolbar_search_holder.setOnClickListener(this);
        horn.setOnClickListener(this);
        iv_cjy.setOnClickListener(this);
        iv_gny.setOnClickListener(this);
        iv_jd.setOnClickListener(this);
        iv_mp.setOnClickListener(this);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        tv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(SystemHomePageActivity.this, CityActivity.class);
                startActivity(in);
            }
        });
        ll_cjy = (LinearLayout) findViewById(R.id.ll_cjy);
        ll_gny = (LinearLayout) findViewById(R.id.ll_gny);
        ll_cjy.setOnClickListener(this);
        ll_gny.setOnClickListener(this);
        v1 = (View) findViewById(R.id.v1);
        v2 = (View) findViewById(R.id.v2);
        // Called on every fix from the repeating client below; only an error code of 0 puts the
        // city name on the label, any other code is only logged, and a null location is ignored.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String city1 = aMapLocation.getCity();
                        tv_dingwei.setText(city1);
                    } else {
                        // 显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        mLocationOption = new AMapLocationClientOption();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //获取最近3s内精度最高的一次定位结果：
        mLocationOption.setOnceLocationLatest(true);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为true，允许模拟位置
        mLocationOption.setMockEnable(true);
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(30000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // The settings above reach the client through this call, which comes before startLocation,
        // so the first request already uses high accuracy, the 2000 ms interval and no cache.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //设置入口，默认国内游
        chineseFragment = new TourProductFragment1();
        // Both tabs use the same fragment class and differ only in the tourType argument, 1 for
        // domestic and 2 for outbound; arguments are set before either fragment is added, because
        // a fragment's arguments cannot be set once it is attached.
        Bundle chineseBundle = new Bundle();
        chineseBundle.putInt("tourType", 1);
        chineseFragment.setArguments(chineseBundle);
        outCountryFragment = new TourProductFragment1();
        Bundle outCountryBundle = new Bundle();
        outCountryBundle.putInt("tourType", 2);
        outCountryFragment.setArguments(outCountryBundle);
        // Only the domestic fragment is added now; the outbound one is added on the first click of
        // its tab in showFragmentHide.
        showFragment(chineseFragment);
    }

    /**
     * Adds without hiding anything, so it is used only for the first fragment in the empty
     * container; a second call would stack another fragment over the visible one.
     */
    private void showFragment(Fragment fg) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_tour_auto, fg);
        transaction.commit();
        currentFragment = fg;
    }

    /**
     * Hides the current fragment, then adds fg on first use or shows the already added instance,
     * all in one transaction, and records fg as current. Example: from domestic, the first
     * outbound click hides chineseFragment and adds outCountryFragment; clicking domestic again
     * hides it and shows chineseFragment. Clicking the tab already shown hides and then shows the
     * same fragment, which leaves it visible.
     */
    private void showFragmentHide(Fragment fg) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (!fg.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_tour_auto, fg);
        } else {
            transaction.hide(currentFragment).show(fg);
        }
        currentFragment = fg;
        transaction.commit();
    }

    //事件订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(SixEvent event) {
        // Overwrites whatever the location listener last wrote, and a later location fix can
        // overwrite this in turn.
        eventMsg = event.getMsg();
        tv_dingwei.setText(eventMsg);
    }

    private void initData() {
        // The loop runs once (position 0 only), so imgList holds the five drawables in order; each
        // extra pass would append the same five again.
        for (int position = 0; position < 1; position++) {
            imgList.add(R.drawable.tour_homepage_1);
            imgList.add(R.drawable.tour_homepage_2);
            imgList.add(R.drawable.tour_homepage_3);
            imgList.add(R.drawable.tour_homepage_4);
            imgList.add(R.drawable.tour_homepage_5);
        }
        setBanner();
    }

    /**
     * 轮播图的设置
     */
    private void setBanner() {
        // The creator returns a new LocalImageHolderView for each page, each Integer in imgList is
        // a drawable resource ID, and the two-drawable array supplies the page indicator images.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, imgList).setPageIndicator(
                new int[]{R.drawable.p, R.drawable.p1}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Pages turn automatically every 2000 ms.
        banner.startTurning(2000);
    }

    /**
     * One holder per page: createView builds and keeps the ImageView, and UpdateUI later sets the
     * image on that same view, so createView must run before UpdateUI on any holder.
     */
    private class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each drawable to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    public void onPageScrolled(int pos, float v, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // sl is static, so a newer instance may already have replaced it; clearing it only when it
        // still holds this activity's view avoids nulling a newer instance's view while still
        // dropping this destroyed activity's view.
        if (sl == findViewById(R.id.sl)) {
            sl = null;
        }
    }
}
