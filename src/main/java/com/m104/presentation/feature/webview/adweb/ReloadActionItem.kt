/*
 * Quick-action item that reloads the page currently shown in the WebView it is handed.
 */
package com.m104.presentation.feature.webview.adweb

import android.webkit.WebView
import com.m104.presentation.feature.webview.WebViewQuickActionHelper

class ReloadActionItem(title: String?) : WebViewQuickActionHelper.WebviewActionItem(0, title, 0) {
    override fun exeAction(webview: WebView) {
        webview.reload()
    }
}
