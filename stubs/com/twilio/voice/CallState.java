/*
 * Stand-in for Twilio Voice 2.x's CallState (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). The state of a call.
 */
package com.twilio.voice;

public enum CallState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
