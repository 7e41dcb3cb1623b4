/*
 * Declares the view and presenter pair for the search result list. The presenter is a lifecycle
 * observer that gets its view through setView. It loads, reloads and pages results, applies
 * filter, sort and recommended tag choices, excludes jobs and syncs saved job state. The view
 * renders the list, the result count text, the filter and option pages and the snackbars, and it
 * opens the detail, web, login or activity-for-result pages. List rows are FlexibleAdapter items,
 * and row clicks come back through a ClickCallback2 of position and item.
 */
package com.m104.presentation.feature.search.result

import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver

import com.m104.presentation.app_core.view.ClickCallback2
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.search.result.model.SearchBarFilterEnum
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.fragment.VisibleView

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.HashMap

import kotlin.Pair

interface SearchResultContract {
    interface View : VisibleView, DataLoadingView {
        fun disableSwipeRefresh()
        fun renderResultText(displayText: String, searchText: String, visibleListMaxCount: Long, resultCount: Long)
        fun updateList()
        fun renderListInsert(item: IFlexible<*>?, index: Int, callback: ClickCallback2<Int, IFlexible<*>>?, scrollToTop: Boolean)
        fun renderList(items: List<IFlexible<*>>?, hasMorePage: Boolean, callback: ClickCallback2<Int, IFlexible<*>>?, emptyText: Int)
        fun removeMarkedItem()
        fun renderSearchFilterPage(filterItems: List<IFlexible<*>>, targetPosition: Int, callback: InvokeCallback2<String, String>?)
        /**
         * renderOption has two overloads: this one takes a string resource id for the option text,
         * and the next takes the text itself.
         */
        fun renderOption(filter: SearchBarFilterEnum, textRes: Int, suffix: String)
        fun renderOption(filter: SearchBarFilterEnum, text: String, suffix: String)
        fun renderSortOptionText(value: String)
        fun closeAllSwipe()
        fun markItemRead(itemIndex: Int, item: IFlexible<*>?)
        fun showNotInterestedSnackBar(undoCallback: () -> Unit, dismissCallback: () -> Unit)
        fun renderExcludeItemView(job: Job, excludeCompanyCount: Int, maxCompanyCount: Int, excludeIndustryCount: Int, maxIndustryCount: Int)
        fun renderRecommendFilterTagView()
        fun renderRecommendOption(tagId: String, isChose: Boolean)
        fun openJobDetailPage(jobNo: String, trackingStr: String)
        /**
         * title defaults to empty, so callers can pass only the URL. Overrides inherit this
         * default from the interface and cannot declare their own.
         */
        fun openWebViewPage(url: String, title: String = "")
        fun openLoginPage()
        fun launchActivityWithResult(intent: Intent, requestCode: Int, resultCallback: OnActivityResultCallback?)
    }

    interface Presenter : BasePresenter, DefaultLifecycleObserver {
        fun setView(view: View)
        fun saveHistory()
        fun loadMore()
        fun onRefreshUpdate(saveHistory: Boolean)
        fun reloadSearchResult()
        fun reloadSearchResult(force: Boolean)
        fun onFilterOptionClicked(filterEnum: SearchBarFilterEnum)
        /**
         * Each filter key maps to a mutable list of key-value entries, so one key can carry
         * several selected entries at once.
         */
        fun putFilterData(filterConsumeData: HashMap<String, List<Map.Entry<String, String>>>)
        fun onKeywordChange()
        fun onExcludeJob(job: Job, companyCount: Int, isExcludeCompanyChecked: Boolean, industryCount: Int, isExcludeIndustryChecked: Boolean)
        fun checkMySavedData()
        fun getRecommendFilterTag()
        fun updateMySavedJobData(items: List<IFlexible<*>>?, mySaveJobData: JobSavedModel)
        fun onRecommendFilterOptionClicked(filterKey: String, selectedItem: Pair<String, String>, isChoose: Boolean)
    }
}
