/*
 * Exposes the WebViewJavascriptInterface object that an implementer supplies.
 */
package com.m104.presentation.feature.webview

import com.m104.presentation.app_core.view.WebViewJavascriptInterface

interface JSInterface {
    fun getJavascriptInterface(): WebViewJavascriptInterface
}
