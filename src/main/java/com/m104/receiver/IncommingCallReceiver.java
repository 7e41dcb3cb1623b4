/*
 * Reads the telephony state extra from each received broadcast and logs whether it is ringing,
 * off-hook or idle. Only the off-hook case does more: it calls phoneFinish on the application
 * singleton's ba field when that field is not null. Any exception is caught and printed, so the
 * receiver never throws back to the system.
 */
package com.m104.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.m104.MainApp;

import unnamed.LogUtils;

public class IncommingCallReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

                // A broadcast without the state extra gives a null state, and this equals call
                // then throws a NullPointerException that the catch below absorbs.
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                	LogUtils.debug("IncommingCallReceiver", "STATE_RINGING");
                	
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                	LogUtils.debug("IncommingCallReceiver", "STATE_OFFHOOK");
                	// The null check is needed because ba is read from the singleton and may not
                	// be set when a call goes off-hook.
                	if(MainApp.getInstance().ba != null)
                	MainApp.getInstance().ba.phoneFinish();
                	
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                	LogUtils.debug("IncommingCallReceiver", "STATE_IDLE");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
