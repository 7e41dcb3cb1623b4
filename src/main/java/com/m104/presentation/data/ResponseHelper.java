/*
 * Turns a null text into an empty string and returns any other text unchanged.
 */
package com.m104.presentation.data;

import android.text.TextUtils;

public final class ResponseHelper {

    private ResponseHelper() {

    }

    public static String getText(String oldText) {
        return !(TextUtils.isEmpty(oldText)) ? oldText : "";
    }
}
