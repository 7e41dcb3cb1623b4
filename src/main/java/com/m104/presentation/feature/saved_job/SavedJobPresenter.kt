/*
 * Shows the logged-in user's saved jobs with a filter, paging and a banner ad, and shows
 * recommended jobs when the list comes back empty. load or changeFilter builds page-1 params and
 * loadImpl runs the list use case. Pages are merged into queryResult and mapped into flexible
 * items kept in renderData, which the view renders and which removal and undo work on. Save and
 * unsave toggles go through handleFavoriteIconClick and are published on MySavedDataSource, tagged
 * with this presenter's toString so the viewReady subscription skips its own updates. setView must
 * come before load and viewReady, and cleanup releases the use cases and subscriptions.
 */
package com.m104.presentation.feature.saved_job

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobListForSavedJob
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.my_saved.interactor.GetSavedJobList
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.Pref
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.saved_job.mapper.MySaveJobModelMapper
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobSearchResultModelItem

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Every async callback re-reads mView and drops its result when the view is gone, so responses
 * that arrive after viewDestroy are ignored instead of touching a dead screen.
 */
class SavedJobPresenter @Inject constructor(
        private val getSavedJobListUseCase: GetSavedJobList,
        private val saveJobUseCase: SaveJobUseCase,
        private val unSaveJobUseCase: UnsaveJobUseCase,
        private val getRecommendedJobListForSavedUseCase: GetRecommendedJobListForSavedJob,
        private val mySaveJobModelMapper: MySaveJobModelMapper,
        private val categoryUseCase: GetSearchFilterOptionsByKey,
        private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
        private val searchResultJobModelMapper: SearchResultJobModelMapper,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val getAdList: GetAdList,
        private val adJobHelper: AdJobHelper,
        private val knockUrls: KnockUrls) : SavedJobContract.Presenter {

    /**
     * Copy of renderData taken just before items are removed from the UI; undo restores it, and
     * removeItem maps the removed positions back to jobs through it.
     */
    private var prevRenderData: List<IFlexible<*>> = emptyList()
    /**
     * Items currently on screen, either saved-job items or recommended items; load(false)
     * re-renders this cache without a request when it is non-empty.
     */
    private var renderData: List<IFlexible<*>> = emptyList()
    private var recommendResult: PaginationResult<Job>? = null
    /**
     * Saved-job pages gathered so far: a page-1 response replaces it and later pages merge into
     * it; while it is null, loading is shown as a full-screen state.
     */
    private var queryResult: PaginationResult<Job>? = null
    /**
     * Recomputed from queryResult after every page and passed with each renderList call.
     */
    private var hasMorePage = false
    private var hasMoreRecommend = false
    /**
     * Passed to renderRecommendList; set on an empty result so the header appears only when a
     * narrowing filter, not ALL, produced the empty list.
     */
    private var showHeader = true
    /**
     * Params of the last requested page; loadMore advances from it, so loadMore does nothing
     * before the first load.
     */
    private var loadParams: GetSavedJobList.Params? = null
    private var recommendParams: GetRecommendedJobListForSavedJob.Params? = null
    private var mView: SavedJobContract.View? = null
    /**
     * Subscription opened in viewReady and disposed only in cleanup, so it outlives viewDestroy.
     */
    private var mySavedJobDisposable: Disposable? = null
    /**
     * Holds the save-finish logging tasks that SaveJobHelper.logSaveFinish adds; cleared in
     * cleanup.
     */
    private val taskCompositeDisposable = CompositeDisposable()
    /**
     * Set when a save change published elsewhere was applied in place to an item;
     * checkMySavedJobData then refreshes the view once.
     */
    private var isMySaveChange = false
    /**
     * Selected filter; its type string goes into every page-1 GetSavedJobList params.
     */
    private var jobFilerType: SaveJobFilter = SaveJobFilter.ALL

    /**
     * Read from UserManager on every access, so each new params object carries the current user.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    /**
     * Must be called before load and viewReady; viewReady throws if no view is set.
     */
    override fun setView(view: SavedJobContract.View) {
        mView = view
    }

    override fun load() {
        load(false)
    }

    /**
     * Without login, opens the login page and loads nothing. With login, the banner is always
     * refreshed; force=false with cached renderData only re-renders the cache, otherwise page 1 is
     * requested for the current filter. Error retries call load(true), which always starts again
     * from page 1.
     */
    override fun load(force: Boolean) {
        val view = mView
        if (view != null) {
            if (!isLogin) {
                val view1 = mView
                if (view1 != null) {
                    view1.openLoginPage()
                    return
                }
            } else {
                getBannerAds()
                if (!force && renderData.isNotEmpty()) {
                    view.renderList(renderData, hasMorePage)
                    return
                } else {
                    val params = GetSavedJobList.Params.forUser(user, jobFilerType.type)
                    loadParams = params
                    loadImpl(params)
                }
            }
        }
    }

    /**
     * Requests the SAVED_JOB_BANNER ads for the current user; the banner is refreshed on every
     * load and filter change.
     */
    private fun getBannerAds() {
        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(getAdListResult: GetAdListResult) {
                super.onNext(getAdListResult)

                val view = mView
                if (view != null) {

                    if (getAdListResult.isSuccessful) {
                        val adListResult = getAdListResult.payload
                        if (adListResult != null && !adListResult.adList.isEmpty()) {

                            // The three callbacks log an ad click and pass it to adJobHelper, log
                            // an ad impression, and log a banner browse event; each returns true.
                            view.renderPromotionAdView(adListResult.adList, { clickModel ->
                                knockUrls.logAdClick(clickModel)
                                adJobHelper.adClick(clickModel, true)
                                true
                            }, { viewModel ->
                                viewModel?.let { knockUrls.logAdView(it) }
                                true
                            }, {
                                FAHelper.logBrowse(firebaseAnalytics, FADef.Event.M104, FADef.Value.SlideSavedBanner, FADef.Version.V2, FADef.Prefix.SavedJob)
                                true
                            })
                        } else {
                            // A missing payload or an empty ad list hides the banner instead of
                            // leaving a stale one.
                            view.hidePromotionAdView()
                        }
                    } else {
                        // An unsuccessful result shows a failure popup with no retry action.
                        ViewHelper.bindFailedPopupView(getAdListResult.getError(), view, null)
                    }
                }

            }

            override fun onError(e: Throwable) {
                val view = mView
                if (view != null) {
                    ViewHelper.bindErrorPopupView(e, view, null, null)
                }
            }

            override fun onComplete() {}
        }, GetAdList.Params(user, AdType.SAVED_JOB_BANNER))
    }

    /**
     * Moves loadParams to the next page and loads it with isLoadingMore, so no loading indicator
     * is shown and the response is merged into queryResult.
     */
    override fun loadMore() {
        loadParams?.let {
            val params = GetSavedJobList.Params.forNextPage(it)
            loadParams = params
            loadImpl(params, true)
        }
    }

    /**
     * Saved items and recommended items both open the detail page from the model's jobNo and
     * source; returns false for other item types or when no view is set.
     */
    override fun onJobClicked(itemViewModel: IFlexible<*>?): Boolean {
        val view = mView
        if (view != null) {
            if (itemViewModel is MySavedJobItemViewModel) {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.SavedJobJobPage, FADef.Prefix.SavedJob)
                view.openJobDetailPage(itemViewModel.model.jobNo, itemViewModel.model.source)
                return true
            } else if (itemViewModel is JobSearchResultModelItem) {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.SavedJobJobPage, FADef.Prefix.SavedJob)
                view.openJobDetailPage(itemViewModel.model.jobNo, itemViewModel.model.source)
                return true
            }
        }
        return false
    }

    /**
     * Maps a filter type string to an analytics value; ALL's type and any unknown string fall
     * through to FilterALLJob.
     */
    private fun logFilterEvent(filterType: String) {
        val value: FADef.Value = when (filterType) {
            SaveJobFilter.APPLIED.type -> FADef.Value.FilterAppliedJob
            SaveJobFilter.NOT_APPLIED.type -> FADef.Value.FilterUnAppliedJob
            SaveJobFilter.OFF.type -> FADef.Value.FilterClosedJob
            else -> FADef.Value.FilterALLJob
        }

        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, value, FADef.Version.V2, FADef.Prefix.SavedJob)
    }

    /**
     * Without login, opens the login page and keeps the old filter. Otherwise it stores the filter
     * resolved by SaveJobFilter.findFilter, refreshes the banner and always requests page 1, so
     * any loaded pages are replaced.
     */
    override fun changeFilter(filterType: String, isLogEvent: Boolean) {
        if (!isLogin) {
            mView?.let {
                it.openLoginPage()
                return
            }
        } else {
            if (isLogEvent) {
                logFilterEvent(filterType)
            }

            jobFilerType = SaveJobFilter.findFilter(filterType)
            val view = mView
            if (view != null) {
                getBannerAds()

                val params = GetSavedJobList.Params.forUser(user, jobFilerType.type)
                loadParams = params
                loadImpl(params)
                return
            }
        }
    }

    /**
     * Throws when setView has not been called. The subscription receives saved-job changes
     * published anywhere through MySavedDataSource.
     */
    override fun viewReady() {
        val view = mView ?: throw IllegalStateException(String.format("%s > call viewReady() but view is null", "SavedJobPresenter"))

        mySavedJobDisposable = MySavedDataSource.getJobDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { mySavedJobModel ->
                    // Skip updates that this presenter published itself
                    if (mView != null && this@SavedJobPresenter.toString() != mySavedJobModel.taskName) {
                        // The cast assumes the job observable only carries JobSavedModel payloads.
                        updateMySavedJobData(renderData, (mySavedJobModel.model as JobSavedModel))
                    }
                }
    }

    /**
     * Only drops the view; use cases and the subscription stay alive until cleanup.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Disposes every use case this presenter runs. clear() disposes the held tasks but, unlike
     * dispose(), lets the composite accept new ones.
     */
    override fun cleanup() {
        if (mySavedJobDisposable != null) {
            mySavedJobDisposable?.dispose()
        }
        getSavedJobListUseCase.dispose()
        getRecommendedJobListForSavedUseCase.dispose()

        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()

        categoryUseCase.dispose()
        getFirebaseJobInfoAction.dispose()
        getAdList.dispose()

        taskCompositeDisposable.clear()
    }

    /**
     * Callers assign loadParams before calling, so the use case, which is given loadParams, runs
     * with the same params that are logged here.
     */
    private fun loadImpl(params: GetSavedJobList.Params, isLoadingMore: Boolean = false) {
        val view = mView ?: return

        // Loading more keeps the current list on screen; a fresh load shows a full-screen loading
        // state only while queryResult is still null.
        if (!isLoadingMore) {
            view.renderLoading(queryResult == null)
        }

        Timber.i("Param - page: %d, user: %s", params.page, params.user)

        // May copy a job source from a stored saved-job ad model into the params before the
        // request.
        loadParams?.let {
            checkEntryFromAd(it)
        }

        getSavedJobListUseCase.execute(object : ErrorHandleDisposableObserver<PerformJobSearchResult>() {
            override fun onNext(result: PerformJobSearchResult) {
                super.onNext(result)
                val view = mView ?: return

                view.renderContent()

                if (result.isSuccessful) {
                    // A page-1 response replaces the gathered result, so a refresh or filter
                    // change drops old pages; later pages are appended to it.
                    if (result.payload.page == 1L) {
                        queryResult = result.payload
                    } else {
                        queryResult?.merge(result.payload)
                    }

                    Timber.i("Result - record: %d, page: %d, pageCount: %d", result.payload.recordCount,
                            result.payload.page, result.payload.pageCount)

                    hasMorePage = queryResult?.hasMorePage() ?: false
                    val queryJobs: List<Job>? = queryResult?.content
                    // The count shown is the response's total recordCount, not the number of items
                    // loaded so far.
                    renderListCount(result.payload.recordCount)

                    if (queryJobs != null && queryJobs.size > 0) {
                        renderListToView(transform(queryJobs), hasMorePage)
                    } else {
                        // With filter ALL and nothing saved, recommendations are shown without the
                        // header.
                        showHeader = SaveJobFilter.ALL != jobFilerType
                        renderEmptyView()
                    }
                } else {
                    // The failure popup's retry reloads from page 1.
                    ViewHelper.bindFailedPopupView(result.getError(), view) { load(true) }
                }
            }

            // Both actions of the error view retry with load(true).
            override fun onError(e: Throwable) {
                mView?.let { view ->
                    ViewHelper.bindErrorView(e, view, { load(true) }, { load(true) })
                }
            }

            override fun onComplete() {}
        }, loadParams)
    }

    /**
     * Finds the first job item whose jobNo matches and updates its saved flag in place; non-job
     * items are skipped. Nothing is re-rendered here, and checkMySavedJobData later refreshes the
     * view.
     */
    private fun updateMySavedJobData(jobFlexibleList: List<IFlexible<*>>, newJobModel: JobSavedModel) {
        for (position in jobFlexibleList) {
            if (position !is AbstractJobModelItem<*>) continue
            val job: Job = (position as AbstractJobModelItem<*>).model
            if (job.jobNo == newJobModel.jobNo) {
                job.saved = newJobModel.isSaved
                isMySaveChange = true
                break
            }
        }
    }

    /**
     * renderData is updated before rendering so the cache used by load(false) and the undo
     * snapshot match the screen.
     */
    private fun renderListToView(list: List<IFlexible<*>>, morePage: Boolean) {
        renderData = list
        mView?.renderList(list, morePage)
    }

    /**
     * Leaves action mode, replaces the screen with an empty recommendation list at once, then
     * requests recommendations to fill it.
     */
    private fun renderEmptyView() {
        mView?.exitActionMode()
        renderRecommendToView(emptyList(), false)
        loadRecommendList()
    }

    /**
     * Recommendations depend on the last startup preference; without one no request is made and
     * the empty state stays.
     */
    private fun loadRecommendList() {
        val userPref: Pref? = PrefManager.lastStartupPref?.pref

        if (userPref != null) {
            val params = GetRecommendedJobListForSavedJob.Params.forUserPref(user, userPref)
            recommendParams = params
            loadRecommendListImpl(params)
        }
    }

    /**
     * Recommendations are shown as a single page, with hasMoreRecommend set to false; failures are
     * only logged and leave the empty state in place.
     */
    private fun loadRecommendListImpl(params: GetRecommendedJobListForSavedJob.Params) {
        if (mView != null) {

            getRecommendedJobListForSavedUseCase.execute(object : ErrorHandleDisposableObserver<GetJobListResult>() {
                override fun onNext(result: GetJobListResult) {
                    super.onNext(result)

                    if (mView != null) {
                        if (result.isSuccessful) {
                            recommendResult = result.payload
                            hasMoreRecommend = false

                            val jobs: List<Job>? = result.payload.content

                            if (jobs != null && jobs.isNotEmpty()) {
                                renderRecommendToView(transformRecommend(jobs), hasMoreRecommend)
                            } else {
                                renderRecommendToView(emptyList(), hasMoreRecommend)
                            }

                        } else {
                            Timber.d("can't get recommend jobs from saved job page")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.w(e, "can't get recommend jobs from saved job page")
                }

                override fun onComplete() {}
            }, params)
        }
    }

    /**
     * Replaces renderData with the recommended items and logs the empty-list screen name on every
     * call, including the first empty render.
     */
    private fun renderRecommendToView(list: List<IFlexible<*>>, morePage: Boolean) {
        renderData = list
        mView?.let {
            FAHelper.screenName(firebaseAnalytics, it.activity(), FADef.ScreenName.SaveJobEmpty)
            it.renderRecommendList(renderData, morePage, showHeader)
        }
    }

    /**
     * Saved jobs are mapped with handleFavoriteIconClick as the heart action; with no view the
     * result is an empty list.
     */
    private fun transform(list: List<Job>): List<IFlexible<*>> {
        return if (mView != null) {
            mySaveJobModelMapper.transformToItem(list, null, { false }, (::handleFavoriteIconClick))
        } else emptyList()
    }

    /**
     * Not logged in: the callback gets false and the loading state is cleared. Otherwise
     * SaveJobHelper.removeSavedJob is tagged with this presenter's toString, the same tag
     * viewReady skips. With a non-null result it clears loading, reloads page 1 after leaving
     * action mode when reLoad is set, shows any popup action, and passes success to the callback.
     * The lambda returns false only for a null result, after calling the callback with false.
     */
    private fun unSaveJob(params: UnsaveJobUseCase.Params, callback: ((Boolean) -> Unit)?, reLoad: Boolean) {

        val view = mView ?: return

        if (UserManager.getInstance().lastUserEvent.isLogin) {

            SaveJobHelper.removeSavedJob(view.context(), unSaveJobUseCase, params, toString(), { actionResult ->
                if (actionResult.result != null) {
                    val view1 = mView
                    if (view1 != null) {
                        view1.renderContent()
                        if (reLoad) {
                            view1.exitActionMode()
                            load(true)
                        }

                        if (actionResult.action != null) {
                            view1.renderPopupAction(actionResult.action)
                        }

                        if (actionResult.result != null && callback != null) {
                            callback.invoke(if (actionResult.result != null && (actionResult.result as SimpleResult?)!!.isSuccessful) true else false)
                        }
                    }
                    true
                } else {
                    callback?.invoke(false)
                    false
                }
            })

        } else {
            callback?.invoke(false)
            val view1 = mView
            if (view1 != null) {
                view1.renderContent()
            }
        }
    }

    /**
     * Toggles on job.saved: a saved job is unsaved alone without reloading, and an unsaved job is
     * saved. Always returns true; the item learns the outcome only through callback, which gets
     * false at once when logged out.
     */
    private fun handleFavoriteIconClick(job: Job, callback: (Boolean) -> Unit): Boolean {
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())

        val userEvent = UserManager.getInstance().lastUserEvent

        if (userEvent.isLogin) {

            if (job.saved) {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.SaveJobPageUnSaveJob)
                unSaveJob(
                        UnsaveJobUseCase.Params.forUserAndJobNoList(user, listOf(job.jobNo), ""),
                        callback,
                        false
                )
            } else {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.SaveJobPageSaveJob)
                saveJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        val view = mView ?: return

                        // On success, it logs the save and publishes JobSavedModel(jobNo, true)
                        // tagged with this presenter, so other screens update and this one's
                        // subscription skips it.
                        val action: Action<SimpleResult, SimpleResult>? = if (result.isSuccessful) {
                            SaveJobHelper.logSaveFinish(taskCompositeDisposable, categoryUseCase, getFirebaseJobInfoAction, JobInfoEntity.generate(job))
                            val savedModel = MySavedModel<JobSavedModel>(this@SavedJobPresenter.toString(), JobSavedModel(job.jobNo, true))
                            MySavedDataSource.updateJobData(savedModel)

                            // Show the "saved" hint only once
                            if (!SharedPreferenceHelper.hasNotifySaveAction(view.context())) {
                                val act = Action<SimpleResult, SimpleResult>(view.context()
                                        .getString(R.string.the_job_has_been_saved_and_check_it_in_the_page_save_work))
                                SharedPreferenceHelper.markNotifySaveAction(mView!!.context())
                                act
                            } else {
                                null
                            }
                        } else {
                            // A failed result shows the server's error message, or an empty
                            // message when there is none.
                            Action(result.getError()?.errMessage ?: "")
                        }

                        if (action != null) {
                            mView?.renderPopupAction(action)
                        }

                        // The item is told the result's success whether or not a popup was shown.
                        callback(result.isSuccessful)
                    }

                    // JSON parse failures are reported as server errors and all other throwables
                    // as connection errors.
                    override fun onError(t: Throwable) {
                        Timber.d(t, "ViewHelper > Error adding saved job")

                        mView?.let { view ->
                            val errMessage = if (t is MalformedJsonException || t is JsonParseException) {
                                view.context().getString(R.string.error_server)
                            } else {
                                view.context().getString(R.string.error_connection)
                            }
                            view.renderPopupAction(Action<Any, Any>(errMessage))
                        }

                        callback(false)
                    }

                    override fun onComplete() {}
                }, SaveJobUseCase.Params.forUserAndJob(userEvent.user, job.jobNo, job.source))
            }

        } else {
            callback.invoke(false)
        }

        return true
    }

    /**
     * Positions refer to the list before removal, so they are resolved against prevRenderData,
     * because renderData no longer holds them. Out-of-range positions and non-saved items are
     * dropped. For example, positions [0, 2] over [A, B, C] unsave A and C in one call and then
     * reload.
     */
    private fun removeItem(positions: List<Int>) {
        if (mView != null) {
            FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())

            if (UserManager.getInstance().lastUserEvent.isLogin) {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.Delete, FADef.Version.V2, FADef.Prefix.SavedJob)
                val jobIds = positions.mapNotNull { pos -> (prevRenderData.getOrNull(pos) as? MySavedJobItemViewModel)?.model?.jobNo }.toMutableList()

                if (jobIds.isNotEmpty()) {
                    unSaveJob(
                            UnsaveJobUseCase.Params.forUserAndJobNoList(user, jobIds, ""),
                            null,
                            true
                    )
                }
            }
        }
    }

    /**
     * Items disappear from the screen at once, but the server is only called when the proceed
     * action runs removeItem; undo restores the snapshot. removeItemFromUI takes that snapshot, so
     * it must run before either action is chosen.
     */
    override fun removeFavoriteJobItems(positions: List<Int>) {
        mView?.let { view ->
            val message = view.context().getString(R.string.msg_cancel_saved_job_message, positions.size)
            val undo = view.context().getString(R.string.action_undo)
            val proceed = view.context().getString(R.string.action_proceed)

            val action = Action<Any, Any>(message)
                    .positiveAction(undo, null, object : ClickCallback1<Any> {
                        override fun click(o: Any?): Boolean {
                            restoreItem()
                            return false
                        }
                    })
                    .negativeAction(proceed, null, object : ClickCallback1<Any> {
                        override fun click(o: Any?): Boolean {
                            removeItem(positions)
                            return false
                        }
                    })

            action.actionDuration(Action.ActionDuration.Long)
            view.renderPopupAction(action)
            view.setRefreshEnabled(true)
            removeItemFromUI(positions, false)
            view.renderLoading(false)
        }
    }

    /**
     * Applies changes made elsewhere with a single view refresh, then resets the flag so the
     * refresh is not repeated.
     */
    override fun checkMySavedJobData() {
        val view = mView ?: return
        if (isMySaveChange) {
            view.updateList()
            isMySaveChange = false
        }
    }

    /**
     * Snapshots renderData into prevRenderData, then keeps only the indices that are not in
     * positions; for example, [A, B, C, D] with positions [1, 3] renders [A, C].
     */
    private fun removeItemFromUI(positions: List<Int>, animate: Boolean) {
        if (mView != null) {
            val list = ArrayList<IFlexible<*>>()
            list.addAll(renderData)
            prevRenderData = list

            val newList = mutableListOf<IFlexible<*>>()
            renderData.filterIndexedTo(newList) { index, _ ->
                index !in positions.sortedDescending()
            }

            renderData = newList
            mView?.renderList(newList, hasMorePage)
        }
    }

    /**
     * Returns false when no view is set, in which case nothing is restored.
     */
    private fun restoreItem(): Boolean {
        return mView?.let {
            undoRemoveFromUI()
            mView?.setRefreshEnabled(true)
            true
        } ?: false
    }

    /**
     * Only the screen is reverted; no server request was made before the proceed action, so there
     * is nothing else to undo.
     */
    private fun undoRemoveFromUI() {
        renderData = prevRenderData
        val prevData = renderData
        mView?.renderList(prevData, hasMorePage)
    }

    /**
     * Recommended items share the save toggle through handleFavoriteIconClick; their
     * ResponseCallback is adapted into a plain function.
     */
    private fun transformRecommend(list: List<Job>): List<IFlexible<*>> {
        return searchResultJobModelMapper.transformToItem(
                list, null, null, emptySet(),
                null, null,
                { job, response ->
                    handleFavoriteIconClick(job, response.toFunCallback())
                },
                { Unit }
        )
    }

    /**
     * Wraps the callback so that invoking the function calls respond with the same Boolean.
     */
    private fun ResponseCallback<Boolean>.toFunCallback(): (Boolean) -> Unit {
        return { this.respond(it) }
    }

    /**
     * The count line joins the total-count text with the data-retention notice.
     */
    private fun renderListCount(count: Long) {
        mView?.let {
            it.renderListCount(it.context().getString(R.string.txt_title_list_total_count, count.toString()) +
                    it.context().getString(R.string.txt_data_retention_1_year))
        }
    }

    /**
     * If the last stored ad model targets saved jobs, its jobSource is copied into the params and
     * the model is cleared, so it affects one load only.
     */
    private fun checkEntryFromAd(mLoadParams: GetSavedJobList.Params) {
        if (mView != null) {
            val mAdModel = AdJobHelper.lastAdModel
            if (mAdModel != null && BaseAdModelActionType.SAVED_JOB == mAdModel.action) {
                if (!mAdModel.isPushEntryPoint()) {
                    mLoadParams.setSource(mAdModel.jobSource)
                } else {
                    mLoadParams.setSource(mAdModel.jobSource)
                }
                AdJobHelper.clearLastAdModel()
            }
        }
    }

}
