/*
 * Gives the search pages (config, suggestion, result) one per-activity object for moving to the
 * result page. Each method forwards to the container presenter, so every page injected in one
 * activity drives the same container.
 */
package com.m104.presentation.feature.search.navigate

import com.m104.presentation.internal.di.PerActivity
import javax.inject.Inject

@PerActivity
class SearchNavigator @Inject constructor(private val mPresenter: SearchContainerPresenter) {

    fun navigateSearchResult(addToHistory: Boolean) {
        navigateSearchResult(addToHistory, false, null, null)
    }

    fun navigateSearchResult(addToHistory: Boolean, jobSource: String, companySource: String) {
        navigateSearchResult(addToHistory, false, jobSource, companySource)
    }

    /**
     * Sets the sources when given, writes the history entry when asked, and then shows the result
     * page. A keyword that came from autocomplete has its flag reset once the history is written,
     * as the container does for its own keyword director.
     */
    fun navigateSearchResult(
        addToHistory: Boolean,
        fromAutoComplete: Boolean,
        jobSource: String?,
        companySource: String?
    ) {
        if (jobSource != null && companySource != null) {
            mPresenter.setJobSource(jobSource, companySource)
        }
        if (addToHistory) {
            mPresenter.addQueryToHistory()
        }
        if (fromAutoComplete) {
            mPresenter.setFromAutoComplete(false)
        }
        mPresenter.showSearchResultPage()
    }

    /**
     * Stores the search the result page now shows (after a filter or list-type change) in history.
     */
    fun saveSearchResult() {
        mPresenter.addQueryToHistory()
    }
}
