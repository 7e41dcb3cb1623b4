/*
 * Checks whether a package is installed and reads its versionName. Both methods ask PackageManager
 * for the package and treat NameNotFoundException as not installed.
 */
package com.m104.presentation.util.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtil {
    private PackageUtil() {
    }

    /**
     * The uri argument is used as a package name. A null context returns false without any lookup.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        if (context == null) return false;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        return false;
    }

    /**
     * A null context or a missing package gives an empty string.
     */
    public static String getInstalledAppVersion(Context context, String uri) {
        if (context == null) return "";
        try {
            return context.getPackageManager().getPackageInfo(uri, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        return "";
    }
}
