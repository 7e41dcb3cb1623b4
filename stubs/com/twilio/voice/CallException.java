/*
 * Stand-in for Twilio Voice 2.x's CallException (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). A Voice failure with its error code.
 */
package com.twilio.voice;

public class CallException extends Exception {

    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
