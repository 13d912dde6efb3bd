/*
 * Formats and parses dates through two shared SimpleDateFormat fields, one date-only and one with
 * time. The methods that use these fields are static synchronized, so they lock the class, because
 * a SimpleDateFormat holds mutable state during each call. The day-shift methods parse a string,
 * move a Calendar by one day and format the result back through shortDate.
 */
package cn.com.lorsatia.core.tools;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理
 *
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
    private static SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat fullformater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static synchronized String fullDate(Date date) {
        String r = "";
        try {
            // A null date makes format throw; the trace is printed and "" is returned.
            r = fullformater.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return r;

    }

    public static synchronized String shortDate(Date date) {
        String r = null;
        try {
            r = formater.format(date);
        } catch (Exception e) {
            // On a null date this falls back to today's date instead of failing.
            r = formater.format(new Date());
        }
        return r;
    }

    public static String shortMonth(Date date) {
        // A local formatter is built on each call, so no lock is needed; the output is a two-digit
        // year followed by a two-digit month.
        SimpleDateFormat formater = new SimpleDateFormat("yyMM");
        String r = null;
        try {
            r = formater.format(date);
        } catch (Exception e) {
            r = formater.format(new Date());
        }
        return r;
    }

    /**
     * 返回日期之后一天的日期字符串
     *
     */
    public static String getNextDay(String dateString) {
        Date date = parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // If parse returned null, setTime throws NullPointerException. Calendar is lenient by
        // default, so one past the year's last day rolls into the first day of the next year.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
        return shortDate(cal.getTime());
    }

    /**
     * 返回日期之前一天的日期字符串
     *
     */
    public static String getpreviousDay(String dateString) {
        Date date = parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 1);
        return shortDate(cal.getTime());
    }

    public static synchronized Date parse(String dateString) {
        Date date = null;
        try {
            // Parsing stops after the day field, so trailing text such as a time is ignored; an
            // unreadable string yields null.
            date = formater.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串(毫秒数)转yyyy-mm-dd格式
     *
     * @param dateString
     * @return
     */
    public static String stringParseYYMMDDD(String dateString) {
        // Blank input becomes epoch 0. For example, 86400000 gives the day after the epoch in the
        // default time zone, and non-digits throw NumberFormatException.
        dateString = StringUtil.isBlank(dateString) ? "0" : dateString;
        return shortDate(new Date(Long.parseLong(dateString)));
    }

    /**
     * 判断date1当天结束时是否不早于date2
     *
     * @return
     */
    public static boolean compareTo(Date date1, Date date2) {
        // The clone leaves the caller's date1 unchanged. The copy moves to 23:59:59 local time
        // with its milliseconds kept, so a date1 at 08:00 and a date2 at 22:00 on the same day
        // give true.
        Date date = (Date) date1.clone();
        date.setHours(23);
        date.setMinutes(59);
        date.setSeconds(59);
        return date.getTime() >= date2.getTime();
    }
}
