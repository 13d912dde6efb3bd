package cn.com.lorsatia.menpiao.rili;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.lorsatia.core.view.CalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 * One month per row, from the current month to December of controller.getMaxYear(). Tapping a day
 * from today on selects it and reports it through DatePickerController.onDayOfMonthSelected.
 */
public class SimpleMonthAdapter extends BaseAdapter {

	private final Context context;
	private final DatePickerController controller;
	private final Calendar firstMonth = Calendar.getInstance();
	private Date selectedDay;

	public SimpleMonthAdapter(Context context, DatePickerController controller) {
		this.context = context;
		this.controller = controller;
	}

	@Override
	public int getCount() {
		return (controller.getMaxYear() - firstMonth.get(Calendar.YEAR)) * 12 + 12 - firstMonth.get(Calendar.MONTH);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CalendarView month = convertView != null ? (CalendarView) convertView : new CalendarView(context, null);
		month.setCurDate(selectedDay);
		month.init();
		// init shows the selected day's month (or today's); turn to this row's month
		Calendar shown = Calendar.getInstance();
		if (selectedDay != null) {
			shown.setTime(selectedDay);
		}
		int diff = (firstMonth.get(Calendar.YEAR) - shown.get(Calendar.YEAR)) * 12
				+ firstMonth.get(Calendar.MONTH) - shown.get(Calendar.MONTH) + position;
		for (; diff > 0; diff--) {
			month.clickRightMonth();
		}
		for (; diff < 0; diff++) {
			month.clickLeftMonth();
		}
		month.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void OnItemClick(Date date) {
				if (date.before(month.getCurrentDate())) {
					return;
				}
				selectedDay = date;
				notifyDataSetChanged();
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				controller.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			}
		});
		return month;
	}

	/**
	 * A day of the picker (type named by DatePickerController; no caller reads it yet).
	 */
	public static class CalendarDay {
	}

	/**
	 * A selected range of days (type named by DatePickerController; no caller reads it yet).
	 */
	public static class SelectedDays<K> {
	}
}
