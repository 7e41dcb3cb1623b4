/*
 * Calls back with a view's on-screen x and y whenever a layout pass in its view tree has moved it.
 * Listening starts and stops only through the explicit calls. The -1 starting values make the
 * first layout after startWatching report a position, unless the view sits at exactly (-1, -1).
 */
package com.m104.presentation.util.watcher

import android.view.View
import android.view.ViewTreeObserver
import timber.log.Timber

class ViewPositionWatcher(
    private val view: View,
    private val onPositionChanged: (Int, Int) -> Unit
) {
    private var lastX = -1
    private var lastY = -1

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        if (x != lastX || y != lastY) {
            lastX = x
            lastY = y
            onPositionChanged(x, y)
        }
    }

    init {
        Timber.d("===== ViewPositionWatcher ${hashCode()} =====")
    }

    fun startWatching() {
        Timber.d("===== startWatching ${listener.hashCode()} =====")
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun stopWatching() {
        // ViewTreeObserver 可能已被銷毀，這裡做一次保護
        if (view.viewTreeObserver.isAlive) {
            Timber.d("===== stopWatching ${listener.hashCode()} =====")
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
