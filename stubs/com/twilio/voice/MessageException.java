/*
 * Stand-in for Twilio Voice 2.x's MessageException (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). A Voice failure with its error code.
 */
package com.twilio.voice;

public class MessageException extends Exception {

    private final int errorCode;

    public MessageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
