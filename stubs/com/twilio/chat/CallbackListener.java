/*
 * Stand-in for Twilio Programmable Chat's CallbackListener (com.twilio:chat-android 2.x/3.x API, not served). Receives the result of a chat call.
 */
package com.twilio.chat;

public abstract class CallbackListener<T> {

    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {
    }
}
