/*
 * Marks a Bundle with two boolean flags and reads them back; it creates a new Bundle when given
 * null.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.os.Bundle

object ResumeExtraValueHelper {

    private const val KEY_BACKGROUND = "has_background"
    private const val KEY_NOT_CHECK_BACKGROUND = "not_check_background"

    @JvmStatic
    fun putHasBackground(bundle: Bundle?): Bundle {
        val newBundle = bundle ?: Bundle()
        newBundle.putBoolean(KEY_BACKGROUND, true)
        return newBundle
    }

    @JvmStatic
    fun putNotCheckBackground(bundle: Bundle?): Bundle {
        val newBundle = bundle ?: Bundle()
        newBundle.putBoolean(KEY_NOT_CHECK_BACKGROUND, true)
        return newBundle
    }

    /**
     * Only the key's presence is checked, so a flag stored as false still reads as true; a null
     * bundle gives false.
     */
    @JvmStatic
    fun hasBackground(bundle: Bundle?): Boolean = bundle?.containsKey(KEY_BACKGROUND) ?: false

    @JvmStatic
    fun isNotCheckBackground(bundle: Bundle?): Boolean =
        bundle?.containsKey(KEY_NOT_CHECK_BACKGROUND) ?: false

}
