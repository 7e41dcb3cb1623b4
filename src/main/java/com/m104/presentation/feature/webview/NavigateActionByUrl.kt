/*
 * A navigation rule: takes a WebView, URL and default flag, returns a Boolean.
 */
package com.m104.presentation.feature.webview

import android.webkit.WebView

interface NavigateActionByUrl {
    /**
     * navigate action.
     *
     * @param url page url.
     */
    fun goByUrl(webView: WebView, url: String, defaultValue: Boolean): Boolean
}
