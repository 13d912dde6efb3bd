/*
 * A ScrollView that passes each scroll-position change to one optional listener. The listener gets
 * the full old and new offsets first, then just the new vertical offset.
 */
package cn.com.lorsatia.tour.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScroll(int scrollY);
    }

    /**
     * Only the layout-inflation constructor exists, so this view comes from XML and not from new
     * MyScrollView(context).
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves exactly like a plain ScrollView.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, x, y, oldx, oldy);
            onScrollListener.onScroll(y);
        }
    }
}
