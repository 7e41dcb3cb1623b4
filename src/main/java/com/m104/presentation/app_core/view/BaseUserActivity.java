/*
 * Base activity that mirrors the current user and login flag from UserManager and reacts once to
 * each login state. In onCreate it applies the last cached UserEvent and then subscribes to later
 * events. Each event updates user and mIsUserLogin, and may launch LoginActivity or report
 * through onUserLoginConfirmed. Those callbacks run only while the activity is resumed; otherwise
 * they are queued and run in onResume. A login screen that returns anything but RESULT_OK ends the
 * activity through finishActivityForNotLogin.
 */
package com.m104.presentation.app_core.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.data.UserEvent;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;

import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

/**
 * BaseActivity with user information
 *
 * Provide User and User Login status into Activity.
 *
 *
 * Add login checking process into Activity Lifecycle
 */
public abstract class BaseUserActivity extends BaseActivity {
    private static final String TAG_LOG = "BaseUserActivity";

    /**
     * The current user, or null when logged out. A protected field (not a getter) so Kotlin
     * subclasses reading `user` get this User rather than ContextWrapper.getUser()'s UserHandle.
     */
    protected User user;
    private boolean mIsUserLogin;
    /**
     * Set once the login screen has been launched and never reset, so later logged-out events do
     * not launch it again.
     */
    private boolean mHasTriggerLogin = false;
    /**
     * Set once onUserLoginConfirmed(true) has run or been queued, so repeated logged-in events
     * report it only once.
     */
    private boolean mHasTriggerDisplay = false;

    /**
     * Set true at the start of onResume and false in onPause; decides whether login callbacks run
     * at once or wait in mPendingResumeActionList.
     */
    private boolean isResumed = false;
    private Queue<Runnable> mPendingResumeActionList = new LinkedList<>();


    /**
     * Registered as a field initialiser, because the activity result API needs registration before
     * the activity starts. Any result other than RESULT_OK, such as a back press, finishes this
     * activity.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Timber.d("%s > LoginActivity result - success: %s, code: %d", TAG_LOG, (result.getResultCode() == RESULT_OK) ? "true" : "false", result.getResultCode());
                if (result.getResultCode() == RESULT_OK) {
                    // success to login
                    Timber.d("Successfully login... continue the activity");
                    // onUserLoginConfirmed(true) is triggered by the user update event.
                } else {
                    // cancel to login
                    finishActivityForNotLogin();
                }
            }
    );


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the cached event before subscribing, so the login state is known at creation; a
        // null event counts as logged out.
        updateUserEvent(UserManager.getInstance().getLastUserEvent());
        // Later events take the same updateUserEvent path, and errors are only logged.
        addDisposable(UserManager.getInstance().getUserObservable().subscribe(
                this::updateUserEvent
                , this::onError
        ));
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so an event arriving during it runs its callback directly
        // instead of queuing it.
        isResumed = true;
        super.onResume();
        // Runs deferred callbacks in the order they were queued, e.g. a queued
        // onUserLoginConfirmed(false) runs before anything queued after it.
        while (!mPendingResumeActionList.isEmpty()) {
            Runnable runnable = mPendingResumeActionList.poll();
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // Utility
    // ============================================================================================
    // update event
    private void updateUserEvent(UserEvent event) {
        // update data
        if (event != null) {
            mIsUserLogin = event.isLogin;
            user = event.user;
        } else {
            mIsUserLogin = false;
            user = null;
        }

        // update UI and trigger any event for login status
        if (!mIsUserLogin && (!mHasTriggerLogin) && isRequireLogin()) {
            // trigger user to login
            mHasTriggerLogin = true;
            // Logged out, login required and not yet prompted: opens LoginActivity once and also
            // reports onUserLoginConfirmed(false).
            Intent launchIntent = LoginActivity.getLaunchIntent(BaseUserActivity.this, false);
            loginLauncher.launch(launchIntent);
            if (isResumed) {
                // if it is currently at resumed status, just run the method directly
                onUserLoginConfirmed(false);
            } else {
                // defer until the activity is resumed
                mPendingResumeActionList.add(() -> onUserLoginConfirmed(false));
            }
        } else if (mIsUserLogin && (!mHasTriggerDisplay)) {
            // Logged in and not yet reported: fires onUserLoginConfirmed(true) once, for example
            // when a successful login produces a logged-in event.
            mHasTriggerDisplay = true;
            // Runs at once while resumed, otherwise waits for the next onResume.
            if (isResumed) {
                onUserLoginConfirmed(true);
            } else {
                mPendingResumeActionList.add(() -> onUserLoginConfirmed(true));
            }
        }
    }
    // onError callback
    private void onError(@NonNull Throwable e) {
        Timber.w(e, "Failed to handle user update event");
    }
    // ============================================================================================


    // callback from Login
    // ============================================================================================
    protected void onUserLoginConfirmed(boolean isLoginRequired) {
    }
    // ============================================================================================


    // base logic
    // ============================================================================================
    // get the data
    protected User getUser_2() {
        return user;
    }


    protected boolean isUserLogin() {
        return mIsUserLogin;
    }


    /**
     * Runs when the login screen returns a non-OK result; subclasses can override it to do
     * something other than finish.
     */
    protected void finishActivityForNotLogin() {
        finish();
    }

    /**
     * Checked on each logged-out event until the login screen has been shown once.
     */
    protected abstract boolean isRequireLogin(); // require login? or not?
    // ============================================================================================
}
