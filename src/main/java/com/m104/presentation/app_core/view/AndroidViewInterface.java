/*
 * What a presenter may ask of the screen it drives, whether an activity or a fragment: its context,
 * its host activity, a callback for an activity result, and whether the screen is going away.
 */
package com.m104.presentation.app_core.view;

import android.app.Activity;
import android.content.Context;

public interface AndroidViewInterface {

    Context context();

    Activity activity();

    void setActivityResultCallback(Integer requestCode, OnActivityResultCallback callback);

    /**
     * True when there is no host activity any more or it is finishing, so no UI work should follow.
     */
    default boolean isViewFinishing() {
        Activity activity = activity();
        return activity == null || activity.isFinishing();
    }
}
