/*
 * Stand-in for FloatingX's FxGravity (not served): the starting corner or edge of the floating
 * view, as an android.view.Gravity value.
 */
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(val value: Int) {
    DEFAULT(Gravity.START or Gravity.TOP),
    LEFT_OR_TOP(Gravity.START or Gravity.TOP),
    LEFT_OR_CENTER(Gravity.START or Gravity.CENTER_VERTICAL),
    LEFT_OR_BOTTOM(Gravity.START or Gravity.BOTTOM),
    RIGHT_OR_TOP(Gravity.END or Gravity.TOP),
    RIGHT_OR_CENTER(Gravity.END or Gravity.CENTER_VERTICAL),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM),
    TOP_OR_CENTER(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
    BOTTOM_OR_CENTER(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
    CENTER(Gravity.CENTER)
}
