/*
 * Pairs the view and presenter of the company search settings screen; the presenter updates the
 * view only through the three render calls, feeding it history, reset state and keyword ads.
 */
package com.m104.presentation.feature.search.company_config

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.fragment.VisibleView

interface SearchCompanyConfigContract {
    interface View : AndroidViewInterface, VisibleView {
        fun renderLastSearchHistory(history: SearchHistory?)
        fun renderResetUiEnabled(isEnable: Boolean)
        fun renderPopularKeyWordArea(adList: List<BaseAdModel>)
    }

    interface Presenter {
        fun setView(view: View)

        fun onSearchClicked()

        fun getPopularKeyWordsAD()

        fun onAdClicked(adModel: BaseAdModel)

        fun viewReady()

        fun getLastHistory(): SearchHistory?

        fun reloadHistory()

        /**
         * Each key is a filter type, and each entry pairs a code with its label; an empty list
         * clears that type.
         */
        fun putFilterData(filterData: Map<String, List<Map.Entry<String, String>>>)

        fun disposeObserver()
    }
}
