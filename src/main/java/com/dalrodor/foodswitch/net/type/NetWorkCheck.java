/*
 * Reports whether the device has a connected Wi-Fi or mobile network. It keeps the last network
 * info it read in static fields, so the two state methods can answer later without a Context.
 */
package com.dalrodor.foodswitch.net.type;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NetWorkCheck {
    static NetworkInfo wifiInfo, mobileInfo;
    static ConnectivityManager connectivityManager;

    public static boolean checkNow(Context context) {
        boolean exist = false;
        try {
            // If the service or either network info comes back null, the resulting exception is
            // caught and recorded to Crashlytics, and false is returned.
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiInfo.isConnected() || mobileInfo.isConnected()) {
                exist = true;
            } else {
                exist = false;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
        }

        return exist;
    }

    /**
     * Reads the snapshot taken by the latest checkNow call; before any such call the field is null
     * and the result is false.
     */
    public static boolean stateWifiConnection() {
        if (wifiInfo != null)
            return wifiInfo.isConnected();
        else return false;
    }

    public static boolean stateMobileConnection() {
        if (mobileInfo != null)
            return mobileInfo.isConnected();
        else return false;
    }
}
