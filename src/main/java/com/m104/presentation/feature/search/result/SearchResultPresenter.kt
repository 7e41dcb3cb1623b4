/*
 * Runs the job search result screen. It turns the shared search state (keyword, query params,
 * labels, sort order) into SearchJobs requests, renders pages of jobs with inserted ads through
 * the view, and rewrites that state when the user picks filters, changes the sort, or excludes
 * jobs. Call setView before viewReady; viewReady subscribes to job-source changes, a throttled
 * refresh stream and saved-job updates, then starts the first load. Results flow from JobObserver
 * (first page, replaces) or JobMergeResultObserver (later pages, merges) into showJobData and
 * showJobDataImpl, which rebuild the item list kept in mSearchList. Exclude and not-interested
 * actions first copy the shown list into mRestoreData, so an undo snackbar can put it back.
 */
package com.m104.presentation.feature.search.result

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.application.ActivityStackHelper
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList
import com.m104.presentation.domain.function.job.interactor.SearchJobs
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.extension.toMapEntry
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.picker.SearchFilterActivity
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.search.SearchJobSource
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.helper.SearchFilterHelper
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper
import com.m104.presentation.feature.search.navigate.SearchNavigator
import com.m104.presentation.feature.search.result.model.SearchBarFilterEnum
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagOpen
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.model.logtrace.JobSearchTraceData
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.util.utilities.FilterUtil
import com.m104.presentation.util.utilities.SearchFilterUtil
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobSearchResultModelItem
import com.m104.presentation.view.adapter.item.SearchFilterItemView
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements SearchResultContract.Presenter. Every call to the view goes through the nullable
 * mView. Each asynchronous callback checks mView again because results can arrive after
 * viewDestroy has set it to null.
 */
