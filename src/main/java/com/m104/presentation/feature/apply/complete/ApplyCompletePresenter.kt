/*
 * Drives the screen shown after a job application. It submits the stored application, then fills
 * the view with the result, a five-minute cancel window, similar jobs and add-on ads. Every
 * request goes through an injected use case with an ErrorHandleDisposableObserver, and those
 * callbacks reach the view only through the nullable mView, so results that arrive after the view
 * is detached do nothing. The shared DataState supplies the user, job and resume data for
 * submission, cancellation and analytics. setView must come before viewReady and submitApplyForm,
 * and cleanup disposes the use cases and clears both disposable groups.
 */
package com.m104.presentation.feature.apply.complete

import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.constant.RecommendAdType
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.job.interactor.model.SubmitApplyFormResult
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.apply.navigate.ApplyNavigator
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.detail.history.ViewHistoryHelper
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FirebaseRecordItem
import com.m104.presentation.feature.logtrace.EmarsysConstants
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper
import com.m104.presentation.feature.search.model.AddonModelItemViewModel
import com.m104.presentation.firebase.analytics.FADef.Event
import com.m104.presentation.firebase.analytics.FADef.Prefix
import com.m104.presentation.firebase.analytics.FADef.Value
import com.m104.presentation.firebase.analytics.FADef.Version
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.ActionParamsHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.view.adapter.item.JobModelItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter for ApplyCompleteContract with one instance per activity scope and all dependencies
 * injected. mNavigator may be null, and then the close button does nothing. mFirebaseAnalytics is
 * the only public dependency.
 */
