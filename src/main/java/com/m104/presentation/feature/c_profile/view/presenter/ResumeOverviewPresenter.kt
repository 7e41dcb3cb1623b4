/*
 * Drives a resume-overview screen: it fetches the user's resumes through injected use cases,
 * caches the list and pushes rendering, navigation and dialogs to an attached view. setView must
 * run first, because nearly every action checks the view reference and returns early when it is
 * null. viewDestroy only drops that reference, while cleanup disposes the use cases and the avatar
 * subscription. A successful load runs parseResumeOverview, which replaces the cached list,
 * renders the resume cards with per-card callbacks, then checks upload approval, ad links and any
 * pending AI resume conversion. Derived properties such as lastUpdateResume, resumeFullStatus and
 * resumeListStatus are recomputed from the cached list on every read.
 */
package com.m104.presentation.feature.c_profile.view.presenter

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.toMillSecond
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume
import com.m104.presentation.feature.c_profile.domain.interactor.GetAiResumeConvertedStatus
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview
import com.m104.presentation.feature.c_profile.domain.interactor.GetUploadApproveUrl
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry
import com.m104.presentation.feature.c_profile.domain.model.ResumeOverview
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeStatus
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.contract.ResumeOverviewContract
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity
import com.m104.presentation.feature.c_profile.view.director.ResumePageDirectType
import com.m104.presentation.feature.c_profile.view.link.ResumeShareLinkActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.CreateResumeUtil
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.utilities.OpenUrlUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@PerFragment
class ResumeOverviewPresenter @Inject constructor(
    private val getResumeOverviewUseCase: GetResumeOverview,
    private val removeResumeUseCase: RemoveResume,
    private val getUploadApproveUrlUseCase: GetUploadApproveUrl,
    private val getRedirectStaticUrlUseCase: GetRedirectStaticUrl,
    private val getAiResumeConvertedStatus: GetAiResumeConvertedStatus,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val adJobHelper: AdJobHelper,
    private val addResume: AddResume
) : ResumeOverviewContract.Presenter {

    /**
     * Assigned at the end of setView and cleared by viewDestroy, so asynchronous callbacks
     * re-check it before touching the UI.
     */
    private var view: ResumeOverviewContract.View? = null
    /**
     * Holds the resumes from the last successful load and stays empty until then. While it is
     * empty, renderLoading gets true and getCanRemoveResume returns false.
     */
    private var resumeList: List<Resume> = emptyList()
    /**
     * Stays true until a load replaces it, and it decides the slot count in getResumeMaxCount.
     */
    override var isShortResumeEnable = true
        private set
    private val compositeDisposable: CompositeDisposable

    /**
     * Read on every access, so each use-case parameter carries the user from UserManager's latest
     * event rather than one captured at construction.
     */
    private val user: User
        get() {
            return UserManager.getInstance().lastUserEvent.user
        }
    /**
     * Only NORMAL resumes count; the one with the greatest updateTime in milliseconds wins. For
     * example, two normal resumes at 1000 and 2000 ms give the second. Returns null when no NORMAL
     * resume is cached.
     */
    override val lastUpdateResume: Resume?
        get() {
            return resumeList.filter { it.resumeType == ResumeType.NORMAL }.maxByOrNull { it.updateTime.toMillSecond() }
        }
    override fun isAnyResumeCompleted(): Boolean = resumeList.any { it.isResumeCompleted() }
    override val resumeFullStatus: ResumeFullStatus
        get() = ResumeFullStatus.getFromResumeList(resumeList)
    /**
     * Always a one-element list: HAS_COMPLETE_RESUME if any cached resume is complete, otherwise
     * ALL_INCOMPLETE_RESUME, which also holds for an empty list.
     */
    val resumeListStatus: List<ResumeListStatus>
        get() = listOf(if (resumeList.any { it.isResumeCompleted() }) ResumeListStatus.HAS_COMPLETE_RESUME else ResumeListStatus.ALL_INCOMPLETE_RESUME)

    init {

        compositeDisposable = CompositeDisposable()
    }

    override fun setView(view: ResumeOverviewContract.View) {
        // The add button callback routes to onAddResumeClick and reports true.
        view.renderFabForAdd(true) {
            onAddResumeClick()
            true
        }

        // Avatar changes come from the shared user stream. throttleLast passes at most the latest
        // event per second, and events without a bitmap are ignored. The observer uses the view
        // parameter captured here, not the field. The subscription lives in compositeDisposable
        // until cleanup clears it.
        compositeDisposable.add(UserManager.getInstance().userObservable
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribeWith(object : DisposableObserver<UserEvent>() {
                    override fun onNext(userEvent: UserEvent) {
                        val bitmap = userEvent.bitmap
                        if (bitmap != null) {
                            view.updateAvatar(bitmap)
                        }
                    }

                    override fun onComplete() {

                    }

                    // An error ends this subscription, after which no further avatar updates reach
                    // the view.
                    override fun onError(e: Throwable) {}
                } as DisposableObserver<UserEvent>))

        // Assigned after the subscription is set up; actions invoked before this point see a null
        // view and do nothing.
        this.view = view
    }

    override fun load() {
        load(false)
    }

    override fun load(force: Boolean) {
        if (view == null)
            return

        // The full loading state appears only when nothing is cached; on a refresh, the existing
        // cards stay while the request runs.
        view!!.renderLoading(resumeList.isEmpty())
        getResumeOverviewUseCase.execute(object : ErrorHandleDisposableObserver<GetResumeOverviewResult>() {
            override fun onNext(getResumeOverviewResult: GetResumeOverviewResult) {
                super.onNext(getResumeOverviewResult)
                // A result that arrives but is not successful binds a failed view, while thrown
                // errors go to onError. Both offer retry paths that call load(true).
                if (getResumeOverviewResult.isSuccessful) {
                    parseResumeOverview(getResumeOverviewResult.payload)
                } else {
                    val error = getResumeOverviewResult.error
                    ViewHelper.bindFailedView(error, view as BaseViewInterface?) { _ -> load(true) }
                }
            }

            override fun onError(e: Throwable) {
                if (view != null) {
                    ViewHelper.bindErrorView(e, view as BaseViewInterface?,
                            { _ -> load(true) },
                            { _ -> load(true) })
                }
            }

            override fun onComplete() {

            }
        }, GetResumeOverview.Params(user))
    }

    fun parseResumeOverview(data: ResumeOverview) {
        // Returns without caching when the view or its context is gone, so the previous list stays
        // in place.
        if (view == null || view!!.context() == null)
            return

        resumeList = data.resumeList
        isShortResumeEnable = data.isShortResumeEnable
        // Reads the list assigned just above, so the stored completion flag reflects the new data.
        SharedPreferenceHelper.setResumeCompleteIsSend(view!!.context(), isAnyResumeCompleted())

        val resumeList = data.resumeList
        val lastUserEvent = UserManager.getInstance().lastUserEvent
        // Clears the previous cards first, so repeated loads rebuild the list instead of stacking
        // duplicates.
        view!!.removeContainViews()
        // The callbacks after the avatar bitmap route, in order, to open, print, download,
        // preview, remove, share and the upload-avatar tip. The open callback returns false only
        // when the view is gone; the others always return true.
        view!!.renderResumeList(
                resumeList, lastUserEvent.bitmap,
                { resume ->
                    if (view != null) {
                        // HIGH_END resumes are never opened here; a warning popup is shown
                        // instead.
                        if (resume.resumeType == ResumeType.HIGH_END) {
                            if (view!!.context() != null) {
                                view!!.renderPopupAction(Action.simpleAction(view!!.context().getString(R.string.resume_high_end_warning)))
                            }
                        } else {
                            view!!.openResumeDetailPage(resume)
                        }
                        return@renderResumeList true
                    }
                    return@renderResumeList false
                },
                { resume ->
                    printResume(resume)
                    true
                },
                { resume ->
                    downloadResume(resume)
                    true
                },
                { resume ->
                    previewResume(resume)
                    true
                },
                { resume ->
                    removeResume(resume)
                    true
                },
                { resume ->
                    shareResumeLink(resume)
                    true
                },
                { resume ->
                    if (view != null)
                        view!!.showUploadAvatarTipDialog(resume)
                    true
                }
        )

        // Runs after the list is rendered, followed by ad links and then the AI status check, all
        // against the freshly rebuilt layout.
        checkShowUploadApprovalView(data)
        view!!.renderAdLinks(data.adModelList)
        checkAiResumeStatus()
    }

    /**
     * Sends no request when the stored record id is empty. COMPLETED and FAILED clear the stored
     * id, so later loads stop checking. PROCESSING keeps it, so every load checks again and
     * re-inserts the processing view. Thrown errors are ignored.
     */
    private fun checkAiResumeStatus() {
        if (view == null)
            return
        val aiResumeRecordId = SharedPreferenceHelper.getAiResumeRecordId(view!!.context())
        if (aiResumeRecordId.isNotEmpty()) {
            getAiResumeConvertedStatus.execute(object : ErrorHandleDisposableObserver<UploadAiResumeResult>() {
                override fun onNext(result: UploadAiResumeResult) {
                    super.onNext(result)
                    if (result.isSuccessful && view != null) {
                        when (result.payload.status) {
                            UploadAiResumeStatus.PROCESSING ->
                                view?.insertAiResumeIsProcessingView()
                            UploadAiResumeStatus.COMPLETED -> {
                                SharedPreferenceHelper.setAiResumeRecordId(view!!.context(), "")
                            }
                            UploadAiResumeStatus.FAILED -> {
                                SharedPreferenceHelper.setAiResumeRecordId(view!!.context(), "")
                                view?.showErrorDialog(result.payload.failedTitle, result.payload.failedContent)
                            }
                        }
                    }
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}

            }, GetAiResumeConvertedStatus.Param(user, aiResumeRecordId))
        }
    }

    /**
     * Does nothing without a view; otherwise it logs the click before opening the add page.
     */
    override fun onAddResumeClick() {
        if (view != null) {
            FAHelper.addLogClick(firebaseAnalytics, FADef.Event.UserProfile,
                    FADef.Value.UserAddResume, FADef.Prefix.Apply)
            view!!.openAddResumePage()
        }
    }

    override fun viewReady() {
        // Throws IllegalStateException when called before setView or after viewDestroy.
        check(view != null) { String.format("%s > call viewReady() but view is null", LOG_TAG) }
    }

    override fun viewDestroy() {
        // Subscriptions keep running after this; their callbacks rely on the null check to skip UI
        // work.
        view = null
    }

    /**
     * Every use case is disposed, and clear() disposes the avatar subscription while leaving the
     * container usable for a later setView.
     */
    override fun cleanup() {
        addResume.dispose()
        getResumeOverviewUseCase.dispose()
        removeResumeUseCase.dispose()
        getUploadApproveUrlUseCase.dispose()
        getRedirectStaticUrlUseCase.dispose()
        getAiResumeConvertedStatus.dispose()
        compositeDisposable.clear()
    }

    private fun previewResume(resume: Resume) {
        if (view != null) {
            // The analytics click is logged only for SHORT resumes, but the preview opens for
            // every type; print, download and remove follow the same pattern.
            if (ResumeType.SHORT == resume.resumeType)
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListPreviewResume)
            view!!.openWebViewPage(resume.previewLink, view!!.context().getString(R.string.cp_txt_resume_preview))
        }
    }

    private fun removeResume(resume: Resume) {
        // Errors are reported to the view that requested the removal
        val currentView = view
        if (currentView != null) {
            if (ResumeType.SHORT == resume.resumeType)
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListDeleteResume)
            // Passes false for the loading indicator, since cards are already on screen.
            // renderContent in onNext restores the content whether or not the removal succeeded.
            currentView.renderLoading(false)
            removeResumeUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(simpleResult: SimpleResult) {
                    super.onNext(simpleResult)
                    if (view != null) {
                        view!!.renderContent()
                        if (simpleResult.isSuccessful) {
                            // A successful removal forces a full reload, so the cached list and
                            // derived counts drop the deleted resume.
                            load(true)
                        } else {
                            ViewHelper.bindFailedPopupView(simpleResult.error, view as BaseViewInterface?,
                                    null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ViewHelper.bindErrorPopupView(e, currentView as BaseViewInterface,
                            null, null)
                }

                override fun onComplete() {

                }
            }, RemoveResume.Params.forUser(user).remove(resume.resumeNo))
        }
    }

    private fun printResume(resume: Resume) {
        if (view != null) {
            if (ResumeType.SHORT == resume.resumeType)
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListIbonPrintResume)
            view!!.openWebViewPage(resume.printLink, view!!.context().getString(R.string.cp_txt_resume_print))
        }
    }

    private fun downloadResume(resume: Resume) {
        if (view != null) {
            if (ResumeType.SHORT == resume.resumeType)
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListDownloadResume)
            // Hands the download link to whatever app handles ACTION_VIEW for that URI. NEW_TASK
            // lets it start as a separate task.
            val browse = Intent(Intent.ACTION_VIEW)
            browse.data = Uri.parse(resume.downloadLink)
            browse.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view!!.activity().startActivity(browse)
        }
    }

    override val resumeMaxCount: Int get() {
        // Enabling short resumes adds one slot: 7 instead of 6.
        return if (isShortResumeEnable) 7 else 6
    }

    override val canRemoveResume: Boolean get() {
        // At least one resume must remain, so removal is allowed only with two or more cached.
        return resumeList.size > 1
    }

    private fun shareResumeLink(resume: Resume) {
        if (view != null) {
            val intent = ResumeShareLinkActivity.createIntent(view!!.context(), resume.resumeNo)
            view!!.context().startActivity(intent)
        }
    }

    override fun entryResumeDetailAndShowAvatarDialog(resume: Resume?) {
        // Skipped while the activity is finishing. Otherwise it opens the resume detail through
        // the director activity with show_avatar_dialog set to true.
        if (view != null && !view!!.activity().isFinishing) {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListProfilePhotoAddNow)
            val activity = view!!.activity()
            val intent = ResumeEntryPageDirectorActivity.createMaserResumeIntent(activity, ResumePageDirectType.RESUME_DETAIL, bundleOf("show_avatar_dialog" to true))
            view!!.activity().startActivity(intent)
        }
    }

    override fun entryUploadApprovalPage() {
        if (view == null)
            return

        getUploadApproveUrlUseCase.get(user, object : GetUploadApproveUrl.GetSuccessCallback {
            override fun onSuccess(url: String?, credential: String?) {
                // The flag is set on success even when url is null, so the next
                // checkRefreshResumeData still forces a reload.
                isClickUploadApproveEvent = true

                if (view != null && url != null)
                    OpenUrlUtil.linkWebView(view!!.context(), url)
            }
        })
    }

    /**
     * Set when an upload-approval URL is fetched. checkRefreshResumeData consumes it once: it
     * reloads with force and then resets it, so later calls do nothing until another fetch.
     */
    private var isClickUploadApproveEvent: Boolean = false
    override fun checkRefreshResumeData() {
        if (isClickUploadApproveEvent) {
            load(true)
            isClickUploadApproveEvent = false
        }
    }

    private fun checkShowUploadApprovalView(data: ResumeOverview) {
        val currentView = view
        // The approval banner appears only when at least one resume exists and the server reports
        // that approval is needed. Its click handler uses the view captured here rather than the
        // field.
        if (currentView != null && !data.resumeList.isEmpty()) {
            if (data.isNeedUploadApproval) {
                currentView.renderUploadApprovalView(data.uploadHint, 1) {
                    getUploadApproveUrlUseCase.get(user, object : GetUploadApproveUrl.GetSuccessCallback {
                        override fun onSuccess(url: String?, credential: String?) {
                            isClickUploadApproveEvent = true
                            if (url != null) {
                                OpenUrlUtil.linkWebView(currentView.context(), url)
                            }
                        }
                    })
                }

            }
        }
    }

    override fun createNormalResumeFormMasterShortResume(copyResumeNo: String) {
        // Copies copyResumeNo into a new RESUME-type resume, named by CreateResumeUtil from the
        // current cached count. On success it opens the returned versionNo when present and
        // reloads. On failure it shows the error message in a snackbar, or an empty string when
        // there is none.
        addResume.execute(object : ErrorHandleDisposableObserver<AddResumeEntry>() {
            override fun onNext(result: AddResumeEntry) {
                super.onNext(result)
                if (result.isSuccessful) {
                    result.payload?.versionNo?.let { view?.openResumeDetailPage(it) }
                    load(true)
                } else {
                    view?.showSnackBar(result.error?.errMessage ?: "")
                }
            }

            override fun onError(e: Throwable) {
                view?.showSnackBar(e.message ?: "")
            }

            override fun onComplete() {}

        }, AddResume.Params.forUser(user).name(CreateResumeUtil.getDefaultResumeName(resumeList.size)).copyFromResume(copyResumeNo).resumeType(AddResume.Params.AddResumeType.RESUME))
    }

    override fun openLastUpdateResume() {
        // Opens the most recently updated NORMAL resume; does nothing when there is none or no
        // view.
        lastUpdateResume?.let { view?.openResumeDetailPage(it.resumeNo) }
    }

    override fun onClickAd(ad: BaseAdModel) {
        // Ad click handling is delegated entirely to adJobHelper.
        adJobHelper.adClick(ad)
    }

    companion object {

        /**
         * Used as the prefix of the viewReady failure message.
         */
        private val LOG_TAG = "ResumeOverviewPresenter"
    }
}
