/*
 * Checks app-link hosts against the R104 host pattern and a wider host pattern, and extracts the
 * url query parameter that names the page to open.
 */
package com.m104.presentation.feature.external

import android.net.Uri

object R104RedirectHelper {

    private const val R104_HOST_REGEX = "r\\.104(-staging|-dev)?\\.com\\.tw"
    /**
     * Because matches() needs the whole host to fit, this pattern needs at least one dot-separated
     * label before the base domain.
     */
    private const val GLOBAL_104_HOST_REGEX = ".*\\.104(-staging|-dev)?\\.com\\.tw"
    private const val R104_QUERY_URL_KEY = "url"

    /**
     * Check whether the host matches R104_HOST_REGEX
     */
    fun isUrlMatchR104Host(host: String) = host.matches(R104_HOST_REGEX.toRegex())

    /**
     * Check whether the host of the url matches GLOBAL_104_HOST_REGEX
     */
    private fun isUrlMatchGlobal104Host(url: String): Boolean {
        // The empty string returned for a missing parameter parses with no host, so it gives
        // false.
        val host = Uri.parse(url).host ?: return false
        return host.matches(GLOBAL_104_HOST_REGEX.toRegex())
    }

    /**
     * Only when the host matches the R104 host and its "url" query parameter matches the global host
     * will it be redirected to app-link page, else will jump to main page directly
     */
    fun isMatchR104AppLinkCase(uri: Uri) =
        isUrlMatchR104Host(uri.host ?: "") && isUrlMatchGlobal104Host(getKeyUrlFromAppLink(uri))

    /**
     * parse data from app-link
     */
    fun getKeyUrlFromAppLink(uri: Uri): String = try {
        // getQueryParameter throws on opaque URIs. That failure and a missing parameter both
        // become an empty string.
        uri.getQueryParameter(R104_QUERY_URL_KEY) ?: ""
    } catch (throwable: Throwable) {
        ""
    }
}
