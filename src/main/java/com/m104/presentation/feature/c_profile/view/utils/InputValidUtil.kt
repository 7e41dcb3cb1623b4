/*
 * Accepts only non-empty strings of ASCII letters, digits and dots; null fails.
 */
package com.m104.presentation.feature.c_profile.view.utils

object InputValidUtil {
    @JvmStatic
    fun checkOnlyCaseInsensitiveEnglishAndNumber(value: String?): Boolean {
        return value != null && value matches "[a-zA-Z0-9.]+".toRegex()
    }
}
