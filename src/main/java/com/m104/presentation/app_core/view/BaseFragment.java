/*
 * Gives the app's fragments shared helpers at fragment scope. Two lifecycle flags, resumed and
 * view-created, gate deferred work and snackbars. Two RxJava containers are kept: one is cleared
 * when the view is destroyed and one when the fragment is destroyed. Work passed to
 * runOrAddPending runs now while resumed, or is queued and drained in FIFO order at the next
 * onResume. Activity results first show an optional popup snackbar and then go to the callback
 * registered for their request code.
 */
package com.m104.presentation.app_core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper;
import com.m104.presentation.extension.ContextExtensionKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.Queue;

public abstract class BaseFragment extends Fragment {

    /**
     * FIFO queue of tasks deferred until the fragment resumes; it is drained in onResume.
     */
    private final Queue<Runnable> mOnResumeRunnableList = new LinkedList<>();
    /**
     * Both containers are created on first use and are only cleared, never disposed, so they stay
     * usable when the view or fragment comes back.
     */
    private CompositeDisposable mFragmentCompositeDisposable;
    private CompositeDisposable mViewCompositeDisposable;
    private boolean mIsResumed = false;
    private boolean mIsViewCreated = false;
    private final SparseArray<OnActivityResultCallback> mOnActivityResultCallbackList = new SparseArray<>(5);

    public FirebaseAnalytics firebaseAnalytics;

    public BaseFragment() {
        super();
    }

