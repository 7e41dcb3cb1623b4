/*
 * Exposes a swipeable row's front view, the views behind it, and its SwipeRevealLayout.
 */
package com.m104.presentation.view.adapter.item

import android.view.View

import com.chauthai.swipereveallayout.SwipeRevealLayout

interface SwipeableItem {
    val frontView: View
    val rearViews: List<View>
    val swipeView: SwipeRevealLayout
}
