/*
 * Asks for runtime permissions under one request code set by initial, and routes the answer:
 * a result carrying that code goes to the callback's success, any other result to useDefault.
 */
package com.privitra.modules.common.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckHelper {

    private static final PermissionCheckHelper sInstance = new PermissionCheckHelper();

    private int mRequestCode;

    private PermissionCheckHelper() {
    }

    public static void initial(int requestCode) {
        sInstance.mRequestCode = requestCode;
    }

    public static PermissionCheckHelper newInstance() {
        return sInstance;
    }

    /**
     * Requests the permissions not yet granted; nothing is asked when all are held.
     */
    public void checkPermissions(Activity activity, String[] permissions) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), mRequestCode);
        }
    }

    public void onRequestPermissionsResult(RequestPermissionsResultCallback callback, int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (callback == null) {
            return;
        }
        if (requestCode == mRequestCode) {
            callback.success(requestCode, permissions, grantResults);
        } else {
            callback.useDefault(requestCode, permissions, grantResults);
        }
    }

    public interface RequestPermissionsResultCallback {
        void success(int code, String[] perms, int[] results);

        void useDefault(int code, String[] perms, int[] results);
    }
}
