/*
 * Supplies activity-scoped bindings for the Activity given at construction, that activity's
 * framework FragmentManager and a FirebaseAnalytics handle, each reused once per activity scope.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.app.Activity;
import android.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.internal.di.PerActivity;

import dagger.Provides;

@dagger.Module
public class DFMActivityModule {
    private final Activity activity;
    private final FirebaseAnalytics firebaseAnalytics;

    public DFMActivityModule(Activity activity) {
        this.activity = activity;
        // Fetched once here from the activity and returned by every provision, so the module needs
        // a live activity when it is built.
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }

    @Provides
    @PerActivity
    FragmentManager provideFragmentManager() {
        // This is the android.app manager, not the androidx one that the fragment module binds.
        return activity.getFragmentManager();
    }

    @Provides
    @PerActivity
    FirebaseAnalytics provideFirebaseAnalytic() {
        return firebaseAnalytics;
    }
}
