/*
 * Defines the two halves of the apply-history detail screen. The Presenter is given its View and
 * the ApplyData item through setters, then loads detail, similar jobs and saved-job state, and
 * answers clicks. It calls back into the View with render, navigation and dialog methods. The View
 * also exposes its Fragment and, through DataLoadingView, its loading state.
 */
package com.m104.presentation.feature.apply_history.item

import androidx.fragment.app.Fragment

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressData
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

interface ApplyHistoryDetailContract {

    interface View : DataLoadingView {

        /**
         * Passes a click handler along with the data, so the View calls back into the presenter's
         * logic without holding the presenter.
         */
        fun renderApplyHistoryDetail(item: ApplyData, onClicked: () -> Unit)

        fun renderRecommendGiversAd(list: List<BaseAdModel>)

        fun renderApplyLog(applicationProgressData: ApplicationProgressData)

        /**
         * hasMorePage tells the View whether more pages follow; the callback receives the position
         * and row of each event and returns a Boolean result.
         */
        fun renderList(collection: List<IFlexible<*>>,
                       hasMorePage: Boolean,
                       callback: (position: Int, item: IFlexible<*>) -> Boolean)

        fun renderCancelApplyDialog()

        fun renderCancelApplyFailure(errorMessage: String)

        fun renderCancelApplyTimeoutDialog(title: String, message: String)

        fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage)

        /**
         * The default title lets callers open a page without naming it.
         */
        fun openWebViewPage(url: String, title: String = "")

        fun entryRecommendJobSinglePage()

        fun renderActionButton(isVisible: Boolean, text: String, onClick: () -> Unit)

        fun showSnackBar(message: String)

        fun updateSimilarJobList()

        fun renderCountBackwards(timeLeftDesc: String)

        fun openCompanyContactUserRealTimeDetailActivity(orgName: String, channelId: String)

        fun showResumeAnalysisImprovementSuggestionsDialog(data: GetResumeAnalysisReportResult.Data)

        /**
         * Gives the presenter the hosting Fragment for work that needs an Android component.
         */
        fun fragment(): Fragment
    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun setHistoryItem(item: ApplyData)

        fun loadDetail()

        fun loadSimilarJobs()

        fun getUISourceFromSimilar(): JobFromUiSourcePage

        fun checkMySavedJobData()

        /**
         * The callback receives a String result once the cancel attempt finishes.
         */
        fun doCancelApplyJob(callback: (String) -> Unit)

        fun actionShowSnapShotResume()

        /**
         * Returns the label text for the snapshot-resume action, read by the View.
         */
        fun getSnapShotText(): String

        fun onClickAd(ad: BaseAdModel)

        fun onClickCancelApply()

        fun onClickResumeAnalysisImprovementSuggestions()
    }
}
