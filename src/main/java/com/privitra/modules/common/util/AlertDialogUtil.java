/*
 * Builds and shows an alert dialog whose title, message, buttons and cancelability all come from a
 * ConfirmCallback, which also receives the button presses.
 */
package com.privitra.modules.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;

public class AlertDialogUtil {

    private AlertDialogUtil() {
    }

    /**
     * Each getter and has method is asked once, while the dialog is built. The title is left out
     * when it is null or empty, the message only when it is null, so an empty message is still
     * set. The shown dialog is returned so that the caller can keep it or dismiss it.
     */
    public static Dialog showCommonUiDialog(Context context, final ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = callback.getTitle();
        if (!StringUtil.isNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        String message = callback.getMessage();
        if (message != null) {
            builder.setMessage(callback.isHtmlTypeMessage() ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : message);
        }
        if (callback.hasOkButton()) {
            // Only a button whose has method returns true is added. Pressing it runs its press
            // method, and AlertDialog then dismisses the dialog.
            builder.setPositiveButton(callback.getConfirmButtonText(), (dialog, which) -> callback.pressOk());
        }
        if (callback.hasNeutralButton()) {
            builder.setNeutralButton(callback.getNetrulButtonText(), (dialog, which) -> callback.pressNeutralButton());
        }
        if (callback.hasCancelButton()) {
            builder.setNegativeButton(callback.getCancelButtonText(), (dialog, which) -> callback.pressCancel());
        }
        // With false, the back key and a touch outside leave the dialog open, so it closes only
        // through a button.
        builder.setCancelable(callback.isCancelable());
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public interface ConfirmCallback {
        void pressOk();

        void pressNeutralButton();

        void pressCancel();

        boolean isHtmlTypeMessage();

        String getTitle();

        String getNetrulButtonText();

        boolean isCancelable();

        String getMessage();

        String getConfirmButtonText();

        boolean hasOkButton();

        boolean hasNeutralButton();

        boolean hasCancelButton();

        String getCancelButtonText();
    }
}
