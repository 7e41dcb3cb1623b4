/*
 * Drives the apply-history detail screen: it loads one application's detail, turns it into a
 * progress card with actions, and fills in similar jobs, recommendation ads and saved-job toggles.
 * The caller must first hand over the view and the list item through setView and setHistoryItem;
 * loadDetail then fetches the detail and replaces the stored ApplyData, which later actions read
 * for job number, snapshot id and resume number. Every use case reports back through an
 * ErrorHandleDisposableObserver whose callbacks re-check mView, so results that arrive after
 * viewDestroy are dropped. Saved-job changes from elsewhere in the app reach it through a
 * subscription opened in viewReady, are marked with a dirty flag, and are rendered by
 * checkMySavedJobData; cleanup ends the use cases and subscriptions.
 */
package com.m104.presentation.feature.apply_history.item

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.constant.UrlUtmKey
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendGiverForApplyResult
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayAction
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayType
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogType
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.apply_history.item.progress.model.ActionItem
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressCard
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressData
import com.m104.presentation.feature.apply_history.item.progress.model.toTextItem
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.ActionParamsHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobModelItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

/**
 * Holds screen state between calls, so one instance serves one detail screen: setView and
 * setHistoryItem must run before loadDetail, and viewReady must run after setView or it throws.
 */
