/*
 * Defines how the exclusion screen and its presenter talk to each other. The presenter pushes item
 * lists with click callbacks to the View, and the activity queries the presenter for the current
 * data, its count and whether the limit is reached.
 */
package com.m104.presentation.feature.matched.exclude

import android.content.Context
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

interface MatchedExcludeOrgContract {

    interface View : DataLoadingView {
        override fun context(): Context

        /**
         * The activity ignores the Boolean returned by this callback.
         */
        fun renderExcludeListView(
            excludeList: List<IFlexible<*>>,
            max: Int,
            itemClickCallback: (IFlexible<*>) -> Boolean
        )

        fun renderRecommendExcludeOrgView(
            recommendList: List<IFlexible<*>>,
            itemClickCallback: (IFlexible<*>) -> Unit
        )

        fun renderRecommendBlockVisibility(isVisible: Boolean)

    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun setUser(user: User?)
        fun setData(list: List<ExcludeCompanyData>)
        fun loadData()
        fun getOrgExcludeData() : List<ExcludeCompanyData>
        /**
         * The activity passes an empty id when the picked result's id was missing or "0".
         */
        fun addItem(id: String, name: String)
        fun getExcludeCount(): Int
        fun clearAll()
        fun isExceedMaxLimit(): Boolean
    }
}
