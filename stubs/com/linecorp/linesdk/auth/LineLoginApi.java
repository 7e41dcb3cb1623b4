/*
 * Stand-in for the LINE SDK's LineLoginApi (not served). There is no LINE app or LINE server here:
 * the login intent opens LineAuthenticationActivity, which ends at once as a cancelled login, and
 * getLoginResultFromIntent reads that outcome back (a missing intent is an internal error).
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {

    static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.auth.RESPONSE_CODE";
    static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.auth.CHANNEL_ID";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError("Callback intent is null"));
        }
        String code = intent.getStringExtra(EXTRA_RESPONSE_CODE);
        LineApiResponseCode responseCode = code == null ? LineApiResponseCode.INTERNAL_ERROR : LineApiResponseCode.valueOf(code);
        return new LineLoginResult(responseCode, null, new LineApiError("LINE login is not available"));
    }
}
