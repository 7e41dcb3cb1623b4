/*
 * Lets a host hear when the recommend view is ready and when search starts.
 */
package com.m104.presentation.feature.recommend.main

import android.view.View

interface RecommendJobFragmentListener {

    fun onRecommendJobViewReady()

    fun onTriggerSearch(searchBarView: View)
}
