/*
 * Plays the consultation call's sounds (the ringback while waiting for the advisor, the hang-up
 * tone) and keeps the speaker and microphone state. One instance serves the process:
 * initialSoundPoolManager loads the sounds once, checkInitial tells whether that happened, and
 * release frees them so the next call loads them again.
 */
package com.m104.presentation.feature.medicroom.voices;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * All instance methods are synchronized on the single shared instance, so ringing, speaker and
 * release calls from different threads do not interleave. A sound id of 0 means "not loaded", and
 * the play methods return silently in that case.
 */
public class SoundPoolManager {

    /**
     * The raw sound resources to load.
     */
    public static class SoundConf {
        /**
         * Raw resource ids. A setter that is never called leaves its id at 0, and
         * initialSoundPoolManager then skips loading that sound.
         */
        private final Context context;
        private final int incomingRing;
        private final int outgoingRing;
        private final int disconnectingRing;

        private SoundConf(Builder builder) {
            this.context = builder.context;
            this.incomingRing = builder.incomingRing;
            this.outgoingRing = builder.outgoingRing;
            this.disconnectingRing = builder.disconnectingRing;
        }

        public static class Builder {
            private final Context context;
            private int incomingRing;
            private int outgoingRing;
            private int disconnectingRing;

            public Builder(Context context) {
                // Keeps the application context, so a SoundConf can outlive the activity that
                // built it without holding that activity.
                this.context = context.getApplicationContext();
            }

            public Builder setIncomingRing(int incomingRing) {
                this.incomingRing = incomingRing;
                return this;
            }

            public Builder setOutgoingRing(int outgoingRing) {
                this.outgoingRing = outgoingRing;
                return this;
            }

            public Builder setDisconnectingRing(int disconnectingRing) {
                this.disconnectingRing = disconnectingRing;
                return this;
            }

            public SoundConf build() {
                return new SoundConf(this);
            }
        }
    }

    /**
     * Created eagerly when the class loads, so newInstance never returns null and every caller
     * shares this one pool and its state.
     */
    private static final SoundPoolManager INSTANCE = new SoundPoolManager();

    /**
     * Null before initialSoundPoolManager and after release. checkInitial reports exactly this.
     */
    private SoundPool soundPool;
    private AudioManager audioManager;
    private int incomingSoundId;
    private int outgoingSoundId;
    private int disconnectSoundId;
    /**
     * Stream id returned by the last ringback play. 0 means nothing is looping.
     */
    private int ringingStreamId;
    /**
     * Records only the last speakerOn or speakerOff call. It is not read back from the
     * AudioManager.
     */
    private boolean speakerMute;

    private SoundPoolManager() {
    }

    public static SoundPoolManager newInstance() {
        return INSTANCE;
    }

    public synchronized boolean checkInitial() {
        return soundPool != null;
    }

    public synchronized void initialSoundPoolManager(SoundConf conf) {
        // Repeated initialisation is ignored until release clears soundPool. A different conf
        // passed while the pool exists has no effect.
        if (soundPool != null) {
            return;
        }
        // Uses the stored application context, so the same AudioManager is kept after release.
        audioManager = (AudioManager) conf.context.getSystemService(Context.AUDIO_SERVICE);
        // At most two streams play at once, for example the looping ringback plus the one-shot
        // disconnect tone.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // Each nonzero resource is loaded at priority 1 and its returned sound id is kept.
        // SoundPool loads asynchronously, so a play issued immediately after initialisation may
        // produce no sound.
        incomingSoundId = conf.incomingRing != 0 ? soundPool.load(conf.context, conf.incomingRing, 1) : 0;
        outgoingSoundId = conf.outgoingRing != 0 ? soundPool.load(conf.context, conf.outgoingRing, 1) : 0;
        disconnectSoundId = conf.disconnectingRing != 0 ? soundPool.load(conf.context, conf.disconnectingRing, 1) : 0;
    }

    /**
     * Loops the ringback heard while waiting for the other side to join.
     */
    public synchronized void playRinging() {
        // Without a pool or a loaded ringback there is nothing to play, and ringingStreamId stays
        // unchanged.
        if (soundPool == null || outgoingSoundId == 0) {
            return;
        }
        // Stops any earlier loop first, so repeated calls never leave two ringbacks running with
        // the first stream id lost.
        stopRinging();
        // Plays at full volume on both channels, priority 1, normal rate. A loop value of -1
        // repeats until stopped. The stream id is kept for stopRinging; a failed play returns 0,
        // which stopRinging treats as nothing playing.
        ringingStreamId = soundPool.play(outgoingSoundId, 1f, 1f, 1, -1, 1f);
    }

    public synchronized void stopRinging() {
        if (soundPool != null && ringingStreamId != 0) {
            soundPool.stop(ringingStreamId);
        }
        // Reset even when the pool is already gone, so a stale id is never stopped on a newly
        // built pool.
        ringingStreamId = 0;
    }

    public synchronized void playDisconnect() {
        if (soundPool != null && disconnectSoundId != 0) {
            // Loop 0 plays the tone once. Its stream id is not stored, so the tone cannot be cut
            // short.
            soundPool.play(disconnectSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public synchronized boolean isSpeakerMute() {
        return speakerMute;
    }

    public synchronized void speakerOn() {
        // The flag changes even before initialisation, when audioManager is still null, so
        // isSpeakerMute can differ from the actual speaker routing.
        speakerMute = false;
        if (audioManager != null) {
            // speakerOn and speakerOff both set the communication mode before toggling the
            // speakerphone.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    public synchronized void speakerOff() {
        speakerMute = true;
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Unmutes only. No matching mute method exists on this class.
     */
    public synchronized void micOn() {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
    }

    public synchronized void release() {
        // Ringing is stopped before the pool is released, while its stream id still refers to a
        // live stream.
        stopRinging();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (audioManager != null) {
            // Routes audio back off the speaker and restores the normal mode. audioManager itself
            // is kept, so the speaker and mic methods still act after release.
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Zeroed ids make every play method a no-op until the next initialSoundPoolManager call,
        // and checkInitial now returns false.
        incomingSoundId = 0;
        outgoingSoundId = 0;
        disconnectSoundId = 0;
    }
}
