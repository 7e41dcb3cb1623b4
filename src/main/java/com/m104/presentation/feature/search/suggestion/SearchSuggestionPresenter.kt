/*
 * Drives the search suggestion screen. Keystrokes published by the shared search state become
 * either keyword and company autocomplete lists or, for blank input, a popular-keyword ad strip
 * plus recent search history. Taps on those rows become search state updates and navigation. A
 * view is attached with setView, then viewReady subscribes to the input-keyword stream, and each
 * emission calls load, which picks the suggestion type and starts the matching use case. Results
 * arrive asynchronously, so callbacks re-check the view reference, which viewDestroy clears. Ad
 * rows are logged as viewed when rendered and as clicked when tapped, and all use cases are
 * disposed when the activity lifecycle ends.
 */
package com.m104.presentation.feature.search.suggestion

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.annimon.stream.function.Consumer
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.constant.AutoCompleteTypeValue
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdCollectionResult
import com.m104.presentation.domain.function.ad.interactor.model.MultipleAdCollection
import com.m104.presentation.domain.function.company.repository.CompanyRepository.CompanySearchOrderBy
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion
import com.m104.presentation.domain.function.job.interactor.GetKeywordType
import com.m104.presentation.domain.function.job.interactor.SearchJobs.Params.Companion.custSearchSource
import com.m104.presentation.domain.function.job.interactor.SearchJobs.Params.Companion.historyCompanySearchSource
import com.m104.presentation.domain.function.job.interactor.SearchJobs.Params.Companion.historySearchSource
import com.m104.presentation.domain.function.job.interactor.SearchJobs.Params.Companion.jobSearchSource
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult.Entry
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult.MatchEntry
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult.Suggestions
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordTypeResult
import com.m104.presentation.domain.function.job.interactor.model.SuggestionType
import com.m104.presentation.domain.function.job.repository.JobInfoRepository.JobSearchOrderBy
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper
import com.m104.presentation.feature.search.model.CompanyMatchItemViewModel
import com.m104.presentation.feature.search.model.CompanySuggestionItemViewModel
import com.m104.presentation.feature.search.model.CompanySuggestionSingleItemViewModel
import com.m104.presentation.feature.search.model.JobSuggestionItemViewModel
import com.m104.presentation.feature.search.model.KeywordAdSuggestionItemViewModel
import com.m104.presentation.feature.search.model.SearchHistoryItemViewModel
import com.m104.presentation.feature.search.model.SuggestionDividerItemViewModel
import com.m104.presentation.feature.search.navigate.SearchNavigator
import com.m104.presentation.feature.search.result.SearchResultHelper
import com.m104.presentation.feature.search.result.org.OrgSearchState
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.FilterType.Type
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.SearchFilterUtil
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

@PerActivity
class SearchSuggestionPresenter @Inject
/**
 * The activity parameter is used only in init, to register this presenter for lifecycle callbacks.
 * mKnockUrlsUseCase is shared by every ad view and ad click log in the class.
 */