class SearchResultPresenter @Inject constructor(
        private val mSearchJobsUseCase: SearchJobs,
        private val mCategoryUseCase: GetSearchFilterOptionsByKey,
        private val mSaveJobUseCase: SaveJobUseCase,
        private val mUnSaveJobUseCase: UnsaveJobUseCase,
        private val mGetOrgFilterListUseCase: GetExcludeCompanyList,
        private val mAddFilterOrgUseCase: ExcludeCompany.AddAndTraceIndustry,
        private val mRemoveFilterOrgUseCase: ExcludeCompany.Remove,
        private val mJobSearchDataMapper: SearchResultJobModelMapper,
        private val mSearchState: SearchState,
        private val mSearchJobSource: SearchJobSource,
        activity: Activity,
        private val mSearchNavigator: SearchNavigator,
        private val mAdJobHelper: AdJobHelper,
        private val mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction,
        private val mKnockUrls: KnockUrls,
        private val mFirebaseAnalytics: FirebaseAnalytics,
        private val trackDislikeListUseCase: TrackDislikeListUseCase) : SearchResultContract.Presenter {

    /**
     * Read from UserManager on every access, so each request params object built later carries the
     * user current at that moment, not one captured at construction.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    /**
     * Decides where excluded companies come from. Logged-in searches drop the exclude param; guest
     * searches send the locally stored company list.
     */
    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    /**
     * Number of excluded companies reported by the last successful search, then moved up or down
     * locally by exclude and undo. renderMoreFilter counts it as one extra condition whenever it
     * is above zero.
     */
    private var mExcludeCompanyCount: Int = 0
    /**
     * Set when a saved-state event from elsewhere has changed a job model in place.
     * checkMySavedData uses it to re-render the list once and then resets it.
     */
    private var isMySaveChange: Boolean = false

    private var mView: SearchResultContract.View? = null
    private val jobSortOptionList: MutableList<CharSequence> = mutableListOf()
    private var mInsertionAdList: AdList? = null
    /**
     * Latest search result; later pages are merged into it. Null means nothing has loaded yet,
     * which makes renderLoading show the first-load state and makes loadMore do nothing.
     */
    private var mJobSearchResult: PerformJobSearchResult? = null
    /**
     * Params of the last request. Paging copies it with nextPage, onKeywordChange compares its
     * keyword, and loadJobImpl compares its order and params to keep the autocomplete source.
     */
    private var mLastJobSearchParam: SearchJobs.Params? = null
    /**
     * Jobs currently shown. After showJobData this is the same list object as the payload content.
     * Exclude and not-interested change it and re-render without a new request.
     */
    private var mJobDisplayResult: MutableList<Job> = ArrayList()
    /**
     * Undo copy taken just before a job is removed. First is a copy of the shown jobs; second is a
     * copy of the payload content, or null when there is no payload. Each new removal overwrites
     * it.
     */
    private var mRestoreData: Pair<MutableList<Job>, MutableList<Job>?> = Pair(mutableListOf(), null)
    /**
     * Ads already reported as viewed, so each ad view is logged once until resetAdViewHistory
     * clears the set.
     */
    private val mAdViewHistory: MutableSet<BaseAdModel> = mutableSetOf()

    private var mLastScrollPositionForAd = Int.MIN_VALUE
    /**
     * Carries the saveHistory flag of each refresh request. viewReady throttles it so a burst of
     * requests turns into one reload.
     */
    private val mRefreshDataEvent: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Holds the subscriptions made in viewReady. cleanup clears it; viewDestroy leaves it alone.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Saved-job event subscription. viewDestroy clears it so a later viewReady can subscribe
     * again, but cleanup disposes it, and after that anything added is disposed at once.
     */
    private val mySavedDisposable = CompositeDisposable()
    /**
     * Last item list built by showJobDataImpl. The job-source check and the saved-state update
     * scan it instead of the raw job list.
     */
    private var mSearchList: List<IFlexible<*>> = emptyList()
    /**
     * Passed to SaveJobHelper for its save work, and cleared by both viewDestroy and cleanup.
     */
    private val mTaskCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Only an AppCompatActivity gets the lifecycle observer. With any other activity, onDestroy is
     * never called for this presenter, so its owner has to call cleanup.
     */
    init {
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(this as LifecycleObserver)
        }
        // Sort labels are stored in fixed order: relevant first, recent second.
        jobSortOptionList.add(activity.getString(R.string.sort_label_relevant))
        jobSortOptionList.add(activity.getString(R.string.sort_label_recent))
    }

    /**
     * Disposes every use case and clears or disposes the subscription containers. It also resets
     * the autocomplete flag, so the next search screen starts with a user-typed source.
     */
    override fun cleanup() {
        mSearchJobsUseCase.dispose()
        mCategoryUseCase.dispose()
        mSaveJobUseCase.dispose()
        mUnSaveJobUseCase.dispose()
        mAddFilterOrgUseCase.dispose()
        mRemoveFilterOrgUseCase.dispose()
        mKnockUrls.dispose()
        mSearchState.setFromAutoComplete(false)
        mCompositeDisposable.clear()
        mySavedDisposable.dispose()
        mGetOrgFilterListUseCase.dispose()
        mTaskCompositeDisposable.clear()
        mGetFirebaseJobInfoAction.dispose()
        trackDislikeListUseCase.dispose()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cleanup()
    }

    override fun setView(view: SearchResultContract.View) {
        mView = view
    }

    /**
     * Fails fast with IllegalStateException when setView was not called first. Everything below
     * needs a view to render into.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(String.format("%s > call viewReady() but view is null", "SearchResultPresenter"))
        }
        mCompositeDisposable.clear()
        // Reacts to job-source changes. Errors and completion are ignored, so the subscription
        // stays silent after either.
        mSearchJobSource.observable.subscribe(object : Observer<SearchJobSource> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(searchState: SearchJobSource) {
                // An empty source is ignored. If mSearchList holds no job item yet, the loop ends
                // without reloading.
                if (searchState.jobSource.isNotEmpty()) {
                    // 只比對第一筆工作的來源
                    for (item in mSearchList) {
                        if (item is JobSearchResultModelItem) {
                            if (item.model.source != searchState.jobSource) {
                                reloadSearchResult()
                                mSearchNavigator.saveSearchResult()
                            }
                            return
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })
        // throttleLast(100 ms) emits only the last flag of each window. Example:
        // onRefreshUpdate(false) then onRefreshUpdate(true) within 100 ms cause one reload and one
        // saveHistory call, on the main thread.
        mCompositeDisposable.add(
                mRefreshDataEvent
                        .throttleLast(100L, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulers.io_main())
                        .subscribe { saveHistory ->
                            reloadSearchResult()
                            if (saveHistory) {
                                saveHistory()
                            }
                        }
        )
        // Saved-state changes made anywhere in the app. Events whose taskName equals this
        // presenter's toString() come from its own saves, because handleFavoriteIconClick passes
        // toString() as the task name, so they are skipped.
        mySavedDisposable.add(
                MySavedDataSource.getJobDataObservable().subscribeOn(Schedulers.io()).subscribe {
                    if (toString() != it.taskName) {
                        // Only flips the saved flag on the matching model; nothing is re-rendered
                        // from this background-scheduled callback. checkMySavedData does that
                        // later.
                        updateMySavedJobData(mSearchList, it.model as JobSavedModel)
                    }
                })
        // Loads before rendering the labels. The labels are rendered again when JobObserver
        // receives the result.
        reloadSearchResult()
        updateFilteringOptionLabel(mSearchState)
    }

    /**
     * Keeps the use cases and mCompositeDisposable alive. Only the view-bound subscriptions are
     * cleared, so the presenter can be attached to a view again.
     */
    override fun viewDestroy() {
        mySavedDisposable.clear()
        mTaskCompositeDisposable.clear()
        mView = null
    }

    fun resetAdViewHistory() {
        mAdViewHistory.clear()
    }

    /**
     * Reloads, saving history, only after at least one search has run and the state's keyword now
     * differs from the one last sent.
     */
    override fun onKeywordChange() {
        if (mLastJobSearchParam != null && mLastJobSearchParam!!.keyword != mSearchState.getKeyword()) {
            onRefreshUpdate(true)
        }
    }

    /**
     * Does not load directly. The flag goes through the throttled stream set up in viewReady, so
     * refreshes before viewReady are not acted on.
     */
    override fun onRefreshUpdate(saveHistory: Boolean) {
        mRefreshDataEvent.onNext(saveHistory)
    }

    /**
     * Switches the list type first, then saves the result through the navigator.
     */
    override fun saveHistory() {
        SearchManager.switchJobListType()
        mSearchNavigator.saveSearchResult()
    }

    /**
     * Stops at the first job item with the same jobNo and changes its model in place. A null list
     * does nothing. The list is not re-rendered here; the isMySaveChange flag postpones that to
     * checkMySavedData.
     */
    override fun updateMySavedJobData(jobFlexibleList: List<IFlexible<*>>?, newJobModel: JobSavedModel) {
        jobFlexibleList?.forEach {
            if (it is AbstractJobModelItem<*>) {
                val model = (it.getModel() as Job)
                if (model.jobNo == newJobModel.jobNo) {
                    model.saved = newJobModel.isSaved
                    isMySaveChange = true
                    return
                }
            }
        }
    }

    /**
     * Re-renders once per batch of changes. If the view is gone, the flag stays set until a later
     * call finds a view.
     */
    override fun checkMySavedData() {
        mView?.apply {
            if (isMySaveChange) {
                updateList()
                isMySaveChange = false
            }
        }
    }

    /**
     * Picks one of three paths from the two checkboxes; when neither is checked nothing happens.
     * ref starts at the count the caller showed and follows each increment and undo, so the undo
     * closures can restore the count.
     */
    override fun onExcludeJob(
            job: Job,
            currentExcludeCompanyCount: Int,
            isExcludeCompanyChecked: Boolean,
            currentExcludeIndustryCount: Int,
            isExcludeIndustryChecked: Boolean
    ) {
        mView?.apply {
            context()?.let { context ->
                var ref = currentExcludeCompanyCount

                // Shared undo step: puts back the copied job list and re-renders it. The count is
                // rendered again only when ref has returned to the starting value. Example: start
                // 3, exclude gives 4, undo gives 3, which equals currentExcludeCompanyCount, so
                // the "more" option is rendered with count 3.
                val function = {
                    mJobDisplayResult = mRestoreData.first
                    showJobDataImpl(
                            mJobDisplayResult,
                            mInsertionAdList,
                            mJobSearchResult?.payload?.hasMorePage() ?: false
                    )
                    // 如果計算的排除數量保持一致，重新渲染
                    if (currentExcludeCompanyCount == ref) {
                        mExcludeCompanyCount = ref
                        renderMoreFilter(mExcludeCompanyCount)
                    }
                }

                // 排除公司
                if (isExcludeCompanyChecked && !isExcludeIndustryChecked) {
                    // Company only: the server excludes the company and the job is removed from
                    // the list. The count goes up by one and the undo bar asks the server to
                    // remove the exclusion before restoring the list.
                    onExcludeCompany(job = job, isCheckedExcludeOrg = true, excludeSuccess = {
                        ref += 1
                        mExcludeCompanyCount = ref
                        renderMoreFilter(mExcludeCompanyCount)
                        showExcludeJobBar(
                                message = context.getString(R.string.excluded_companies),
                                actionText = context.getString(R.string.recover),
                                action = {
                                    rollbackExcludeCompany(job) {
                                        ref -= 1
                                        mExcludeCompanyCount = ref
                                        function()
                                    }
                                })
                    })
                    return
                }
                // 排除工作內容
                if (isExcludeIndustryChecked && !isExcludeCompanyChecked) {
                    // Industry only: the industry is added to the local filter state and the job
                    // is removed. The company use case is then called with an empty org number, so
                    // only the industry is sent, and isNeedRemoveItem is false so the job is not
                    // removed twice. Undo only edits the local filter.
                    onExcludeIndustry(job = job, excludeSuccess = {
                        onExcludeCompany(job = job, isCheckedExcludeIndustry = true, isNeedRemoveItem = false, excludeSuccess = {})
                        showExcludeJobBar(
                                message = context.getString(R.string.excluded_industries),
                                actionText = context.getString(R.string.recover),
                                action = {
                                    rollbackExcludeIndustry(job, function)
                                })
                    })
                    return
                }
                // 排除公司 & 排除工作內容
                if (isExcludeCompanyChecked && isExcludeIndustryChecked) {
                    // Both: the server call comes first without removing the item. Then
                    // onExcludeIndustry removes it and copies the list. Undo runs in reverse
                    // order: industry filter, then the server company removal, then the count
                    // drops by one.
                    onExcludeCompany(job = job, isCheckedExcludeOrg = true, isCheckedExcludeIndustry = true, isNeedRemoveItem = false, excludeSuccess = {
                        ref += 1
                        mExcludeCompanyCount = ref
                        renderMoreFilter(mExcludeCompanyCount)
                        onExcludeIndustry(job = job, excludeSuccess = {
                            showExcludeJobBar(
                                    message = context.getString(R.string.excluded_companies_and_industries),
                                    actionText = context.getString(R.string.recover),
                                    action = {
                                        rollbackExcludeIndustry(job) {
                                            rollbackExcludeCompany(job) {
                                                ref -= 1
                                                mExcludeCompanyCount = ref
                                                function()
                                            }
                                        }
                                    })
                        })
                    })
                    return
                }
            }
        }
    }

    /**
     * itemRollback runs only when the server reports success. On a failed result or error a popup
     * is shown and the list keeps the job removed.
     */
    private fun rollbackExcludeCompany(job: Job, itemRollback: () -> Unit) {
        mRemoveFilterOrgUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(undoResult: SimpleResult) {
                super.onNext(undoResult)
                mView?.apply {
                    if (undoResult.isSuccessful) {
                        itemRollback()
                    } else {
                        ViewHelper.bindFailedPopupView(undoResult.error, this, null)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.apply {
                    ViewHelper.bindErrorPopupView(e, this, null, null)
                }
            }

            override fun onComplete() {}

        }, ExcludeCompany.Remove.Params(user, job.orgNo))
    }

    /**
     * Rebuilds the exclude-industry list without every entry carrying the job's industry id and
     * writes it back. If nothing remains, putFilterData removes the filter key completely.
     * itemRollback runs even when the id was not found or the list was missing.
     */
    private fun rollbackExcludeIndustry(job: Job, itemRollback: () -> Unit) {
        mSearchState.getFullSearchParams()[FilterType.Type.ExcludeIndustry.key]?.toMutableList()?.apply {
            if (isNotEmpty()) {
                for (i in this) {
                    if (i.key == job.industryId) {
                        val list = mutableListOf<Map.Entry<String, String>>()
                        for (j in this) {
                            if (j.key != job.industryId) {
                                list.add(j)
                            }
                        }
                        // mapValues with the identity only turns the pair into a Map the HashMap
                        // constructor accepts.
                        mapOf(FilterType.Type.ExcludeIndustry.key to list).apply {
                            putFilterData(HashMap(this.mapValues { it.value }))
                            renderMoreFilter(mExcludeCompanyCount)
                        }
                        break
                    }
                }
            }
        }
        itemRollback()
    }

    /**
     * For each key, an empty list removes the param, its label and its full entry. Otherwise the
     * keys and values are joined with commas. Example: [("k1","A"),("k2","B")] becomes the param
     * "k1,k2" and the label "A,B".
     */
    override fun putFilterData(filterData: HashMap<String, List<Map.Entry<String, String>>>) {
        filterData.forEach { (key, value) ->
            if (value.isEmpty()) {
                mSearchState.removeQueryParam(key)
                mSearchState.removeQueryParamLabel(key)
                mSearchState.removeFullSearchParams(key)
            } else {
                mSearchState.putQueryParam(mapOf(key to value.joinToString(",") { it.key }), false)
                mSearchState.putQueryParamLabel(mapOf(key to value.joinToString(",") { it.value }), false)
            }
        }
        // Only non-empty lists are merged into the full params, and only this final call passes
        // true. When every list was empty, an empty map is passed.
        filterData.mapValues { it.value }.filter { it.value.isNotEmpty() }.apply {
            mSearchState.addFullSearchParams(this, true)
        }
    }

    // 排除公司
    // 可設定 isNeedRemoveItem 來決定是否從列表移除該工作
    // 可設定 isCheckedExcludeOrg 決定是否排除公司
    // 可設定 isCheckedExcludeIndustry 決定是否排除工作內容
    private fun onExcludeCompany(
        job: Job,
        isCheckedExcludeOrg: Boolean = false,
        isCheckedExcludeIndustry: Boolean = false,
        isNeedRemoveItem: Boolean = true,
        excludeSuccess: () -> Unit
    ) {
        // With no view, no request is sent and excludeSuccess never runs.
        if (mView == null) return

        mAddFilterOrgUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView?.apply {
                    if (result.isSuccessful) {
                        if (isNeedRemoveItem) {
                            // The list is copied before the removal so undo can restore it. The
                            // job is removed only after the server confirmed the exclusion.
                            mRestoreData = Pair(mutableListOf<Job>().apply {
                                addAll(mJobDisplayResult)
                            }, mJobSearchResult?.payload?.content?.toMutableList())
                            // Removes the first element equal to job. Because the shown list can
                            // be the payload content object itself, this can also shorten the
                            // payload content.
                            val iterator = mJobDisplayResult.iterator()
                            while (iterator.hasNext()) {
                                val jobItem = iterator.next()
                                if (jobItem == job) {
                                    iterator.remove()
                                    break
                                }
                            }
                            showJobDataImpl(
                                    mJobDisplayResult,
                                    mInsertionAdList,
                                    mJobSearchResult?.payload?.hasMorePage() ?: false
                            )
                        }
                        excludeSuccess()
                    } else {
                        // The server's failure message is replaced with a fixed "cannot be
                        // excluded now" text before the popup is shown.
                        ViewHelper.bindFailedPopupView(
                                result.error.changeMessage(context().getString(R.string.it_cannot_be_excluded_at_the_moment)),
                                this, null)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.apply {
                    ViewHelper.bindErrorPopupView(e, this, null, null)
                }
            }

            override fun onComplete() {}

        }, ExcludeCompany.AddAndTraceIndustry.Params(
            user,
            if (isCheckedExcludeOrg) job.orgNo else "",
            if (isCheckedExcludeIndustry) job.industryId else "",
            job.source
        ))
    }

    // 排除工作內容
    private fun onExcludeIndustry(job: Job, isReedRemoveItem: Boolean = true, excludeSuccess: () -> Unit) {
        val filterTypeLabel = SearchFilterLabelCache.getInstance()
                .getLabel(FilterType.Type.Industry.key, job.industryId) ?: ""
        val eList = mSearchState.getFullSearchParams()[FilterType.Type.ExcludeIndustry.key]?.toMutableList() ?: emptyList()
        val containList = eList.any {
            it.key == job.industryId
        }
        // An industry that is already excluded is not added again, but the job is still removed
        // from the list below.
        if (!containList) {
            // Copied again before adding, so the list held by the search state is never changed
            // directly.
            eList.toMutableList().apply {
                add((job.industryId to filterTypeLabel).toMapEntry())
            }.apply {
                putFilterData(hashMapOf(FilterType.Type.ExcludeIndustry.key to this))
            }
        }

        // Same copy-then-remove steps as onExcludeCompany, so the undo closure in onExcludeJob
        // restores both paths the same way.
        if (isReedRemoveItem) {
            mRestoreData = Pair(mutableListOf<Job>().apply {
                addAll(mJobDisplayResult)
            }, mJobSearchResult?.payload?.content?.toMutableList())
            val iterator = mJobDisplayResult.iterator()
            while (iterator.hasNext()) {
                val jobItem = iterator.next()
                if (jobItem == job) {
                    iterator.remove()
                    break
                }
            }
            showJobDataImpl(
                    mJobDisplayResult,
                    mInsertionAdList,
                    mJobSearchResult?.payload?.hasMorePage() ?: false
            )
        }
        renderMoreFilter(mExcludeCompanyCount)
        excludeSuccess()
    }

    /**
     * Counts filters on a trimmed copy of the query map, so the search state is unchanged. Each
     * extra count adds one if it is positive, not its value. Example: 2 pickable filters and
     * mExcludeCompanyCount 5 show "(3)"; a total of 0 shows no count.
     */
    private fun renderMoreFilter(vararg extraCount: Int) {
        mView?.let {
            val queryMap = HashMap(mSearchState.getQueryParam())
            SearchFilterUtil.trimQueryMap(queryMap)
            SearchFilterUtil.trimNonPickableQueryMap(queryMap)
            var totalExtraCount = 0
            extraCount.forEach {
                if (it > 0) {
                    totalExtraCount += 1
                }
            }
            val count = SearchFilterUtil.getPickableQueryMapCount(queryMap) + totalExtraCount
            if (count > 0) {
                it.renderOption(SearchBarFilterEnum.MoreCondition, R.string.filter_option_more, String.format(Locale.TAIWAN, "(%d)", count))
            } else {
                it.renderOption(SearchBarFilterEnum.MoreCondition, R.string.filter_option_more, "")
            }
        }
    }

    /**
     * Shows a long-duration popup with one button that runs action. The click callback returns
     * true.
     */
    private fun showExcludeJobBar(
        message: String,
        actionText: String,
        action: () -> Unit
    ) {
        mView?.apply {
            context()?.apply {
                Action<String, String>(message).apply {
                    positiveAction(actionText, null, ClickCallback1 {
                        action()
                        true
                    })
                    actionDuration(Action.ActionDuration.Long)
                }.apply {
                    renderPopupAction(this)
                }
            }
        }
    }

    /**
     * Maps the picked option id to an order and notifies the state. It resets the job and company
     * sources to the default search sources, then reloads and saves the search.
     */
    private fun onJobFilterItemClick(id: String, title: String) {
        FAHelper.logClick(mFirebaseAnalytics,
                FADef.Event.PrimaryFunction.toString(),
                "排序-$title",
                true,
                "V2[Joblist]")
        val mJobSearchOrderByTmp = SearchResultHelper.transformJobSearchOrderByForFilterId(id)
        mSearchState.setJobOrderBy(mJobSearchOrderByTmp).notifyUpdate()
        mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
        mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
        reloadSearchResult()
        mSearchNavigator.saveSearchResult()
    }

    private fun getSortFilterText(orderBy: JobInfoRepository.JobSearchOrderBy): String {
        val context = mView?.context() ?: return ""
        val map = SearchResultHelper.getJobListOrderOption(context)
        // The lookup key is order, underscore, then 1 for ascending and 0 otherwise. Example:
        // order() 15 descending gives "15_0". An unknown key or a missing view gives "".
        val transformOrderBy = "${orderBy.order()}_" +
                if (orderBy.sort == JobInfoRepository.JobSearchAsc.Ascending) "1" else "0"
        return map?.get(transformOrderBy) ?: ""
    }

    /**
     * Renders the counts on the filter bar. Full-time search pairs location with job title;
     * part-time pairs location with office hour. A key must be present in the label map, but the
     * count comes from the comma-separated values in the query map.
     */
    private fun updateFilteringOptionLabel(state: SearchState?) {
        if (mView == null || state == null) {
            return
        }
        val cityKey: String
        val industryKey: String
        val myOption: SearchBarFilterEnum
        val titleRes: Int
        if (isFullTimeSearch()) {
            cityKey = FilterType.Type.Location.key
            industryKey = FilterType.Type.JobTitle.key
            myOption = SearchBarFilterEnum.JobCategory
            titleRes = R.string.filter_option_job_title
        } else {
            cityKey = FilterType.Type.Location.key
            industryKey = FilterType.Type.OfficeHour.key
            myOption = SearchBarFilterEnum.WorkShift
            titleRes = R.string.work_shift
        }
        val jobOrderBy = mSearchState.getJobOrderBy()
        val sortTitle = transformText(jobOrderBy)
        val queryLabelMap = state.getQueryParamLabel()
        val queryMap = state.getQueryParam()
        val context = mView?.context()
        if (queryLabelMap != null && context != null) {
            if (queryLabelMap.containsKey(cityKey)) {
                val labels = queryMap[cityKey] ?: ""
                if (labels.isNotEmpty()) {
                    // Only trailing commas are trimmed before splitting. Example: "a,b," gives 2
                    // and shows "(2)". A single "0" shows no count, and any other single value
                    // shows "(1)".
                    val labelArray: Array<String?> = labels.trimEnd(',').split(",").toTypedArray()
                    if (labelArray.size > 1) {
                        mView?.renderOption(
                            SearchBarFilterEnum.JobArea, R.string.filter_option_location,
                            String.format(Locale.TAIWAN, "(%d)", labelArray.size)
                        )
                    } else if (labelArray.size == 1 && labelArray[0] == "0") {
                        mView?.renderOption(SearchBarFilterEnum.JobArea, R.string.filter_option_location, "")
                    } else {
                        mView?.renderOption(SearchBarFilterEnum.JobArea, R.string.filter_option_location, "(1)")
                    }
                } else {
                    mView?.renderOption(SearchBarFilterEnum.JobArea, R.string.filter_option_location, "")
                }
            } else {
                mView?.renderOption(SearchBarFilterEnum.JobArea, R.string.filter_option_location, "")
            }
            if (queryLabelMap.containsKey(industryKey)) {
                val typeNames = queryMap[industryKey] ?: ""
                if (typeNames.isNotEmpty()) {
                    val typeNameArray: Array<String?> = typeNames.trimEnd(',').split(",").toTypedArray()
                    if (typeNameArray.size > 1) {
                        mView?.renderOption(
                            myOption, titleRes,
                            String.format(Locale.TAIWAN, "(%d)", typeNameArray.size)
                        )
                    } else if (typeNameArray.size == 1 && typeNameArray[0] == "0") {
                        mView?.renderOption(myOption, titleRes, "")
                    } else {
                        mView?.renderOption(myOption, titleRes, "(1)")
                    }
                } else {
                    mView?.renderOption(myOption, titleRes, "")
                }
            } else {
                mView?.renderOption(myOption, titleRes, "")
            }
            // The sort option receives " " as its count text, unlike the other options, which get
            // "" when empty.
            renderMoreFilter(mExcludeCompanyCount)
            mView?.renderOption(SearchBarFilterEnum.Sort, sortTitle, " ")
        }
        // The recommend tags are updated even when there is no context, as long as the view
        // exists.
        updateRecommendOption(state, SearchBarFilterEnum.SearchRecommendTag.FIRST_SHIFT)
        updateRecommendOption(state, SearchBarFilterEnum.SearchRecommendTag.STANDBY_PAY)
    }

    /**
     * Sets the search source and exclude params, records the request in mLastJobSearchParam, and
     * starts a first-page search. The loading state is full-screen only when nothing has loaded
     * before.
     */
    private fun loadJobImpl(
        keyword: String,
        params: MutableMap<String, String>,
        orderBy: JobInfoRepository.JobSearchOrderBy,
        jobSource: String
    ) {
        if (mView == null) return
        mView?.renderLoading(mJobSearchResult == null)
        val user = UserManager.getInstance().lastUserEvent.user
        var source = KwsSource.User
        // The autocomplete source is kept for the first search, or while the order and params
        // match the last request. Any other change clears the flag for good, so later searches
        // report the user source.
        if (mSearchState.isFromAutoComplete()) {
            if (mLastJobSearchParam == null) {
                source = KwsSource.AutoComplete
                Timber.d("log from AutoComplete")
            } else if (mSearchState.getJobOrderBy() == mLastJobSearchParam?.orderBy &&
                    mSearchState.getQueryParam() == mLastJobSearchParam?.extraParams) {
                source = KwsSource.AutoComplete
                Timber.d("log from AutoComplete")
            } else {
                mSearchState.setFromAutoComplete(false)
                Timber.d("log from params change")
            }
        } else {
            Timber.d("log from not AutoComplete")
        }
        params[FilterType.Type.KwsSource.key] = source.value
        // An empty job source falls back to the default job search source.
        val jobSearchSource = if (jobSource.isEmpty()) SearchJobs.Params.jobSearchSource else jobSource
        // Logged-in users send no exclude param; guests send their locally stored excluded company
        // numbers joined with commas.
        if (isLogin) {
            params.remove(FilterType.Type.ExcludeCustNo.key)
        } else {
            params[FilterType.Type.ExcludeCustNo.key] =
                SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList().joinToString(",")
        }
        mLastJobSearchParam = SearchJobs.Params(user, keyword, params,
            orderBy, source = jobSearchSource)
        FAHelper.logBrowse(mFirebaseAnalytics, FADef.Event.Browse, FADef.Value.BrowsePage,
            mLastJobSearchParam?.page ?: 1, true, FADef.Prefix.JobSearchResult)
        mSearchJobsUseCase.execute(JobObserver(), mLastJobSearchParam)
    }

    /**
     * Does nothing before a first page exists. It requests the next page only while the last
     * requested page is below pageCount. Example: page 3 of 3 stops; page 2 of 3 asks for page 3.
     */
    private fun loadMoreJobImpl() {
        if (mLastJobSearchParam == null ||
                mJobSearchResult == null || mJobSearchResult?.payload == null) {
            return
        }
        val page = mLastJobSearchParam?.page ?: 1
        Timber.i("Loading jobs page: %d / page count: %d", page + 1, mJobSearchResult?.payload?.pageCount)
        if (page < mJobSearchResult?.payload?.pageCount!!) {
            // The guest exclude list is rebuilt for every page, so companies excluded after the
            // first page are also left out of later pages.
            mLastJobSearchParam = mLastJobSearchParam?.copy(
                extraParams = mLastJobSearchParam!!.extraParams.toMutableMap().apply {
                    if (isLogin) {
                        remove(FilterType.Type.ExcludeCustNo.key)
                    } else {
                        this[FilterType.Type.ExcludeCustNo.key] = SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList().joinToString(",")
                    }
                })?.nextPage()
            FAHelper.logBrowse(mFirebaseAnalytics, FADef.Event.Browse, FADef.Value.BrowsePage,
                mLastJobSearchParam?.page ?: 1, true, FADef.Prefix.JobSearchResult)
            mSearchJobsUseCase.execute(JobMergeResultObserver(), mLastJobSearchParam)
        }
    }

    /**
     * Ignored while the activity is finishing. The picker options build an intent handled below;
     * "more" and sort open their own pages straight away, so intent stays null for them.
     */
    override fun onFilterOptionClicked(filterEnum: SearchBarFilterEnum) {
        if (mView == null || mView!!.activity().isFinishing) {
            return
        }
        var intent: Intent? = null
        if (isFullTimeSearch()) {
            when(filterEnum) {
                SearchBarFilterEnum.JobArea -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickJobTitle, true, FADef.Prefix.JobList)
                    intent = getLocationIntent()
                }
                SearchBarFilterEnum.JobCategory -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickJobTitle, true, FADef.Prefix.JobList)
                    intent = getJobTitleIntent()
                }
                SearchBarFilterEnum.MoreCondition -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickOptionMore, true, FADef.Prefix.JobList)
                    navigateToFilterPage()
                }
                SearchBarFilterEnum.Sort -> {
                    navigateToOrderPage()
                }
                else -> { }
            }
        } else {
            when(filterEnum) {
                SearchBarFilterEnum.JobArea -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickJobTitle, true, FADef.Prefix.JobList)
                    intent = getLocationIntent()
                }
                SearchBarFilterEnum.WorkShift -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickOfficeHour, true, FADef.Prefix.JobList)
                    intent = getOfficeHourIntent()
                }
                SearchBarFilterEnum.MoreCondition -> {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickOptionMore, true, FADef.Prefix.JobList)
                    navigateToFilterPage()
                }
                SearchBarFilterEnum.Sort -> {
                    navigateToOrderPage()
                }
                else -> { }
            }
        }
        if (intent != null) {
            // The single picker merges its selection into the state with put and add, so filters
            // not shown in that picker are kept. The full filter page instead replaces everything.
            mView!!.launchActivityWithResult(intent, REQUEST_SINGLE) { requestCode, resultCode, data ->
                if (data != null && resultCode == Activity.RESULT_OK &&
                    requestCode == REQUEST_SINGLE) {
                    // Missing extras become empty maps, so the state is unchanged but the search
                    // is still reloaded and saved.
                    val selectedParam = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>? ?: HashMap()
                    val recommendCategoryItems = IntentCompat.getSerializableExtra(data, "recommend_category_list", HashMap::class.java) as HashMap<String, List<String>>? ?: HashMap()
                    logCategoryMenuEvent(HashMap(selectedParam), HashMap(recommendCategoryItems))
                    val queryParam = HashMap<String, String>()
                    val queryParamLabel = HashMap<String, String>()
                    for ((key, value) in selectedParam) {
                        queryParam[key] = value.joinToString(",") { it.key }
                        queryParamLabel[key] = value.joinToString(",") { it.value }
                    }
                    mSearchState.putQueryParam(queryParam, false)
                    mSearchState.putQueryParamLabel(queryParamLabel, false)
                    mSearchState.addFullSearchParams(selectedParam, true)
                    mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
                    mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
                    reloadSearchResult()
                    mSearchNavigator.saveSearchResult()
                }
            }
        }
    }

    /**
     * Handles first-page results. The result is stored even when it failed, so loadMore can later
     * read its payload. On success it takes the ad list, resets the ad scroll marker and recounts
     * excluded companies before rendering.
     */
    private open inner class JobObserver : DisposableObserver<PerformJobSearchResult>() {
        override fun onNext(result: PerformJobSearchResult) {
            mView?.let {
                it.renderContent()
                mJobSearchResult = result
                if (result.isSuccessful) {
                    mInsertionAdList = (result.payload as PerformJobSearchResult.Data).adList
                    mLastScrollPositionForAd = Int.MIN_VALUE
                    recalculateConditionExtraCount(result)
                    showJobData(mJobSearchResult)
                } else {
                    // A failed result replaces the content with a failure view whose retry reloads
                    // the search.
                    ViewHelper.bindFailedView(result.error, it) {
                        reloadSearchResult(true)
                    }
                }
                // Runs for both success and failure, so the filter bar always reflects the state
                // that was searched.
                updateFilteringOptionLabel(mSearchState)
            }
        }

        override fun onError(e: Throwable) {
            mView?.let {
                ViewHelper.bindErrorView(e, it, InvokeCallback1 {
                    reloadSearchResult(true)
                }) {
                    reloadSearchResult(true)
                }
            }
        }

        override fun onComplete() {}
    }

    /**
     * Handles later pages. Success merges into the stored result and re-renders the whole list.
     * Without a stored result the page is dropped.
     */
    private inner class JobMergeResultObserver : JobObserver() {
        override fun onNext(result: PerformJobSearchResult) {
            mView?.let {
                if (result.isSuccessful) {
                    if (mJobSearchResult != null) {
                        mJobSearchResult?.merge(result)
                        showJobData(mJobSearchResult)
                    }
                } else {
                    ViewHelper.bindFailedPopupView(result.error, it) {
                        reloadSearchResult(true)
                    }
                    // On failure pageCount is set to the payload's current page, so the page <
                    // pageCount check in loadMoreJobImpl stops further paging. Errors appear as
                    // popups, so the loaded list stays visible.
                    mJobSearchResult?.payload?.pageCount = mJobSearchResult?.payload?.page ?: 0L
                    showJobData(mJobSearchResult)
                }
            }
        }

        override fun onError(e: Throwable) {
            mView?.let {
                ViewHelper.bindErrorPopupView(e, it, InvokeCallback1 {
                    reloadSearchResult(true)
                }) {
                    reloadSearchResult(true)
                }
                mJobSearchResult?.payload?.pageCount = mJobSearchResult?.payload?.page ?: 0L
                showJobData(mJobSearchResult)
            }
        }
    }

    /**
     * Returns false only when there is no view. Jobs that cannot be excluded because of ads get a
     * message instead of the exclude dialog.
     */
    private fun handleOnExcludeCompanyClick(job: Job): Boolean {
        if (mView == null) return false
        mView?.apply {
            FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                FADef.Value.ResultExcludeJob, true, FADef.Prefix.JobList)
            closeAllSwipe()
            if (!job.isAbleToExcludeWithAd) {
                Action<String, String>(context().getString(R.string.exclude_focus_ad_message)).apply {
                    actionDuration(Action.ActionDuration.Long)
                }.apply {
                    renderPopupAction(this)
                }
            } else {
                // Logged-in counts come from the server's exclude list; guest counts come from
                // shared preferences. The industry count always comes from the local filter state.
                if (isLogin) {
                    mGetOrgFilterListUseCase.execute(object : ErrorHandleDisposableObserver<GetOrgFilterListResult>() {
                        override fun onNext(orgFilterList: GetOrgFilterListResult) {
                            super.onNext(orgFilterList)
                            mView?.apply {
                                if (orgFilterList.isSuccessful) {
                                    val orgs = SearchFilterHelper.transformMapEntryList(orgFilterList.payload.excludeList)
                                    val industries = mSearchState.getFullSearchParams()[FilterType.Type.ExcludeIndustry.key] ?: emptyList()
                                    // The dialog is blocked only when both caps are reached, 20
                                    // companies and 10 industries. Otherwise the counts and caps
                                    // go to renderExcludeItemView so the view can limit each
                                    // choice.
                                    if (orgs.size >= 20 && industries.size >= 10) {
                                        val message = context().getString(R.string.exclusion_of_companies_and_industries_has_reached_the_limit)
                                        val actionText = context().getString(R.string.go_to_edit)
                                        showExcludeJobBar(message = message, actionText = actionText, action = {
                                            navigateToFilterPage()
                                        })
                                    } else {
                                        renderExcludeItemView(job, orgs.size, 20, industries.size, 10)
                                    }
                                } else {
                                    ViewHelper.bindFailedPopupView(orgFilterList.error, this, null)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            mView?.apply {
                                ViewHelper.bindErrorPopupView(e, this, null, null)
                            }
                        }

                        override fun onComplete() {}
                    }, GetExcludeCompanyList.Params(user))
                } else {
                    val orgs = SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList()
                    val industries = mSearchState.getFullSearchParams()[FilterType.Type.ExcludeIndustry.key] ?: emptyList()
                    if (orgs.size >= 20 && industries.size >= 10) {
                        val message = context().getString(R.string.exclusion_of_companies_and_industries_has_reached_the_limit)
                        val actionText = context().getString(R.string.go_to_edit)
                        showExcludeJobBar(
                                message = message,
                                actionText = actionText,
                                action = {
                                    navigateToFilterPage()
                                })
                    } else {
                        renderExcludeItemView(job, orgs.size, 20, industries.size, 10)
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds the item list through the mapper and stores it in mSearchList, then renders it with
     * the click handler below. Returns the items, or an empty list with no view. Each list item
     * offers the exclude-company and not-interested menu entries.
     */
    private fun showJobDataImpl(jobList: Collection<Job>, adList: AdList?, hasMorePage: Boolean): List<IFlexible<*>> {
        if (mView == null) {
            return emptyList()
        }
        val modelItemList = mJobSearchDataMapper.transformToItem(
                jobList,
                adList,
                mView!!,
                setOf(JobListMenuItemType.EXCLUDE_COMPANY, JobListMenuItemType.NOT_INTERESTED),
                { menuItem ->
                    when (menuItem) {
                        is JobListMenuItem.NotInterested -> markJobNotInterested(menuItem.job)
                        is JobListMenuItem.ExcludeCompany -> handleOnExcludeCompanyClick(menuItem.job)
                    }
                },
                { mView?.disableSwipeRefresh() },
                { job, response ->
                    handleFavoriteIconClick(job, response)
                },
                {
                    // Logs each ad view once per ad model, using mAdViewHistory to drop repeat
                    // calls.
                    if (!mAdViewHistory.contains(it)) {
                        mKnockUrls.logAdView(it)
                        mAdViewHistory.add(it)
                    }
                })
        mSearchList = modelItemList
        // Click handler for items. It always returns false after handling a job or ad click.
        mView?.renderList(modelItemList, hasMorePage, { index, flexible ->
            val mView = this@SearchResultPresenter.mView ?: return@renderList false
            // A null index is treated as position 0.
            val position = index ?: 0
            if (flexible is JobSearchResultModelItem) {
                // Loading placeholders are ignored. Real jobs are marked read before the detail
                // page opens, so the list shows them as read on return.
                if (!flexible.isLoadingItem) {
                    if (flexible.getModel().isFocusAd) {
                        FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                            FADef.Value.ResultClickFocusAd, true, FADef.Prefix.JobList)
                    }
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.JobDetailPage, true, FADef.Prefix.JobList)
                    flexible.getModel().isRead = true
                    mView.markItemRead(position, flexible)
                    this@SearchResultPresenter.mView?.openJobDetailPage(flexible.getModel().jobNo,
                        flexible.getModel().source)
                }
            } else if (flexible is JobListAdItemViewModel) {
                // A missing startup pref counts as full-time, matching isFullTimeSearch. The
                // variant event is logged only when the remote config flag is also on.
                if ((PrefManager.lastStartupPref?.isRoleFullTime != false)
                    && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.BasicFunction,
                        FADef.suffixValues(FADef.Value.ResultClickInsertedAd, FADef.Type.B),
                        FADef.Version.V2, FADef.Prefix.PrimaryTabJobSearch, FADef.Prefix.FullTime)
                } else {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultClickInsertedAd, true, FADef.Prefix.JobList)
                }
                flexible.model?.apply {
                    mKnockUrls.logAdClick(this)
                    mAdJobHelper.adClick(this, true)
                }
            }
            false
        }, R.string.text_empty_job_search)
        return modelItemList
    }

    /**
     * blockingFirst blocks the calling thread until the bus has a value, and the value must be the
     * Data result for the cast to succeed.
     */
    override fun getRecommendFilterTag() {
        val jobCategory = (UserManager.getInstance().recommendResumeCategoryBus.blockingFirst() as ResumeRecommendCategoryResult.Data).jobCategory
        if (jobCategory.isNotEmpty() && SearchRecommendFilterTagOpen.checkRecommend(jobCategory)) {
            mView?.renderRecommendFilterTagView()
        }
    }

    /**
     * Selected when the tag id is one of the comma-separated values. Example: value "a,b" with id
     * "b" is selected, and a missing key or value renders it unselected.
     */
    private fun updateRecommendOption(state: SearchState, tag: SearchBarFilterEnum.SearchRecommendTag) {
        val view = mView ?: return
        val queryLabelMap = state.getQueryParamLabel()
        val value = state.getQueryParam()[tag.filterKey] ?: ""
        if (queryLabelMap.containsKey(tag.filterKey) && value.isNotEmpty()) {
            view.renderRecommendOption(tag.id, value.split(",").any { it == tag.id })
        } else {
            view.renderRecommendOption(tag.id, false)
        }
    }

    /**
     * Does nothing if the job is no longer shown. Otherwise it copies the lists for undo, removes
     * every entry with that jobNo from both the shown list and the payload content, shows the undo
     * snackbar and re-renders.
     */
    private fun markJobNotInterested(job: Job) {
        val view = mView ?: return
        if (view.activity() == null || view.activity()?.isFinishing == true) return
        mJobDisplayResult.firstOrNull { it.jobNo == job.jobNo } ?: return

        mRestoreData = Pair(
            mutableListOf<Job>().apply {
                addAll(mJobDisplayResult)
            },
            mJobSearchResult?.payload?.content?.toMutableList()
        )

        // Replaced with a filtered copy, so from here on the shown list is no longer the payload
        // content object.
        mJobDisplayResult = mJobDisplayResult
            .filter { it.jobNo != job.jobNo }
            .toMutableList()

        mJobSearchResult?.payload?.content?.removeIf { it.jobNo == job.jobNo }

        mView?.apply {
            showNotInterestedSnackBar(
                { restoreJobAfterCancel() },
                { confirmJobNotInterested(job.jobNo) }
            )
        }

        showJobDataImpl(
            mJobDisplayResult,
            mInsertionAdList,
            mJobSearchResult?.payload?.hasMorePage() ?: false
        )
        // The dislike is tracked at once, before the user confirms or undoes in the snackbar.
        trackDislikeList(job.jobNo)
    }

    /**
     * Restores both lists from the copy. If the copy had no payload content, the payload content
     * becomes null.
     */
    private fun restoreJobAfterCancel() {
        mJobDisplayResult = mRestoreData.first
        mJobSearchResult?.payload?.content = mRestoreData.second

        showJobDataImpl(
            mJobDisplayResult,
            mInsertionAdList,
            mJobSearchResult?.payload?.hasMorePage() ?: false
        )
    }

    /**
     * Drops the job from the undo copy, so a restore triggered afterwards would not bring it back.
     */
    private fun confirmJobNotInterested(jobNo: String) {
        mRestoreData.first.removeIf { it.jobNo == jobNo }
        mRestoreData.second?.removeIf { it.jobNo == jobNo }
    }

    /**
     * Result and error are ignored; the list has already changed whatever the server says.
     */
    private fun trackDislikeList(jobNo: String) {
        val params = TrackDislikeListUseCase.Params(
            user,
            jobNo,
            null
        )
        trackDislikeListUseCase.execute(object : DisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {}

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, params)
    }

    /**
     * response must always be answered. It gets false with no view or when logged out; otherwise
     * the helper's callback answers with the request result. The method returns false only when
     * there is no view.
     */
    private fun handleFavoriteIconClick(job: Job, response: ResponseCallback<Boolean>): Boolean {
        if (mView == null) {
            response.respond(false)
            return false
        }
        FAHelper.logEvent(
            mFirebaseAnalytics,
            FADef.Event.SaveJob.toString(),
            FADef.Param.AppName.toString(),
            FADef.Value.AppValue.toString()
        )
        if (UserManager.getInstance().lastUserEvent.isLogin) {
            if (job.saved) {
                FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultUnsaveJob, true, FADef.Prefix.JobList)
                // toString() is the task name that viewReady filters out, so this presenter
                // ignores its own saved-state event. The list item's state comes from response
                // instead.
                SaveJobHelper.removeSavedJob(mView!!.context(), mUnSaveJobUseCase, job.jobNo, job.source, toString()) {
                    if (mView == null) return@removeSavedJob false
                    if (it.result != null) {
                        response.respond(it.result?.isSuccessful == true)
                        it.action?.let { action -> mView?.renderPopupAction(action) }
                        return@removeSavedJob true
                    }
                    return@removeSavedJob false
                }
            } else {
                FAHelper.logClick(mFirebaseAnalytics, FADef.Event.SearchResult,
                        FADef.Value.ResultSaveJob, true, FADef.Prefix.JobList)
                SaveJobHelper.addSavedJob(
                    mView!!,
                    mTaskCompositeDisposable,
                    mSaveJobUseCase,
                    mCategoryUseCase,
                    mGetFirebaseJobInfoAction,
                    JobInfoEntity.generate(job),
                    toString()
                ) {
                    if (mView == null) return@addSavedJob false
                    if (mView!!.activity() == null || mView!!.activity().isFinishing) return@addSavedJob false
                    if (it.result != null) {
                        response.respond(it.result?.isSuccessful == true)
                        return@addSavedJob true
                    }
                    response.respond(false)
                    return@addSavedJob false
                }
            }
        } else {
            // Logged-out users get a popup whose button opens the login page, and the icon is told
            // the save did not happen.
            mView?.apply {
                renderPopupView(
                        context().getString(R.string.save_job_login_require_message),
                        context().getString(R.string.btn_to_login_only)
                ) {
                    this@SearchResultPresenter.mView?.openLoginPage()
                }
            }
            response.respond(false)
        }
        return true
    }

    /**
     * Delegates to the parameterless reload, which always starts a new first-page request.
     */
    override fun reloadSearchResult(force: Boolean) {
        reloadSearchResult()
    }

    /**
     * Reads keyword, params, labels and job source from the state, fills in default orders, loads,
     * then updates the sort text, analytics and the search trace. A typed keyword without an order
     * gets relevance.
     */
    override fun reloadSearchResult() {
        val keyword = mSearchState.getKeyword() ?: ""
        val searchParams = mSearchState.getQueryParam()
        val labelParams = mSearchState.getQueryParamLabel()
        val jobSource = mSearchJobSource.jobSource
        checkEntryFromAd(mSearchState)
        val inputKeyword = mSearchState.getInputKeyword()
        if (inputKeyword != null && inputKeyword.isNotEmpty()) {
            // 手動輸入，使用關聯性排序
            if (mSearchState.getJobOrderBy() == null) {
                // 沒有維持上次的 orderBy ，使用預設排序（關聯性）
                mSearchState.setJobOrderBy(JobInfoRepository.JobSearchOrderBy.RELEVANCE, false)
            }
        } else if (mSearchState.getJobOrderBy() == null) {
            val keyword = mSearchState.getInputKeyword()
            if (keyword != null && keyword.isNotEmpty()) {
                mSearchState.setJobOrderBy(JobInfoRepository.JobSearchOrderBy.RELEVANCE, false)
            } else {
                mSearchState.setJobOrderBy(JobInfoRepository.JobSearchOrderBy.MOST_RECENT, false)
            }
        }
        val jobOrderBy = mSearchState.getJobOrderBy()
        // The company order defaults to relevance without notifying, so the default is stored
        // silently.
        if (mSearchState.getOrgOrderBy() == null) {
            mSearchState.setOrgOrderBy(CompanyRepository.CompanySearchOrderBy.RELEVANCE, false)
        }
        loadJobImpl(keyword, searchParams, jobOrderBy, jobSource)
        mView?.renderSortOptionText(getSortFilterText(jobOrderBy))
        handleFirebaseSelectLog(labelParams, keyword)
        traceSearchJob(mSearchState)
    }

    /**
     * Sends the keyword plus job title, location and job type labels. Trailing empty parts are
     * dropped. Example: "A,B," gives [A, B], and a missing label gives an empty list.
     */
    private fun traceSearchJob(searchState: SearchState) {
        val keyword = searchState.getKeyword() ?: ""
        val queryLabelMap = searchState.getQueryParamLabel()
        EmarsysManager.trackJobSearchEvent(
                JobSearchTraceData(keyword,
                queryLabelMap[FilterType.Type.JobTitle.key]?.split(",")?.dropLastWhile { it.isEmpty() } ?: emptyList(),
                queryLabelMap[FilterType.Type.Location.key]?.split(",")?.dropLastWhile { it.isEmpty() } ?: emptyList(),
                queryLabelMap[FilterType.Type.JobType.key]?.split(",")?.dropLastWhile { it.isEmpty() } ?: emptyList()))
    }

    override fun loadMore() {
        loadMoreJobImpl()
    }

    /**
     * Logs one select event per comma-separated label. Example: "A,B," logs A and B; an empty
     * string logs nothing.
     */
    private fun handleFirebaseSelectLog(paramsLabel: String, value: FADef.Value) {
        if (paramsLabel.isNotEmpty()) {
            paramsLabel.split(",").dropLastWhile { it.isEmpty() }.forEach {
                FAHelper.logSelect(mFirebaseAnalytics, FADef.Event.SearchParams, value, it, true)
            }
        }
    }

    /**
     * Called with the label map, so the values logged are display labels, not ids. The keyword is
     * always logged, even when empty.
     */
    private fun handleFirebaseSelectLog(params: Map<String, String>, keyword: String) {
        FAHelper.logSelect(mFirebaseAnalytics, FADef.Event.SearchParams, FADef.Value.SelectKeyword, keyword, true)
        for ((paramKey, value) in params) {
            if (FilterType.Type.Location.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectLocation)
            } else if (FilterType.Type.JobTitle.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectJobTitle)
            } else if (FilterType.Type.JobType.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectJobType)
            } else if (FilterType.Type.ExcludeIndustry.key() == paramKey) {
                // Exclude-industry is logged as one event with an empty value whenever the filter
                // has any value.
                if (value.isNotEmpty()) {
                    FAHelper.logSelect(mFirebaseAnalytics, FADef.Event.SearchParams, FADef.Value.SelectExcludeHRAgency, "", true)
                }
            } else if (FilterType.Type.LastUpdate.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectLastUpdate)
            } else if (FilterType.Type.Experience.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectExperience)
            } else if (FilterType.Type.Education.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectEducation)
            } else if (FilterType.Type.Vocation.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectVocation)
            } else if (FilterType.Type.OfficeHour.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectOfficeHour)
            } else if (FilterType.Type.Shift.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectShift)
            } else if (FilterType.Type.Benefit.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectWelfare)
            } else if (FilterType.Type.SalaryType.key() == paramKey) {
                // Salary is logged as one description built from five separate params. The context
                // falls back to the current activity when there is no view.
                val salaryType = params[FilterType.Type.SalaryType.key]
                val salaryNegotiable = params[FilterType.Type.Scneg.key]
                val salaryStrictSearch = params[FilterType.Type.Scstrict.key]
                val salaryMin = params[FilterType.Type.SalaryMin.key]
                val salaryMax = params[FilterType.Type.SalaryMax.key]
                val context = mView?.context() ?: ActivityStackHelper.getInstance().currentActivity
                val salaryDesc = FilterUtil.buildSalaryDesc(context, salaryType, salaryNegotiable, salaryStrictSearch, salaryMin, salaryMax)
                FAHelper.logSelect(mFirebaseAnalytics, FADef.Event.SearchParams, FADef.Value.SelectSalary, salaryDesc, true)
            } else if (FilterType.Type.Industry.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectIndustry)
            } else if (FilterType.Type.IndustryArea.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectIndustryArea)
            } else if (FilterType.Type.Zone.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectIndustryArea)
            } else if (FilterType.Type.ForeignLanguage.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectForeignLang)
            } else if (FilterType.Type.RoStatus.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectRoStatus)
            } else if (FilterType.Type.Manage.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectManagement)
            } else if (FilterType.Type.Disability.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectDisability)
            } else if (FilterType.Type.ParttimeType.key() == paramKey) {
                handleFirebaseSelectLog(value, FADef.Value.SelectPartTime)
            }
        }
    }

    /**
     * Looks up the label for the order and sort ids. An empty lookup falls back to the recent-sort
     * label; with no view it returns "".
     */
    private fun transformText(orderBy: JobInfoRepository.JobSearchOrderBy): String {
        val context = mView?.context() ?: return ""
        SearchResultHelper.getJobListFiltersValue(
            context, orderBy.order().toString(),
            orderBy.sort.sort().toString()
        ).apply {
            return this.ifEmpty {
                context.getString(R.string.sort_label_recent)
            }
        }
    }

    /**
     * One item per order option, in the map's iteration order, which navigateToOrderPage's index
     * must match.
     */
    private fun getSearchFilterItemView(orderMap: Map<String, String>?): List<IFlexible<*>> {
        val resultData: MutableList<IFlexible<*>> = mutableListOf()
        orderMap?.let {
            for ((key, value) in it) {
                resultData.add(
                    SearchFilterItemView(
                        key,
                        value
                    )
                )
            }
        }
        return resultData
    }

    /**
     * Applies the last stored ad model once. Job-list ads opened normally use the ad's job source;
     * ads opened from a push reset to the default source. The model is then cleared so later
     * reloads ignore it.
     */
    private fun checkEntryFromAd(mSearchState: SearchState?) {
        if (mView != null && mSearchState != null) {
            val adModel = AdJobHelper.lastAdModel
            if (adModel != null && BaseAdModelActionType.JOB_LIST == adModel.action) {
                if (!adModel.isPushEntryPoint()) {
                    mSearchJobSource.setJobSource(adModel.jobSource, false)
                    mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
                } else {
                    mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
                    mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
                }
                AdJobHelper.clearLastAdModel()
            }
        }
    }

    /**
     * Collects recommend params from the keyword, from the ids in the query param for paramsKey,
     * and from the newest search history only. Helpers that return null add nothing.
     */
    private fun getRecommendCategoryParam(mSearchState: SearchState?, paramsKey: String): List<RecommendCategoryParam> {
        val recommendCategoryParamList = arrayListOf<RecommendCategoryParam?>()
        mSearchState?.let { searchState ->
            recommendCategoryParamList.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(searchState.getKeyword()))
            val queryParam = searchState.getQueryParam()
            recommendCategoryParamList.add(RecommendCategoryHelper.getRefIdsRecommendCategoryParam(paramsKey, queryParam))
        }
        mSearchState?.let { searchState ->
            if (searchState.searchHistories != null && searchState.searchHistories?.isNotEmpty() == true) {
                val searchHistory = searchState.searchHistories?.get(0)!!
                recommendCategoryParamList.addAll(RecommendCategoryHelper.getRecommendCategoryParamBySearchHistory(searchHistory, paramsKey))
            }
        }
        // Remove null item
        recommendCategoryParamList.removeAll(setOf(null))
        return recommendCategoryParamList.filterNotNull()
    }

    /**
     * Only the keyword drives the recommendations passed to the full filter page.
     */
    private fun getRecommendCategoryParamSearchKeyword(mSearchState: SearchState?): List<RecommendCategoryParam> {
        val recommendCategoryParamList = arrayListOf<RecommendCategoryParam?>()
        recommendCategoryParamList.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(mSearchState?.getKeyword()))
        // Remove null item
        recommendCategoryParamList.removeAll(setOf(null))
        return recommendCategoryParamList.filterNotNull()
    }

    /**
     * Logs only location and job title. Location logs two events, one per recommended category
     * level, depending on whether any chosen item was recommended. Job title logs one event.
     * return@forEach moves on to the next key.
     */
    private fun logCategoryMenuEvent(data: HashMap<String, List<Map.Entry<String, String>>>,
                                     recommendCategoryItems: HashMap<String, List<String>>) {
        data.keys.forEach { key ->
            if (key == FilterType.Type.Location.key && data[key] != null) {
                var isMediumRecommendCategoryChecked = false // 點選為中類，預設沒選過
                var isSubRecommendCategoryChecked = false
                val desc = if (data[key].isNullOrEmpty()) emptyList() else data[key] ?: listOf()
                SearchFilterHelper.toList(desc).forEach { item ->
                    val recommendCategory = recommendCategoryItems[key] ?: emptyList()
                    // A chosen item that appears in the recommended list sets either the
                    // medium-category flag or the sub-category flag, depending on
                    // isMediumCategory.
                    if (recommendCategory.contains(item)) {
                        // 有選中任一推薦詞，依照小大類狀態決定事件文案
                        if (SearchFilterHelper.isMediumCategory(item)) {
                            isMediumRecommendCategoryChecked = true
                        } else {
                            isSubRecommendCategoryChecked = true
                        }
                    }
                }
                val fileName = "V2[Joblist]篩選-地區" + if (isSubRecommendCategoryChecked) {
                    "有選推薦小類"
                } else {
                    "沒選推薦小類"
                }
                FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction.toString(), fileName)

                ("V2[Joblist]篩選-地區" + if (isMediumRecommendCategoryChecked) {
                    "有選推薦中類"
                } else {
                    "沒選推薦中類"
                }).apply {
                    FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction.toString(), this)
                }
                return@forEach // Location over.
            } else if (key == FilterType.Type.JobTitle.key && data[key] != null) {
                var isRecommendCategoryChecked = false // 點選推薦預設沒選過
                val desc = if (data[key].isNullOrEmpty()) emptyList() else data[key] ?: listOf()
                SearchFilterHelper.toList(desc).forEach { item ->
                    val recommendCategory = recommendCategoryItems[key] ?: emptyList()
                    if (recommendCategory.contains(item)) {
                        // 有選中任一推薦詞
                        isRecommendCategoryChecked = true
                    }
                }
                val subTitle = if (isRecommendCategoryChecked) {
                    "有選推薦"
                } else {
                    "沒選推薦"
                }
                FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction.toString(),
                    "V2[Joblist]篩選-職務類別-$subTitle")
                return@forEach // Job title over.
            }
        }
    }

    /**
     * Returns null when there is no view. selected() reads the full params when the picker asks
     * for them, not when the intent is built.
     */
    private fun getLocationIntent(): Intent? {
        this.mView?.apply {
            return PickerActivity.getFilterLocationIntent(activity(), object : PickFilter.LocationFilter {
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return HashMap(mSearchState.getFullSearchParams())
                }

                override fun recommendParams(): List<RecommendCategoryParam> {
                    return getRecommendCategoryParam(mSearchState, FilterType.Type.Location.key)
                }

                override fun enableMasterExclusive(): Boolean {
                    return true
                }

                override fun enableRecommend(): Boolean {
                    return true
                }
            })
        }
        return null
    }

    private fun getJobTitleIntent(): Intent? {
        this.mView?.apply {
            return PickerActivity.getFilterJobTitleIntent(activity(), object : PickFilter.JobTitleFilter {
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return HashMap(mSearchState.getFullSearchParams())
                }

                override fun recommendParams(): List<RecommendCategoryParam> {
                    return getRecommendCategoryParam(mSearchState, FilterType.Type.JobTitle.key)
                }

                override fun enableMasterExclusive(): Boolean {
                    return true
                }

                override fun enableRecommend(): Boolean {
                    return true
                }
            })
        }
        return null
    }

    private fun getOfficeHourIntent(): Intent? {
        this.mView?.apply {
            return PickerActivity.getFilterOfficeHourIntent(activity(), object : PickFilter.Filter {
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return HashMap(mSearchState.getFullSearchParams())
                }

                // The office-hour picker allows at most 4 selections.
                override fun maxSelected(): Int {
                    return 4
                }
            })
        }
        return null
    }

    /**
     * Defaults to full-time when no startup pref is stored.
     */
    private fun isFullTimeSearch(): Boolean {
        return PrefManager.lastStartupPref?.isRoleFullTime ?: true
    }

    /**
     * Preselects the option that matches the current order and sort. Without an order or sort it
     * uses index 0.
     */
    private fun navigateToOrderPage() {
        mView?.apply {
            val orderMaps = SearchResultHelper.getJobListOrderOption(context())
            val dataList = getSearchFilterItemView(orderMaps)
            val idx = if (mSearchState.getJobOrderBy() != null && mSearchState.getJobOrderBy().sort != null) {
                SearchResultHelper.findFilterOptionsIndex(
                    orderMaps,
                    mSearchState.getJobOrderBy().order().toString(),
                    mSearchState.getJobOrderBy().sort.sort().toString()
                )
            } else {
                0
            }
            renderSearchFilterPage(
                dataList,
                idx
            ) { id: String, title: String ->
                onJobFilterItemClick(id, title)
            }
        }
    }

    /**
     * The full filter page receives all current params and replaces the whole state with its
     * result through the set calls, so filters cleared there are dropped.
     */
    private fun navigateToFilterPage() {
        mView?.apply {
            val intent = if (isFullTimeSearch()) {
                SearchFilterActivity.getFilterFullTimeIntent(activity())
            } else {
                SearchFilterActivity.getFilterPartTimeIntent(activity())
            }
            intent.putExtra("params", mSearchState.getFullSearchParams() as Serializable)
            intent.putParcelableArrayListExtra("recommend_category_param_list", ArrayList(getRecommendCategoryParamSearchKeyword(mSearchState)))
            launchActivityWithResult(intent, REQUEST_ALL) { requestCode, resultCode, data ->
                if (data != null && resultCode == Activity.RESULT_OK &&
                    requestCode == REQUEST_ALL) {
                    val selectedParam = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>? ?: HashMap()
                    val queryParam = HashMap<String, String>()
                    val queryParamLabel = HashMap<String, String>()
                    for ((key, value) in selectedParam) {
                        queryParam[key] = value.joinToString(",") { it.key }
                        queryParamLabel[key] = value.joinToString(",") { it.value }
                    }
                    mSearchState.setQueryParam(queryParam, false)
                    mSearchState.setQueryParamLabel(queryParamLabel, false)
                    mSearchState.setFullSearchParams(selectedParam, true)
                    mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
                    mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
                    reloadSearchResult()
                    mSearchNavigator.saveSearchResult()
                }
            }
        }
    }

    /**
     * Adds the condition, or removes every entry with its key, then writes the list back. Adding
     * does not check for an entry already present. Removing the last entry clears the filter key,
     * then the search reloads from the default sources and is saved.
     */
    override fun onRecommendFilterOptionClicked(filterKey: String, selectedFilterCondition: Pair<String, String>, isSelected: Boolean) {
        (mSearchState.getFullSearchParams()[filterKey] ?: emptyList()).toMutableList().apply {
            if (isSelected) {
                add(selectedFilterCondition.toMapEntry())
            } else {
                removeIf {
                    it.key == selectedFilterCondition.first
                }
            }
        }.apply {
            putFilterData(hashMapOf(filterKey to this))
        }
        mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
        mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
        reloadSearchResult()
        mSearchNavigator.saveSearchResult()
    }
    
    /**
     * Makes the payload content the shown list. Only for page 1 does it log an empty-result screen
     * and render the keyword and total count text.
     */
    private fun showJobData(result: PerformJobSearchResult?) {
        mView?.apply {
            if (result != null && result.payload != null) {
                mJobDisplayResult = result.payload.content
                showJobDataImpl(mJobDisplayResult, mInsertionAdList, result.payload.hasMorePage()).also { itemList ->
                    val page = result.payload.page
                    if (page == 1L) {
                        if (itemList.isEmpty()) {
                            FAHelper.screenName(mFirebaseAnalytics, activity(), FADef.ScreenName.SearchJobResultEmpty, true)
                        }
                        val keyword = mLastJobSearchParam?.keyword ?: ""
                        val str = context().getString(R.string.search_result_keyword_count, keyword, result.payload.recordCount)
                        renderResultText(str, keyword, 1000L, result.payload.recordCount)
                    }
                }
            }
        }
    }

    /**
     * Only successful results reset the count, first to 0 and then to the size of the excluded
     * company list. Example: three excluded companies give 3, which renderMoreFilter shows as one
     * extra condition.
     */
    private fun recalculateConditionExtraCount(result: PerformJobSearchResult) {
        if (result.isSuccessful) {
            mExcludeCompanyCount = 0
            if ((result.payload as PerformJobSearchResult.Data).excludedCompanyList.isNotEmpty()) {
                mExcludeCompanyCount = (result.payload as PerformJobSearchResult.Data).excludedCompanyList.size
            }
        }
    }

    /**
     * The two request codes tell the single picker and the full filter page apart; each result
     * callback checks its own code.
     */
    companion object {
        const val REQUEST_SINGLE = 1234
        const val REQUEST_ALL = 2345
        const val VISIBLE_LIST_MAX_COUNT = 1000L
    }
}
