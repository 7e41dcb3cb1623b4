/*
 * Ignores clicks that arrive within delayMillis of the last accepted one.
 */
package com.m104.presentation.util.listeners

import android.view.View

/**
 * description:安全的点击事件
 *  View.OnClickListener问题在于，同一时间允许点击多次.本类解决此类问题
 *
 */
abstract class SingleClickListener(private val delayMillis: Long = 1000L) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // Only accepted clicks reset the window. With the default 1000, clicks at 5000 and 6001
        // pass, while clicks at 5800 and 6000 are dropped.
        if (currentTime - lastClickTime > delayMillis) {
            lastClickTime = currentTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)

}
