/*
 * Shows a horizontal download progress dialog for as long as the activity lives, driven by
 * PageRange events posted on the default EventBus. The activity registers in onCreate and
 * unregisters in onDestroy, so events arrive only between those calls and are delivered on the
 * main thread. A TYPE_SHOW event updates the bar, and a TYPE_CLOSE event dismisses the dialog.
 */
package com.m104.update;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PageRange;

/**
 * 更新dialog
 */
public class UpdateDialogActivity extends BaseActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.update_download_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // Any dismissal before onDestroy, including the one on TYPE_CLOSE, finishes this activity.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                finish();
            }
        });
    }

    /**
     * 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageRange pageRange) {
        try {
            if ("TYPE_SHOW".equals(pageRange.text)) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // end becomes the maximum and start the current value. For example, start 40
                    // with end 100 shows 40 of 100. Events that arrive after the dialog stops
                    // showing are ignored.
                    progressDialog.setMax(pageRange.end);
                    progressDialog.setProgress(pageRange.start);
                }
            } else if ("TYPE_CLOSE".equals(pageRange.text)) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = getClass();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = getClass();
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The dismiss listener is removed first, so dismissing the dialog during destruction
            // does not call finish.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
