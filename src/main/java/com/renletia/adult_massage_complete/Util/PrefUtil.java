package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.content.SharedPreferences;

// 保存简单的设置值 (字符串)
public class PrefUtil {

    // One preferences file for the whole app
    private static final String PREF_NAME = "adult_massage_complete";

    /**
     * The stored string, or "" when the key was never saved.
     */
    public static String getValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void saveValue(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).commit();
    }
}
