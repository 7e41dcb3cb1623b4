/*
 * Turns driver licence and transport codes into localized strings, with an empty string for any
 * unmapped code.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.content.Context
import com.m104.presentation.R

object DriveUtil {

    /**
     * Each code is a single power of two from 1 to 1024, so each option is one bit of a possible
     * flag set. A combined value such as 3 (1 plus 2) matches no branch and returns an empty
     * string, so callers must pass one bit at a time.
     */
    fun getDriveLicense(context: Context, id: Int): String {
        return when (id) {
            1 -> context.getString(R.string.driver_license_00)
            2 -> context.getString(R.string.driver_license_01)
            4 -> context.getString(R.string.driver_license_02)
            8 -> context.getString(R.string.driver_license_03)
            16 -> context.getString(R.string.driver_license_04)
            32 -> context.getString(R.string.driver_license_05)
            64 -> context.getString(R.string.driver_license_06)
            128 -> context.getString(R.string.driver_license_07)
            256 -> context.getString(R.string.driver_license_08)
            512 -> context.getString(R.string.driver_license_09)
            1024 -> context.getString(R.string.driver_license_10)
            else -> ""
        }
    }

    /**
     * Uses the same single-bit codes as getDriveLicense. 2 to the power n maps to the resource
     * numbered n; for example, 8 maps to transport_03.
     */
    fun getTransport(context: Context, id: Int): String {
        return when (id) {
            1 -> context.getString(R.string.transport_00)
            2 -> context.getString(R.string.transport_01)
            4 -> context.getString(R.string.transport_02)
            8 -> context.getString(R.string.transport_03)
            16 -> context.getString(R.string.transport_04)
            32 -> context.getString(R.string.transport_05)
            64 -> context.getString(R.string.transport_06)
            128 -> context.getString(R.string.transport_07)
            256 -> context.getString(R.string.transport_08)
            512 -> context.getString(R.string.transport_09)
            1024 -> context.getString(R.string.transport_10)
            else -> ""
        }
    }
}
