/*
 * Declares the presenter and view pair for the search container, which switches between a
 * suggestion page, a result page and job or company config pages. The presenter is a lifecycle
 * observer that gets its view through setView. It takes the search type, query parameters, sources
 * and transfer URL, and it reacts to search bar events such as text updates, submits, focus
 * changes and history, delete or bar clicks. It drives the view by asking it to render a page, set
 * the search bar text or placeholder, or clear the search parameters.
 */
package com.m104.presentation.feature.search.navigate

import android.app.Activity
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.SearchBarView
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.presenter.BasePresenter

interface SearchContainerContract {
    interface Presenter : BasePresenter, DefaultLifecycleObserver {
        fun setView(view: View)
        fun setSearchType(searchType: SearchType)
        /**
         * fromResult says whether the suggestion page is opened from the result page, and the
         * view's renderSuggestionPage takes the same flag.
         */
        fun showSuggestionPage(fromResult: Boolean)
        fun resetPage()
        fun showConfigPage()
        fun restoreResultPage()
        fun showSearchResultPage()
        fun addQueryToHistory()
        fun setFromAutoComplete(isFromAutoComplete: Boolean)
        fun setTransferUrl(url: String)
        fun setQueryParams(queryParams: Map<String, String>)
        fun setJobSource(jobTabSource: String, orgTabSource: String)
        fun resetPreKeyword()
        fun resetSource()
        fun setSearchBarHintBySearchType()
        fun setSearchBarHintBySearchTab(tab: SearchResultTab)

        fun searchTextUpdated(newString: String)
        fun searchTextSubmitted(searchText: String)
        fun searchTextSubmitted(searchText: String, actionSearch: Boolean)
        fun onSearchViewFocusChanged(focus: Boolean)
        fun onSearchViewHistoryClick(searchBarView: SearchBarView)
        fun onSearchBarViewClick(searchBarView: SearchBarView)
        fun onSearchViewDeleteClick(searchBarView: SearchBarView, state: SearchBarView.State)
    }

    interface View : Backwardable {
        fun activity(): Activity
        fun context(): Context
        fun renderSuggestSearchBar(text: String)
        fun renderResultSearchBar(text: String)
        fun resetPage()
        fun renderSuggestionPage(fromResultPage: Boolean)
        fun renderResultPage()
        fun renderJobConfigPage()
        fun renderCompanyConfigPage()
        fun setSearchbarPlaceholder(placeholderText: String)
        fun clearSearchParams(removeFocus: Boolean)
    }
}
