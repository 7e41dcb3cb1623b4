/*
 * Resolves a folder under the app's external files directory through getSafeExternalFilesDir,
 * creates it on disk when it is missing, and returns its absolute path.
 */
package com.m104.presentation.util.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.m104.presentation.extension.ContextExtensionKt;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    public static void createFolder(String path) {
        File foldPath = new File(path);
        boolean exist = foldPath.exists();
        if (!exist) {
            // mkdirs also creates any missing parent folders.
            foldPath.mkdirs();
        }
    }

    public static String getRootFolderPath(Context mContext) {
        return getRootFolderPath(mContext, "104");
    }

    public static String getRootFolderPath(Context mContext, String subPath) {
        // A null context gives null rather than a path. An empty or null subPath falls back to
        // "104", the same folder the one-argument overload uses.
        if (mContext == null) return null;

        String rootPath = ContextExtensionKt.getSafeExternalFilesDir(mContext, TextUtils.isEmpty(subPath) ? "104" : subPath).getAbsolutePath();
        createFolder(rootPath);

        return rootPath;
    }
}
