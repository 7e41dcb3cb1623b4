/*
 * Scroll listener of the recommended list on the home tab. While the list scrolls it logs the
 * keyword suggestion impression once per re-arm, and when it comes to rest it lets the fragment
 * send the ad views it held back until the top of the list is on screen.
 */
package com.m104.presentation.feature.recommend.main

import androidx.recyclerview.widget.RecyclerView

class RecommendScrollListener(private val fragment: RecommendJobFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.canLogRecommendTabKeyWordSuggestionImpression) {
            fragment.checkNeedLogRecommendTabKeyWordSuggestionImpression()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.checkAndSendAdViewAction(recyclerView)
        }
    }
}
