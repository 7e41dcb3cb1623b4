/*
 * Watches the application's activities and, when the app returns from the background to the
 * foreground (the first activity started after all had stopped, including the very first start),
 * runs every registered Kit on that activity. skipBack2FrontOnce lets the next return pass without
 * running the kits, e.g. after the app itself opened an outside screen.
 */
package com.privitra.modules.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Back2FrontManager implements Application.ActivityLifecycleCallbacks {

    private static Back2FrontManager sInstance;

    private final Application mApplication;
    private final List<Kit> mKits;
    private int mStartedCount = 0;
    private boolean mSkipOnce = false;
    private boolean mChangingConfigurations = false;

    private Back2FrontManager(Builder builder) {
        mApplication = builder.mApplication;
        mKits = new ArrayList<>(builder.mKits);
    }

    /**
     * Installs the manager: it replaces any earlier one and starts listening to the activities.
     */
    public static synchronized Back2FrontManager with(Back2FrontManager manager) {
        if (sInstance != null && sInstance != manager) {
            sInstance.mApplication.unregisterActivityLifecycleCallbacks(sInstance);
        }
        if (sInstance != manager) {
            sInstance = manager;
            manager.mApplication.registerActivityLifecycleCallbacks(manager);
        }
        return sInstance;
    }

    /**
     * The installed manager; one without kits is installed when none is yet.
     */
    public static synchronized Back2FrontManager with(Application application) {
        if (sInstance == null) {
            with(new Builder(application).build());
        }
        return sInstance;
    }

    public void skipBack2FrontOnce() {
        mSkipOnce = true;
    }

    /**
     * The registered kit of the given class, or null.
     */
    public <T extends Kit> T getKit(Class<T> kitClass) {
        for (Kit kit : mKits) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mStartedCount++;
        boolean changingConfigurations = mChangingConfigurations;
        mChangingConfigurations = false;
        if (mStartedCount == 1 && !changingConfigurations) {
            if (mSkipOnce) {
                mSkipOnce = false;
            } else {
                for (Kit kit : mKits) {
                    kit.execute(activity);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mChangingConfigurations = activity.isChangingConfigurations();
        if (mStartedCount > 0) {
            mStartedCount--;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public static class Builder {
        private final Application mApplication;
        private final List<Kit> mKits = new ArrayList<>();

        public Builder(Application application) {
            mApplication = application;
        }

        public Builder addKit(Kit kit) {
            mKits.add(kit);
            return this;
        }

        public Back2FrontManager build() {
            return new Back2FrontManager(this);
        }
    }
}