    @SuppressWarnings("unused")
    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    protected Snackbar showSnackBarMsg(CharSequence msg) {
        // A snackbar needs an attached fragment with a live view; otherwise the method returns
        // null.
        if (!isAdded() || !isViewCreated()) {
            return null;
        }

        View container = getView();
        Context context = getContext();

        if (container != null && context != null) {
            Snackbar snackbar = Snackbar.make(container, msg, BaseTransientBottomBar.LENGTH_SHORT);

            RoundSnackBarHelper.configSnackBar(context, snackbar);
            snackbar.show();
            return snackbar;
        } else {
            return null;
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public View getSnackBarContainerView() {
        return getView();
    }

    @SuppressWarnings("WeakerAccess")
    protected boolean isViewCreated() {
        return mIsViewCreated;
    }

    protected void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * View-scoped subscriptions are cleared in onDestroyView, so they never outlive the fragment's
     * current view.
     */
    protected void addViewDisposable(Disposable disposable) {
        if (mViewCompositeDisposable == null) {
            mViewCompositeDisposable = new CompositeDisposable();
        }

        mViewCompositeDisposable.add(disposable);
    }

    /**
     * CompositeDisposable.remove also disposes the removed item.
     */
    protected void removeViewDisposable(Disposable disposable) {
        if (mViewCompositeDisposable != null && disposable != null) {
            mViewCompositeDisposable.remove(disposable);
        }
    }

    private void clearViewDisposable() {
        if (mViewCompositeDisposable != null) {
            mViewCompositeDisposable.clear();
        }
    }

    protected void addFragmentDisposable(Disposable disposable) {
        if (mFragmentCompositeDisposable == null) {
            mFragmentCompositeDisposable = new CompositeDisposable();
        }

        mFragmentCompositeDisposable.add(disposable);
    }

    private void clearFragmentDisposable() {
        if (mFragmentCompositeDisposable != null) {
            mFragmentCompositeDisposable.clear();
        }
    }

    /**
     * Example: if called while paused, the task waits in the queue and runs on the next onResume;
     * if called while resumed, it runs immediately on the caller's thread.
     */
    protected void runOrAddPending(Runnable runnable) {
        if (mIsResumed) {
            runnable.run();
        } else {
            mOnResumeRunnableList.add(runnable);
        }
    }

    /**
     * Drops queued tasks so they never run.
     */
    protected void clearResumePendingRunnable() {
        mOnResumeRunnableList.clear();
    }

    /**
     * Returns the application context while attached; otherwise falls back to getContext, which
     * may be null.
     */
    public Context context() {
        Activity act = getActivity();

        if (act != null) {
            return act.getApplicationContext();
        }

        return getContext();
    }

    public Activity activity() {
        return getActivity();
    }

    /**
     * With null the host activity finishes. Otherwise Activity.finishActivity closes an activity
     * the host started with that request code.
     */
    protected void finishActivity(@Nullable Integer requestCode) {
        Activity act = getActivity();

        if (act != null) {
            if (requestCode == null) {
                act.finish();
            } else {
                act.finishActivity(requestCode);
            }
        }
    }

    protected void onBackPressed() {
        Activity act = getActivity();

        if (act != null) {
            act.onBackPressed();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume, so tasks submitted during resume run directly
        // instead of being queued.
        mIsResumed = true;
        super.onResume();
        remoteDebugReceiver.register(getContext());

        adjustFontSize();

        // Each task is removed before it runs. Tasks submitted while draining run directly because
        // the fragment is already resumed, so the loop ends.
        while (!mOnResumeRunnableList.isEmpty()) {
            Runnable runnable = mOnResumeRunnableList.poll();

            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private void adjustFontSize() {
        Activity activity = activity();

        if (activity != null) {
            ContextExtensionKt.limitFontScale(activity);
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause, so anything submitted from this point on is
        // queued.
        mIsResumed = false;
        super.onPause();
        remoteDebugReceiver.unregister(getContext());
    }

    /**
     * Receives remote-debug broadcasts while resumed, in debuggable builds only (see
     * RemoteDebugReceiver).
     */
    private final RemoteDebugReceiver remoteDebugReceiver = new RemoteDebugReceiver(this::onRemoteDebugMessage);

    /**
     * Hook for remote-debug broadcasts; screens with a DataViewControl pass the intent to its
     * renderForRemoteDebugMessage. Does nothing here.
     */
    protected void onRemoteDebugMessage(Context context, Intent intent) {
    }

    @Override
    public void onDestroyView() {
        // The view flag is cleared before teardown, so showSnackBarMsg stops anchoring to a dying
        // view.
        mIsViewCreated = false;
        clearViewDisposable();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Fragment-scoped subscriptions are cleared only after the superclass has finished
        // destroying.
        clearFragmentDisposable();
    }

    @SuppressWarnings("WeakerAccess")
    protected void queueIdle(Runnable runnable) {
        queueIdle(runnable, false);
    }

    @SuppressWarnings("WeakerAccess")
    protected void queueIdle(Runnable runnable, @SuppressWarnings("unused") boolean removeAfterExec) {
        if (runnable == null) {
            return;
        }

        // runs the task right away; removeAfterExec is ignored
        runnable.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Mirrors BaseActivity: the popup text is read as a CharSequence with a String fallback,
        // and it is shown only while the view exists.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("ACTION_SIMPLE_POPUP")) {
            CharSequence popupMsg = data.getCharSequenceExtra("ACTION_SIMPLE_POPUP");

            if (popupMsg == null) {
                popupMsg = data.getStringExtra("ACTION_SIMPLE_POPUP");
            }

            showSnackBarMsg(popupMsg);
        }

        OnActivityResultCallback callback = mOnActivityResultCallbackList.get(requestCode);

        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null requestCode fails when unboxed for SparseArray.put.
     */
    public void setActivityResultCallback(Integer requestCode, OnActivityResultCallback callback) {
        mOnActivityResultCallbackList.put(requestCode, callback);
    }

    public void setReturnResult(int returnResult, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(returnResult, data);
        }
    }

    /**
     * A non-null argument becomes the host's result code before it finishes. Nothing happens when
     * the fragment is detached.
     */
    public void closeView(@Nullable Integer requestCode) {
        if (getActivity() != null) {
            if (requestCode != null) {
                getActivity().setResult(requestCode);
            }

            getActivity().finish();
        }
    }

    public void closeView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
