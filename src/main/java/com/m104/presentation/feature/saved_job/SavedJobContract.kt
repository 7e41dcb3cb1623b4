/*
 * Contract between the saved-jobs screen and its presenter. The presenter takes user actions such
 * as loading, paging, filtering, removing saved jobs and opening a job. It pushes results back
 * through the View methods, which render list items, counts, recommendations and promotion ads.
 * The View also acts as the ActionMode callback.
 */
package com.m104.presentation.feature.saved_job

import androidx.appcompat.view.ActionMode
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.my_saved.interactor.model.GetSavedJobListResult
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import com.m104.presentation.view.fragment.ActionModeable
import eu.davidea.flexibleadapter.items.IFlexible

interface SavedJobContract {

    interface View : ListViewInterface2<IFlexible<*>, GetSavedJobListResult.Data>,
        ActionMode.Callback, ActionModeable, DataLoadingView {

        fun renderListCount(countText: String)

        fun openLoginPage()

        fun openJobDetailPage(jobNo: String, source: String)

        fun renderRecommendList(data: List<IFlexible<*>>, hasMore: Boolean, showHeader: Boolean)

        /**
         * Each ad listener receives the ad model the event concerns and returns a Boolean.
         */
        fun renderPromotionAdView(
            adModelList: List<BaseAdModel>,
            clickListener: (adModel: BaseAdModel) -> Boolean,
            viewListener: (adModel: BaseAdModel?) -> Boolean,
            slideChangeListener: (adModel: BaseAdModel?) -> Boolean
        )

        fun renderListItem(position: Int)

        fun updateList()

        fun hidePromotionAdView()

        fun setRefreshEnabled(enabled: Boolean)
    }

    interface Presenter : BasePresenter {
        /**
         * Gives the presenter the View it renders into.
         */
        fun setView(view: View)

        fun checkMySavedJobData()

        fun onJobClicked(itemViewModel: IFlexible<*>?): Boolean

        fun load(force: Boolean)

        fun load()

        fun loadMore()

        /**
         * Takes the list positions of the items to remove from favorites.
         */
        fun removeFavoriteJobItems(positions: List<Int>)

        fun changeFilter(filterType: String, isLogEvent: Boolean)
    }
}
