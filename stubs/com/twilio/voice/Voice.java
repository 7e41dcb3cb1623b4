/*
 * Stand-in for Twilio Voice 2.x's Voice (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). There is no Twilio service here: registering reports an error, an outgoing call fails to connect (reported on the main thread after call returns). handleMessage reads Twilio's call and cancel push messages into a CallInvite.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class Voice {

    public enum RegistrationChannel {
        GCM,
        FCM
    }

    private static final int ERROR_NOT_AVAILABLE = 31000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Voice() {
    }

    public static void register(Context context, String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        MAIN.post(() -> listener.onError(new RegistrationException(ERROR_NOT_AVAILABLE, "Twilio Voice is not available"),
                accessToken, fcmToken));
    }

    public static void unregister(Context context, String accessToken, RegistrationChannel channel, String fcmToken,
                                  UnregistrationListener listener) {
        MAIN.post(() -> listener.onError(new RegistrationException(ERROR_NOT_AVAILABLE, "Twilio Voice is not available"),
                accessToken, fcmToken));
    }

    public static Call call(Context context, String accessToken, Map<String, String> params, Call.Listener listener) {
        Call call = new Call(null, CallState.CONNECTING, listener);
        MAIN.post(() -> failToConnect(call, listener));
        return call;
    }

    static void failToConnect(Call call, Call.Listener listener) {
        call.setState(CallState.DISCONNECTED);
        if (listener != null) {
            listener.onConnectFailure(call, new CallException(ERROR_NOT_AVAILABLE, "Twilio Voice is not available"));
        }
    }

    /**
     * Reads a Twilio Voice push ("twi_message_type" twilio.voice.call or twilio.voice.cancel) into a
     * CallInvite for the listener; returns false for any other message.
     */
    public static boolean handleMessage(Context context, Bundle data, MessageListener listener) {
        if (data == null) {
            return false;
        }
        String type = data.getString("twi_message_type");
        CallInvite.State state;
        if ("twilio.voice.call".equals(type)) {
            state = CallInvite.State.PENDING;
        } else if ("twilio.voice.cancel".equals(type)) {
            state = CallInvite.State.CANCELED;
        } else {
            return false;
        }
        String callSid = data.getString("twi_call_sid");
        if (callSid == null) {
            listener.onError(new MessageException(ERROR_NOT_AVAILABLE, "Call invite without twi_call_sid"));
            return true;
        }
        listener.onCallInvite(new CallInvite(data.getString("twi_from"), data.getString("twi_to"), callSid, state));
        return true;
    }
}
