package com.m104.presentation.extension

import android.webkit.WebView

private const val HTTPS_PROTOCOL = "https://"
private const val HTTP_PROTOCOL = "http://"

private val TRUSTED_PROTOCOL_SUPPORT_LIST = listOf(HTTPS_PROTOCOL)
private val TRUSTED_PROTOCOL_UN_SUPPORT_LIST = listOf(HTTP_PROTOCOL)

fun String.isTrustedUrl(): Boolean = TRUSTED_PROTOCOL_SUPPORT_LIST.any {
    this.trim().startsWith(it, ignoreCase = true)
}

fun String.isUnTrustedUrl(): Boolean = TRUSTED_PROTOCOL_UN_SUPPORT_LIST.any {
    this.trim().startsWith(it, ignoreCase = true)
}

/**
 * 只允許指定 URL 打開。
 *
 * @param url 要打開的 url
 * @return 若 url 是合法 ( 不在阻擋的 url 條列表內 ), 則打開 url 並回傳 true; 反之, 將不打開 url 並回傳 false。
 */
fun WebView.loadTrustedUrl(url: String): Boolean {
    if (url.isUnTrustedUrl()) {
        return false
    }
    this.loadUrl(url)
    return true
}
