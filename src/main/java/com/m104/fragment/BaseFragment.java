/*
 * Abstract base for fragments that captures the host activity and context on attach, creates a
 * tracker in onCreate and stops it in onDestroy, and lazily creates the loading and message
 * dialogs that subclasses share. Subclasses supply initViews and initListeners, and read or
 * replace the protected params map and page counter.
 */
package com.m104.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlertHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ProgressDialogHelper;

public abstract class BaseFragment extends Fragment {

    protected Map params = new HashMap<>();
    protected Context context;
    protected GoogleAnalyticsTracker helper;
    protected ProgressDialogHelper loadingDialog;
    protected AlertHelper messageDialog;
    public Activity activity;
    protected int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // onAttach already sets activity before onCreate runs, so this is only a fallback for when
        // it is still null.
        if (activity == null)
            activity = getActivity();
        helper = new GoogleAnalyticsTracker(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    protected abstract void initViews(View view);

    protected abstract void initListeners();

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // helper is assigned only in onCreate, so this call relies on onCreate having run.
        helper.stopTrack();
    }

    protected void showLoading(int resId){
        // The loading dialog is created once and reused; show is skipped while it is already up,
        // so repeated calls don't stack.
        if (loadingDialog == null)
            loadingDialog = new ProgressDialogHelper(activity);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show(resId);
        }
    }

    protected void stopLoading(){
        dismissLoading();
    }

    protected void dismissLoading(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isLoadingShowing(){
        // Returns false when no loading dialog has been created yet.
        return loadingDialog != null && loadingDialog.getDialog().isShowing();
    }


    protected void showMessageDialogByText(String title, String message, int firstBtnStr, DialogInterface.OnClickListener firstBtnListener, int secondBtnStr, DialogInterface.OnClickListener secondBtnListener){
        // Skipped while the activity is finishing; each call builds a new AlertHelper and keeps
        // only the latest one in messageDialog, which is the one dismissMessageDialog closes.
        if (!activity.isFinishing()) {
            messageDialog = new AlertHelper(activity);
            messageDialog.showDialogWithHtml(title, message, firstBtnStr, firstBtnListener, secondBtnStr, secondBtnListener);
        }
    }

    /**
     * Same as above, but with a resource-id title and a string message passed to
     * showDialogWithMessage.
     */
    protected void showMessageDialogByTitleText(int title, String message, int firstBtnStr, DialogInterface.OnClickListener firstBtnListener, int secondBtnStr, DialogInterface.OnClickListener secondBtnListener){
        if (!activity.isFinishing()) {
            messageDialog = new AlertHelper(activity);
            messageDialog.showDialogWithMessage(title, message, firstBtnStr, firstBtnListener, secondBtnStr, secondBtnListener);
        }
    }

    /**
     * Here the title and the message are both resource ids, passed to showDialog.
     */
    protected void showMessageDialogByRes(int title, int message, int firstBtnStr, DialogInterface.OnClickListener firstBtnListener, int secondBtnStr, DialogInterface.OnClickListener secondBtnListener){
        if (!activity.isFinishing()) {
            messageDialog = new AlertHelper(activity);
            messageDialog.showDialog(title, message, firstBtnStr, firstBtnListener, secondBtnStr, secondBtnListener);
        }
    }

    public void dismissMessageDialog(){
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
    }
}
