/*
 * Broadcast receiver that logs a warning on each network status change it receives and takes no
 * further action.
 */
package com.m104.presentation.feature.video_call.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class NetworkStatusChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.w("[VideoCall module] network status change!");
    }
}
