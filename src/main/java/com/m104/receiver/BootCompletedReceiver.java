/*
 * Broadcast receiver whose constructor and onReceive both have empty bodies, so any delivered
 * broadcast does nothing.
 */
package com.m104.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {
	
	public BootCompletedReceiver() {
	}
	@Override
	public void onReceive(Context contexts, Intent intent) {
	}
	
}
