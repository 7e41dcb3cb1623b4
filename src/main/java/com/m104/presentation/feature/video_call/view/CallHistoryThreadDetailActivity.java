/*
 * Shows the details of one call history thread to a logged-in user, inside a toolbar and container
 * layout. The thread travels as a Parcelable extra set by launchCallHistoryDetailView and read
 * back in onCreate. Once login is confirmed, a detail fragment is added and kept in mFragment. The
 * toolbar home button and the back key both go through handleBackEvent, which stops any ringing
 * and then lets the fragment decide whether to confirm, step back or finish.
 */
package com.m104.presentation.feature.video_call.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.OnActivityResultCallback;
import com.m104.presentation.app_core.view.RequireExitConfirmation;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread;
import com.m104.presentation.feature.video_call.util.Ringer;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment;
import com.m104.presentation.view.activity.BaseUserActivity;

public class CallHistoryThreadDetailActivity extends BaseUserActivity {
    /**
     * The extra key is shared by the launcher and onCreate, so both must keep using this one
     * constant.
     */
    private static final String ARGS_CALL_HISTORY_THREAD = "call_history_thread";

    private Toolbar mToolbar;
    private CallHistoryThread mCallHistoryThread;
    /**
     * Set only as a side effect of createFragment, so it stays null until the login check has
     * added the fragment.
     */
    private CallHistoryThreadDetailFragment mFragment;

    public static void launchCallHistoryDetailView(AndroidViewInterface viewInterface,
                                                   CallHistoryThread callHistoryThread,
                                                   Integer requestCode,
                                                   OnActivityResultCallback onActivityResultCallback) {
        // An activity is preferred over a plain context when the view interface has one.
        Intent intent = new Intent(viewInterface.activity() != null ? viewInterface.activity() : viewInterface.context(),
                CallHistoryThreadDetailActivity.class);
        intent.putExtra(ARGS_CALL_HISTORY_THREAD, callHistoryThread);
        ViewHelper.launchIntentByView(viewInterface, intent, requestCode, onActivityResultCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_core_view_toolbar_container);
        getComponent().newVideoCallComponent().inject(this);
        mToolbar = findViewById(R.id.toolbar);
        SwipeRefreshLayout mSwipeRefresh = findViewById(R.id.swipe_refresh);

        if (getIntent() != null) {
            // If there is no intent or no such extra, this stays null and is handed to the
            // fragment as null.
            mCallHistoryThread = getIntent().getParcelableExtra(ARGS_CALL_HISTORY_THREAD);
        }

        // The shared layout has a swipe-refresh container, and it is switched off so pulling down
        // does nothing here.
        mSwipeRefresh.setEnabled(false);

        mToolbar.setTitle(getString(R.string.video_call_entry_label));
        setSupportActionBar(mToolbar);
    }

    @Override
    protected boolean isRequireLogin() {
        return true;
    }

    @Override
    protected void onUserLoginConfirmed(boolean isLoginUserExists) {
        super.onUserLoginConfirmed(isLoginUserExists);
        if (isLoginUserExists) {
            // The fragment is added only for an existing login user, under the tag
            // "call_history_overview".
            FragmentUtil.addFragmentToStack(getSupportFragmentManager(),
                    "call_history_overview", R.id.fragment_container_content,
                    this::createFragment);
        }
    }

    /**
     * The tag and args are ignored; keeping the new fragment in mFragment is what lets
     * handleBackEvent reach it later.
     */
    private Fragment createFragment(String tag, Bundle args) {
        return mFragment = CallHistoryThreadDetailFragment.newInstance(getUser_2(),
                mCallHistoryThread);
    }

    /**
     * Each setTitle overload checks mToolbar because it is only assigned in onCreate, so calls
     * made before that do nothing.
     */
    public void setTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbar != null) {
            mToolbar.setTitle(titleId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackEvent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackEvent();
    }

    private void handleBackEvent() {
        // Ringing is stopped on every back action, before the fragment gets a say.
        Ringer.init(getApplication()).stopRing();

        if (mFragment == null) {
            finish();
        }
        // A pending exit confirmation takes priority, so the fragment shows its prompt and the
        // activity stays open.
        if (mFragment instanceof RequireExitConfirmation && ((RequireExitConfirmation) mFragment).hasExitConfirmation()) {
            ((RequireExitConfirmation) mFragment).renderExitConfirmation();
        } else if (mFragment instanceof Backwardable) {
            // At the fragment's root, back closes the activity; otherwise the fragment steps back
            // within itself.
            if (mFragment.isRoot()) {
                finish();
            } else {
                mFragment.goBack();
            }
        } else {
            finish();
        }
    }


}
