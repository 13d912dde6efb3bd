/*
 * Custom-drawn month view: a year and month title, a row of weekday labels, then a six-row grid of
 * the month's days. init fixes today and the shown month, and it reads curDate, so setCurDate must
 * be followed by init to move the view to the chosen month. onDraw and dateAt map days to cells
 * with the same index formula, so a tap lands on the day drawn there. A released tap on a day cell
 * is reported to the listener.
 */
package cn.com.lorsatia.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历：标题、星期行和6行日期，点击日期回调OnItemClickListener
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows always suffice. The worst case is a 31-day month starting on Saturday: its last day
     * has index 6 + 30 = 36, which falls in row 5.
     */
    private static final int ROWS = 6;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 今天零点 */
    private Date today;
    /** 选中的日期 */
    private Date curDate;
    /** 当前显示月份的1号 */
    private final Calendar showMonth = Calendar.getInstance();
    private boolean clickablelast;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(Date date);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        init();
    }

    /**
     * 按选中日期（无则今天）显示所在月份
     */
    public void init() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTime();
        showMonth.setTime(curDate != null ? curDate : today);
        // Every grid position is worked out from the first of the month, so showMonth must stay on
        // day 1. Adding or subtracting whole months from day 1 in the month buttons keeps it
        // there.
        showMonth.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
    }

    /**
     * 今天（零点）
     */
    public Date getCurrentDate() {
        // Returns today at midnight as set by init, not curDate.
        return today;
    }

    public void setClickablelast(boolean clickablelast) {
        this.clickablelast = clickablelast;
    }

    public boolean isClickablelast() {
        return clickablelast;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clickLeftMonth() {
        showMonth.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void clickRightMonth() {
        showMonth.add(Calendar.MONTH, 1);
        invalidate();
    }

    private float titleHeight() {
        return 40 * density;
    }

    private float weekHeight() {
        return 30 * density;
    }

    private float cellHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is (40 + 30 + 6 × 44) × 2 = 668 px, before the parent's spec is
        // applied.
        int height = (int) (titleHeight() + weekHeight() + ROWS * cellHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** 1号在网格中的列（0=周日） */
    private int firstColumn() {
        // Calendar.SUNDAY is 1, so subtracting 1 puts Sunday in column 0, matching the WEEK
        // labels.
        return showMonth.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setColor(Color.BLACK);
        paint.setTextSize(18 * density);
        canvas.drawText(showMonth.get(Calendar.YEAR) + "年" + (showMonth.get(Calendar.MONTH) + 1) + "月",
                getWidth() / 2f, titleHeight() * 0.65f, paint);
        paint.setTextSize(14 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), titleHeight() + weekHeight() * 0.65f, paint);
        }
        Calendar day = (Calendar) showMonth.clone();
        int days = showMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        paint.setTextSize(16 * density);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // The cell index counts across rows from the top left. With the first on a Wednesday
            // (column 3), day 5 gets index 7, which is row 1, column 0.
            int index = first + d - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float top = titleHeight() + weekHeight() + cellHeight() * (index / 7);
            Date date = day.getTime();
            // The selected day's orange circle takes precedence over the red of today and the grey
            // of past days. Today alone is drawn with a fixed label instead of its number.
            if (curDate != null && sameDay(date, curDate)) {
                paint.setColor(Color.rgb(0xFF, 0x8F, 0x00));
                canvas.drawCircle(cx, top + cellHeight() / 2, Math.min(cellWidth, cellHeight()) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else if (sameDay(date, today)) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(date.before(today) ? Color.GRAY : Color.BLACK);
            }
            canvas.drawText(sameDay(date, today) ? "今天" : String.valueOf(d), cx,
                    top + cellHeight() / 2 + 6 * density, paint);
        }
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Comparing year and day of year ignores the time of day, so a date with a clock time
        // still matches today's midnight.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Date date = dateAt(event.getX(), event.getY());
            if (date != null && onItemClickListener != null) {
                onItemClickListener.OnItemClick(date);
            }
        }
        // Consuming every event is what lets the view receive the ACTION_UP that follows its
        // ACTION_DOWN.
        return true;
    }

    /** 坐标处的日期，不在本月日期格内时为null */
    private Date dateAt(float x, float y) {
        float gridTop = titleHeight() + weekHeight();
        if (y < gridTop || x < 0 || x >= getWidth()) {
            return null;
        }
        int row = (int) ((y - gridTop) / cellHeight());
        int col = (int) (x / (getWidth() / 7f));
        // Inverse of the index used in onDraw: with firstColumn 3, row 1 column 0 gives 7 + 0 - 3
        // + 1 = 5.
        int d = row * 7 + col - firstColumn() + 1;
        // Taps on the blank cells before the first or after the last day fall outside 1 to the
        // month length and give null. So does a tap below the sixth row.
        if (row >= ROWS || d < 1 || d > showMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        Calendar c = (Calendar) showMonth.clone();
        c.set(Calendar.DAY_OF_MONTH, d);
        return c.getTime();
    }
}
