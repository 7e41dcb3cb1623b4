/*
 * Turns local files into content URIs served by the app's FileProvider and attaches them to
 * Intents with read permission, plus write permission when asked. Every URI comes from
 * getUriForFile24, whose authority is the package name plus ".provider", so the provider declared
 * in the manifest must use that authority. The type checks match bare file extensions against
 * fixed lists.
 */
package com.m104.presentation.util.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class FileProviderHelper {
    private FileProviderHelper() {
    }

    /**
     * Forwards to getUriForFile24, so both return the same URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile24(context, file);
    }

    public static Uri getUriForFile24(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Sets URI and MIME type in one call, because setData and setType each clear the value the
     * other sets.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        intent.setDataAndType(getUriForFile(context, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * setData clears any type already set on the intent, so only the URI is carried.
     */
    public static void setIntentData(Context context, Intent intent, File file, boolean writeAble) {
        intent.setData(getUriForFile(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * Besides flagging the intent, this grants the URI to every package that has an activity
     * matching the intent under MATCH_DEFAULT_ONLY, so whichever one the user picks can open it.
     * If nothing matches, the list is empty and nothing is granted.
     */
    public static void grantPermissions(Context context, Intent intent, Uri fileUri, boolean writeAble) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (writeAble) {
            flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        intent.addFlags(flags);
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri, flags);
        }
    }

    /**
     * Compares an extension without its dot and ignores case: "PDF" and "Jpg" pass, while ".pdf"
     * and null fail because equalsIgnoreCase(null) is false.
     */
    public static boolean isPermitFileType(String sFileType) {
        return (isPermitPhotoType(sFileType)
                || "mov".equalsIgnoreCase(sFileType)
                || "mp4".equalsIgnoreCase(sFileType)
                || "webm".equalsIgnoreCase(sFileType)
                || "m4r".equalsIgnoreCase(sFileType)
                || "mp3".equalsIgnoreCase(sFileType)
                || "rar".equalsIgnoreCase(sFileType)
                || "zip".equalsIgnoreCase(sFileType)
                || "doc".equalsIgnoreCase(sFileType)
                || "xls".equalsIgnoreCase(sFileType)
                || "ppt".equalsIgnoreCase(sFileType)
                || "docx".equalsIgnoreCase(sFileType)
                || "xlsx".equalsIgnoreCase(sFileType)
                || "pptx".equalsIgnoreCase(sFileType)
                || "pdf".equalsIgnoreCase(sFileType));
    }

    /**
     * These image extensions are also accepted by isPermitFileType.
     */
    public static boolean isPermitPhotoType(String sFileType) {
        return ("gif".equalsIgnoreCase(sFileType)
                || "jpg".equalsIgnoreCase(sFileType)
                || "jpeg".equalsIgnoreCase(sFileType)
                || "bmp".equalsIgnoreCase(sFileType)
                || "png".equalsIgnoreCase(sFileType));
    }
}
