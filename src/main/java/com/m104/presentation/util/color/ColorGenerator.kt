/*
 * Gives each name a background colour from a fixed palette, always the same colour for the same
 * name (picked by the name's hash), e.g. for a company's placeholder logo.
 */
package com.m104.presentation.util.color

import kotlin.math.abs

object ColorGenerator {

    private val PALETTE = intArrayOf(
        0xFFE57373.toInt(),
        0xFFF06292.toInt(),
        0xFFBA68C8.toInt(),
        0xFF9575CD.toInt(),
        0xFF7986CB.toInt(),
        0xFF64B5F6.toInt(),
        0xFF4FC3F7.toInt(),
        0xFF4DD0E1.toInt(),
        0xFF4DB6AC.toInt(),
        0xFF81C784.toInt(),
        0xFFAED581.toInt(),
        0xFFFF8A65.toInt(),
        0xFFD4E157.toInt(),
        0xFFFFD54F.toInt(),
        0xFFFFB74D.toInt(),
        0xFFA1887F.toInt(),
        0xFF90A4AE.toInt()
    )

    @JvmStatic
    fun getColor(key: Any?): Int = PALETTE[abs(key.hashCode() % PALETTE.size)]
}
