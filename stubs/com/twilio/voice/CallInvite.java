/*
 * Stand-in for Twilio Voice 2.x's CallInvite (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). An incoming call read from a push message: who calls whom, and whether it was accepted, rejected or cancelled.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

public class CallInvite implements Parcelable {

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

    /**
     * Parcelable, as in Voice 2.x, so an invite can travel in an Intent extra or a saved Bundle.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(callSid);
        dest.writeString(state == null ? null : state.name());
    }

    public static final Parcelable.Creator<CallInvite> CREATOR = new Parcelable.Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String from = in.readString();
            String to = in.readString();
            String callSid = in.readString();
            String state = in.readString();
            return new CallInvite(from, to, callSid, state == null ? null : State.valueOf(state));
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
