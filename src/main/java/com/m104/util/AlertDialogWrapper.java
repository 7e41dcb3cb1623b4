package com.m104.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Shows one alert dialog on a context: a title (left out when empty), a message, an OK button and
 * an optional cancel button. A text id of -1 (or any id that is not above 0) leaves that button out.
 */
public class AlertDialogWrapper {

	private final Context context;
	private AlertDialog alertDialog;

	public AlertDialogWrapper(Context context) {
		this.context = context;
	}

	public void showAlertDialog(int titleId, String message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListener) {
		showAlertDialog(titleId > 0 ? context.getString(titleId) : null, message, okTextId,
				okListener, cancelTextId, cancelListener, true);
	}

	public void showAlertDialog(int titleId, int messageId, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListener) {
		showAlertDialog(titleId, messageId > 0 ? context.getString(messageId) : null, okTextId,
				okListener, cancelTextId, cancelListener);
	}

	public void showAlertDialog(String title, String message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListener) {
		showAlertDialog(title, message, okTextId, okListener, cancelTextId, cancelListener, true);
	}

	public void showAlertDialog(String title, String message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListener, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		if (okTextId > 0) {
			builder.setPositiveButton(okTextId, okListener);
		}
		if (cancelTextId > 0) {
			builder.setNegativeButton(cancelTextId, cancelListener);
		}
		builder.setCancelable(cancelable);
		alertDialog = builder.create();
		alertDialog.show();
	}

	/** Same dialog with the button texts given as text; a null or empty text leaves that button out. */
	public void showAlertDialog(String title, String message, String okText,
			DialogInterface.OnClickListener okListener, String cancelText,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		if (!TextUtils.isEmpty(okText)) {
			builder.setPositiveButton(okText, okListener);
		}
		if (!TextUtils.isEmpty(cancelText)) {
			builder.setNegativeButton(cancelText, cancelListener);
		}
		alertDialog = builder.create();
		alertDialog.show();
	}

	public boolean isShowing() {
		return alertDialog != null && alertDialog.isShowing();
	}

	public void dismissAlertDialog() {
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		alertDialog = null;
	}
}
