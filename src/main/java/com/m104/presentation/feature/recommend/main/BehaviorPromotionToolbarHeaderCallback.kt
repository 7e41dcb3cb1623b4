/*
 * Receives the header behaviour's reports: header scrolled out, app bar scrollable, and scroll
 * progress.
 */
package com.m104.presentation.feature.recommend.main

interface BehaviorPromotionToolbarHeaderCallback {
    fun onListHeaderIsScrolledOut(isScrolledOut: Boolean)
    fun onAppBarScrollable(isScrollable: Boolean)
    fun onScrollProgress(progress: Float)
}
