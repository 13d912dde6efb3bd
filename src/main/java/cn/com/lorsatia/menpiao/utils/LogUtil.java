/*
 * Error-level logging where a null message is logged as the text "null".
 */
package cn.com.lorsatia.menpiao.utils;

import android.util.Log;

public class LogUtil {

    /**
     * msg可为null（如异常没有信息时）
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
