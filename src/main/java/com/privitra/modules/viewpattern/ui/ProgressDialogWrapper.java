/*
 * Wraps one ProgressDialog, created in the private constructor and reused for every show, hide and
 * dismiss. The nested Builder is the only way to get an instance. It collects the cancelable,
 * outside-touch, indeterminate and dismiss-listener settings, then applies them through the
 * wrapper's chaining setters. The show and hide methods return that same dialog object, so callers
 * can keep a handle to it.
 */
package com.privitra.modules.viewpattern.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogWrapper {
    private ProgressDialog mLoadingDialog;

    private ProgressDialogWrapper(Context context) {
        mLoadingDialog = new ProgressDialog(context);
    }

    public ProgressDialogWrapper setIndeterminate(boolean indeterminate){
        mLoadingDialog.setIndeterminate(indeterminate);
        return this;
    }

    public ProgressDialogWrapper setCanceledOnTouchOutside(boolean whenTouchOutside) {
        mLoadingDialog.setCanceledOnTouchOutside(whenTouchOutside);
        return this;
    }

    public ProgressDialogWrapper setCancelable(boolean cancelable) {
        mLoadingDialog.setCancelable(cancelable);
        return this;
    }

    public ProgressDialogWrapper setDismissListener(DialogInterface.OnDismissListener listener) {
        mLoadingDialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Forces cancelable to true, so any value given to the Builder or setCancelable is overridden
     * each time this form is used.
     */
    public Dialog showLoadingDialog(String message) {
        return showLoadingDialog(message, true);
    }

    /**
     * The cancelable flag and message are written on every call, so the last call decides how the
     * shared dialog behaves while it is shown.
     */
    public Dialog showLoadingDialog(String message, boolean cancelable) {
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * Unlike dismissLoadingDialog, hide() makes the dialog invisible without dismissing it, so the
     * OnDismissListener set through the Builder does not fire.
     */
    public Dialog hideLoadingDialog() {
        mLoadingDialog.hide();
        return mLoadingDialog;
    }

    public Dialog dismissLoadingDialog() {
        mLoadingDialog.dismiss();
        return mLoadingDialog;
    }

    public ProgressDialog getLoadingDialog() {
        return mLoadingDialog;
    }

    public static class Builder{
        /**
         * The three booleans below start as false, so a Builder with no setters called gives a
         * non-cancelable, non-indeterminate dialog unless showLoadingDialog(message) later forces
         * cancelable on.
         */
        private Context _Context;

        private boolean _IsIndeterminate;
        private boolean _IsCancelable;
        private boolean _IsTouchable;

        private DialogInterface.OnDismissListener _DismissListener;

        public Builder(Context context) {
            this._Context = context;
        }

        public Builder setIndeterminate(boolean indeterminate){
            this._IsIndeterminate = indeterminate;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this._IsCancelable = cancelable;
            return this;
        }

        public Builder setOutSideTouchable(boolean whenTouchOutside) {
            this._IsTouchable = whenTouchOutside;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this._DismissListener = listener;
            return this;
        }

        /**
         * Every stored setting is applied, including a null dismiss listener, which clears any
         * listener on the new dialog.
         */
        public ProgressDialogWrapper build() {
            return new ProgressDialogWrapper(_Context)
                    .setCancelable(_IsCancelable)
                    .setCanceledOnTouchOutside(_IsTouchable)
                    .setIndeterminate(_IsIndeterminate)
                    .setDismissListener(_DismissListener);
        }
    }
}
