/*
 * Adds nothing to tour.view.MyScrollView; it only forwards the inflation constructor.
 */
package cn.com.lorsatia.menpiao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页的ScrollView，与tour.view.MyScrollView相同
 */
public class MyScrollView extends cn.com.lorsatia.tour.view.MyScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
