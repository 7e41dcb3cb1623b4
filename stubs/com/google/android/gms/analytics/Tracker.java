/*
 * Stand-in for Tracker of Google Analytics v4 (com.google.android.gms.analytics; not served). Only
 * the members the old version calls: it keeps the client id and screen name and writes each hit,
 * with them, to the log (there is no Analytics service here).
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private boolean advertisingIdCollection;
    private String clientId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", trackingId);
        if (clientId != null) {
            hit.put("&cid", clientId);
        }
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.d("GAv4", hit.toString());
    }
}
