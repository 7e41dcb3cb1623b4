/*
 * A NestedScrollView that reports flings: onFlingStarted when a fling begins, onFlingStopped once
 * the scroll position has stopped changing (checked every CHECK_INTERVAL_MS).
 */
package com.m104.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnFlingListener {
        fun onFlingStarted()
        fun onFlingStopped()
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 50L
    }

    private var onFlingListener: OnFlingListener? = null
    private var lastCheckedScrollY = 0
    private var isFlinging = false

    /**
     * Polls the position. If scrollY has not changed over one CHECK_INTERVAL_MS tick, the fling
     * counts as stopped: for example, 300 and then 300 again after 50 ms. Otherwise it stores the
     * new position and checks again.
     */
    private val flingStopChecker = object : Runnable {
        override fun run() {
            if (scrollY == lastCheckedScrollY) {
                isFlinging = false
                onFlingListener?.onFlingStopped()
            } else {
                lastCheckedScrollY = scrollY
                postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    fun setOnFlingListener(listener: OnFlingListener?) {
        onFlingListener = listener
    }

    /**
     * Tracking runs only while a listener is set. A fling during a fling reports no second start.
     * removeCallbacks drops the pending check so only one poll runs, restarting from the current
     * position.
     */
    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        if (onFlingListener != null) {
            if (!isFlinging) {
                isFlinging = true
                onFlingListener?.onFlingStarted()
            }
            removeCallbacks(flingStopChecker)
            lastCheckedScrollY = scrollY
            postDelayed(flingStopChecker, CHECK_INTERVAL_MS)
        }
    }

    /**
     * Stops polling once the view leaves the window and resets isFlinging, so the next fling
     * reports a start again. No onFlingStopped is sent here.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(flingStopChecker)
        isFlinging = false
        super.onDetachedFromWindow()
    }
}
