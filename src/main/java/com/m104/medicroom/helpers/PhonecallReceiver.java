/*
 * Keeps the last phone state in static fields across broadcasts and reports a call only when it
 * first rings and when the phone is idle again after that ring, whether the call was answered or
 * missed.
 */
package com.m104.medicroom.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Turns the phone-state broadcasts into incoming-call events: onIncomingCallReceived when the
 * phone starts ringing, onIncomingCallEnded when it goes idle again after an incoming call.
 */
public abstract class PhonecallReceiver extends BroadcastReceiver {

    /**
     * Static so the state outlives each receiver instance; starting at idle means a first IDLE
     * broadcast is dropped as a repeat.
     */
    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static boolean incoming;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state == null || state.equals(lastState)) {
            return;
        }
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            incoming = true;
            onIncomingCallReceived(context);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // An outgoing call goes from idle to offhook to idle without ringing, so nothing is
            // reported for it.
            if (incoming) {
                onIncomingCallEnded(context);
            }
            incoming = false;
        }
        lastState = state;
    }

    protected abstract void onIncomingCallReceived(Context ctx);

    protected abstract void onIncomingCallEnded(Context ctx);
}
