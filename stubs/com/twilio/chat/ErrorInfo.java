/*
 * Stand-in for Twilio Programmable Chat's ErrorInfo (com.twilio:chat-android 2.x/3.x API, not served). Why a chat call failed.
 */
package com.twilio.chat;

public class ErrorInfo {

    private final int status;
    private final int code;
    private final String message;

    public ErrorInfo(int status, int code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{status=" + status + ", code=" + code + ", message='" + message + "'}";
    }
}
