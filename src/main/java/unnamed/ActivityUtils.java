/*
 * Static checks on an Activity: whether it is gone or closing, and whether it is one of four
 * imported screen types.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.m104.medicroom.activities.ChatListActivity;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.DialActivity;
import com.m104.medicroom.activities.MedicRoomActivity;

public class ActivityUtils {
    public static boolean isActivityDead(Activity activity) {
        // isDestroyed exists only from API 17, so the version guard limits older devices to the
        // null and finishing checks.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static boolean isMedicRoomActivity(Activity activity) {
        return activity instanceof MedicRoomActivity
                || activity instanceof DialActivity
                || activity instanceof ChatListActivity
                || activity instanceof ChatRoomActivity;
    }
}
