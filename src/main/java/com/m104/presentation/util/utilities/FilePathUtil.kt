/*
 * File-path helpers: the local path behind a picked Uri, and whether an image address names a GIF
 * (by the extension of its path, so a query string does not hide it).
 */
package com.m104.presentation.util.utilities

import android.content.Context
import android.net.Uri

object FilePathUtil {

    /**
     * The file system path of a file or content Uri, or null when the provider does not tell it.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? =
        FileUriUtil.getRealPathFromUri(context.contentResolver, uri)

    @JvmStatic
    fun isGifPath(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val withoutQuery = path.substringBefore('?').substringBefore('#')
        return withoutQuery.endsWith(".gif", ignoreCase = true)
    }
}
