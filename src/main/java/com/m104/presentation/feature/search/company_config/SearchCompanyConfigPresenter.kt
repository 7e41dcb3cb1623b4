/*
 * Drives the company search settings screen from the shared OrgSearchState: filter edits are
 * written into that state, and viewReady subscribes to its history and param streams to update the
 * view. setView must come first, since every callback uses the lateinit view. Keyword ads come
 * from GetKeywordAdList, with impressions and clicks reported through KnockUrls, and
 * disposeObserver releases all of these.
 */
package com.m104.presentation.feature.search.company_config

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.constant.AutoCompleteTypeValue
import com.m104.presentation.domain.constant.RecommendAdType
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList
import com.m104.presentation.domain.function.ad.interactor.GetSearchTextAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.navigate.SearchNavigator
import com.m104.presentation.feature.search.result.org.OrgSearchState
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.helpers.AdJobHelper

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SearchCompanyConfigPresenter @Inject constructor(private val searchNavigator: SearchNavigator,
                                                       private val firebaseAnalytics: FirebaseAnalytics,
                                                       private val searchState: OrgSearchState,
                                                       private val getKeywordAdList: GetKeywordAdList,
                                                       private val knockUrls: KnockUrls,
                                                       private val adJobHelper: AdJobHelper) : SearchCompanyConfigContract.Presenter {
    companion object {
        /**
         * The history subscription completes on its own after this many emissions, so later
         * history changes stop reaching the view.
         */
        private const val HISTORY_SEARCH_SUBSCRIBE_COUNT = 2L
    }

    private lateinit var view: SearchCompanyConfigContract.View
    private val mViewDisposables = CompositeDisposable()
    /**
     * Filled by the history subscription so reloadHistory can redraw without resubscribing; stays
     * null until a non-empty history list arrives.
     */
    private var mLastHistory: SearchHistory? = null

    override fun setView(view: SearchCompanyConfigContract.View) {
        this.view = view
    }

    override fun onSearchClicked() {
        val searchText = searchState.keyword
        // Analytics are only sent for a non-empty keyword, but navigation below happens either
        // way.
        if (searchText.isNotEmpty()) {
            FAHelper.addLogCustomParam(firebaseAnalytics, FADef.Param.SearchTerm.toString(), FADef.Event.ViewSearchResults.toString(),
                    searchText)
            //ga
            FAHelper.logSiteSearch(firebaseAnalytics, searchText, AutoCompleteTypeValue.NO)
            FBEventHelper.logSiteSearch(searchText, AutoCompleteTypeValue.NO)
        }
        SearchManager.switchOrgListType()
        searchNavigator.navigateSearchResult(true)
    }

    override fun putFilterData(filterData: Map<String, List<Map.Entry<String, String>>>) {
        filterData.forEach { (type, params) ->
            if (params.isEmpty()) {
                searchState.removeQueryParam(type)
                searchState.removeQueryParamLabel(type)
                searchState.removeFullSearchParams(type)
            }
            else {
                // Codes and labels are joined in the same order: entries (a1 to Taipei), (a2 to
                // Keelung) give param a1,a2 and label Taipei,Keelung.
                searchState.putQueryParam(mapOf(type to params.joinToString(",") { it.key }), false)
                searchState.putQueryParamLabel(mapOf(type to params.joinToString(",") { it.value }), false)
            }
        }
        // Only non-empty types go into the full params; emptied types were already removed in the
        // loop.
        val fullParams = filterData.filter { it.value.isNotEmpty() }
        searchState.addFullSearchParams(fullParams, true)
    }

    override fun reloadHistory() {
        mLastHistory?.let { view.renderLastSearchHistory(it) }
    }

    override fun getPopularKeyWordsAD() {
        getKeywordAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                // Ad views are logged only on a successful result, yet the list is rendered in
                // either case.
                if (result.isSuccessful)
                    result.payload.adList.forEach { knockUrls.logAdView(it) }
                view.renderPopularKeyWordArea(result.payload.adList)
            }

            override fun onError(e: Throwable) {
                // On failure the keyword area still renders, with an empty list.
                view.renderPopularKeyWordArea(emptyList())
            }

            override fun onComplete() {
            }
        }, GetSearchTextAdList.Params.forType(RecommendAdType.COMPANY_SEARCH)
                .user(UserManager.getInstance().lastUserEvent.user))
    }

    override fun onAdClicked(adModel: BaseAdModel) {
        knockUrls.logAdClick(adModel)
        adJobHelper.adClick(adModel)
    }

    override fun viewReady() {
        mViewDisposables.add(
                searchState.searchHistoriesObservable
                        .take(HISTORY_SEARCH_SUBSCRIBE_COUNT)
                        .subscribe({
                            // Null or empty emissions are skipped, keeping any earlier history on
                            // screen; otherwise the first entry becomes the latest history.
                            if (!it.isNullOrEmpty()) {
                                mLastHistory = SearchHistory(it[0])
                                view.renderLastSearchHistory(mLastHistory!!)
                            }
                        }, {})
        )

        // Reset is enabled whenever full search params exist and is re-evaluated on each emission;
        // both subscriptions swallow errors.
        mViewDisposables.add(searchState.observable.subscribe({ v ->
            view.renderResetUiEnabled(!v.fullSearchParams.isNullOrEmpty())
        }, {}))
    }

    override fun getLastHistory(): SearchHistory? {
        // Reads the state's list directly rather than mLastHistory, returning null when it is
        // empty.
        return searchState.searchHistories.firstOrNull()
    }

    override fun disposeObserver() {
        // A disposed CompositeDisposable disposes anything added later at once, so viewReady after
        // this leaves no live subscriptions.
        mViewDisposables.dispose()
        getKeywordAdList.dispose()
        knockUrls.dispose()
    }
}
