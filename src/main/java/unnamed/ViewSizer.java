/*
 * Sizes views to the screen width with a fixed height of 0.1833 times that width, writing directly
 * into their existing LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.m104.MainApp;

public class ViewSizer {

    public static int getRatioHeight(Context context) {
        // For example, a 1080-pixel-wide screen gives (int)(1080 × 0.1833) = 197, since the cast
        // truncates 197.96.
        return (int) (getScreenWidth(context) * 0.1833);
    }

    public static int getScreenWidth(Context context) {
        return DisplayMetricsUtils.getScreenWidth(context);
    }

    public static void setViewSize(Context context, View view) {
        view.getLayoutParams().width = getScreenWidth(context);
        view.getLayoutParams().height = getRatioHeight(context);
    }

    /**
     * Makes the width 20 density-independent pixels narrower, which is 60 px at density 3.0. The
     * height still comes from the full screen width.
     */
    public static void setViewSizeWithPadding(Context context, View view) {
        float scale = ViewUtils2.getDensity(MainApp.getInstance().getApplicationContext());
        int pixels = Math.round(20 * scale);
        view.getLayoutParams().width = getScreenWidth(context) - pixels;
        view.getLayoutParams().height = getRatioHeight(context);
    }
}
