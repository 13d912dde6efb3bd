/*
 * Shows a swipeable guide of three pages, then hands over to the login screen. A ViewPager adapter
 * builds each page on demand from a shared layout, filling its image and caption from the two
 * static arrays at the same index, and startLogin leaves the guide for good.
 */
package cn.com.lorsatia.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;

import net.lorsatia.R;

/**
 * 首次启动的引导页，左右滑动浏览，点击按钮进入登录
 */
public class GuideActivity extends Activity {

    /**
     * IMAGES and WORDS are read at the same position for each page, and the page count comes from
     * IMAGES, so WORDS must have at least as many entries.
     */
    private static final int[] IMAGES = {R.drawable.tour_homepage_1, R.drawable.tour_homepage_2, R.drawable.tour_homepage_3};
    private static final String[] WORDS = {"精品线路", "特价机票", "门票酒店"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_main);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return IMAGES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, so the explicit addView below is the one place the
                // page joins the pager.
                View page = LayoutInflater.from(GuideActivity.this).inflate(R.layout.guide_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(IMAGES[position]);
                ((TextView) page.findViewById(R.id.tv_guide)).setText(WORDS[position]);
                container.addView(page);
                // The view itself is the page key, which is why isViewFromObject compares by
                // identity and destroyItem can cast the key back to a View.
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * 进入登录页
     */
    public void startLogin(View v) {
        startActivity(new Intent(this, TourismLoginActivity.class));
        // Finishing keeps the guide out of the back stack, so Back from the login screen does not
        // return here.
        finish();
    }
}
