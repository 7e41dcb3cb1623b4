/*
 * Declares the view–presenter contract for the search suggestion screen. The View renders the
 * search history and popular keyword lists, toggles the empty state and can open a company page.
 * The presenter only adds setView on top of BasePresenter and lifecycle observation.
 */
package com.m104.presentation.feature.search.suggestion

import androidx.lifecycle.DefaultLifecycleObserver
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import com.m104.presentation.view.fragment.VisibleView
import eu.davidea.flexibleadapter.items.IFlexible

interface SearchSuggestionContract {
    interface View :
        ListViewInterface2<IFlexible<*>, Void>,
        AndroidViewInterface,
        VisibleView {
        /**
         * History rows report the tapped item, and clearCallback takes no arguments because it
         * acts on the whole history.
         */
        fun renderSearchHistoryList(
            viewModels: List<IFlexible<*>>,
            clickCallback: (item: IFlexible<*>) -> Unit,
            clearCallback: () -> Unit,
        )

        /**
         * Both keyword callbacks return Boolean, unlike the history callbacks, which return Unit.
         */
        fun renderPopularKeywordList(
            data: List<BaseAdModel>,
            viewCallback: (item: BaseAdModel) -> Boolean,
            clickCallback: (item: BaseAdModel) -> Boolean,
        )

        fun hideEmptyView()
        fun showEmptyView()
        fun isFromResultPage(): Boolean
        fun openCompanyDetailPage(companyNo: String, source: String)
    }

    interface Presenter : BasePresenter, DefaultLifecycleObserver {
        fun setView(view: View)
    }
}
