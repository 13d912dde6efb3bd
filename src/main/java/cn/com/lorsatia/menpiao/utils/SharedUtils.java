/*
 * Reads and writes strings in the private preferences file "share"; other screens read the account
 * id from its "comID" key.
 */
package cn.com.lorsatia.menpiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值保存（SharedPreferences "share"）
 */
public class SharedUtils {

    private static final String NAME = "share";

    public void saveShared(String key, String value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // commit writes before returning, so a getShared that follows sees the value.
        sp.edit().putString(key, value).commit();
    }

    /**
     * 取值，没有时返回""
     */
    public String getShared(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
