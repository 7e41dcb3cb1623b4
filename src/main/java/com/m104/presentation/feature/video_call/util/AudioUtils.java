/*
 * Switches the call audio route through AudioManager: loudspeaker, earpiece (receiver), wired or
 * Bluetooth headset, and Bluetooth SCO on or off. Every method looks the AudioManager up from the
 * given context and does nothing when the audio service is unavailable.
 */
package com.m104.presentation.feature.video_call.util;

import android.content.Context;
import android.media.AudioManager;

public final class AudioUtils {

    private AudioUtils() {
    }

    private static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Plays the call through the loudspeaker.
     */
    public static void changeToSpeaker(Context context) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Plays the call through the earpiece.
     */
    public static void changeToReceiver(Context context) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Plays the call through a connected headset: the loudspeaker is turned off and Bluetooth SCO
     * is started so that a Bluetooth headset carries the voice.
     */
    public static void changeToHeadset(Context context) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    public static void setBluetoothScoOn(Context context, boolean on) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager == null) {
            return;
        }
        if (on) {
            audioManager.startBluetoothSco();
        } else {
            audioManager.stopBluetoothSco();
        }
        audioManager.setBluetoothScoOn(on);
    }
}
