/*
 * Checks whether the app may post notifications and offers a dialog whose confirm button opens the
 * system notification settings for this app. The dialog comes from DialogUtils with an anonymous
 * DialogConfig and is registered with DialogManager under a fixed tag. Both click handlers dismiss
 * it by that same tag, so the strings used in register and dismiss must stay equal.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationManagerCompat;

import com.m104.MainApp;

public class NotificationPermissionHelper {

    public boolean isNotificationEnabled(Activity activity) {
        // Reflects the app-wide notification switch the user controls in system settings.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public void showNotificationDialog(final Activity activity) {
        Dialog notificationDialog = DialogUtils.showDialog(activity, new DialogConfig() {

            @Override
            public String getTitle() {
                return MainApp.getInstance().getString(R.string.dialog_permission_fail_notification_title);
            }

            @Override
            public String getMessage() {
                return MainApp.getInstance().getString(R.string.dialog_permission_fail_notification_description);
            }

            @Override
            public boolean hasNeutral() {
                return false;
            }

            @Override
            public boolean hasNegative() {
                return false;
            }

            @Override
            public boolean isCancelable() {
                return true;
            }

            @Override
            public boolean isCanceledOnTouchOutside() {
                return true;
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onPositiveClick() {
                Intent intent = new Intent();
                // Below API 21 this opens the app details screen through a package: URI; from 21
                // on it opens the app notification settings with the package name and uid as
                // extras.
                if (Build.VERSION.SDK_INT < 21) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);

                    // 以下為 Android 8 以後才支援的選項
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        // N_MR1 is API 25, so this extra is added from API 26 on; the key is the
                        // platform's Settings.EXTRA_APP_PACKAGE.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    }
                }
                // startActivity throws ActivityNotFoundException if no activity on the device
                // handles the intent, and then the dismiss below is not reached.
                activity.startActivity(intent);
                DialogManager.getInstance().dismiss("TAG_NOTIFICATION_FUNCTION");
            }

            @Override
            public void onNegativeClick() {
                DialogManager.getInstance().dismiss("TAG_NOTIFICATION_FUNCTION");
            }

            @Override
            public String getPositiveText() {
                return MainApp.getInstance().getString(R.string.dialog_confirm);
            }

            @Override
            public String getNegativeText() {
                return MainApp.getInstance().getString(R.string.dialog_cancel);
            }

            @Override
            public String getNeutralText() {
                return null;
            }
        });
        // Registered right after showing; the click handlers run only later, so the tag is in
        // place by then.
        DialogManager.getInstance().register("TAG_NOTIFICATION_FUNCTION", notificationDialog);
    }
}