constructor(
    private val mGetKeywordSuggestion: GetKeywordSuggestion,
    private val mAddSearchHistoryUseCase: AddSearchHistory,
    private val mGetMultipleAdCollectionUseCase: GetMultipleAdCollection,
    private val mGetSearchHistoryUseCase: GetSearchHistory,
    private val mDeleteSearchHistoryUseCase: DeleteSearchHistory,
    private val mGetKeywordTypeUseCase: GetKeywordType,
    internal val mKnockUrlsUseCase: KnockUrls,
    private val mDataMapper: SearchSuggestionModelMapper,
    private val searchState: SearchState,
    private val orgSearchState: OrgSearchState,
    private val searchNavigator: SearchNavigator,
    activity: Activity,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val mAdJobHelper: AdJobHelper
) : SearchSuggestionContract.Presenter {

    // Set by setView and cleared by viewDestroy. Asynchronous callbacks read it again when they
    // fire, so a result that arrives after the screen is gone is dropped instead of rendered.
    private var mView: SearchSuggestionContract.View? = null
    // Subscription to the input-keyword stream, captured in onSubscribe so that viewDestroy can
    // cancel it.
    private var mDisposable: Disposable? = null

    // Cached SEARCH_SUGGESTION_BOTTOM ad list, written by both ad queries and read when the
    // history list is built. It stays null until the first ad response arrives, so a history list
    // built before then carries no ad row.
    private var mEmptySuggestionAdModel: AdList? = null

    // Built once in init, so every history rendering receives the same handler instance.
    private val mSearchHistoryClickConsumer: (IFlexible<*>) -> Unit
    // Logs and forwards a popular-keyword ad click, ignores a null model, and returns false in
    // every case.
    private val mPopularSearchClickCallback: (BaseAdModel?) -> Boolean

    init {
        // Lifecycle callbacks such as onDestroy are only registered when the activity is an
        // AppCompatActivity. For any other Activity type they do not reach this presenter through
        // this path.
        if (activity is AppCompatActivity)
            activity.lifecycle.addObserver(this)

        // Handles taps on history rows and on keyword-ad rows mixed into the history list. Every
        // other item type falls through the when and is ignored.
        mSearchHistoryClickConsumer = {
            when (it) {
                is SearchHistoryItemViewModel -> {
                    // The full parameter map is built before the branch because both the company
                    // and the job path store it in their state.
                    val searchFilterMap = SearchFilterUtil.getFullParamsMap(it.model.queryString, it.model.queryStringLabel)
                    // A company history entry switches the result list to the organisation type
                    // and restores the organisation search state. Every other history type
                    // restores the job search state.
                    if (it.model.type == SearchHistory.TYPE.TYPE_COMPANY) {
                        SearchManager.switchOrgListType()
                        // Used only when the stored query carries no OrderBy key; with no current
                        // order either, it falls back to RELEVANCE.
                        val orgOrderBy = orgSearchState.orgOrderBy
                            ?: CompanySearchOrderBy.RELEVANCE

                        val newWork = if (it.model.queryString.containsKey(Type.OrderBy.key()))
                            SearchResultHelper.transformCompanySearchOrderBy(it.model.queryString[Type.OrderBy.key()])
                        else orgOrderBy

                        // The keyword is also pushed into the job search state and notified first,
                        // so both states carry the same keyword before the organisation state is
                        // notified.
                        searchState.setKeyword(it.model.queryString[Type.Keyword.key()]?.toString() ?: "").notifyUpdate()

                        orgSearchState
                            .setOrgOrderBy(newWork)
                            .setKeyword(it.model.queryString[Type.Keyword.key()]?.toString() ?: "")
                            .setQueryParam(it.model.queryString)
                            .setQueryParamLabel(it.model.queryStringLabel)
                            .setFullSearchParams(searchFilterMap)
                            .notifyUpdate()

                    } else {
                        SearchManager.switchJobListType()
                        var jobOrderBy = searchState.jobOrderBy
                        // The current job order is replaced only when both OrderBy and Sort are
                        // stored. With just one of the two keys present, the existing searchState
                        // order is kept.
                        if (it.model.queryString.containsKey(Type.OrderBy.key()) &&
                            it.model.queryString.containsKey(Type.Sort.key())
                        ) {
                            jobOrderBy = SearchResultHelper
                                .transformJobSearchOrderBy(
                                    it.model.queryString[Type.OrderBy.key()],
                                    it.model.queryString[Type.Sort.key()]
                                )
                        }

                        // Without a stored OrderBy key, two history types force a fixed order. For
                        // example, TYPE_ALL_JOB_BUT_NO_SHOW_RECENT gives MOST_RECENT and
                        // TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT gives RELEVANCE. Any other type keeps
                        // the order chosen above.
                        if (it.model.queryString == null ||
                            !it.model.queryString.containsKey(Type.OrderBy.key())
                        ) {
                            if (it.model.type == SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT) {
                                jobOrderBy = JobSearchOrderBy.MOST_RECENT
                            } else if (it.model.type == SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT) {
                                jobOrderBy = JobSearchOrderBy.RELEVANCE
                            }
                        }

                        // Writes the resolved order plus the stored query and labels in one chain,
                        // and notifies listeners once at the end.
                        searchState.setJobOrderBy(jobOrderBy)
                            .setKeyword(it.model.queryString[Type.Keyword.key()]?.toString() ?: "")
                            .setQueryParam(it.model.queryString)
                            .setQueryParamLabel(it.model.queryStringLabel)
                            .setFullSearchParams(searchFilterMap)
                            .setIsCompanySearch(it.model.type == SearchHistory.TYPE.TYPE_COMPANY)
                            .notifyUpdate()
                    }

                    // Both history branches navigate with the history source tags, so result pages
                    // can tell a replayed history search from a typed one.
                    searchNavigator.navigateSearchResult(
                        false,
                        historySearchSource,
                        historyCompanySearchSource
                    )
                }
                is KeywordAdSuggestionItemViewModel -> {
                    // Same handling as a keyword-ad tap in onClicked: the click is logged first,
                    // then handed to the ad helper. The model is asserted non-null.
                    val adModel = it.adModel
                    mKnockUrlsUseCase.logAdClick(adModel!!)
                    mAdJobHelper.adClick(adModel)
                }
            }
        }

        mPopularSearchClickCallback = {
            it?.let {
                mKnockUrlsUseCase.logAdClick(it)
                mAdJobHelper.adClick(it)
            }
            false
        }
    }


    // Detaches the view and cancels the keyword subscription, so new input no longer triggers
    // loads. The use cases themselves stay alive until onDestroy.
    override fun viewDestroy() {
        mView = null
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    // Reached through the lifecycle observer registered in init. It disposes every injected use
    // case together, so any callback still pending on them is dropped.
    override fun onDestroy(owner: LifecycleOwner) {
        mGetKeywordSuggestion.dispose()
        mAddSearchHistoryUseCase.dispose()
        mDeleteSearchHistoryUseCase.dispose()
        mGetSearchHistoryUseCase.dispose()
        mKnockUrlsUseCase.dispose()
        mGetMultipleAdCollectionUseCase.dispose()
        mGetKeywordTypeUseCase.dispose()
    }

    override fun setView(view: SearchSuggestionContract.View) {
        mView = view
    }

    // setView must be called first; otherwise error() throws IllegalStateException. Each keyword
    // emission is routed to load, and SearchManager supplies the company-only flag at the moment
    // of emission.
    override fun viewReady() {
        mView ?: error("$TAG_LOG > call viewReady() but view is null")

        searchState.inputKeywordObservable.subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }

            override fun onNext(s: String) {
                // An emission that arrives after viewDestroy is ignored.
                mView ?: return

                // Blank input still goes through load, which then shows popular keywords and
                // history instead of suggestions.
                if (!TextUtils.isEmpty(s)) {
                    load(s, SearchManager.isCompanySearch())
                } else {
                    load("", SearchManager.isCompanySearch())
                }
            }

            // Stream errors and completion are swallowed; suggestions simply stop updating.
            override fun onError(e: Throwable) {
                // intentional do nothing
            }

            override fun onComplete() {
                // intentional do nothing
            }
        })
    }

    // Builds the rendered list from a suggestion response. Any keyword ad row always goes last.
    private fun showData(
        data: GetKeywordSuggestionResult,
        keyword: String,
        isCompanyOnly: Boolean
    ) {
        // The local copy shadows the field, giving a non-null snapshot for the rest of the method.
        val mView = this.mView ?: return

        // With no payload, or an empty one, only a single "search this as a company" row is shown,
        // and no ad view is logged.
        if (data.payload == null || data.payload.isEmpty) {
            mView.renderList(listOf(CompanySuggestionSingleItemViewModel(keyword)), false)
            return
        }

        // Yields zero or one row, depending on whether the payload carries a keyword ad.
        val resultList = transformKeywordAd(data.payload.keywordAd, keyword)

        if (isCompanyOnly) {
            // company only
            val companyItemList = transformCompanyKeyword(data.payload.companyList, keyword)
            companyItemList.addAll(resultList)
            // The ad view is logged only when the payload holds an ad, right before it is
            // rendered.
            data.payload.keywordAd?.let { mKnockUrlsUseCase.logAdView(it) }
            mView.renderList(companyItemList, false)

        } else {
            // all keyword suggestion

            when (isCompanyOnly) {
                true -> {
                }
                // Mixed layout: matched companies come first, then a divider. When there are no
                // matches, the single company row is used instead. A divider follows, then the job
                // rows, then the ad. For example, no matches, three jobs and an ad give [company
                // row, divider, J1, J2, J3, ad].
                false -> {

                    val companySingleItemList = listOf<IFlexible<*>>(CompanySuggestionSingleItemViewModel(keyword))
                    val matchItemList = transformMatchCompany(data.payload.companyMatchList, keyword)
                    val jobItemList = transformJobKeyword(data.payload.jobList, keyword)
                    val allItemList = ArrayList(matchItemList)
                    if (matchItemList.isNotEmpty())
                        allItemList.add(
                            SuggestionDividerItemViewModel()
                        )
                    if (matchItemList.isEmpty())
                        allItemList.addAll(companySingleItemList)
                    // The single company list always holds one item, and transformJobKeyword
                    // always returns at least one row, so this divider is always added.
                    if (!companySingleItemList.isEmpty() && !jobItemList.isEmpty())
                        allItemList.add(SuggestionDividerItemViewModel())
                    allItemList.addAll(jobItemList)
                    allItemList.addAll(resultList)
                    data.payload.keywordAd?.let { mKnockUrlsUseCase.logAdView(it) }
                    // toList hands the view a read-only copy rather than the working ArrayList.
                    mView.renderList(allItemList.toList(), false)
                }
            }
        }
    }

    // Maps each company suggestion to a row. A null or empty list yields one row that offers the
    // typed text as a company search.
    private fun transformCompanyKeyword(
        suggestions: Suggestions<Entry>?,
        searchText: String
    ): MutableList<IFlexible<*>> {
        return when {
            suggestions != null && !suggestions.list.isEmpty() ->
                suggestions.list.map {
                    (CompanySuggestionItemViewModel(it, searchText) as IFlexible<*>)
                }
                    .toMutableList()
            else -> {
                mutableListOf(CompanySuggestionSingleItemViewModel(searchText))
            }
        }
    }

    // Maps job suggestions to rows. When there are none, the typed text is wrapped in an Entry so
    // the user can still pick it as a job keyword.
    private fun transformJobKeyword(
        suggestions: Suggestions<Entry>?,
        searchText: String
    ): MutableList<IFlexible<*>> {
        val jobSuggestionItemViewModelList = ArrayList<IFlexible<*>>()
        if (suggestions == null || suggestions.list == null || suggestions.list.size == 0) {
            val userJobInputEntry = Entry("0", searchText)
            jobSuggestionItemViewModelList.add(JobSuggestionItemViewModel(userJobInputEntry, searchText))
        } else {
            for (j in suggestions.list) {
                jobSuggestionItemViewModelList.add(JobSuggestionItemViewModel(j, searchText))
            }
        }
        return jobSuggestionItemViewModelList
    }

    // Returns matched-company rows. A null or empty list yields an empty list, which makes
    // showData insert the single company row instead.
    private fun transformMatchCompany(
        suggestions: Suggestions<MatchEntry>?,
        searchText: String
    ): MutableList<IFlexible<*>> {
        if (suggestions != null) {
            if (suggestions.list == null || suggestions.list.size == 0) {

            } else {
                val matchCompanyItemViewModelList = ArrayList<IFlexible<*>>()
                for (last in suggestions.list) {
                    matchCompanyItemViewModelList.add(CompanyMatchItemViewModel(last, searchText))
                }
                return matchCompanyItemViewModelList
            }
        }
        return mutableListOf()
    }

    // Wraps an optional ad as a single keyword-ad row, or returns an empty list when the ad is
    // null.
    private fun transformKeywordAd(
        adModel: BaseAdModel?,
        searchText: String
    ): MutableList<IFlexible<*>> {

        if (adModel == null)
            return mutableListOf()

        return mutableListOf(KeywordAdSuggestionItemViewModel(adModel, searchText))
    }

    // @JvmOverloads also generates a one-argument overload for Java callers, with isCompanyOnly
    // set to false.
    @JvmOverloads
    fun load(
        keyword: String,
        isCompanyOnly: Boolean = false
    ) {

        // Nothing is loaded while no view is attached.
        val view = mView ?: return

        // Same trimming rule as java.lang.String.trim()
        if (!keyword.trim { it <= ' ' }.isEmpty()) {
            // For example, "  java " becomes "java", and input made only of spaces or control
            // characters takes the blank branch.
            val modKeyword = keyword.trim { it <= ' ' }
            // On the result page, a company-only search asks for COMPANY suggestions and any other
            // search asks for FULL_TIME. Outside the result page the type is always MIXED, even
            // when isCompanyOnly later selects the company-only layout in showData.
            val type = when (view.isFromResultPage() && isCompanyOnly) {
                true -> SuggestionType.COMPANY
                else -> {
                    when (view.isFromResultPage()) {
                        true -> SuggestionType.FULL_TIME
                        else -> SuggestionType.MIXED
                    }
                }
            }
            // Only successful responses are rendered, and only while a view is still attached. An
            // unsuccessful response leaves the current list as it was.
            mGetKeywordSuggestion.execute(object : ErrorHandleDisposableObserver<GetKeywordSuggestionResult>() {
                override fun onNext(t: GetKeywordSuggestionResult) {
                    super.onNext(t)

                    if (mView != null) {
                        if (t.isSuccessful) {
                            view.hideEmptyView()
                            showData(t, modKeyword, isCompanyOnly)
                        }
                    }
                }

                // A failed request is logged as a warning and hides the empty view, without
                // clearing rows already shown.
                override fun onError(e: Throwable) {
                    Timber.w(
                        e,
                        "$TAG_LOG > Error getting the keyword suggestion !"
                    )
                    mView?.hideEmptyView()
                }

                override fun onComplete() {}
            }, GetKeywordSuggestion.Params.forKeyword(modKeyword).suggestionType(type))
        } else {
            // Blank input shows the empty view and starts two chains. One fetches popular keywords
            // and then queries history again. The other queries history straight away.
            view.showEmptyView()
            queryPopularKeywordUseCase(
                mutableListOf(),
                { popularKeywordList ->
                    mView?.let {
                        // Every popular keyword that becomes visible is logged as an ad view, and
                        // the impression callback reports true.
                        it.renderPopularKeywordList(
                            popularKeywordList,
                            { adModel ->
                                mKnockUrlsUseCase.logAdView(adModel)
                                true
                            },
                            mPopularSearchClickCallback
                        )
                    }
                    // This history query starts only after the ad response has refreshed
                    // mEmptySuggestionAdModel, so its list can include the bottom ad row.
                    querySearchHistoryUseCase(
                        mutableListOf(),
                        Consumer { searchHistoryList ->
                            mView?.let {
                                it.showEmptyView()
                            }
                            mView?.let {
                                it.renderSearchHistoryList(
                                    searchHistoryList,
                                    mSearchHistoryClickConsumer,
                                    {
                                        // Delete-all clears the cached histories in both the job
                                        // and the organisation state once the delete use case
                                        // reports its count.
                                        mDeleteSearchHistoryUseCase.delete { result ->
                                            searchState.setSearchHistories(ArrayList())
                                            orgSearchState.setSearchHistories(ArrayList())
                                            Timber.d(
                                                "Manual delete search histories -- count: %s",
                                                result
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            )

            // This query does not wait for the ad response, so on a first load it runs with no
            // cached ad and renders history without the ad row.
            querySearchHistoryUseCase(
                mutableListOf(),
                Consumer { searchHistoryList ->
                    mView?.let {
                        it.showEmptyView()
                    }
                    mView?.let {
                        it.renderSearchHistoryList(
                            searchHistoryList,
                            mSearchHistoryClickConsumer,
                            {
                                mDeleteSearchHistoryUseCase.delete { result ->
                                    searchState.setSearchHistories(ArrayList())
                                    orgSearchState.setSearchHistories(ArrayList())
                                    Timber.d(
                                        "Manual delete search histories -- count: %s",
                                        result
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    // Fetches and renders only the popular-keyword strip, without touching history. A missing
    // startup preference counts as full time. A part-time role swaps the search-box ad type, and
    // the bottom suggestion ad is always requested alongside.
    fun loadPopularKeyword() {
        val isFullTime = PrefManager.lastStartupPref?.isRolePartTime != true
        val adTypes = if (isFullTime) {
            listOf(AdType.SEARCH_BOX_FULL_TIME, AdType.SEARCH_SUGGESTION_BOTTOM)
        } else {
            listOf(AdType.SEARCH_BOX_PART_TIME, AdType.SEARCH_SUGGESTION_BOTTOM)
        }

        mGetMultipleAdCollectionUseCase.execute(object :
            ErrorHandleDisposableObserver<GetMultipleAdCollectionResult>() {
            override fun onNext(t: GetMultipleAdCollectionResult) {
                super.onNext(t)

                // Picks the same search-box type that was requested. When that type is absent from
                // the response, an empty list is rendered.
                val adType = if (isFullTime) AdType.SEARCH_BOX_FULL_TIME else AdType.SEARCH_BOX_PART_TIME
                val recommendList = ((t.payload as MultipleAdCollection)
                    .adMap[adType] as AdList?)?.adList
                    ?: emptyList()

                // Refreshes the cached bottom ad even when no view is attached, so a later history
                // query can use it.
                mEmptySuggestionAdModel =
                    (t.payload as MultipleAdCollection)
                        .adMap[AdType.SEARCH_SUGGESTION_BOTTOM] as AdList?

                mView?.let {
                    it.renderPopularKeywordList(
                        recommendList,
                        { adModel ->
                            mKnockUrlsUseCase.logAdView(adModel)
                            true
                        },
                        mPopularSearchClickCallback
                    )
                }
            }

            // On error nothing is rendered, and the previous strip and cache remain.
            override fun onError(e: Throwable) = Unit

            override fun onComplete() = Unit
        }, GetMultipleAdCollection.Params(null, adTypes))
    }

    // Callback version of loadPopularKeyword used by load. The caller's empty list is delivered
    // when the response is unsuccessful.
    private fun queryPopularKeywordUseCase(
        empty: List<BaseAdModel>,
        callback: (List<BaseAdModel>) -> Unit
    ) {

        val isFullTime = PrefManager.lastStartupPref?.isRolePartTime != true
        val adTypes = if (isFullTime) {
            listOf(AdType.SEARCH_BOX_FULL_TIME, AdType.SEARCH_SUGGESTION_BOTTOM)
        } else {
            listOf(AdType.SEARCH_BOX_PART_TIME, AdType.SEARCH_SUGGESTION_BOTTOM)
        }
        mGetMultipleAdCollectionUseCase.execute(object :
            ErrorHandleDisposableObserver<GetMultipleAdCollectionResult>() {

            override fun onNext(t: GetMultipleAdCollectionResult) {
                super.onNext(t)

                // A response that arrives after the view is gone is dropped before the ad cache is
                // touched, and the callback never runs.
                mView ?: return
                val adType = if (isFullTime) AdType.SEARCH_BOX_FULL_TIME else AdType.SEARCH_BOX_PART_TIME
                val recommendList = ((t.payload as MultipleAdCollection)
                    .adMap[adType] as AdList?)
                    ?.adList
                    ?: emptyList()

                // The cache is updated before the success check, so even an unsuccessful response
                // overwrites it with whatever its map holds.
                mEmptySuggestionAdModel =
                    (t.payload as MultipleAdCollection)
                        .adMap[AdType.SEARCH_SUGGESTION_BOTTOM] as AdList?
                if (t.isSuccessful) {
                    callback(recommendList)
                } else {
                    callback(empty)
                }
            }

            // On error the callback is never invoked, so the history query chained in load does
            // not run.
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        }, GetMultipleAdCollection.Params(null, adTypes))
    }

    private fun querySearchHistoryUseCase(
        empty: List<IFlexible<*>>,
        callback: Consumer<List<IFlexible<*>>>
    ) {
        // Requests job, company and part-time histories together in one list.
        val params =
            GetSearchHistory.Params.Builder()
                .includeSearchJob()
                .includeSearchCompany()
                .includeSearchPartTime()
                .build()

        mGetSearchHistoryUseCase.execute(object : ErrorHandleDisposableObserver<List<SearchHistory>>() {
            // Keeps up to five histories in arrival order and drops any entry that
            // isHistoryEqualsNotStrict matches to an already kept one. For example, A, A', B, C,
            // D, E, F, where A' matches A, keeps A, B, C, D, E and stops before F.
            override fun onNext(searchHistories: List<SearchHistory>) {
                super.onNext(searchHistories)
                // Keep at most 5 histories, skipping loosely equal duplicates
                val searchHistoryUniqueList = ArrayList<SearchHistory>()
                for (s in searchHistories) {
                    var isHistoryUnique = true
                    for (s1 in searchHistoryUniqueList) {
                        if (s1.isHistoryEqualsNotStrict(s)) {
                            isHistoryUnique = false
                            break
                        }
                    }
                    if (isHistoryUnique) {
                        searchHistoryUniqueList.add(s)
                    }

                    if (searchHistoryUniqueList.size >= 5) {
                        break
                    }
                }
                val allItemList = ArrayList<IFlexible<*>>(mDataMapper.transformSearchHistory(searchHistoryUniqueList)) // renew list

                // The first cached bottom ad is logged as viewed each time history is built. It is
                // inserted after the first mapped row, or becomes the only row when there is no
                // history. For example, [H1, H2, H3] becomes [H1, ad, H2, H3].
                mEmptySuggestionAdModel?.let {
                    if (it.adList.size > 0) {
                        val adModel = it.adList.firstOrNull() ?: return
                        mKnockUrlsUseCase.logAdView(adModel)
                        if(allItemList.isNullOrEmpty()) {
                            allItemList.addAll(transformKeywordAd(adModel, ""))
                        }else{
                            allItemList.addAll(1,transformKeywordAd(adModel, ""))
                        }

                    }
                }

                callback.accept(allItemList)
            }

            // On failure the caller still gets a callback, with its empty list, so the screen is
            // not left waiting.
            override fun onError(e: Throwable) {
                Timber.e(e, "$TAG_LOG > Error getting search history !")
                callback.accept(empty)
            }

            // Completion follows onNext, so the empty view shown by load's callback is hidden
            // again once the history has been delivered. Under the RxJava contract it never
            // follows onError.
            override fun onComplete() {
                mView?.hideEmptyView()
            }
        }, params)
    }

    override fun cleanup() {

    }


    // Click on RecyclerView, keyword or company
    fun onClicked(viewModel: IFlexible<*>, isFromResultPage: Boolean) {

        // Analytics for the site search are logged only for non-empty suggestion text, while
        // navigation below runs regardless.
        if (viewModel is JobSuggestionItemViewModel) {

            val data = viewModel.entry.suggestion
            if (!TextUtils.isEmpty(data)) {
                FAHelper.addLogCustomParam(
                    mFirebaseAnalytics,
                    FADef.Param.SearchTermAutocomplete.toString(),
                    FADef.Event.ViewSearchResults.toString(),
                    data
                )
                FAHelper.logSiteSearch(mFirebaseAnalytics, data!!, AutoCompleteTypeValue.YES)
                FBEventHelper.logSiteSearch(data, AutoCompleteTypeValue.YES)
            }


            // On the result page the keyword is searched directly as a job search. Elsewhere,
            // keywordDirector first asks the server whether the keyword names a company.
            if (isFromResultPage) {
                navigateSearchResult(data!!, false)
            } else {
                keywordDirector(data!!)
            }

            // The click and select events are logged after navigation has been started.
            FAHelper.logClick(
                mFirebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickSearchJob,
                true
            )
            FAHelper.logSelect(
                mFirebaseAnalytics,
                FADef.Event.SearchParams,
                FADef.Value.SelectJobKeyword,
                data,
                true
            )
        } else if (viewModel is CompanySuggestionSingleItemViewModel) {
            // The single company row searches the raw keyword as a company search, marked as
            // coming from autocomplete with the keyword kept.
            val data = viewModel.keyword
            if (!TextUtils.isEmpty(data)) {
                FAHelper.addLogCustomParam(
                    mFirebaseAnalytics,
                    FADef.Param.SearchTermAutocomplete.toString(),
                    FADef.Event.ViewSearchResults.toString(),
                    data
                )
                FAHelper.logSiteSearch(mFirebaseAnalytics, data, AutoCompleteTypeValue.YES)
                FBEventHelper.logSiteSearch(data, AutoCompleteTypeValue.YES)
            }

            searchState.setKeyword(data)
                .setInputKeyword(data)
                .setIsCompanySearch(true)
                .setClearKeyword(false)
                .setFromAutoComplete(true)
                .notifyUpdate()

            // Company searches from suggestions use the job and cust source tags rather than the
            // history tags used for history rows.
            searchNavigator.navigateSearchResult(
                true,
                true,
                jobSearchSource,
                custSearchSource
            )

            FAHelper.logClick(
                mFirebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickSearchCompany,
                true
            )

            FAHelper.logSelect(
                mFirebaseAnalytics,
                FADef.Event.SearchParams,
                FADef.Value.SelectCompanyKeyword,
                data,
                true
            )
        } else if (viewModel is CompanySuggestionItemViewModel) {

            // Same flow as the single company row, but the text comes from the suggestion entry.
            val data = viewModel.entry.suggestion

            if (!TextUtils.isEmpty(data)) {
                FAHelper.addLogCustomParam(
                    mFirebaseAnalytics,
                    FADef.Param.SearchTermAutocomplete.toString(),
                    FADef.Event.ViewSearchResults.toString(),
                    data
                )
                FAHelper.logSiteSearch(mFirebaseAnalytics, data!!, AutoCompleteTypeValue.YES)
                FBEventHelper.logSiteSearch(data, AutoCompleteTypeValue.YES)
            }

            searchState
                .setKeyword(data)
                .setInputKeyword(data)
                .setIsCompanySearch(true)
                .setClearKeyword(false)
                .setFromAutoComplete(true)
                .notifyUpdate()

            searchNavigator.navigateSearchResult(
                true,
                true,
                jobSearchSource,
                custSearchSource
            )

            FAHelper.logClick(
                mFirebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickSearchCompany,
                true
            )

            FAHelper.logSelect(
                mFirebaseAnalytics,
                FADef.Event.SearchParams,
                FADef.Value.SelectCompanyKeyword,
                data!!,
                true
            )
        } else if (viewModel is CompanyMatchItemViewModel) {

            // A matched company opens its detail page by orgNo instead of running a search.
            // Analytics use the organisation name.
            val merge = viewModel.entry
            val data = merge.orgNo

            if (!TextUtils.isEmpty(merge.orgName)) {
                FAHelper.addLogCustomParam(
                    mFirebaseAnalytics,
                    FADef.Param.SearchTermAutocomplete.toString(),
                    FADef.Event.ViewSearchResults.toString(),
                    merge.orgName
                )
                FAHelper.logSiteSearch(
                    mFirebaseAnalytics,
                    merge.orgName,
                    AutoCompleteTypeValue.YES
                )
                FBEventHelper.logSiteSearch(merge.orgName, AutoCompleteTypeValue.YES)
            }

            mView?.openCompanyDetailPage(data!!, custSearchSource)

            FAHelper.logClick(
                mFirebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickCompanyName,
                true
            )

            FAHelper.logSelect(
                mFirebaseAnalytics,
                FADef.Event.SearchParams,
                FADef.Value.SelectMatchCompany,
                merge.orgName,
                true
            )
        } else if (viewModel is KeywordAdSuggestionItemViewModel) {
            // Ad rows log the click first and then let the ad helper handle the navigation.
            val adModel = viewModel.adModel
            mKnockUrlsUseCase.logAdClick(adModel!!)
            mAdJobHelper.adClick(adModel)
        }
    }


    // Chooses between a job and a company search for a keyword typed outside the result page. The
    // request uses the last signed-in user event's user, or null when there is none. Only a
    // successful response flagged as a company gives a company search; an unsuccessful response or
    // an error falls back to a job search.
    private fun keywordDirector(keyword: String) {
        val user: User? =
            if (UserManager.getInstance().lastUserEvent != null)
                UserManager.getInstance().lastUserEvent.user
            else null

        mGetKeywordTypeUseCase.execute(object : ErrorHandleDisposableObserver<GetKeywordTypeResult>() {
            override fun onNext(getKeywordTypeResult: GetKeywordTypeResult) {
                super.onNext(getKeywordTypeResult)
                val isCompanySearch = getKeywordTypeResult.isSuccessful &&
                        getKeywordTypeResult.payload.isCompany
                navigateSearchResult(keyword, isCompanySearch)
            }

            override fun onError(e: Throwable) {
                navigateSearchResult(keyword, false)
            }

            override fun onComplete() = Unit
        }, GetKeywordType.Params(user).withKeyword(keyword))
    }

    // Writes the keyword as both the search and the input keyword, sets the company flag, and
    // notifies listeners once before navigating with the job and cust source tags.
    private fun navigateSearchResult(
        keyword: String,
        isCompanySearch: Boolean
    ) {
        searchState.setKeyword(keyword)
            .setInputKeyword(keyword)
            .setIsCompanySearch(isCompanySearch)
            .setClearKeyword(false)
            .setFromAutoComplete(true)
            .notifyUpdate()

        searchNavigator.navigateSearchResult(
            true,
            true,
            jobSearchSource,
            custSearchSource
        )
    }

    companion object {
        /**
         * Prefixes log messages and the viewReady failure message.
         */
        private val TAG_LOG = "SearchSuggestionPresenter"
        private const val AD_INSERT_INDEX = 1
    }
}
