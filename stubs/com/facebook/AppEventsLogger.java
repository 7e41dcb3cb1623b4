/*
 * Stand-in for the old Facebook SDK 3.x class com.facebook.AppEventsLogger (removed in SDK 4+).
 * Only the member the old version calls; it hands on to the served SDK's
 * com.facebook.appevents.AppEventsLogger, which logs app activation itself once the SDK starts.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context, String applicationId) {
        try {
            com.facebook.appevents.AppEventsLogger.newLogger(context, applicationId).logEvent("fb_mobile_activate_app");
        } catch (RuntimeException e) {
            Log.w("AppEventsLogger", "activateApp failed", e);
        }
    }
}
