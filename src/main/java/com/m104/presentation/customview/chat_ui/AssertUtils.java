/*
 * Checks whether a Context or View can still be used to start a Glide image load. Null, or an
 * activity that is already destroyed, gives false; any other context, including a non-activity
 * one, gives true.
 */
package com.m104.presentation.customview.chat_ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class AssertUtils {
    private AssertUtils() {
    }
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isDestroyed()) {
                return false;
            }
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }
    public static boolean isValidViewForGlide(View view) {
        if (view == null) {
            return false;
        }
        // A view is judged only by the context it returns.
        return isValidContextForGlide(view.getContext());
    }
}
