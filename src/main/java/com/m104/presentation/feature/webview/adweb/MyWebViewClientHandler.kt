/*
 * A Handler bound to the given looper that lets queued messages hide a WebView's loading progress
 * through the fragment's client.
 */
package com.m104.presentation.feature.webview.adweb

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView

class MyWebViewClientHandler(
    private val fragment: AdWebFragment,
    private val client: AdWebFragment.MyWebViewClient,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // 99: hide the progress of the WebView carried in msg.obj
        if (msg.what == 99 && !fragment.isRemoving) {
            client.hideProgress((msg.obj as WebView))
        }
    }
}
