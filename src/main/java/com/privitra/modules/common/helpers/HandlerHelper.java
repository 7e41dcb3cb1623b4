/*
 * Hands out one Handler bound to the main looper, for posting work to the UI thread.
 */
package com.privitra.modules.common.helpers;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {

    private static Handler sMainThreadHandler;

    private HandlerHelper() {
    }

    public static synchronized Handler getMainThreadHandler() {
        if (sMainThreadHandler == null) {
            sMainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return sMainThreadHandler;
    }
}
