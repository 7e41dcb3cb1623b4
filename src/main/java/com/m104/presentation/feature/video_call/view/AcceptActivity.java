/*
 * Forwards the intent that launched it to CallScreenActivity, marking the call as accepted with
 * the "remote_accept" extra, and then closes itself straight away.
 */
package com.m104.presentation.feature.video_call.view;

import android.content.Intent;
import android.os.Bundle;

import com.m104.presentation.app_core.view.BaseActivity;

import timber.log.Timber;

public class AcceptActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("AcceptActivity.onCreate intent: %s", getIntent());
        // With no launching intent there is nothing to pass on, so it reports RESULT_CANCELED and
        // stops.
        if (getIntent() == null) {
            closeView(RESULT_CANCELED);
            return;
        }

        Intent intent = getIntent();
        // The launching intent is retargeted rather than replaced, so every extra it already holds
        // reaches CallScreenActivity.
        intent.setClass(this, CallScreenActivity.class);
        intent.putExtra("remote_accept", true);

        startActivityForResult(intent, 1234);

        // The result is reported right after starting the call screen, without waiting for request
        // 1234 to come back.
        closeView(RESULT_OK);

    }
}
