/*
 * Screen for renaming a resume: it starts with the resume number and current name as extras, shows
 * an input capped at 20 characters and a save button, and hands a non-empty name to
 * ResumeEditNamePresenter. The presenter drives the screen through the contract's render and
 * closeView methods, and callers read the returned name with getResumeChangeName. onCreate
 * injects, reads extras and binds views before initialising the presenter, and viewReady is only
 * called once login is confirmed.
 */
package com.m104.presentation.feature.c_profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.OnActivityResultCallback;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.extension.ContextExtensionKt;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.contract.ResumeEditNameContract;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeEditNamePresenter;
import com.m104.presentation.util.utilities.InputFilterUtil;

import javax.inject.Inject;

public class ResumeEditNameActivity extends DynamicBaseActivity implements ResumeEditNameContract.View
{
    /**
     * Extra key for the name returned to the caller; the two below key the launch extras and the
     * saved-state fallback.
     */
    private final static String ARGS_RESUME_NEW_NAME = "resume_new_name";
    private final static String ARGS_CURRENT_NAME    = "current_name";
    private final static String ARGS_RESUME_NO       = "resume_no";

    @Inject
    ResumeEditNamePresenter mPresenter;

    private String mResumeNo;
    private String mCurrentName;

    private ViewGroup mMainView;

    private Toolbar       mToolbar;
    private TextInputView mEditName;
    private TextView      mBottomButton;
    private ViewGroup     mBottomBar;
    private View          mExtraOption;

    private DataViewControl mDataViewControl;

    public static void launchView(AndroidViewInterface androidViewInterface, String resumeNo, String currentName)
    {
        launchView(androidViewInterface, resumeNo, currentName, null, null);
    }

    /**
     * requestCode and callback go straight to ViewHelper.launchIntentByView; the short overload
     * passes null for both.
     */
    public static void launchView(AndroidViewInterface androidViewInterface, String resumeNo, String currentName, Integer requestCode, OnActivityResultCallback onActivityResultCallback)
    {
        Intent launchIntent = getLaunchIntent(androidViewInterface, resumeNo, currentName);
        ViewHelper.launchIntentByView(androidViewInterface, launchIntent, requestCode, onActivityResultCallback);
    }

    public static Intent getLaunchIntent(AndroidViewInterface androidViewInterface, String resumeNo, String currentName)
    {
        // Uses the activity as the Intent's source when the interface has one, otherwise its
        // context.
        Intent launchIntent = new Intent((androidViewInterface.activity() != null ? androidViewInterface.activity() : androidViewInterface.context()), ResumeEditNameActivity.class);

        launchIntent.putExtra(ARGS_CURRENT_NAME, currentName);
        launchIntent.putExtra(ARGS_RESUME_NO, resumeNo);

        return launchIntent;
    }

    /**
     * Returns an empty string when the data is null or lacks the new-name extra, otherwise that
     * extra's value.
     */
    public static String getResumeChangeName(Intent activityResultData)
    {
        String result = "";
        if (activityResultData != null && activityResultData.hasExtra(ARGS_RESUME_NEW_NAME))
        {
            result = activityResultData.getStringExtra(ARGS_RESUME_NEW_NAME);
        }
        return result;
    }

    @Override
    protected void onUserLoginConfirmed(boolean isFromBaseClass)
    {
        super.onUserLoginConfirmed(isFromBaseClass);

        // Only a confirmation reported by the base class passes the user to the presenter; the
        // null check covers a call arriving before onCreate has injected it.
        if (isFromBaseClass && mPresenter != null)
        {
            mPresenter.setUser(getUser_2());
            mPresenter.viewReady();
        }
    }

    @Override
    protected boolean isRequireLogin()
    {
        return true;
    }

    private void bindViews()
    {
        // Inflates through data binding, then attaches DataViewControl, which draws the content,
        // loading and failure states below; pull-to-refresh is switched off.
        DataBindingUtil.setContentView(this, R.layout.cp_view_resume_overview_edit);
        mDataViewControl = DataViewControl.bind(this);

        mDataViewControl.setSwipeRefreshEnabled(false);

        mMainView = (ViewGroup)findViewById(R.id.main_view);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);

        mEditName = findViewById(R.id.edit_name);

        mBottomBar = (ViewGroup)findViewById(R.id.bottom_bar_container);
        mBottomButton = (TextView)findViewById(R.id.bottom_button);

