package com.dalrodor.foodswitch.util;

/**
 * Debug logging in one place; hands every message on to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