@PerActivity
class ApplyCompletePresenter @Inject constructor(
    private val mNavigator: ApplyNavigator?,
    private val mDataState: DataState,
    private val mGetSimilarJobUseCase: GetSimilarJob,
    private val mSubmitApplyFormUseCase: SubmitApplyForm,
    private val mSaveJobUseCase: SaveJobUseCase,
    private val mUnSaveJobUseCase: UnsaveJobUseCase,
    private val mGetApplyCompleteAdListUseCase: GetApplyCompleteAdList,
    private val mCancelApplyJobUseCase: CancelApplyJob,
    private val mGetFeedbackUrlUseCase: GetFeedbackUrl,
    private val mGetSnapShotResumeUrlUseCase: GetSnapShotResumeUrl,
    private val mCategoryUseCase: GetSearchFilterOptionsByKey,
    private val mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    val mFirebaseAnalytics: FirebaseAnalytics,
    private val mKnockUrls: KnockUrls,
    private val mAdJobHelper: AdJobHelper,
    private val mModelMapper: SearchConfigModelMapper
) : ApplyCompleteContract.Presenter {

    /**
     * Holds only the countdown subscription. startCountBackwards clears it before adding a new
     * one, so at most one timer runs.
     */
    private val mTimerCompositeDisposable = CompositeDisposable()
    /**
     * True until the countdown shows 00:00, and showCancelApplyDialog reads it. Because it starts
     * true, it does not block the cancel dialog before any timer has started.
     */
    private var isCountBackwardsNonStop = true
    /**
     * Collects the analytics category lookups started here and in SaveJobHelper.logSaveFinish.
     * cleanup clears it, which cancels lookups that are still running.
     */
    private val mTaskCompositeDisposable = CompositeDisposable()

    // 遠端設定沒有文字時改用預設字串，需在 view 設定後才能取得 context
    private val resumeSnapshotText: String
        get() = FirebaseRemoteConfigHelper.getResumeSnapshotText().ifEmpty {
            // Because this is a getter, every read queries remote config again. It falls back to
            // "" when no view or context is available yet.
            mView?.context()?.getString(R.string.txt_apply_complete_snapshot) ?: ""
        }

    companion object {
        /**
         * Prefix for log lines and for the message of the viewReady exception.
         */
        const val TAG_LOG = "ApplyCompletePresenter"

        /**
         * Length of the cancel window in seconds, so the display counts down from 05:00.
         */
        private const val COUNT_BACKWARDS_TIME = 300  // 5 * 60 sec
    }

    /**
     * Set by setView. Every callback reads it through ?. so a result that arrives after the view
     * is gone is dropped.
     */
    var mView: ApplyCompleteContract.View? = null

    /**
     * Set true on a successful or debug submission and false on a failed result or an error.
     */
    private var mIsSubmissionSucceed = false

    // 取消應徵執行中時不重複呼叫
    private var isCancelApplyJobExecute = false

    /**
     * Only stores the reference. It must run before viewReady and before any load method that
     * should render anything.
     */
    override fun setView(view: ApplyCompleteContract.View) {
        mView = view
    }

    /**
     * Fails fast with IllegalStateException when setView was not called first, and does no other
     * work.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(String.format("%s > call viewReady() but view is null", TAG_LOG))
        }
    }

    override fun onBottomButtonClicked() {
        // Acts only when a navigator was injected: it logs the close click to Firebase and then
        // asks the navigator for the next step.
        mNavigator?.let {
            FAHelper.logClick(
                mFirebaseAnalytics,
                Event.M104,
                Value.UserApplyCompleteClose,
                Version.V2,
                Prefix.Apply
            )

            it.next()
        }
    }

    /**
     * Requests jobs similar to the current one, tagged with the ApplyDone UI source. A null jobNo
     * is sent as "".
     */
    override fun loadSimilarJobs() {
        val user = mDataState.user
        val jobNo = mDataState.jobNo ?: ""
        mGetSimilarJobUseCase.execute(object : ErrorHandleDisposableObserver<GetJobListResult>() {
            override fun onNext(result: GetJobListResult) {
                super.onNext(result)

                mView?.let {
                    // renderContent runs on success, failure and error alike, so the loading state
                    // always ends.
                    it.renderContent()

                    if (result.isSuccessful) {
                        // The payload is cast without a check, so a successful result must carry a
                        // PaginationResult of Job.
                        val pagination = result.payload as PaginationResult<Job>

                        it.renderList(transformSimilarJobList(pagination), false)
                    } else {
                        // A failed result hides the section instead of showing an empty list.
                        it.hideSimilarList()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    it.hideSimilarList()

                    it.renderContent()
                }
            }

            override fun onComplete() {}
        }, GetSimilarJob.Params(user, jobNo, getUISourceFromSimilar()))
    }

    /**
     * Builds the description under the result title. An empty prefix gives only the default text,
     * and no view context gives "". For example, prefix "Done" yields "Done", one line break, then
     * text_apply_complete_desc.
     */
    private fun formatDescText(prefix: String): String {
        return mView?.context()?.let {
            if (prefix.isEmpty()) {
                it.getString(R.string.text_apply_complete_desc)
            } else {
                """
                    $prefix
                    
                    """.trimIndent() + it.getString(R.string.text_apply_complete_desc)
            }
        } ?: ""
    }

    /**
     * Public entry for loading the add-on section again. Passing true keeps the current section on
     * screen while the new list loads.
     */
    fun loadAddon(isReload: Boolean) {
        loadAddonImpl(isReload)
    }

    /**
     * Starts the submission. It shows the loading state, then either fakes success in debug mode
     * or sends the real form.
     */
    fun submitApplyForm() {
        mView?.renderLoading(false)

        // Debug mode renders success with a fixed debug message and loads similar jobs and ads. It
        // never calls the server and starts no countdown, snapshot link or rate prompt.
        if (mDataState.isDebugApplyResult) {
            mView?.let {
                mIsSubmissionSucceed = true

                it.renderPrimaryMessage(it.context().getString(R.string.text_apply_complete_title))
                it.renderDescription(formatDescText(it.context().getString(R.string.txt_applied_success_debug_message)))

                it.setApplySuccessful()
                it.setBottomButtonEnabled(true)

                loadSimilarJobs()
                loadAddonImpl()

                return
            }
        }

        // The real request is made only when raw data is ready and a cover letter exists.
        // Otherwise the method ends after showing the loading state.
        if (mDataState.isRawDataReady) {
            mDataState.applyCoverLetter?.let {
                mSubmitApplyFormUseCase.execute(object : ErrorHandleDisposableObserver<SubmitApplyFormResult>() {
                    override fun onNext(result: SubmitApplyFormResult) {
                        super.onNext(result)

                        mView?.let {
                            if (result.isSuccessful) {
                                // Analytics and CCRM tracing start before anything is rendered and
                                // run independently of the rest of this branch.
                                traceLogEvent()

                                mIsSubmissionSucceed = true

                                it.renderPrimaryMessage(it.context().getString(R.string.text_apply_complete_title))
                                // The server's reply message becomes the prefix of the
                                // description, and a null reply gives the plain default text.
                                it.renderDescription(formatDescText(result.payload.replyMessage ?: ""))

                                // The click handler reads resumeSnapshotText again at click time,
                                // so the logged label uses the remote text current at that moment.
                                it.renderSnapshotPreviewView(resumeSnapshotText) {
                                    FAHelper.logClick(
                                        mFirebaseAnalytics,
                                        Event.M104,
                                        "V2[主應]應徵完成-$resumeSnapshotText"
                                    )
                                    actionShowSnapShotResume(result.payload.snapshotId)
                                }

                                it.setApplySuccessful()

                                // Opens the 300-second cancel window. Only a successful real
                                // submission starts it.
                                startCountBackwards(COUNT_BACKWARDS_TIME.toLong())

                                loadSimilarJobs()

                                // Counts submissions in the user_data preferences by reading
                                // APPLY_COUNT and writing it back increased by one.
                                var applyCount = 0
                                it.context()?.let { context ->
                                    val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                                    applyCount = prefs.getInt("APPLY_COUNT", 0)
                                    // 只有應徵到達「指定」次數才跳 給予評分 對話框
                                    if (!prefs.getBoolean("IS_ACTION_SCORE", false) && (applyCount + 1) % 10 == 5) {
                                        it.showRateUsDialog()
                                    }
                                    val editor = prefs.edit()
                                    editor.putInt("APPLY_COUNT", applyCount + 1)
                                    editor.apply()
                                }
                                // With no context, applyCount stays 0, so this line logs 1 even
                                // though nothing was saved.
                                Timber.i("%s > Apply count so far : %s", TAG_LOG, applyCount + 1)

                            } else {
                                mIsSubmissionSucceed = false

                                it.renderPrimaryMessage(it.context().getString(R.string.text_apply_complete_failed))
                                // ViewHelper renders the result error on the view. No similar
                                // jobs, snapshot link or countdown are shown after a failure.
                                ViewHelper.bindFailedView(result.error, it, null)
                            }

                            // Both outcomes re-enable the bottom button and load the add-ons, so
                            // the user can always leave the screen.
                            it.setBottomButtonEnabled(true)
                            loadAddonImpl()
                        }
                    }

                    // A transport error is handled like a failed result. The whole DataState goes
                    // to the crash log together with the exception.
                    override fun onError(e: Throwable) {
                        mIsSubmissionSucceed = false

                        mView?.let {
                            it.renderPrimaryMessage(it.context().getString(R.string.text_apply_complete_failed))

                            it.setBottomButtonEnabled(true)

                            CrashLogUtil.log(String.format("應徵失敗：%s", mDataState))
                            CrashLogUtil.logException(e)

                            loadAddonImpl()
                        }
                    }

                    override fun onComplete() {}
                }, SubmitApplyForm.Params.forJobData(
                    mDataState.user,
                    mDataState.jobNo,
                    mDataState.orgNo,
                    mDataState.source,
                    mDataState.uiSource,
                    mDataState.selectedResume,
                    it,
                    mDataState.applyAnswerList,
                    mDataState.isAttachApplyAnalysis
                ))
            }
        }
    }

    /**
     * Loads the add-on ads for this screen. Unless this is a reload, the section is emptied first
     * so stale ads disappear while the request runs. The ad type follows the last startup setting:
     * isRolePartTime true picks PART_TIME, and false or a missing setting picks FULL_TIME.
     */
    private fun loadAddonImpl(isReload: Boolean = false) {
        mView?.let {
            if (!isReload) {
                it.renderAddonSection(null, null)
            }

            val setting = PrefManager.lastStartupPref
            val event = UserManager.getInstance().lastUserEvent

            mGetApplyCompleteAdListUseCase.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
                override fun onNext(result: GetAdListResult) {
                    super.onNext(result)

                    mView?.let { adView ->
                        adView.renderContent()

                        if (result.isSuccessful) {
                            // Mapped items are rendered with a click handler, and the raw payload
                            // is then cast to AdList for view logging.
                            val addonList = mModelMapper.transformAddonList(result.payload)

                            adView.renderAddonSection(addonList) { adItem ->
                                FAHelper.logClick(mFirebaseAnalytics, Event.M104, Value.UserApplyAddonAd, Version.V2, Prefix.Apply)

                                (adItem as? AddonModelItemViewModel)?.let {
                                    mAdJobHelper.adClick(it.model, true)
                                    mKnockUrls.logAdClick(it.model)
                                }
                            }

                            val adList = result.payload as AdList
                            // Each ad gets one view log per successful load, so a reload logs
                            // every ad again.
                            adList.adList.forEach { ad ->
                                mKnockUrls.logAdView(ad)
                            }
                        } else {
                            // A failed result leaves the section empty, as onError does.
                            adView.renderAddonSection(null, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error getting addon list !", TAG_LOG)

                    mView?.let {
                        it.renderContent()
                        it.renderAddonSection(null, null)
                    }
                }

                override fun onComplete() {}
            }, GetPremiumAdList.Params.forType(when (setting?.isRolePartTime) {
                true -> RecommendAdType.PART_TIME
                else -> RecommendAdType.FULL_TIME
            }).user(event.user))
        }
    }

    /**
     * Stops the running work of each use case and clears both composite disposables. With RxJava,
     * clear (unlike dispose) leaves a CompositeDisposable able to accept new subscriptions.
     */
    override fun cleanup() {
        mGetSimilarJobUseCase.dispose()
        mSubmitApplyFormUseCase.dispose()
        mSaveJobUseCase.dispose()
        mUnSaveJobUseCase.dispose()

        mGetApplyCompleteAdListUseCase.dispose()
        mKnockUrls.dispose()

        // Stops the countdown so its ticks no longer reach the view.
        mTimerCompositeDisposable.clear()

        mCancelApplyJobUseCase.dispose()

        mGetFeedbackUrlUseCase.dispose()
        mGetSnapShotResumeUrlUseCase.dispose()

        mCategoryUseCase.dispose()

        mGetFirebaseJobInfoAction.dispose()
        mTaskCompositeDisposable.clear()
    }

    /**
     * Detaches the view, so results that arrive before cleanup no longer reach it.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Wraps a job in a list item whose favorite icon routes through handleJobFavoriteIconClick.
     */
    private fun transformSimilarJob(job: Job): IFlexible<*> {
        return JobModelItem(job, null) {
                targetJob: Job, response: ResponseCallback<Boolean?> ->
                    handleJobFavoriteIconClick(targetJob, response)
        }
    }

    /**
     * Turns each job in the page content into a list item, keeping the order. Null data or null
     * content gives an empty list.
     */
    private fun transformSimilarJobList(data: PaginationResult<Job>?): List<IFlexible<*>> {
        val jobList = data?.content

        return if (jobList != null) {
            // A labeled lambda that is invoked immediately; its last expression, the filled list,
            // is the result.
            results@ {
                val list = ArrayList<IFlexible<*>>(jobList.size)
                jobList.forEach {
                    list.add(transformSimilarJob(it))
                }

                list
            }.invoke()
        } else {
            emptyList()
        }
    }

    /**
     * Toggles on the job's current saved flag: a saved job is unsaved and any other job is saved.
     * The ResponseCallback gets true only when the server reports success.
     */
    private fun handleJobFavoriteIconClick(job: Job, response: ResponseCallback<Boolean?>): Boolean {
        if (job.saved) {
            return unSaveJob(job, response)
        } else {
            return saveJob(job, response)
        }
    }

    /**
     * Logged-out users get false at once and no request is made. The method returns true in every
     * case.
     */
    private fun saveJob(job: Job, response: ResponseCallback<Boolean?>): Boolean {
        val event = UserManager.getInstance().lastUserEvent
        if (event.isLogin) {
            mSaveJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    mView?.let {
                        // Nothing in this callback runs while the activity is finishing, including
                        // the response, so the item gets no answer in that case.
                        if (it.activity()?.isFinishing != true) {
                            // Save-finish analytics and the Firebase click are logged whether or
                            // not the result is successful.
                            SaveJobHelper.logSaveFinish(
                                mTaskCompositeDisposable,
                                mCategoryUseCase,
                                mGetFirebaseJobInfoAction,
                                JobInfoEntity.generate(job)
                            )

                            if (job.isEditorChoiceAd) {
                                FAHelper.logClick(mFirebaseAnalytics, Event.M104, Value.UserApplyChoiceJobSave, Version.V2, Prefix.Apply)
                            } else {
                                FAHelper.logClick(mFirebaseAnalytics, Event.M104, Value.UserApplySimilarJobSave, Version.V2, Prefix.Apply)
                            }

                            if (result.isSuccessful) {
                                response.respond(true)
                            } else {
                                response.respond(false)

                                // A null or empty server message falls back to
                                // error_default_message.
                                val errorMessage = result.error.errMessage ?: ""
                                val message = if (errorMessage.isEmpty())
                                    it.context()?.getString(R.string.error_default_message) ?: ""
                                else
                                    errorMessage

                                it.showSnackBar(message)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // On a transport error the item gets false, and the exception message, or the
                    // default text when it is empty, appears in a snackbar.
                    response.respond(false)

                    val errorMessage = e.message ?: ""
                    val message = if (errorMessage.isEmpty())
                        mView?.context()?.getString(R.string.error_default_message) ?: ""
                    else
                        errorMessage

                    mView?.showSnackBar(message)
                }

                override fun onComplete() {}
            }, SaveJobUseCase.Params.forUserAndJob(event.user, job.jobNo, job.source))
        } else {
            response.respond(false)
        }

        return true
    }

    /**
     * Mirrors saveJob: logged-out users get false without a request, and the method always returns
     * true.
     */
    private fun unSaveJob(job: Job, response: ResponseCallback<Boolean?>): Boolean {
        val event = UserManager.getInstance().lastUserEvent
        if (event.isLogin) {
            mUnSaveJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    Timber.d("%s > Un-save job 「%s」(%s) status: %s", TAG_LOG, job.jobTitle, job.jobNo, result.isSuccessful)

                    // Unlike saveJob there is no finishing-activity check, and the click is logged
                    // before the result is inspected.
                    if (job.isEditorChoiceAd) {
                        FAHelper.logClick(mFirebaseAnalytics, Event.M104, Value.UserApplyChoiceJobUnSave, Version.V2, Prefix.Apply)
                    } else {
                        FAHelper.logClick(mFirebaseAnalytics, Event.M104, Value.UserApplySimilarJobUnSave, Version.V2, Prefix.Apply)
                    }

                    if (result.isSuccessful) {
                        response.respond(true)
                    } else {
                        response.respond(false)

                        val errorMessage = result.error.errMessage ?: ""
                        val message = if (errorMessage.isEmpty())
                            mView?.context()?.getString(R.string.error_default_message) ?: ""
                        else
                            errorMessage

                        mView?.showSnackBar(message)
                    }
                }

                override fun onError(e: Throwable) {
                    response.respond(false)

                    val errorMessage = e.message ?: ""
                    val message = if (errorMessage.isEmpty())
                        mView?.context()?.getString(R.string.error_default_message) ?: ""
                    else
                        errorMessage

                    mView?.showSnackBar(message)
                }

                override fun onComplete() {}
            }, UnsaveJobUseCase.Params.forUserAndJob(event.user, job.jobNo, job.source))
        } else {
            response.respond(false)
        }

        return true
    }

    /**
     * Emits 0, 1, 2 and so on every second, starting immediately. takeUntil lets the tick equal to
     * second through and then completes. With 300, tick 0 shows 05:00, tick 61 shows 03:59 (239
     * seconds left), and tick 300 shows 00:00 before the stream ends.
     */
    private fun startCountBackwards(second: Long) {
        // Clearing first makes a repeated call replace the running timer rather than run a second
        // one.
        mTimerCompositeDisposable.clear()

        mTimerCompositeDisposable.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(Predicate { it == second })
                .subscribe { elapseTime: Long ->
                    mView?.let {
                        val remainTime = second - elapseTime

                        val minutes = String.format("%02d", remainTime / 60)
                        val seconds = String.format("%02d", remainTime % 60)

                        it.renderCountBackwards("$minutes:$seconds")

                        // Only the final tick sets this false, which also turns off the cancel
                        // option through renderCountBackwardsStatus.
                        isCountBackwardsNonStop = remainTime != 0L
                        it.renderCountBackwardsStatus(isCountBackwardsNonStop)
                    }
                }
        )
    }

    override fun showCancelApplyDialog() {
        // The cancel dialog appears only while a view exists and the countdown has not reached
        // zero.
        if (mView != null && isCountBackwardsNonStop) {
            mView?.renderCancelApplyDialog()
        }
    }

    /**
     * Cancels the application for the data state's user and job. The flag blocks overlapping calls
     * until onNext or onError resets it. The callback receives the success text after a
     * cancellation and "" in every other case.
     */
    override fun doCancelApplyJob(callback1: (snackbarMessage: String) -> Unit) {
        if (isCancelApplyJobExecute) return

        isCancelApplyJobExecute = true

        mCancelApplyJobUseCase.execute(object : ErrorHandleDisposableObserver<CancelApplyJobResult>() {
            override fun onNext(result: CancelApplyJobResult) {
                super.onNext(result)

                isCancelApplyJobExecute = false

                mView?.let {
                    if (result.isSuccessful) {
                        callback1.invoke(it.context().getString(R.string.btn_applied_job_complete_revert))
                    } else {
                        callback1.invoke("")

                        // Starts from the default API error text; a non-empty server message and
                        // code replace the defaults.
                        var errorMessage = it.context().getString(R.string.text_api_error_default_desc)
                        var errorCode = ""

                        val error = result.error
                        if (error != null) {
                            if (error.errMessage != null && error.errMessage.isNotEmpty()) {
                                errorMessage = error.errMessage
                            }

                            if (error.errCode != null && error.errCode.isNotEmpty()) {
                                errorCode = error.errCode
                            }

                            // A dialog model derived from the error takes precedence over the rest
                            // and ends the handling.
                            val messageDialogModel = ActionParamsHelper.getMessageDialogModel(error)
                            if (messageDialogModel != null) {
                                it.renderCancelApplyTimeoutDialog(
                                    title = messageDialogModel.title,
                                    message = messageDialogModel.message
                                )
                                return
                            }
                        }

                        // Without a model, an error code containing "20602" shows the timeout
                        // dialog with its own title, and any other code shows the failure message.
                        if (errorCode.contains("20602")) {
                            it.renderCancelApplyTimeoutDialog(
                                title = it.context().getString(R.string.txt_cancel_applied_job_timeout_dialog_title),
                                message = errorMessage
                            )
                        } else {
                            it.renderCancelApplyFailure(errorMessage)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // The flag is reset before the popup appears, so a retry from the popup can start
                // a new request.
                isCancelApplyJobExecute = false
                callback1.invoke("")

                mView?.let {
                    // Both popup actions retry with the same callback.
                    ViewHelper.bindErrorPopupView(e, it, { doCancelApplyJob(callback1) } ) {
                        doCancelApplyJob(callback1)
                    }
                }
            }

            override fun onComplete() {}
        }, CancelApplyJob.Params(mDataState.user).withJobNo(mDataState.jobNo))
    }

    /**
     * Sends the OS release as os_version and opens the returned URL in a web view. A null url is
     * passed as "".
     */
    override fun openFeedBackPage() {
        val params = HashMap<String, String>()
        params["os_version"] = Build.VERSION.RELEASE

        mGetFeedbackUrlUseCase.get(mDataState.user, params, object : GetFeedbackUrl.GetSuccessCallback {
            override fun onSuccess(url: String, credential: String) {
                mView?.context()?.let {
                    OpenUrlUtil.linkWebView(it, url ?: "")
                }
            }
        })
    }

    /**
     * Records in user_data that the user acted on the rating dialog, which stops later rate
     * prompts.
     */
    override fun markActionScore() {
        mView?.context()?.let {
            val prefs = it.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean("IS_ACTION_SCORE", true)
            editor.apply()
        }
    }

    /**
     * Tags similar-job requests as coming from the apply-done page.
     */
    override fun getUISourceFromSimilar(): JobFromUiSourcePage = JobFromUiSourcePage.ApplyDone

    /**
     * Uses the user from the last user event, not the one in the data state. No request is made
     * without a user or with snapshot id 0.
     */
    private fun actionShowSnapShotResume(snapshotId: Long) {
        val user = UserManager.getInstance().lastUserEvent.user

        if (user == null || snapshotId == 0L) return

        mGetSnapShotResumeUrlUseCase.get(user, snapshotId, HashMap<String, String>(), object : GetSnapShotResumeUrl.GetSuccessCallback {
            override fun onSuccess(url: String, credential: String) {
                url?.let {
                    mView?.openWebViewPage(it)
                }
            }
        })
    }

    /**
     * Sends the CCRM and analytics events for a completed application. It needs a view, a user and
     * a job number; without them nothing is logged.
     */
    private fun traceLogEvent() {
        if (mView == null || mDataState.user == null || mDataState.jobNo == null) return

        mGetFirebaseJobInfoAction.execute(
            object : ErrorHandleDisposableObserver<FirebaseJobInformationResult>() {

                override fun onNext(result: FirebaseJobInformationResult) {
                    super.onNext(result)

                    mView?.let {
                        it.renderContent()

                        // CCRM
                        if (result.isSuccessful) {
                            // The CCRM trace is sent only after a successful lookup, using the
                            // role name, job name and company name from the payload.
                            traceCCRMLog(JobActivityTraceData(
                                JobActivityTraceData.Channel.JOB,
                                JobActivityTraceData.Activity.COMPLETE,
                                result.payload.role.name, // JobType
                                result.payload.jobName, // JobTitle
                                result.payload.companyName // Company
                            ))
                        }

                        // Firebase Event
                        val entityResult = if (result.isSuccessful) {
                            JobInfoEntity.transform(result.payload, mDataState.source)
                        } else {
                            createJobInfoEntity()
                        }
                        processCategoryAndLogApplyFinish(entityResult)
                    }
                }

                // The error path still logs apply-finish with the fallback entity, and it does not
                // check the view.
                override fun onError(e: Throwable) {
                    processCategoryAndLogApplyFinish(createJobInfoEntity())
                }

                override fun onComplete() {}
            },
            GetFirebaseJobInfoAction.Params(
                mDataState.user,
                mDataState.jobNo,
                EmarsysConstants.EventKey.JOB_ACTIVITY.value
            )
        )
    }

    /**
     * Prefers the last viewed job from ViewHistoryHelper. Otherwise it returns an empty entity
     * filled from the data state, with null strings turned into "".
     */
    private fun createJobInfoEntity(): JobInfoEntity {
        return ViewHistoryHelper.getLastViewJob() ?: JobInfoEntity.createEmpty().copy(
            jobName = mDataState.jobName ?: "",
            jobNo = mDataState.jobNo ?: "",
            orgName = mDataState.orgName ?: "",
            jobSource = mDataState.source
        )
    }

    /**
     * Logs apply-finish exactly once to FirebaseAnalyticsManager and FBEventHelper, together with
     * the resume type name. Jobs with no categories, or marked high-end, are logged without
     * categories. Otherwise the category ids are resolved asynchronously first, and both logs
     * carry jobCatA and jobCatB.
     */
    private fun processCategoryAndLogApplyFinish(jobInfoEntity: JobInfoEntity) {
        // Resume type
        val resumeTypeName = mDataState.selectedResume.resumeType.typeName

        // Job Category
        val jobDetailData = jobInfoEntity.jobDetailData
        val baseItem = FirebaseRecordItem.transform(jobInfoEntity)
        if (jobDetailData?.jobCat.isNullOrEmpty() || jobDetailData?.isHighEndJob == true) {
            // 不帶分類的狀況
            FirebaseAnalyticsManager.logApplyFinish(baseItem, resumeTypeName)
            FBEventHelper.logApplyFinish(jobInfoEntity, resumeTypeName)
        } else {
            // 帶分類的狀況
            val jobCatIds = jobDetailData?.jobCat?.map { it.id } ?: emptyList()
            // An empty id list falls back to logging without categories.
            if (jobCatIds.isEmpty()) {
                FirebaseAnalyticsManager.logApplyFinish(baseItem, resumeTypeName)
                FBEventHelper.logApplyFinish(jobInfoEntity, resumeTypeName)
            } else {
                // The lookup is held in mTaskCompositeDisposable, so if cleanup cancels it first,
                // no apply-finish event is logged for this submission.
                mTaskCompositeDisposable.add(
                    mCategoryUseCase.getJobCategory(jobCatIds).subscribe(
                        Consumer {
                            val jobCatA = it.first
                            val jobCatB = it.second
                            FirebaseAnalyticsManager.logApplyFinish(
                                baseItem.copy(item_category4 = jobCatA, item_category5 = jobCatB),
                                resumeTypeName
                            )
                            FBEventHelper.logApplyFinish(
                                jobInfoEntity.copy(jobCategoryParentDesc1 = jobCatA, jobCategoryParentDesc2 = jobCatB),
                                resumeTypeName
                            )
                        },
                        Consumer { e ->
                            Timber.e(e, "%s > Error getting job category !", TAG_LOG)
                            FirebaseAnalyticsManager.logApplyFinish(baseItem, resumeTypeName)
                            FBEventHelper.logApplyFinish(jobInfoEntity, resumeTypeName)
                        }
                    )
                )
            }
        }

    }

    /**
     * Forwards the trace data to EmarsysManager as a job activity event.
     */
    private fun traceCCRMLog(data: JobActivityTraceData) {
        EmarsysManager.trackJobActivityEvent(data)
    }

}
