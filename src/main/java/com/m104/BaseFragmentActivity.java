package com.m104;

import androidx.fragment.app.FragmentActivity;

import unnamed.ProgressDialogHelper;

/**
 * Base of the old fragment-hosting screens: a loading dialog that the background tasks close
 * when they finish.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private ProgressDialogHelper loadingDialog;

    protected void showLoadingDialog(int resourceId) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.show(resourceId);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
