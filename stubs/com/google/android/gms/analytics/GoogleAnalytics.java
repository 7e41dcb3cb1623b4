/*
 * Stand-in for GoogleAnalytics of Google Analytics v4 (com.google.android.gms.analytics; its
 * implementation artifacts play-services-analytics-impl / tagmanager-v4-impl are not served). Only
 * the members the old version calls: one instance per process that makes trackers.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
