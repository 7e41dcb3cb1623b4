/*
 * Defines the presenter–view contract for the job application history list. The presenter takes
 * the user and the view, loads and pages the list, handles item clicks and deletions, and
 * navigates to analytics. The view renders what the presenter produces: the list with its paging
 * flag, the count, an empty state, promotion ads and a search-job suggestion. It also opens the
 * search, resume-visibility and web pages.
 */
package com.m104.presentation.feature.apply_history.list

import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Groups the two sides of the screen so they are referenced together as
 * ApplyHistoryListContract.Presenter and ApplyHistoryListContract.View.
 */
interface ApplyHistoryListContract {

    /**
     * Loading has two overloads: load() with no arguments, and load(user, force) with an explicit
     * user and force flag. setInitialData's sourceFrom defaults to an empty string. Deletion is
     * split into onItemDeletedClicked, which takes one position and its item, and removeItems,
     * which takes a list of positions.
     */
    interface Presenter : BasePresenter {

        /**
         * 設定初始資料
         */
        fun setInitialData(user: User, sourceFrom: String = "")

        /**
         * Set the view to this Presenter.
         *
         * @param view The View contract of this presenter.
         */
        fun setView(view: View)

        /**
         * 加載履歷列表
         */
        fun load()

        /**
         * 加載履歷列表
         *
         * @param user 登入資料
         */
        fun load(user: User?, force: Boolean)

        /**
         * 加載更多列表
         */
        fun loadMore()

        /**
         * 點及項目
         *
         * @param item item
         */
        fun onItemClicked(item: IFlexible<*>)

        /**
         * 點及刪除項目
         *
         * @param position 位置
         * @param itemViewModel item
         */
        fun onItemDeletedClicked(position: Int, itemViewModel: IFlexible<*>)

        /**
         * 刪除項目
         *
         * @param positions 位置列表
         */
        fun removeItems(positions: List<Int>)

        /**
         * 導向應徵分析頁
         */
        fun navigateApplicationAnalyticsPage()

        /**
         * Logs an impression of the contact-setting banner; the view passes no arguments, so the
         * presenter supplies whatever the log needs.
         */
        fun logContactSettingBannerImpression()
    }

    /**
     * The view interface contract of the Presenter.
     */
    interface View : DataLoadingView {

        /**
         * Render Search Job View
         *
         * @param jobCatDesc the job category description
         * @param params search job conditions
         */
        fun renderSearchJobView(jobCatDesc: CharSequence, params: Map<String, String>)

        /**
         * Render Promotion Ad View
         *
         * @param adModelList 廣告資料
         *
         * @param clickListener AdView Click Callback
         *
         * @param viewListener AdView Impression Callback
         *
         * @param slideChangeListener AdView Slide Change Callback
         */
        fun renderPromotionAdView(
            adModelList: List<BaseAdModel>?,
            clickListener: ClickCallback1<BaseAdModel>?,
            viewListener: ClickCallback1<BaseAdModel>?,
            slideChangeListener: ClickCallback1<BaseAdModel>?
        )

        /**
         * 隱藏促銷廣告
         */
        fun hidePromotionAdView()

        /**
         * 設定刷新
         *
         * @param enabled 是否可刷新
         */
        fun setRefreshEnabled(enabled: Boolean)

        /**
         * 渲染履歷筆數
         *
         * @param countText 筆數文字
         */
        fun renderCount(countText: String?)

        /**
         * 隱藏執筆數
         */
        fun hideCountView()

        /**
         * 渲染履歷列表
         *
         * @param list 履歷列表
         * @param hasMorePage 是否可加載更多
         */
        fun renderApplyListView(list: List<IFlexible<*>>, hasMorePage: Boolean)

        /**
         * 渲染空白頁
         */
        fun renderEmptyView()

        /**
         * 開啟搜尋工作頁
         *
         * @param param 搜尋工作條件
         */
        fun openSearchResultPage(param: HashMap<String, String>)

        /**
         * 開啟履歷公開設定頁面
         */
        fun openResumeVisibilityPage()

        /**
         * 開啟 WebView
         *
         * @param url url
         */
        fun openWebView(url: String)
    }
}
