/*
 * Permission callback for a pending download: once granted, data: URLs are saved from their Base64
 * content and other URLs are downloaded with their disposition and MIME type.
 */
package com.m104.presentation.feature.webview.adweb

import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper

class DownloadPermissionCallback(
    val fragment: AdWebFragment,
    val url: String?,
    val contentDisposition: String?,
    val mimeType: String?
) :
    BaseActivity.PermissionCallBack {
    override fun onGranted() {
        if (fragment.activity != null) {
            // A null url, or a null contentDisposition or mimeType on the download branch, throws
            // here and is only logged.
            try {
                val urlString: String = url!!
                if (urlString.startsWith("data:")) {
                    fragment.createAndSaveFileFromBase64Url(urlString)
                } else {
                    fragment.downloadFile(urlString, contentDisposition!!, mimeType!!)
                }
            } catch (e: Exception) {
                FAHelper.addLogException(e)
            }
        }
    }

    override fun onRejected() {

    }
}
