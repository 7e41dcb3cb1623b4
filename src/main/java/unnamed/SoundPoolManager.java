/*
 * Plays a looping sound and a one-shot sound through a single-stream SoundPool held by a lazily
 * created singleton. A PoolConfig, built with its Builder, supplies the context, the two sound
 * resources and an optional callback and load listener. init runs setup once, which reads the
 * music stream volume and starts loading both sounds. Loading completes through
 * LoadCompleteDispatcher, which marks the shared PlayState ready; startLoop, stop and playOnce do
 * nothing until then. release unloads both sounds and drops the config, after which init can set
 * everything up again.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class SoundPoolManager {

    public static class PoolConfig {

        /**
         * The builder has no setters for the callback or the load listener, so build copies both
         * as null. Set them on the built PoolConfig before init if they are needed.
         */
        public static class Builder {
            private int loopResId;
            private int onceResId;
            private int playOnceResId;
            private SoundPoolCallback callback;
            private OnLoadCompleteListener loadListener;
            /**
             * Held weakly so a pending builder doesn't keep the context alive. build reads it once
             * when it creates the config.
             */
            private Reference<Context> contextRef;

            public Builder(Context context) {
                contextRef = new WeakReference<>(context);
            }

            public Builder setLoopResId(int loopResId) {
                this.loopResId = loopResId;
                return this;
            }

            public Builder setOnceResId(int onceResId) {
                this.onceResId = onceResId;
                return this;
            }

            public Builder setPlayOnceResId(int playOnceResId) {
                this.playOnceResId = playOnceResId;
                return this;
            }

            public PoolConfig build() {
                PoolConfig poolConfig = new PoolConfig(contextRef.get());
                poolConfig.setLoopResId(loopResId);
                poolConfig.setOnceResId(onceResId);
                poolConfig.setPlayOnceResId(playOnceResId);
                poolConfig.setCallback(callback);
                poolConfig.setLoadListener(loadListener);
                return poolConfig;
            }

        }

        private int loopResId;
        private int onceResId;
        private int playOnceResId;
        private SoundPoolCallback callback;
        private OnLoadCompleteListener loadListener;
        private Reference<Context> contextRef;

        private PoolConfig(Context context) {
            contextRef = new WeakReference<>(context);
        }

        public void setLoopResId(int loopResId) {
            this.loopResId = loopResId;
        }

        public void setOnceResId(int onceResId) {
            this.onceResId = onceResId;
        }

        public void setPlayOnceResId(int playOnceResId) {
            this.playOnceResId = playOnceResId;
        }

        public void setCallback(SoundPoolCallback callback) {
            this.callback = callback;
        }

        public int getLoopResId() {
            return loopResId;
        }

        public int getPlayOnceResId() {
            return playOnceResId;
        }

        public SoundPoolCallback getCallback() {
            return callback;
        }

        public Context getContext() {
            return contextRef.get();
        }

        public void setLoadListener(OnLoadCompleteListener loadListener) {
            this.loadListener = loadListener;
        }

        public OnLoadCompleteListener getLoadListener() {
            return loadListener;
        }

        public void release() {
            callback = null;
            loadListener = null;
            contextRef.clear();
            contextRef = null;
        }
    }

    private float currentVolume;
    private float maxVolume;
    private float volume;
    private int loopSoundId;
    private int playingStreamId;
    private int onceSoundId;
    private PlayState playState;
    private PoolConfig config;
    private SoundPool soundPool;
    private static volatile SoundPoolManager instance;

    private SoundPoolManager() {

    }

    /**
     * Ignored while a config is present, so a second init only takes effect after release has
     * cleared it.
     */
    public void init(PoolConfig config) {
        if (instance == null) {
            throw new IllegalStateException("You must initial SoundPoolManager first.");
        }
        if (!isReady()) {
            setup(config);
        }
    }

    private void setup(PoolConfig config) {
        this.config = config;
        Context context = config.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // One ratio of the current music volume, used for both channels in every play call; with
        // current 6 and max 15 it is 0.4. It is not refreshed if the system volume changes later.
        volume = currentVolume / maxVolume;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a single stream, starting one sound while another is active can cut the earlier
            // one off.
            soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // A fresh PlayState per setup starts with ready and playing both false, so play requests
        // wait for the new loads.
        playState = new PlayState();
        LoadCompleteDispatcher loadCompleteDispatcher = new LoadCompleteDispatcher(playState, config.getLoadListener());
        soundPool.setOnLoadCompleteListener(loadCompleteDispatcher);
        // The returned sample ids are what play and unload take later.
        loopSoundId = soundPool.load(context, this.config.getLoopResId(), 1);
        onceSoundId = soundPool.load(context, this.config.getPlayOnceResId(), 1);
    }

    /**
     * Double-checked locking on the volatile field creates the single instance at most once, even
     * when called from several threads.
     */
    public static SoundPoolManager getInstance() {
        if (instance == null) {
            synchronized (SoundPoolManager.class) {
                if (instance == null) {
                    instance = new SoundPoolManager();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return config != null;
    }

    public void startLoop() {
        if (isReady() && playState != null && playState.isReady()) {
            if (!playState.isPlaying()) {
                // Loop count -1 repeats until stopped, and rate 1 plays at normal speed. The
                // stream id is kept so stop can end this stream.
                playingStreamId = soundPool.play(loopSoundId, volume, volume, 1, -1, 1);
                playState.setPlaying(true);
            }
        }
    }

    public void stop() {
        if (isReady() && playState != null && playState.isReady()) {
            if (playState.isPlaying()) {
                // When a callback is configured, it takes over stopping and the manager does not
                // stop the stream itself.
                SoundPoolCallback callback = config.getCallback();
                if (callback != null) {
                    callback.onStop(soundPool);
                } else {
                    soundPool.stop(playingStreamId);
                }
                playState.setPlaying(false);
            }
        }
    }

    public void playOnce() {
        if (isReady() && playState != null && playState.isReady()) {
            if (!playState.isPlaying()) {
                SoundPoolCallback callback = config.getCallback();
                if (callback != null) {
                    callback.onPlayOnce(soundPool);
                } else {
                    // Loop count 0 plays the sample once.
                    soundPool.play(onceSoundId, volume, volume, 1, 0, 1);
                }
                playState.setPlaying(false);
            }
        }
    }

    public void release() {
        if (isReady() && soundPool != null) {
            // Samples are unloaded before the pool is released, and the config is cleared last so
            // that isReady turns false.
            soundPool.unload(loopSoundId);
            soundPool.unload(onceSoundId);
            soundPool.release();
            soundPool = null;
            config.release();
            config = null;
        }
    }

    public static class LoadCompleteDispatcher implements OnLoadCompleteListener {

        private OnLoadCompleteListener listener;
        private PlayState playState;

        public LoadCompleteDispatcher(PlayState playState, OnLoadCompleteListener listener) {
            this.listener = listener;
            this.playState = playState;
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            if (listener != null) {
                listener.onLoadComplete(soundPool, sampleId, status);
            }
            // Readiness turns on after the first completion of either load, whatever its status,
            // and the outer listener is told first.
            playState.setReady(true);
        }
    }

    public interface SoundPoolCallback {
        void onStop(SoundPool soundPool);

        void onPlayOnce(SoundPool soundPool);
    }

    static class PlayState {

        private boolean ready = false;

        private boolean playing = false;

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
