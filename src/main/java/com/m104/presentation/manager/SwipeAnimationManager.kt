/*
 * Plays a one-off hint animation that swipes a RecyclerView row open to show its right menu, keeps
 * it open for a set time, then closes it. At most one animation runs at a time: startAnimation
 * cancels any running job before launching a new coroutine on the main dispatcher.
 * animatedViewHolder records which row is open so that cancellation or an error can close it
 * again. The SwipeLayout is found by a depth-first search of the row's item view. cleanUp cancels
 * the scope, after which no new animation can run.
 */
package com.m104.presentation.manager

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeLayout
import com.aitsuki.swipe.SwipeMenuRecyclerView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class SwipeAnimationManager {
    private var animationJob: Job? = null
    private var animatedViewHolder: RecyclerView.ViewHolder? = null

    /**
     * Main.immediate keeps view calls on the main thread without re-dispatching when already
     * there, and SupervisorJob stops one failing child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Starts a single swipe animation for one item.
     * @param recyclerView The RecyclerView.
     * @param position The adapter position of the item to animate.
     * @param initialDelay The delay before starting this animation.
     * @param durationInMillis The duration the item should remain open before closing.
     */
    fun startAnimation(
        recyclerView: SwipeMenuRecyclerView,
        position: Int,
        initialDelay: Long,
        durationInMillis: Long
    ) {
        // Closes and cancels any previous row's animation so two rows never animate at once.
        cancelCurrentAnimation()

        animationJob = scope.launch {
            try {
                // 1. Wait for the initial delay
                delay(initialDelay)

                // 2. Find the ViewHolder and its SwipeLayout
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                // The position is resolved only after the delay, so the row must be laid out at
                // that moment; otherwise the lookup gives null and the animation is skipped with a
                // warning.
                val swipeLayout = viewHolder?.let { findSwipeLayout(it) }

                if (swipeLayout == null) {
                    Timber.w("Cannot start swipe animation: SwipeLayout for position $position not found.")
                    return@launch
                }
                // Recorded only once a layout is found, so the cleanup paths close only rows this
                // job actually opened.
                animatedViewHolder = viewHolder

                Timber.d("Opening layout for position $position after ${initialDelay}ms delay.")
                // 3. Execute the "Open" animation
                recyclerView.closeMenus()
                // closeMenus first shuts any other open row, so only this row shows its menu.
                swipeLayout.openRightMenu(true)

                // 4. Wait for the specified duration
                delay(durationInMillis)

                Timber.d("Closing layout for position $position after ${durationInMillis}ms duration.")
                // 5. Execute the "Close" animation
                swipeLayout.closeMenu(true)

                // Cleared after the normal close so that a later cancel does not close the row a
                // second time.
                animatedViewHolder = null

            } catch (e: Exception) {
                // delay throws CancellationException when the job is cancelled, so a cancel lands
                // here and is logged at debug level rather than as an error.
                if (e is CancellationException) {
                    Timber.d("Swipe animation for position $position was canceled.")
                } else {
                    Timber.e(e, "Error during swipe animation for position $position.")
                }
                // Ensure cleanup on error
                animatedViewHolder
                    ?.let { findSwipeLayout(it) }
                    ?.closeMenu(true)
                animatedViewHolder = null
            }
        }
    }

    /**
     * Cancels the single animation that is currently running and ensures the item is closed.
     */
    fun cancelCurrentAnimation() {
        // Only an active job still has a row left open; a finished job has already closed its own
        // row.
        if (animationJob?.isActive == true) {
            animationJob?.cancel()

            animatedViewHolder
                ?.let { findSwipeLayout(it) }
                ?.closeMenu(true)
        }
        animatedViewHolder = null
    }

    /**
     * Cancels the current animation and the coroutine scope.
     */
    fun cleanUp() {
        Timber.d("SwipeAnimationManager cleaned up.")
        cancelCurrentAnimation()
        // Once the scope is cancelled, launches on it start already cancelled, so this manager
        // cannot be reused.
        scope.cancel()
    }

    /**
     * Recursively finds the SwipeLayout in the ViewHolder's item view hierarchy.
     */
    private fun findSwipeLayout(viewHolder: RecyclerView.ViewHolder): SwipeLayout? {
        return findSwipeLayoutIn(viewHolder.itemView)
    }

    /**
     * Depth-first, in child order, returning the first match; for an item view FrameLayout with
     * children [TextView, SwipeLayout], the TextView gives null and the SwipeLayout at index 1 is
     * returned.
     */
    private fun findSwipeLayoutIn(view: View): SwipeLayout? {
        if (view is SwipeLayout) {
            return view
        }
        if (view is ViewGroup) {
            // Recursively search children
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findSwipeLayoutIn(child)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

}
