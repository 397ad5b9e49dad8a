/*
 * Static network helpers built on ConnectivityManager and WifiManager. context must be assigned
 * before any query, and connectivitySubject before isConnectedStateChanged or
 * subscribeToConnectivity is used. isConnectedStateChanged reports whether the active network is
 * connected. When it sees the state differ from the stored NetworkInfo, it also publishes the new
 * answer to connectivitySubject. isOnline layers offlineMode over isConnected, and
 * canUseMobileData combines settings, Wi-Fi state and that publishing check.
 */
package app.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.di4.AppContainer;
import app.logging.Logger;
import app.analytics2.ErrorConsumer;

import java.math.BigInteger;

public final class NetworkUtils {

    public static Context context;
    /** Set at startup from R.bool.offline_mode: the edition works without a network. */
    public static boolean offlineMode;
    /**
     * Last active NetworkInfo seen by isConnectedStateChanged, used to detect a state change
     * between calls.
     */
    public static NetworkInfo lastNetworkInfo;
    /**
     * While true, isConnectedStateChanged returns false at once, without querying or publishing.
     */
    public static boolean lastConnected;
    public static wn.b_2<Boolean> connectivitySubject;

    /**
     * Null or empty input, or a failed hex parse, gives null; the failure is logged. A
     * 17-character string such as aa:bb:cc:dd:ee:ff only loses its colons. Any other length first
     * has its single-digit groups padded, so a:b:c:d:e:f becomes 0a0b0c0d0e0f before parsing in
     * base 16.
     */
    public static BigInteger parseMacAddress(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() != 17) {
                String[] split = str.split(":");
                for (int i = 0; i < split.length; i++) {
                    String part = split[i];
                    if (part.length() == 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("0");
                        sb.append(part);
                        split[i] = sb.toString();
                    }
                }
                str = TextUtils.join("", split);
            }
            try {
                return new BigInteger(str.replace(":", ""), 16);
            } catch (Throwable th) {
                Logger.report(th);
            }
        }
        return null;
    }

    /**
     * Null unless Wi-Fi is the connected active network and the reported SSID is non-empty.
     */
    public static String getWifiSsid() {
        if (!isWifiConnected()) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (wifiManager == null) {
            return null;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null || TextUtils.isEmpty(connectionInfo.getSSID())) {
            return null;
        }
        return connectionInfo.getSSID();
    }

    public static boolean isConnectedStateChanged() {
        boolean connected = false;
        if (!lastConnected) {
            NetworkInfo.State state = NetworkInfo.State.CONNECTED;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo.State state2 = NetworkInfo.State.UNKNOWN;
            if (connectivityManager != null) {
                try {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        // The first call only records the info. Later calls publish when the state
                        // differs from the stored one.
                        boolean stateChanged = lastNetworkInfo != null
                                && lastNetworkInfo.getState() != networkInfo.getState();
                        // Stored before the nested call below, so that call compares against the
                        // fresh info and publishes again only if the state moved in between.
                        lastNetworkInfo = networkInfo;
                        if (stateChanged) {
                            // Publish the new connection state to subscribers
                            connectivitySubject.c(isConnectedStateChanged());
                        }
                        state2 = networkInfo.getState();
                    }
                } catch (SecurityException e) {
                    Logger.report(e);
                }
            }
            // True only for CONNECTED. No manager, no active network or a SecurityException leaves
            // UNKNOWN, which gives false.
            if (state == state2) {
                connected = true;
            }
        }
        return connected;
    }

    /** True while the active network is connected; no manager or a SecurityException gives false. */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        try {
            NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            Logger.report(e);
            return false;
        }
    }

    /**
     * With offlineMode set this is false even on a live connection.
     */
    public static boolean isOnline() {
        return !offlineMode && isConnected();
    }

    public static boolean isWifiConnected() {
        boolean wifi;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean connected = false;
        if (connectivityManager == null) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI. Any Throwable is logged and reported as not
            // connected.
            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 1 || !activeNetworkInfo.isConnected()) {
                wifi = false;
            } else {
                wifi = true;
            }
            connected = wifi;
        } catch (Throwable th) {
            Logger.report(th);
        }
        return connected;
    }

    public static bn.b_2 subscribeToConnectivity(cn.e_2<? super Boolean> consumer) {
        return connectivitySubject.m(an.a_2.a()).o(consumer, ErrorConsumer.INSTANCE, en.a_2.c, en.a_2.d);
    }

    public static boolean canUseMobileData() {
        // Order matters: isConnectedStateChanged, with its publishing side effect, runs only when
        // mobile data is allowed and Wi-Fi is not connected.
        return AppContainer.getInstance().getAppSettings().isMobileDataAllowed() && !isWifiConnected()
                && isConnectedStateChanged();
    }
}
