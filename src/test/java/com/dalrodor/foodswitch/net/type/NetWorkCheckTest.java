/*
 * Fills Robolectric's shadow ConnectivityManager with Wi-Fi and mobile NetworkInfo entries, then
 * checks what NetWorkCheck.checkNow reports. The static state getters are read after checkNow, so
 * they show what the latest call stored for each network type.
 */
package com.dalrodor.foodswitch.net.type;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Connectivity from the Wi-Fi and mobile infos of Robolectric's ConnectivityManager, and the
 * states kept from the last check.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    /**
     * Replaces the shadow's entry for that type with a new info that has a null detailed state,
     * subtype 0 and the given state, so the state is the only thing that differs between calls.
     */
    private void network(int type, NetworkInfo.State state) {
        connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void wifiAloneIsConnectedAndStored() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertTrue(NetWorkCheck.checkNow(context));
        assertTrue(NetWorkCheck.stateWifiConnection());
        assertFalse(NetWorkCheck.stateMobileConnection());
    }

    @Test
    public void noConnectionOrNoNetworkInfoIsNotConnected() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertFalse(NetWorkCheck.checkNow(context));

        // Removing the Wi-Fi info must also read as not connected, and the stored Wi-Fi state must
        // drop to false.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(NetWorkCheck.checkNow(context));
        assertFalse(NetWorkCheck.stateWifiConnection());
    }
}
