/*
 * Reads the screen's display metrics from a context's resources, in particular its width in
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's display metrics.
 */
public final class DisplayMetricsUtils {

    private DisplayMetricsUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Width in pixels for the current orientation of the display.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }
}
