/*
 * Quick-action item that copies the WebView's current URL to the system clipboard as plain text
 * labelled "url", then confirms with a short toast.
 */
package com.m104.presentation.feature.webview.adweb

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import com.m104.presentation.R
import com.m104.presentation.feature.webview.WebViewQuickActionHelper

class CopyLinkActionItem(
    private val view: View,
    title: String?
) : WebViewQuickActionHelper.WebviewActionItem(2, title, 0) {
    override fun exeAction(webview: WebView) {
        val clipboard = view.context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "url",
            webview.url?:""
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            view.context,
            R.string.webview_link_copied,
            Toast.LENGTH_SHORT
        ).show()
    }
}
