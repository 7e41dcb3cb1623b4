/*
 * The app's base holder for swipeable rows (the resume feature module keeps its own copy). Base holder for swipeable rows whose clicks are split between front and rear views. Subclasses
 * say which views belong to the rear layout. onClick sends those clicks to the adapter's rear-item
 * listener, and every other view gets the normal flexible-adapter click handling.
 */
package com.m104.presentation.view

import android.view.View
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.SwipeableItem
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Extend this ViewHolder to construct a [SwipeableItem] implementation.
 *
 * A [SwipeableFlexibleAdapter] needs a ViewHolder that can handle a rear View.
 *
 * @param view              The item view
 * @param mSwipeableAdapter The concrete Adapter implementation.
 * Must be an extension of [SwipeableFlexibleAdapter]
 * @param stickyHeader      Whether the item is a sticky header
 */
abstract class SwipeableViewHolder @JvmOverloads constructor(
        view: View?,
        private val mSwipeableAdapter: SwipeableFlexibleAdapter<*>?,
        stickyHeader: Boolean = false
) : FlexibleViewHolder(view, mSwipeableAdapter, stickyHeader) {

    /**
     * Returns `true` if the provided view is in the rear layout, `false` otherwise.
     */
    abstract fun isRearView(view: View): Boolean

    override fun onClick(view: View) {
        val position = flexibleAdapterPosition
        if (isRearView(view)) {
            // Nothing happens when no rear listener is set. Activation is toggled only when the
            // listener returns true, meaning it handled the click.
            if (mSwipeableAdapter?.mRearItemClickListener?.onItemClick(view, position) == true) {
                // Toggle activation for visual feedback: if activated by OnItemClickListener, then back view NORMAL
                toggleActivation()
            }
        } else {
            super.onClick(view)
        }

    }
}
