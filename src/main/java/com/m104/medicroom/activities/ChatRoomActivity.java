package com.m104.medicroom.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.fragments.ChatRoomContainerFragment;
import com.m104.medicroom.helpers.ChatMessageHelper;

import unnamed.FragmentHelper;
import unnamed.TwilioChatManager;

/**
 * The chat room of one clinic session: hosts ChatRoomContainerFragment, which joins the channel
 * that TwilioChatManager holds (its token and checker are set before this screen is started). The
 * session's result (RESULT_OK once the checking is finished) goes back to the caller.
 */
public class ChatRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainApp.getInstance().getUserWithPid();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicroom);
        TwilioChatManager.init(MainApp.getInstance().getApplicationContext());
        // After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.medicroom_activity_container,
                    new ChatRoomContainerFragment(), false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        // The fragment asks before the session is left; if it consumes the press, nothing else runs.
        if (fragment instanceof MedicRoomActivity.BackPressInterceptor
                && ((MedicRoomActivity.BackPressInterceptor) fragment).interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        if (fragment != null)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            TwilioChatManager.getInstance().saveState(outState);
            if (ChatMessageHelper.isInitialized())
                ChatMessageHelper.getInstance().saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
            if (ChatMessageHelper.isInitialized())
                ChatMessageHelper.getInstance().restoreState(savedInstanceState);
        }
    }
}
