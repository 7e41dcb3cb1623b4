/*
 * Drives the job detail screen: it loads one job through injected use cases, pushes the results to
 * a view contract, and handles the screen's actions for applying, saving, following, reporting,
 * sharing, and opening maps, photos, ads and web pages. A successful load fans out into a
 * career-fair lookup, a warning-keyword check, view logging, diamond ads, browse history, a
 * can-apply check and similar jobs. Every asynchronous callback reads mView again, so nothing
 * renders after viewDestroy clears it. Shared state lives in fields: the current jobNo and
 * jobSource, the loaded detail, the can-apply result with its original error, and the similar-job
 * list. Callers set the view first, call viewReady to subscribe to saved-job changes, and call
 * cleanup last to dispose every use case and subscription.
 */
package com.m104.presentation.feature.detail.job_detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.util.Linkify

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.ApiErrorType
import com.m104.presentation.domain.function.ad.interactor.GetAdCareerFairPromotionalInformation
import com.m104.presentation.domain.function.ad.interactor.model.AdCareerFairPromotionalInformationResult
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply
import com.m104.presentation.domain.function.browse_history.interactor.AddJobBrowseHistory
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.follow.interactor.FollowJob
import com.m104.presentation.domain.function.follow.interactor.UnFollowJob
import com.m104.presentation.domain.function.job.interactor.GetJobDetail
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.function.util.interactor.LogTrack
import com.m104.presentation.domain.function.util.interactor.TrackSimilarJob
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.extension.showCustomErrorDialog
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.detail.history.ViewHistoryHelper
import com.m104.presentation.feature.detail.viewmodel.AdJobDiamondItem
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FirebaseRecordItem
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.view_flipper.PhotoFlipperActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.Photo
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.model.task.SaveJobScreenName
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.ActionHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.utilities.HtmlUtil
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobModelItem
import com.m104.presentation.view.dialog.TwoButtonDialog

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

/**
 * Every injected use case is disposed in cleanup, so one instance serves a single screen lifetime
 * and cannot be reused after cleanup.
 */
