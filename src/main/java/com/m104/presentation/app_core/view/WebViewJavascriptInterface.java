/*
 * Bridge object for a WebView whose getName is callable from JavaScript and returns an empty
 * string by default.
 */
package com.m104.presentation.app_core.view;

import android.webkit.JavascriptInterface;

public interface WebViewJavascriptInterface {
    @JavascriptInterface
    default String getName(){
        return "";
    }
}
