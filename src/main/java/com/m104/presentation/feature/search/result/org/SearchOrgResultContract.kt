/*
 * Declares the view–presenter contract for the company search result screen. The presenter handles
 * loading, paging, filters, history and saved-company state, and pushes results back through the
 * View's render calls. The View reports taps through callback objects it is given, such as
 * ClickCallback2 and InvokeCallback2, and forwards activity results through
 * OnActivityResultCallback. Because the presenter is a DefaultLifecycleObserver, it can be
 * registered on the host's lifecycle.
 */
package com.m104.presentation.feature.search.result.org

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import com.m104.presentation.app_core.view.ClickCallback2
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.fragment.VisibleView
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import kotlin.Pair

interface SearchOrgResultContract {
    interface View : DataLoadingView, VisibleView {
        fun renderList(collection: List<IFlexible<*>>)
        fun openLoginPage()
        /**
         * The two overloads let job and company rows each get their own section header item for
         * the flexible adapter.
         */
        fun getHeaderFor(item: Company?): AbstractHeaderItem<*>?
        fun getHeaderFor(item: Job?): AbstractHeaderItem<*>?

        /**
         * Unlike the simpler overload, this one also takes the paging flag, the row click callback
         * and an empty-state message value.
         */
        fun renderList(
            collection: List<IFlexible<*>>?,
            hasMorePage: Boolean,
            clickCallback: ClickCallback2<Int, IFlexible<*>>?,
            emptyMessage: Int
        )

        /**
         * The two overloads differ only in whether the label comes as a string resource id or as
         * text that is already built.
         */
        fun renderOption(filterEnum: OrgSearchBarFilterEnum, textRes: Int, suffix: String)
        fun renderOption(filterEnum: OrgSearchBarFilterEnum, text: String, suffix: String)

        fun preRenderSortOption(optionList: List<CharSequence>, prevSelectIndex: Int)
        /**
         * Both counts are Long and are passed separately, so the View gets both the result count
         * and the visible-list maximum.
         */
        fun renderResultText(
            displayText: String,
            searchText: String,
            visibleListMaxCount: Long,
            resultCount: Long,
        )

        fun openCompanyDetailPage(companyNo: String, source: String)
        fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String)
        fun showFocusCompanyDetailBottomSheet(
            companyNo: String,
            companyName: String,
            source: String
        )

        fun showSnackBar(message: String)

        fun closeAllSwipe()
        fun updateList()
        fun launchActivityWithResult(
            intent: Intent,
            requestCode: Int,
            resultCallback: OnActivityResultCallback?
        )

        /**
         * The click callback receives two nullable strings rather than an index, so the chosen
         * entry is reported by value.
         */
        fun renderSearchFilterPage(
            items: List<IFlexible<*>>?,
            selectedIndex: Int,
            clickCallback: InvokeCallback2<String, String>?
        )

        fun markItemRead(position: Int, item: IFlexible<*>?)

        fun renderBenefitPicker(intent: Intent)
        fun renderRecommendFilterTagView()
        fun renderRecommendOption(id: String, isSelected: Boolean)
    }

    interface Presenter : BasePresenter, DefaultLifecycleObserver {

        fun setView(view: View)
        fun onRefreshUpdate(saveHistory: Boolean)
        fun loadMore()
        fun saveHistory()
        /**
         * Filter values are grouped under a string key, and each key maps to a list of key/value
         * entries.
         */
        fun putFilterData(filterData: Map<String, List<Map.Entry<String, String>>>)
        fun onConditionAdClick(adModel: BaseAdModel)
        /**
         * The force flag separates this overload from the no-argument reloadSearchResult below.
         */
        fun reloadSearchResult(force: Boolean)
        fun reloadSearchResult()
        fun onKeywordChange()
        fun updateMySavedCompanyData(
            companyFlexibleList: List<IFlexible<*>>,
            companyNo: String,
            isSaved: Boolean
        )

        fun setUnFocusCompany(companyNo: String)
        fun checkMySavedData()
        fun onScrollPositionChanged(position: Int)
        fun onFilterOptionClicked(filterEnum: OrgSearchBarFilterEnum)
        /**
         * The condition arrives as a string pair together with the tag's filterKey and its new
         * selected state.
         */
        fun onRecommendFilterOptionClicked(
            filterKey: String,
            selectedFilterCondition: Pair<String, String>,
            isSelected: Boolean
        )

        fun getRecommendFilterTag()

    }
}
