/*
 * Stand-in for Twilio Voice 2.x's CallInvite (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). An incoming call read from a push message: who calls whom, and whether it was accepted, rejected or cancelled.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CallInvite {

    public enum State {
        PENDING,
        ACCEPTED,
        REJECTED,
        CANCELED
    }

    private final String from;
    private final String to;
    private final String callSid;
    private volatile State state;

    CallInvite(String from, String to, String callSid, State state) {
        this.from = from;
        this.to = to;
        this.callSid = callSid;
        this.state = state;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getCallSid() {
        return callSid;
    }

    public State getState() {
        return state;
    }

    /**
     * Answers the call; without a Twilio service it fails to connect, which the listener is told.
     */
    public Call accept(Context context, final Call.Listener listener) {
        state = State.ACCEPTED;
        final Call call = new Call(callSid, CallState.CONNECTING, listener);
        new Handler(Looper.getMainLooper()).post(() -> Voice.failToConnect(call, listener));
        return call;
    }

    public void reject(Context context) {
        state = State.REJECTED;
    }
}
