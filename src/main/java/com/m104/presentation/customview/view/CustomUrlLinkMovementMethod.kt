/*
 * Link movement method that sends URLSpan taps to a callback instead of opening them. A down on a
 * link arms the isClick flag, and the next up on a link clears it and passes the URL to the
 * callback. Both events are consumed while they land on a link.
 */
package com.m104.presentation.customview.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomUrlLinkMovementMethod : LinkMovementMethod() {

    private var invokeCallback: InvokeCallback? = null

    /**
     * Set by a down on a link and consumed by the following up, so one tap fires the callback
     * once.
     */
    private var isClick = false

    fun setInvokcallback(callback: InvokeCallback?) = apply {
        invokeCallback = callback
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Subtracting padding and adding scroll turns the touch point into layout
                // coordinates, which map to a line and then a character offset.
                val textX = x - textView.totalPaddingLeft
                val textY = y - textView.totalPaddingTop

                val scrollX = textX + textView.scrollX
                val scrollY = textY + textView.scrollY

                val layout = textView.layout
                val line = layout.getLineForVertical(scrollY)
                val offset = layout.getOffsetForHorizontal(line, scrollX.toFloat())
                val link = spannable.getSpans(offset, offset, URLSpan::class.java)

                if (link.isNotEmpty()) {
                    val url = link[0].url

                    when {
                        isClick && event.action == MotionEvent.ACTION_UP -> {
                            isClick = false
                            if (textView.context != null) invokeCallback?.invoke(url)
                        }
                    }

                    if (event.action == MotionEvent.ACTION_DOWN) isClick = true

                    return true
                }
            }
        }
        // Touches that miss every link fall through to the default link handling.
        return super.onTouchEvent(textView, spannable, event)
    }

    interface InvokeCallback {
        fun invoke(url: String)
    }
}
