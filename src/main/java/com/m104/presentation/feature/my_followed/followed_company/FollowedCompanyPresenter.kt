/*
 * Loads the signed-in user's followed companies page by page through a use case, wraps each
 * company in a list item view model and hands the result to an attached view. When the list comes
 * back empty, it shows a recommended-company list instead. Follow and unfollow actions run through
 * their own use cases. Changes are broadcast on MySavedDataSource tagged with this presenter's
 * toString(), so this same instance can ignore its own echo. followedCompanyList is the shared
 * state that every render, optimistic removal and undo reads and replaces. setView must come
 * before load, viewReady subscribes to the shared stream and cleanup disposes everything; every
 * async callback rechecks mView because viewDestroy nulls it.
 */
package com.m104.presentation.feature.my_followed.followed_company

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList
import com.m104.presentation.domain.function.my_saved.interactor.GetSavedCompanyList
import com.m104.presentation.domain.function.my_saved.interactor.UnFocusCompany
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.my_followed.followed_company.job_values_quiz.JobValuesQuizCallback
import com.m104.presentation.feature.my_followed.followed_company.job_values_quiz.JobValuesQuizItem
import com.m104.presentation.feature.my_followed.followed_company.job_values_quiz.JobValuesQuizLogType
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject

/**
 * Presenter for the followed-company screen; it holds paging, filter and undo state between calls,
 * so one instance should serve one screen for its whole life.
 */
