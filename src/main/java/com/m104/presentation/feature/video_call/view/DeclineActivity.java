package com.m104.presentation.feature.video_call.view;

import android.content.Intent;
import android.os.Bundle;

import com.m104.presentation.app_core.view.BaseActivity;

import timber.log.Timber;

public class DeclineActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("DeclineActivity.onCreate intent: %s, extra: %s",
                getIntent(), getIntent() != null ? getIntent().getExtras() : "null");

        if (getIntent() == null) {
            closeView(RESULT_CANCELED);
            return;
        }

        final Intent intent = getIntent();
        intent.setClass(this, CallScreenActivity.class);
        intent.putExtra("answer_room_no",
                intent.getStringExtra("answer_room_no"));
        intent.putExtra("remote_hangup", true);
        intent.putExtra("call_role", CallScreenContract.Role.Participant);

        startActivityForResult(intent, 2345);

        closeView(RESULT_OK);
    }
}
