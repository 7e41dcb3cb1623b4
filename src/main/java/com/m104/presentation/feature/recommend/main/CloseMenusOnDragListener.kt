/*
 * Closes the open swipe menus of a SwipeMenuRecyclerView as soon as the user starts dragging it,
 * so a revealed "not interested" button does not scroll away open.
 */
package com.m104.presentation.feature.recommend.main

import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeMenuRecyclerView

class CloseMenusOnDragListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (recyclerView as? SwipeMenuRecyclerView)?.closeMenus()
        }
    }
}
