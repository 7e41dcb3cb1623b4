/*
 * Supplies activity-level objects to the dependency graph from the one Activity passed in at
 * construction: the activity itself, its FragmentManager and a FirebaseAnalytics instance.
 */
package com.m104.presentation.internal.di.modules;

import android.app.Activity;
import android.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.internal.di.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final Activity activity;
    private final FirebaseAnalytics firebaseAnalytics;

    public ActivityModule(Activity activity) {
        this.activity = activity;
        // The analytics instance is fetched once here, so every request to this module returns the
        // same object.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @PerActivity
    @Provides
    Activity activity() {
        return this.activity;
    }

    @PerActivity
    @Provides
    FragmentManager provideFragmentManager() { return this.activity.getFragmentManager(); }

    @PerActivity
    @Provides
    FirebaseAnalytics provideFirebaseAnalytic() {
        return this.firebaseAnalytics;
    }

}
