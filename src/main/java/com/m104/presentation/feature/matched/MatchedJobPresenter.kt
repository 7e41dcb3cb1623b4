/*
 * Drives the matched-job list screen: it loads pages of jobs that match the user's subscription
 * rule, merges them into one result, and turns them into list items with a sort/filter header,
 * inserted ads and a recommended-jobs section. load builds GetMatchedJobList.Params from the item
 * numbers, the sort order and the positive filter, and loadImpl runs the ad-banner and
 * matched-list use cases side by side. mLoadParams, mQueryResult and mRenderData carry state
 * between calls: loadMore advances the params, page 1 replaces the result, later pages merge into
 * it, and the built list is cached so the view can be redrawn. setView must come before load,
 * viewReady subscribes to saved-job changes made elsewhere, and cleanup disposes every use case.
 */
package com.m104.presentation.feature.matched

import android.app.Activity
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.job.repository.JobInfoRepository.JobSearchOrderBy
import com.m104.presentation.domain.function.matched.interactor.GetMatchedJobList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.matched.model.MatchPositiveFilterEnum
import com.m104.presentation.feature.matched.model.MatchPositiveFilterEnum.Companion.key
import com.m104.presentation.feature.matched.viewholder.MatchedJobListFilterItemViewModel
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.other.ItemActionEmptyViewModel
import com.m104.presentation.feature.search.result.SearchResultHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.utilities.AdTypeUtil
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobModelItem
import com.m104.presentation.view.adapter.item.SearchFilterItemView
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * The use cases are injected and disposed together in cleanup, so one presenter instance owns
 * their subscriptions for the whole screen.
 */
