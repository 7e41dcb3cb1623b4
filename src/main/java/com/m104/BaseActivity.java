package com.m104;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.e104.entity.ad.Ad;

import com.m104.util.AlertDialogWrapper;
import com.m104.util.MenuAdapter;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdClickHandler;
import unnamed.GoogleAnalyticsTracker;
import unnamed.LocationDialogListener;
import unnamed.ProgressDialogHelper;
import unnamed.SlidingMenuController;

/**
 * Base of the old version's screens: the request query and page of a list screen, the analytics
 * tracker, the side-menu controller, a loading dialog and an alert dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected GoogleAnalyticsTracker gaUtil;
    protected SlidingMenuController mSideBarHelper;
    protected Map<String, String> query = new HashMap<String, String>();
    protected int page = 1;
    /** Set while this screen has started another one for a result, so onResume skips its own checks. */
    protected boolean callIntent;
    protected MenuAdapter menuAdapter;

    /** Told when the loading dialog goes away before the location lookup it covers has ended. */
    protected LocationDialogListener dismissListener;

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

    /**
     * Shows the loading dialog with the given message; a second call replaces the message.
     */
    protected void showLoadingDialog(int resourceId) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
            loadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDialogDismissed();
                    }
                    dismissListener = null;
                }
            });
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
        showAlertDialog(titleId > 0 ? getString(titleId) : null, messageId > 0 ? getString(messageId) : null,
                okTextId, okListener, cancelTextId, cancelListener);
    }

    protected void showAlertDialog(int titleId, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(titleId > 0 ? getString(titleId) : null, message, okTextId, okListener,
                cancelTextId, cancelListener);
    }

    protected void showAlertDialog(String title, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(title, message, okTextId, okListener, cancelTextId, cancelListener, true);
    }

    /**
     * The last argument says whether back or a touch outside may close the dialog: a value of 1 or
     * more (or true) lets it, 0 does not, and -1 keeps the default (it may).
     */
    protected void showAlertDialog(String title, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener, int cancelable) {
        showAlertDialog(title, message, okTextId, okListener, cancelTextId, cancelListener, cancelable != 0);
    }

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

    protected void showAlertDialog(String title, String message, String okText,
            DialogInterface.OnClickListener okListener, String cancelText,
            DialogInterface.OnClickListener cancelListener) {
        if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
            alertDialogWrapper.dismissAlertDialog();
        }
        if (!isFinishing()) {
            alertDialogWrapper = new AlertDialogWrapper(this);
            alertDialogWrapper.showAlertDialog(title, message, okText, okListener, cancelText, cancelListener);
        }
    }

    public void dismissAlerDialog() {
        if (alertDialogWrapper != null) {
            alertDialogWrapper.dismissAlertDialog();
        }
    }

    /** Refreshes the side menu after the menu data in MainApp changed. */
    public void updateSideBar() {
        if (mSideBarHelper != null) {
            mSideBarHelper.refreshMenu();
        }
        if (menuAdapter != null) {
            menuAdapter.list = MainApp.getInstance().menuItemList;
            menuAdapter.notifyDataSetChanged();
        }
    }

    /** Opens what a tapped ad row points at (company, job, job list, web page). */
    protected void adClick(Ad ad) {
        new AdClickHandler(this).onAdClick(ad);
    }

    /** Hides the soft keyboard of the focused view, if any. */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
