/*
 * Stand-in for Twilio Voice 2.x's MessageListener (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). Receives the call invite read from a push message, or why it could not be read.
 */
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onError(MessageException messageException);
}
