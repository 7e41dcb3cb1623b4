/*
 * Drives the screen shown after a short resume is finished. It loads recommended jobs page by
 * page, merges the pages into one list and renders that list with a search-prompt card. After each
 * recommend response it also loads an ad banner, and it sends clicks to the preview, visibility,
 * job detail, apply and search pages. The view must be set first; load(versionNo, resumeName) then
 * wires the view callbacks and starts the first request, and nextPage() reuses the same params
 * object. Resume actions read resumeList, which fetchResumeListData fills; cleanup() disposes the
 * use cases, and viewDestroy() clears mView so late callbacks do nothing.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.job.interactor.GetJobBrowsedList
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.toMillSecond
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeRecommendData
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeRecommendDataResult
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus
import com.m104.presentation.feature.c_profile.view.resume.CreateResumeUtil
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.viewmodel.SearchJobItem
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.viewmodel.ShortResumeJobModelItem
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper

import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

/**
 * Number of browsed jobs read into the pref the first time the recommend params are built.
 */
private const val JOB_BROWSED_LIST_COUNT = 10
/**
 * Serves both as the first page number and as the step nextPage adds to the current page.
 */
private const val PAGE = 1
/**
 * Default page type, sent with page 1 and used as the starting value of mRecommendPageType.
 */
private const val PAGE_TYPE = 0

