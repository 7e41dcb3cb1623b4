/*
 * Receives an activity's request code, result code and returned Intent, with both codes boxed as
 * Integer.
 */
package com.m104.presentation.app_core.view;

import android.content.Intent;

public interface OnActivityResultCallback {

    /**
     * Receives an activity result.
     * */
    void onActivityResult(Integer requestCode, Integer resultCode, Intent data);
}
