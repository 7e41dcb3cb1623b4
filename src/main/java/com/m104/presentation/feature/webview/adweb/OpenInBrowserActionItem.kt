/*
 * Quick-action item that hands the WebView's current URL to another app through an ACTION_VIEW
 * intent, and does nothing while there is no URL yet.
 */
package com.m104.presentation.feature.webview.adweb

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.m104.presentation.feature.webview.WebViewQuickActionHelper

class OpenInBrowserActionItem(
    private val view: View,
    title: String?
) : WebViewQuickActionHelper.WebviewActionItem(3, title, 0) {
    override fun exeAction(webview: WebView) {
        val url = webview.url
        if (url.isNullOrEmpty()) return
        view.context.startActivity(Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url)))
    }
}
