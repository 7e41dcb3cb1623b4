/*
 * Writes the curl form of a request, built by CurlLoggerInterceptor, to the debug log under the
 * given tag (or "CurlLogger" when none is given), after the request's URL.
 */
package com.m104.helper.interceptor

import timber.log.Timber

object CurlPrinter {

    private const val DEFAULT_TAG = "CurlLogger"

    @JvmStatic
    fun print(tag: String?, url: String, msg: String) {
        Timber.tag(tag ?: DEFAULT_TAG).d("%s\n%s", url, msg)
    }
}
