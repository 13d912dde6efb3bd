/*
 * Shows a hotel's detail screen from a JD_XQBean and an image string passed in the launching
 * Intent. onCreate binds the views through initView, then fills up to fourteen fixed gallery
 * slots, then calls shezhi for the text sections and the two expand/collapse toggles. The bean,
 * the policy list, the intro text and the intro picture string are kept in fields because the
 * click listeners read them later. initView must run first, since every later step writes to the
 * views it binds.
 */
package cn.com.lorsatia.jiudain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.jiudain.adapter.JDXXAdapter;
import cn.com.lorsatia.jiudain.bean.JD_XQBean;
import cn.com.lorsatia.menpiao.utils.ListUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class JDxinxiActivity extends BaseActivity {

    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private TextView biaoti;
    private ImageView iv;
    /**
     * Fixed gallery slots, filled in the order they are added in onCreate, so the Nth image URL
     * always lands in the Nth slot.
     */
    private List<ImageView> imgList;
    private ImageView iv10;
    private ImageView iv12;
    private ImageView iv13;
    private ImageView iv14;
    private ImageView iv15;
    private ImageView iv11;
    /**
     * Comma-separated entries; only the text before the first "|" of each entry is used as an
     * image URL.
     */
    private String img;

    private TextView tv_subject, tv_policy;
    private ListView lv;
    private LinearLayout ll;
    private TextView tvv;
    private TextView tv_jt;
    private LinearLayout lll;
    private String hotelIntro;
    /**
     * Never null once shezhi has run; the same list backs the adapter built on each expand.
     */
    private List<JD_XQBean.DataBean.PoliciesBean> list;
    private ImageView iv111;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private ImageView iv22;
    private ImageView iv23;
    /**
     * Comma-separated intro picture URLs, split again on every expand of the intro section.
     */
    private String img1;
    private LinearLayout ll4;
    private ImageView iv16;
    private ImageView iv17;
    private String jiaotong;
    private ImageView iv6;
    private ImageView iv7;
    private String subject;
    private String policy;
    private JDXXAdapter adapter;
    private JD_XQBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jdxinxi);
        initView();
        Intent in = getIntent();
        img = in.getStringExtra("img");
        // Both extras are required: the next lines dereference bean and img with no null check.
        bean = (JD_XQBean) in.getSerializableExtra("bean");
        img1 = bean.getData().getHotelIntroPic();
        hotelIntro = bean.getData().getHotelIntro();
        String[] a = img.split(",");
        List<String> strList = new ArrayList<>();
        for (int j = 0; j < a.length; j++) {
            // The pipe is escaped because split takes a regex; for example "a.jpg|x,b.jpg" gives
            // ["a.jpg", "b.jpg"], and an entry with no pipe is kept whole.
            String[] b = a[j].split("\\|");
            strList.add(b[0]);
        }

        imgList = new ArrayList<>();
        imgList.add(iv1);
        imgList.add(iv2);
        imgList.add(iv3);
        imgList.add(iv4);
        imgList.add(iv5);
        imgList.add(iv10);
        imgList.add(iv12);
        imgList.add(iv13);
        imgList.add(iv14);
        imgList.add(iv15);
        imgList.add(iv6);
        imgList.add(iv7);
        imgList.add(iv16);
        imgList.add(iv17);
        // The cap of 14 matches the slot count; extra URLs are dropped and unused slots are left
        // untouched. The size check inside gives the same result on every pass, so lll becomes
        // visible only when there are more than 7 URLs.
        for (int i = 0; i < strList.size() && i < 14; i++) {
            if (strList.size() > 7) {
                lll.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(strList.get(i)).into(imgList.get(i));
        }
        //给图片或则控件设置监听以及其他操作
        shezhi();
    }

    /**
     * Reads bean, so it must run after onCreate has taken it from the Intent.
     */
    @SuppressLint("SetTextI18n")
    private void shezhi() {
        jiaotong = bean.getData().getTrafficExplain();
        tv_jt.setText(jiaotong);
        list = bean.getData().getPolicies();
        // A null policy list is swapped for an empty one so the isEmpty check and the adapter
        // always receive a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first policy fills the collapsed summary; with no policies it stays empty.
        if (!list.isEmpty()) {
            subject = list.get(0).getSubject();
            policy = list.get(0).getPolicy();
        }
        tv_subject.setText(subject);
        tv_policy.setText(policy);

        tvv.setText(hotelIntro);
        // The toggle state is read from which of iv111 and iv11 is GONE, so the layout's starting
        // visibility picks the first branch. If neither is GONE, a click does nothing. Expanding
        // hides ll and shows every policy in lv through a newly built adapter.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv111.getVisibility() == View.GONE) {
                    iv111.setVisibility(View.VISIBLE);
                    iv11.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    adapter = new JDXXAdapter(JDxinxiActivity.this, list);
                    lv.setAdapter(adapter);
                    // The height is set after setAdapter, when the adapter's rows can be measured.
                    ListUtil.setListViewHeightBasedOnChildren(lv);//防止listview不全面
                } else if (iv11.getVisibility() == View.GONE) {
                    iv11.setVisibility(View.VISIBLE);
                    iv111.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                }
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing on every click keeps repeated expands from stacking duplicate images,
                // and it leaves the container empty after a collapse.
                ll4.removeAllViews();//显示图片前先移除view
                if (iv23.getVisibility() == View.GONE) {
                    iv23.setVisibility(View.VISIBLE);
                    iv22.setVisibility(View.GONE);
                    tvv.setVisibility(View.VISIBLE);
                    tvv.setText(hotelIntro);
                    tvv.setMaxLines(Integer.MAX_VALUE);
                    ll4.setVisibility(View.VISIBLE);
                    String[] a1 = img1.split(",");
                    List<String> strList = new ArrayList<>();
                    for (int i = 0; i < a1.length; i++) {
                        // Empty segments are skipped: "p1.jpg,,p2.jpg" yields two image views, not
                        // three.
                        if (!a1[i].equals("")){
                            strList.add(a1[i]);
                        }
                    }

                    ImageView[] imageViews = new ImageView[strList.size()];
                    for (int i = 0; i < imageViews.length; i++) {
                        ImageView imageView = new ImageView(JDxinxiActivity.this);

                        // Each picture is full width and 300 px tall, stretched with FIT_XY; the
                        // copied params keep that size and add a 20 px top margin.
                        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 300);
                        imageView.setLayoutParams(lp0);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageView.getLayoutParams());
                        lp.setMargins(0, 20, 0, 0);
                        imageView.setLayoutParams(lp);
                        imageViews[i] = imageView;
                        Glide.with(JDxinxiActivity.this).load(strList.get(i)).into(imageViews[i]);
                        ll4.addView(imageView);
                    }
                } else if (iv22.getVisibility() == View.GONE) {
                    iv22.setVisibility(View.VISIBLE);
                    iv23.setVisibility(View.GONE);
                    tvv.setVisibility(View.VISIBLE);
                    tvv.setText(hotelIntro);
                    // The collapsed intro is limited to 3 lines; the expand branch lifts the limit.
                    tvv.setLines(3);
                    ll4.setVisibility(View.GONE);
                }

            }
        });


    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Binds each view that onCreate and shezhi use; the listeners set up later look these
        // fields up only when clicked.
        lll = (LinearLayout) findViewById(R.id.lll);
        biaoti = (TextView) findViewById(R.id.biaoti);
        biaoti.setText("酒店信息");

        iv = (ImageView) findViewById(R.id.iv);
        // Tapping iv closes the screen.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        iv10 = (ImageView) findViewById(R.id.iv10);
        iv12 = (ImageView) findViewById(R.id.iv12);
        iv13 = (ImageView) findViewById(R.id.iv13);
        iv14 = (ImageView) findViewById(R.id.iv14);
        iv15 = (ImageView) findViewById(R.id.iv15);
        iv11 = (ImageView) findViewById(R.id.iv11);
        iv22 = (ImageView) findViewById(R.id.iv22);
        iv16 = (ImageView) findViewById(R.id.iv16);
        iv17 = (ImageView) findViewById(R.id.iv17);
        iv6 = (ImageView) findViewById(R.id.iv6);
        iv7 = (ImageView) findViewById(R.id.iv7);


        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_policy = (TextView) findViewById(R.id.tv_policy);

        lv = (ListView) findViewById(R.id.lv);
        ll = (LinearLayout) findViewById(R.id.ll);
        tvv = (TextView) findViewById(R.id.tvv);
        tv_jt = (TextView) findViewById(R.id.tv_jt);
        // iv111 and iv23 are the second half of each toggle pair, whose visibility the click
        // listeners compare.
        iv111 = (ImageView) findViewById(R.id.iv111);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        iv23 = (ImageView) findViewById(R.id.iv23);
        ll4 = (LinearLayout) findViewById(R.id.ll4);
    }


}