@PerFragment
class ApplyHistoryDetailPresenter @Inject constructor(
        private val mGetApplyHistoryDetailUseCase: GetApplyHistoryDetail,
        private val mGetSimilarJobUseCase: GetSimilarJob,
        private val mSaveJobUseCase: SaveJobUseCase,
        private val mUnSaveJobUseCase: UnsaveJobUseCase,
        private val mCheckCanApplyUseCase: CheckCanApply,
        private val mCancelApplyJobUseCase: CancelApplyJob,
        private val mGetSnapShotResumeUrlUseCase: GetSnapShotResumeUrl,
        private val getRecommendGiverForApply: GetRecommendGiverForApply,
        private val mCategoryUseCase: GetSearchFilterOptionsByKey,
        private val adJobHelper: AdJobHelper,
        private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
        private val knockUrls: KnockUrls,
        private val getResumeAnalysisReport: GetResumeAnalysisReport,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val getUrlWithLoginDataUseCase: GetUrlWithLoginData
) : ApplyHistoryDetailContract.Presenter {


    /**
     * UTM values attached to every blog link opened from the progress card's help actions.
     */
    companion object {
        private const val UTM_MEDIUM = "app_applyRecord"
        private const val UTM_SOURCE = "104"
    }
    /**
     * Starts as the list item and is replaced by the detail payload's applyData once loadDetail
     * succeeds, so job number and snapshot id come from the detail from then on.
     */
    private var mApplyData: ApplyData? = null
    private var mView: ApplyHistoryDetailContract.View? = null
    /**
     * Kept so saved-state events can patch the same item models already shown in the list.
     */
    private var mSimilarJobList: List<IFlexible<*>> = emptyList()
    /**
     * Job source used when opening the job page; loadDetail sets it, preferring the list item's
     * source over the detail's.
     */
    private var mSource = ""
    private var mChannelId = ""
    private val mTimerCompositeDisposable = CompositeDisposable()

    /**
     * Gate for onClickCancelApply; the cancel dialog opens only while this is true.
     */
    private var isCountBackwardsNonStop = true
    private val mySavedDisposable = CompositeDisposable()
    /**
     * Dirty flag set from the saved-job subscription and consumed by checkMySavedJobData, which
     * re-renders the list once and resets it.
     */
    private var isMySaveChange = false

    private val mTaskCompositeDisposable = CompositeDisposable()
    /**
     * Copied from the list item in setHistoryItem and sent with every detail request; replacing
     * mApplyData later does not change it.
     */
    private var applyNo: String = ""

    /**
     * In-flight guard for cancelling an application; set before the request and cleared in both
     * onNext and onError, so a second tap while waiting does nothing.
     */
    private var isCancelApplyJobExecute = false

    private fun getSnapshotId(): Long {
        // Zero means no snapshot; actionShowSnapShotResume treats it as nothing to open.
        return mApplyData?.snapshotId ?: 0L
    }

    private fun getJobNo(): String {
        return mApplyData?.jobNo ?: ""
    }

    /**
     * Read fresh from UserManager on every access; each request method returns early when it is
     * null, so nothing is sent without a logged-in user.
     */
    private val user: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: ApplyHistoryDetailContract.View) {
        mView = view
    }

    override fun setHistoryItem(item: ApplyData) {
        mApplyData = item
        applyNo = item.applyNo
    }

    override fun loadDetail() {
        // Silently does nothing unless a user, a view and an ApplyData item are all present.
        val user = user ?: return
        val view = mView ?: return
        val applyData = mApplyData ?: return

        view.renderLoading(true)

        mGetApplyHistoryDetailUseCase.execute(
                object : ErrorHandleDisposableObserver<GetApplyHistoryDetailResult>() {
                    override fun onNext(getApplyHistoryDetailResult: GetApplyHistoryDetailResult) {
                        super.onNext(getApplyHistoryDetailResult)
                        mView?.run {
                            renderContent()
                            if (getApplyHistoryDetailResult.isSuccessful()) {
                                getApplyHistoryDetailResult.payload?.let {
                                    if (it.applyData != null) {
                                        // Keep the source passed in from the list; fall back to the detail's source
                                        mSource = (mApplyData?.source ?: "").ifEmpty { it.applyData.source }
                                        mChannelId = it.channelId ?: ""
                                        mApplyData = it.applyData
                                        // The company-click callback captures jobNo from the
                                        // ApplyData read at the start of loadDetail, not from the
                                        // refreshed payload.
                                        renderApplyHistoryDetail(it.applyData, onClicked = {
                                            mView?.openJobDetailPage(
                                                applyData.jobNo,
                                                mSource,
                                                JobFromUiSourcePage.Default
                                            )
                                        })
                                        // The progress card is built from the whole payload, not
                                        // just applyData, because some cards need channelId.
                                        renderApplyLog(transApplicationProgressData(it))
                                    } else {
                                        // Without applyData in the payload nothing is rendered,
                                        // but the ad check below still runs.
                                        mSource = mApplyData?.source ?: ""
                                    }
                                    // The return leaves onNext, so ads load only when every log
                                    // entry is COMPANY_TALK or the list is empty; for example logs
                                    // of COMPANY_TALK and COMPANY_TALK load ads, COMPANY_TALK plus
                                    // any other type does not.
                                    if(it.applyLogList.any { log -> log.type != ApplyLogType.COMPANY_TALK}) return
                                    getRecommendGiverADs()

                                }
                            } else
                                ViewHelper.bindFailedView(getApplyHistoryDetailResult.error, mView, { loadDetail() })
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.let {
                            // Both retry handlers re-run the whole detail load.
                            ViewHelper.bindErrorView(e, view, { loadDetail() }, { loadDetail() })
                        }
                    }

                    override fun onComplete() {}
                },
                GetApplyHistoryDetail.Params(user, applyNo)
        )
    }

    override fun loadSimilarJobs() {
        val user = user ?: return
        // getJobNo gives an empty string only when mApplyData is null, and that case returns on
        // the next line before any request.
        val jobNo = getJobNo()
        mApplyData ?: return

        mGetSimilarJobUseCase.execute(object : ErrorHandleDisposableObserver<GetJobListResult>() {
            override fun onNext(result: GetJobListResult) {
                super.onNext(result)

                mView?.run {
                    // Failures and unsuccessful results leave the current list as it is; onError
                    // below is empty too.
                    if (result.isSuccessful) {
                        // 1. Transform
                        mSimilarJobList = transformSimilarJobList(result.payload)
                        // 2. Show data list
                        renderList(mSimilarJobList, false) { _, item ->
                            mView?.let { currentView ->
                                if (item is JobModelItem) {
                                    // Only JobModelItem rows open a job page; other rows still
                                    // count as handled while the view exists.
                                    val job = item.model

                                    FirebaseAnalyticsManager.logClick(
                                        FirebaseAnalyticsEvent.MY_104,
                                        FirebaseAnalyticsParamValue.ApplicationHistorySimilarJobsPage
                                    )
                                    // Similar-job clicks always report
                                    // JobFromUiSourcePage.ApplyRecord, the same value sent with
                                    // the request.
                                    currentView.openJobDetailPage(job.jobNo, job.source, getUISourceFromSimilar())
                                }
                                // The click handler returns true whenever a view is attached and
                                // false once it has been detached.
                                true
                            } ?: false
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {}
        }, GetSimilarJob.Params(user, jobNo, getUISourceFromSimilar()))
    }

    override fun doCancelApplyJob(callback: (dialogMsg: String) -> Unit) {
        val user = user ?: return
        // Returns before logging analytics when a cancel request is already running, so repeated
        // taps send one request and one event.
        if (isCancelApplyJobExecute) return

        mApplyData ?: return
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.ApplicationHistoryDetailCancelApply
        )
        isCancelApplyJobExecute = true

        mCancelApplyJobUseCase.execute(object : ErrorHandleDisposableObserver<CancelApplyJobResult>() {
            override fun onNext(result: CancelApplyJobResult) {
                super.onNext(result)
                // Cleared first so the user can try again whatever the outcome below is.
                isCancelApplyJobExecute = false
                mView?.run {

                    if (result.isSuccessful) {
                        //取消應徵完成 , 更新view
                        callback.invoke(context().getString(R.string.btn_applied_job_complete_revert))
                    } else {
                        // The callback always gets an empty string on failure, so the caller can
                        // tell failure from the success text.
                        callback.invoke("")
                        // show error view
                        var errorMessage = context().getString(R.string.text_api_error_default_desc)
                        var errorCode = ""
                        if (result.error != null) {
                            val message = result.error?.getErrMessage()
                            if (!message.isNullOrEmpty())
                                errorMessage = message
                            if (!result.error?.errCode.isNullOrEmpty()) {
                                errorCode = result.error?.errCode.orEmpty()
                            }

                            ActionParamsHelper.getMessageDialogModel(result.error)?.let {
                                renderCancelApplyTimeoutDialog(it.title, it.message)
                                // A dialog model built from the error wins over the code checks
                                // below; this return leaves onNext.
                                return
                            }
                        }

                        // An error code containing 20602 shows the timeout dialog with the server
                        // or default message; every other failure shows the generic failure
                        // message.
                        if (errorCode.contains("20602"))
                            renderCancelApplyTimeoutDialog(context().getString(R.string.txt_cancel_applied_job_timeout_dialog_title), errorMessage)
                        else {
                            renderCancelApplyFailure(errorMessage)
                        }

                    }
                }
            }

            override fun onError(e: Throwable) {
                // Reset here as well, so a thrown error does not leave later cancel taps blocked.
                isCancelApplyJobExecute = false
                mView?.apply {
                    callback.invoke("")
                    ViewHelper.bindErrorPopupView(e,
                            this,
                            { doCancelApplyJob(callback) },
                            { doCancelApplyJob(callback) })
                }
            }

            override fun onComplete() {}
        }, CancelApplyJob.Params(user).withJobNo(getJobNo()))
    }

    override fun actionShowSnapShotResume() {
        val user = user ?: return
        if (getSnapshotId() == 0L) return

        //Analytics
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.ApplicationHistoryDetailAnalytics(getSnapShotText())
        )

        // Sends an empty extra-parameter map; only a non-null URL opens the web page, and no
        // failure path is handled here.
        mGetSnapShotResumeUrlUseCase.get(
            user,
            getSnapshotId(),
            HashMap(),
            object : GetSnapShotResumeUrl.GetSuccessCallback {
                override fun onSuccess(url: String, snapshotPublicId: String) {
                    url?.let { mView?.openWebViewPage(it) }
                }
            }
        )
    }

    override fun getSnapShotText(): String {
        // Remote-config text is used when non-empty, then the bundled string; with no view
        // attached the result is an empty string.
        return FirebaseRemoteConfigHelper.getResumeSnapshotText().takeIf { it.isNotEmpty() }
                ?: mView?.context()?.getString(R.string.txt_apply_history_detail_snapshot).orEmpty()
    }

    /**
     * Called from loadDetail only when the apply log holds nothing but COMPANY_TALK entries.
     */
    private fun getRecommendGiverADs() {
        val user = user ?: return
        getRecommendGiverForApply.execute(
                object : ErrorHandleDisposableObserver<GetRecommendGiverForApplyResult>() {
                    override fun onNext(result: GetRecommendGiverForApplyResult) {
                        super.onNext(result)
                        mView?.run {
                            renderRecommendGiversAd(result.payload.adList.adList)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.run {
                            // On error an empty list is rendered so the ad area is cleared rather
                            // than left stale.
                            renderRecommendGiversAd(listOf())
                        }
                    }

                    override fun onComplete() {}
                },
                GetRecommendGiverForApply.Params(user)
        )
    }

    override fun onClickAd(ad: BaseAdModel) {
        // Both the ad helper's click handling and the click log run for each tap.
        adJobHelper.adClick(ad)
        knockUrls.logAdClick(ad)
    }

    override fun viewReady() {
        if (mView == null)
            // setView must be called before viewReady; the message names the class and method.
            throw IllegalStateException(
                    String.format(
                            "%s > call %s() but view is null",
                            "ApplyHistoryDetailPresenter",
                            "viewReady"
                    )
            )

        //唯讀 訂閱者，用於取得其他地方丟出的值
        mySavedDisposable.add(
            MySavedDataSource.getJobDataObservable().subscribeOn(Schedulers.io())
                .subscribe { (first, second) ->
                    Timber.d("mySavedDisposable job observable : %s", toString())
                    // Events whose first value equals that tag are skipped, so only changes from
                    // other screens patch the list.
                    if (mView != null && toString() != first) {
                        //更新RecycleView 的model
                        updateMySavedJobData(mSimilarJobList, second as JobSavedModel)
                    }
                }
        )
    }

    /**
     * Runs on the io scheduler: it only mutates item models and sets a flag, leaving the actual
     * re-render to checkMySavedJobData.
     */
    private fun updateMySavedJobData(
        jobFlexibleList: List<IFlexible<*>>,
        jobSavedModel: JobSavedModel
    ) {
        jobFlexibleList.run {
            for (itemAny in this) {
                if (itemAny !is AbstractJobModelItem) {
                    continue
                }

                val job = (itemAny).model
                // Only the first row with the matching job number is updated; for example, with
                // jobs 1, 2 and 3 shown and event job 2 saved, job 2 becomes saved and the loop
                // stops.
                if (job.jobNo == jobSavedModel.jobNo) {
                    job.saved = jobSavedModel.isSaved
                    isMySaveChange = true
                    break
                }
            }
        }
    }

    override fun checkMySavedJobData() {
        mView?.apply {
            // Re-renders only when an event changed something since the last check, then clears
            // the flag so the next check does nothing.
            if (isMySaveChange) {
                updateSimilarJobList()
                isMySaveChange = false
            }
        }
    }

    override fun getUISourceFromSimilar(): JobFromUiSourcePage {
        return JobFromUiSourcePage.ApplyRecord
    }

    override fun onClickCancelApply() {
        if (isCountBackwardsNonStop) {
            mView?.apply {
                renderCancelApplyDialog()
            }
        }
    }

    override fun onClickResumeAnalysisImprovementSuggestions() {
        // Uses the stored ApplyData's jobNo and resumeNo, which are the detail's values once
        // loadDetail has succeeded.
        val applyData = mApplyData ?: return
        val user = this.user ?: return
        getResumeAnalysisReport.execute(
            object : ErrorHandleDisposableObserver<GetResumeAnalysisReportResult>() {
                override fun onNext(result: GetResumeAnalysisReportResult) {
                    super.onNext(result)
                    if (result.isSuccessful) mView?.showResumeAnalysisImprovementSuggestionsDialog(
                        result.payload
                    )
                    else {
                        var errorMessage =
                            mView?.context()?.getString(R.string.the_resume_analysis_function_is_temporarily_unavailable)
                                ?: ""
                        // The error code is appended in parentheses; an error code of E1 gives the
                        // unavailable text followed by (E1), and a missing error gives empty
                        // parentheses.
                        errorMessage += "(${result.error?.errCode ?: ""})"
                        mView?.showSnackBar(errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    // Thrown errors show the same text without any code.
                    val errorMessage =
                        mView?.context()?.getString(R.string.the_resume_analysis_function_is_temporarily_unavailable)
                            ?: ""
                    mView?.showSnackBar(errorMessage)
                }

                override fun onComplete() {
                }
            },
            GetResumeAnalysisReport.Params(user, applyData.jobNo, applyData.resumeNo)
        )
    }

    override fun viewDestroy() {
        // Only detaches the view; pending requests keep running until cleanup, and their callbacks
        // skip rendering because mView is null.
        mView = null
    }

    override fun cleanup() {
        mGetApplyHistoryDetailUseCase.dispose()
        mGetSimilarJobUseCase.dispose()
        mCategoryUseCase.dispose()
        mSaveJobUseCase.dispose()
        mUnSaveJobUseCase.dispose()
        mCheckCanApplyUseCase.dispose()
        mCancelApplyJobUseCase.dispose()
        getRecommendGiverForApply.dispose()
        getResumeAnalysisReport.dispose()

        // clear ends current subscriptions but leaves these composites usable for later additions.
        mTimerCompositeDisposable.clear()
        mGetSnapShotResumeUrlUseCase.dispose()

        // dispose, unlike clear, makes the composite dispose anything added later, so calling
        // viewReady after cleanup would not keep its subscription.
        mySavedDisposable.dispose()
        mTaskCompositeDisposable.clear()
        getFirebaseJobInfoAction.dispose()
        getUrlWithLoginDataUseCase.dispose()
    }


    /* Transform data */
    private fun transformSimilarJob(item: Job?): IFlexible<*> {
        // A null entry in the page content makes the whole transform throw, since each element
        // goes through here.
        if (item == null) throw IllegalArgumentException("Cannot transformJobSearchResult a null value")

        return JobModelItem(
            item,
            null
        ) { job, response -> handleJobFavoriteIconClick(job, response) }
    }

    private fun transformSimilarJobList(data: PaginationResult<Job>?): List<IFlexible<*>> {
        // A null page or null content gives an empty list, which clears the similar-job list when
        // rendered.
        return data?.content?.map { transformSimilarJob(it) } ?: emptyList()
    }

    /**
     * Returns true when the click is taken over, with the final outcome sent later through
     * response; it returns false with no user or view, and nothing is requested.
     */
    private fun handleJobFavoriteIconClick(job: Job, response: ResponseCallback<Boolean>): Boolean {
        UserManager.getInstance().lastUserEvent.user ?: return false
        val view = mView ?: return false

        // The current saved flag picks the direction: saved jobs are removed, unsaved ones are
        // added.
        if (job.saved) {
            // Saved -> UnSave
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.ApplicationHistoryUnSave
            )
            SaveJobHelper.removeSavedJob(
                view.context(),
                mUnSaveJobUseCase,
                job.jobNo,
                job.source,
                toString()
            ) { (result, action) ->
                action?.let { mView?.renderPopupAction(it) }
                // result may be null here, so response can receive null as well as true or false.
                response.respond(result?.isSuccessful)
            }
            return true
        } else {
            // UnSave -> Save
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.ApplicationHistorySave
            )
            SaveJobHelper.addSavedJob(
                view,
                mTaskCompositeDisposable,
                mSaveJobUseCase, mCategoryUseCase,
                getFirebaseJobInfoAction,
                JobInfoEntity.generate(job),
                toString()
            ) { actionResult ->
                response.respond(actionResult.result?.isSuccessful == true)
            }
            return true
        }
    }

    /**
     * Always starts with the resume-snapshot action, then adds at most one more: analysis for
     * ApplyAnalyze, cancel with its countdown for CancelApply, none otherwise; for example
     * CancelApply gives snapshot then cancel.
     */
    private fun genApplicationProgressActions(data: GetApplyHistoryDetailResult.Data): List<ActionItem> =
        mutableListOf<ActionItem>().apply {
            add(ApplicationProgressCard.buildResumeSnapshotAction(getSnapShotText().toTextItem()) {
                onResumeSnapShotClickEvent(data)
            })
            // Binding the action lets the CancelApply branch read its countDown.
            val item = when (val action = data.applyData.displayAction) {
                is ApplyDisplayAction.ApplyAnalyze ->
                    ApplicationProgressCard.buildApplyAnalysisAction {
                        onApplyAnalysisClickEvent(data)
                    }
                is ApplyDisplayAction.CancelApply ->
                    ApplicationProgressCard.buildCancelApplyAction(action.countDown) {
                        onCancelApplyClickEvent(data)
                    }
                else -> null
            }
            item?.run { this@apply.add(item) }
        }

    /**
     * Picks the card from the display type's group and sub-state; Normal and UnDefine both fall
     * back to the not-yet-read Normal card.
     */
    private fun transApplicationProgressData(data: GetApplyHistoryDetailResult.Data): ApplicationProgressData =
        when (val state = data.applyData.applyDisplayType) {
            is ApplyDisplayType.DeliveredNotYetRead -> transformDeliveredNotYetReadApplicationProgressData(data, state)
            is ApplyDisplayType.CompanyReadNoReplyYet -> transformCompanyReadNoReplyYetApplicationProgressData(data, state)
            is ApplyDisplayType.CompanyReplied -> transformCompanyHasRepliedApplicationProgressData(data, state)
            is ApplyDisplayType.Normal, ApplyDisplayType.UnDefine ->
                ApplicationProgressCard.DeliveredNotYetRead.Normal(genApplicationProgressActions(data))
                        .build(data)
        }

    /**
     * Each click handler is built once on first use and reused by every card; most ignore their
     * argument.
     */
    private val onResumeSnapShotClickEvent: (GetApplyHistoryDetailResult.Data) -> Unit by lazy {
        { _: GetApplyHistoryDetailResult.Data ->
            actionShowSnapShotResume()
        }
    }

    /**
     * Opens the cancel dialog directly, without the isCountBackwardsNonStop gate that
     * onClickCancelApply applies.
     */
    private val onCancelApplyClickEvent: (GetApplyHistoryDetailResult.Data) -> Unit by lazy {
        { _: GetApplyHistoryDetailResult.Data ->
            mView?.renderCancelApplyDialog()
        }
    }

    private val onApplyAnalysisClickEvent: (GetApplyHistoryDetailResult.Data) -> Unit by lazy {
        { _: GetApplyHistoryDetailResult.Data ->
            onClickResumeAnalysisImprovementSuggestions()
        }
    }

    private val onOtherRecommendJobClickEvent: (GetApplyHistoryDetailResult.Data) -> Unit by lazy {
        { _: GetApplyHistoryDetailResult.Data ->
            mView?.entryRecommendJobSinglePage()
        }
    }

    /**
     * The only handler that reads the payload: it passes the company name and the channel id, or
     * an empty string when the id is null.
     */
    private val onBcCommunicationClickEvent: (GetApplyHistoryDetailResult.Data) -> Unit by lazy {
        { data: GetApplyHistoryDetailResult.Data ->
            mView?.openCompanyContactUserRealTimeDetailActivity(
                    data.applyData.orgName, data.channelId ?: ""
            )
        }
    }

    /**
     * Every branch gets the same action list; sub-states differ in extra data such as replyDays
     * and in extra links to a blog page or recommended jobs.
     */
    private fun transformDeliveredNotYetReadApplicationProgressData(
            data: GetApplyHistoryDetailResult.Data,
            state: ApplyDisplayType.DeliveredNotYetRead
    ): ApplicationProgressData =
            when (state) {
                ApplyDisplayType.DeliveredNotYetRead.Normal ->
                    ApplicationProgressCard.DeliveredNotYetRead.Normal(genApplicationProgressActions(data))

                ApplyDisplayType.DeliveredNotYetRead.CompanyHasReply ->
                    ApplicationProgressCard.DeliveredNotYetRead.CompanyHasReply(genApplicationProgressActions(data), data.applyData.replyDays)

                ApplyDisplayType.DeliveredNotYetRead.Over14Days ->
                    ApplicationProgressCard.DeliveredNotYetRead.Over14Days(
                            genApplicationProgressActions(data),
                            {
                                // The blog URL is built from a path segment and the UTM pair, then
                                // goes through navigateUrlPage to get a login-bound URL before
                                // opening.
                                navigateUrlPage(
                                    envDataStoreFactory.getBlogPathUrl(
                                        BlogUrlPath.NoResponse.path,
                                        mapOf(
                                            UrlUtmKey.UTM_SOURCE.key to UTM_SOURCE,
                                            UrlUtmKey.UTM_MEDIUM.key to UTM_MEDIUM
                                        )
                                    )
                                )
                            },
                            onOtherRecommendJobClickEvent
                    )

                ApplyDisplayType.DeliveredNotYetRead.Repeat ->
                    ApplicationProgressCard.DeliveredNotYetRead.Repeat(
                            genApplicationProgressActions(data),
                            onOtherRecommendJobClickEvent
                    )

            }.build(data)


    /**
     * Same layout as the not-yet-read mapping, with a different blog path for the over-14-days
     * case.
     */
    private fun transformCompanyReadNoReplyYetApplicationProgressData(
            data: GetApplyHistoryDetailResult.Data,
            state: ApplyDisplayType.CompanyReadNoReplyYet
    ): ApplicationProgressData =
            when (state) {
                ApplyDisplayType.CompanyReadNoReplyYet.Normal ->
                    ApplicationProgressCard.CompanyReadNoReplyYet.Normal(genApplicationProgressActions(data))

                ApplyDisplayType.CompanyReadNoReplyYet.CompanyHasReply ->
                    ApplicationProgressCard.CompanyReadNoReplyYet.CompanyHasReply(genApplicationProgressActions(data), data.applyData.replyDays)

                ApplyDisplayType.CompanyReadNoReplyYet.Over14Days ->
                    ApplicationProgressCard.CompanyReadNoReplyYet.Over14Days(
                            genApplicationProgressActions(data),
                            {
                                navigateUrlPage(
                                    envDataStoreFactory.getBlogPathUrl(
                                        BlogUrlPath.WhyHrNoReply.path,
                                        mapOf(
                                            UrlUtmKey.UTM_SOURCE.key to UTM_SOURCE,
                                            UrlUtmKey.UTM_MEDIUM.key to UTM_MEDIUM
                                        )
                                    )
                                )
                            },
                            onOtherRecommendJobClickEvent
                    )

                ApplyDisplayType.CompanyReadNoReplyYet.Repeat ->
                    ApplicationProgressCard.CompanyReadNoReplyYet.Repeat(
                            genApplicationProgressActions(data),
                            onOtherRecommendJobClickEvent
                    )

            }.build(data)

    /**
     * Only the Normal replied sub-state exists; its second link opens company communication using
     * the payload's channel id.
     */
    private fun transformCompanyHasRepliedApplicationProgressData(
            data: GetApplyHistoryDetailResult.Data,
            state: ApplyDisplayType.CompanyReplied
    ): ApplicationProgressData =
            when (state) {
                ApplyDisplayType.CompanyReplied.Normal ->
                    ApplicationProgressCard.CompanyHasReplied.Normal(
                            genApplicationProgressActions(data),
                            {
                                navigateUrlPage(
                                    envDataStoreFactory.getBlogPathUrl(
                                        BlogUrlPath.ArrangeInterviewInvitations.path,
                                        mapOf(
                                            UrlUtmKey.UTM_SOURCE.key to UTM_SOURCE,
                                            UrlUtmKey.UTM_MEDIUM.key to UTM_MEDIUM
                                        )
                                    )
                                )
                            },
                            onBcCommunicationClickEvent
                    )

            }.build(data)

    /**
     * Nothing opens without a user, on an unsuccessful result or on error; failures are dropped
     * without a message.
     */
    private fun navigateUrlPage(url: String) {
        val user = user ?: return
        getUrlWithLoginDataUseCase.execute(
            object : ErrorHandleDisposableObserver<HtmlDataResult>() {
                override fun onNext(result: HtmlDataResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        mView?.openWebViewPage(result.payload.url)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            },
            GetUrlWithLoginData.Params(user, url)
        )
    }

    /**
     * Each value holds a path segment passed to getBlogPathUrl together with the UTM map.
     */
    enum class BlogUrlPath(val path: String) {
        NoResponse("no-response-send-resume-again-problem"),
        WhyHrNoReply("why-hr-no-reply"),
        ArrangeInterviewInvitations("arrange-interview-invitations"),
    }
}
