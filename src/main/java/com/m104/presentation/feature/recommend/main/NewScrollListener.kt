/*
 * Scroll listener of the newest list on the home tab; the same work as RecommendScrollListener,
 * with the recent-tab impression flag.
 */
package com.m104.presentation.feature.recommend.main

import androidx.recyclerview.widget.RecyclerView

class NewScrollListener(private val fragment: RecommendJobFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.canLogRecentTabKeyWordSuggestionImpression) {
            fragment.checkNeedLogRecentTabKeyWordSuggestionImpression()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.checkAndSendAdViewAction(recyclerView)
        }
    }
}
