/*
 * Keeps the status bar's height once measured from an activity's window, for layouts that must
 * sit below it. It stays 0 until initStatusBarHeight has measured it.
 */
package com.m104.presentation.util.utilities

import android.app.Activity
import android.graphics.Rect

object StatusBarUtil {

    private var statusBarHeight = 0

    /**
     * Measures the height from the window's visible frame, or from the system dimension when the
     * window has not been laid out yet.
     */
    fun initStatusBarHeight(activity: Activity?) {
        activity ?: return
        val frame = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        var height = frame.top
        if (height <= 0) {
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = activity.resources.getDimensionPixelSize(resourceId)
            }
        }
        if (height > 0) {
            statusBarHeight = height
        }
    }

    fun getStatusBarHeight(): Int = statusBarHeight
}
