/*
 * Tells whether the runtime permissions a call needs (microphone, camera) are granted.
 */
package com.m104.presentation.feature.video_call.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Holds only static checks and cannot be instantiated; each check reads the current grant state
 * and never asks the user for anything.
 */
public final class PermissionCheckUtil {

    private PermissionCheckUtil() {
    }

    /**
     * Returns true only when RECORD_AUDIO is granted for the context's app; a denied result from
     * checkSelfPermission gives false.
     */
    public static boolean checkPermissionForMicrophone(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionForCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
