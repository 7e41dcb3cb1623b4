/*
 * Stand-in for Twilio Voice 2.x's UnregistrationListener (com.twilio:voice-android 2.x API; the served 3.x+ releases
 * lack it). Told how unregistering from incoming calls ended.
 */
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
