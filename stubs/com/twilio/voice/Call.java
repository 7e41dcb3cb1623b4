/*
 * Stand-in for Twilio Voice 2.x's Call (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). A voice call. Without a Twilio service a call never connects: its listener is told of the connect failure.
 */
package com.twilio.voice;

public class Call {

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onConnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }

    private volatile CallState state;
    private final String sid;
    private final Listener listener;

    Call(String sid, CallState state, Listener listener) {
        this.sid = sid;
        this.state = state;
        this.listener = listener;
    }

    public CallState getState() {
        return state;
    }

    void setState(CallState state) {
        this.state = state;
    }

    public String getSid() {
        return sid;
    }

    public void disconnect() {
        if (state != CallState.DISCONNECTED) {
            state = CallState.DISCONNECTED;
            if (listener != null) {
                listener.onDisconnected(this, null);
            }
        }
    }
}
