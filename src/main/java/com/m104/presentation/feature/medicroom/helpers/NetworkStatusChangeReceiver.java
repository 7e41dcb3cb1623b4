/*
 * Forwards every broadcast it receives to the shared MedicRoomCallbackManager as a network-status
 * check under a fixed tag. The intent's contents are ignored.
 */
package com.m104.presentation.feature.medicroom.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MedicRoomCallbackManager mgr = MedicRoomCallbackManager.newInstance();
        mgr.handleCheckNetworkStatusCallback("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

}
