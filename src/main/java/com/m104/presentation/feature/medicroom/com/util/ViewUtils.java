/*
 * findViewById shortcuts that return the view already cast to the type the caller assigns it to.
 */
package com.m104.presentation.feature.medicroom.com.util;

import android.app.Activity;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdWithView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