class ShortResumeRecommendJobPresenter @Inject constructor(
    private val getResumeRecommendData: GetResumeRecommendData,
    private val getResumePreviewData: GetResumePreviewData,
    private val getAdList: GetAdList,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val adJobHelper: AdJobHelper,
    private val knockUrls: KnockUrls,
    private val getJobBrowsedList: GetJobBrowsedList,
    private val getResumeOverview: GetResumeOverview,
    private val addResume: AddResume,
) : ShortResumeRecommendJobContract.Presenter {

    /**
     * Read again on every access from the last user event, so it can be null; the callers that
     * need a user return early in that case.
     */
    private val mUser: User?
        get() = UserManager.getInstance().lastUserEvent.user

    var mView: ShortResumeRecommendJobContract.View? = null
    /**
     * Stored by load(versionNo, resumeName) so the preview callback can use them later.
     */
    private var versionNo: String = ""
    private var resumeName: String = ""
    /**
     * Holds the recommended jobs from every loaded page. It stays null until a successful response
     * carries a jobList.
     */
    var mData: PaginationResult<Job>? = null
    /**
     * Built once by setParams; later calls only change its page fields. Retries and nextPage send
     * this same object.
     */
    private var mLastParam: GetResumeRecommendData.Params? = null

    /**
     * Stays empty until fetchResumeListData succeeds, so isAnyResumeCompleted and
     * getCanRemoveResume return false until then.
     */
    private var resumeList = listOf<Resume>()

    /**
     * Page type from the last successful payload; nextPage sends it back with the next page
     * request.
     */
    var mRecommendPageType = PAGE_TYPE

    override fun isAnyResumeCompleted(): Boolean {
        return resumeList.any { resume -> resume.isResumeCompleted() }
    }

    /**
     * True only when there are at least two resumes, e.g. a size of 1 gives false.
     */
    override fun getCanRemoveResume(): Boolean {
        return resumeList.size > 1
    }

    override fun setView(view: ShortResumeRecommendJobContract.View) {
        mView = view
    }

    override fun viewReady() {
        // Do nothing
    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Does nothing without a user. Errors and unsuccessful results are ignored, so the previous
     * resumeList and view stay as they were.
     */
    override fun fetchResumeListData() {
        val user = mUser ?: return
        getResumeOverview.execute(
            object : ErrorHandleDisposableObserver<GetResumeOverviewResult>() {
                override fun onNext(result: GetResumeOverviewResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        resumeList = result.payload.resumeList
                        mView?.renderUpgradeResumeView(resumeList)
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            },
            GetResumeOverview.Params(user)
        )
    }

    /**
     * The arguments are stored before the callbacks are wired, so the preview callback always sees
     * the current values.
     */
    override fun load(versionNo: String, resumeName: String) {
        this.versionNo = versionNo
        this.resumeName = resumeName

        mView?.renderRecommendJobView(
            onPreviewResumeClick = {
                entryResumePreview()
            },
            onOpenSettingClick = {
                entryResumeVisibility()
            },
            onJobItemClick = {
                entryJobDetailPage(it)
            },
            onJobApplyClick = {
                entryJobApply(it)
            },
            onSearchJobClick = {
                entrySearchConditionPage()
            }
        )

        load()
    }

    private fun entryResumePreview() {
        sendFaEvent("V2[簡歷完成] 預覽履歷")
        if (mView == null) return
        // Only the message is used and the count is ignored; a null message opens nothing.
        getResumePreviewData.get(mUser, versionNo) { message, count ->
            message?.let { mView?.openWebViewPage(message, resumeName) }
        }
    }

    private fun entryResumeVisibility() {
        sendFaEvent("V2[簡歷完成] 開放設定")
        mView?.openResumeVisibilityPage()
    }

    /**
     * The first call builds the params from the user and the pref and ignores the page arguments.
     * With no view it returns before building anything, so mLastParam stays null and load(params)
     * skips the request. Later calls overwrite the page and the page type.
     */
    private fun setParams(
        page: Int = PAGE,
        pageType: Int = PAGE_TYPE
    ) {

        if (mLastParam == null) {
            if (mView == null) return
            val pref = PrefManager.getPref()
            // Writes the browsed list into the shared pref object before forPref reads it into the
            // params.
            pref.jobBrowsedList = getJobBrowsedList.execute(JOB_BROWSED_LIST_COUNT)

            mLastParam = GetResumeRecommendData.Params()
                .user(mUser)
                .forPref(pref)
            return
        }

        mLastParam?.recommendedPage = page
        mLastParam?.recommendedPageType = pageType
    }

    /**
     * Runs the recommend request for the given params; null params or a missing view mean no
     * request.
     */
    private fun load(params: GetResumeRecommendData.Params?) {
        if (params == null) return
        val view = mView ?: return
        // Captured so the retry lambdas can call this outer load instead of resolving inside the
        // observer.
        val presenter = this
        getResumeRecommendData.execute(
            object : ErrorHandleDisposableObserver<GetResumeRecommendDataResult>() {
                override fun onNext(result: GetResumeRecommendDataResult) {
                    super.onNext(result)
                    // Every onNext shows the content, hides the indicator and requests the ad
                    // banner, even when the payload is null.
                    view.renderContent()
                    view.showLoadingIndicator(false)
                    loadAdBannerApi()

                    // A null payload renders the empty state (a single search card) with no
                    // further pages.
                    if (result.payload == null) {
                        showResumeRecommendListView(ArrayList(), false)
                        return
                    }

                    mView?.apply {
                        if (result.isSuccessful) {
                            mRecommendPageType = result.payload.pageType
                            result.payload.jobList?.let {
                                // A response with no records leaves mData untouched. Page 1
                                // replaces the list, a higher page is merged in, and the same or a
                                // lower page is not merged. In every case with records, the stored
                                // page is set to the response page, e.g. stored 2 and response 3
                                // merges and stores 3, while stored 3 and response 2 stores 2.
                                if (mData != null) {
                                    if (it.recordCount > 0) {
                                        val currPageIndex = it.page
                                        val oldPageIndex = mData?.page ?: 0

                                        if (currPageIndex == 1L) {
                                            mData = it
                                        } else if (oldPageIndex < currPageIndex) {
                                            mData?.merge(it)
                                        }

                                        mData?.page = currPageIndex
                                    }
                                } else {
                                    mData = it
                                }
                            }

                            // True while more pages remain, e.g. page 2 of 5 gives true and page 5
                            // of 5 gives false; a missing jobList gives true.
                            val hasNextPage = result.payload.jobList?.let {
                                it.page < it.pageCount
                            } ?: true
                            // Nothing is rendered when no jobList has ever arrived.
                            mData?.let { dataResult ->

                                showResumeCompleteTitle(ResumeStatus.ON.status == result.payload.resumeStatus)
                                showResumeRecommendListTitle(dataResult.content)
                                showResumeRecommendListView(
                                    dataResult.content,
                                    hasNextPage
                                )
                            }
                        } else ViewHelper.bindFailedPopupView(result.error, this, null)
                    }
                }

                // A failure on page 1 shows the full error view, and a failure on a later page
                // shows a popup. Both retry with the same params object, so the page number is
                // kept.
                override fun onError(e: Throwable) {
                    view.showLoadingIndicator(false)
                    mView?.let {
                        if (params.recommendedPage == 1) {
                            ViewHelper.bindErrorView(
                                e,
                                it,
                                { presenter.load(params) },
                                { presenter.load(params) })
                        } else {
                            ViewHelper.bindErrorPopupView(
                                e,
                                it,
                                { presenter.load(params) },
                                { presenter.load(params) })
                        }
                    }
                }

                override fun onComplete() {}
            },
            params
        )
    }

    private fun showLoadingIndicator(isShow: Boolean) {
        mView?.showLoadingIndicator(isShow)
    }

    /**
     * Because setParams is called with its defaults, an existing params object is reset to page 1
     * and PAGE_TYPE, which restarts the list.
     */
    override fun load() {
        setParams()
        showLoadingIndicator(true)
        load(mLastParam)
    }

    /**
     * Asks for the following page with the page type returned last time. Without params this ends
     * in load(null), which does nothing.
     */
    override fun nextPage() {
        mLastParam?.let {
            setParams(it.recommendedPage + PAGE, mRecommendPageType)
        }
        load(mLastParam)
    }

    /**
     * Copies the given resume into a new normal resume, named from the current resume count. On
     * success with a versionNo it opens the new resume; a failure shows the error message in a
     * snackbar, or an empty one when there is no message.
     */
    override fun createNormalResumeFormMasterShortResume(copyResumeNo: String) {
        val params = AddResume.Params
            .forUser(mUser)
            .name(CreateResumeUtil.getDefaultResumeName(resumeList.size))
            .copyFromResume(copyResumeNo)
            .resumeType(AddResume.Params.AddResumeType.RESUME)

        addResume.execute(
            object : ErrorHandleDisposableObserver<AddResumeEntry>() {
                override fun onNext(result: AddResumeEntry) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        result.payload?.versionNo?.let {
                            mView?.openResumeDetailPage(it)
                        }
                    } else {
                        mView?.showSnackBar(result.error?.errMessage ?: "")
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    mView?.showSnackBar(e.message ?: "")
                }
            },
            params
        )
    }

    override fun openLastUpdateResume() {
        getLastUpdateResume()?.let {
            mView?.openResumeDetailPage(it.resumeNo)
        }
    }

    /**
     * Among NORMAL resumes it picks the one with the latest updateTime in milliseconds. It returns
     * null when there are none, so openLastUpdateResume then does nothing.
     */
    private fun getLastUpdateResume(): Resume? {
        return resumeList.filter {
            it.resumeType == ResumeType.NORMAL
        }.maxByOrNull {
            it.updateTime.toMillSecond()
        }
    }

    /**
     * Renders the fixed completion description, or an empty string when there is no view.
     */
    fun showResumeCompleteTitle(hasOpenResume: Boolean) {
        val timesString =
            mView?.getStringDefault(R.string.cp_short_resume_complete_desc_text, "") ?: ""

        mView?.renderResumeCompleteTitle(timesString)
    }

    fun showResumeRecommendListTitle(jobModelList: List<Job>?) {
        mView?.let {
            // An empty title hides the heading when there are no jobs.
            val title = when (jobModelList.isNullOrEmpty()) {
                true -> ""
                else -> it.getStringDefault(
                    R.string.cp_short_resume_complete_recommend_job_list_title,
                    ""
                )
            }
            it.renderRecommendJobTitle(title)
        }
    }

    /**
     * An empty or null list renders only a search card with the empty-data title. Otherwise one
     * card is made per job, and the search card is inserted at index 9 when there are more than
     * nine items, or appended at the end otherwise. For example, 15 jobs put it after the ninth
     * job, and 4 jobs put it at index 4, last.
     */
    fun showResumeRecommendListView(jobModelList: List<Job>?, hasMore: Boolean) {
        mView?.let { view ->
            val feedViewModelList = mutableListOf<IFlexible<*>>()

            when (jobModelList.isNullOrEmpty()) {
                true -> {
                    val title = view.getStringDefault(R.string.cp_data_empty_search_item_title, "")
                    val cta = view.getStringDefault(R.string.cp_search_item_btn_text, "")
                    feedViewModelList.add(genSearchJobViewModel(title, cta))

                    view.renderEmptyView(feedViewModelList)
                }
                else -> {
                    jobModelList?.forEach {
                        feedViewModelList.add(genRecommendJobViewModel(it))
                    }

                    val title = view.getStringDefault(R.string.cp_search_item_title, "")
                    val cta = view.getStringDefault(R.string.cp_search_item_btn_text, "")
                    val searchJob = genSearchJobViewModel(title, cta)
                    feedViewModelList.add(
                        when (feedViewModelList.size > 9) {
                            true -> 9
                            else -> feedViewModelList.size
                        }, searchJob
                    )

                    view.renderRecommendJobListView(feedViewModelList, hasMore)
                }
            }
        }
    }

    /**
     * Without a job number nothing opens; a missing source is passed as an empty string.
     */
    private fun entryJobDetailPage(job: Job) {
        sendFaEvent("V2[簡歷完成] 推薦工作")
        job.jobNo?.let {
            mView?.openJobDetailPage(it, job.source ?: "")
        }
    }

    private fun entrySearchConditionPage() {
        sendFaEvent("V2[簡歷完成] 搜尋天職")
        mView?.goToSearchPage()
    }

    /**
     * When the reminder dialog is due, the apply step waits for the dialog callback. That callback
     * records the shown timestamp, logs the event and opens the apply page; otherwise the apply
     * page opens at once. Missing ids are passed as empty strings.
     */
    private fun entryJobApply(job: Job) {
        mView?.apply {
            if (SharedPreferenceHelper.isShowJobReminderDialog(this.context())) {
                this.showJobReminderDialog {
                    SharedPreferenceHelper.setShowJobReminderDialogTimestamp(this.context())
                    sendFaEvent("V2[簡歷完成] 應徵")
                    this.goToApplyPage(
                        job.jobNo ?: "",
                        job.orgNo ?: "",
                        job.source ?: "",
                        "v1_sResume",
                    )
                }
            } else {
                sendFaEvent("V2[簡歷完成] 應徵")
                this.goToApplyPage(
                    job.jobNo ?: "",
                    job.orgNo ?: "",
                    job.source ?: "",
                    "v1_sResume",
                )
            }
        }
    }

    /**
     * The action of each job card sends the card's job into the same apply flow as the view's
     * apply callback.
     */
    private fun genRecommendJobViewModel(job: Job): IFlexible<*> {
        return ShortResumeJobModelItem(job) { card ->
            entryJobApply(card)
            false
        }
    }

    /**
     * The action of the search card opens the search page and logs the same event as the view's
     * search callback.
     */
    private fun genSearchJobViewModel(title: String, btnActionName: String): IFlexible<*> {
        return SearchJobItem(title, btnActionName) {
            entrySearchConditionPage()
            false
        }
    }

    /**
     * Exposes the merged job pages, which stay null before the first jobList arrives.
     */
    fun getData() = mData

    /**
     * getJobBrowsedList is not disposed here; setParams calls it directly and uses the list it
     * returns.
     */
    override fun cleanup() {
        getResumeRecommendData.dispose()
        getResumePreviewData.dispose()
        getAdList.dispose()
        knockUrls.dispose()
        getResumeOverview.dispose()
        addResume.dispose()
    }

    /**
     * Events are logged only while a view is attached.
     */
    private fun sendFaEvent(faEvent: String) {
        if (mView != null) {
            FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, faEvent)
        }
    }

    /**
     * Called after every recommend response and skipped when there is no user. The banner is
     * rendered only for a successful, non-empty ad list and is hidden otherwise. A click logs
     * through knockUrls and adJobHelper, a browse logs an ad view, and a slide logs a Firebase
     * browse event; errors leave the banner as it is.
     */
    fun loadAdBannerApi() {
        mUser?.let { user ->
            getAdList.execute(
                object : ErrorHandleDisposableObserver<GetAdListResult>() {
                    override fun onNext(result: GetAdListResult) {
                        super.onNext(result)
                        mView?.apply {
                            when (result.isSuccessful && result.payload != null && !result.payload!!.adList.isNullOrEmpty()) {
                                true ->
                                    this.renderAdBannerView(
                                        result.payload?.adList ?: emptyList(),
                                        clickListener = {
                                            knockUrls.logAdClick(it)
                                            adJobHelper.adClick(it)
                                            true
                                        },
                                        viewListener = {
                                            knockUrls.logAdView(it)
                                            true
                                        },
                                        slideChangeListener = {
                                            FAHelper.logBrowse(
                                                firebaseAnalytics,
                                                FADef.Event.M104,
                                                FADef.Value.SlideSavedBanner,
                                                FADef.Version.V2,
                                                FADef.Prefix.ShortResumeFinished,
                                            )
                                            true
                                        },
                                    )
                                false -> this.hideAdBannerView()
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                }, GetAdList.Params(user, AdType.SHORT_RESUME)
            )
        }
    }
}
