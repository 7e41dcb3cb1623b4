/*
 * When an incoming call is reported, logs it and posts to MainApp.mainHandler, so the phone-state
 * action tag fires through ListenerRegistry on the main thread. A call that ends is only logged.
 */
package com.m104.medicroom.helpers;

import android.content.Context;

import com.m104.MainApp;

import unnamed.ListenerRegistry;
import unnamed.LogUtils;

public class CallReceiver extends PhonecallReceiver {

    @Override
    protected void onIncomingCallReceived(Context ctx) {
    	LogUtils.debug("onIncomingCallReceived");
    	
    	MainApp.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ListenerRegistry.getInstance().notifyActionTriggered("TAG_MEDICROOM_PHONE_STATE_LISTEN_CALLBACK");
			}
		});
    }
    
    @Override
    protected void onIncomingCallEnded(Context ctx) {
    	LogUtils.debug("onIncomingCallEnded");
    }
}
