/*
 * Stand-in for Twilio Voice 2.x's RegistrationListener (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). Told how registering for incoming calls ended.
 */
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
