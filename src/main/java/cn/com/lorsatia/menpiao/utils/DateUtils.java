/*
 * Formats epoch milliseconds with a new SimpleDateFormat on each call, in the device's default
 * time zone.
 */
package cn.com.lorsatia.menpiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 毫秒时间转"yyyy-MM-dd HH:mm"
     */
    public static String times(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
