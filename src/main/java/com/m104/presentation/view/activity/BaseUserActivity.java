/*
 * Base activity that tracks the login state reported by UserManager and reacts once per instance.
 * If a subclass requires login and the user is logged out, it opens LoginActivity and finishes
 * when that returns anything but RESULT_OK. When a logged-in event arrives, it calls
 * onUserLoginConfirmed(true). State is first taken from the last cached event in onCreate and then
 * from the observable. Hook calls that arrive while the activity is not resumed are queued and run
 * in arrival order on the next onResume.
 */
package com.m104.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.m104.presentation.data.UserEvent;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;

import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

/**
 * 基礎的會員活動。
 */
public abstract class BaseUserActivity extends PresentationBaseActivity
{
    private static final String TAG_LOG = "BaseUserActivity";

    /**
     * Set on the first login launch and never cleared, so a later logged-out event does not open
     * LoginActivity again.
     */
    private boolean mHasTriggerLogin = false;
    private boolean mIsUserLogin;
    /**
     * The current user, or null when logged out. A protected field (not a getter) so Kotlin
     * subclasses reading `user` get this User rather than ContextWrapper.getUser()'s UserHandle.
     */
    protected User user;
    /**
     * Guards the logged-in hook so onUserLoginConfirmed(true) fires at most once per instance.
     */
    private boolean mHasTriggerDisplay = false;
    /**
     * Read by updateUserEvent to choose between calling the hook now or queueing it for onResume.
     */
    private boolean isResumed = false;
    private final Queue<Runnable> mPendingResumeActionList = new LinkedList<>();
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which ActivityResultLauncher requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
            {
                Timber.d("%s > LoginActivity result - success: %s, code: %d", TAG_LOG, (result.getResultCode() == RESULT_OK ? "true" : "false"),
                         result.getResultCode());

                if (result.getResultCode() == RESULT_OK)
                {
                    Timber.d("Successfully login... continue the activity");
                } else
                {
                    // Any non-OK result, including the user backing out, ends this activity
                    // through the overridable finish hook.
                    finishActivityForNotLogin();
                }
            }
    );

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 監聽使用者的登入事件
        updateUserEvent(UserManager.getInstance()
                                   .getLastUserEvent());
        // The cached event was applied just above, so state is set before any emission. Errors
        // from the stream are only logged by onError and leave the login state unchanged.
        addDisposable(UserManager.getInstance()
                                 .getUserObservable()
                                 .subscribe(this::updateUserEvent, this::onError));
    }

    @Override
    protected void onResume()
    {
        // The flag is set before super.onResume, so a hook triggered during it runs directly
        // instead of being queued.
        isResumed = true;
        super.onResume();
        // Drains the queue first in, first out; anything queued while draining also runs in this
        // loop.
        while (!mPendingResumeActionList.isEmpty())
        {
            Runnable action = mPendingResumeActionList.poll();
            if (action != null)
            {
                action.run();
            }
        }
    }

    @Override
    protected void onPause()
    {
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 更新使用者的登入事件。
     *
     * @param event 新的使用者登入事件 | Nullable
     */
    private void updateUserEvent(final @Nullable UserEvent event)
    {
        // A null event counts as logged out and clears the user.
        if (event != null)
        {
            mIsUserLogin = event.isLogin;
            user = event.user;
        } else
        {
            mIsUserLogin = false;
            user = null;
        }

        if (!mIsUserLogin && !mHasTriggerLogin && isRequireLogin())
        {
            // 只觸發一次登入
            mHasTriggerLogin = true;

            // 發動使用者登入前的動作
            Intent intent = LoginActivity.getLaunchIntent(this, false);
            loginLauncher.launch(intent);

            if (isResumed)
            {
                onUserLoginConfirmed(false);
            } else
            {
                // Because of the one-shot flags, at most one logged-out call and one logged-in
                // call can ever wait in the queue.
                mPendingResumeActionList.add((Runnable) () -> onUserLoginConfirmed(false));
            }
        } else if (mIsUserLogin && !mHasTriggerDisplay)
        {
            // 只觸發一次顯示
            mHasTriggerDisplay = true;

            // 發動使用者登入成功後的動作
            if (isResumed)
            {
                onUserLoginConfirmed(true);
            } else
            {
                mPendingResumeActionList.add((Runnable) () -> onUserLoginConfirmed(true));
            }
        }
    }

    /**
     * 使用者的登入事件時錯誤回調
     */
    private void onError(final Throwable e)
    {
        Timber.w(e, "Failed to handle user update event");
    }

    /**
     * 因為未登入，結束當下 activity
     */
    protected void finishActivityForNotLogin()
    {
        finish();
    }

    protected abstract boolean isRequireLogin();

    /**
     * Hook 方法：用來在使用者有登入的狀況下執行相關動作。
     * <p>
     * NOTE: <br>
     * - Implementation 當會員有登入時則執行會員登入後的動作 <br>
     * - Override 實作時若沒有登入皆不執行任何作為
     */
    protected void onUserLoginConfirmed(final boolean isLogin)
    {
    }

    protected User getUser_2()
    {
        return user;
    }

    protected boolean isUserLogin()
    {
        return mIsUserLogin;
    }

}
