/*
 * Drives the single-resume overview screen: it loads the resume summary, turns its completion
 * progress into milestones, tips, hint bars and ads on the view, and handles edits such as
 * renaming, reordering blocks, changing the avatar or deleting the resume. Every server call runs
 * through an injected use case with an observer that re-reads the nullable mView when results
 * arrive, so results landing after viewDestroy are dropped. load is the hub: its success path
 * stores the payload in fields that later actions read (preview link, name, master and
 * switch-status flags, background state). Callers must call setView and the setters for resume
 * number, type and list status before load, and cleanup when the screen ends.
 */
package com.m104.presentation.feature.c_profile.view.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.category.GetJobCategory
import com.m104.presentation.domain.function.resume.interactor.SyncResumeEmploymentStatus
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSummaryOrder
import com.m104.presentation.feature.c_profile.domain.interactor.GetBigGiftUseCase
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeDetailOverview
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePhoto
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.FirebaseResumeInformationResult
import com.m104.presentation.feature.c_profile.domain.model.GetBigGiftV2Result
import com.m104.presentation.feature.c_profile.domain.model.ResumeBackgroundFileData
import com.m104.presentation.feature.c_profile.domain.model.ResumeContentType
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeDetailOverviewResult
import com.m104.presentation.feature.c_profile.internal.di.PerActivity
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.ResumeEditNameActivity
import com.m104.presentation.feature.c_profile.view.contract.ResumeDetailOverviewContract
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus
import com.m104.presentation.feature.c_profile.view.utils.ResumeExtraValueHelper
import com.m104.presentation.feature.c_profile.view.utils.url_parser.HtmlMetaModel
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.TrackResumeEntry
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import com.m104.presentation.model.logtrace.ResumeTraceData
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter scoped to one activity; state lives in fields filled by the setters and by the last
 * load result, and survives view recreation only as long as this instance does.
 */