class MatchedJobPresenter @Inject constructor(private val getMatchedJobList: GetMatchedJobList,
                                              private val categoryUseCase: GetSearchFilterOptionsByKey,
                                              private val saveJobUseCase: SaveJobUseCase,
                                              private val unSaveJobUseCase: UnsaveJobUseCase,
                                              private val getAdListUseCase: GetAdList,
                                              private val firebaseAnalytics: FirebaseAnalytics,
                                              private val adJobHelper: AdJobHelper,
                                              private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
                                              private val knockUrls: KnockUrls) : MatchedJobContract.Presenter {

    /**
     * Read fresh from UserManager on every access, so a null here means nobody is signed in right
     * now; load then shows the login prompt instead of querying.
     */
    private val user
        get() = UserManager.getInstance().lastUserEvent.user


    /**
     * Set when another screen changes a job's saved state, and cleared by checkMySavedJobData once
     * the view has been told to redraw.
     */
    private var isMySaveChange = false
    private var mView: MatchedJobContract.View? = null
    /**
     * Current query parameters: loadMore moves them to the next page, and sort or filter changes
     * reset them to the first page with the new option copied in.
     */
    private var mLoadParams: GetMatchedJobList.Params? = null
    private var mLastLoadParams: GetMatchedJobList.Params? = null
    /**
     * The last list handed to the view; load reuses it when not forced, and saved-state updates
     * mutate its job models in place.
     */
    private var mRenderData: List<IFlexible<*>>? = null
    /**
     * Accumulated query result: replaced when page 1 arrives, merged with each later page.
     */
    private var mQueryResult: MatchedJobList? = null
    private var mAdList: AdList? = null
    private var mHasMorePage: Boolean = false
    private var mySavedJobDisposable: Disposable? = null
    /**
     * Kept so the retry callbacks can call load again with the same item numbers and force a fresh
     * query.
     */
    private var mItemNo = ""
    private var mItemSno = ""


    /**
     * Ads already logged as viewed, so an inserted ad reports its impression only once per object
     * until resetAdViewHistory clears the set.
     */
    private val mAdViewHistory = mutableSetOf<BaseAdModel>()
    private var mJobSearchOrderBy: JobSearchOrderBy = JobSearchOrderBy.MOST_RECENT

    private val mTaskCompositeDisposable = CompositeDisposable()

    override fun setView(view: MatchedJobContract.View) {
        this.mView = view
    }

    /**
     * The non-forced load redraws from mRenderData when a list has already been built.
     */
    override fun load(itemNo: String, itemSno: String) {
        load(itemNo, itemSno, false)
    }

    override fun load(itemNo: String, itemSno: String, force: Boolean) {
        mItemNo = itemNo
        mItemSno = itemSno

        // With no view attached nothing happens, not even the login check.
        mView?.run {
            if (user == null) {
                renderLoginView()
                return
            }

            // Cached path: the view is refilled with the previous items and more-page flag, and no
            // network call is made.
            if (!force && mRenderData != null) {
                renderList(mRenderData!!, mHasMorePage, mListItemClickCallback)
            } else {
                // The query always carries exactly one positive-filter key, taken from the current
                // checkbox state.
                val selectedList = mutableListOf(mCurrentPositiveFilter.key())
                mLoadParams = GetMatchedJobList.Params(user, itemNo, itemSno,
                        orderBy = mJobSearchOrderBy, filterList = selectedList)

                loadImpl(mLoadParams)
            }
        }
    }

    /**
     * Runs only after a first result exists and while the current page is below pageCount; for
     * example on page 2 of 3 it asks for page 3 using the server's nextPagePointer, without the
     * loading indicator.
     */
    override fun loadMore() {
        mLoadParams?.let { params ->
            mQueryResult?.run {
                if (params.page < pageCount) {
                    mLoadParams = params.forNextPage(nextPagePointer)// next page param
                    loadImpl(mLoadParams, false)
                }
            }
        }
    }

    /**
     * Only the first job item whose jobNo matches is updated; the return leaves the whole function
     * from inside the inline forEach. The view is not redrawn here, only flagged through
     * isMySaveChange.
     */
    fun updateMySavedJobData(jobFlexibleList: List<IFlexible<*>>, newJobModel: JobSavedModel) {
        jobFlexibleList
                .filter { flexibleItem -> flexibleItem is AbstractJobModelItem<*> }
                .map { it as AbstractJobModelItem<*> }
                .forEach {
                    val abstractJobModel = it.model
                    if (abstractJobModel.jobNo == newJobModel.jobNo) {
                        abstractJobModel.saved = newJobModel.isSaved
                        isMySaveChange = true
                        return
                    }
                }
    }

    /**
     * Deferred redraw: applies saved-state changes collected by updateMySavedJobData, and does
     * nothing when no view is attached or nothing changed.
     */
    override fun checkMySavedJobData() {
        if (mView != null && isMySaveChange) {
            mView?.updateList()
            isMySaveChange = false
        }
    }

    fun resetAdViewHistory() {
        mAdViewHistory.clear()
    }

    /**
     * Requires setView first. Saved-job events are observed on the io scheduler, and an event
     * whose taskName equals this presenter's toString is skipped, because that string is the tag
     * this presenter passes to SaveJobHelper for its own save and unsave calls.
     */
    override fun viewReady() {
        checkNotNull(mView) { String.format("%s > call viewReady() but view is null", "MatchedJobPresenter") }

        mySavedJobDisposable = MySavedDataSource.getJobDataObservable().subscribeOn(Schedulers.io()).subscribe {
            if (mView != null && toString() != it.taskName) {
                mRenderData?.let { flexibleItemsList -> updateMySavedJobData(flexibleItemsList, it.model as JobSavedModel) }
            }
        }
    }


    /**
     * Only detaches the view; the saved-job subscription and the use cases stay alive until
     * cleanup.
     */
    override fun viewDestroy() {
        mView = null
    }

    override fun cleanup() {
        if (mySavedJobDisposable != null) mySavedJobDisposable!!.dispose()

        getMatchedJobList.dispose()
        categoryUseCase.dispose()
        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()
        getAdListUseCase.dispose()
        mTaskCompositeDisposable.clear()
        getFirebaseJobInfoAction.dispose()
    }

    /**
     * Shared by the first load, loadMore and the filter changes. mLoadParams, not the argument, is
     * what gets sent to the use case.
     */
    private fun loadImpl(params: GetMatchedJobList.Params?, isShowProgress: Boolean = true) {
        mView ?: return
        mLastLoadParams = params

        // The full-screen loading state is requested only while no result has arrived yet; later
        // reloads pass false.
        if (isShowProgress) mView!!.renderLoading(mQueryResult == null)

        // The browse event records the page number of the params being loaded.
        mLoadParams?.apply { FAHelper.logBrowse(firebaseAnalytics, FADef.Event.M104, FADef.Value.BrowsePage, page, FADef.Version.V2, FADef.Prefix.SubscribeJobList) }

        // The banner is fetched again on every call, including next-page loads.
        getAdListUseCase.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                mView?.run {
                    if (result.isSuccessful) {
                        renderAdBanner(result.payload.adList, clickCallback = { clickAdModel ->
                            knockUrls.logAdClick(clickAdModel)
                            adJobHelper.adClick(clickAdModel, true)
                            true
                        }, viewCallback = { viewAdModel ->
                            knockUrls.logAdView(viewAdModel)
                            true
                        }, slideChangeListener = {
                            FAHelper.logBrowse(firebaseAnalytics, FADef.Event.M104, FADef.Value.SlidePromotionAd, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                            true
                        })
                    } else {
                        // An unsuccessful response and an error both hide the banner by rendering
                        // an empty ad list with no listeners.
                        renderAdBanner(emptyList(), null, null, null)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.renderAdBanner(emptyList(), null, null, null)
            }

            override fun onComplete() {
            }
        }, GetAdList.Params(user, AdType.MATCH_JOB_LIST_BANNER))


        // Result handling: on success the whole list is rebuilt from the accumulated jobs, with no
        // item-by-item append.
        getMatchedJobList.execute(object : ErrorHandleDisposableObserver<MatchedJobResult>() {
            override fun onNext(result: MatchedJobResult) {
                super.onNext(result)
                mView?.run {
                    renderContent()

                    if (result.isSuccessful) {
                        // Page 1 replaces the result and its ad list, refreshes the title with the
                        // record count and the 1000 cap, and scrolls back to the top.
                        if (result.payload.page == 1L) {
                            mQueryResult = result.payload
                            mAdList = mQueryResult!!.adList
                            renderResultTitle(result.payload.matchedRule.title, VISIBLE_LIST_MAX_COUNT, result.payload.recordCount)
                            moveToPosition(0)
                        } else {
                            // Later pages are merged and their jobs appended, and nextPagePointer
                            // is updated so the next loadMore continues from this page.
                            mQueryResult?.merge(result.payload)
                            mQueryResult?.matchList?.addAll(result.payload.matchList)
                            mQueryResult?.apply {
                                nextPagePointer = result.payload.nextPagePointer
                            }
                        }

                        Timber.i("Result - record: %d, page: %d, pageCount: %d",
                                result.payload.recordCount, result.payload.page, result.payload.pageCount)
                        mHasMorePage = mQueryResult?.hasMorePage() ?: false


                        val jobList: List<Job>? = mQueryResult?.matchList

                        // Every redraw rebuilds the list as the filter header at index 0, then the
                        // deduplicated jobs with ads inserted, then the recommended section.
                        if (jobList != null && jobList.isNotEmpty()) {
                            val renderFlexibleItemList: MutableList<IFlexible<*>> = mutableListOf()

                            // Index 0 is the position the header redraws itself at after a sort
                            // change.
                            val filterItemView = genFilterOption(0)
                            filterItemView?.let { renderFlexibleItemList.add(filterItemView) }


                            val flexibleItemList = transform(jobList, mAdList)
                            renderFlexibleItemList.addAll(flexibleItemList)
                            renderListToView(renderFlexibleItemList, mHasMorePage)

                            renderRecommendJobItem(mQueryResult?.recommendJobList)
                            FAHelper.screenName(firebaseAnalytics, activity(), FADef.ScreenName.MatchJob, true, FADef.Version.V2)
                            return
                        } else {
                            // An empty match list shows the empty view but still appends any
                            // recommended jobs.
                            renderNewEmptyView()
                            renderRecommendJobItem(mQueryResult?.recommendJobList)
                            return
                        }
                    }
                    // Reached only when the result is unsuccessful. An error marked isActionBack
                    // sets RESULT_OK, and the popup either closes the screen or forces a fresh
                    // load.
                    if (result.error != null && result.error.isActionBack) setViewResult(Activity.RESULT_OK)
                    ViewHelper.bindFailedPopupView(result.error, mView as BaseViewInterface,
                            InvokeCallback1<ErrorModel> {
                                if (it != null && it.isActionBack) closeView(Activity.RESULT_OK)
                                else load(mItemNo, mItemSno, true)
                            })
                }
            }

            // Stream errors show the error view, and both retry hooks force a full reload with the
            // saved item numbers.
            override fun onError(e: Throwable) {
                if (mView != null) {
                    ViewHelper.bindErrorView(e, mView as BaseViewInterface,
                            InvokeCallback1<Throwable> { load(mItemNo, mItemSno, true) }) {
                        load(mItemNo, mItemSno, true)
                    }
                }
            }

            override fun onComplete() {

            }
        }, mLoadParams)
    }

    /**
     * Shown instead of the list when no user is signed in; its button opens LoginActivity, and a
     * failure to start it is only printed.
     */
    private fun renderLoginView() {
        mView?.run {
            val message = context().getString(R.string.text_prompt_login)
            val buttonName = context().getString(R.string.btn_to_login)

            renderFailureView(message, buttonName) {
                try {
                    val intent = Intent(context(), LoginActivity::class.java)
                    context().startActivity(intent) //跳轉到登錄頁面
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The only place mRenderData is assigned, so the cache always equals the last list sent to the
     * view.
     */
    private fun renderListToView(renderData: List<IFlexible<*>>, morePage: Boolean) {
        mRenderData = renderData
        mView?.renderList(renderData, morePage, mListItemClickCallback)
    }

    /**
     * Jobs are deduplicated by a hash of jobNo, orgNo and source, and the first occurrence is
     * kept. Ads are then inserted at their configured positions.
     */
    private fun transform(jobList: List<Job>, adList: AdList?): List<IFlexible<*>> {
        val flexibleItemList = LinkedList<IFlexible<*>>()
        val idHashes = HashSet<Int>()


        /* 處理職缺列表 */
        jobList.iterator().forEach {
            val idHash = Objects.hash(it.jobNo, it.orgNo, it.source)

            if (!idHashes.contains(idHash)) {
                flexibleItemList.add(JobModelItem(it, null, this::handleFavoriteIconClick))
                idHashes.add(idHash)
            }
        }

        /* 處理廣告 */
        val count = min(adList?.adList?.size?.toDouble() ?: 0.toDouble(), adList?.index?.size?.toDouble()
                ?: 0.toDouble()).toInt()

        // count is the shorter of the ad list and the index list. Each index is 1-based and
        // converted to 0-based, with a floor of 0: index 5 goes to position 4 and index 0 to
        // position 0. Ads go in one by one, so later positions count earlier ads. An ad whose
        // position is not below the current size is dropped; with 3 jobs, index 5 gives position 4
        // and is skipped.
        for (index in 0 until count) {
            val adjustIndex = max(adList!!.index[index] as Int - 1, 0)
            val ad = adList.adList[index] as BaseAdModel
            if (adjustIndex < flexibleItemList.size)
                flexibleItemList.add(adjustIndex, JobListAdItemViewModel(ad, null) {
                    if (!mAdViewHistory.contains(it)) {
                        knockUrls.logAdView(it)
                        mAdViewHistory.add(it)
                    }
                }.withAdPrefix(AdTypeUtil.Prefix.MatchList))
        }
        return flexibleItemList
    }


    /**
     * Returns null-safe Boolean: with no view it responds false and returns false. When signed out
     * it logs and returns true without calling response. Otherwise it unsaves or saves depending
     * on job.saved and reports isSuccessful once a result arrives; a save that ends without a
     * result responds false.
     */
    private fun handleFavoriteIconClick(job: Job, response: ResponseCallback<Boolean>) = mView?.run {
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())

        if (UserManager.getInstance().lastUserEvent.isLogin) {
            if (job.saved) {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.RecommendJobUnsave, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                // The presenter's toString is passed as the task tag so viewReady ignores the echo
                // of this change.
                SaveJobHelper.removeSavedJob(context(), unSaveJobUseCase, job.jobNo, job.source, this@MatchedJobPresenter.toString()) {
                    if (it.result != null) {
                        response.respond(it.result?.isSuccessful ?: false)
                        if (it.action != null) {
                            renderPopupAction(it.action)
                        }
                        return@removeSavedJob true
                    }
                    return@removeSavedJob false
                }
            } else {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.RecommendJobSave, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                SaveJobHelper.addSavedJob(mView!!, mTaskCompositeDisposable, saveJobUseCase, categoryUseCase,
                        getFirebaseJobInfoAction, JobInfoEntity.generate(job), this@MatchedJobPresenter.toString()) {
                    if (it.result != null) {
                        response.respond(it.result?.isSuccessful ?: false)
                        return@addSavedJob true
                    }
                    response.respond(false)
                    return@addSavedJob false
                }
            }
        }
        true
    } ?: false.also { response.respond(it) }


    /**
     * The filter header is kept only when the positive filter is checked, so the user can uncheck
     * it; the empty action opens the subscription-rule editor.
     */
    private fun renderNewEmptyView() = mView?.run {
        FAHelper.screenName(firebaseAnalytics, activity(), FADef.ScreenName.MatchJobEmpty, true)

        val renderFlexibleItemList: MutableList<IFlexible<*>> = mutableListOf()

        if (mCurrentPositiveFilter == MatchPositiveFilterEnum.CHECKED) {
            genFilterOption(0)?.also { renderFlexibleItemList.add(it) }
        }

        val action = Action<Any, Any>(context().getString(R.string.text_empty_matched_job))
        action.positiveAction(context().getString(R.string.edit_subscription_conditions), null) {
            mView?.entryMatchedRuleEditPage()
            return@positiveAction true
        }

        renderFlexibleItemList.add(ItemActionEmptyViewModel(null, action))

        renderListToView(renderFlexibleItemList, false)
    }

    /**
     * Appended after the main list through addItemToList. With no recommended jobs an empty list
     * is still added, and ads are never mixed in here.
     */
    private fun renderRecommendJobItem(jobList: List<Job>?) = mView?.run {
        val flexibleItemList = LinkedList<IFlexible<*>>()

        if (jobList != null && jobList.isNotEmpty()) {

            val headerName = context().getString(R.string.list_header_recommended_job)
            flexibleItemList.add(MatchedJobListSectionItemViewModel(null, headerName))

            flexibleItemList.addAll(transform(jobList, null))
        }

        addItemToList(flexibleItemList)
    }



    /**
     * Returns null when no view or context is attached, and then no header is added. The header
     * shows the current sort order and positive filter, and both controls reload from the first
     * page.
     */
    private fun genFilterOption(itemIndex: Int): IFlexible<*>? {
        return mView?.context()?.let {
                MatchedJobListFilterItemViewModel(null,
                    SearchResultHelper.getJobListFiltersValue(
                        it,
                        mJobSearchOrderBy.order().toString(),
                        mJobSearchOrderBy.sort.sort().toString()),
                    mCurrentPositiveFilter)
                .apply {

                    // Opens the sort picker preselected at the current order; a choice reloads the
                    // list, renames the header and redraws it at itemIndex.
                    setItemClick {
                        mView?.let {view ->
                            val orderMap = SearchResultHelper.getJobListOrderOption(view.context())
                            val selectorItemViewList = getSearchFilterItemView(orderMap)
                            view.renderSearchFilterPage(selectorItemViewList,
                                SearchResultHelper.findFilterOptionsIndex(
                                    orderMap,
                                    mJobSearchOrderBy.order().toString(),
                                    mJobSearchOrderBy.sort.sort().toString())) { key, value ->
                                // onItemClick
                                onFilterItemClick(key, value)
                                sectionName = value
                                view.renderListItem(itemIndex)
                            }
                        }
                    }

                    // Toggling stores the new state first, so the copied params and any later load
                    // use the same filter key.
                    positiveFilterCallback = {
                        if (it == MatchPositiveFilterEnum.CHECKED) {
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.M104,
                                "V2[訂閱工作列表]只看積極徵才")
                        }
                        mCurrentPositiveFilter = it

                        mLoadParams = mLoadParams?.firstPage()?.run {
                            copy(filterList = mutableListOf(mCurrentPositiveFilter.key()))
                        }
                        loadImpl(mLoadParams, true)
                    }
                }
        }
    }

    /**
     * One picker item per map entry, in the map's iteration order; a null map gives an empty list.
     */
    private fun getSearchFilterItemView(orderMap: Map<String, String>?) : List<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        orderMap?.forEach { (key, value) -> items.add(SearchFilterItemView(key, value)) }
        return items
    }

    /**
     * Sets mJobSearchOrderBy as well as the params, so later forced loads and rebuilt headers keep
     * the chosen order.
     */
    private fun onFilterItemClick(id: String, value: String) {
        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104.toString(), "排序-$value",
            "V2[訂閱工作列表]")

        mJobSearchOrderBy = SearchResultHelper.transformJobSearchOrderByForFilterId(id)
        mLoadParams = mLoadParams?.firstPage()?.run {
            copy(orderBy = mJobSearchOrderBy)
        }
        loadImpl(mLoadParams, true)
    }



    /**
     * Always returns false. Job items that are not loading placeholders are marked read and open
     * the detail page, with an extra log for focus ads. Inserted ads log their click and go
     * through adJobHelper.
     */
    private val mListItemClickCallback = { position: Int, iFlexible: IFlexible<*> ->
        mView?.let { view ->
            when (iFlexible) {
                is JobModelItem -> {
                    if (!iFlexible.isLoadingItem) {
                        val model = iFlexible.model

                        if (model.isFocusAd) {
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.MatchedJobListFocusAd, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                        }

                        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.MatchedJobListJobPage, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                        model.isRead = true
                        view.markItemRead(position, iFlexible)
                        view.openJobDetailPage(model.jobNo, model.source, JobFromUiSourcePage.Match)
                    }
                }
                is JobListAdItemViewModel -> {
                    FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.MatchedJobListInsertedAd, FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                    val model = iFlexible.model as? BaseAdModel?
                    model?.let {
                        knockUrls.logAdClick(model)
                        adJobHelper.adClick(model, true)
                    }
                }
            }
        }
        false
    }


    /**
     * Starts unchecked. It is declared after the click callback, which never reads it;
     * genFilterOption and load read it only when called, after construction.
     */
    private var mCurrentPositiveFilter: MatchPositiveFilterEnum = MatchPositiveFilterEnum.UNCHECKED

    companion object {
        /**
         * Passed to renderResultTitle together with the real record count.
         */
        const val VISIBLE_LIST_MAX_COUNT: Long = 1000
    }
}
