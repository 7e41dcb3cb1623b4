/*
 * Declares the presenter and view contract for a screen listing a resume's foreign languages and
 * dialects. The view hands itself over through setView, the presenter works on a given resume
 * number, and it answers through the view's render and update calls. Both sides also cover
 * reordering entries, a remote layout config with its own loading state, and opening web pages.
 */
package com.m104.presentation.feature.c_profile.view.language

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.language.viewmodel.LanguageItemView
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

class LanguageOverviewContract {
    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun loadOverview(resumeNo: String)
        fun getData(): GetLanguageOverviewResult.Data?
        fun setSortingState(state: LanguageOverviewSortingState)

        /**
         * sortedList holds Strings in their new order, and languages and dialects are reordered
         * through separate calls.
         */
        fun changeLanguageOrders(resumeNo: String, sortedList: List<String>)
        fun changeDialectOrders(resumeNo: String, sortedList: List<String>)

        fun loadLayoutConfig(resumeNo: String)
        fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview: Boolean)
        fun resetLanguageAdImpression()
        fun addLanguageEntry(resumeNo: String)
        fun addDialectEntry(resumeNo: String)
        fun recoverOrderData(resumeNo: String)
        fun hasModified(): Boolean
    }

    interface View : DataLoadingView, Backwardable {
        /**
         * Languages arrive as ready-made flexible adapter items while dialects arrive as plain
         * entries, and each list gets its own click callback that receives the tapped entry.
         */
        fun renderOverview(
                langList: List<IFlexible<*>>,
                dialList: List<DialectEntry>,
                langClickCallback: (LanguageEntry) -> Unit,
                dialClickCallback: (DialectEntry) -> Unit
        )

        fun updateLanguageList(langList: MutableList<LanguageItemView>)

        fun renderIsSortingView()

        fun renderLayoutConfigData(data: RemoteLayoutConfigData)

        fun closeLayoutConfigView(action: Action<*, *>?)

        fun renderLayoutConfigViewLoading(isLoading: Boolean)

        fun openWebViewPage(url: String, title: String = "")
    }
}
