/*
 * Convert between pixels and dp or sp using the application's display metrics, reached through
 * MainApplication.getInstance() so no Context is needed.
 */
package com.m104.presentation.extension

import android.util.TypedValue
import com.m104.presentation.application.MainApplication

/**
 * Divides by density: 300 px at density 3.0 gives 100 dp. Without resources the value comes back
 * unchanged.
 */
fun Int.pxToDp(): Float {
  val displayMetrics = MainApplication.getInstance().resources?.displayMetrics
  return if (displayMetrics != null)
    this / displayMetrics.density
  else
    this.toFloat()
}

/**
 * toInt truncates, so 10 dp at density 2.625 gives 26.25 and then 26 px.
 */
fun Int.dpToPx(): Int {
  val resources = MainApplication.getInstance().resources
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources?.displayMetrics).toInt()
}

fun Int.dpToPxFloat(): Float {
  val resources = MainApplication.getInstance().resources
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources?.displayMetrics)
}

fun Int.spToPx(): Int {
  val resources = MainApplication.getInstance().resources
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), resources?.displayMetrics).toInt()
}
