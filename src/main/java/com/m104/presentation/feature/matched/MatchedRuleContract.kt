/*
 * Declares the contract between the matched-rule list screen and its presenter. The presenter
 * receives its View through setView. The View offers render, refresh and item-status callbacks to
 * the presenter, along with its Activity and Context.
 */
package com.m104.presentation.feature.matched

import android.app.Activity
import android.content.Context
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import eu.davidea.flexibleadapter.items.IFlexible

object MatchedRuleContract {

    const val MAX_MATCH_COUNT = 5

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun load()

        fun load(force: Boolean)

        fun readAllMatchedRule()
    }

    /**
     * The list is typed as IFlexible items paired with MatchedRuleItem models. Header, section and
     * rule rows from this package are all IFlexible, so they can share one list.
     */
    interface View : ListViewInterface2<IFlexible<*>, MatchedRuleItem> {

        fun markReloadUponResume()

        fun activity(): Activity

        fun context(): Context

        fun renderNeedLoginFullPage(isShow: Boolean)

        fun renderFullPageErrorView(isShow: Boolean)

        fun showSnackBar(msg: String)

        fun renderAddButton(visible: Boolean)

        fun renderHeader(totalSubscribers: Int, totalAvailable: Int)

        fun renderReadAllButton(totalUnread: Int)

        fun renderEmptyView()

        fun refreshList()

        fun onItemClick(item: MatchedRuleItem)

        fun updateItemStatus(item: MatchedRuleItem)

    }
}
