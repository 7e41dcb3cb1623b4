/*
 * Shows gating dialogs based on MainApp account flags and returns whether one was shown, so
 * callers can stop their own action when the result is true. The positive button of
 * showConfirmDialog leads to showErrorDialog. showErrorDialog builds a one-button dialog through
 * DialogUtils, with its message chosen by getErrorMessage.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.m104.MainApp;
import com.m104.R;
import com.m104.newresume.NewResumeActivity;

public class ResumeDialogHelper {

    /**
     * 是否需要顯示"確認履歷"的對話窗
     *
     * @return 已顯示 return true
     */
    public static boolean showConfirmDialog(final Context context) {

        // Starts true and is cleared only on the branch that shows nothing.
        boolean hasShowDialog = true;

        if (MainApp.getInstance().isHoldViolation()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(null);
            alert.setCancelable(true);
            alert.setMessage(R.string.string_need_to_confirm_resume_when_has_plan15);
            alert.setPositiveButton(R.string.string_confirm_resume_when_has_plan15, new DialogInterface.OnClickListener() { // define the 'OK' button
                public void onClick(DialogInterface dialog, int which) {

                    // Confirming does not open a resume screen here; it shows the error dialog.
                    showErrorDialog(context);
                }
            });

            alert.setNegativeButton(R.string.string_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog helpDialog = alert.show();
            helpDialog.show();
        } else {
            hasShowDialog = false;
        }


        return hasShowDialog;
    }

    /**
     * 是否需要顯示"建立履歷"的對話窗
     * <p>
     * 條件 isResumeRequired OR isResumeSwitchOn
     *
     * @return 已顯示 return true
     */
    public static boolean showResumeDialog(Context context) {
        boolean hasShowDialog = true;

        // Either flag alone is enough to show the create-resume prompt.
        if (MainApp.getInstance().isResumeRequired() || MainApp.getInstance().isResumeSwitchOn()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(null);
            alert.setCancelable(true);
            alert.setMessage(R.string.string_need_to_create_resume_when_search_job);
            alert.setPositiveButton(R.string.string_create_resume, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { // define the 'OK' button
                    // Opens NewResumeActivity from the given context, then dismisses the prompt.
                    context.startActivity(new Intent(context, NewResumeActivity.class));
                    dialog.dismiss();
                }
            });

            alert.setNegativeButton(R.string.string_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog helpDialog = alert.show();
            helpDialog.show();
        } else {
            hasShowDialog = false;
        }
        return hasShowDialog;
    }

    public static void showErrorDialog(Context context) {
        if (context != null) {
            // The message is resolved up front. A failed lookup gives an empty message, and a
            // failed title lookup gives a null title; both are handed to DialogUtils as they are.
            String errorMessage = getErrorMessage(context);
            String title = null;
            try {
                title = context.getResources().getString(R.string.string_error_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String dialogTitle = title;
            final Context dialogContext = context;
            DialogUtils.showDialog(context, new DialogConfig() {
                @Override
                public String getTitle() {
                    return dialogTitle;
                }

                @Override
                public String getMessage() {
                    return errorMessage;
                }

                @Override
                public String getPositiveText() {
                    // Button text is read from dialogContext only when DialogUtils asks for it.
                    return dialogContext.getString(R.string.alert_dialog_btn_text);
                }
            });
        }
    }

    /**
     * @return if error happen, return empty string
     */
    private static String getErrorMessage(Context context) {
        String errorMsg = "";
        try {
            // Chooses error_dev_try_again_later when ApiConfig.host equals this fixed host
            // literal, and string_try_again_later otherwise; a failed resource lookup leaves "".
            if (ApiConfig.host.equals("m.dev-server.example"))
                errorMsg = context.getResources().getString(R.string.error_dev_try_again_later);
            else
                errorMsg = context.getResources().getString(R.string.string_try_again_later);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMsg;
    }

}
