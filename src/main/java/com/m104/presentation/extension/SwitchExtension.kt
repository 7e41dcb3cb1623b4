/*
 * Consumes move events so the switch cannot be dragged, while taps still toggle it.
 */
package com.m104.presentation.extension

import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.disableNativeSwipe() {
  setOnTouchListener { _, event: MotionEvent ->
    event.action == MotionEvent.ACTION_MOVE
  }
}
