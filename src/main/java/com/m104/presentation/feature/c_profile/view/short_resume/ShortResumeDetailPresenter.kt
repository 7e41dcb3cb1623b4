/*
 * Runs the short-resume detail screen. It loads a resume through use cases, keeps an editable copy
 * and a status derived from the resume info, and pushes each result to a nullable view. Saving
 * runs the update use case and fires trace events. It then chains analytics calls: an edit event,
 * then a complete event that is sent once and recorded in shared preferences. Finally it either
 * finishes the activity or opens the account center. The user and version stored by load are
 * reused by delete and logging, so load must run before them. cleanup disposes the use cases and
 * subscriptions, and viewDestroy detaches the view.
 */
package com.m104.presentation.feature.c_profile.view.short_resume

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.domain.function.category.GetJobCategory
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume
import com.m104.presentation.feature.c_profile.domain.interactor.ShortResume
import com.m104.presentation.feature.c_profile.domain.model.FirebaseResumeInformationResult
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeInfoEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShortResumeDetailResult
import com.m104.presentation.feature.c_profile.domain.model.alias.UpdateShortResumeEntryResult
import com.m104.presentation.feature.c_profile.view.ResumeEditNameActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeStatus
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.TrackResumeEntry
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import com.m104.presentation.model.logtrace.ResumeTraceData
import com.m104.presentation.model.logtrace.ResumeTraceData.BlockStatus
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class ShortResumeDetailPresenter @Inject
constructor(getShortResumeDetail: ShortResume.Get,
            updateShortResume: ShortResume.Update,
            removeResume: RemoveResume,
            getRedirectStaticUrlUseCase: GetRedirectStaticUrl,
            getAccountCenterUseCase: GetAccountCenterData,
            getFirebaseResumeInfoAction: GetFirebaseResumeInfoAction,
            firebaseAnalytics: FirebaseAnalytics,
            getJobCategory: GetJobCategory
) : ShortResumeDetailContract.Presenter {

    // 工作類別文字生成
    private val getJobCategory: GetJobCategory

    // Every callback reads the view through a safe call, so results that arrive after viewDestroy
    // are silently dropped.
    private var mView: ShortResumeDetailContract.View? = null

    private val mGetShortResumeDetailUseCase: ShortResume.Get
    private val mUpdateShortResumeUseCase: ShortResume.Update
    private val mRemoveResumeUseCase: RemoveResume
    private val mGetRedirectStaticUrlUseCase: GetRedirectStaticUrl
    private val mGetAccountCenterUseCase: GetAccountCenterData
    private val mFirebaseAnalytics: FirebaseAnalytics
    private val mGetFirebaseResumeInfoAction: GetFirebaseResumeInfoAction

    // Set only by load, even when null. update and logging return early without a user, while
    // delete and the sample page pass it through as is.
    private var mUser: User? = null
    // Starts as a single UNKNOWN entry until setResumeListStatus replaces it. traceResumeComplete
    // scans it for ALL_INCOMPLETE_RESUME.
    private var mResumeListStatus: List<ResumeListStatus> = listOf(ResumeListStatus.UNKNOWN)
    // Set by load and used by delete and by both logging chains. doUpdate receives its own
    // versionNo argument and does not read this field.
    private var versionNo: String = ""
    // Working copy of the resume. The view replaces it through updateEntry, and doUpdate sends
    // whatever it holds at call time.
    private var mData: ShortResumeDetail = ShortResumeDetail()
    // Snapshot taken from mData after a successful load. If the copy throws, it keeps its previous
    // value, which is an empty detail on first load.
    private var mOriginalData: ShortResumeDetail = ShortResumeDetail()

    // Stays DEFAULT until a successful load runs processResumeInfo.
    private var mResumeStatus: ShortResumeStatus = ShortResumeStatus.DEFAULT

    // True only when the loaded resumeInfo exists and its isMaster is true. Decides whether a save
    // triggers the recommend-category sync.
    private var isMasterResume: Boolean = false

    private val mDisposables = CompositeDisposable()

    // Holds the job-category lookups started by the logging chains, so cleanup can cancel them
    // before their callbacks log or finish the activity.
    private val mTaskCompositeDisposable = CompositeDisposable()

    init {
        this.getJobCategory = getJobCategory
        mGetShortResumeDetailUseCase = getShortResumeDetail
        mUpdateShortResumeUseCase = updateShortResume
        mRemoveResumeUseCase = removeResume
        mGetRedirectStaticUrlUseCase = getRedirectStaticUrlUseCase
        mGetAccountCenterUseCase = getAccountCenterUseCase
        mFirebaseAnalytics = firebaseAnalytics
        mGetFirebaseResumeInfoAction = getFirebaseResumeInfoAction
    }

    override fun setView(view: ShortResumeDetailContract.View) {
        mView = view
    }

    override fun viewReady() {

    }

    // The caller must set this before doUpdate for the first-complete tracking choice to see real
    // data.
    override fun setResumeListStatus(resumeListStatus: List<ResumeListStatus>) {
        mResumeListStatus = resumeListStatus
    }

    // Does nothing without a view. The result lambda acts only on request code 2000 with
    // RESULT_OK. It shows the new name and sets the view result to OK so the caller sees a change.
    override fun entryResumeRenamePage(versionNo: String, currentName: String) {
        // check view
        val view = mView ?: return

        // launch view
        ResumeEditNameActivity.launchView(view as AndroidViewInterface, versionNo, currentName, REQUEST_RENAME_RESUME) {
            requestCode, resultCode, intent ->

            if (requestCode == REQUEST_RENAME_RESUME && resultCode == Activity.RESULT_OK) {
                val newName = ResumeEditNameActivity.getResumeChangeName(intent)


                mView?.renderResumeName(newName)
                view.setViewResult(Activity.RESULT_OK)
            }
        }
    }

    // Stores the user and version before the null check, so a null user clears mUser and no
    // request is sent.
    override fun load(mUser: User?, versionNo: String, jobCatList: List<Long>) {
        this.mUser = mUser
        this.versionNo = versionNo

        val currUser = mUser ?: return

        // Every path below (success, failed result, error) turns loading off again.
        mView?.renderLoading(true)

        mGetShortResumeDetailUseCase.execute(
                object : ErrorHandleDisposableObserver<GetShortResumeDetailResult>() {
                    override fun onNext(result: GetShortResumeDetailResult) {
                        super.onNext(result)

                        mView?.run {
                            renderLoading(false)

                            if (result.isSuccessful) {
                                mData = result.payload
                                isMasterResume = mData.resumeInfo?.isMaster == true
                                try {
                                    // A failed copy is only logged, and the load continues
                                    // normally.
                                    mOriginalData = mData.copy()
                                } catch (throwable: CloneNotSupportedException) {
                                    Timber.w(throwable, "Cannot create clone of ShortResumeDetail")
                                }

                                // Prefills categories from the caller only when jobRequirement
                                // exists and its jobCat is null or empty. For example, [12, 34]
                                // becomes ["12", "34"], and existing categories are never
                                // overwritten.
                                if (jobCatList.isNotEmpty()) {
                                    mData.jobRequirement?.let {
                                        val jobCatTags =
                                            jobCatList.map { item -> item.toString() }.toList()
                                        if (it.jobCat.isNullOrEmpty()) {
                                            it.jobCat = jobCatTags
                                        }
                                    }
                                }

                                // Computed before rendering, so the view can call getResumeStatus
                                // while it draws the content.
                                mResumeStatus = processResumeInfo(mData.resumeInfo)
                                renderContentView(result.payload)

                            } else {
                                // A result that is not successful gets the failed view without
                                // retry. A thrown error, handled below, gets an error view with
                                // retry.
                                ViewHelper.bindFailedView(
                                        result.error, this as BaseViewInterface, null)
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        mView?.run {
                            renderLoading(false)
                            // Both retry actions rerun load with the captured user, version and
                            // category list, not with the current fields.
                            ViewHelper.bindErrorView(
                                    error, this as BaseViewInterface, { load(currUser, versionNo, jobCatList) },
                                    { load(currUser, versionNo, jobCatList) })
                        }
                    }

                    override fun onComplete() {

                    }
                }, ShortResume.Params(currUser, versionNo)
        )
    }

    // Fetches resume info for the ResumeComplete event and logs it through FAHelper and
    // FBEventHelper. The callback runs only on a successful result with a non-null context;
    // otherwise the chain stops here.
    private fun logResumeComplete(callback: () -> Unit) {
        val curUser = mUser ?: return

        val param = GetFirebaseResumeInfoAction.Params(curUser, versionNo,
                FADef.Event.ResumeComplete.eventName)

        mGetFirebaseResumeInfoAction.execute(object :
                ErrorHandleDisposableObserver<FirebaseResumeInformationResult>() {
            override fun onNext(result: FirebaseResumeInformationResult) {
                super.onNext(result)

                mView?.run {
                    // The return exits only the run block, so without a context nothing is logged
                    // and the callback never runs.
                    val context = context() ?: return@run

                    // API成功取得後的處理
                    if (result.isSuccessful) {
                        val data = result.payload.jobCategories.map { it.id }.toList()

                        val trackResumeEntry = generateTrackResumeEntry(result.payload)

                        // With no category ids the entry is logged at once. Otherwise the ids are
                        // resolved to text first, and logging happens asynchronously.
                        if (data.isNotEmpty()) {
                            // getJobCategory emits a pair. Its first and second values fill the
                            // last two constructor arguments, and every other field is copied from
                            // the base entry.
                            mTaskCompositeDisposable.add(
                                    getJobCategory.getJobCategory(
                                        data
                                    ).subscribe { strings ->
                                        val trackResumeEntryWithJobCategory =
                                                TrackResumeEntry(
                                                    trackResumeEntry.resumeType,
                                                    trackResumeEntry.resumeJobcat,
                                                    trackResumeEntry.resumeArea,
                                                    trackResumeEntry.resumeRange,
                                                    trackResumeEntry.resumeNature,
                                                    trackResumeEntry.resumeIndustry,
                                                    trackResumeEntry.resumePersona,
                                                    trackResumeEntry.resumeProgress,
                                                    trackResumeEntry.resumeGraduation,
                                                    trackResumeEntry.jobcatList,
                                                    strings.first,
                                                    strings.second
                                                )

                                        FAHelper.logResumeComplete(
                                                mFirebaseAnalytics,
                                                trackResumeEntryWithJobCategory
                                            )
                                        FBEventHelper.logResumeComplete(
                                            trackResumeEntryWithJobCategory
                                        )

                                        callback()
                                    })

                        } else {
                            FAHelper.logResumeComplete(mFirebaseAnalytics, trackResumeEntry)
                            FBEventHelper.logResumeComplete(trackResumeEntry)

                            callback()
                        }

                        // Runs right after the branch starts, so the flag is saved before the
                        // asynchronous category lookup has logged anything. A failed result leaves
                        // it unset.
                        SharedPreferenceHelper.markResumeCompleteIsSend(context)
                    }
                }
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }

            override fun onComplete() {
            }

        }, param)
    }

    // Same flow as logResumeComplete but for the ResumeEdit event. It needs no context and does
    // not touch the preference flag, so it fires on every save.
    private fun logResumeEdit(callback: () -> Unit) {
        val curUser = mUser ?: return

        val param = GetFirebaseResumeInfoAction.Params(curUser, versionNo,
                FADef.Event.ResumeEdit.eventName)

        mGetFirebaseResumeInfoAction.execute(object :
                ErrorHandleDisposableObserver<FirebaseResumeInformationResult>() {
            override fun onNext(result: FirebaseResumeInformationResult) {
                super.onNext(result)

                // API成功取得後的處理
                if (result.isSuccessful) {
                    val data = result.payload.jobCategories.map { it.id }.toList()

                    val trackResumeEntry = generateTrackResumeEntry(result.payload)

                    if (data.isNotEmpty()) {
                        mTaskCompositeDisposable.add(
                                getJobCategory.getJobCategory(
                                    data
                                ).subscribe { strings ->
                                    val trackResumeEntryWithJobCategory =
                                            TrackResumeEntry(
                                                trackResumeEntry.resumeType,
                                                trackResumeEntry.resumeJobcat,
                                                trackResumeEntry.resumeArea,
                                                trackResumeEntry.resumeRange,
                                                trackResumeEntry.resumeNature,
                                                trackResumeEntry.resumeIndustry,
                                                trackResumeEntry.resumePersona,
                                                trackResumeEntry.resumeProgress,
                                                trackResumeEntry.resumeGraduation,
                                                trackResumeEntry.jobcatList,
                                                strings.first,
                                                strings.second
                                            )

                                    FAHelper.logResumeEdit(
                                        mFirebaseAnalytics, trackResumeEntryWithJobCategory
                                    )
                                    FBEventHelper.logResumeEdit(trackResumeEntryWithJobCategory)

                                    callback()
                                })

                    } else {
                        FAHelper.logResumeEdit(mFirebaseAnalytics, trackResumeEntry)
                        FBEventHelper.logResumeEdit(trackResumeEntry)

                        callback()
                    }
                }
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }

            override fun onComplete() {

            }

        }, param)
    }

    // Joins each list's names with "_". For example, categories named A and B give "A_B", and an
    // empty list gives "". The score and keywords slots are filled with empty strings.
    private fun generateTrackResumeEntry(
        firebaseResumeInformationResultData: FirebaseResumeInformationResult.Data
    ): TrackResumeEntry {
        return TrackResumeEntry(ResumeType.SHORT.typeName, firebaseResumeInformationResultData.jobCategories.joinToString("_") { it.name },
                firebaseResumeInformationResultData.jobAreas.joinToString("_") { it.name },
                firebaseResumeInformationResultData.age.name,
                firebaseResumeInformationResultData.roles.joinToString("_") { it.name },
                firebaseResumeInformationResultData.industries.joinToString("_") { it.name },
                firebaseResumeInformationResultData.persona,
                "",
                "",
                firebaseResumeInformationResultData.jobExperineceCategories.joinToString("_") { it.name })
    }

    // A null entity gives DEFAULT, and isOnlyResume wins over the resume status. For example, an
    // only resume that is OFF gives ONLY_ONE. Statuses other than ON, SEMI_ON, OFF and LEADS stay
    // DEFAULT.
    private fun processResumeInfo(entity: ShortResumeInfoEntry?): ShortResumeStatus {

        // default status
        var resumeStatus = ShortResumeStatus.DEFAULT

        entity?.run {

            // #0. 唯一履歷
            if (isOnlyResume) {
                resumeStatus = ShortResumeStatus.ONLY_ONE

            } else {
                // #1. 開始/半開始
                if (ResumeStatus.ON == this.getResumeStatus() || ResumeStatus.SEMI_ON == this.getResumeStatus()) {
                    resumeStatus = ShortResumeStatus.ON

                    // #2. 關閉
                } else if (ResumeStatus.OFF == this.getResumeStatus()) {
                    resumeStatus = ShortResumeStatus.CLOSE

                    // #3. 不完整
                } else if (ResumeStatus.LEADS == this.getResumeStatus()) {
                    resumeStatus = ShortResumeStatus.NOT_COMPLETE
                }
            }
        }

        return resumeStatus
    }

    override val resumeStatus: ShortResumeStatus get() {
        return mResumeStatus
    }

    override fun entryShortResumeSample(type: StaticUrlType) {
        // The page opens only when the activity exists and is not finishing and the returned url
        // is non-null.
        mGetRedirectStaticUrlUseCase.get(mUser, type) { url, _ ->
            mView?.run {
                if (activity() != null && !activity().isFinishing && url != null) {
                    val title = activity().getString(R.string.cp_menu_avatar_view_sample)
                    openWebViewPage(url, title)
                }
            }
        }
    }

    // Takes the user from UserManager's last user event rather than from mUser, so it works even
    // before load.
    override fun redirectToMemberPage(targetTab: String) {
        val ue: UserEvent = UserManager.getInstance().lastUserEvent

        mGetAccountCenterUseCase.get(ue.user, targetTab) { url, _ ->
            mView?.run {
                if (url != null) {
                    val title = context().getString(R.string.cp_title_account_center)
                    openWebViewPage(url, title)
                }
            }
        }
    }

    // Deletes the resume for mUser and the versionNo field, so load must have run first. On
    // success it sets RESULT_OK and finishes the activity.
    override fun onDelete() {

        mView?.renderLoading(true)

        mRemoveResumeUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(entry: SimpleResult) {
                super.onNext(entry)

                mView?.run {
                    renderLoading(false)

                    if (entry.isSuccessful) {
                        setViewResult(Activity.RESULT_OK)
                        activity()?.finish()

                    } else {

                        // #1. 例外狀況，只顯示 popup
                        ViewHelper.bindFailedPopupView(
                                entry.error, this@ShortResumeDetailPresenter.mView as BaseViewInterface?,
                                null)
                    }
                }
            }

            override fun onError(error: Throwable) {
                mView?.run {
                    renderLoading(false)
                    // Both retry actions call onDelete again with the current fields.
                    ViewHelper.bindErrorView(error, this@ShortResumeDetailPresenter.mView as BaseViewInterface?, { onDelete() },
                            { onDelete() })
                }
            }

            override fun onComplete() {

            }

        }, RemoveResume.Params.forUser(mUser).remove(versionNo))
    }

    // Returns the live object rather than a copy, so changes made through it reach the next
    // doUpdate.
    override val entry: ShortResumeDetail get() {
        return mData
    }

    override fun updateEntry(data: ShortResumeDetail) {
        mData = data
    }

    // After the response the steps run in this order: hide loading, trace the update and
    // completion, sync categories for a master resume, then run the logging chain. The
    // openUserCenter branch runs whatever the result, while the tracing methods ignore
    // unsuccessful results themselves.
    override fun doUpdate(versionNo: String, resumeName: String, tab: String, openUserCenter: Boolean) {
        val currUser = mUser ?: return

        mView?.renderLoading(true)

        mUpdateShortResumeUseCase.execute(
                object : ErrorHandleDisposableObserver<UpdateShortResumeEntryResult>() {
                    override fun onNext(entry: UpdateShortResumeEntryResult) {
                        super.onNext(entry)

                        mView?.run {
                            renderLoading(false)

                            traceResumeUpdate(entry)
                            traceResumeComplete(entry)

                            // #.1 檢查短履 是否為 master + recommend category 資料正確性
                            checkResumeRecommendCategoryData()

                            if (openUserCenter) {
                                logEvent(tab) {

                                    // The outer account-center result is discarded. Only the
                                    // nested call's url is opened, and with no title.
                                    mGetAccountCenterUseCase.get(mUser, tab) { _, _ ->
                                        mGetAccountCenterUseCase.get(
                                            mUser,
                                            tab
                                        ) { url, _ -> if (url != null) mView?.openWebViewPage(url) }
                                    }
                                }
                            } else {

                                if (entry.isSuccessful) {

                                    // Finishing happens inside the logging callback, so if that
                                    // chain stops early the activity stays open.
                                    logEvent(tab) {

                                        entryShortResumeComplete(versionNo, resumeName)

                                        setViewResult(Activity.RESULT_OK)
                                        activity()?.finish()
                                    }

                                } else {

                                    // 更新失敗依照原本 failed popup 顯示模式來處理
                                    ViewHelper.bindFailedPopupView(
                                            entry.error, this as BaseViewInterface,
                                            null)
                                }
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        mView?.run {
                            renderLoading(false)
                            // Network errors show only a popup with no retry, unlike load and
                            // delete.
                            ViewHelper.bindErrorPopupView(error, this as BaseViewInterface, null, null)
                        }
                    }

                    override fun onComplete() {

                    }
                }, ShortResume.Params(currUser, versionNo).updateEntry(entry)
        )
    }

    // Logs the edit event first. If the complete event was never sent it is logged next; otherwise
    // the account-center use case is called and its result ignored. Either way the callback comes
    // last. Without a context the inline run's return exits this method, and the callback never
    // runs.
    private fun logEvent(targetTab: String, callback: () -> Unit) {
        mView?.run {
            val context = context() ?: return

            logResumeEdit {
                if (!SharedPreferenceHelper.isResumeCompleteIsSend(context)) {
                    logResumeComplete {
                        callback()
                    }
                } else {
                    mGetAccountCenterUseCase.get(mUser, targetTab) { _, _ ->
                        callback()
                    }
                }
            }
        }
    }

    private fun checkResumeRecommendCategoryData() {
        if (isMasterResume) {
            UserManager.getInstance().syncResumeRecommendCategoryData(true)
        }
    }

    // Only successful saves are traced. Three of the five block statuses are always COMPLETE. The
    // third is INCOMPLETE when jobs is null or empty, and the fifth follows payload.isCompleted.
    // For example, no jobs and completed gives COMPLETE, COMPLETE, INCOMPLETE, COMPLETE, COMPLETE.
    private fun traceResumeUpdate(result: UpdateShortResumeEntryResult) {
        if (!result.isSuccessful) {
            return
        }

        val jobs = entry.jobs
        val noJobs = jobs == null || jobs.isEmpty()

        EmarsysManager.trackResumeEditEvent(ResumeType.SHORT,
                ResumeTraceData(
                        BlockStatus.COMPLETE,
                        BlockStatus.COMPLETE,
                        if (noJobs) BlockStatus.INCOMPLETE else BlockStatus.COMPLETE,
                        BlockStatus.COMPLETE,
                        if (result.payload.isCompleted) BlockStatus.COMPLETE else BlockStatus.INCOMPLETE
                ))
    }

    // Sends exactly one event per successful, completed save. It is the first-complete event if
    // any list entry is ALL_INCOMPLETE_RESUME, and the regular complete event otherwise. With the
    // default [UNKNOWN] list, the regular event is sent.
    private fun traceResumeComplete(result: UpdateShortResumeEntryResult) {
        // API成功回傳且 resume complete 才trace
        if (!result.isSuccessful || !result.payload.isCompleted) {
            return
        }

        for (each in mResumeListStatus) {
            if (each == ResumeListStatus.ALL_INCOMPLETE_RESUME) {
                EmarsysManager.trackFirstResumeComplete(ResumeType.SHORT)
                return
            }
        }

        EmarsysManager.trackResumeCompleteEvent(ResumeType.SHORT)
    }

    // CompositeDisposable.clear disposes the held subscriptions but keeps the container usable.
    // The use cases are disposed before the pending logging lookups are dropped.
    override fun cleanup() {
        mGetShortResumeDetailUseCase.dispose()
        mUpdateShortResumeUseCase.dispose()
        mRemoveResumeUseCase.dispose()
        mGetAccountCenterUseCase.dispose()
        mGetRedirectStaticUrlUseCase.dispose()
        mGetFirebaseResumeInfoAction.dispose()

        mDisposables.clear()

        mTaskCompositeDisposable.clear()
    }

    // Only detaches the view. Requests already running still complete, but their callbacks find no
    // view.
    override fun viewDestroy() {
        mView = null
    }

    companion object {

        /**
         * Request code passed to the rename screen and matched again in its result callback.
         */
        private const val REQUEST_RENAME_RESUME = 2000
    }
}
