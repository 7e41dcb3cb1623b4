/*
 * Link movement method that reacts only to finger-up: it finds the ClickableSpan under the touch
 * and calls its onClick. Every other event returns false without calling super, so the base class
 * does no scrolling or selection work.
 */
package com.m104.presentation.customview.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class NonScrollingLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Padding-corrected, scroll-adjusted coordinates resolve to a line and an offset,
                // and the first span at that offset wins.
                val subX = x - widget.totalPaddingLeft
                val subY = y - widget.totalPaddingTop

                val scrollX = subX + widget.scrollX
                val scrollY = subY + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(scrollY)
                val off = layout.getOffsetForHorizontal(line, scrollX.toFloat())
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    link[0].onClick(widget)
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private var INSTANCE: NonScrollingLinkMovementMethod? = null

        /**
         * Reuses one cached instance, creating and storing it on the first call.
         */
        fun getInstance() = INSTANCE ?: NonScrollingLinkMovementMethod().apply {
            INSTANCE = this
        }!!
    }
}
