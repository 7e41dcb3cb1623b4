/*
 * Quick-action item that shares the current page as plain text through the system chooser, with
 * the page title as the subject and the URL as the body.
 */
package com.m104.presentation.feature.webview.adweb

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.m104.presentation.feature.webview.WebViewQuickActionHelper

class ShareActionItem(
    private val fragment: AdWebFragment,
    private val view: View,
    title: String?
) : WebViewQuickActionHelper.WebviewActionItem(1, title, 0) {
    override fun exeAction(webview: WebView) {
        val title: String = fragment.nonNullString(webview.title)
        val url: String = webview.url ?: ""

        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_SUBJECT, title)
        i.putExtra(Intent.EXTRA_TEXT, url)
        i.type = "text/plain"
        // The chooser uses this item's own title, and a null page URL is shared as empty text.
        view.context.startActivity(Intent.createChooser(i, this.title))
    }
}
