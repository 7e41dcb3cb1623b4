/*
 * Reports whether the device has a connected network. It checks Wi-Fi, then mobile, then whatever
 * network is active, and returns true at the first connected one.
 */
package com.m104.presentation.feature.medicroom.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkCheckUtil {

    public static boolean checkNetWork(Context context) {

        // A null context throws here, before any network is checked.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiNetInfo != null && wifiNetInfo.isConnected()) {

            return true;

        } else {

            final NetworkInfo telephonyNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (telephonyNetInfo != null && telephonyNetInfo.isConnected()) {
                return true;
            }
        }
        // Catches an active connection of any other type. No active network gives false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();

    }
}
