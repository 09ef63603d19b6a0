package com.dalrodor.foodswitch.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one private preferences file. with(Context) must run once before the getters
 * and save; callers pass the application context.
 */
public class PrefsWrapper {

    private static final String PREFS_FILE = "com.dalrodor.foodswitch.prefs";
    private static final String KEY_LABEL_TYPE = "labelType";
    private static SharedPreferences prefs;

    public static void with(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void save(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /**
     * 0 when nothing is stored under "labelType".
     */
    public static int getLabelType() {
        return prefs.getInt(KEY_LABEL_TYPE, 0);
    }
}
