/*
 * Pairs the followed-company list View with its Presenter. The presenter loads, pages, filters and
 * removes saved companies, and logs quiz impressions. The View receives the results through its
 * render, snackbar and navigation methods. The View also serves as the ActionMode.Callback and
 * ActionModeable for the list, and reports data loading through DataLoadingView.
 */
package com.m104.presentation.feature.my_followed.followed_company

import androidx.appcompat.view.ActionMode

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.my_saved.interactor.model.GetSavedCompanyListResult
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import com.m104.presentation.view.fragment.ActionModeable

import eu.davidea.flexibleadapter.items.IFlexible

interface FollowedCompanyContract {

    interface View : ListViewInterface2<IFlexible<*>, GetSavedCompanyListResult.Data>,
            ActionMode.Callback,
            ActionModeable,
            DataLoadingView {

        fun renderListCount(countText: String)

        fun renderListItem(position: Int)

        /**
         * hasMore and showHeader are separate flags, so the recommend list can page with or
         * without its header.
         */
        fun renderRecommendList(data: List<IFlexible<*>>, hasMore: Boolean, showHeader: Boolean)

        fun renderViewTips(view: android.view.View)

        fun updateList()

        /**
         * Takes the same company number, name and source arguments as the detail sheet and the job
         * list page.
         */
        fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String)

        fun showFocusCompanyDetailBottomSheet(companyNo: String, companyName: String, source: String)

        fun openCompanyJobListPage(companyNo: String, companyName: String, source: String)

        fun openWebView(url: String)

        fun showSnackBar(message: String)

        fun openFollowedJobsPage(companyNo: String, companyName: String)

        fun openLoginPage()

        fun setRefreshEnabled(enabled: Boolean)
    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun load()

        fun load(force: Boolean) //是否為強制重新整理

        fun loadMore()

        fun checkMySavedCompanyData()

        fun logRecommendCompanyListJobValueQuizImpression()

        fun logSavedCompanyListJobValueQuizImpression()

        /**
         * The filter type may be null.
         */
        fun changeFilter(filterType: String)

        /**
         * Takes several list positions in one call, so a batch of companies can be removed
         * together.
         */
        fun removeFavoriteCompanyItems(positions: List<Int>)

        /**
         * The item may be null, and the method returns a Boolean.
         */
        fun onCompanyClicked(itemViewModel: IFlexible<*>?): Boolean

        fun setUnFocusCompany(companyNo: String)
    }
}
