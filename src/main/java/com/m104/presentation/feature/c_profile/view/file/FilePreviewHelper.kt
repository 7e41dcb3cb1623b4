/*
 * Drives an UploadView's preview from a FileEntity's thumbnail status. renderView chooses a
 * loading, failure or preview state. showPathPreview turns a resource id, a URL or path string, or
 * a File into the matching showPreviewView call. A null view or entity leaves the view untouched.
 */
package com.m104.presentation.feature.c_profile.view.file

import android.webkit.URLUtil
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.view.customview.UploadView
import java.io.File

object FilePreviewHelper {

    @JvmStatic
    fun renderView(view: UploadView?, entity: FileEntity?) {
        if (view == null || entity == null) {
            return
        }
        // Only Converting and ConvertedFailed get their own states; every other status, including
        // ConvertedSuccess, previews the thumbnail URL.
        when (entity.fileThumbnailStatus) {
            FileEntity.ThumbnailStatus.Converting -> {
                view.showUploadLoadingView()
            }
            FileEntity.ThumbnailStatus.ConvertedSuccess -> {
                showPathPreview(view, entity.fileThumbnailUrl)
            }
            FileEntity.ThumbnailStatus.ConvertedFailed -> {
                view.showUploadFailView()
            }
            else -> {
                showPathPreview(view, entity.fileThumbnailUrl)
            }
        }
    }

    @JvmStatic
    fun showPathPreview(view: UploadView?, resource: Any) {
        if (view == null) {
            return
        }
        // Int is read as a drawable resource id, String as a URL or local path, and File is passed
        // through; any other type is ignored.
        when (resource) {
            is Int -> {
                val drawable = view.context.getDrawable(resource)
                if (drawable != null) {
                    view.showPreviewView(drawable)
                }
            }
            is String -> {
                // An empty string leaves the current preview as it is.
                if (resource.isEmpty()) {
                    return
                } else if (URLUtil.isNetworkUrl(resource)) {
                    view.showPreviewView(resource)
                } else {
                    view.showPreviewView(File(resource))
                }
            }
            is File -> {
                view.showPreviewView(resource)
            }
        }
    }
}
