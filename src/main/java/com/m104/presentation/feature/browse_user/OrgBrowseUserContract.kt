/*
 * Declares the two sides of a list screen and its presenter. The presenter loads, pages, marks
 * items read, removes items and handles clicks, then pushes the results back through View methods.
 * Those methods render the browse and recommend lists, the counts, the full-page error and login
 * states, and open detail pages, bottom sheets or snack bars. Because the View also extends
 * ActionMode.Callback and ActionModeable, it receives the action-mode events itself, while the
 * presenter only decides what they change.
 */
package com.m104.presentation.feature.browse_user

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ActionMode
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.fragment.ActionModeable
import eu.davidea.flexibleadapter.items.IFlexible

interface OrgBrowseUserContract {
    interface View : Backwardable, ActionMode.Callback,
        ActionModeable {
        fun getHeader(): OrgBrowseUserFragment.Header
        fun activity(): Activity?
        fun context(): Context
        fun showEmptyView(emptyTitle: String, buttonName: String, callback: () -> Unit)
        /**
         * Rows arrive as IFlexible, so header items and data items can share one list; the
         * callback is handed a BaseAdModel from the rendered list.
         */
        fun renderBrowseList(
            data: List<IFlexible<*>>,
            callback: (BaseAdModel) -> Unit,
            isHavePage: Boolean
        )

        fun renderRecommendList(data: List<IFlexible<*>>)

        fun setMarkAllReadEnabled(enable: Boolean)

        fun setMarkAllReadCount(count: Int)

        /**
         * Takes the count as a String, unlike setMarkAllReadCount, so the caller formats the value
         * before passing it.
         */
        fun setListCount(count: String)

        fun openCompanyDetailPage(companyNo: String, source: String)

        fun renderFullPageErrorView(isShowPageErrorView: Boolean)

        fun renderNeedLoginFullPage(isNeedLogin: Boolean)

        fun setRefreshEnabled(enabled: Boolean)

        fun openCompanyJobListPage(companyNo: String, companyName: String, interestSource: String)
        fun refreshList(item: IFlexible<*>?)
        fun openResumeOverviewPage()
        fun openResumeVisibilityPage()
        fun showSnackBar(content: String)
        fun showFocusCompanyBottomSheet(
            companyNo: String,
            companyName: String,
            scene: String
        )

        fun showFocusCompanyDetailBottomSheet(
            uuid: String,
            companyName: String,
            interestSource: String
        )

        fun updateRecommendList()
    }

    interface Presenter : BasePresenter {
        fun onItemClicked(itemViewModel: IFlexible<*>)

        fun load()

        fun loadMore()

        fun markAllRead()

        /**
         * Positions are indices into the list as currently rendered, so they must be gathered
         * against that same list.
         */
        fun removeItems(removePositions: List<Int>)

        fun setUnFocusCompany(companyNo: String)

        fun onItemDeletedClicked(pos: Int, itemViewModel: IFlexible<*>)

        fun setView(view: View)

        /**
         * Overloads the no-argument load with a force flag, so a caller can ask for a reload
         * explicitly.
         */
        fun load(force: Boolean)

        fun onRecommendCompanyClicked(itemViewModel: IFlexible<*>?): Boolean

        fun checkMySavedCompanyData()
    }
}
