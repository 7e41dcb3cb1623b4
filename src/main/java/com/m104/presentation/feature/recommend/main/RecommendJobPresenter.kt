/*
 * Presenter of the home job tab. One GetRecommendedJobList request brings both lists, recommended
 * and newest; each keeps its own paging, keyword ads and inserted ads, and the view shows the one
 * chosen by setType. The three ad areas of the header (gold banner, enterprise ads, placement
 * banner) are loaded beside the jobs. Saving, unsaving and "not interested" change the stored jobs
 * and re-render; saves made on other screens arrive through MySavedDataSource and are redrawn when
 * the view asks checkMySavedJobData. The newest-list badge follows the badge bus of UserManager.
 */
package com.m104.presentation.feature.recommend.main

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.constant.RecommendAdType
import com.m104.presentation.domain.function.ad.interactor.BaseQueryParam
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendAdListResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.adapter.item.SwipeJobModelItem
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashSet
import javax.inject.Inject

/**
 * The presenter keeps its list states, ad view history and pending "not interested" jobs across
 * viewDestroy and viewReady, so a view that comes back is redrawn from memory rather than
 * reloaded; only cleanup stops the use cases.
 */
class RecommendJobPresenter @Inject constructor(
    private val mGetRecommendedJobList: GetRecommendedJobList,
    private val mGetRecommendBannerAdList: GetRecommendBannerAdList,
    private val mGetPremiumAdList: GetPremiumAdList,
    private val getAdList: GetAdList,
    private val mCategoryUseCase: GetSearchFilterOptionsByKey,
    private val mSaveJobUseCase: SaveJobUseCase,
    private val mUnsavedJobUseCase: UnsaveJobUseCase,
    private val mKnockUrlsUseCase: KnockUrls,
    private val mAdJobHelper: AdJobHelper,
    private val mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val getUrlWithLoginData: GetUrlWithLoginData,
    private val trackForeignersEligibilityWorkSurvey: TrackForeignersEligibilityWorkSurvey,
    private val trackDislikeListUseCase: TrackDislikeListUseCase
) : RecommendJobContract.Presenter() {

    /**
     * Search bar hints in the order the view rotates them.
     */
    val mSearchBarTransitionSet = LinkedHashSet<String>()

    /**
     * Paging and content of one of the two lists. nextPage is the 1-based page the next request
     * asks for; pageType is the server's page type from the last response, sent back with it.
     */
    private class ListState {
        var nextPage = 1
        var pageType = 0
        // Starts true so the first nextPage call is not blocked; applyPage then copies the page's
        // own hasMorePage after each response.
        var hasMorePage = true
        var jobs: List<Job> = emptyList()
        var keywordAds: List<BaseAdModel> = emptyList()
        // Pairs of 1-based list position and ad, built by zipping the response's index list with
        // its ad list; zip stops at the shorter list, so an index without an ad, or an ad without
        // an index, is dropped.
        var insertAds: List<Pair<Int, BaseAdModel>> = emptyList()
        // Set only by applyPage; setType and viewReady read it to choose between redrawing from
        // memory and requesting.
        var isLoaded = false

        // Returns the state to the values of a new ListState; fullReload calls it for both lists
        // before requesting again.
        fun reset() {
            nextPage = 1
            pageType = 0
            hasMorePage = true
            jobs = emptyList()
            keywordAds = emptyList()
            insertAds = emptyList()
            isLoaded = false
        }
    }

    /**
     * Selects currentState and the render method; setType returns before assigning HIGH_REPLY, so
     * this holds RECOMMEND or RECENT.
     */
    private var mType = RecommendJobListType.RECOMMEND
    private val mRecommendState = ListState()
    private val mNewState = ListState()
    /**
     * One flag for both lists: it is set when any request starts and cleared only in onError or
     * onComplete, so while one list loads, nextPage is ignored for the other too.
     */
    private var isLoadingJobs = false

    /**
     * Ad ids already reported as viewed; resetAdViewHistory empties it so the ads count again.
     */
    private val mAdViewHistory = mutableSetOf<String>()

    /**
     * Job numbers hidden by "not interested" whose snackbar has not been dismissed yet.
     */
    private val mPendingNotInterested = mutableSetOf<String>()

    /**
     * Set when a save made on another screen changed a stored job; checkMySavedJobData redraws
     * once and clears it.
     */
    private var isMySaveChange = false

    /**
     * Subscriptions that need the view; cleared on viewDestroy and before each subscribeEvents,
     * disposed for good in cleanup.
     */
    private val mViewDisposable = CompositeDisposable()
    /**
     * Handed to SaveJobHelper.addSavedJob for save work; it is only cleared, in cleanup.
     */
    private val mTaskDisposable = CompositeDisposable()

    /**
     * Read from UserManager on each access, so login changes take effect without refreshing the
     * presenter.
     */
    private val isLogin: Boolean get() = UserManager.getInstance().isLogin

    private val user: User get() = UserManager.getInstance().lastUserEvent.user

    /**
     * False when no startup preference is stored.
     */
    private val isRolePartTime: Boolean get() = PrefManager.lastStartupPref?.isRolePartTime == true

    /**
     * Any type other than RECENT maps to the recommended list.
     */
    private val currentState: ListState
        get() = if (mType == RecommendJobListType.RECENT) mNewState else mRecommendState

    /**
     * Clearing first replaces the old hints; the LinkedHashSet keeps the order of the given set.
     */
    override fun setSearchBarHintTransitionSet(transitionSetId: LinkedHashSet<String>) {
        mSearchBarTransitionSet.clear()
        mSearchBarTransitionSet.addAll(transitionSetId)
    }

    /**
     * Only RECOMMEND and RECENT are lists of this page; HIGH_REPLY has a page of its own.
     */
    override fun setType(type: RecommendJobListType) {
        if (type == RecommendJobListType.HIGH_REPLY) {
            navigateToHighReplyJob()
            return
        }
        // The type is switched before loading so that loadJobs captures it as loadingType and
        // renderCurrentList picks the new list.
        mType = type
        if (currentState.isLoaded) {
            renderCurrentList()
        } else {
            // A first-page load fills both lists from one response, not only the one just chosen.
            loadJobs(isFirstPage = true)
        }
    }

    override fun viewReady() {
        super.viewReady()
        // Subscribed again on each viewReady, because viewDestroy cleared the previous
        // subscriptions.
        subscribeEvents()
        // A full reload happens only when neither list is loaded; otherwise the current list is
        // redrawn, and nothing is drawn if only the other list has data.
        if (!mRecommendState.isLoaded && !mNewState.isLoaded) {
            fullReload()
        } else {
            renderCurrentList()
        }
    }

    override fun viewDestroy() {
        // clear keeps the CompositeDisposable usable for the next viewReady, unlike the dispose in
        // cleanup.
        mViewDisposable.clear()
        super.viewDestroy()
    }

    /**
     * The given data is not read; the list is drawn from the stored state.
     */
    override fun showData(data: GetRecommendedJobResult.Data) {
        renderCurrentList()
    }

    /**
     * Both states are reset before the request so pages of the old and new results are never
     * joined.
     */
    override fun fullReload() {
        mRecommendState.reset()
        mNewState.reset()
        mPendingNotInterested.clear()
        // Emptying the history lets every ad be reported as viewed again after the reload.
        mAdViewHistory.clear()
        view?.renderLoading(true)
        loadAds()
        loadJobs(isFirstPage = true)
    }

    override fun nextPage() {
        // Example: while page 3 is in flight, further scroll calls return here until onComplete or
        // onError clears the flag; once the last page reported no more pages, calls stop for good.
        if (isLoadingJobs || !currentState.hasMorePage) return
        loadJobs(isFirstPage = false)
    }

    override fun resetAdViewHistory() {
        mAdViewHistory.clear()
    }

    /**
     * Stored jobs were already changed in place by updateSavedState, so the view only needs
     * updateList, and only once per batch of outside saves.
     */
    override fun checkMySavedJobData() {
        if (isMySaveChange) {
            isMySaveChange = false
            view?.updateList()
        }
    }

    override fun navigateToHighReplyJob() {
        // Without a view or activity the tap does nothing.
        view?.activity()?.let {
            it.startActivity(RecommendJobListActivity.createIntent(it, RecommendJobListType.HIGH_REPLY))
        }
    }

    override fun navigateToForeigner() {
        // Both web pages go through openUrlWithLoginData, which adds login data only for logged-in
        // users.
        openUrlWithLoginData(envDataStoreFactory.configuration.foreignerResumePath)
    }

    override fun navigateToEmptyJobSearch() {
        view?.goToSearchPage()
    }

    override fun getAiJobBotUrl() {
        openUrlWithLoginData(envDataStoreFactory.configuration.aiJobBotPath)
    }

    override fun onAdClicked(adModel: BaseAdModel) {
        // The click is logged before the ad is handed to AdJobHelper.
        mKnockUrlsUseCase.logAdClick(adModel)
        mAdJobHelper.adClick(adModel)
    }

    override fun logKeyWordSuggestionImpression() {
        // Only keyword ads of the list on screen are logged, and logAdViewOnce skips those already
        // in the history.
        currentState.keywordAds.forEach { logAdViewOnce(it) }
    }

    /**
     * Sends the expat survey event for the current user; the result is not shown.
     */
    override fun trackExpatResumeAction(action: String) {
        // Without a user, no survey event is sent.
        val currentUser = UserManager.getInstance().lastUserEvent.user ?: return
        trackForeignersEligibilityWorkSurvey.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            // Errors and completion are ignored; the view is never told the outcome.
            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, TrackForeignersEligibilityWorkSurvey.Params(currentUser, action))
    }

    /**
     * A tapped job row opens the job's detail page with the source it was listed with.
     */
    fun onItemClicked(item: SwipeJobModelItem) {
        val job = item.model
        view?.openJobDetailPage(job.jobNo, job.source)
    }

    /**
     * After this the presenter cannot be reused: RxJava disposes anything added to a disposed
     * CompositeDisposable, so a later subscribeEvents would drop its subscriptions.
     */
    override fun cleanup() {
        super.cleanup()
        mViewDisposable.dispose()
        mTaskDisposable.clear()
        mGetRecommendedJobList.dispose()
        mGetRecommendBannerAdList.dispose()
        mGetPremiumAdList.dispose()
        getAdList.dispose()
        mCategoryUseCase.dispose()
        mSaveJobUseCase.dispose()
        mUnsavedJobUseCase.dispose()
        mKnockUrlsUseCase.dispose()
        mGetFirebaseJobInfoAction.dispose()
        getUrlWithLoginData.dispose()
        trackForeignersEligibilityWorkSurvey.dispose()
        trackDislikeListUseCase.dispose()
    }

    /**
     * Saved-job events from other screens update the stored jobs; the badge bus drives the badge
     * of the newest list.
     */
    private fun subscribeEvents() {
        // Clearing first keeps repeated viewReady calls from stacking duplicate subscriptions.
        mViewDisposable.clear()
        mViewDisposable.add(MySavedDataSource.getJobDataObservable()
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Saves made here pass this presenter's toString() as the task name, so their echo
                // is skipped; the card already got the result through its ResponseCallback.
                if (this@RecommendJobPresenter.toString() != it.taskName) {
                    // The payload is cast to JobSavedModel, so this stream is expected to carry
                    // only saved-job models.
                    updateSavedState(it.model as JobSavedModel)
                }
            })
        mViewDisposable.add(UserManager.getInstance().badgeNotifyObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.updateRecentJobBadge(it.recommend > 0) }, {}))
    }

    private fun updateSavedState(savedModel: JobSavedModel) {
        // The concatenation is a new list, but it holds the stored Job objects, so setting saved
        // changes both lists; example: job 123 saved elsewhere while stored unsaved becomes saved
        // and raises isMySaveChange, while a job already saved is left as is.
        for (job in mRecommendState.jobs + mNewState.jobs) {
            if (job.jobNo == savedModel.jobNo && job.saved != savedModel.isSaved) {
                job.saved = savedModel.isSaved
                isMySaveChange = true
            }
        }
    }

    /**
     * Without a stored startup preference there is nothing to recommend from, so nothing is
     * fetched. The first page fills both lists from one response; a later page adds only to the
     * list on screen.
     */
    private fun loadJobs(isFirstPage: Boolean) {
        val pref = PrefManager.lastStartupPref?.pref
        if (pref == null) {
            // Ends the loading state with no list; isLoadingJobs was never set, so paging stays
            // open.
            view?.renderContent()
            return
        }
        isLoadingJobs = true
        // Captured so a page lands in the list that asked for it; example: page 3 of RECENT
        // requested, then the user switches to RECOMMEND, and the result is still appended to
        // mNewState.
        val loadingType = mType
        // Paging of both lists is sent with every request; a first page sends page 1 and page type
        // 0 for each.
        val params = GetRecommendedJobList.Params(
            pref = pref,
            user = user,
            recommendedPage = if (isFirstPage) 1 else mRecommendState.nextPage,
            newPage = if (isFirstPage) 1 else mNewState.nextPage,
            recommendedPageType = if (isFirstPage) 0 else mRecommendState.pageType,
            newPageType = if (isFirstPage) 0 else mNewState.pageType,
            excludeCustNos = getExcludeCustNos(),
            recommendJobABTestType = FirebaseRemoteConfigHelper.getRecommendJobPocABTestType(),
            jobSource = takeLastAdJobSource()
        )
        mGetRecommendedJobList.execute(object : ErrorHandleDisposableObserver<GetRecommendedJobResult>() {
            override fun onNext(result: GetRecommendedJobResult) {
                super.onNext(result)
                // Without a view the result is dropped and no state is stored, so isLoaded stays
                // false and viewReady reloads.
                val currentView = view ?: return
                if (!result.isSuccessful) {
                    // A failed response shows the failure view, whose retry runs a full reload.
                    ViewHelper.bindFailedView(result.error, currentView) { fullReload() }
                    return
                }
                val payload = result.payload
                setData(payload)
                // Only a first page writes both lists; a later page touches only the list that
                // requested it.
                if (isFirstPage) {
                    applyPage(mRecommendState, payload, RecommendJobListType.RECOMMEND, true)
                    applyPage(mNewState, payload, RecommendJobListType.RECENT, true)
                } else if (loadingType == RecommendJobListType.RECENT) {
                    applyPage(mNewState, payload, RecommendJobListType.RECENT, false)
                } else {
                    applyPage(mRecommendState, payload, RecommendJobListType.RECOMMEND, false)
                }
                // The read time is stored only when the server sent one.
                if (payload.sendReadTime.isNotEmpty()) {
                    SharedPreferenceHelper.setNewRecommendJobsTimestamp(currentView.context(), payload.sendReadTime)
                }
                currentView.renderContent()
                renderCurrentList()
            }

            override fun onError(e: Throwable) {
                // Cleared here as well as in onComplete so paging can resume after an error.
                isLoadingJobs = false
                val currentView = view ?: return
                ViewHelper.bindErrorView(e, currentView, { fullReload() }, { fullReload() })
            }

            override fun onComplete() {
                isLoadingJobs = false
            }
        }, params)
    }

    private fun applyPage(
        state: ListState,
        payload: GetRecommendedJobResult.Data,
        type: RecommendJobListType,
        isFirstPage: Boolean
    ) {
        // The same response holds both lists; the type picks which part this state takes.
        val page = if (type == RecommendJobListType.RECENT) payload.newList else payload.recommendList
        if (isFirstPage) {
            // A first page replaces the jobs; null content counts as an empty page.
            state.jobs = page.content ?: emptyList()
            state.keywordAds = if (type == RecommendJobListType.RECENT) payload.newListKeywordAd else payload.recommendListKeywordAd
            val adList = if (type == RecommendJobListType.RECENT) payload.newListAd else payload.recommendListAd
            // Example: index [3, 8] with ads [A, B] gives (3, A) and (8, B).
            state.insertAds = adList?.let { it.index.zip(it.adList) } ?: emptyList()
            // Page 1 just arrived, so the next request asks for page 2.
            state.nextPage = 2
        } else {
            // Later pages only append jobs; keyword ads and inserted ads stay as the first page
            // set them.
            state.jobs = state.jobs + (page.content ?: emptyList())
            state.nextPage++
        }
        // The page type is refreshed on every page because the next request sends it back.
        state.pageType = if (type == RecommendJobListType.RECENT) payload.newListPageType else payload.recommendListPageType
        state.hasMorePage = page.hasMorePage()
        state.isLoaded = true
    }

    private fun renderCurrentList() {
        // Nothing is drawn without a view or before the current list has loaded.
        val currentView = view ?: return
        val state = currentState
        if (!state.isLoaded) return
        val items = buildItems(state)
        if (mType == RecommendJobListType.RECENT) {
            currentView.renderNewList(items, state.hasMorePage)
        } else {
            currentView.renderRecommendList(items, state.hasMorePage)
        }
    }

    /**
     * Keyword ads head the list; the jobs follow without the ones pending "not interested", and the
     * inserted ads go in at their 1-based positions, each shifting the later ones as in
     * RecommendJobListPresenter.
     */
    private fun buildItems(state: ListState): List<IFlexible<*>> {
        val list = mutableListOf<IFlexible<*>>()
        state.jobs.filterNot { it.jobNo in mPendingNotInterested }.forEach { job ->
            list.add(SwipeJobModelItem(
                job,
                null,
                setOf(JobListMenuItemType.NOT_INTERESTED),
                ::onMenuItemClicked,
                ::onFavoriteIconClicked
            ))
        }
        // An empty job list is passed on bare, with no inserted ads and no keyword item.
        if (list.isEmpty()) return list
        for ((index, ad) in state.insertAds) {
            val position = index - 1
            // Positions count within the list built so far; example: jobs J1 to J5 with (2, A) and
            // (4, B) give J1 A J2 B J3 J4 J5, while (10, C) or an index just past the end is
            // skipped.
            if (position in 0 until list.size) {
                // The ad item reports its view through logAdViewOnce, so each inserted ad is
                // logged once per history.
                list.add(position, JobListAdItemViewModel(ad, null) { logAdViewOnce(it) })
            }
        }
        if (state.keywordAds.isNotEmpty()) {
            // Added last, so the keyword item does not shift the positions of the inserted ads.
            list.add(0, KeywordSuggestionItemViewModel(state.keywordAds) { onAdClicked(it) })
        }
        return list
    }

    private fun onMenuItemClicked(menuItem: JobListMenuItem) {
        // Menu items of other types are ignored.
        if (menuItem is JobListMenuItem.NotInterested) {
            markJobNotInterested(menuItem.job)
        }
    }

    /**
     * Hides the job at once; the snackbar's action brings it back, and its dismissal drops it from
     * both lists for good.
     */
    private fun markJobNotInterested(job: Job) {
        // A second tap on a job that is already pending does nothing, so the dislike is tracked
        // once.
        if (!mPendingNotInterested.add(job.jobNo)) return
        // Tracked at once, before the snackbar; the undo action does not reverse it.
        trackDislikeListUseCase.send(
            this@RecommendJobPresenter.javaClass.simpleName,
            TrackDislikeListUseCase.Params(user, job.jobNo)
        )
        // The redraw hides the job, since buildItems filters pending job numbers.
        renderCurrentList()
        view?.showNotInterestedSnackBar(
            {
                // Undo makes the job visible again; it was never removed from the stored lists.
                mPendingNotInterested.remove(job.jobNo)
                renderCurrentList()
            },
            {
                // remove is true only if the job is still pending; after a fullReload emptied the
                // set, the fresh lists are left alone.
                if (mPendingNotInterested.remove(job.jobNo)) {
                    // Dropped from both lists because the same job number can appear in each.
                    mRecommendState.jobs = mRecommendState.jobs.filterNot { it.jobNo == job.jobNo }
                    mNewState.jobs = mNewState.jobs.filterNot { it.jobNo == job.jobNo }
                }
            }
        )
    }

    /**
     * A saved job is unsaved and an unsaved one saved; a guest gets the login snackbar. The result
     * goes back to the card through response.
     */
    private fun onFavoriteIconClicked(job: Job, response: ResponseCallback<Boolean>): Boolean {
        val currentView = view
        // A guest, or a call without a view, is answered false at once and no request is made.
        if (currentView == null || !isLogin) {
            currentView?.showLoginSnackBar()
            response.respond(false)
            return true
        }
        if (job.saved) {
            // The presenter's toString() is the task name, which lets subscribeEvents skip the
            // echo of this change.
            SaveJobHelper.removeSavedJob(
                currentView.context(),
                mUnsavedJobUseCase,
                job.jobNo,
                job.source,
                toString()
            ) { actionResult ->
                response.respond(actionResult.result?.isSuccessful == true)
                // The popup action, when the result carries one, is shown on the current view.
                actionResult.action?.let { view?.renderPopupAction(it) }
                true
            }
        } else {
            // The view is cast to BaseViewInterface for the helper; the save task is held in
            // mTaskDisposable.
            SaveJobHelper.addSavedJob(
                currentView as BaseViewInterface,
                mTaskDisposable,
                mSaveJobUseCase,
                mCategoryUseCase,
                mGetFirebaseJobInfoAction,
                JobInfoEntity.generate(job),
                toString()
            ) { actionResult ->
                response.respond(actionResult.result?.isSuccessful == true)
                true
            }
        }
        // Every path returns true; the card's saved state is settled later through response.
        return true
    }

    /**
     * Each ad is reported once until the view history is reset.
     */
    private fun logAdViewOnce(ad: BaseAdModel): Boolean {
        // add is false for an id already reported, so the view is logged only the first time.
        if (mAdViewHistory.add(ad.id)) {
            mKnockUrlsUseCase.logAdView(ad)
        }
        // Always returns false, whether or not the view was logged.
        return false
    }

    /**
     * Header banners share one click handler that logs and routes the ad, then returns true.
     */
    private val onHeaderAdClicked: (BaseAdModel) -> Boolean = { ad ->
        onAdClicked(ad)
        true
    }

    /**
     * Same as onHeaderAdClicked for views that also pass the ad's position, which is ignored.
     */
    private val onHeaderIndexedAdClicked: (Int, BaseAdModel) -> Boolean = { _, ad ->
        onAdClicked(ad)
        true
    }

    /**
     * The three header ad areas load side by side; each fills its own part of the header.
     */
    private fun loadAds() {
        // The part-time role of the startup preference picks the ad type for the gold and
        // enterprise banners.
        val adType = if (isRolePartTime) RecommendAdType.PART_TIME else RecommendAdType.FULL_TIME

        mGetRecommendBannerAdList.execute(object : ErrorHandleDisposableObserver<GetRecommendAdListResult>() {
            override fun onNext(result: GetRecommendAdListResult) {
                super.onNext(result)
                val currentView = view ?: return
                val adList = result.payload?.adList?.adList
                // A failed response or a missing ad list shows the error banner in the gold banner
                // area.
                if (result.isSuccessful && adList != null) {
                    currentView.renderGoldAdBanner(adList, onHeaderAdClicked, ::logAdViewOnce)
                } else {
                    currentView.renderErrorBanner()
                }
            }

            override fun onError(e: Throwable) {
                view?.renderErrorBanner()
            }

            override fun onComplete() {}
        }, BaseQueryParam.forType(adType).user(user))

        mGetPremiumAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                // A failed enterprise ad request leaves its area as it was; a null ad list is
                // rendered as empty.
                if (!result.isSuccessful) return
                view?.renderEnterpriseAdBanner(result.payload?.adList ?: emptyList(), onHeaderIndexedAdClicked, ::logAdViewOnce)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, GetPremiumAdList.Params.forType(adType).user(user))

        // The placement banner uses its own ad type, chosen by the same part-time role.
        val placementType = if (isRolePartTime) AdType.PART_TIME_JOB_MARKETING_AD else AdType.FULL_TIME_JOB_MARKETING_AD
        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                // A failure leaves the placement area untouched, as with the enterprise ads.
                if (!result.isSuccessful) return
                view?.renderAdPlacementBanner(
                    result.payload?.adList ?: emptyList(),
                    onHeaderAdClicked,
                    ::logAdViewOnce,
                    onHeaderIndexedAdClicked
                )
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, GetAdList.Params(user, placementType))
    }

    /**
     * Opens the page with the user's login data attached when logged in, otherwise as it is.
     */
    private fun openUrlWithLoginData(url: String) {
        // A guest's page opens unchanged, with no request.
        if (!isLogin) {
            view?.openWebView(url)
            return
        }
        getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                super.onNext(result)
                val loginUrl = result.payload?.url
                // The plain URL is the fallback when the response failed or brought an empty URL.
                view?.openWebView(if (result.isSuccessful && !loginUrl.isNullOrEmpty()) loginUrl else url)
            }

            override fun onError(e: Throwable) {
                // An error still opens the page, without login data.
                view?.openWebView(url)
            }

            override fun onComplete() {}
        }, GetUrlWithLoginData.Params(user, url))
    }

    /**
     * Logged-in users get no exclusions here (the server knows theirs); guests send the companies
     * they excluded on this device.
     */
    private fun getExcludeCustNos(): List<String>? =
        if (isLogin) null else SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList()

    /**
     * A home-page ad clicked last brings its job source into this request, once.
     */
    private fun takeLastAdJobSource(): String {
        // Without a stored ad the request sends an empty job source.
        val model = AdJobHelper.lastAdModel ?: return ""
        // Only home recommend or home recently ads are taken and cleared; other actions send an
        // empty source and leave the stored ad in place.
        return when (model.action) {
            BaseAdModelActionType.HOME_PAGE_RECOMMEND,
            BaseAdModelActionType.HOME_PAGE_RECENTLY -> {
                AdJobHelper.clearLastAdModel()
                model.jobSource
            }
            else -> ""
        }
    }
}
