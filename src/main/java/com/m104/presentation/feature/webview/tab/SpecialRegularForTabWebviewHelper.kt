/*
 * Tells whether a URL matches the fixed ResumeClinic pattern, returning false for null, empty or
 * failing input.
 */
package com.m104.presentation.feature.webview.tab

import java.util.regex.Pattern
import timber.log.Timber

object SpecialRegularForTabWebviewHelper {
    // It is used to determine whether the "ResumeClinic" web page is redirected by
    // "a special regular expression rule".
    private const val RESUME_CLINIC_PATTERN =
        "^(http|https)://(appapi).104[\\S]*.com.tw/2.0/interconnect/bridge[\\S]*clinic"

    fun isTriggerResumeClinic(webUrl: String?): Boolean {

        return try {
            webUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val pattern = Pattern.compile(RESUME_CLINIC_PATTERN)
                    val matcher = pattern.matcher(webUrl)
                    // The pattern is anchored at the start with ^, and find() lets any text follow
                    // "clinic".
                    return matcher.find()
                }
                ?: false

        } catch (err: Exception) {
            Timber.e(err)
            return false
        }
    }
}