@PerActivity
class ResumeDetailOverviewPresenter @Inject constructor(
    internal val mGetResumePhoto: GetResumePhoto,
    private val mGetBigGiftUseCase: GetBigGiftUseCase,
    private val mGetResumeDetailOverviewUseCase: GetResumeDetailOverview,
    private val mRemoveResumeUseCase: RemoveResume,
    private val mChangeSummaryOrder: ChangeSummaryOrder,
    private val mGetRedirectStaticUrlUseCase: GetRedirectStaticUrl,
    private val mLayoutConfigUseCase: LayoutConfig.Get,
    private val mGetFirebaseResumeInfoAction: GetFirebaseResumeInfoAction,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val getJobCategory: GetJobCategory,
    private val adJobHelper: AdJobHelper,
    private val knockUrlsUseCase: KnockUrls,
    private val syncResumeEmploymentStatus: SyncResumeEmploymentStatus
) : ResumeDetailOverviewContract.Presenter {

    /**
     * Last result from load, failed or not; a null value means no load has finished yet, which
     * makes load show the full progress layout and makes changeAddedItemOrder do nothing.
     */
    private var mPrevResult: GetResumeDetailOverviewResult? = null

    /**
     * Set by setView and cleared by viewDestroy; every async callback checks it again so a
     * destroyed view is never touched.
     */
    internal var mView: ResumeDetailOverviewContract.View? = null

    /**
     * Payload of the last successful load, read by deleteResume to decide whether the job-seeking
     * switch is on.
     */
    private var resumeDetailOverview: ResumeDetailOverview? = null
    /**
     * Progress above 100 percent, as computed by getSubProgress.
     */
    private var subProgress: Int = 0
    /**
     * Empty until setResumeNo is called; removeResume refuses to run while it is empty.
     */
    private var mResumeNo = ""
    private var mResumeType: ResumeType = ResumeType.NORMAL
    /**
     * Passed through unchanged to the profile screen intent built by createProfileIntent.
     */
    private var mIsResumeCanBeDelete: Boolean = true
    /**
     * Checked after an edit-triggered load to choose between the first-complete and the regular
     * complete trace event.
     */
    private var mResumeListStatus: List<ResumeListStatus> = listOf(ResumeListStatus.UNKNOWN)
    /**
     * Filled from each successful load; updateResumeName does nothing while it is empty, and other
     * code may read it but not set it.
     */
    var mResumeName = ""
        private set
    /**
     * Filled from each successful load; previewResume does nothing while it is empty.
     */
    private var mPreviewLink = ""
    /**
     * Gates checkResumeRecommendCategoryData, so only a master resume triggers the recommendation
     * sync.
     */
    private var isMasterResume = false
    /**
     * True when the last user event held an avatar bitmap at load time; it feeds the profile hint.
     */
    internal var hasAvatar = false

    /**
     * Copied from the payload on every successful load and passed along when avatar changes
     * refresh the profile hint.
     */
    internal var hasBackground = false

    /**
     * Built once at construction; the click lambdas read mView only when a milestone is tapped, so
     * building them before setView is fine.
     */
    private val mMilestoneList: List<ResumeDetailOverviewContract.Milestone> = getInitMilestoneList()

    /**
     * Read from the shared UserManager singleton on every call, so a logout between calls is seen
     * immediately.
     */
    private fun isLogin(): Boolean = UserManager.getInstance().isLogin

    /**
     * May be null; callers that need a user return early or guard with let.
     */
    private fun getUser() = UserManager.getInstance().lastUserEvent.user

    /**
     * Holds the short delayed task from load; cleared, not disposed, in cleanup so it can still
     * accept new work.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Holds the job-category lookups started by the analytics logging methods.
     */
    private val mTaskCompositeDisposable = CompositeDisposable()

    /**
     * Must be set before load, removeResume and every other call that sends the resume number.
     */
    override fun setResumeNo(resumeNo: String) {
        mResumeNo = resumeNo
    }

    override fun setResumeType(resumeType: ResumeType) {
        mResumeType = resumeType
    }

    override fun setResumeCanBeDelete(isResumeCanBeDelete: Boolean) {
        mIsResumeCanBeDelete = isResumeCanBeDelete
    }

    override fun setResumeListStatus(resumeListStatus: List<ResumeListStatus>) {
        mResumeListStatus = resumeListStatus
    }

    override fun setView(view: ResumeDetailOverviewContract.View) {
        mView = view
    }

    /**
     * Runs only for a logged-in user; force is not read here, every call goes to the server, and
     * retries from failure views call load(true).
     */
    override fun load(force: Boolean) {
        if (!isLogin()) return

        // mView captured by run is the view at call time; the observer below uses it for
        // activity() and for the failed-result view, while most rendering goes back through the current
        // mView.
        mView?.run {
            // show progress layout or not
            renderLoading(mPrevResult == null)

            // One observer handles the whole result: store it, render content or failure, then
            // fill title, hints, progress, milestones, hint bar, ads and analytics in that order.
            mGetResumeDetailOverviewUseCase.execute(
                object : ErrorHandleDisposableObserver<GetResumeDetailOverviewResult>() {
                    override fun onNext(overviewDetail: GetResumeDetailOverviewResult) {
                        super.onNext(overviewDetail)

                        // Stored before the activity check so reorder comparisons and the loading
                        // flag stay correct even when the screen is already gone.
                        mPrevResult = overviewDetail
                        if (activity() == null) return

                        // The content view stays hidden only for an error whose actionParams is
                        // exactly "target=resumeList"; a null error or any other action renders
                        // content before the failure view is bound.
                        if (overviewDetail.error == null || overviewDetail.error?.actionParams != "target=resumeList") {
                            this@ResumeDetailOverviewPresenter.mView?.renderContent()
                        }

                        // Clearing the ad history on every load lets each ad seen in the fresh
                        // result be logged as viewed once more.
                        resetAdViewHistory()

                        if (!overviewDetail.isSuccessful) {
                            // The failure view gets a retry action that reloads; nothing after
                            // this point runs for an unsuccessful result.
                            ViewHelper.bindFailedView(overviewDetail.error, this@run as BaseViewInterface) {
                                load(true)
                            }
                            return
                        }

                        mPreviewLink = overviewDetail.payload.previewLink
                        mResumeName = overviewDetail.payload.resumeName

                        resumeDetailOverview = overviewDetail.payload
                        mView?.renderTitleText(overviewDetail.payload.resumeName)
                        mView?.renderHints(overviewDetail.payload.hintList, overviewDetail.payload.progress)

                        // Example: progress 1.25 gives 25 here, while any progress up to 1.0 gives
                        // 0.
                        subProgress = getSubProgress(overviewDetail.payload.progress)
                        mView?.renderSubProgress(subProgress)

                        // A clinic ad takes the hint bar and opens through adJobHelper on tap;
                        // without one the AI hint scrolls as a marquee, and with neither the bar
                        // is hidden.
                        overviewDetail.payload.resumeClinicAd?.let {
                            mView?.showResumeHintBar(it.adModel.getTitle(), needMarquee = false, onRootClickListener = {
                                adJobHelper.adClick(it.adModel)
                            })
                        } ?: if (overviewDetail.payload.aiResumeHint.isNotEmpty()) {
                            mView?.showResumeHintBar(overviewDetail.payload.aiResumeHint, needMarquee = true, onRootClickListener = {})
                        } else {
                            mView?.hideResumeHintBar()
                        }

                        // The lambda runs when a milestone is tapped and compares it with this
                        // load's progress. Example at progress 0.7: tapping 0.8 shows the 0.8 tip,
                        // tapping 0.6 logs the click event but shows nothing, and tapping 1.0
                        // shows the 1.0 tip.
                        mView?.renderProgress(mMilestoneList, {
                            if (mView == null) return@renderProgress
                            if (isNeedSendMilestoneFa(it, overviewDetail.payload.progress)) {
                                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.SingleResumePageMilestone(it.progress))
                            }

                            // Reached milestones do nothing once the resume is at full progress,
                            // except the 1.0 milestone, which requests the big gift again without
                            // the once-only preference check used by handleMilestone.
                            if (it.progress <= overviewDetail.payload.progress && overviewDetail.payload.progress >= 1.0F) {
                                // show big gift
                                if (it.progress == 1.0F) {
                                    renderResumeClinicBigGift()
                                }
                            } else {
                                if (it.progress > overviewDetail.payload.progress) {
                                    // Exact float matches against the three thresholds of
                                    // mMilestoneList; any other value yields null and no tooltip.
                                    val tipRes = when (it.progress) {
                                        0.6F -> R.string.cp_txt_resume_detail_milestone_tip1
                                        0.8F -> R.string.cp_txt_resume_detail_milestone_tip2
                                        1.0F -> R.string.cp_txt_resume_detail_milestone_tip3
                                        else -> null
                                    }

                                    tipRes?.let { res ->
                                        mView?.run {
                                            renderToolTip(it, context()?.getString(res) ?: "")
                                        }
                                    }
                                }
                            }
                        }, overviewDetail.payload.progress)

                        // Everything below needs a context, so rendering stops here if the view
                        // lost its context.
                        val context = mView?.context() ?: return

                        // Shows the tip for the next unreached milestone, or the big gift once per
                        // resume at full progress.
                        handleMilestone(overviewDetail.payload.progress)

                        // A block missing from addedItemList stays incomplete; if a type appears
                        // twice, the last entry wins.
                        var completedBasic = false
                        var completedEdu = false
                        var completedJobExp = false
                        var completedJobCondition = false
                        for (addedItem in overviewDetail.payload.addedItemList) {
                            when (addedItem.type) {
                                ResumeContentType.BASIC -> completedBasic = addedItem.isCompleted
                                ResumeContentType.EDU -> completedEdu = addedItem.isCompleted
                                ResumeContentType.JOB_EXP -> completedJobExp = addedItem.isCompleted
                                ResumeContentType.JOB_CONDITION -> completedJobCondition = addedItem.isCompleted
                                else -> {}
                            }
                        }
                        val isAllCompleted = completedBasic && completedEdu && completedJobExp && completedJobCondition
                        // The completion bar is shown until all four core blocks (basic,
                        // education, experience, job conditions) are complete.
                        val showBar = !isAllCompleted

                        val lastUserEvent: UserEvent = UserManager.getInstance().lastUserEvent
                        // Strictly above 0.6: a master resume that is switched on at exactly 0.6
                        // progress still counts as false.
                        isResumeOnAndMaster = ((overviewDetail.payload.isMasterResume) &&
                            (overviewDetail.payload.progress > 0.6) &&
                            ResumeStatus.ON.status == overviewDetail.payload.switchStatus)
                        isMasterResume = overviewDetail.payload.isMasterResume
                        // The complete event is sent at most once per install; the preference flag
                        // is only set inside logResumeComplete after a successful info fetch, so a
                        // failed fetch is retried on the next load.
                        if (overviewDetail.payload.progress >= 0.6 && !SharedPreferenceHelper.isResumeCompleteIsSend(context)) {
                            logResumeComplete()
                        }
                        // Avatar presence comes from the bitmap cached on the last user event, not
                        // from the payload.
                        hasAvatar = lastUserEvent.bitmap != null
                        hasBackground = overviewDetail.payload.hasBackground
                        renderContent(
                            lastUserEvent.bitmap,
                            overviewDetail.payload.addedItemList,
                            showBar,
                            overviewDetail.payload.availableItemList,
                            getProfileHint(isResumeOnAndMaster, hasAvatar, hasBackground)
                        )
                        // Recording the switch status first lets the check below compare it with
                        // earlier loads.
                        putResumeSwitchStatusValue(overviewDetail.payload.switchStatus)
                        checkShowResumeCompleteTipShow()
                        // The view's checkParamsEvent runs 200 ms later on the main thread; the
                        // subscription sits in mDisposables so cleanup can cancel it.
                        Observable.just("")
                            .delay(200, TimeUnit.MILLISECONDS)
                            .compose(RxSchedulers.io_main())
                            .subscribe { checkParamsEvent() }.also { mDisposables.add(it) }

                        // Only set by updateEditResult, so these traces follow an edit and not a
                        // plain refresh; the flag is cleared afterwards.
                        if (isEditUpdate) {
                            traceResumeUpdate(overviewDetail.payload.addedItemList)
                            if (mResumeListStatus.contains(ResumeListStatus.ALL_INCOMPLETE_RESUME)) {
                                // lastResumeCompleteStatus still holds the previous load's value
                                // here and is false on the first load, so the first-complete event
                                // needs an incomplete-to-complete change.
                                if (!lastResumeCompleteStatus) {
                                    traceFirstResumeComplete(overviewDetail.payload.isCompleted)
                                }
                            } else {
                                traceResumeComplete(overviewDetail.payload.isCompleted)
                            }
                            isEditUpdate = false
                        }
                        overviewDetail.payload.wageAd?.let { mView?.renderWageAdView(it.adModel) } ?: run { mView?.hideWageAdView() }
                        // Updated after the traces above so they compare against the previous
                        // load.
                        lastResumeCompleteStatus = overviewDetail.payload.isCompleted
                        // Runs last and only sends a sync when the payload reports an inconsistent
                        // employment status.
                        checkNeedSyncResumeEmploymentStatus(overviewDetail)
                    }

                    override fun onError(e: Throwable) {
                        // Both the retry and the secondary action of the error view simply reload.
                        val view = this@ResumeDetailOverviewPresenter.mView ?: return
                        ViewHelper.bindErrorView(e, view as BaseViewInterface, { this@ResumeDetailOverviewPresenter.load(true) }, {
                            this@ResumeDetailOverviewPresenter.load(true)
                        })
                    }

                    override fun onComplete() {}
                },
                GetResumeDetailOverview.Params(getUser(), mResumeNo)
            )
        }
    }

    /**
     * Needs a logged-in user as well as the inconsistency flag; the observer gets the result and
     * this presenter.
     */
    private fun checkNeedSyncResumeEmploymentStatus(overviewDetail: GetResumeDetailOverviewResult) {
        if (overviewDetail.payload.isEmployeeStatusInconsistent && isLogin()) {
            syncResumeEmploymentStatus.execute(
                CheckNeedSyncResumeEmploymentStatusObserver(
                    overviewDetail, this
                ),
                SyncResumeEmploymentStatus.Params(getUser(), mResumeNo)
            )
        }
    }

    /**
     * Fetches the analytics profile for this resume and logs the complete event to both analytics
     * helpers, enriched with second-level category name and id when the resume has job categories.
     */
    private fun logResumeComplete() {
        getUser()?.let {
            mGetFirebaseResumeInfoAction.execute(object : ErrorHandleDisposableObserver<FirebaseResumeInformationResult>() {
                override fun onNext(result: FirebaseResumeInformationResult) {
                    super.onNext(result)
                    mView?.run {
                        // Only runs while a view with a context exists, since the preference flag
                        // below needs a context.
                        context()?.let {
                            if (result.isSuccessful) {
                                val jobCategories =
                                    (result.payload as FirebaseResumeInformationResult.Data).jobCategories.map { it.id }
                                val trackResumeEntry =
                                    generateTrackResumeEntry((result.payload as FirebaseResumeInformationResult.Data))
                                if (jobCategories.isNotEmpty()) {
                                    // getJobCategory maps the category ids to a pair; first
                                    // becomes resumeJobcat2 and second resumeJobcat3 on a copy of
                                    // the entry.
                                    getJobCategory.getJobCategory(jobCategories).also {
                                        mTaskCompositeDisposable.add(
                                            it.subscribe { l2desc ->
                                                FAHelper.logResumeComplete(mFirebaseAnalytics, trackResumeEntry.copy(resumeJobcat2 = l2desc.first, resumeJobcat3 = l2desc.second))
                                                FBEventHelper.logResumeComplete(trackResumeEntry.copy(resumeJobcat2 = l2desc.first, resumeJobcat3 = l2desc.second))
                                            }
                                        )
                                    }
                                } else {
                                    FAHelper.logResumeComplete(mFirebaseAnalytics, trackResumeEntry)
                                    FBEventHelper.logResumeComplete(trackResumeEntry)
                                }
                                // Marked right after the logging is started, without waiting for
                                // the category lookup to emit.
                                SharedPreferenceHelper.markResumeCompleteIsSend(it)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {}
            },  GetFirebaseResumeInfoAction.Params(it, mResumeNo, FADef.Event.ResumeComplete.eventName))
        }
    }

    /**
     * Same flow as logResumeComplete for the edit event, but it needs no view and sets no
     * once-only flag, so every edit is logged.
     */
    private fun logResumeEdit() {
        getUser()?.let {
            mGetFirebaseResumeInfoAction.execute(
                object : ErrorHandleDisposableObserver<FirebaseResumeInformationResult>() {
                    override fun onNext(result: FirebaseResumeInformationResult) {
                        super.onNext(result)
                        if (result.isSuccessful) {
                            val jobCategories = (result.payload as FirebaseResumeInformationResult.Data).jobCategories.map { it.id }
                            val trackResumeEntry = generateTrackResumeEntry((result.payload as FirebaseResumeInformationResult.Data))
                            if (jobCategories.isNotEmpty()) {
                                getJobCategory.getJobCategory(jobCategories).also {
                                    mTaskCompositeDisposable.add(
                                        it.subscribe { l2desc ->
                                            FAHelper.logResumeEdit(mFirebaseAnalytics, trackResumeEntry.copy(resumeJobcat2 = l2desc.first, resumeJobcat3 = l2desc.second))
                                            FBEventHelper.logResumeEdit(trackResumeEntry.copy(resumeJobcat2 = l2desc.first, resumeJobcat3 = l2desc.second))
                                        }
                                    )
                                }
                            } else {
                                FAHelper.logResumeEdit(mFirebaseAnalytics, trackResumeEntry)
                                FBEventHelper.logResumeEdit(trackResumeEntry)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onComplete() {}
                },
                GetFirebaseResumeInfoAction.Params(
                    it,
                    mResumeNo,
                    FADef.Event.ResumeEdit.eventName
                )
            )
        }
    }

    /**
     * Flattens the analytics profile into a TrackResumeEntry; each list is joined by its names
     * with "_", so categories A and B become "A_B" and an empty list becomes "". Progress 80
     * becomes "80%".
     */
    private fun generateTrackResumeEntry(input: FirebaseResumeInformationResult.Data): TrackResumeEntry {
        val resumeType: String = mResumeType.typeName
        val l1Desc: String = input.jobCategories.joinToString("_") { it.name }
        val l1Id: String = input.jobAreas.joinToString("_") { it.name }
        val seniorInnovation: String = input.age.name
        val selfDiscoveryResult: String = input.roles.joinToString("_") { it.name }
        val industrialDevelopmentTendency: String = input.industries.joinToString("_") { it.name }
        val personality: String = input.persona
        val resumePerfectionPercentage = "${input.progress}%"
        val maxOfEducation: String = input.resumeGraduation
        val jobCategoryOfExperience = input.jobExperineceCategories.joinToString("_") { it.name }
        return TrackResumeEntry(resumeType, l1Desc, l1Id, seniorInnovation, selfDiscoveryResult, industrialDevelopmentTendency, personality, resumePerfectionPercentage, maxOfEducation, jobCategoryOfExperience)
    }

    /**
     * Needs a live activity and a resume number; renderLoading gets false, which per load's
     * comment means no full progress layout.
     */
    override fun removeResume() {
        if (mView?.activity() == null) return
        if (mResumeNo.isEmpty()) return

        mView?.run {
            renderLoading(false)

            mRemoveResumeUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    mView?.run {
                        context()?.let { context ->
                            if (result.error == null || result.error?.actionParams != "target=resumeList") {
                                this@ResumeDetailOverviewPresenter.mView?.renderContent()
                            }

                            if (result.isSuccessful) {
                                // The result intent carries a success popup text and an
                                // ACTION_DELETE marker so the previous screen can react; the view
                                // then closes itself.
                                val intent = Intent()
                                intent.putExtra("ACTION_SIMPLE_POPUP", context.getString(R.string.cp_txt_resume_delete_success))
                                intent.putExtra("ACTION_DELETE", "")
                                setReturnResult(Activity.RESULT_OK, intent)
                                closeView(null)
                            } else {
                                ViewHelper.bindFailedPopupView(result.error, this as BaseViewInterface, null)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.run {
                        context()?.let {
                            ViewHelper.bindErrorPopupView(e, this as BaseViewInterface, null, null)
                        }
                    }
                }

                override fun onComplete() {}
            }, RemoveResume.Params.forUser(getUser()).remove(mResumeNo))
        }
    }

    /**
     * The link comes from the last successful load, so this does nothing before one.
     */
    override fun previewResume() {
        if (mView == null) return
        if (mPreviewLink.isEmpty()) return

        mView?.run {
            context()?.apply {
                openWebViewPage(mPreviewLink, getString(R.string.cp_txt_resume_preview))
            }
        }
    }

    /**
     * Opens the rename screen with request code 2000; only RESULT_OK reloads the overview, passes
     * OK back to the caller and, for a master resume, resyncs recommendations.
     */
    override fun updateResumeName() {
        mView?.run {
            if (TextUtils.isEmpty(mResumeName)) return
            ResumeEditNameActivity.launchView(
                this as AndroidViewInterface,
                mResumeNo,
                mResumeName,
                2000
            ) { _, resultCode: Int, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    load(true)
                    mView?.setViewResult(Activity.RESULT_OK)
                    checkResumeRecommendCategoryData()
                }
            }
        }
    }

    /**
     * Resolves the static sample URL and opens it in a web view, skipping a null URL or an
     * activity that is finishing.
     */
    override fun viewAvatarSample() {
        if (mView == null) return

        mGetRedirectStaticUrlUseCase.get(
            getUser(),
            StaticUrlType.VIEW_AVATAR_SAMPLE,
            object : GetRedirectStaticUrl.GetSuccessCallback {
                override fun onSuccess(url: String?, credential: String?) {
                    mView?.run run2@{
                        val activity = activity() ?: return@run2
                        if (activity.isFinishing) return@run2
                        if (url != null) {
                            openWebViewPage(url, activity.getString(R.string.cp_menu_avatar_view_sample))
                        }
                    }
                }
            })
    }

    /**
     * Needs a view and a user; on success it shows a popup, resyncs the avatar from the server,
     * reports OK to the caller and refreshes the hint, passing true as the avatar state.
     */
    override fun updateAvatar(uriPath: String) {
        if (mView == null) return
        val user = getUser() ?: return

        mView?.run {
            renderLoading(false)
            UserManager.getInstance().updateUserAvatar(user, uriPath)
                .subscribe(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        mView?.run outer@{
                            if (context() == null) return@outer
                            // Content is restored before either the success popup or the failure
                            // popup is shown.
                            renderContent()

                            if (result.isSuccessful) {
                                renderPopupAction(
                                    Action.simpleAction(
                                        ViewHelper.getString(
                                            this@outer as AndroidViewInterface,
                                            R.string.cp_avatar_upload_successful
                                        )
                                    )
                                )

                                // force refresh user avatar
                                UserManager.getInstance().syncServerUserAvatar()

                                setViewResult(Activity.RESULT_OK)
                                this@ResumeDetailOverviewPresenter.updateProfileHint(true, hasBackground)
                            } else {
                                ViewHelper.bindFailedPopupView(result.error, this@outer as BaseViewInterface, null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.run {
                            if (context() == null) return
                            renderContent()

                            ViewHelper.bindErrorPopupView(e, this as BaseViewInterface, null, null)
                        }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Mirror of updateAvatar: on success it also clears the avatar on screen and refreshes the
     * hint with false as the avatar state.
     */
    override fun removeAvatar() {
        if (mView == null) return
        val user = getUser() ?: return

        mView?.run {
            renderLoading(false)
            UserManager.getInstance().removeUserAvatar(user)
                .subscribe(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        mView?.run outer@{
                            if (context() == null) return@outer
                            renderContent()

                            if (result.isSuccessful) {
                                renderPopupAction(
                                    Action.simpleAction(
                                        ViewHelper.getString(
                                            this@outer as AndroidViewInterface,
                                            R.string.cp_avatar_remove_successful
                                        )
                                    )
                                )

                                renderEmptyAvatar()
                                setViewResult(Activity.RESULT_OK)

                                // force refresh user avatar
                                UserManager.getInstance().syncServerUserAvatar()
                                this@ResumeDetailOverviewPresenter.updateProfileHint(false, hasBackground)
                            } else {
                                ViewHelper.bindFailedPopupView(result.error, this@outer as BaseViewInterface, null)
                            }
                        }
                    }

                    // Unlike the success path, no context check is made before restoring content
                    // and showing the error popup.
                    override fun onError(e: Throwable) {
                        mView?.apply {
                            renderContent()
                            ViewHelper.bindErrorPopupView(e, this as BaseViewInterface, null, null)
                        }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Sends the new block order only when it differs from the last successful load. Example: old
     * [BASIC, EDU] and new [EDU, BASIC] differ at index 0.
     */
    override fun changeAddedItemOrder(addedItems: List<ResumeDetailOverview.AddedItem>) {
        // Without any previous load there is nothing to compare against.
        val result = mPrevResult ?: return

        var hasChanged = false
        if (result.isSuccessful) {
            val orgAddedItems: List<ResumeDetailOverview.AddedItem> =
                Collections.synchronizedList(ArrayList(result.payload.addedItemList))

            // The size test runs first, so the indexed comparison only runs when both lists have
            // the same length and cannot go out of range.
            hasChanged =
                addedItems.size != orgAddedItems.size || orgAddedItems.indices.any { orgAddedItems[it] != addedItems[it] }
        }

        if (hasChanged) {
            mChangeSummaryOrder.execute(
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        // Reloads after any server answer so the screen shows the stored order,
                        // then adds a popup on failure.
                        mView?.run {
                            // load data
                            load(true)

                            if (!result.isSuccessful) {
                                ViewHelper.bindFailedPopupView(result.error, this as BaseViewInterface, null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.run {
                            ViewHelper.bindErrorPopupView(e, this as BaseViewInterface, null, null)
                        }
                    }

                    override fun onComplete() {}
                },
                ChangeSummaryOrder.Params.forUser(getUser()).copyFromResume(mResumeNo).setAddedItems(
                    addedItems
                )
            )
        }
    }

    /**
     * Returns null when no view context exists; the extras bundle depends on isResumeOnAndMaster
     * from the last load.
     */
    fun createProfileIntent(): Intent? {
        return mView?.context()?.let {
            var profileExtra = Bundle()
            profileExtra = ResumeExtraValueHelper.putNotCheckBackground(profileExtra)

            ResumeActivity.getLaunchIntent(
                it,
                mResumeNo,
                ResumePageType.PROFILE,
                null,
                if (isResumeOnAndMaster) {
                    // A switched-on master resume passes a has-background bundle or nothing; any
                    // other resume gets the not-check-background bundle built above.
                    if (hasBackground) {
                        ResumeExtraValueHelper.putHasBackground(Bundle())
                    } else {
                        null
                    }
                } else {
                    profileExtra
                },
                mIsResumeCanBeDelete,
                false
            )
        }
    }

    companion object {

        private const val LOG_TAG = "ResumeDetailOverviewPresenter"
    }

    /**
     * Only a master resume triggers the recommendation sync.
     */
    private fun checkResumeRecommendCategoryData() {
        if (isMasterResume) {
            UserManager.getInstance().syncResumeRecommendCategoryData(true)
        }
    }

    /**
     * Nothing is called back when backgroundFileData is null, or when a link has no fileUrl.
     */
    internal fun parseResumeBackgroundImageUrl(
        userParams: Map<String, String>,
        backgroundFileData: ResumeBackgroundFileData?,
        invokeCallback: (String?, String?) -> Unit
    ) {
        if (backgroundFileData != null) {
            // Starts as the thumbnail URL, or "" if there is none; only pictures add the query
            // string.
            var url: String = backgroundFileData.fileThumbnailUrl ?: ""
            // check with background type
            if (FileEntity.Type.transform(backgroundFileData.fileType) == FileEntity.Type.Picture) {
                if (backgroundFileData.fileThumbnailUrl?.length ?: 0 > 0) {
                    // Example: thumbnail "a.jpg" becomes "a.jpg?" followed by the query string
                    // that Api.convertHashMapToQueryString builds from userParams.
                    url = backgroundFileData.fileThumbnailUrl + "?" + Api.convertHashMapToQueryString(userParams, "")
                }

                // Pictures report the raw thumbnail first and the URL with parameters second.
                invokeCallback(backgroundFileData.fileThumbnailUrl, url)
            } else if (FileEntity.Type.transform(backgroundFileData.fileType) == FileEntity.Type.Link) {
                backgroundFileData.fileUrl?.let {
                    // Links are resolved through Open Graph metadata; the page image fills both
                    // arguments, and a failed parse reports two empty strings.
                    OpenGraphParserUtil.parse(it) { (htmlMetaModel: HtmlMetaModel, success: Boolean) ->
                        if (success) {
                            invokeCallback(
                                htmlMetaModel.image,
                                htmlMetaModel.image
                            )
                        } else {
                            invokeCallback("", "")
                        }
                    }
                }
            } else {
                invokeCallback(url, url)
            }
        }
    }

    override fun refreshResumeBannerPhoto() {
        mView?.apply view@{
            // The view supplies the image target; the layout config request then runs with an
            // observer holding this presenter, the view, the user event, the image and the
            // activity.
            renderResumePhotoImg { img ->
                activity()?.apply {
                    val userEvent = UserManager.getInstance().lastUserEvent

                    mLayoutConfigUseCase.execute(ResumeBannerLayoutConfigObserver(
                        this@ResumeDetailOverviewPresenter, this@view,
                        userEvent, img, this
                    ), LayoutConfig.Params(userEvent.user, mResumeNo))
                }
            }
        }
    }

    /**
     * Fails fast when setView was not called before the view reported ready.
     */
    override fun viewReady() {
        // Throw when the view has not been set
        if (mView == null) throw IllegalStateException(String.format("%s > call viewReady() but view is null", LOG_TAG))
    }

    /**
     * Only drops the view reference; pending requests keep running and their callbacks skip
     * rendering.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Disposes every use case and clears both composite disposables, then clears the Open Graph
     * parser, so pending callbacks stop.
     */
    override fun cleanup() {
        mGetResumeDetailOverviewUseCase.dispose()
        mRemoveResumeUseCase.dispose()
        mChangeSummaryOrder.dispose()
        mGetResumePhoto.dispose()
        mLayoutConfigUseCase.dispose()
        mGetFirebaseResumeInfoAction.dispose()
        knockUrlsUseCase.dispose()
        mGetBigGiftUseCase.dispose()
        mGetRedirectStaticUrlUseCase.dispose()
        mDisposables.clear()
        mTaskCompositeDisposable.clear()
        syncResumeEmploymentStatus.dispose()
        OpenGraphParserUtil.clear()
    }

    /**
     * A LEADS status wipes earlier entries before being stored, so the map records LEADS followed
     * by whatever statuses later loads report.
     */
    private fun putResumeSwitchStatusValue(value: String) {
        if (ResumeStatus.LEADS.status == value) {
            alertSwitchStatusMap.clear()
        }
        alertSwitchStatusMap[value] = value
    }

    private fun checkShowResumeCompleteTipShow() {
        // Example: loads reporting LEADS then ON leave both keys, so the alert shows and the map
        // resets; ON then LEADS leaves only LEADS and shows nothing.
        if (alertSwitchStatusMap.containsKey(ResumeStatus.LEADS.status) && alertSwitchStatusMap.size >= 2) {
            alertSwitchStatusMap.clear()
            showOpenSettingAlert()
        }
    }

    private fun showOpenSettingAlert() {
        mView?.renderOpenSettingAlert()
    }

    /**
     * Used as a set: each key maps to itself.
     */
    private val alertSwitchStatusMap = HashMap<String, String>()

    /**
     * Ads logged as viewed since the last load; membership is checked by id in adView.
     */
    private val mAdViewHistory = HashSet<BaseAdModel>()

    /**
     * A milestone counts as reached when its threshold is at or below progress, e.g. 0.8 at
     * progress 0.85; null gives false.
     */
    fun isNeedSendMilestoneFa(milestoneItem: ResumeDetailOverviewContract.Milestone?, progress: Float): Boolean {
        return milestoneItem?.let {
            it.progress <= progress
        } ?: false
    }

    /**
     * Only a switched-on master resume gets a hint: the avatar hint first, otherwise the
     * background hint, otherwise "".
     */
    private fun getProfileHint(isResumeOnAndMaster: Boolean, hasAvatar: Boolean, hasBackground: Boolean): String {
        var hint = ""
        if (isResumeOnAndMaster) {
            if (!hasAvatar) {
                mView?.run {
                    hint = getStringDefault(R.string.cp_txt_detail_avatar_hint, "")
                }
            } else if (!hasBackground) {
                mView?.run {
                    hint = getStringDefault(R.string.cp_txt_detail_my_background_hint, "")
                }
            }
        }

        return hint
    }

    /**
     * Uses isResumeOnAndMaster from the last load with the state passed in by the avatar
     * callbacks.
     */
    internal fun updateProfileHint(hasAvatar: Boolean, hasBackground: Boolean) {
        mView?.updateProfileHint(getProfileHint(isResumeOnAndMaster, hasAvatar, hasBackground))
    }

    /**
     * Hands the decision to the view with the name and whether the switch status was ON in the
     * last load.
     */
    override fun deleteResume() {
        val adjustJobStatus = ResumeStatus.ON.status == resumeDetailOverview?.switchStatus
        mView?.let { view ->
            view.checkDeleteResume(mResumeName, adjustJobStatus)
        }
    }

    /**
     * Logs the click through the knock-URL use case, then lets adJobHelper handle the navigation.
     */
    override fun adClick(ad: BaseAdModel) {
        Timber.d(LOG_TAG + "  adClick " + ad)
        knockUrlsUseCase.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    /**
     * Logs each ad id once between loads; an ad with an id already seen returns early.
     */
    override fun adView(ad: BaseAdModel) {
        mAdViewHistory.forEach {
            if (it.id == ad.id) return
        }

        Timber.d(LOG_TAG + "  adView " + ad)
        knockUrlsUseCase.logAdView(ad)
        mAdViewHistory.add(ad)
    }

    override fun resetAdViewHistory() {
        Timber.d(LOG_TAG + "  resetAdViewHistory")
        mAdViewHistory.clear()
    }

    /**
     * Set by updateEditResult and cleared in load's success path after the edit traces.
     */
    private var isEditUpdate: Boolean = false

    /**
     * The flag must be set before load so that the reload's success path sends the edit traces;
     * the edit analytics and recommendation sync run alongside the reload.
     */
    override fun updateEditResult() {
        isEditUpdate = true
        load(true)
        logResumeEdit()
        checkResumeRecommendCategoryData()
    }

    /**
     * False until a load with a master, switched-on resume above 0.6 progress succeeds.
     */
    private var isResumeOnAndMaster: Boolean = false

    /**
     * Milestones at 0.6, 0.8 and 1.0; the thresholds must match the literal values compared in
     * load's milestone click handler and handleMilestone.
     */
    private fun getInitMilestoneList(): List<ResumeDetailOverviewContract.Milestone> {
        return listOf(
            ResumeDetailOverviewContract.Milestone(0.6f) {
                mView?.run {
                    renderPopupAction(Action.simpleAction("0.6 click!"))
                }
            },
            ResumeDetailOverviewContract.Milestone(0.8f) {
                mView?.run {
                    renderPopupAction(Action.simpleAction("0.8 click!"))
                }
            },
            ResumeDetailOverviewContract.Milestone(1.0f) {
                mView?.run {
                    renderPopupAction(Action.simpleAction("1.0 click!"))
                }
            }
        )
    }

    /**
     * Completion state from the previous successful load, starting as false.
     */
    private var lastResumeCompleteStatus: Boolean = false

    /**
     * A block missing from the list counts as incomplete; the fifth status is complete only when
     * all four blocks are.
     */
    private fun traceResumeUpdate(addedItem: List<ResumeDetailOverview.AddedItem>) {
        val isBasicCompleted = addedItem.find { it.type == ResumeContentType.BASIC }?.isCompleted ?: false
        val isEducationCompleted = addedItem.find { it.type == ResumeContentType.EDU }?.isCompleted ?: false
        val isJobExpCompeleted = addedItem.find { it.type == ResumeContentType.JOB_EXP }?.isCompleted ?: false
        val isJobConditionCompleted = addedItem.find { it.type == ResumeContentType.JOB_CONDITION }?.isCompleted ?: false

        EmarsysManager.trackResumeEditEvent(
            ResumeType.NORMAL,
            ResumeTraceData(
                if (isBasicCompleted) ResumeTraceData.BlockStatus.COMPLETE else ResumeTraceData.BlockStatus.INCOMPLETE,
                if (isEducationCompleted) ResumeTraceData.BlockStatus.COMPLETE else ResumeTraceData.BlockStatus.INCOMPLETE,
                if (isJobExpCompeleted) ResumeTraceData.BlockStatus.COMPLETE else ResumeTraceData.BlockStatus.INCOMPLETE,
                if (isJobConditionCompleted) ResumeTraceData.BlockStatus.COMPLETE else ResumeTraceData.BlockStatus.INCOMPLETE,
                if (isBasicCompleted && isEducationCompleted && isJobExpCompeleted && isJobConditionCompleted) ResumeTraceData.BlockStatus.COMPLETE else ResumeTraceData.BlockStatus.INCOMPLETE
            )
        )
    }

    /**
     * Sends nothing for an incomplete resume.
     */
    private fun traceResumeComplete(isCompleted: Boolean) {
        if (isCompleted) {
            EmarsysManager.trackResumeCompleteEvent(ResumeType.NORMAL)
        }
    }

    /**
     * Sends nothing for an incomplete resume.
     */
    private fun traceFirstResumeComplete(isCompleted: Boolean) {
        if (isCompleted) {
            EmarsysManager.trackFirstResumeComplete(ResumeType.NORMAL)
        }
    }

    /**
     * Shows the tip for the next threshold above progress, e.g. 0.7 gets the 0.8 tip and 0.95 the
     * 1.0 tip; at 1.0 or more it requests the big gift instead.
     */
    private fun handleMilestone(progress: Float) {
        val context = mView?.context() ?: return
        if (progress < 0.6f) {
            for (item in mMilestoneList) {
                if (item.progress == 0.6F) {
                    mView?.renderToolTip(item, context.getString(R.string.cp_txt_resume_detail_milestone_tip1))
                }
            }
        } else if (progress < 0.8f) {
            for (item in mMilestoneList) {
                if (item.progress == 0.8F) {
                    mView?.renderToolTip(item, context.getString(R.string.cp_txt_resume_detail_milestone_tip2))
                }
            }
        } else if (progress < 1.0f) {
            for (item in mMilestoneList) {
                if (item.progress == 1.0F) {
                    mView?.renderToolTip(item, context.getString(R.string.cp_txt_resume_detail_milestone_tip3))
                }
            }
        } else if (progress >= 1.0f) {
            for (item in mMilestoneList) {
                if (item.progress == 1.0F) {
                    // The gift is shown once per resume number; the flag is set only when the view
                    // reports it rendered the gift.
                    if (!SharedPreferenceHelper.isGiverGiftHasBeenShow(context, mResumeNo)) {
                        renderResumeClinicBigGift(
                            onRenderResultCallback = {
                                if (it) {
                                    mView?.context()?.let { viewContext ->
                                        SharedPreferenceHelper.markGiverGiftHasBeenShow(
                                            viewContext,
                                            mResumeNo
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the full result to the view as a Gson JSON string; both callbacks run only on a
     * successful result, and errors are just logged.
     */
    private fun renderResumeClinicBigGift(
        onRenderResultCallback: (Boolean) -> Unit = { _ -> },
        successCallback: (getBigGiftResult: GetBigGiftV2Result) -> Unit = {}
    ) {
        val user: User = getUser() ?: return
        mGetBigGiftUseCase.execute(object : ErrorHandleDisposableObserver<GetBigGiftV2Result>() {
            override fun onNext(getBigGiftResult: GetBigGiftV2Result) {
                super.onNext(getBigGiftResult)
                if (getBigGiftResult.isSuccessful) {
                    val value: String = GsonHelper.getInstance().toJson(getBigGiftResult)
                    // Reports false when the view is gone, so the once-only flag is not set.
                    onRenderResultCallback.invoke(mView?.renderClinicBigGift(value) ?: false)
                    successCallback.invoke(getBigGiftResult)
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            override fun onComplete() {}
        }, GetBigGiftUseCase.Params(user).withResumeNo(mResumeNo))
    }

    /**
     * Keeps only the part above 100 percent, e.g. 1.3 gives 30 and 0.9 gives -10, clamped to 0.
     */
    private fun getSubProgress(progress: Float): Int {
        val subProgress = (progress * 100 - 100).toInt()
        return if (subProgress <= 0) 0 else subProgress
    }
}
