/*
 * Handles play and stop requests for the ringer's Ringtone on the handler's looper thread, sharing
 * the ringtone and start time with Ringer under its instance lock.
 */
package unnamed;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class RingtoneHandler extends Handler {

    Ringer ringer;

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // 3: 停止鈴聲
            case 3:
                Ringtone ringtone = (Ringtone) msg.obj;
                if (ringtone != null) {
                    // 在 handler thread 上停止鈴聲
                    ringtone.stop();
                }
                // 結束 handler thread 的 looper
                getLooper().quit();
                break;
            // 1: 播放鈴聲
            case 1:
                // Fetches the Ringtone lazily and stores it only if no stop message is queued,
                // checking again under the lock that stopRinging holds.
                if (ringer.ringtone == null && !hasMessages(3)) {
                    Ringtone r = null;
                    r = RingtoneManager.getRingtone(ringer.context, ringer.ringtoneUri);
                    synchronized (ringer) {
                        if (!hasMessages(3)) {
                            ringer.ringtone = r;
                        }
                    }
                }
                Ringtone r = ringer.ringtone;
                // Skips playing when a stop is pending or the tone is already playing;
                // ringStartTime records only the first play.
                if (r != null && !hasMessages(3) && !r.isPlaying()) {
                    r.play();
                    synchronized (ringer) {
                        if (ringer.ringStartTime < 0) {
                            ringer.ringStartTime = SystemClock.elapsedRealtime();
                        }
                    }
                }
                break;
        }
    }
}
