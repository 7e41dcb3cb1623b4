/*
 * Lists the supported OAuth providers. Each has a regex string matching its authorization page
 * URL, with an optional scheme and one word-character path segment, plus login and link-login API
 * sub-paths.
 */
package com.m104.presentation.feature.webview.auth

import android.net.Uri
import timber.log.Timber

enum class OAuthLoginMethod(
    val oauthUrl: String,
    // login API path
    val loginApiSubPath: String,
    val linkLoginApiSubPath: String
) {
    GOOGLE(
        oauthUrl = "(https?:\\/\\/)?accounts\\.google\\.com\\/[\\w\\.]*\\/oauth2\\/auth",
        loginApiSubPath = "google/app/login",
        linkLoginApiSubPath = "google/app/link/login"
    ),
    LINE(
        oauthUrl = "(https?:\\/\\/)?access\\.line\\.me\\/oauth2\\/[\\w\\.]*\\/authorize",
        loginApiSubPath = "line/app/login",
        linkLoginApiSubPath = "line/app/link/login"
    ),
    FACEBOOK(
        oauthUrl = "(https?:\\/\\/)?www\\.facebook\\.com\\/[\\w\\.]*\\/dialog\\/oauth",
        loginApiSubPath = "facebook/login/app",
        linkLoginApiSubPath = "facebook/app/link/login"
    );

    companion object {
        private const val KEY_OAUTH_STATE = "state"
        /**
         * Returns the URL's "state" query parameter. It returns an empty string when the parameter
         * is absent or reading it throws, as it does for a non-hierarchical URI, and that
         * exception is logged.
         */
        fun getOauthState(url: String): String {
            try {
                return Uri.parse(url).getQueryParameter(KEY_OAUTH_STATE) ?: ""
            } catch (e: Throwable) {
                Timber.e(e)
            }
            return ""
        }
    }
}
