/*
 * Stand-in for Twilio Programmable Chat's StatusListener (com.twilio:chat-android 2.x/3.x API, not served). Told whether a chat call succeeded.
 */
package com.twilio.chat;

public abstract class StatusListener {

    public abstract void onSuccess();

    public void onError(ErrorInfo errorInfo) {
    }
}
