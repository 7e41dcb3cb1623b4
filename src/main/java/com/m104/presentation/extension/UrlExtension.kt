/*
 * Classifies URL strings against a regex allow-list and reads or appends URI query parameters.
 * isRiskUrl returns false once any pattern matches the whole string, and true otherwise.
 * getQueryParameter returns an empty string whenever it can't read a value. The Uri overload of
 * appendQueryParameters delegates to the Builder overload.
 */
package com.m104.presentation.extension

import android.net.Uri

/**
 * 白名單，任何符合的規則將直接放行
 */
val NON_RISK_URL_PATTERN_WHITE_LIST = listOf(
    "^https:\\/\\/localhost(:\\d+)?(\\/)?",                 // android localhost
    "^https:\\/\\/([a-zA-Z0-9]+\\.)?app(-dev|-staging)?\\.example(/.*)?(\\?.*)?(#.*)?$",  // own domain
    "^https:\\/\\/www\\.google\\.(com|com\\.[a-z]{2}|[a-z]{2})(\\.[a-z]{2})?\\/maps(\\/.*)?(\\?.*)?(#.*)?$", // google map
    "^https:\\/\\/maps\\.app\\.goo\\.gl(/.*)?(\\?.*)?(#.*)?$",                           // google map
    "^https:\\/\\/teams\\.microsoft\\.com(/.*)?(\\?.*)?(#.*)?$"                          // microsoft teams
)

/**
 * isRiskUrl - 檢查是否為風險網站連結
 *
 * 根據傳入的白名單規則清單比對網站連結，任一規則完整符合則不視為風險網站連結；
 * 清單為空或皆不符合時，視為風險網站連結。
 */
fun String.isRiskUrl(urlPatternList: List<String> = NON_RISK_URL_PATTERN_WHITE_LIST): Boolean {
    // An empty list can match nothing, so every string counts as risky.
    if (urlPatternList.isEmpty()) return true

    // 判斷內部網域白名單
    urlPatternList.forEach { pattern ->
        if (Regex(pattern).matches(this)) return false
    }

    return true // default block
}

/**
 * runCatching turns a parse failure into null, and takeIf drops opaque URIs such as "mailto:a@b",
 * where Uri.getQueryParameter would throw.
 */
fun String.getQueryParameter(queryKey: String): String = kotlin.runCatching {
    Uri.parse(this)
}.getOrNull()?.takeIf {
    it.isHierarchical
}?.getQueryParameter(queryKey).orEmpty()

fun Uri.appendQueryParameters(params: Map<String, String?>): Uri =
    buildUpon().appendQueryParameters(params).build()

fun Uri.Builder.appendQueryParameters(params: Map<String, String?>): Uri.Builder {
    // Null values are skipped rather than written as empty parameters, and the same builder is
    // returned for chaining.
    params.forEach { (key, value) ->
        if (value != null) {
            appendQueryParameter(key, value)
        }
    }
    return this
}
