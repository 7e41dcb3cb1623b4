package com.m104;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.e104.entity.ad.Ad;
import com.m104.util.AlertDialogWrapper;
import com.m104.util.MenuAdapter;

import java.util.HashMap;
import java.util.Map;

import unnamed.GoogleAnalyticsTracker;
import unnamed.ProgressDialogHelper;

/**
 * Base of the old version's list screens (a ListActivity): the request query and page, the
 * analytics tracker, a loading dialog and an alert dialog, as BaseActivity has them, plus the ad
 * row last tapped and whether a tap already started the next screen.
 */
public class BaseListActivity extends ListActivity {

    protected Context context;
    protected GoogleAnalyticsTracker gaUtil;
    protected Map<String, String> query = new HashMap<String, String>();
    protected int page = 1;
    protected boolean isStartActivity = false;
    protected Ad currentClickAd;
    protected MenuAdapter menuAdapter;

    private ProgressDialogHelper loadingDialog;
    private AlertDialogWrapper alertDialogWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        gaUtil = new GoogleAnalyticsTracker(this);
    }

    @Override
    protected void onDestroy() {
        dismissAlerDialog();
        super.onDestroy();
    }

    protected void showLoadingDialog(int resourceId) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.show(resourceId);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    protected void showAlertDialog(int titleId, int messageId, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(titleId, messageId > 0 ? getString(messageId) : null, okTextId, okListener,
                cancelTextId, cancelListener);
    }

    protected void showAlertDialog(int titleId, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
            alertDialogWrapper.dismissAlertDialog();
        }
        if (!isFinishing()) {
            alertDialogWrapper = new AlertDialogWrapper(this);
            alertDialogWrapper.showAlertDialog(titleId, message, okTextId, okListener, cancelTextId,
                    cancelListener);
        }
    }

    public void dismissAlerDialog() {
        if (alertDialogWrapper != null) {
            alertDialogWrapper.dismissAlertDialog();
        }
    }

    /** Refreshes the side menu after the menu data in MainApp changed. */
    public void updateSideBar() {
        if (menuAdapter != null) {
            menuAdapter.list = MainApp.getInstance().menuItemList;
            menuAdapter.notifyDataSetChanged();
        }
    }
}
