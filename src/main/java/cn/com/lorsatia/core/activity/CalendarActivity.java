/*
 * Date-picker screen: the caller passes two clickability flags and an optional start date as
 * intent extras, the CalendarView is set up on that date, and a tapped day goes back with result
 * code Constants.INTENT_RESULTCODE_DATE before the screen finishes. Months change through the
 * previous/next click handlers or a horizontal swipe on the root layout, whose touches feed a
 * GestureDetector that acts only in onFling. The start date, read back from the view as
 * currentDate, is what each tap is measured against.
 */
package cn.com.lorsatia.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.CalendarView;

import java.util.Calendar;
import java.util.Date;

import net.lorsatia.R;

/**
 * 日历Activity
 * 
 * @see CalendarView
 * 
 */
public class CalendarActivity extends BaseActivity implements GestureDetector.OnGestureListener,View.OnTouchListener {

	/**
	 * 日历
	 */
	private CalendarView calendar;
	private LinearLayout calendar_activity;
	
	/**
	 * 当前选定的日期
	 */
	private Date currentDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_calendar);
		calendar_activity = (LinearLayout) findViewById(R.id.calendar_activity);

		Intent intent = getIntent();

		calendar = (CalendarView) findViewById(R.id.calendar);
		// calendarclickable defaults to false and calendarclickablelast to true when the caller
		// leaves them out; both decide in OnItemClick whether a tap returns a date.
		calendar.setClickable(intent.getBooleanExtra("calendarclickable", false));
		calendar.setClickablelast(intent.getBooleanExtra("calendarclickablelast", true));
		calendar.setOnItemClickListener(new CalendarItemClickListener());
		
		Calendar c=Calendar.getInstance();
		c.get(Calendar.YEAR);
		c.get(Calendar.MONTH);
		int dayofMonth = c.get(Calendar.DAY_OF_MONTH);
		
		String currentDateStr = String.valueOf(dayofMonth);
		// getExtras is dereferenced, so the intent must carry extras; a missing or blank
		// currentDate falls back to today in DateUtil.shortDate form.
		currentDateStr = intent.getExtras().getString("currentDate");
		if(StringUtil.isBlank(currentDateStr)) currentDateStr = DateUtil.shortDate(new Date());
		
		// setCurDate runs before init, and currentDate is read back from the view afterwards, so
		// it holds the date as the view parsed it.
		calendar.setCurDate(DateUtil.parse(currentDateStr));
		calendar.init();
		
		currentDate = calendar.getCurrentDate();
		mGestureDetector = new GestureDetector(this);
		// Long-clickable keeps the layout receiving the rest of each touch sequence after
		// ACTION_DOWN, even though onDown returns false; without it the swipe would never reach
		// onFling.
		calendar_activity.setOnTouchListener(this);
		calendar_activity.setLongClickable(true);
		
	}

	/**
	 * 左右滑动切换月份
	 */
	private static final int FLING_MIN_DISTANCE = 50;
	/**
	 * A swipe counts when the finger moves more than 50 pixels sideways; with a minimum velocity
	 * of 0, any nonzero horizontal speed passes.
	 */
	private static final int FLING_MIN_VELOCITY = 0;
	private GestureDetector mGestureDetector; 
	public void previous(View v) {
		calendar.clickLeftMonth();
	}

	public void next(View v) {
		calendar.clickRightMonth();
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Moving left (start x above end x) shows the next month, moving right the previous.
		// Example: x from 300 to 200 gives 100 > 50, so next; a 30-pixel move changes nothing.
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			next(getCurrentFocus());
		} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			previous(getCurrentFocus());
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * 日历监听器
	 * 
	 * @see CalendarView.OnItemClickListener
	 */
	class CalendarItemClickListener implements CalendarView.OnItemClickListener {
		@Override
		public void OnItemClick(Date date) {
			Log.d("debug", date.toGMTString() + currentDate.toGMTString());
			// Since the inner part only counts when the calendar is not clickable, this reduces
			// to: not clickable and DateUtil.compareTo(date, currentDate) true.
			if ((!calendar.isClickable()) && (calendar.isClickable() || DateUtil.compareTo(date, currentDate))) {
				Intent resultIntent = new Intent();

				// The date goes back in DateUtil.shortDate form, the same form used for the
				// fallback start date.
				resultIntent.putExtra("date", DateUtil.shortDate(date));
				setResult(Constants.INTENT_RESULTCODE_DATE, resultIntent);
				finish();
			}
			// A separate check: with clickablelast false, any tapped date whose millisecond time
			// is at most currentDate's also returns, for example any earlier day.
			if(!calendar.isClickablelast()&&(date.getTime())<=currentDate.getTime()){
				Intent resultIntent = new Intent();
				resultIntent.putExtra("date", DateUtil.shortDate(date));
				setResult(Constants.INTENT_RESULTCODE_DATE, resultIntent);
				finish();
			}
		}
	}
}
