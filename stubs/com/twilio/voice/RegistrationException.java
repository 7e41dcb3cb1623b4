/*
 * Stand-in for Twilio Voice 2.x's RegistrationException (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). A Voice failure with its error code.
 */
package com.twilio.voice;

public class RegistrationException extends Exception {

    private final int errorCode;

    public RegistrationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
