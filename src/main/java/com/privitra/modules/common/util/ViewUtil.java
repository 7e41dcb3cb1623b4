/*
 * Screen density conversions and a child-view lookup inside a view group.
 */
package com.privitra.modules.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    private ViewUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixels for the given density-independent length, e.g. 8 dp at density 2 gives 16 px.
     */
    public static float getPx(Context context, float dp) {
        return dp * getDensity(context);
    }

    public static View findViewByIdWithViewGroup(ViewGroup viewGroup, int id) {
        return viewGroup == null ? null : viewGroup.findViewById(id);
    }
}
