/*
 * Shows the welcome layout while a background thread installs the extra dex files through
 * DexInstaller, then saves a digest with DexDigestStore and ends the process. The activity is its
 * own LifecycleCallbacks: StartupTask calls onStarted, runs the install, then calls onFinished,
 * all on the worker thread.
 */
package com.m104.multidex;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.m104.R;

import unnamed.LifecycleCallbacks;
import unnamed.DexDigestStore;
import unnamed.DexInstaller;

public class WelcomeActivity extends AppCompatActivity implements LifecycleCallbacks {

    /**
     * Runnable started on a plain Thread from onCreate; the constructor throws
     * IllegalArgumentException when either argument is null.
     */
    static class StartupTask implements Runnable {
        private final Context appContext;
        private final LifecycleCallbacks callback;

        public StartupTask(Context context, LifecycleCallbacks callback) {
            if (context == null || callback == null) {
                throw new IllegalArgumentException("context == null || callback == null");
            }

            // Keep only the application context so the Activity context is not leaked
            appContext = context.getApplicationContext();

            this.callback = callback;
        }

        @Override public void run() {
            this.callback.onStarted();
            DexInstaller.install(this.appContext);
            this.callback.onFinished();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_welcome);

        // Run the dex work off the UI thread
        new Thread(new StartupTask(this, this)).start();
    }

    @Override public void onBackPressed() {
        // prevent dismissing this Activity
    }

    @Override public void onStarted() {
    }

    /**
     * Runs on the worker thread after install returns; the digest is saved before System.exit(0)
     * ends the process, so it must stay ahead of that call.
     */
    @Override public void onFinished() {
        DexDigestStore.saveDigest(getApplicationContext());
        finish();
        System.exit(0);
    }
}