        mExtraOption = findViewById(R.id.extra_option);

        // mCurrentName must already hold the launch extra here, which is why onCreate reads extras
        // before calling bindViews.
        mEditName.setInputFilter(InputFilterUtil.getResumeNameFilter());
        mEditName.setInputText(mCurrentName);
        mEditName.setCursorToEnd();

        mEditName.setMaxLength(20);
        mBottomButton.setText(R.string.btn_save);
        // An empty field shows an input error and a snackbar; a name of 1 to 20 characters, say 5,
        // clears the error and goes to the presenter; longer text or a null presenter does
        // nothing.
        mBottomButton.setOnClickListener(view -> {
            String resumeName;

            if (mPresenter != null)
            {
                resumeName = mEditName.getInputText().toString();

                if (TextUtils.isEmpty(resumeName) == true)
                {
                    mEditName.setError(getString(R.string.resume_label_min_char));
                    ContextExtensionKt.showRoundSnackBar(this, mMainView, getString(R.string.required_field_confirm), null, null);
                }
                else if (resumeName.length() <= 20)
                {
                    mEditName.setError(null);
                    mPresenter.setResumeName(resumeName);
                }
            }
        });

        mExtraOption.setVisibility(View.GONE);

        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        // Intent extras win whenever an intent exists, so the saved-state branch runs only when
        // getIntent() returns null.
        if (getIntent() != null)
        {
            mResumeNo = getIntent().getStringExtra(ARGS_RESUME_NO);
            mCurrentName = getIntent().getStringExtra(ARGS_CURRENT_NAME);
        }
        else if (savedInstanceState != null)
        {
            mResumeNo = savedInstanceState.getString(ARGS_RESUME_NO);
            mCurrentName = savedInstanceState.getString(ARGS_CURRENT_NAME);
        }

        // Defaults to cancelled so leaving by any path other than a saving closeView reports no
        // change.
        setResult(RESULT_CANCELED);

        bindViews();

        // init receives the ids before setView attaches this screen.
        mPresenter.init(mResumeNo, mCurrentName);
        mPresenter.setView(this);
    }

    @Override
    public void onDestroy()
    {
        mEditName.afterTextChanged(null);

        // Detaches the state control, then lets the presenter release the view and its resources,
        // all before super.onDestroy().
        mDataViewControl.unbind();
        mPresenter.viewDestroy();
        mPresenter.cleanup();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up arrow closes without saving, giving RESULT_CANCELED.
            case android.R.id.home:
                closeView(false);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void closeView(boolean isSaving)
    {
        setResult(isSaving ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * Unlike the one-argument form this always attaches a result intent with newName, even when
     * isSaving is false, so getResumeChangeName can read it either way.
     */
    @Override
    public void closeView(boolean isSaving, String newName)
    {
        Intent intent = new Intent();
        intent.putExtra(ARGS_RESUME_NEW_NAME, newName);

        setResult(isSaving ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void renderContent()
    {
        mDataViewControl.renderContent();
        mBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * A full-screen loader hides the bottom bar but keeps its space via INVISIBLE; an inline
     * loader leaves it visible.
     */
    @Override
    public void renderLoading(boolean isFullScreen)
    {
        mDataViewControl.renderLoading(isFullScreen);

        if (isFullScreen)
        {
            mBottomBar.setVisibility(View.INVISIBLE);
        }
        else
        {
            mBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure views hide the save bar while no editable content is shown.
     */
    @Override
    public void renderFailureView(String failureMessage, String buttonText, Runnable buttonAction)
    {
        mDataViewControl.renderFailureView(failureMessage, buttonText, buttonAction);
        mBottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void renderFailurePageAction(Action action)
    {
        mDataViewControl.renderFailurePageAction(action);
        mBottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void renderPopupView(String message, String buttonText, Runnable buttonAction)
    {
        mDataViewControl.renderPopupView(message, buttonText, buttonAction);
    }

    @Override
    public void renderPopupAction(Action action)
    {
        mDataViewControl.renderPopupAction(action);
    }

    /**
     * Returns the application context, not this activity; activity() below supplies the activity
     * itself.
     */
    @Override
    public Context context()
    {
        return getApplicationContext();
    }

    @Override
    public void goBack()
    {
        finish();
    }

    @Override
    public Activity activity()
    {
        return this;
    }

    @Override
    public boolean isRoot()
    {
        return true;
    }
}
