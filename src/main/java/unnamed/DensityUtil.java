package unnamed;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen's density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int toPixel(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float toDip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