class FollowedCompanyPresenter @Inject constructor(
    private val getSavedCompanyListUseCase: GetSavedCompanyList,
    private val updateFocusCompanyStatus: UpdateFocusCompanyStatus,
    private val unFocusCompany: UnFocusCompany,
    private val getRecommendCompanyList: GetRecommendCompanyList,
    private val searchResultCompanyModelMapper: SearchResultCompanyModelMapper,
    internal val firebaseAnalytics: FirebaseAnalytics,
    private val getUrlWithLoginData: GetUrlWithLoginData,
    private val envDataStoreFactory: EnvDataStoreFactory
) : FollowedCompanyContract.Presenter {

    companion object {
        /**
         * Position of the quiz card in a rendered list: with eight companies the card lands at
         * index 5 (after the fifth company), while a list of three gets it appended at index 3.
         */
        private const val INDEX_JOB_VALUES_QUIZ = 5
    }

    /**
     * Query last sent for the followed list; loadMore derives the next page from it, so before the
     * first load (null) loadMore does nothing.
     */
    private var loadParams: GetSavedCompanyList.Params? = null
    private var recommendParams: GetRecommendCompanyList.Params? = null
    internal var mView: FollowedCompanyContract.View? = null
    /**
     * Pages loaded so far; null also makes renderLoading ask for the first-load style indicator.
     */
    private var queryResult: PaginationResult<com.m104.presentation.domain.model.Company>? = null
    private var hasMorePage: Boolean = false
    private var hasMoreRecommend: Boolean = false
    /**
     * Exactly what is currently rendered, quiz card included; while it is non-empty, load(false)
     * re-renders it instead of fetching.
     */
    private var followedCompanyList: List<IFlexible<*>> = ArrayList()
    /**
     * Current recommendation items; saveCompany checks it to see whether a newly followed company
     * came from recommendations.
     */
    private var recommendList: List<IFlexible<*>> = ArrayList()
    private var mySavedCompanyDisposable: Disposable? = null
    /**
     * Set when a broadcast from elsewhere changed an item's isSaved flag, and cleared by
     * checkMySavedCompanyData after the view refreshes.
     */
    private var isMySaveChange = false
    /**
     * Snapshot of the list taken just before an optimistic removal; undo restores it, and
     * removeItem maps positions through it.
     */
    private var prevRenderData: List<IFlexible<*>> = ArrayList()
    /**
     * Passed to renderRecommendList; it is set false only when the followed list comes back empty
     * under the ALL filter.
     */
    private var showHeader = true
    private var companyFilerType: FollowedCompanyFilter = FollowedCompanyFilter.ALL

    /**
     * Read fresh from UserManager on every access, so a sign-out between calls shows up as null.
     */
    private val user: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: FollowedCompanyContract.View) {
        mView = view
    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Listens on the shared saved-company stream for the lifetime of the view; the disposable is
     * kept so cleanup can end the subscription.
     */
    override fun viewReady() {
        mySavedCompanyDisposable = MySavedDataSource.getCompanyDataObservable()
            .subscribeOn(Schedulers.io())
            .subscribe { mySavedCompanyModel ->
                if (mView == null || this.toString() == mySavedCompanyModel.taskName) {
                    // Skips updates while detached and updates whose taskName equals this
                    // presenter's toString(), which are the ones setFocusCompany and
                    // setUnFocusCompany posted themselves.
                    return@subscribe
                }
                // This only mutates the matching model and raises isMySaveChange; nothing is
                // re-rendered until checkMySavedCompanyData runs.
                updateMySavedCompanyData(
                    followedCompanyList,
                    mySavedCompanyModel.model as com.m104.presentation.domain.model.Company
                )
            }
    }

    /**
     * Non-forced load: a cached list is re-rendered without a request.
     */
    override fun load() {
        load(false)
    }

    /**
     * A null user renders the login prompt and returns before any request, so signed-out users
     * never reach the use case.
     */
    override fun load(force: Boolean) {
        val user = user
        if (user == null) {
            renderLoginView()
            return
        }

        mView?.apply {
            // Fetch only when forced or nothing is cached; the params are rebuilt from the current
            // user and filter, so a previous page number is dropped.
            if (force || followedCompanyList.isEmpty()) {
                val loadParams = GetSavedCompanyList.Params.forUser(
                    user,
                    companyFilerType.type
                )
                // Stored in the field because loadImpl, loadMore and checkEntryFromAd all read
                // loadParams rather than the local value.
                this@FollowedCompanyPresenter.loadParams = loadParams
                loadImpl(loadParams)
            } else {
                // Cache path: reuses the held items and the last hasMorePage.
                renderList(followedCompanyList, hasMorePage)
            }
        }
    }

    /**
     * Replaces loadParams with next-page params before loading. Passing false makes loadImpl call
     * renderLoading, and by then queryResult is usually non-null, so the indicator is asked for
     * with false.
     */
    override fun loadMore() {
        loadParams?.let {
            loadParams = GetSavedCompanyList.Params.forNextPage(
                it
            )
            loadImpl(loadParams!!, false)
        }
    }

    /**
     * Disposes the stream subscription and the use cases, ending their pending work.
     */
    override fun cleanup() {
        mySavedCompanyDisposable?.dispose()

        getSavedCompanyListUseCase.dispose()
        updateFocusCompanyStatus.dispose()
        unFocusCompany.dispose()
        getUrlWithLoginData.dispose()
        getRecommendCompanyList.dispose()
    }

    /**
     * Returns true only when an org detail screen was started. Closed companies return false, and
     * so does any click while no view is attached.
     */
    override fun onCompanyClicked(itemViewModel: IFlexible<*>?): Boolean {
        var itemConsumed = false
        when (itemViewModel) {
            is MyFollowedCompanyItemViewModel -> {
                // Closed companies are never opened; false reports the click as not consumed.
                if (itemViewModel.model.status == CompanyStatus.CLOSE) {
                    return false
                }
                mView?.apply {
                    FAHelper.logClick(
                        firebaseAnalytics, FADef.Event.M104, FADef.Value.ResultOpenCompany,
                        FADef.Version.V2, FADef.Prefix.SavedCompany
                    )
                    val intent = OrgDetailActivity.getLaunchIntent(
                        context(),
                        itemViewModel.model.orgNo,
                        itemViewModel.model.source
                    )
                    context().startActivity(intent)
                    itemConsumed = true
                }
            }

            is CompanySearchResultModelItem -> {
                // Same path for recommendation items, logged with a different analytics value so
                // the two sources can be told apart.
                if (itemViewModel.model.status == CompanyStatus.CLOSE) {
                    return false
                }
                mView?.apply {
                    FAHelper.logClick(
                        firebaseAnalytics, FADef.Event.M104, FADef.Value.SavedCompanyYouMayLike,
                        FADef.Version.V2, FADef.Prefix.SavedCompany
                    )
                    val intent = OrgDetailActivity.getLaunchIntent(
                        context(),
                        itemViewModel.model.orgNo,
                        itemViewModel.model.source
                    )
                    context().startActivity(intent)
                    itemConsumed = true
                }
            }
        }

        return itemConsumed
    }

    /**
     * Shared request path for first loads, reloads, filter changes and next pages; results are
     * merged into queryResult and the whole accumulated list is re-rendered each time.
     */
    private fun loadImpl(
        params: GetSavedCompanyList.Params,
        isLoadingNextPage: Boolean = true
    ) {

        if (mView == null) {
            return
        }

        // With the default true no loading indicator is shown; load() relies on that default,
        // while loadMore and changeFilter pass false.
        if (!isLoadingNextPage) {
            mView?.renderLoading(queryResult == null)
        }
        Timber.i("Param - page: %d, user: %s", params.page, params.user)

        // May rewrite the source on the held params before the request if the user arrived from a
        // saved-company ad.
        loadParams?.let {
            checkEntryFromAd(it)
        }
        getSavedCompanyListUseCase.execute(
            object :
                ErrorHandleDisposableObserver<PerformCompanySearchResult>() {
                override fun onNext(performCompanySearchResult: PerformCompanySearchResult) {
                    super.onNext(performCompanySearchResult)
                    if (mView == null) {
                        return
                    }

                    mView?.apply {
                        renderContent()
                        if (performCompanySearchResult.isSuccessful) {
                            // A page-1 payload replaces everything held, and later pages are
                            // merged into the held result. If no page-1 result is held yet, the
                            // safe call skips the merge and queryResult stays null.
                            if (performCompanySearchResult.payload.page == 1L) {
                                queryResult =
                                    performCompanySearchResult.payload as PaginationResult<com.m104.presentation.domain.model.Company>
                            } else {
                                queryResult?.merge(performCompanySearchResult.payload as PaginationResult<com.m104.presentation.domain.model.Company>)
                            }

                            Timber.i(
                                "Result - record: %d, page: %d, pageCount: %d",
                                performCompanySearchResult.payload.recordCount,
                                performCompanySearchResult.payload.page,
                                performCompanySearchResult.payload.pageCount
                            )

                            // With no held result, paging is treated as finished.
                            hasMorePage = queryResult?.hasMorePage() ?: false
                            val companyList = queryResult?.content
                            // The count title uses the server's recordCount, not the number of
                            // items loaded, so it stays the same as more pages arrive.
                            renderListCount(performCompanySearchResult.payload.recordCount)
                            if (companyList != null && companyList.size > 0) {
                                val callback = object : FollowedCompanyCallback {
                                    override fun onItemView(
                                        company: Company,
                                        holder: RecyclerView.ViewHolder
                                    ) {
                                        // Only the row whose company equals the first item in the
                                        // list gets the tips anchored on its followed-jobs count
                                        // view.
                                        if (companyList.first() == company) {
                                            if (holder is MyFollowedCompanyItemViewModel.Companion.ViewHolder) {
                                                mView?.run {
                                                    renderViewTips(
                                                        holder.binding.companyFollowedJobsCountTextView
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    override fun onCLickFollowedJobs(company: Company) {
                                        FAHelper.logClick(
                                            firebaseAnalytics, FADef.Event.M104,
                                            FADef.Value.FollowedJobs,
                                            FADef.Version.V2, FADef.Prefix.SavedCompany
                                        )
                                        mView?.openFollowedJobsPage(
                                            company.orgNo,
                                            company.title
                                        )
                                    }

                                    override fun onClickVacancies(company: Company) {
                                        mView?.run {
                                            FAHelper.logClick(
                                                firebaseAnalytics, FADef.Event.M104,
                                                FADef.Value.ResultClickCompanyJob,
                                                FADef.Version.V2, FADef.Prefix.SavedCompany
                                            )
                                            openCompanyJobListPage(
                                                company.orgNo,
                                                company.title,
                                                company.source
                                            )
                                        }
                                    }

                                    override fun onClickSaveIcon(
                                        company: Company,
                                        onComplete: () -> Unit
                                    ) {
                                        handleCompanyFavoriteIconClick(company, onComplete)
                                    }
                                }

                                // Rebuilt from the full accumulated content on every page, so the
                                // quiz card is inserted once at its fixed index rather than once
                                // per page.
                                val items = companyList.map { myFollowedJobItem ->
                                    MyFollowedCompanyItemViewModel(
                                        myFollowedJobItem,
                                        callback
                                    )
                                }
                                renderListToView(
                                    insertJobValuesQuizItem(
                                        items,
                                        JobValuesQuizLogType.SAVED_COMPANY_LIST
                                    ),
                                    hasMorePage
                                )
                            } else {
                                // Empty result: the recommendation header stays visible when a
                                // narrowing filter produced the empty list, and is hidden for the
                                // ALL filter.
                                showHeader = FollowedCompanyFilter.ALL != companyFilerType
                                renderEmptyView()
                            }
                        } else {
                            // Server-side failures show a popup, while transport errors in onError
                            // show an error view whose actions both retry with a forced load.
                            ViewHelper.bindFailedPopupView(
                                performCompanySearchResult.error,
                                mView,
                                null
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mView != null) {
                        ViewHelper.bindErrorView(
                            e,
                            mView,
                            { load(true) },
                            { load(true) }
                        )
                    }
                }

                override fun onComplete() {
                }
            },
            loadParams
        )
    }

    /**
     * Returns the list with the remote-config quiz card inserted; an empty list, or a config with
     * a null or empty title, comes back unchanged. The card's click opens the quiz URL with login
     * data and logs a fixed label chosen by which list it sits in.
     */
    private fun insertJobValuesQuizItem(
        originalList: List<IFlexible<*>>,
        type: JobValuesQuizLogType
    ): List<IFlexible<*>> {
        val data = FirebaseRemoteConfigHelper.getJobValuesQuiz()
        val jobValuesQuizItem =
            JobValuesQuizItem(data, object : JobValuesQuizCallback {
                override fun onClick() {
                    loadUrlWithData(envDataStoreFactory.jobValuesQuizUrl)
                    val fa = when (type) {
                        JobValuesQuizLogType.SAVED_COMPANY_LIST -> "職業價值觀測驗-關注資料"
                        JobValuesQuizLogType.RECOMMEND_COMPANY_LIST -> "職業價值觀測驗-你可能喜歡的公司"
                    }
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.M104,
                        fa,
                        FADef.Version.V2, FADef.Prefix.SavedCompany
                    )
                }
            })
        // The return inside run exits insertJobValuesQuizItem itself, so the final originalList is
        // reached only when no card is added.
        return originalList.run {
            if (originalList.isNotEmpty() &&
                !data.title.isNullOrEmpty()
            ) {
                return if (originalList.size < INDEX_JOB_VALUES_QUIZ) {
                    plus(jobValuesQuizItem)
                } else {
                    originalList.toMutableList().apply {
                        add(INDEX_JOB_VALUES_QUIZ, jobValuesQuizItem)
                    }
                }
            }
            originalList
        }
    }

    /**
     * Asks the use case for the URL combined with the current user's login data and opens the
     * result in a web view. Errors are swallowed, and a null payload opens nothing.
     */
    fun loadUrlWithData(url: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        getUrlWithLoginData.execute(
            object : ErrorHandleDisposableObserver<HtmlDataResult>() {
                override fun onNext(htmlDataResult: HtmlDataResult) {
                    super.onNext(htmlDataResult)
                    if (mView != null && htmlDataResult.payload != null) {
                        mView?.openWebView(htmlDataResult.payload.url)
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            },
            GetUrlWithLoginData.Params(userEvent.user, url)
        )
    }

    /**
     * Stores before rendering so followedCompanyList always matches what the view shows, which
     * undo and removal depend on.
     */
    private fun renderListToView(list: List<IFlexible<*>>, morePage: Boolean) {
        followedCompanyList = list
        mView?.renderList(followedCompanyList, morePage)
    }

    /**
     * Signed-out state: a failure view whose button leads to the login page.
     */
    private fun renderLoginView() {
        mView?.apply {
            val failureViewInfo = context().getString(R.string.text_prompt_login)
            val btnData = context().getString(R.string.btn_to_login)
            renderFailureView(failureViewInfo, btnData) { openLoginPage() }
        }
    }

    /**
     * Updates the first item with a matching orgNo in place, then stops. If no item matches,
     * isMySaveChange stays unchanged and the view is not asked to refresh.
     */
    private fun updateMySavedCompanyData(
        companyFlexibleList: List<IFlexible<*>>?,
        newCompanyModel: com.m104.presentation.domain.model.Company
    ) {
        companyFlexibleList?.let {
            for (flexible in companyFlexibleList) {
                if (flexible is MyFollowedCompanyItemViewModel) {
                    // Query specific company in list and apply isSaved status.
                    val itemViewModel: MyFollowedCompanyItemViewModel = flexible
                    if (itemViewModel.model.orgNo == newCompanyModel.orgNo) {
                        itemViewModel.model.isSaved = newCompanyModel.isSaved
                        isMySaveChange = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Already saved: onComplete runs at once and a bottom sheet is shown with no request made. Not
     * saved: saveCompany follows the company. Always returns true, so the caller treats every
     * save-icon click as handled.
     */
    internal fun handleCompanyFavoriteIconClick(
        company: Company,
        onComplete: () -> Unit
    ): Boolean {
        val isCollecting = company.isSaved
        if (isCollecting) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.M104, FADef.Value.AlreadyFocusCompany,
                FADef.Version.V2, FADef.Prefix.SavedCompany
            )
            // Called before the sheet because no request will finish later to call it.
            onComplete.invoke()
            mView?.showFocusCompanyBottomSheet(
                company.orgNo,
                company.title,
                company.source
            )
        } else {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.M104, FADef.Value.FocusCompany,
                FADef.Version.V2, FADef.Prefix.SavedCompany
            )
            saveCompany(company, onComplete)
        }
        return true
    }

    /**
     * onComplete runs on every exit path: no view, not signed in, request error or request
     * completion.
     */
    private fun saveCompany(company: Company, onComplete: () -> Unit) {
        if (mView == null) {
            onComplete.invoke()
            return
        }
        val userEvent = UserManager.getInstance().lastUserEvent
        if (userEvent.isLogin) {
            val param = UpdateFocusCompanyStatus.Param(
                userEvent.user, company.orgNo,
                UpdateFocusCompanyStatusRequestBody.getFocusBody(), company.source
            )
            val updateFocusCompanyStatusObserver: DisposableObserver<SimpleResult> =
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(simpleResult: SimpleResult) {
                        super.onNext(simpleResult)
                        if (simpleResult.isSuccessful) {
                            // Following a recommended company changes the followed list itself, so
                            // a forced reload rebuilds it. Otherwise the flag is flipped in place
                            // and broadcast.
                            val findAny =
                                recommendList.any { it is CompanySearchResultModelItem && it.model.orgNo == company.orgNo }
                            if (findAny) {
                                load(true)
                            } else {
                                setFocusCompany(company.orgNo)
                            }
                            mView?.showFocusCompanyDetailBottomSheet(
                                company.orgNo,
                                company.title,
                                company.source
                            )
                        } else {
                            // The server's error message is preferred; a null or empty one falls
                            // back to the string resource.
                            val defaultMessage: String =
                                mView?.context()?.getString(
                                    R.string.the_company_follow_function_is_temporarily_unavailable
                                ).orEmpty()
                            mView?.showSnackBar(
                                simpleResult.error?.errMessage.takeIf { !it.isNullOrEmpty() }
                                    ?: defaultMessage
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (mView != null) {
                            onComplete.invoke()
                            Timber.d(t, "ViewHelper > Error saving company")
                            var errMsg: String = mView?.context()!!.getString(R.string.error_server)
                            // JSON parse failures show the server error message, and any other
                            // throwable shows the connection error message.
                            if (t !is MalformedJsonException && t !is JsonParseException) {
                                errMsg = mView?.context()!!.getString(R.string.error_connection)
                            }
                            mView?.showSnackBar(errMsg)
                        }
                    }

                    override fun onComplete() {
                        onComplete.invoke()
                    }
                }
            updateFocusCompanyStatus.execute(updateFocusCompanyStatusObserver, param)
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Leaves action mode, clears the recommendation list immediately, then fetches new
     * recommendations.
     */
    private fun renderEmptyView() {
        mView?.exitActionMode()
        renderRecommendToView(ArrayList(), false)
        loadRecommendList()
    }

    /**
     * Params are rebuilt from the current user on every empty result.
     */
    private fun loadRecommendList() {
        recommendParams =
            GetRecommendCompanyList.Params.forUser(
                user
            )
        loadRecommendListImpl(recommendParams!!)
    }

    private fun loadRecommendListImpl(params: GetRecommendCompanyList.Params) {
        if (mView == null) {
            return
        }

        getRecommendCompanyList.execute(object :
            ErrorHandleDisposableObserver<GetSimilarCompanyResult>() {
            override fun onNext(searchResult: GetSimilarCompanyResult) {
                super.onNext(searchResult)
                if (mView == null) {
                    return
                }

                mView?.apply {
                    renderContent()
                    if (searchResult.isSuccessful) {
                        // A null payload becomes an empty list. hasMoreRecommend is always false
                        // here, so recommendations never page.
                        val companyList = searchResult.payload?.content ?: listOf()
                        hasMoreRecommend = false
                        renderRecommendToView(
                            insertJobValuesQuizItem(
                                originalList = transformSearchResultCompanyList(companyList),
                                type = JobValuesQuizLogType.RECOMMEND_COMPANY_LIST
                            ),
                            hasMoreRecommend
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, params)
    }

    /**
     * Logs the empty-screen name on every render, including the initial empty one from
     * renderEmptyView.
     */
    private fun renderRecommendToView(list: List<IFlexible<*>>, morePage: Boolean) {
        recommendList = list
        mView?.apply {
            FAHelper.screenName(firebaseAnalytics, activity(), FADef.ScreenName.SaveOrgEmpty)
            renderRecommendList(recommendList, morePage, showHeader)
        }
    }

    /**
     * Maps companies to recommendation items. A click opens the company's job list and returns
     * true only while a view is attached; save clicks share the followed list's follow logic.
     */
    private fun transformSearchResultCompanyList(
        companyList: List<com.m104.presentation.domain.model.Company>
    ): List<IFlexible<*>> {
        return searchResultCompanyModelMapper.transformToItem(
            companyList,
            onViewCompanyClick = ClickCallback1 {
                mView?.let { view ->
                    FAHelper.logClick(
                        firebaseAnalytics, FADef.Event.M104, FADef.Value.ResultClickCompanyJob,
                        FADef.Version.V2, FADef.Prefix.SavedCompany
                    )
                    view.openCompanyJobListPage(it.orgNo, it.title, it.source)
                    true
                } ?: false
            },
            onSaveCompany = { company, callback ->
                handleCompanyFavoriteIconClick(company, callback)
            }
        )
    }

    /**
     * Logs FilterClosed only when filterType equals the OFF filter's type string, and FilterAll
     * for anything else. The filter is stored even when no view is attached, so the next load uses
     * it.
     */
    override fun changeFilter(filterType: String) {
        // The subject is OFF.type and the branch compares it with filterType for equality.
        val filterValue = when (FollowedCompanyFilter.OFF.type) {
            filterType ->
                FADef.Value.FilterClosed

            else ->
                FADef.Value.FilterAll
        }
        FAHelper.logClick(
            firebaseAnalytics, FADef.Event.M104, filterValue,
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )
        companyFilerType = FollowedCompanyFilter.findFilter(filterType)
        if (mView == null) {
            return
        }

        // New first-page params for the new filter; the loading indicator is requested because
        // isLoadingNextPage is false.
        loadParams = GetSavedCompanyList.Params.forUser(
            user,
            companyFilerType.type
        )
        loadImpl(loadParams!!, isLoadingNextPage = false)
    }

    /**
     * Optimistic removal: the rows disappear at once, and a long popup offers undo as its positive
     * action, which restores the snapshot. The other action sends the unfollow request, and both
     * callbacks return false.
     */
    override fun removeFavoriteCompanyItems(positions: List<Int>) {
        mView?.run {
            val title = context()
                .getString(R.string.msg_cancel_saved_company_message, positions.size)
            val undo = context().getString(R.string.action_undo)
            val positive = context().getString(R.string.action_proceed)
            val action = Action<Any, Any>(title)
                .positiveAction(undo, null,
                    object : ClickCallback1<Any> {
                        override fun click(t: Any?): Boolean {
                            restoreItem()
                            return false
                        }
                    })
                .negativeAction(
                    positive, null
                ) {
                    removeItem(positions)
                    false
                }
            action.actionDuration(Action.ActionDuration.Long)
            this.renderPopupAction(action)
            setRefreshEnabled(true)
            // Runs after the popup is queued, but it is what takes the snapshot that removeItem
            // and restoreItem later read.
            removeItemFromUI(positions)
        }
        mView?.renderLoading(false)
    }

    /**
     * Refreshes the view once per batch of external changes, then clears the flag so repeat calls
     * do nothing.
     */
    override fun checkMySavedCompanyData() {
        if (mView != null && isMySaveChange) {
            mView?.updateList()
            isMySaveChange = false
        }
    }

    /**
     * Impression events use fixed labels that differ only by which list showed the quiz card.
     */
    override fun logSavedCompanyListJobValueQuizImpression() {
        FAHelper.logCustomParam(
            firebaseAnalytics,
            FADef.Param.View.toString(),
            FADef.Event.M104.toString(),
            "關注資料列表-職業價值觀測驗", false,
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )
    }

    override fun logRecommendCompanyListJobValueQuizImpression() {
        FAHelper.logCustomParam(
            firebaseAnalytics,
            FADef.Param.View.toString(),
            FADef.Event.M104.toString(),
            "推薦公司列表-職業價值觀測驗", false,
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )
    }

    /**
     * map returns the same item objects, with only the matching model replaced by a copy marked
     * saved. The list is re-rendered, and the updated model is broadcast tagged with toString() so
     * viewReady's subscriber here skips it.
     */
    private fun setFocusCompany(companyNo: String) {

        followedCompanyList
            .map {
                if (it is MyFollowedCompanyItemViewModel) {
                    if (it.model.orgNo == companyNo) {
                        it.model = it.model.copy(isSaved = true)
                    }
                }
                it
            }.also { list ->
                renderListToView(list, hasMorePage)
                list.filterIsInstance<MyFollowedCompanyItemViewModel>()
                    .firstOrNull { it.model.orgNo == companyNo }
                    ?.model
                    ?.let {
                        MySavedDataSource.updateCompanyData(
                            MySavedModel(
                                toString(),
                                it
                            )
                        )
                    }
            }
    }

    /**
     * Mirror of setFocusCompany: marks the matching model unsaved, re-renders and broadcasts the
     * change to other screens.
     */
    override fun setUnFocusCompany(companyNo: String) {

        followedCompanyList
            .map {
                if (it is MyFollowedCompanyItemViewModel) {
                    if (it.model.orgNo == companyNo) {
                        it.model = it.model.copy(isSaved = false)
                    }
                }
                it
            }.also { list ->
                renderListToView(list, hasMorePage)
                list.filterIsInstance<MyFollowedCompanyItemViewModel>()
                    .firstOrNull { it.model.orgNo == companyNo }
                    ?.model
                    ?.let {
                        MySavedDataSource.updateCompanyData(
                            MySavedModel(
                                toString(),
                                it
                            )
                        )
                    }
            }
    }

    /**
     * Positions refer to the list as it was before the optimistic removal, so they are resolved
     * through prevRenderData. With positions [0, 5] and the quiz card at 5, only item 0's orgNo is
     * sent; out-of-range positions are skipped too. Success reloads from the server.
     */
    private fun removeItem(positions: List<Int>): Boolean {
        if (mView == null) {
            return false
        }
        FAHelper.logClick(
            firebaseAnalytics, FADef.Event.SearchResult, FADef.Value.ResultUnsaveCompany, false,
            FADef.Prefix.CustomerList
        )
        FAHelper.logClick(
            firebaseAnalytics, FADef.Event.M104, FADef.Value.Delete,
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )

        val orgNoList =
            positions.mapNotNull {
                val item = prevRenderData.getOrNull(it)
                if (item is MyFollowedCompanyItemViewModel) {
                    item.model.orgNo
                } else {
                    null
                }
            }

        unFocusCompany.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(response: SimpleResult) {
                super.onNext(response)
                if (response.isSuccessful) {
                    mView?.let { view ->
                        view.renderContent()
                        view.exitActionMode()
                    }

                    load(true)
                } else {
                    val defaultMessage: String =
                        mView?.context()?.getString(
                            R.string.the_company_unfollow_function_is_temporarily_unavailable
                        ).orEmpty()
                    mView?.showSnackBar(
                        response.error?.errMessage.takeIf { !it.isNullOrEmpty() }
                            ?: defaultMessage
                    )
                }
            }

            override fun onError(e: Throwable) {
                val defaultMessage: String =
                    mView?.context()?.getString(
                        R.string.the_company_unfollow_function_is_temporarily_unavailable
                    ).orEmpty()
                mView?.showSnackBar(defaultMessage)
            }

            override fun onComplete() {}
        }, UnFocusCompany.Param(user!!, orgNoList))
        return true
    }

    /**
     * Copies the current list into a new one before filtering, so the snapshot is a separate list.
     * Example: four rows and positions [1, 3] keep rows 0 and 2.
     */
    private fun removeItemFromUI(positions: List<Int>) {
        mView?.run {
            val list = mutableListOf<IFlexible<*>>()
            list.addAll(followedCompanyList)
            prevRenderData = list

            followedCompanyList = followedCompanyList.filterIndexed { index, _ ->
                index !in positions.sortedDescending()
            }
            renderList(followedCompanyList, hasMorePage)
        }
    }

    /**
     * Returns true when a view was attached and the snapshot was offered back to it.
     */
    private fun restoreItem(): Boolean {
        mView?.run {
            undoRemoveFromUI()
            setRefreshEnabled(true)
            return true
        }
        return false
    }

    /**
     * An empty snapshot leaves the current list as it is.
     */
    private fun undoRemoveFromUI() {
        if (prevRenderData.isNotEmpty()) {
            followedCompanyList = prevRenderData
            mView?.run {
                renderList(followedCompanyList, hasMorePage)
            }
        }
    }

    /**
     * Formats the total into the count title resource before handing it to the view.
     */
    private fun renderListCount(count: Long) {
        mView?.apply {
            val titleOfListCount = context().getString(
                R.string.txt_title_list_total_count, count.toString()
            )
            renderListCount(titleOfListCount)
        }
    }

    /**
     * If the last ad's action targets saved companies, its job source is written into the given
     * params and the ad is cleared, so it affects only one request.
     */
    private fun checkEntryFromAd(mLoadParams: GetSavedCompanyList.Params) {
        if (mView == null) {
            return
        }
        val adModel = AdJobHelper.lastAdModel
        if (adModel != null && BaseAdModelActionType.SAVED_COMPANY == adModel.action) {
            mLoadParams.setSource(adModel.jobSource)
            AdJobHelper.clearLastAdModel()
        }
    }
}
