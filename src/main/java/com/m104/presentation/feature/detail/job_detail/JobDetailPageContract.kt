/*
 * Defines the two-sided contract of the job detail page: the View renders whatever the Presenter
 * tells it to, and the Presenter receives the user's events from the View. A caller hands the view
 * to setView first and then calls loadJobFor. Results come back through showJobData,
 * showSimilarJobs, showDiamondAds and the bottom-button and snackbar calls. Several click handlers
 * on the Presenter, such as apply, long apply and analysis, have *Impl counterparts of the same
 * name on the View. Follow and unfollow report their outcome through a callback rather than
 * through a View method.
 */
package com.m104.presentation.feature.detail.job_detail

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.model.Photo
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.adapter.item.JobModelItem

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.ArrayList

interface JobDetailPageContract {
    /**
     * Extends DataLoadingView, so an implementation must also provide that interface's
     * loading-state members alongside the page-specific calls below.
     */
    interface View : DataLoadingView {
        fun renderBottomButton(jobDetailActionBottom: JobDetailPageButtonType)
        fun renderBottomLoading(visible: Boolean)
        fun updateSavedStatus(isSaved: Boolean)
        /**
         * The title defaults to an empty string, so callers may pass only the URL.
         */
        fun openWebView(url: String, title: String = "")
        fun showDisplayApplyDialog()
        fun openResumeOverviewActivity()
        fun loginToJobFitness()
        fun finishView()
        fun showAppliedDialog(appliedCount: Int, appliedDate: String, uiSource: String)
        fun openLoginPage()
        fun showJobData(result: GetJobDetailResult.Data)
        fun openCompanyDetailPage(orgNo: String, from: String)
        fun refreshOptionMenu()
        fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage)
        fun viewSimilarJobsItem(item: JobModelItem)
        /**
         * Items arrive as IFlexible entries ready for a FlexibleAdapter. The listener takes the
         * Job behind an item and returns a Boolean.
         */
        fun showSimilarJobs(jobList: List<IFlexible<*>>, listener: (Job) -> Boolean)
        fun showDiamondAds(adList: List<IFlexible<*>>, listener: (BaseAdModel) -> Boolean)
        fun showCareerFairView(text: String, adModelList: List<BaseAdModel>)
        fun onJobApplyClickedImpl(jobNo: String, orgNo: String, source: String, uiSource: String)
        fun onLongJobApplyClickedImpl(jobNo: String, orgNo: String, source: String, uiSource: String)
        fun onJobAnalysisClickedImpl(jobNo: String, orgNo: String, jobName: String, orgName: String, source: String)
        fun showJobWarningHint(warningText: String, isShowHint: Boolean)
        fun openJobEmptyActivity(jobNo: String, jobName: String)
        /**
         * The action title and action default to empty, so the same call can show a snackbar with
         * only a message.
         */
        fun renderActionSnackBar(message: String, actionTitle: String = "", action: () -> Unit = {})
        fun renderFailedSnackBar(message: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun loadJobFor(jobNo: String, source: String, uiSource: JobFromUiSourcePage)
        fun openOrgPage(orgNo: String)
        fun openUrl(url: String)
        fun openPhoto(photoList: ArrayList<Photo>, atIndex: Int)
        fun onSimilarJobsItemClicked(item: JobModelItem)
        fun getUISourceFromSimilar(): JobFromUiSourcePage
        /**
         * The result is handed to responseAction as isSuccess instead of going through a View
         * method, so each caller decides how to react.
         */
        fun unFollowJob(responseAction: (isSuccess: Boolean) -> Unit)
        fun followJob(responseAction: (isSuccess: Boolean) -> Unit)
        fun notifyApplySuccessful()
        fun revertApplySuccessful()
        fun onCheckJobApply(faValue: String, uiSource: String)
        fun onJobDisplayApplyClicked()
        fun onJobApplyClicked(uiSource: String)
        fun onClickCompanyAward(award: CompanyBrandAward)
        fun onJobAnalysisClicked()
        fun onLongJobApplyClicked(uiSource: String)
        fun openAd(adModel: BaseAdModel)
        fun onJobFitnessClicked()
        fun onJobFitnessLoginSuccess()
        fun getName(): String
        fun openLocation(address: String)
        /**
         * This overload takes the coordinates as strings together with the address. The other
         * overload has only the address to work from.
         */
        fun openLocation(latitude: String, longitude: String, address: String)
        fun traceJobLog(activity: JobActivityTraceData.Activity)
        fun checkMySavedData()
        fun onJobReportClick()
    }
}
