/*
 * Exposes a swipeable row's front view, the views behind it, and its SwipeRevealLayout.
 */
package com.m104.presentation.view.adapter.item

import android.view.View

import com.chauthai.swipereveallayout.SwipeRevealLayout

interface SwipeableItem {
    // Functions rather than properties: the rows are FlexibleViewHolders, whose own
    // getFrontView() the row classes override, and every row class writes `override fun getX()`.
    fun getFrontView(): View
    fun getRearViews(): List<View>?
    fun getSwipeView(): SwipeRevealLayout
}
