/*
 * Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served here), which the served
 * AppsFlyer SDK calls at init. Like every licence-server stand-in here it always refuses: the check ends in
 * onLvlFailure, which the SDK handles as a failed check.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
