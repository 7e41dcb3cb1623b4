/*
 * Converts density-independent pixels to whole pixels with the display density of the given
 * context, rounding to the nearest pixel.
 */
package com.m104.presentation.feature.search.helper

import android.content.Context

object DisplayHelper {
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * scale + 0.5f).toInt()
    }
}
