/*
 * A helper callable from Java that maps a null string to the empty string.
 */
package com.m104.presentation.app_core.view.utils

object StringUtils {
    /**
     * 解空值問題
     */
    @JvmStatic
    fun orEmpty(str: String?): String {
        return str ?: ""
    }
}
