/*
 * Pairs the view and presenter interfaces for the subscribed-job list screen. The presenter
 * receives the view through setView, loads list data and options, and reacts to item clicks,
 * filter choices and scrolling. The view renders the two option slots, list items, and the empty
 * and error states, and it opens job detail pages or other activities for a result.
 */
package com.m104.presentation.feature.my_followed.subscribed_job

import android.content.Intent
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.my_followed.subscribed_job.config.SubscribedJobFilterItem
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

object SubscribedJobContract {

    /**
     * These are the values for the index argument of renderOption, one for each of the option
     * bar's two slots.
     */
    const val IDX_OPTION_LEFT = 0
    const val IDX_OPTION_RIGHT = 1

    interface View : ListViewInterface2<IFlexible<*>, Job>, DataLoadingView {

        // option bar
        fun renderOption(index: Int, textRes: Int, suffix: String?)
        fun renderOption(index: Int, text: String?, suffix: String?)

        fun launchActivityWithResult(intent: Intent, requestCode: Int, resultCallback: OnActivityResultCallback?)

        // item
        fun renderListItem(position: Int)
        fun onItemClick(position: Int, model: SubscribedJobItemViewModel)

        fun getJobItemHeader(): AbstractHeaderItem<*>
        fun setFilterHeaderVisibility(visible: Boolean)

        fun renderEmptyView(isFilter: Boolean)

        fun openJobDetailPage(jobNo: String, source: String)

        fun renderError(resId: Int)

        fun updateList()
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun load()
        fun load(force: Boolean)
        fun loadMore()
        fun loadOption()

        /**
         * Takes the row as a generic IFlexible, whereas View.onItemClick expects a
         * SubscribedJobItemViewModel.
         */
        fun onItemClicked(position: Int, itemViewModel: IFlexible<*>)
        fun onFilterOptionClicked(filterItem: SubscribedJobFilterItem)
        fun onVerticalScroll(dy: Int)

        fun checkMySavedJobData()
    }
}
