/*
 * Holds URL regexes and a check of whether a whole URL matches one.
 */
package com.m104.presentation.data

object WebViewHelper {
    /**
     * Default Pattern
     */
    const val DEFAULT_PATTERN = "^(http|https)://(m|www|pda|resume-clinic|tanji|clinic|senior).104[\\S]*.com.tw"

    // 104 domain URLs (including dev/staging) whose query carries a cappAction parameter
    private const val URL_EXTRACT_PATTERN_V2 = "^https?://([a-zA-Z0-9_-]+\\.)?(104(?:-dev|-staging)?\\.com\\.tw)(/[^\\s]*)?\\?.*?\\bcappAction=[^&]+.*$"

    /**
     * Regex.matches requires the whole string to match. With the default pattern, a 104 URL passes
     * only if its query has a non-empty cappAction value.
     */
    fun isMatchExtractUrl(url: String, pattern: String = URL_EXTRACT_PATTERN_V2): Boolean {
        val regex = Regex(pattern)
        return regex.matches(url)
    }
}
