package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Finds a view by id and returns it as the type the caller assigns it to.
 */
public class ViewUtils {

    public static <T extends View> T findView(Activity activity, final int viewId) {
        return (T) activity.findViewById(viewId);
    }

    public static <T extends View> T findView(View view, final int viewId) {
        return (T) view.findViewById(viewId);
    }

    public static <T extends View> T findView(Dialog dialog, final int viewId) {
        return (T) dialog.findViewById(viewId);
    }

    public static <T extends View> T findViewById(Activity activity, final int viewId) {
        return (T) activity.findViewById(viewId);
    }

    /** Null when the view itself is null (for example a fragment without its view yet). */
    public static <T extends View> T findViewById(View view, final int viewId) {
        return view == null ? null : (T) view.findViewById(viewId);
    }
}
