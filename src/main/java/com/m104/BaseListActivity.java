package com.m104;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.e104.entity.ad.Ad;
import com.m104.util.AlertDialogWrapper;
import com.m104.util.MenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdClickHandler;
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
    /** Set while this screen has started another one for a result, so onResume skips its own checks. */
    protected boolean callIntent;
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
        dismissLoadingDialog();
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

    protected void showAlertDialog(String title, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
            alertDialogWrapper.dismissAlertDialog();
        }
        if (!isFinishing()) {
            alertDialogWrapper = new AlertDialogWrapper(this);
            alertDialogWrapper.showAlertDialog(title, message, okTextId, okListener, cancelTextId,
                    cancelListener);
        }
    }

    /** As above; cancelable says whether back or a touch outside may close the dialog. */
    protected void showAlertDialog(String title, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
            alertDialogWrapper.dismissAlertDialog();
        }
        if (!isFinishing()) {
            alertDialogWrapper = new AlertDialogWrapper(this);
            alertDialogWrapper.showAlertDialog(title, message, okTextId, okListener, cancelTextId,
                    cancelListener, cancelable);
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

    /** Opens what a tapped ad row points at (company, job, job list, web page). */
    protected void adClick(Ad ad) {
        new AdClickHandler(this).onAdClick(ad);
    }

    /** The rows of this list, for screens that page through them (job detail flings). */
    public List<?> getList() {
        return new ArrayList<Object>();
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return 0;
    }

    /** Loads the next page of the list. */
    public void doNextPage() {
    }
}
