/*
 * The content Uri under which the app's FileProvider shares a file (see FileProviderHelper).
 */
package com.m104.presentation.util.utilities;

import android.content.Context;
import android.net.Uri;

import com.m104.presentation.util.file.FileProviderHelper;

import java.io.File;

public final class UriUtil {

    private UriUtil() {
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProviderHelper.getUriForFile(context, file);
    }
}
