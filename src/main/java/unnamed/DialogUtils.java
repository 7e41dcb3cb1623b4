/*
 * Builds and shows AlertDialogs from a DialogInfo description. buildDialog copies the title,
 * message, cancelable flag and up to three buttons, and routes each click back to the matching
 * DialogInfo method. It also registers a dismiss listener that removes the dialog from
 * DialogManager under the context's class name. showDialog builds and shows the dialog, then
 * applies extra settings when the info is also a DialogConfig.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class DialogUtils {
    public DialogUtils() {
        super();
    }

    public static AlertDialog.Builder buildDialog(final Context context, final DialogInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(info.isCancelable());
        // Title and message are skipped whenever isEmpty is true, which also covers blank text and
        // the literal "null".
        if (!StringUtils.isEmpty(info.getTitle())) {
            builder.setTitle(info.getTitle());
        }

        if (!StringUtils.isEmpty(info.getMessage())) {
            builder.setMessage(info.getMessage());
        }

        // The builder's dismiss listener exists only from API 17, so on older devices this code
        // never removes the dialog from DialogManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DialogManager.getInstance().removeDialog(context.getClass().getName(), dialog);
                }
            });
        }

        // Whether a button appears is decided by hasPositive and its siblings, not by the text.
        // The click only forwards to DialogInfo, and AlertDialog dismisses the dialog itself after
        // a button click.
        if (info.hasPositive()) {
            builder.setPositiveButton(info.getPositiveText(), new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    info.onPositiveClick();
                }
            });
        }

        if (info.hasNegative()) {
            builder.setNegativeButton(info.getNegativeText(), new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    info.onNegativeClick();
                }
            });
        }

        if (info.hasNeutral()) {
            builder.setNeutralButton(info.getNeutralText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    info.onNeutralClick();
                }
            });
        }
        return builder;
    }

    public static Dialog showDialog(Context context, final DialogInfo info) {
        Dialog dialog = buildDialog(context, info).show();
        // Touch-outside cancelling can only be set on the created dialog, so it follows show(),
        // and onShown runs once the dialog is already visible.
        if (info instanceof DialogConfig) {
            dialog.setCanceledOnTouchOutside(((DialogConfig) info).isCanceledOnTouchOutside());
            ((DialogConfig) info).onShown();
        }
        return dialog;
    }

    public interface DialogInfo {

        String getPositiveText();

        String getNegativeText();

        String getNeutralText();

        boolean isCancelable();

        boolean hasPositive();

        boolean hasNegative();

        boolean hasNeutral();

        String getTitle();

        String getMessage();

        void onPositiveClick();

        void onNegativeClick();

        void onNeutralClick();
    }

    /**
     * DialogOptions and DialogSpec add nothing to the DialogInfo contract.
     */
    public interface DialogOptions extends DialogInfo {
    }

    public interface DialogSpec extends DialogOptions {
    }
}
