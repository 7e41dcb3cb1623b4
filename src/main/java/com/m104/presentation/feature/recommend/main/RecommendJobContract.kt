/*
 * Defines the contract between the recommended-jobs screen and its presenter: the view renders job
 * lists, ad banners and snackbars and opens other pages, while the presenter, typed on this view
 * and the recommended-job result data, declares calls for paging, reloads, navigation and ad
 * tracking. Ad banners receive their click and view handling as callbacks passed into the render
 * calls.
 */
package com.m104.presentation.feature.recommend.main

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.AbstractPresenter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.LinkedHashSet

interface RecommendJobContract {

    /**
     * Besides its own calls, the view also provides DataLoadingView and Backwardable behavior.
     */
    interface View : DataLoadingView, Backwardable {
        fun goToSearchPage()

        fun openLoginPage()

        fun markNewItemRead(itemPosition: Int, item: IFlexible<*>?)

        fun notifyItemChange(target: RecommendJobListType, job: Job)

        fun updateList()

        fun markRecommendItemRead(itemPosition: Int, item: IFlexible<*>?)

        fun openJobDetailPage(jobNo: String, source: String)

        /**
         * New and recommended lists render separately, each with a flag telling whether more pages
         * can be loaded.
         */
        fun renderNewList(recommendList: List<IFlexible<*>>, hasMorePage: Boolean)

        fun renderRecommendList(recommendList: List<IFlexible<*>>, hasMorePage: Boolean)

        /**
         * The mini banner click callback also receives an Int alongside the ad, unlike the other
         * two callbacks.
         */
        fun renderAdPlacementBanner(
            adList: List<BaseAdModel>?,
            onAdItemClicked: ((BaseAdModel) -> Boolean)?,
            onAdItemViewed: ((BaseAdModel) -> Boolean)?,
            onMiniBannerBAdItemClicked: ((Int, BaseAdModel) -> Boolean)?
        )

        fun showNotInterestedSnackBar(onActionClick: () -> Unit, onDismiss: () -> Unit)

        fun updateRecentJobBadge(isShowBadge: Boolean)

        fun renderGoldAdBanner(
            adList: List<BaseAdModel>,
            onAdItemClicked: ((BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?)

        /**
         * Here the click callback carries an Int with the ad, while the view callback takes only
         * the ad.
         */
        fun renderEnterpriseAdBanner(
            adList: List<BaseAdModel>,
            onAdItemClicked: ((Int, BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?)

        fun renderErrorBanner()

        fun openWebView(url: String)

        fun showLoginSnackBar()
    }

    abstract class Presenter : AbstractPresenter<View, GetRecommendedJobResult.Data>() {
        /**
         * Takes a LinkedHashSet, so the ids keep their insertion order.
         */
        abstract fun setSearchBarHintTransitionSet(transitionSetId: LinkedHashSet<String>)

        abstract fun setType(type: RecommendJobListType)

        abstract fun nextPage()

        abstract fun resetAdViewHistory()

        abstract fun fullReload()

        abstract fun checkMySavedJobData()

        abstract fun navigateToHighReplyJob()

        abstract fun navigateToForeigner()

        abstract fun navigateToEmptyJobSearch()

        abstract fun getAiJobBotUrl()

        abstract fun onAdClicked(adModel: BaseAdModel)

        abstract fun logKeyWordSuggestionImpression()

        abstract fun trackExpatResumeAction(action: String)
    }
}
