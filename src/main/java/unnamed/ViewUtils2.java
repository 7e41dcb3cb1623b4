/*
 * View lookup with an unchecked cast to the caller's expected type, and dp-to-pixel conversion
 * from the display density supplied by DisplayMetricsUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

    /**
     * The cast is unchecked, so a wrong expected type fails with ClassCastException where the
     * result is assigned.
     */
    public static <T extends View> T findView(Activity activity, final int viewId) {
        return (T) activity.findViewById(viewId);
    }

    public static <T extends View> T findView(ViewGroup activity, final int viewId) {
        return (T) activity.findViewById(viewId);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return DisplayMetricsUtils.getDisplayMetrics(context);
    }

    /**
     * E.g. density 2.0 and 16 dp give 32.0 px; the result is not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        return getDensity(context) * dp;
    }

    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }
}
