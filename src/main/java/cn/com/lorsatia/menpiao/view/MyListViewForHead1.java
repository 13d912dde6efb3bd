/*
 * A ListView meant to sit inside MyScrollView. It measures itself to its full content height.
 * While touches are dispatched, it stops the parent from intercepting when the outer view is
 * already scrolled to its bottom, and lets the parent intercept again on a downward drag once the
 * list is at its top.
 */
package cn.com.lorsatia.menpiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListViewForHead1 extends ListView {

	/**
	 * Set through setScrollView; while it is null, touches pass through unchanged.
	 */
	private MyScrollView msrcollView;
	/**
	 * Y of the last down event, compared during moves to find the drag direction.
	 */
	private float moveY;

	public MyListViewForHead1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListViewForHead1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListViewForHead1(Context context) {
		super(context);
	}

	public void setScrollView(MyScrollView srcollView){
		this.msrcollView = srcollView;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		 switch (ev.getAction()) {
		 	case MotionEvent.ACTION_DOWN:
		 		moveY = ev.getY();
		 		if(msrcollView!=null&&msrcollView.getChildAt(0)!=null){
		 			// Child height minus viewport height is the largest scrollY, so equality means
		 			// the outer view is fully down: for example content 2000, viewport 800 and
		 			// scrollY 1200.
		 			if(msrcollView.getChildAt(0).getHeight() - msrcollView.getHeight() == msrcollView.getScrollY() ){ 

		 				//已经到达底部 
		 				if(getParent()!=null){
		 					getParent().requestDisallowInterceptTouchEvent(true);
		 				}

		 			} 
		 		}else{
		 			return super.dispatchTouchEvent(ev);
		 		}

		 		break;
		 	case MotionEvent.ACTION_MOVE:
		 		// The first item visible with its top at 0 means the list shows its start.
		 		if (getFirstVisiblePosition() == 0 &&  
		 		getChildAt(0) != null && getChildAt(0).getTop() == 0){ 
		 			//滑动到顶部 
		 			if ( moveY < ev.getY() ){ // 手势下拉 
					//允许parent拦截事件 
					if(getParent()!=null){
						// Y grows downward, so a current Y greater than moveY means the finger is
						// dragging down.
						getParent().requestDisallowInterceptTouchEvent(false);
					}

		 			}
		 		}

		 		break; 

		 }

		 return super.dispatchTouchEvent(ev);
	}

	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//以最大高度 AT_MOST 测量，使列表全部展开
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST );
		// Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, and AT_MOST lets the list
		// take its whole content height, so the outer view does the scrolling.
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

}
