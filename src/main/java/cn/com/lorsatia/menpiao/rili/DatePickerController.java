/*
 * Callbacks through which the date picker gets its last year and reports a chosen day or range.
 */
package cn.com.lorsatia.menpiao.rili;

/**
 * Callbacks of the date picker.
 */
public interface DatePickerController {

	int getMaxYear();

	void onDayOfMonthSelected(int year, int month, int day);

    public void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

}
