/*
 * Plays the ringtone (looping, on the ring stream) and vibrates for an incoming call until
 * stopRing. One instance serves the whole process, so the receiver that starts the ringing and the
 * screens or notification actions that stop it act on the same player.
 */
package com.m104.presentation.feature.video_call.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

import timber.log.Timber;

public final class Ringer {

    private static final long[] VIBRATE_PATTERN = {0, 1000, 1000};

    private static Ringer sInstance;

    private final Context mContext;
    private MediaPlayer mPlayer;
    private Uri mRingtoneUri;
    private boolean mVibrate = true;

    private Ringer(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Ringer init(Context context) {
        if (sInstance == null) {
            sInstance = new Ringer(context);
        }
        return sInstance;
    }

    /**
     * Chooses the sound for the next ringCall and whether it vibrates along.
     */
    public void setCustomRingtoneUri(Uri uri, boolean vibrate) {
        mRingtoneUri = uri;
        mVibrate = vibrate;
    }

    public synchronized void ringCall() {
        stopRing();
        Uri uri = mRingtoneUri != null ? mRingtoneUri : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mPlayer.setDataSource(mContext, uri);
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Timber.e(e, "ringCall");
            releasePlayer();
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
            }
        }
    }

    public synchronized void stopRing() {
        releasePlayer();
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
