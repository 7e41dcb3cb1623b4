/*
 * For every broadcast it receives, fires a refresh for the network-status tag through
 * ListenerRegistry; the intent is not read.
 */
package com.m104.medicroom.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ListenerRegistry;

/**
 * 網路狀態變動時會收到的廣播訊息, 可在這裡攔截通知
 *
 */
public class NetworkStatusChangeReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
	}
}
