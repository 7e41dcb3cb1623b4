/*
 * WebView that reports the direction of vertical swipes to an OnScrollListener while still passing
 * every touch on to WebView's own handling. ACTION_DOWN stores the finger's position, and each
 * ACTION_MOVE compares the total offset since then, so the listener fires repeatedly during one
 * drag.
 */
package com.m104.presentation.feature.webview.adweb

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr) {
    private var mDownPosX = 0f
    private var mDownPosY = 0f
    private var listener: OnScrollListener? = null

    init {
        init()
    }

    private fun init() {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownPosX = x
                mDownPosY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = Math.abs(y - mDownPosY)
                val dX = Math.abs(x - mDownPosX)
                // Moves that are mostly horizontal report nothing. For example, a touch down at
                // y=100 that moves to y=160 with x shifted by 20 gives dY 60 > dX 20, and y has
                // grown, so onScrollDown fires.
                if (dY > dX) {
                    if (y > mDownPosY) {
                        listener?.onScrollDown()
                    } else {
                        listener?.onScrollUp()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    interface OnScrollListener {
        fun onScrollUp()
        fun onScrollDown()
    }
}
