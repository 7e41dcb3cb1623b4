package org.appspot.apprtc.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs the signaling client's work, one task after another, on a thread of its own with a looper.
 * requestStart() starts the thread; requestStop() lets it finish the tasks already queued and end.
 */
public class LooperExecutor implements Executor {
    private static final String TAG = "LooperExecutor";

    private HandlerThread thread;
    private Handler handler;

    public synchronized void requestStart() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("LooperExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void requestStop() {
        if (thread == null) {
            return;
        }
        thread.quitSafely();
        thread = null;
        handler = null;
    }

    /** True when called on this executor's thread. */
    public synchronized boolean checkOnLooperThread() {
        return thread != null && Thread.currentThread() == thread;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        if (handler == null) {
            Log.w(TAG, "Running looper executor without calling requestStart()");
            return;
        }
        if (Thread.currentThread() == thread) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
