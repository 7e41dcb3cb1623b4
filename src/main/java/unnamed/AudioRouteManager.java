/*
 * Switches the device audio into and out of communication mode for a call, remembering the mode to
 * restore, and tracks speakerphone and in-call flags. setCommunicationMode supplies one reused
 * focus listener, so the focus request and the later abandon refer to the same instance. After
 * release, mode changes only update the in-call flag.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

class AudioRouteManager {
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;
    private int previousMode;
    /**
     * Reflects the last enable or disable call made through this class, not a reading of the
     * device.
     */
    private boolean speakerOn;
    private boolean inCall;

    public AudioRouteManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.previousMode = AudioManager.MODE_INVALID;
    }

    public boolean isSpeakerOn() {
        return this.speakerOn;
    }

    public void enableSpeaker() {
        this.audioManager.setSpeakerphoneOn(true);
        this.speakerOn = true;
    }

    public void disableSpeaker() {
        this.audioManager.setSpeakerphoneOn(false);
        this.speakerOn = false;
    }

    public void setPreviousMode(int previousMode) {
        this.previousMode = previousMode;
    }

    public int getPreviousMode() {
        return this.previousMode;
    }

    public boolean isInCall() {
        return this.inCall;
    }

    public void setCommunicationMode(boolean isActive) {
        // Created once and kept, because abandonAudioFocus only drops focus held under the same
        // listener that requested it.
        if(this.focusListener == null) {
            this.focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {

                }
            };
        }
        applyCommunicationMode(isActive, this.focusListener);
    }

    public void applyCommunicationMode(boolean isActive, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.inCall = isActive;

        if(this.audioManager != null) {
            if(isActive) {
                // Activation must alternate with deactivation: a second activation in a row would
                // record MODE_IN_COMMUNICATION as the mode to restore.
                this.previousMode = audioManager.getMode();
                if(Build.VERSION.SDK_INT < 27) {
                    audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(this.previousMode);
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }

    public void release() {
        this.focusListener = null;
        this.audioManager = null;
    }
}
