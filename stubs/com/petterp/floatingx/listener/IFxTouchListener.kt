/*
 * Stand-in for FloatingX's IFxTouchListener (not served): asked for each touch whether the floating
 * view takes it for dragging (true) or leaves it to its content (false).
 */
package com.petterp.floatingx.listener

import android.view.MotionEvent
import com.petterp.floatingx.view.IFxInternalHelper

interface IFxTouchListener {
    fun onInterceptTouchEvent(event: MotionEvent, control: IFxInternalHelper?): Boolean = true
}
