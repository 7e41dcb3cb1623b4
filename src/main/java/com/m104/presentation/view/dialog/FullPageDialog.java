/*
 * Shows a dialog with a title and a message, set up through chained setters that can be called
 * before or after the layout exists. Each setter stores its text and, once onCreate has bound the
 * TextViews, also pushes it to the view and hides that view when the text is empty. onCreate
 * applies any text stored earlier. The constructor turns on the fade animation and makes
 * cancelling end the foreground task and the whole process.
 */
package com.m104.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.application.ActivityStackHelper;

public class FullPageDialog extends Dialog {
    private TextView mTvMessage;
    private TextView mTvTitle;
    private String mMessageText;
    private String mTitleText;
    private Activity mActivity;

    public FullPageDialog(Activity context) {
        super(context);
        mActivity = context;
        // cancelling the dialog closes the current task and exits the app
        setOnCancelListener(di -> {
            // The activity is looked up through ActivityStackHelper at cancel time, so it can
            // differ from the one passed to the constructor.
            Activity activity = ActivityStackHelper.getInstance().getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finishAndRemoveTask();
            }
            // Runs even when there is no current activity or it is already finishing.
            System.exit(0);
        });
        fade(true);
    }

    public FullPageDialog fade(boolean isFade) {
        if (getWindow() != null) {
            // A value of 0 clears the window animation style.
            getWindow().getAttributes().windowAnimations = isFade ? R.style.PopupDialogStyle : 0;
        }
        return this;
    }

    public FullPageDialog title(String text) {
        mTitleText = text;
        // Before onCreate the view is still null, so only the field is kept and onCreate applies
        // it later.
        if (mTvTitle != null) {
            if (TextUtils.isEmpty(text)) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(text);
            }
        }
        return this;
    }

    /**
     * The resource is resolved through the activity given to the constructor.
     */
    public FullPageDialog title(int resId) {
        return title(mActivity.getString(resId));
    }

    public FullPageDialog message(String text) {
        mMessageText = text;
        if (mTvMessage != null) {
            if (TextUtils.isEmpty(text)) {
                mTvMessage.setVisibility(View.GONE);
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(text);
            }
        }
        return this;
    }

    public FullPageDialog message(int resId) {
        return message(mActivity.getString(resId));
    }


    public static FullPageDialog makeDialog(Activity activity) {
        return new FullPageDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_full_page_dialog);

        mTvTitle = findViewById(R.id.title);
        mTvMessage = findViewById(R.id.message);

        if (getWindow() != null) {
            // A colour value of 0 is fully transparent, so only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Text stored before creation is only set here; the empty-text GONE handling happens only
        // when the setters run after onCreate.
        if (mTitleText != null) {
            mTvTitle.setText(mTitleText);
        }
        if (mMessageText != null) {
            mTvMessage.setText(mMessageText);
        }
    }

    public Activity getActivity() {
        return mActivity;
    }
}
