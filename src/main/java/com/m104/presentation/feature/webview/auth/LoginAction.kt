/*
 * Classifies a sign-in page URL as login, register or link-login, and accepts the -dev and
 * -staging host variants.
 */
package com.m104.presentation.feature.webview.auth

enum class LoginAction(val regex: Regex) {
    LOGIN(
        Regex("""^https://signin\.jobsite(-dev|-staging)?\.example(/[^/]+)?/login$""")
    ),
    REGISTER(
        Regex("""^https://signin\.jobsite(-dev|-staging)?\.example(/[^/]+)?/register$""")
    ),

    LINK_LOGIN(
        Regex("""^https://signin\.jobsite(-dev|-staging)?\.example(/[^/]+)*?/link/login$""")
    ),
    LINK_LOGIN_NEW(
        Regex("""^https://api.signin\.jobsite(-dev|-staging)?\.example(/[^/]+)*?/link/login$""")
    );

    companion object {
        fun extractUrlLoginAction(url: String): LoginAction? {
            // Checks run in this order and the first match wins. A URL whose path is exactly
            // /link/login also matches LOGIN, because LOGIN's optional segment takes "/link", so
            // LINK_LOGIN is checked first.
            return when {
                LINK_LOGIN.regex.matches(url) -> LINK_LOGIN
                LOGIN.regex.matches(url) -> LOGIN
                REGISTER.regex.matches(url) -> REGISTER
                LINK_LOGIN_NEW.regex.matches(url) -> LINK_LOGIN_NEW
                else -> null
            }
        }
    }
}
