package com.dalrodor.foodswitch.util;

/**
 * Timestamps in seconds since the epoch, the unit the stored update dates and app_install_time
 * use.
 */
public class Utils {

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getCurrentTimestampString() {
        return String.valueOf(getCurrentTimestamp());
    }
}
