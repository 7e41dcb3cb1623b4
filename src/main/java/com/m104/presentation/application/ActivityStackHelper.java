/*
 * Tracks activity lifecycles once the singleton Instance is registered as lifecycle callbacks. A
 * deque of activity keys tells whether any activity is still alive, and a weak reference holds the
 * latest started or resumed activity. Each start other than LaunchActivity looks for a URI with a
 * scheme in the intent data or the key_dynamic_url extra, which sets
 * BulletinSyncKit.isShowBulletin. While that flag is set, the BulletinSyncKit from
 * Back2FrontManager runs against the activity one second later.
 */
package com.m104.presentation.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.privitra.modules.utils.Back2FrontManager;
import com.m104.presentation.feature.launch_screen.LaunchActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

public class ActivityStackHelper {

    public static Instance getInstance() {
        return Instance.instance;
    }

    public static class Instance implements Application.ActivityLifecycleCallbacks {
        private static Instance instance = new Instance();
        /**
         * Keyed by activity.toString(). A key is pushed on create, removed when a finishing
         * activity pauses, and removed again on destroy. ArrayDeque.remove on an absent key just
         * returns false, so the second removal does nothing.
         */
        private final Deque<String> activityQueue = new ArrayDeque<>();
        private Handler handler = new Handler();
        private WeakReference<Activity> mRefStartedActivity;

        /**
         * Returns the tracked activity only while it is still reachable and not finishing.
         * Otherwise it drops the reference and returns null, so callers must handle null.
         */
        public Activity getCurrentActivity() {
            if (mRefStartedActivity != null && mRefStartedActivity.get() != null && !mRefStartedActivity.get().isFinishing()) {
                return mRefStartedActivity.get();
            } else {
                mRefStartedActivity = null;
            }
            return null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityQueue.push(activity.toString());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mRefStartedActivity = new WeakReference<>(activity);
            if (activity instanceof LaunchActivity)
                return;

            Intent intent = activity.getIntent();
            Uri uri = intent.getData();
            if (uri == null) {
                String uriString = intent.getStringExtra("key_dynamic_url");
                if (uriString != null)
                    uri = Uri.parse(uriString);
            }

            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null && !scheme.isEmpty()) {
                    BulletinSyncKit.isShowBulletin = true;
                }
            }

            // Nothing here clears the flag, so once a scheme-bearing URI has been seen, every
            // later non-launch start also schedules the bulletin.
            if (BulletinSyncKit.isShowBulletin) {
                showBulletin(activity);
            }
        }

        private void showBulletin(Activity activity) {
            // Pending posts are cancelled first, so quick successive starts run the kit once: for
            // the last activity, one second after it started. The activity is checked again for
            // finishing when the delay ends.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                BulletinSyncKit task = Back2FrontManager.with(activity.getApplication()).getKit(BulletinSyncKit.class);
                if (task != null && activity != null && !activity.isFinishing()) {
                    task.execute(activity);
                }
            }, 1000);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mRefStartedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity.isFinishing()) {
                activityQueue.remove(activity.toString());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof LaunchActivity)
                return;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityQueue.remove(activity.toString());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        /**
         * True once every created activity has been destroyed or paused while finishing.
         */
        public boolean isAppDestroy() {
            return activityQueue.isEmpty();
        }
    }
}
