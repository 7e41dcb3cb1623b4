/*
 * Reports each RecyclerView item once, the first time it becomes visible, and passes the child
 * view and its adapter position to the callback. A check runs after the first layout, after any
 * non-zero scroll, when scrolling settles to idle, and each time the app process returns to the
 * foreground. On that return the record is cleared first, so items report again. A position is
 * recorded before the callback fires, so later checks skip it until reset or dispose. All work
 * runs on the main thread through the RecyclerView's post queue and scroll callbacks.
 */
package com.m104.presentation.util.watcher

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * RecyclerView item 曝光追踪器
 */
class RecyclerViewExposureTracker(
    private val recyclerView: RecyclerView,
    private val onExposed: (View, Int) -> Unit
) : DefaultLifecycleObserver, IExposureTracker {

    /**
     * Keyed by adapter position, not by item content, so after the data changes a position already
     * in the set is not reported again until reset.
     */
    private val exposedPositions = mutableSetOf<Int>()
    private var isDisposed = false
    private var isAppInForeground = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // Zero deltas are skipped, since RecyclerView also reports onScrolled(0, 0) after
            // layout passes.
            if (dx != 0 || dy != 0) {
                checkExposure()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkExposure()
            }
        }
    }

    init {
        // If the process has already started when the observer is added, onStart is delivered
        // right away, so construction also clears the set and posts a check.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.post { checkExposure() }
    }

    override fun onStart(owner: LifecycleOwner) {
        isAppInForeground = true
        reset()
        check()
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppInForeground = false
    }

    override fun check() {
        recyclerView.post { checkExposure() }
    }

    override fun reset() {
        exposedPositions.clear()
    }

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        recyclerView.removeOnScrollListener(scrollListener)
        exposedPositions.clear()
    }

    private fun checkExposure() {
        if (isDisposed) return
        Timber.d("Checking exposure for RecyclerView...")
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(childView)
            if (position != RecyclerView.NO_POSITION) {
                if (isActuallyVisible(childView) && !exposedPositions.contains(position)) {
                    exposedPositions.add(position)
                    onExposed(childView, position)
                    Timber.d("View at position $position exposed.")
                }
            }
        }
    }

    /**
     * Any visible part of the item passes; it does not need to be fully on screen.
     */
    private fun isActuallyVisible(view: View): Boolean {
        if (!view.hasWindowFocus()) {
            Timber.d("View visibility check failed: Window does not have focus.")
            return false
        }
        if (!view.isShown) {
            Timber.d("View visibility check failed: View is not shown.")
            return false
        }
        if (view.alpha < 0.1f) {
            Timber.d("View visibility check failed: View is too transparent (alpha: ${view.alpha}).")
            return false
        }
        if (view.width * view.height <= 0) {
            Timber.d("View visibility check failed: View has no area.")
            return false
        }
        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) {
            Timber.d("View visibility check failed: View is not globally visible.")
            return false
        }
        return true
    }
}
