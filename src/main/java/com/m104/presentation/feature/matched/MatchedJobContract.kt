/*
 * Declares the contract between a matched-job list screen and its presenter, with no behaviour of
 * its own. The presenter loads data keyed by an item number and serial number, asks for further
 * pages and checks saved jobs. The view renders list items, a result title, filter choices and ad
 * banners, and opens detail or edit pages. User actions come back to the presenter's side through
 * the lambdas passed into the render methods.
 */
package com.m104.presentation.feature.matched

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

interface MatchedJobContract {
    interface View : DataLoadingView {
        /**
         * The callback receives the tapped position together with its item. The hasMorePage flag
         * travels with every render.
         */
        fun renderList(collection: List<IFlexible<*>>, hasMorePage: Boolean, clickCallback: (position: Int, data: IFlexible<*>) -> Boolean)

        fun renderListItem(position: Int)

        fun renderResultTitle(title: String, visibleListMaxCount: Long, resultCount: Long)

        /**
         * 更新vertical 資料
         */
        fun updateList()

        /**
         * 新增vertical 資料
         */
        fun addItemToList(collection: List<IFlexible<*>>)

        /**
         * 點推薦到相關搜尋條件
         */
        fun entryMatchedRuleEditPage()

        fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage)
        fun renderEmptyView()


        /**
         * 顯示搜尋條件篩選頁
         */
        fun renderSearchFilterPage(items: List<IFlexible<*>>, selectedIndex: Int, clickCallback: (searchName: String, id: String) -> Unit)

        /**
         * 改變單筆資料狀態變成已讀
         */
        fun markItemRead(position: Int, data: IFlexible<*>)

        fun renderAdBanner(
                adList: List<BaseAdModel>,
                clickCallback: ((model: BaseAdModel) -> Boolean)?,
                viewCallback: ((model: BaseAdModel) -> Boolean)?,
                slideChangeListener: ((model: BaseAdModel) -> Boolean)?)

        fun moveToPosition(position: Int)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun load(itemNo: String, itemSno: String)

        /**
         * This overload adds an explicit force flag. The two-argument form leaves that choice to
         * the implementation.
         */
        fun load(itemNo: String, itemSno: String, force: Boolean)

        fun loadMore()

        fun checkMySavedJobData()


    }
}
