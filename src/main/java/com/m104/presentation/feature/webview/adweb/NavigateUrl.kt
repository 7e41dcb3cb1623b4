/*
 * Contract for deciding a WebView URL load, given an activity and a default Boolean result.
 */
package com.m104.presentation.feature.webview.adweb

import android.app.Activity
import android.webkit.WebView

interface NavigateUrl {
    fun navigateWithLoginForm(activity: Activity, webview: WebView, url: String, defaultvalue: Boolean): Boolean
}
