/*
 * Tells whether camera or audio-recording permission is currently granted to the app. A null
 * context returns false without checking.
 */
package com.m104.presentation.feature.medicroom.com.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissionForCamera(Context mContext) {
        if (mContext == null) {
            return false;
        }
        // Any result other than PERMISSION_GRANTED, denial included, counts as not granted.
        int resultCamera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        return resultCamera == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionForMicrophone(Context mContext) {
        if (mContext == null) {
            return false;
        }
        // Same test as the camera check, applied to RECORD_AUDIO.
        int resultCamera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
        return resultCamera == PackageManager.PERMISSION_GRANTED;
    }
}
