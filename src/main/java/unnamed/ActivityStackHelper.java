/*
 * Finishes activities tracked in MainApp's activityStack and can relaunch the app from its
 * launcher intent. restartApp calls finishAllActivities before starting the new task, so the stack
 * is cleared before the launcher activity starts again. finishOtherActivities keeps only instances
 * of the class MainApp reports as its main activity. Both finish loops walk the stack from the top
 * index down, so removing an entry never shifts an index that is still to be visited.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.m104.MainApp;

public class ActivityStackHelper {

    public static void restartApp(Context context) {
        // Only an Activity context is acted on; any other Context makes the call do nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            finishAllActivities();

            PackageManager pm = activity.getBaseContext().getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
            // NEW_TASK with CLEAR_TOP starts the launcher activity in a task of its own after the
            // tracked activities were finished above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Finish all activity within application
     */
    public static void finishAllActivities() {
        if (MainApp.getInstance().activityStack != null) {
            for (int i = MainApp.getInstance().activityStack.size() - 1; i >= 0; i--) {
                Activity activity = MainApp.getInstance().activityStack.get(i);
                // Null entries are skipped and left in the list.
                if (activity != null) {
                    activity.finish();
                    MainApp.getInstance().activityStack.remove(activity);
                }
            }
        }

    }

    /**
     * Finish all activity except main activity
     */
    public static void finishOtherActivities() {
        if (MainApp.getInstance().activityStack != null) {
            for (int i = MainApp.getInstance().activityStack.size() - 1; i >= 0; i--) {
                Activity activity = MainApp.getInstance().activityStack.get(i);
                if (activity != null
                        && !MainApp.getInstance().getMainActivityClass().equals(
                        activity.getClass())) {
                    activity.finish();
                    MainApp.getInstance().activityStack.remove(activity);
                }
            }
        }

    }
}
