/*
 * A ListView inside a MyScrollView that hands vertical drags between the two. On a press it keeps
 * the touch y, and if the outer view is scrolled to its bottom it stops its ancestors from
 * intercepting, so the list scrolls. On a downward move, once the list's first row sits flush at
 * the top, interception is allowed again. Until setScrollView is called, a press never blocks
 * interception.
 */
package cn.com.lorsatia.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.com.lorsatia.tour.view.MyScrollView;

public class MyListViewForHead extends ListView {

    /**
     * Y of the last ACTION_DOWN, compared on each move to detect a downward drag.
     */
    private float moveY;

    public MyListViewForHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListViewForHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListViewForHead(Context context) {
        super(context);
    }

    private MyScrollView msrcollView;

    /**
     * 设置该listview的父Scrollview
     */
    public void setScrollView(MyScrollView srcollView) {
        this.msrcollView = srcollView;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                moveY = ev.getY();
                if (msrcollView == null || msrcollView.getChildAt(0) == null) {
                    return super.dispatchTouchEvent(ev);
                }
                // Bottom check: content 1500 tall in an 800-tall view is at its end only when
                // scrollY is exactly 700.
                if (msrcollView.getChildAt(0).getHeight() - msrcollView.getHeight() == msrcollView.getScrollY()) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:

                if (getFirstVisiblePosition() == 0 && getChildAt(0) != null &&
                        getChildAt(0).getTop() == 0) {
                    if (moveY < ev.getY()) {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