class JobDetailPagePresenter @Inject constructor(
        private val mGetJobDetailUseCase: GetJobDetail,
        private val mGetSimilarJobUseCase: GetSimilarJob,
        private val mGetAdCareerFairPromotionalInformation: GetAdCareerFairPromotionalInformation,
        private val mSaveJobUseCase: SaveJobUseCase,
        private val mUnSaveJobUseCase: UnsaveJobUseCase,
        private val mFollowJobUseCase: FollowJob,
        private val mUnFollowJobUseCase: UnFollowJob,
        private val mCheckCanApplyUseCase: CheckCanApply,
        private val mAddJobBrowseHistoryUseCase: AddJobBrowseHistory,
        private val mTrackSimilarJobUseCase: TrackSimilarJob,
        private val mGetUrlWithUserData: GetUrlWithUserData,
        private val mLogTrackNabiJobAnalyzeUseCase: LogTrack.NabiJobAnalyzeUseCase,
        private val mCategoryUseCase: GetSearchFilterOptionsByKey,
        private val mGetReportUrl: GetReportUrl,
        private val mKnockUrls: KnockUrls,
        private val mFirebaseAnalytics: FirebaseAnalytics,
        private val mAdJobHelper: AdJobHelper,
        private val mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction
) : JobDetailPageContract.Presenter {

    /**
     * Set by setView and cleared by viewDestroy. Every callback checks it before rendering, so
     * results that arrive after the view is gone are dropped.
     */
    internal var mView: JobDetailPageContract.View? = null

    /**
     * Job numbers of the similar jobs currently shown. The list is refilled on each similar-job
     * load and sent at most once by trackSimilarJobs.
     */
    private val mSimilarJobNoList = mutableListOf<String>()
    /**
     * Holds the latest loaded detail payload. It stays null until a load shows job data, and most
     * click handlers return early while it is null. bindCanApplyToJobModel later replaces it with
     * a copy that carries the last apply date.
     */
    private var mJobDetail: GetJobDetailResult.Data? = null
    /**
     * Keeps the parameters of the most recent similar-job request; it is rebuilt on every
     * successful detail load.
     */
    private var mSimilarJobParams: GetSimilarJob.Params? = null
    /**
     * Starts as true, so the fitness flow opens the fitness page until a can-apply response
     * reports RESUME_NOT_EXIST.
     */
    private var hasResume: Boolean = true

    /* activity result intent. */
    private val resultIntent: Intent by lazy { Intent() }

    /**
     * Read from the user manager's last event on each access, so it reflects the login state at
     * the moment of the call, not at construction.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    /**
     * Must be called before loadJobFor. Without a view, loadJobForImpl skips its whole body
     * because it runs inside mView?.run.
     */
    override fun setView(view: JobDetailPageContract.View) {
        mView = view
    }

    /**
     * The failed and error views also use this as their retry action, so a retry repeats the
     * entire load chain for the same job.
     */
    override fun loadJobFor(jobNo: String, source: String, uiSource: JobFromUiSourcePage) {
        loadJobForImpl(jobNo, source, uiSource)
    }

    /**
     * The user event is captured once at the start, so browse history, the can-apply check and the
     * similar-job request all use the same user even if the login changes while the requests are
     * in flight.
     */
    private fun loadJobForImpl(jobNo: String, source: String, uiSource: JobFromUiSourcePage) {
        mView?.run {
            renderLoading(true)
            val lastUserEvent = UserManager.getInstance().lastUserEvent

            // These fields are stored before the request is sent. Click handlers, saved-job
            // updates and follow calls therefore act on the new job number while the detail is
            // still loading.
            this@JobDetailPagePresenter.jobNo = jobNo
            this@JobDetailPagePresenter.jobSource = source

            // A successful result flows through history, logging and the advertising check. A
            // non-successful status goes to the failed view, and a thrown error goes to onError.
            // Each branch re-checks mView first.
            mGetJobDetailUseCase.execute(object : ErrorHandleDisposableObserver<GetJobDetailResult>() {
                override fun onNext(result: GetJobDetailResult) {
                    super.onNext(result)
                    Timber.d("%s > GetJobDetail - status: %s", TAG_LOG, result.status)
                    mView?.run {
                        if (result.isSuccessful) {
                            // Relies on a successful result carrying a payload. The career-fair
                            // lookup runs in parallel with the rest of the chain and renders on
                            // its own.
                            checkCareerFairCompany(result.payload!!.orgNo)
                            // Runs before any job data is shown, so the warning hint state is set
                            // as early as possible in the load.
                            checkWarningKeyWord(result)

                            //send view job data
                            ViewHistoryHelper.postViewJob(
                                    JobInfoEntity(result.payload.jobName, result.payload.jobNo, result.payload.orgName,
                                            source, result.payload))

                            ViewHistoryHelper.getLastViewJob()?.let(this@JobDetailPagePresenter::logJobView)

                            // Only results whose isAdvertising flag is true reach the rendering
                            // path. When the flag is false, the else branch opens the job-empty
                            // page and finishes the screen. Inside the rendering path, a non-null
                            // specialCase redirects instead of rendering.
                            if (result.payload!!.isAdvertising) {
                                result.payload.specialCase?.also {
                                    val action = it.action
                                    val link = it.link
                                    val title = it.title
                                    // A "browser" action hands the link to an external app through
                                    // ACTION_VIEW and leaves this screen open. Every other action
                                    // falls into the branch below, which always ends with
                                    // finishView.
                                    if (TextUtils.equals(action, "browser")) {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(link)
                                        activity()?.startActivity(intent)
                                    } else {
                                        // The "webView" and "webRedirect" actions both open the
                                        // link with its title in a web view; "webRedirect" first
                                        // appends come_from, the job number and, when logged in,
                                        // the login keys to its query. An unrecognised action
                                        // opens nothing and only finishes the screen.
                                        if (TextUtils.equals(action, "webView")) {
                                            openWebView(link, title)
                                        } else if (action == "webRedirect") {
                                            val tail = String.format("come_from=android_m104&%s=%s", "jobno", jobNo)
                                            val lastUserEvent1 = UserManager.getInstance().lastUserEvent
                                            val userTail = StringBuilder()
                                            if (lastUserEvent1.isLogin && lastUserEvent1.user != null) {
                                                userTail.append(
                                                        String.format("&%s=%s&%s=%s", "id_ck",
                                                                lastUserEvent1.user.idCkN, "id_ck_n",
                                                                lastUserEvent1.user.idCkN))
                                            }
                                            val separator = if (link.contains("?")) "&" else "?"
                                            openWebView("$link$separator$tail$userTail", title)
                                        }
                                        // Reached for every action except "browser", so the detail
                                        // screen never stays behind a special-case redirect.
                                        finishView()
                                    }
                                } ?: run {
                                    // The data is shown first and then stored, so the handlers
                                    // that depend on mJobDetail become active only after the view
                                    // has the data.
                                    mView?.showJobData(result.payload)
                                    mJobDetail = result.payload

                                    if (result.payload != null) {
                                        // When a diamond ad is clicked, the click is logged
                                        // through mKnockUrls and the ad is then opened through
                                        // openAd. Returning true tells the list that the click was
                                        // handled.
                                        showDiamondAds(
                                                transformDiamondAdItems(result.payload.diamondAd),
                                                { adItem ->
                                                    mKnockUrls.logAdClick(adItem)
                                                    openAd(adItem)
                                                    true
                                                })
                                    }

                                    // Records the browse with the user captured when the load
                                    // began.
                                    mAddJobBrowseHistoryUseCase.add(lastUserEvent.user, jobNo, source)
                                    // The bottom loading indicator stays on until the can-apply
                                    // callback turns it off.
                                    renderBottomLoading(true)
                                    // The callback stores the whole result and, separately, its
                                    // original error. revertApplySuccessful uses that saved error
                                    // to restore canApply.error after notifyApplySuccessful has
                                    // overwritten it.
                                    mCheckCanApplyUseCase.forJob(lastUserEvent.user,
                                            result.payload.orgNo, jobNo
                                    ) { canApplyResult ->
                                        canApplyResult.apply {
                                            this@JobDetailPagePresenter.canApplyResult = this
                                            this@JobDetailPagePresenter.mCanApplyErrorModel = this.error

                                            val canApply = payload
                                            mView?.also {
                                                it.renderBottomLoading(false)
                                                // Copies lastApplyDate into mJobDetail before the
                                                // apply button is rendered.
                                                bindCanApplyToJobModel(canApply)
                                                it.renderBottomButton(JobDetailPageButtonType.ApplyJob(this))

                                                // A null error gives null != code, so hasResume
                                                // becomes true. Only an error whose errNo equals
                                                // RESUME_NOT_EXIST makes it false, which switches
                                                // the fitness click to the complete-your-resume
                                                // prompt.
                                                hasResume = (ApiErrorType.RESUME_NOT_EXIST.code != this.error?.errNo)
                                                it.renderBottomButton(JobDetailPageButtonType.AnalysisJob(hasResume))
                                            }
                                        }
                                    }

                                    // The UI source is always Similar here, because
                                    // getUISourceFromSimilar returns a constant.
                                    mSimilarJobParams = GetSimilarJob.Params(lastUserEvent.user, jobNo, getUISourceFromSimilar())
                                    mGetSimilarJobUseCase.execute(
                                            object : ErrorHandleDisposableObserver<GetJobListResult>() {
                                                override fun onNext(result: GetJobListResult) {
                                                    super.onNext(result)
                                                    Timber.d("%s > GetSimilarJob - status: %s", TAG_LOG, result.status)

                                                    mView?.run {
                                                        if (result.isSuccessful) {
                                                            // Replacing the list also resets mSimilarJobNoList
                                                            // inside transformSimilarJobList, so the number list
                                                            // and the shown items stay in step.
                                                            mSimilarJobList = transformSimilarJobList(result.payload)

                                                            mView?.let {
                                                                // The click handler opens the clicked job's detail
                                                                // page with the Similar source. It returns true when
                                                                // a view is present, and false, meaning not handled,
                                                                // once the view is gone.
                                                                it.showSimilarJobs(mSimilarJobList)
                                                                { job: Job -> // handle job clicked event
                                                                    mView?.let {
                                                                        it.openJobDetailPage(job.jobNo, job.source,
                                                                                getUISourceFromSimilar())
                                                                        true
                                                                    }
                                                                            ?: false/* return false, job clicked event is not handled */
                                                                }
                                                            }
                                                        } else {
                                                            Timber.w("%s > Failed to get similar job!, error: %s",
                                                                    TAG_LOG, result.error)
                                                        }
                                                    }
                                                }

                                                // Errors are only logged. The similar-jobs section
                                                // keeps whatever it showed before.
                                                override fun onError(e: Throwable) {
                                                    Timber.e(e, "%s > Error getting similar job!", TAG_LOG)
                                                }

                                                override fun onComplete() {
                                                    //no-op
                                                }
                                            }, mSimilarJobParams)
                                }
                            } else {
                                // When the job name is empty, the screen's title string is used,
                                // or an empty string if the context is gone. The screen is
                                // finished right after the empty page opens.
                                openJobEmptyActivity(jobNo, result.payload.jobName.ifEmpty {
                                    mView?.context()?.getString(R.string.title_job_detail) ?: ""
                                })
                                finishView()
                            }
                        } else {
                            // The failed view's retry action reloads the same job with the same
                            // source and UI source.
                            ViewHelper.bindFailedView(result.error, this) {
                                loadJobFor(jobNo, source, uiSource)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error getting job detail!", TAG_LOG)

                    mView?.let {
                        // Both error-view callbacks ignore their argument and simply reload the
                        // same job.
                        ViewHelper.bindErrorView(e, it, { switchDevMode -> loadJobFor(jobNo, source, uiSource) }
                        ) { showLastErrorInfo -> loadJobFor(jobNo, source, uiSource) }
                    }
                }

                override fun onComplete() {
                    // no-op
                }
            }, GetJobDetail.Params(lastUserEvent.user, jobNo, source, uiSource)
            )
        }
    }

    /**
     * Serializes the whole result, field names included, to JSON and searches it for each
     * configured keyword, ignoring case. For example, keywordSet {"x"} and JSON containing "X"
     * gives a match. The hint is flagged visible only when the hint text is non-empty and at least
     * one keyword matches. An empty keyword set never matches.
     */
    private fun checkWarningKeyWord(result: GetJobDetailResult) {
        mView?.let {
            val hintData = FirebaseRemoteConfigHelper.getJobWarningKeyword()
            val jsonString = Gson().toJson(result)

            it.showJobWarningHint(hintData.hint,
                    hintData.hint.isNotEmpty()
                            && hintData.keywordSet.any { key -> jsonString.contains(key, ignoreCase = true) })
        }
    }

    /**
     * Does nothing when the remote config flag is off. When it is on, the career-fair view is
     * shown only for a successful result with non-empty normalText.
     */
    private fun checkCareerFairCompany(orgNo: String) {
        if (!FirebaseRemoteConfigHelper.isShowCareerFair) return

        mGetAdCareerFairPromotionalInformation.execute(
                object : ErrorHandleDisposableObserver<AdCareerFairPromotionalInformationResult>() {
                    override fun onNext(adCareerFairResult: AdCareerFairPromotionalInformationResult) {
                        super.onNext(adCareerFairResult)
                        Timber.d("%s > GetAdCareerFairResult - status: %s", TAG_LOG, adCareerFairResult.status)
                        mView?.let {
                            // A successful response with empty normalText is logged as a failure
                            // and shows nothing.
                            if (adCareerFairResult.isSuccessful && adCareerFairResult.payload.normalText.isNotEmpty()) {
                                it.showCareerFairView(adCareerFairResult.payload.normalText, adCareerFairResult.payload.careerFairAds)
                            } else {
                                Timber.w("%s > Failed to get career fair company list!, error: %s",
                                        TAG_LOG, adCareerFairResult.error)
                            }
                        }
                    }

                    // Lookup errors are only logged, and the career-fair view is never shown for
                    // them.
                    override fun onError(e: Throwable) {
                        Timber.e(e, "%s > Error get career fair company list!", TAG_LOG)
                    }

                    override fun onComplete() {
                        //no-op
                    }
                }, GetAdCareerFairPromotionalInformation.Param(user, orgNo))
    }

    /**
     * Forwards the item to the view unchanged; no presenter state is touched.
     */
    override fun onSimilarJobsItemClicked(jobModelItem: JobModelItem) {
        mView?.viewSimilarJobsItem(jobModelItem)
    }

    /**
     * Acts only when the detail is loaded and has a non-null orgNo. A missing job name or company
     * name is sent as an empty string.
     */
    override fun onJobAnalysisClicked() {
        mView?.also {
            mJobDetail?.also { job ->
                job.orgNo?.let { orgNo ->
                    it.onJobAnalysisClickedImpl(jobNo, orgNo, mJobDetail?.jobName
                            ?: "", mJobDetail?.orgName
                            ?: "", jobSource)
                }
            }
        }
    }

    /** Handle event for apply-job clicked.  */
    override fun onCheckJobApply(faValue: String, uiSource: String) {
        // Nothing happens, not even the analytics event, until both the detail and the can-apply
        // result exist. After that the order is: log the click; an agent company whose contact
        // text contains a link after linkifying gets the display-apply dialog; a non-empty
        // lastApplyDate gets the applied dialog; everything else goes to onJobApplyClicked.
        mView?.also {
            val job = mJobDetail
            val canApply = canApplyResult
            if (job == null || canApply == null) return@also
            logApplyJobEvent(faValue)

            // The contact text is linkified with all patterns and then searched for URL spans, so
            // a plain-text URL or email also counts as a link.
            if (job.isAgentCompany && HtmlUtil.findUrlSpan(HtmlUtil.linkifyHtml(job.contactOthers, Linkify.ALL)).isNotEmpty()) {
                // 獵才
                mView?.showDisplayApplyDialog()
            } else {
                // An empty or missing lastApplyDate is treated as never applied, and the flow goes
                // straight to the apply step.
                val lastApplyDate = canApply.payload?.lastApplyDate ?: ""
                if (lastApplyDate.isNotEmpty()) {
                    // previously applied
                    it.showAppliedDialog(canApply.payload.appliedCount, lastApplyDate, uiSource)
                } else {
                    onJobApplyClicked(uiSource)
                }
            }
        }
    }

    /**
     * Applying goes ahead only when checkErrorModel finds no stored can-apply error. The NCC log
     * value depends on the high-end flag and the fitness type.
     */
    override fun onJobApplyClicked(uiSource: String) {
        mView?.also {
            val job = mJobDetail ?: return@also
            if (checkErrorModel()) {
                it.onJobApplyClickedImpl(jobNo, job.orgNo, jobSource, getApplyJobNccLogValue())
            }
        }
    }

    /**
     * Returns true only when no original can-apply error is stored; otherwise it shows that error
     * in a dialog and returns false. notifyApplySuccessful does not change this field, so an apply
     * made in this session does not affect the check.
     */
    private fun checkErrorModel(): Boolean {
        mCanApplyErrorModel?.let { errorModel ->
            mView?.showCustomErrorDialog(errorModel, mFirebaseAnalytics)
            return false
        }
        return true
    }

    /**
     * Opens the first link found in the linkified contact text. The comparison isFinishing ==
     * false also rules out a null activity, so neither the click log nor the navigation happens
     * without a live activity.
     */
    override fun onJobDisplayApplyClicked() {
        mView?.also {
            val job = mJobDetail ?: return@also
            val linkList = HtmlUtil.findUrlSpan(HtmlUtil.linkifyHtml(job.contactOthers, Linkify.ALL))

            if (linkList.isNotEmpty()) {
                val urlSpan = linkList[0]
                if (it.activity()?.isFinishing == false) {
                    // send track log
                    FAHelper.logApplyJobClick(mFirebaseAnalytics, job.orgName, job.jobName)
                    OpenUrlUtil.linkWebView(it.activity(), urlSpan.url)
                }
            }
        }
    }

    /**
     * Runs the same agent-company check as onCheckJobApply but skips the can-apply, applied-before
     * and error checks, and passes uiSource straight to the view.
     */
    override fun onLongJobApplyClicked(uiSource: String) {
        mView?.also {
            val job = mJobDetail ?: return@also

            if (job.isAgentCompany && HtmlUtil
                            .findUrlSpan(HtmlUtil.linkifyHtml(job.contactOthers, Linkify.ALL))
                            .isNotEmpty()) {
                // 獵才
                it.showDisplayApplyDialog()
            } else {
                mView?.onLongJobApplyClickedImpl(jobNo,
                        job.orgNo, jobSource, uiSource)
            }
        }
    }

    /**
     * Needs a view with a context, an activity and a loaded detail before it logs anything. A
     * logged-in user without a resume gets a prompt; a logged-in user with a resume gets the
     * fitness link in AdWebActivity; a logged-out user goes to the login flow.
     * onJobFitnessLoginSuccess opens the same link once it is called.
     */
    override fun onJobFitnessClicked() {
        if (mView != null && mView!!.context() != null) {
            val activity = mView!!.activity() ?: return
            if (mJobDetail == null) return

            logFitnessEvent()

            if (UserManager.getInstance().lastUserEvent.isLogin) {
                if (!hasResume) {  // 履歷沒有欄位填答，提示完成履歷
                    TwoButtonDialog.makeDialog(activity)
                            .title(R.string.job_fitness_no_resume_prompt)
                            .message("")
                            .rightButton(R.string.btn_go_complete)
                            .rightListener { dialog, _ ->
                                dialog.dismiss()
                                mView?.openResumeOverviewActivity()
                            }
                            .leftButton(R.string.btn_fill_it_later)
                            .leftListener { dialog, _ -> dialog.dismiss() }
                            .show()
                } else {  // resume filled, open the job fitness page
                    val intent = AdWebActivity.getLaunchIntent(activity,
                            activity.getString(R.string.title_job_fitness),
                            mJobDetail!!.jobFitnessLink)
                    mView?.activity()?.startActivity(intent)
                }
            } else {
                mView?.loginToJobFitness()
            }
        }
    }

    /**
     * Subscribes to the shared saved-job stream. An event is ignored when there is no view, no job
     * number yet or no context, or when its source hash equals this view's context hash, so
     * changes made by this screen are not applied twice. There is no observeOn, so
     * updateMySavedJobData runs on the emitting thread and only changes fields; the UI update
     * waits for checkMySavedData. Each call adds another subscription until cleanup.
     */
    override fun viewReady() {
        Timber.w("mySavedDisposable add : %s", this.toString())

        mySavedDisposable.add(
                MySavedDataSource.getJobDataObservable()
                        .subscribeOn(Schedulers.io())
                        .subscribe { item ->
                            val (_, model, sourceHashCode) = item

                            Timber.d("mySavedDisposable job observable : %s", this.toString())
                            // A destroyed view does not end the subscription; events are simply
                            // skipped until cleanup disposes it.
                            val view = mView ?: return@subscribe
                            if (jobNo.isEmpty() || view.context() == null
                                    || sourceHashCode == view.context().hashCode()
                            ) {
                                return@subscribe
                            }
                            updateMySavedJobData(jobNo, mSimilarJobList, model)
                        }
        )
    }

    /**
     * Only drops the view. Use cases and subscriptions keep running until cleanup, and their
     * callbacks become no-ops.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * After dispose, mySavedDisposable disposes anything added to it at once, so viewReady has no
     * lasting effect after cleanup. mTaskCompositeDisposable is cleared instead, which drops
     * current tasks but accepts new ones.
     */
    override fun cleanup() {
        Timber.d("mySavedDisposable cleanup : %s", this.toString())
        mCategoryUseCase.dispose()
        mySavedDisposable.dispose()
        mGetJobDetailUseCase.dispose()
        mGetSimilarJobUseCase.dispose()
        mGetAdCareerFairPromotionalInformation.dispose()
        mSaveJobUseCase.dispose()
        mUnSaveJobUseCase.dispose()
        mCheckCanApplyUseCase.dispose()
        mAddJobBrowseHistoryUseCase.dispose()
        mTrackSimilarJobUseCase.dispose()
        mGetUrlWithUserData.dispose()
        mKnockUrls.dispose()
        mGetReportUrl.dispose()
        mLogTrackNabiJobAnalyzeUseCase.dispose()
        mFollowJobUseCase.dispose()
        mUnFollowJobUseCase.dispose()
        mTaskCompositeDisposable.clear()
        mGetFirebaseJobInfoAction.dispose()
    }

    override fun openOrgPage(orgNo: String) {
        mView?.openCompanyDetailPage(orgNo, jobSource)
    }

    /**
     * Builds a geo URI with 0,0 coordinates and a query, which asks a map app to search for the
     * given text.
     */
    override fun openLocation(address: String) {
        val mapIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=$address")
        )
        mView?.activity()?.startActivity(mapIntent)
    }

    /**
     * The query is "lat,lon" plus "(label)" when a label is present. For example, lat "25.0", lon
     * "121.5" and label "Office" give geo:0,0?q=25.0,121.5(Office). Any exception from starting
     * the activity is printed and otherwise ignored.
     */
    override fun openLocation(lat: String, lon: String, label: String) {
        mView?.let {
            val labelTail = if (label.isEmpty()) "" else String.format("(%s)", Uri.encode(label))
            val uri = Uri.parse("geo:0,0?q=" + Uri.parse("${lat},${lon}${labelTail}"))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                it.activity()?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the fitness link only when the detail and its fitness link are both present; otherwise
     * nothing happens.
     */
    override fun onJobFitnessLoginSuccess() {
        if (mJobDetail != null && mJobDetail!!.jobFitnessLink != null) {
            mView?.run {
                openWebView(mJobDetail!!.jobFitnessLink!!, context().getString(R.string.title_job_fitness))
            }
        }
    }

    /**
     * Opens the photo viewer at openIndex with whatever activity the view returns.
     */
    override fun openPhoto(photoList: ArrayList<Photo>, openIndex: Int) {
        mView?.let {
            val intent = PhotoFlipperActivity.getLaunchIntent(it.activity(), photoList, openIndex)
            it.activity()?.startActivity(intent)
        }
    }

    /**
     * 開啟鑽石廣告
     */
    override fun openAd(model: BaseAdModel) {
        // All diamond-ad opening goes through the ad helper; the click was already logged by the
        // caller in the diamond-ad list.
        mAdJobHelper.adClick(model)
    }

    /**
     * 檢舉
     */
    override fun onJobReportClick() {
        // Requests a report URL for the loaded job's name and company. The page opens only when
        // the callback returns a non-null URL; the credential is not used.
        mJobDetail?.let { jobInfo ->
            val userEvent = UserManager.getInstance().lastUserEvent
            mGetReportUrl.get(userEvent.user, ReportPageType.REPORT_THE_COMPANY, jobInfo.jobName, jobInfo.orgName, object : GetReportUrl.GetSuccessCallback {
                override fun onSuccess(url: String, credential: String) {
                    if (url != null) {
                        mView?.openWebView(url)
                    }
                }
            })
        }
    }

    /**
     * Pending saved state for the current job, written by the saved-job stream and read by
     * checkMySavedData.
     */
    private var isSaved: Boolean = false
    /**
     * Set when any saved-job event changed this screen's data, and reset after checkMySavedData
     * renders it.
     */
    private var isMySaveChange: Boolean = false
    private val mySavedDisposable = CompositeDisposable()
    /**
     * A matching current job updates isSaved and marks a change. A matching similar-job item has
     * its model's saved flag changed in place, the change is marked, and the loop stops at that
     * first match. When only a similar job matches, isSaved keeps its previous value, which
     * checkMySavedData then renders again.
     */
    private fun updateMySavedJobData(jobNo: String, jobFlexibleList: List<IFlexible<*>>, newJobModel: JobSavedModel) {

        if (jobNo == newJobModel.jobNo) {
            isSaved = newJobModel.isSaved
            isMySaveChange = true
        }

        for (item in jobFlexibleList) {
            if (item !is AbstractJobModelItem) continue
            if (item.model.jobNo == newJobModel.jobNo) {
                item.model.saved = newJobModel.isSaved
                isMySaveChange = true
                break
            }
        }
    }

    /**
     * Renders the pending saved state at most once per change, then clears the flag so later calls
     * do nothing until a new event arrives.
     */
    override fun checkMySavedData() {
        mView?.run {
            if (isMySaveChange) {
                mView?.updateSavedStatus(isSaved)
                isMySaveChange = false
            }
        }
    }

    /**
     * Opens the award's URL in the view's web view as it is.
     */
    override fun onClickCompanyAward(award: CompanyBrandAward) {
        mView?.openWebView(award.url)
    }

    /**
     * UI source reported when a job is opened from the similar jobs list.
     */
    override fun getUISourceFromSimilar(): JobFromUiSourcePage {
        return JobFromUiSourcePage.Similar
    }

    /**
     * Thin wrapper so the view can log ad clicks through the same KnockUrls instance.
     */
    fun logAdClick(adModel: BaseAdModel) {
        mKnockUrls.logAdClick(adModel)
    }

    /**
     * Thin wrapper for ad impression logging.
     */
    fun logAdView(adModel: BaseAdModel) {
        mKnockUrls.logAdView(adModel)
    }

    /**
     * Once set, it stays true for the life of the presenter, even across reloads.
     */
    private var hasSimilarJobTracked: Boolean = false

    /**
     * Sends the similar job numbers at most once per presenter, and only for a logged-in user. The
     * flag is set even when nothing is sent, for example when logged out or called before the
     * similar jobs load, so later calls never send.
     */
    fun trackSimilarJobs() {
        if (!hasSimilarJobTracked) {
            val userEvent = UserManager.getInstance().lastUserEvent
            if (userEvent.isLogin && userEvent.user != null) {
                mTrackSimilarJobUseCase.track(userEvent.user, mSimilarJobNoList)
            }
            hasSimilarJobTracked = true
        }
    }

    /**
     * The similar-job items currently shown. They are replaced on each similar-job load and read
     * by the saved-job stream handler to update saved flags in place.
     */
    internal var mSimilarJobList: List<IFlexible<*>> = emptyList()
    /**
     * Each item carries a favorite-click handler that routes to handleJobFavoriteIconClick with
     * the similar-list screen name.
     */
    private fun transformSimilarJob(item: Job): IFlexible<*> = JobModelItem(item, null) { job, response ->
        handleJobFavoriteIconClick(
                job,
                response,
                SaveJobScreenName.JobDetailSimilarJobList
        )
    }

    /**
     * The number list is cleared first. Null data, null content or empty content returns an empty
     * list and leaves no numbers to track.
     */
    private fun transformSimilarJobList(data: PaginationResult<Job>?): List<IFlexible<*>> {
        mSimilarJobNoList.clear()

        return if (data != null && data.content != null && data.content.isNotEmpty()) {
            mutableListOf<IFlexible<*>>().apply {
                data.content.forEach {
                    mSimilarJobNoList.add(it.jobNo)
                    add(transformSimilarJob(it))
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * saveState is the current state: true leads to unsave and false to save. It returns false
     * only when there is no view or the state is null, and responds false in both cases. Otherwise
     * it returns true, including the logged-out case. On the logged-in paths, an unsave responds
     * only when the helper reports a result, and a save also responds false when it reports none.
     */
    private fun handleJobFavoriteIconClick(saveState: Boolean?,
                                           job: JobInfoEntity, taskName: SaveJobScreenName,
                                           response: ResponseCallback<Boolean>): Boolean {
        val view = mView
        if (view == null) {
            response.respond(false)
            return false
        }

        val isSaved: Boolean? = saveState
        if (isSaved == null) {
            Timber.e("%s > unable to determine job status! job's 'saved' field is null", TAG_LOG)
            response.respond(false)
            return false
        }

        // The save trace is sent before the login check, so logged-out save attempts are traced
        // too.
        isSaved.let {
            if (!isSaved) traceJobLog(JobActivityTraceData.Activity.SAVE)
        }

        val userEvent = UserManager.getInstance().lastUserEvent
        if (userEvent.isLogin) {
            if (isSaved) {
                FirebaseAnalyticsManager.logClick(
                        FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                        FirebaseAnalyticsParamValue.JobDetailPageUnSaveSimilarJob)

                // Unsaving needs a context; without one, nothing is sent and the response is never
                // invoked. The helper callback returns true when it handled a result and false
                // when none was present.
                view.context()?.run {
                    SaveJobHelper.removeSavedJob(
                            this, mUnSaveJobUseCase, job.jobNo, job.jobSource,
                            this@JobDetailPagePresenter.toString()
                    ) { actionResult ->
                        actionResult.result?.also { result ->
                            response.respond(result.isSuccessful)

                            actionResult.action?.let {
                                mView?.renderPopupAction(it)
                            }

                            return@removeSavedJob true
                        }
                        false
                    }
                }
            } else {
                FirebaseAnalyticsManager.logClick(
                        FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                        FirebaseAnalyticsParamValue.JobDetailPageSaveSimilarJob)

                // Saving goes through the helper with this presenter's task disposables and
                // category use case, so its work is cleared by cleanup.
                SaveJobHelper.addSavedJob(
                        view, mTaskCompositeDisposable, mSaveJobUseCase,
                        mCategoryUseCase, mGetFirebaseJobInfoAction, job,
                        taskName.name
                ) { actionResult ->
                    mView?.let { 
                        if (it.activity() == null || mView?.activity()?.isFinishing == true){
                            return@let false
                        }
                        actionResult.result?.also { result ->
                            response.respond(result.isSuccessful)
                            return@addSavedJob true
                        }
                        response.respond(false)
                    }
                    false
                }
            }
        } else {
            // A logged-out user gets a snackbar whose action opens the login page. The response is
            // false, while the method still returns true.
            view.run {
                renderActionSnackBar(
                        context()?.getString(R.string.save_job_login_require_message) ?: "",
                        context()?.getString(R.string.btn_to_login_only) ?: "") { mView?.openLoginPage() }
            }

            response.respond(false)
        }

        return true
    }

    /**
     * Adapts a list Job into a history entity. The job's nullable saved flag becomes the current
     * state, so a null flag ends with a false response.
     */
    private fun handleJobFavoriteIconClick(job: Job, response: ResponseCallback<Boolean>, taskName: SaveJobScreenName): Boolean {
        return handleJobFavoriteIconClick(job.saved, JobInfoEntity.generate(job.jobTitle, job.jobNo,
                job.orgName, job.source), taskName, response)
    }

    /**
     * Needs a loaded detail. The same prompt string is used as both the share subject and the
     * chooser title.
     */
    fun onShareClick() {
        val job = mJobDetail ?: return

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mView?.context()?.getString(R.string.job_share_chooser_prompt))
        sendIntent.putExtra(Intent.EXTRA_TEXT, job.shareText)

        mView?.activity()?.startActivity(
                Intent.createChooser(
                        sendIntent, mView?.context()?.getString(R.string.job_share_chooser_prompt)))
    }

    /**
     * Passes false as the current state, which selects the save path. With no job number, it
     * returns false without invoking the response. For example, jobNo "" gives false and the
     * callback never runs.
     */
    fun saveThisJob(response: ResponseCallback<Boolean>): Boolean {
        if (jobNo.isNotEmpty()) {
            return handleJobFavoriteIconClick(false,
                    JobInfoEntity(mJobDetail?.jobName ?: "", jobNo,
                            mJobDetail?.orgName ?: "", jobSource, mJobDetail),
                    SaveJobScreenName.JobDetail,
                    response = response
            )
        }
        return false
    }

    /**
     * Passes true as the current state, which selects the unsave path. It mirrors saveThisJob,
     * including returning false without a response when no job number is set.
     */
    fun unSaveThisJob(response: ResponseCallback<Boolean>): Boolean {
        if (jobNo.isNotEmpty()) {
            return handleJobFavoriteIconClick(true,
                    JobInfoEntity(mJobDetail?.jobName ?: "", jobNo,
                            mJobDetail?.orgName ?: "", jobSource, mJobDetail),
                    SaveJobScreenName.JobDetail,
                    response = response
            )
        } else {
            return false
        }
    }

    /**
     * Both fields are empty until loadJobForImpl sets them. Follow, save and saved-stream handling
     * check for an empty job number before acting.
     */
    private var jobNo: String = ""
    private var jobSource: String = ""

    /**
     * Overwrites the stored result's error with ALREADY_APPLIED and re-renders the apply button
     * from it. mCanApplyErrorModel keeps the original error for revertApplySuccessful. The
     * activity result flag is set even when no can-apply result exists.
     */
    override fun notifyApplySuccessful() {
        /* Update "CanApply" after apply-successful, to prevent user tries to re-apply. */
        canApplyResult?.let { canApply ->
            mView?.let {
                val errorModel = ErrorModel()
                errorModel.errNo = ApiErrorType.ALREADY_APPLIED.code
                canApply.error = errorModel
                it.renderBottomButton(JobDetailPageButtonType.ApplyJob(canApply))
            }
        }

        resultIntent.putExtra("is_apply_status_change", true)
        mView?.setReturnResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Puts the original can-apply error back on the stored result and re-renders the button. It
     * also reports the apply status change flag as false in the activity result.
     */
    override fun revertApplySuccessful() {
        canApplyResult?.let { canApply ->
            mView?.let {
                canApply.error = mCanApplyErrorModel
                it.renderBottomButton(JobDetailPageButtonType.ApplyJob(canApply))
            }
        }

        resultIntent.putExtra("is_apply_status_change", false)
        mView?.setReturnResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Empty URLs are ignored. The finishing check passes a null activity through to linkWebView.
     */
    override fun openUrl(url: String) {
        mView?.let {
            //避免再次呼叫 已經finish 無法開打連結會閃退
            if (it.activity()?.isFinishing == true || url.isEmpty()) {
                return@let
            }
            OpenUrlUtil.linkWebView(it.activity(), url)
        }
    }

    /**
     * Holds the save-job and category-lookup subscriptions. It is cleared, not disposed, in
     * cleanup.
     */
    private val mTaskCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Its error field is mutated by notifyApplySuccessful and revertApplySuccessful; the other
     * fields stay as the server returned them.
     */
    private var canApplyResult: GetCanApplyResult? = null
    /**
     * The error exactly as the can-apply check returned it; used by checkErrorModel and by the
     * revert.
     */
    private var mCanApplyErrorModel: ErrorModel? = null

    /**
     * Does nothing when canApply is null, and the copy leaves mJobDetail null when no detail is
     * loaded.
     */
    private fun bindCanApplyToJobModel(canApply: GetCanApplyResult.CanApply?) {
        if (canApply == null) return
        mJobDetail = mJobDetail?.copy(lastApplyDate = canApply.lastApplyDate)
    }

    /**
     * A null ad list or null inner list gives an empty list, so the diamond-ad section is always
     * given a list.
     */
    private fun transformDiamondAdItems(adList: AdList?): List<IFlexible<*>> {
        return mutableListOf<IFlexible<*>>().apply {
            adList?.adList?.forEach { this.add(transformDiamondAdItem(it)) }
        }

    }

    private fun transformDiamondAdItem(adModel: BaseAdModel): IFlexible<*> {
        return AdJobDiamondItem(adModel)
    }

    /**
     * When the detail has categories and isHighEndJob is exactly false, the category IDs are
     * resolved asynchronously before the view is logged to Firebase and Facebook, and a lookup
     * error logs nothing. Otherwise the entity is logged at once, and a null detail also takes
     * that direct path.
     */
    private fun logJobView(jobInfoEntity: JobInfoEntity) {
        val jobCatList = jobInfoEntity.jobDetailData?.jobCat?.map { it.id } ?: emptyList()
        if (jobCatList.isNotEmpty() && jobInfoEntity.jobDetailData?.isHighEndJob == false) {
            mTaskCompositeDisposable.add(mCategoryUseCase.getJobCategory(jobCatList)
                    .subscribe({
                        val entry = jobInfoEntity.copyCategory(it.first, it.second)
                        val entity = FirebaseRecordItem.transform(entry)

                        FirebaseAnalyticsManager.logJobView(entity)
                        FBEventHelper.logJobView(entry)
                    }, {
                        // no op
                    }
                    ))
        } else {
            // No job category or high-end job: record directly.
            val entity = FirebaseRecordItem.transform(jobInfoEntity)

            FirebaseAnalyticsManager.logJobView(entity)
            FBEventHelper.logJobView(jobInfoEntity)
        }
    }

    /**
     * The fixed prefix is joined directly to the caller's value with no separator.
     */
    private fun logApplyJobEvent(faValue: String) {
        FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, "V2[職缺頁]" + faValue)
    }

    /**
     * For example, a high-end job with ExamB gives "bottom_big" and with ExamC gives
     * "bottom_only". Any non-high-end job, or any other fitness type, gives "v2_bottom".
     */
    private fun getApplyJobNccLogValue(): String {
        mJobDetail?.let {
            if (it.isHighEndJob) {
                when (FirebaseRemoteConfigHelper.getFitnessType()) {
                    FitnessType.ExamB -> return "bottom_big"
                    FitnessType.ExamC -> return "bottom_only"
                    else -> {/*no-op*/
                    }
                }
            }
        }
        return "v2_bottom"
    }

    /**
     * Logs only for jobs that are not high-end. The fitness type picks both the Firebase label and
     * the action sent to the analysis log, with ExamB, ExamC and all other types each mapping to
     * their own pair.
     */
    private fun logFitnessEvent() {
        mJobDetail
                ?.takeIf { !it.isHighEndJob }
                ?.let {
                    val nabiAction: String
                    val FAValue: String

                    when (FirebaseRemoteConfigHelper.getFitnessType()) {
                        FitnessType.ExamB -> {
                            nabiAction = "bottom_mini"
                            FAValue = "檢視適合度_置底縮小"
                        }
                        FitnessType.ExamC -> {
                            nabiAction = "block"
                            FAValue = "檢視適合度_區塊版"
                        }
                        else -> {
                            nabiAction = "bottom"
                            FAValue = "檢視適合度"
                        }
                    }

                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, "V2[職缺頁]".plus(FAValue))
                    val userEvent = UserManager.getInstance().lastUserEvent
                    mLogTrackNabiJobAnalyzeUseCase.log(userEvent.user, nabiAction)
                }
    }

    /**
     * Empty strings stand in for the type, name and company when no detail is loaded.
     */
    override fun traceJobLog(activity: JobActivityTraceData.Activity) {
        EmarsysManager.trackJobActivityEvent(
                JobActivityTraceData(
                        JobActivityTraceData.Channel.JOB,
                        activity,
                        mJobDetail?.jobType ?: "",
                        mJobDetail?.jobName ?: "",
                        mJobDetail?.orgName ?: ""
                )
        )
    }

    /**
     * Returns an empty string until a detail is loaded.
     */
    override fun getName() = mJobDetail?.jobName ?: ""

    /*-----關注功能 依照登入與未登入有不同 response------------------------------------------------------------------*/
    override fun followJob(response: (Boolean) -> Unit) {
        // A logged-out user gets a false response and a login snackbar. An empty job number or a
        // missing orgNo returns without invoking the response at all. On success a follow snackbar
        // is shown; on failure or error the popup's retry calls followJob again with the same
        // response.
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            response.invoke(false)
            renderFollowJobUnLoginAction()
            return
        }

        if (jobNo.isEmpty()) {
            return
        }

        mJobDetail?.orgNo ?: return
        val user: User = userEvent.user
        val param: FollowJob.Param = FollowJob.Param(user, mJobDetail?.orgNo!!, jobNo)

        mFollowJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(followJobResult: SimpleResult) {
                super.onNext(followJobResult)

                mView?.run {
                    response.invoke(followJobResult.isSuccessful)
                    if (followJobResult.isSuccessful) {
                        val renderPopAction = ActionHelper.getShowFollowJobAction(this.context())
                        mView?.renderActionSnackBar(renderPopAction.message)
                    } else {
                        ViewHelper.bindFailedPopupView(followJobResult.error, this) {
                            followJob(response)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    response.invoke(false)
                    ViewHelper.bindErrorPopupView(e, it, { followJob(response) },
                            { followJob(response) })
                }
            }

            override fun onComplete() {
//                  no-op
            }
        }, param)
    }

    override fun unFollowJob(response: (Boolean) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent

        // Unlike followJob, a logged-out user here gets a true response before the login snackbar.
        if (!userEvent.isLogin) {
            response.invoke(true)
            renderFollowJobUnLoginAction()
            return
        }

        // An empty job number or a missing orgNo returns without invoking the response.
        if (jobNo.isEmpty()) {
            return
        }

        mJobDetail?.orgNo ?: return
        val user: User = userEvent.user
        val param: UnFollowJob.Param = UnFollowJob.Param(user, mJobDetail?.orgNo!!, jobNo)

        mUnFollowJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            // The response is invoked before the view check, so it runs even after the view is
            // gone. Success shows nothing more, and a failure popup retries unFollowJob with the
            // same response.
            override fun onNext(unFollowJobResult: SimpleResult) {
                super.onNext(unFollowJobResult)
                response.invoke(unFollowJobResult.isSuccessful)

                if (!unFollowJobResult.isSuccessful) {
                    mView?.run {
                        ViewHelper.bindFailedPopupView(unFollowJobResult.error, this) {
                            unFollowJob(response)
                        }
                    }

                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    response.invoke(false)
                    ViewHelper.bindErrorPopupView(e, it, { unFollowJob(response) },
                            { unFollowJob(response) })
                }
            }

            override fun onComplete() {
            }
        }, param)
    }

    /**
     * Shared by follow and unfollow when the user is logged out. The snackbar's action opens the
     * login page only if a view still exists when it is tapped.
     */
    private fun renderFollowJobUnLoginAction() {
        val view = mView
        if (view == null) {
            return
        } else {
            view.run {
                renderActionSnackBar(
                        context().getString(R.string.log_in_to_follow_this_job),
                        context().getString(R.string.btn_to_login_only)) { mView?.openLoginPage() }
            }
        }
    }

    /**
     * TAG_LOG prefixes this presenter's log messages.
     */
    companion object {
        internal const val TAG_LOG = "JobDetailPagePresenter"
    }
}
