/*
 * Converts floats to a whole-number percent label and to pixel sizes. The pixel conversions read
 * display metrics from the MainApplication instance and truncate toward zero.
 */
package com.m104.presentation.extension

import android.content.Context
import android.util.TypedValue
import com.m104.presentation.R
import com.m104.presentation.application.MainApplication
import java.math.BigDecimal

fun Float.toGraphPercentString(context: Context): String {
    if (this > 0.0f && this < 0.01f) return context.getString(R.string.less_than_one_percent)
    // Going through the float's string avoids binary rounding: 0.29f gives 29%, while a nonzero
    // share below 0.01 takes the label above, since toInt would truncate it to 0%.
    return "${BigDecimal(this.toString()).multiply(BigDecimal(100)).toInt()}%"
}

fun Float.spToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        MainApplication.getInstance().resources?.displayMetrics
    ).toInt()
}

fun Float.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        MainApplication.getInstance().resources?.displayMetrics
    ).toInt()
}
