/*
 * Plays the ringtone through a looping MediaPlayer and, in vibrate ringer mode, pulses the
 * vibrator from a background thread. One instance is shared per process. startRinging reads the
 * audio manager's current modes and starts sound and vibration. stopRinging stops both and sends
 * the handler thread a message to stop any Ringtone and quit its looper. The volatile vibrating
 * flag is how stopRinging ends the vibration thread.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

/**
 * Plays the ringtone and vibration.
 * 注意有在可能的地方沒有使用 volatile 可能會有讀寫問題
 */
public class Ringer {

    private static Ringer instance;

    Context context;

    Vibrator vibrator;

    VibrateThread vibrateThread;

    /**
     * Default until setRingtone replaces it.
     */
    Uri ringtoneUri = Settings.System.DEFAULT_RINGTONE_URI;

    Ringtone ringtone;

    /**
     * Reset to -1 by stopRinging.
     */
    private long lastEventTime = -1;

    // 鈴聲開始播放時間
    long ringStartTime = -1;

    // 是否已開啟振動
    volatile boolean vibrating;

    private MediaPlayer mediaPlayer;

    /**
     * Looper 物件
     */
    private LooperRunnable looperTask;

    /**
     * Handler 物件
     */
    private Handler handler;

    private int previousAudioMode;

    private int previousRingerMode;

    private boolean vibrateEnabled = true;
    private boolean speakerphoneOn = true;

    /**
     * The context is used only on the first call; later calls log a wtf warning and return the
     * existing instance, still bound to the first context.
     */
    public static Ringer getInstance(Context context) {
        synchronized (Ringer.class) {
            if (instance == null) {
                instance = new Ringer(context);
            } else {
                Log.wtf("Ringer", "init() called multiple times!  sInstance = " + instance);
            }
            return instance;
        }
    }

    private Ringer(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Starts the ringtone and/or vibrator.
     */
    public void startRinging() {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousAudioMode = audioManager.getMode();
        previousRingerMode = audioManager.getRingerMode();
        // Vibration starts only in vibrate ringer mode, when no thread is already running, and
        // when setRingtone has not selected quiet mode.
        if (previousRingerMode == AudioManager.RINGER_MODE_VIBRATE && vibrateThread == null && vibrateEnabled) {
            vibrating = true;
            vibrateThread = new VibrateThread();
            vibrateThread.start();
        }

        try {
            // A failure in setup or prepare is printed and leaves the ringing silent, but
            // vibration that already started keeps running until stopRinging.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, ringtoneUri);
            // Loud mode plays on the ring stream through the speaker; quiet mode plays on the
            // voice-call stream with the speaker off.
            if (speakerphoneOn) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                audioManager.setSpeakerphoneOn(true);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                audioManager.setSpeakerphoneOn(false);
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the ringtone and/or vibrator.
     */
    public void stopRinging() {
        try {
            if (mediaPlayer != null) {
                // release runs even if stop throws, and the field is set to null so a second
                // stopRinging skips this block.
                try {
                    mediaPlayer.stop();
                } finally {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holds the instance lock, which RingtoneHandler also takes, while clearing shared state.
        synchronized (this) {
            if (handler != null) {
                // Pending play messages are removed first, so the stop message is the next one
                // handled and hasMessages(3) in RingtoneHandler sees the stop as pending.
                handler.removeCallbacksAndMessages(null);
                // The ringtone is stopped on the handler thread; message 3 stops it.
                Message msg = handler.obtainMessage(3);
                msg.obj = ringtone;
                handler.sendMessage(msg);
                looperTask = null;
                handler = null;
                ringtone = null;
                mediaPlayer = null;
                lastEventTime = -1;
                ringStartTime = -1;
            }

            if (vibrateThread != null) {
                // The thread exits only after its current sleep ends, up to two seconds later;
                // vibrator.cancel below ends the pulse at once.
                vibrating = false;
                vibrateThread = null;
            }
            vibrator.cancel();
        }
    }

    /**
     * Quiet mode turns off both the speaker and vibration. The speaker setting is applied to the
     * audio manager at once; the rest takes effect on the next startRinging.
     */
    public void setRingtone(Uri uri, boolean isQuiet) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (isQuiet) {
            ringtoneUri = uri;
            speakerphoneOn = false;
            vibrateEnabled = false;

        } else {
            ringtoneUri = uri;
            speakerphoneOn = true;
            vibrateEnabled = true;
        }
        audioManager.setSpeakerphoneOn(speakerphoneOn);
    }

    class VibrateThread extends Thread {
        public void run() {
            // Each pass starts a one-second vibration and then sleeps two seconds, so pulses begin
            // every two seconds.
            while (vibrating) {
                vibrator.vibrate(1000);
                SystemClock.sleep(2000);
            }
        }
    }

    /**
     * Prepares a Looper on its own thread, publishes it under the lock and wakes waiting threads,
     * then loops until the looper is quit.
     */
    class LooperRunnable implements Runnable {

        private Object lock;

        private Looper looper;

        @Override
        public void run() {
            synchronized (lock) {
                Looper.prepare();
                looper = Looper.myLooper();
                lock.notifyAll();
            }

            Looper.loop();
        }
    }
}
