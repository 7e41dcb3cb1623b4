/*
 * Takes and gives back the audio focus for a consultation call and switches the speakerphone and
 * the microphone.
 */
package com.m104.presentation.feature.medicroom.voices;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Each method first checks the AudioManager. On a device where the system service lookup yields
 * null, every call returns without effect and isMicOn reports false.
 */
public class AudioFocusHelper {

    private final AudioManager audioManager;
    /**
     * Holds the request that was passed to requestAudioFocus, so releasing focus abandons that
     * same request. Null means this helper has no request outstanding.
     */
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper(Context context) {
        // Uses the application context, so the helper does not hold on to the activity that
        // created it.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * true takes the focus for voice communication, false gives it back and restores the normal
     * audio mode.
     */
    public void setAudioFocus(boolean focus) {
        if (audioManager == null) {
            return;
        }
        if (focus) {
            // Puts the device into the communication audio mode before focus is requested for
            // voice use.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Builds a transient focus request tagged as voice-communication speech. It accepts
            // delayed gain and ignores focus-change callbacks. Each call with true builds a new
            // request and overwrites the stored one.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChange -> { })
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // The mode is reset to normal even when no focus request was stored.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // Lets false be passed without an earlier true. Clearing the field afterwards makes a
            // second false call skip abandonAudioFocusRequest.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                focusRequest = null;
            }
        }
    }

    /**
     * Turns only the speakerphone off. The audio mode and focus are left as they are.
     */
    public void disableSpeakerPhone() {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public void enableMic() {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
    }

    /**
     * Mutes the device microphone through the AudioManager, so isMicOn then returns false.
     */
    public void disableMic() {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public boolean isMicOn() {
        // Returns false both when the microphone is muted and when no AudioManager could be
        // obtained.
        return audioManager != null && !audioManager.isMicrophoneMute();
    }
}
