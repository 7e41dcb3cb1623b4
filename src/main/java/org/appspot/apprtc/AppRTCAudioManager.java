/*
 * Saves the phone's audio mode, speakerphone and mute state in init(), then takes transient
 * voice-call audio focus, switches to communication mode, unmutes the microphone and picks the
 * wired headset or the default device. close() writes the saved values back and gives up focus.
 * The initialized flag makes a repeated init() or close() do nothing, so close() restores only
 * after an init(). setAudioDevice only flips the speakerphone switch, and it runs the listener
 * when the chosen device differs from the previous one.
 */
package org.appspot.apprtc;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

/**
 * Routes a call's audio: puts the phone in communication mode while the call lasts, sends the
 * sound to the speaker or the earpiece, mutes the microphone, and gives the settings back on
 * close(). The Runnable given to create() runs whenever the chosen device changes.
 */
public class AppRTCAudioManager {
    private static final String TAG = "AppRTCAudioManager";

    /** The audio devices a call can use. */
    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
    }

    private final Runnable onStateChangeListener;
    private final AudioManager audioManager;
    /**
     * Keeps a second init() from overwriting the saved state with values that init() already
     * changed.
     */
    private boolean initialized = false;
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn = false;
    private boolean savedIsMicrophoneMute = false;
    private AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
    private AudioDevice selectedAudioDevice;

    public static AppRTCAudioManager create(Context context, Runnable deviceStateChangeListener) {
        return new AppRTCAudioManager(context, deviceStateChangeListener);
    }

    private AppRTCAudioManager(Context context, Runnable deviceStateChangeListener) {
        onStateChangeListener = deviceStateChangeListener;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void init() {
        if (initialized) {
            return;
        }
        // These are read before any change, so close() can put back exactly what the phone had
        // before the call.
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        setMicrophoneMute(false);
        initialized = true;
        // This runs after initialized is set. The first call always runs the listener, because
        // selectedAudioDevice starts as null and so differs from any device.
        setAudioDevice(audioManager.isWiredHeadsetOn() ? AudioDevice.WIRED_HEADSET : defaultAudioDevice);
    }

    public void close() {
        if (!initialized) {
            return;
        }
        setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
        initialized = false;
    }

    /** The device init() chooses when no headset is plugged in. */
    public void setDefaultAudioDevice(AudioDevice defaultDevice) {
        defaultAudioDevice = defaultDevice;
    }

    public void setAudioDevice(AudioDevice device) {
        Log.d(TAG, "setAudioDevice(" + device + ")");
        // EARPIECE and WIRED_HEADSET both only turn the speakerphone off; nothing here chooses
        // between the two.
        switch (device) {
            case SPEAKER_PHONE:
                setSpeakerphoneOn(true);
                break;
            case EARPIECE:
            case WIRED_HEADSET:
                setSpeakerphoneOn(false);
                break;
        }
        if (selectedAudioDevice != device) {
            selectedAudioDevice = device;
            if (onStateChangeListener != null) {
                onStateChangeListener.run();
            }
        }
    }

    public void setMicrophoneMute(boolean on) {
        // The system is called only when the state would change; the same check guards the
        // speakerphone in setSpeakerphoneOn.
        if (audioManager.isMicrophoneMute() != on) {
            audioManager.setMicrophoneMute(on);
        }
    }

    private void setSpeakerphoneOn(boolean on) {
        if (audioManager.isSpeakerphoneOn() != on) {
            audioManager.setSpeakerphoneOn(on);
        }
    }
}
