/*
 * Coordinates the search screen. It decides whether the screen opens on a config page, a
 * suggestion page or a result page, and it writes keywords, order and filter maps into the shared
 * SearchState or OrgSearchState before rendering. A search can start from a query-parameter map,
 * from a transfer URL resolved through TransformDynamicLink, or from typed text, which
 * GetKeywordType may first classify as a job or company search. After each submitted search,
 * addQueryToHistory stores the query through AddSearchHistory, and that save's completion re-runs
 * updateSearchHistory so the states hold a fresh list. setView and setSearchType must be called
 * before viewReady, and onDestroy, driven by the activity lifecycle, disposes every use case.
 */
package com.m104.presentation.feature.search.navigate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.application.MainApplication
import com.m104.presentation.customview.view.SearchBarView
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.constant.AutoCompleteTypeValue
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.job.interactor.GetKeywordType
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordTypeResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.SearchJobSource
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.search.result.SearchResultHelper
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.feature.search.result.org.OrgSearchState
import com.m104.presentation.firebase.analytics.FADef.Event
import com.m104.presentation.firebase.analytics.FADef.Param
import com.m104.presentation.firebase.analytics.FADef.Prefix
import com.m104.presentation.firebase.analytics.FADef.Value
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.FilterType.Type
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.utilities.FilterUtil
import com.m104.presentation.util.utilities.QueryUtil
import com.m104.presentation.util.utilities.SearchFilterUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds no search data of its own beyond the current page and the pending query map. Keywords,
 * order, filters and history live in the injected SearchState and OrgSearchState, which are told
 * to notify listeners after each group of changes.
 */
@PerActivity
class SearchContainerPresenter @Inject constructor(
        private val mAddSearchHistoryUseCase: AddSearchHistory,
        private val mGetSearchHistoryUseCase: GetSearchHistory,
        private val mTransformDynamicLinkUseCase: TransformDynamicLink,
        private val mSearchState: SearchState,
        private val mOrgSearchState: OrgSearchState,
        private val mSearchJobSource: SearchJobSource,
        private val mGetKeywordTypeUseCase: GetKeywordType,
        private val mFirebaseAnalytics: FirebaseAnalytics,
        activity: Activity): SearchContainerContract.Presenter {

    /**
     * The page the view is showing, kept in mCurrentPage so that a focus change can tell whether
     * the suggestion page is opened over results.
     */
    enum class Page {
        COMPANY_CONFIG,
        JOB_CONFIG,
        SUGGESTION,
        RESULT
    }

    /**
     * Computed once, on first read: the remote-config placeholder if it is non-empty, otherwise
     * the search_hint string from the view's context. If no view is set at that first read, the
     * cached value is an empty string for the life of the presenter.
     */
    private val jobSearchBarHintDelegate = lazy {
        FirebaseRemoteConfigHelper.getSearchBarPlaceholder().run {
            if (isEmpty()) mView?.context()?.getString(R.string.search_hint).orEmpty() else this
        }
    }
    /**
     * Same rule as the job hint, using the company placeholder from remote config.
     */
    private val companySearchBarHintDelegate = lazy {
        FirebaseRemoteConfigHelper.getCompanySearchBarHint().run {
            if (isEmpty()) mView?.context()?.getString(R.string.search_hint).orEmpty() else this
        }
    }

    private val jobSearchBarHint by jobSearchBarHintDelegate
    private val companySearchBarHint by companySearchBarHintDelegate

    /**
     * Null until setView. Rendering paths go through mView?.let, so they do nothing without a
     * view, but addQueryToHistory reads it with !! and needs it set.
     */
    private var mView: SearchContainerContract.View? = null
    /**
     * Null until a page is rendered through this presenter or set with manualUpdatePage or
     * restoreResultPage.
     */
    private var mCurrentPage: Page? = null
    /**
     * Handle of the running history query. While it is non-null, updateSearchHistory does not
     * start a second query; onNext clears it.
     */
    private var mGetSearchHistoryDisposable: Disposable? = null
    /**
     * Parameters passed in by setQueryParams; when the map is non-empty, viewReady goes straight
     * to the result page.
     */
    private var mQueryParam: Map<String, String> = LinkedHashMap()
    /**
     * Must be set through setSearchType before viewReady, resetPage, showConfigPage or a hint
     * lookup; otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var searchType: SearchType
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Registering as a lifecycle observer is what makes onDestroy run. An Activity that is not an
     * AppCompatActivity gets no observer, so this path does not dispose the use cases.
     */
    init {
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(this)
        }
    }

    override fun cleanup() {}

    override fun setQueryParams(params: Map<String, String>) {
        mQueryParam = params
    }

    override fun setTransferUrl(url: String) {
        mSearchState.setTransferUrl(url)
    }

    /**
     * Clears both sources first, then sets both with the extra true flag, whose meaning lives in
     * SearchJobSource.
     */
    override fun setJobSource(jobSource:String, companySource:String) {
        resetSource()
        mSearchJobSource.setJobSource(jobSource, true)
        mSearchJobSource.setCompanySource(companySource, true)
    }

    /**
     * Also called at the start of every keyword-director submission, so a source from an earlier
     * entry is not carried into a typed search.
     */
    override fun resetSource() {
        mSearchJobSource.setJobSource("")
        mSearchJobSource.setCompanySource("")
    }

    /**
     * Changing the type also reloads history, because company and job history are fetched with
     * different filters.
     */
    override fun setSearchType(searchType: SearchType) {
        this.searchType = searchType
        updateSearchHistory()
    }

    override fun setView(view: SearchContainerContract.View) {
        mView = view
    }

    /**
     * Applies an incoming parameter map to whichever state matches the current mode reported by
     * SearchManager. The label map and the full map are derived from the raw map first. The
     * keyword goes into both the search keyword and the input box, and OrderBy is translated with
     * the company or the job transformer. The three maps are stored before notifyUpdate, so
     * listeners see them together.
     */
    private fun processQueryParam(queryParam:Map<String, String>) {
        val queryLabelMap = SearchFilterUtil.getQueryLabelMap(queryParam)
        val fullParamsMap = SearchFilterUtil.getFullParamsMap(queryParam, queryLabelMap)

        if (queryParam.containsKey(FilterType.Type.Keyword.key())) {
            val s = queryParam[FilterType.Type.Keyword.key()]
            mSearchState.setKeyword(s!!)
            mSearchState.setInputKeyword(s)
        }

        if (queryParam.containsKey(FilterType.Type.OrderBy.key())) {
            val orderBy = queryParam[FilterType.Type.OrderBy.key()]
            if (SearchManager.isCompanySearch()) {
                mOrgSearchState.setOrgOrderBy(SearchResultHelper.transformCompanySearchOrderBy(orderBy))
            } else {
                // Sort is read only when OrderBy is present, so a map holding only Sort leaves the
                // job order unchanged.
                val sortBy = queryParam[FilterType.Type.Sort.key()]
                mSearchState.setJobOrderBy(SearchResultHelper.transformJobSearchOrderBy(orderBy, sortBy))
            }

        }

        if (SearchManager.isCompanySearch()) {
            mOrgSearchState.setFullSearchParams(fullParamsMap)
            mOrgSearchState.setQueryParamLabel(queryLabelMap)
            mOrgSearchState.setQueryParam(queryParam)
            mOrgSearchState.notifyUpdate()
        } else {
            mSearchState.setFullSearchParams(fullParamsMap)

            mSearchState.setQueryParamLabel(queryLabelMap)
            mSearchState.setQueryParam(queryParam)
            // Marks the job state as not a company search, so later submits compare against this
            // mode.
            mSearchState.setIsCompanySearch(false)
            mSearchState.notifyUpdate()
        }
    }

    /**
     * Chooses the first page in priority order: a non-empty query map, then a transfer URL, then
     * the config page for the search type. The first two branches return early, so only one page
     * is rendered.
     */
    override fun viewReady() {
        mView?.let {
            setSearchBarHintBySearchType() // set searching bar default hint
            if (!mQueryParam.isEmpty()) {
                processQueryParam(mQueryParam)
                it.renderResultPage()
                return
            }

            // bypass dynamic link and open the deep link manually
            val transferUrl = mSearchState.getTransferUrl()
            // The transfer URL is resolved asynchronously. The observer's result decides between
            // rendering results here and handing the URL to another activity.
            if (transferUrl.isNotEmpty()) {
                val observer = object : DisposableObserver<GetAdListResult>() {
                    override fun onNext(getAdListResult: GetAdListResult) {
                        mView?.let { view ->
                            if (getAdListResult.isSuccessful) {
                                // by pass deep link
                                val ad = getAdListResult.payload?.adList
                                // Only the first ad's raw action parameters are used. They are
                                // URL-decoded, split into a map and then handled exactly like a
                                // map from setQueryParams.
                                if (ad != null && !ad.isEmpty()) {
                                    val rawQueryString = ad[0].actionParamRaw
                                    if (!TextUtils.isEmpty(rawQueryString)) {
                                        try {
                                            // With UTF-8 decoding, a raw value such as
                                            // a%3D1%26b%3D2 becomes a=1&b=2 before
                                            // QueryUtil.splitQuery turns it into a map.
                                            val decodeString = URLDecoder.decode(rawQueryString, "UTF-8")
                                            processQueryParam(HashMap(QueryUtil.splitQuery(decodeString)))
                                            it.renderResultPage()
                                            // Returning here skips the fallback that launches the
                                            // URL.
                                            return
                                        } catch (ignore: IOException) {
                                            // fall through to opening the url manually
                                        } catch (ignore: IllegalArgumentException) {
                                            // fall through to opening the url manually
                                        }
                                    }
                                }
                            }

                            // deep link error -> transfer deep link manually
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Reached when the result failed, had no ads or an empty raw string,
                            // or when decoding threw. The URL is opened with
                            // ACTION_VIEW and this activity is finished, so the search screen does
                            // not stay under the target.
                            intent.data = Uri.parse(mSearchState.getTransferUrl())
                            view.activity().startActivity(intent)
                            view.activity().finish()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        mView?.let { view ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(mSearchState.getTransferUrl())
                            view.activity().startActivity(intent)
                            view.activity().finish()
                        }
                    }

                    override fun onComplete() {

                    }
                }

                val params = TransformDynamicLink.Params.forUrl(mSearchState.getTransferUrl())

                // The use case holds this subscription until onDestroy calls dispose.
                mTransformDynamicLinkUseCase.execute(observer, params)
                return
            }

            // Unlike showConfigPage, this path does not set mCurrentPage, so it stays null until
            // another page change.
            if (searchType === SearchType.JOB) {
                it.renderJobConfigPage()
            } else if (searchType === SearchType.COMPANY) {
                it.renderCompanyConfigPage()
            }
        }
    }

    override fun viewDestroy() {

    }

    /**
     * Releases the subscriptions of every use case this presenter started, when the observed
     * activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mAddSearchHistoryUseCase.dispose()
        mGetSearchHistoryUseCase.dispose()
        mTransformDynamicLinkUseCase.dispose()
        mGetKeywordTypeUseCase.dispose()
        mCompositeDisposable.clear()
    }

    /**
     * A non-empty keyword forces RELEVANCE order; an empty one keeps the previous order. The
     * keyword is stored and published first, filters are cleared if the mode flipped, and then
     * history is written and the result page shown. addQueryToHistory reads the keyword set here,
     * so this order matters.
     */
    override fun searchTextSubmitted(searchText: String) {
        Timber.i("%s > SearchTextSubmitted: '%s'", TAG_LOG, searchText)

        if (!TextUtils.isEmpty(searchText)) {
            mSearchState.setJobOrderBy(JobInfoRepository.JobSearchOrderBy.RELEVANCE)
        }
        mSearchState.setKeyword(searchText)
                .notifyUpdate()

        // reset fullParams when change search type
        if (mSearchState.isCompanySearch() != mSearchState.isPrevCompanySearch()) {
            mSearchState.clearFullSearchParams()
            mSearchState.clearQueryParam()
            mSearchState.clearQueryParamLabel()
        }

        addQueryToHistory()
        mSearchState.setFromAutoComplete(false)
        showSearchResultPage()
        // Reset after the result page is shown, which ends any clear-keyword request made by a
        // delete or history click.
        mSearchState.setClearKeyword(false)
    }

    /**
     * Analytics are logged for every non-empty keyword before branching. With the keyword
     * director, the state is updated as in the plain path, but history and the result page wait
     * for GetKeywordType to classify the keyword. Without it, the plain overload does all the
     * work.
     */
    override fun searchTextSubmitted(searchText: String, useKeywordDirector: Boolean) {
        resetSource()
        // Add log for analytics event
        if (!TextUtils.isEmpty(searchText)) {
            FAHelper.addLogCustomParam(mFirebaseAnalytics, Param.SearchTerm.toString(), Event.ViewSearchResults.toString(), searchText)
            FAHelper.logSiteSearch(mFirebaseAnalytics, searchText, AutoCompleteTypeValue.NO)
            FBEventHelper.logSiteSearch(searchText, AutoCompleteTypeValue.NO)
        }
        if (useKeywordDirector) {
            Timber.i("%s > SearchTextSubmitted: '%s'", TAG_LOG, searchText)

            if (!TextUtils.isEmpty(searchText)) {
                mSearchState.setJobOrderBy(JobInfoRepository.JobSearchOrderBy.RELEVANCE)
            }
            mSearchState.setKeyword(searchText)
                    .notifyUpdate()

            // reset fullParams when change search type
            if (mSearchState.isCompanySearch() != mSearchState.isPrevCompanySearch()) {
                mSearchState.clearFullSearchParams()
                mSearchState.clearQueryParam()
                mSearchState.clearQueryParamLabel()
            }

            // Both flags are set here and set again by navigateSearchResult once the keyword type
            // is known.
            mSearchState.setFromAutoComplete(false)
            mSearchState.setClearKeyword(false)

            keywordDirector(searchText)
        } else {
            searchTextSubmitted(searchText)
        }
    }

    /**
     * Tracks only the text in the box. The committed keyword changes only on submit, and
     * resetPreKeyword copies it back.
     */
    override fun searchTextUpdated(keyword: String) {
        mSearchState.setInputKeyword(keyword)
    }

    /**
     * Losing focus changes nothing. Gaining it opens suggestions and tells the view whether they
     * sit over the result page.
     */
    override fun onSearchViewFocusChanged(focus: Boolean) {
        if (focus) {
            showSuggestionPage(mCurrentPage == Page.RESULT)
        }
    }

    /**
     * Only logs analytics, and only when the bar is showing a result. The job/company distinction
     * is passed both as a flag and as the list prefix.
     */
    override fun onSearchBarViewClick(searchBarView: SearchBarView) {
        if (searchBarView.isStateResultDisplay) {
            FAHelper.logClick(mFirebaseAnalytics, Event.SearchResult,
                    Value.ResultClickOptionMore, !SearchManager.isCompanySearch(),
                    if (SearchManager.isCompanySearch()) Prefix.CustomerList else Prefix.JobList)
        }
    }

    /**
     * In the inputting state, only the text is cleared. In the result-display state, the bar is
     * also switched back to inputting and the suggestion page is opened as coming from results. In
     * both cases setClearKeyword(true) asks listeners to drop the keyword; other states do
     * nothing.
     */
    override fun onSearchViewDeleteClick(view: SearchBarView, state: SearchBarView.State) {
        if (view.isStateInputting) {
            view.setQuery("", false)
            mSearchState.setInputKeyword("")
            mSearchState.setClearKeyword(true)

        } else if (view.isStateResultDisplay) {
            view.transformState(SearchBarView.State.INPUTTING, false)
            view.setQuery("", false)
            mSearchState.setInputKeyword("")
            mSearchState.setClearKeyword(true)
            mCurrentPage = Page.SUGGESTION
            mView?.renderSuggestionPage(true)
            mView?.renderSuggestSearchBar("")
        }
    }

    /**
     * Unlike the delete path, this always opens suggestions with false, so the page is not treated
     * as opened from results. The bar and the state are reset even when no view is attached.
     */
    override fun onSearchViewHistoryClick(searchBarView: SearchBarView) {
        // send analytics event
        FAHelper.logClick(
                mFirebaseAnalytics,
                Event.Search,
                "歷史紀錄icon",
                true)

        // Transform search bar state
        searchBarView.transformState(SearchBarView.State.INPUTTING, false)
        searchBarView.setQuery("", false)
        mSearchState.setInputKeyword("")
        // request to clear keyword in view
        mSearchState.setClearKeyword(true)

        // Show suggestion page
        mView?.let {
            mCurrentPage = Page.SUGGESTION
            it.renderSuggestionPage(false)
            it.renderSuggestSearchBar("")
        }
    }

    /**
     * manual updating current page as the given page status
     * only update the target variable 'mCurrentPage' without any change of display page
     */
    fun manualUpdatePage(page: Page) {
        mCurrentPage = page
    }

    // In SearchBar case, user might input keyword while using suggest fragment, and it is necessary to promise
    // to back to result page when back pressed
    override fun restoreResultPage() {
        mCurrentPage = Page.RESULT
    }

    /**
     * Returns to the config page for the current type and sets the shared state to a non-company
     * search, so a following submit compares against job mode.
     */
    override fun resetPage() {
        mView?.let {
            if (searchType === SearchType.COMPANY) {
                mCurrentPage = Page.COMPANY_CONFIG
                it.renderCompanyConfigPage()
            } else if (searchType === SearchType.JOB) {
                mCurrentPage = Page.JOB_CONFIG
                it.renderJobConfigPage()
            }
            mSearchState.setIsCompanySearch(false)
        }
    }

    /**
     * Builds AddSearchHistory params from the keyword and from the current mode's query and label
     * maps, and runs the use case only when the final parameters contain OrderBy or Sort.
     * queryParams and queryLabels are whatever maps the state returns, and the removals and
     * insertions below act on those maps. labelMap is a new copy, so later label edits stay local.
     */
    override fun addQueryToHistory() {
        var queryParams: MutableMap<String, String>
        var queryLabels: MutableMap<String, String>
        val keyword = mSearchState.getKeyword()
        var isShouldRemoveKeywordKws = false

        // These empty maps are used when SearchManager reports neither a job nor a company search.
        queryParams = LinkedHashMap()
        queryLabels = LinkedHashMap()

        //get related query param/label map to update search state
        if (SearchManager.isJobSearch()) {
            queryParams = mSearchState.getQueryParam()
            queryLabels = mSearchState.getQueryParamLabel()
        } else if (SearchManager.isCompanySearch()) {
            queryParams = mOrgSearchState.getQueryParam()
            queryLabels = mOrgSearchState.getQueryParamLabel()
        }

        // Filter case that is not added to search record history
        if (queryParams.containsKey(FilterType.Type.ExtraOption.key()) ||
                queryParams.containsKey(FilterType.Type.ExtraArgs.key())) {
            Timber.v("%s > special case not add to search record history", TAG_LOG)
            return
        }

        Timber.v("%s > Add search param to history - keyword: %s, params: %s", TAG_LOG, keyword, queryParams.toString())

        // Needs an attached view for its context; with no view this throws.
        val context = mView!!.context()
        val params = AddSearchHistory.Params.newParams()

        if (SearchManager.isCompanySearch()) {
            params.companyKeyword(keyword)

            val orgOrderBy = mOrgSearchState.getOrgOrderBy()
            // A set company order replaces any kas entry in both maps, with its label resolved
            // through the application instance.
            if (orgOrderBy != null) {
                // Remove kas parameter from param/label map
                queryParams.remove("kas")
                queryLabels.remove("kas")

                // Add orderBy parameter/label into param/label map
                val orderByString = orgOrderBy.order.toString()
                val orderByLabel = SearchResultHelper.getOrgListFiltersValue(MainApplication.getInstance(), orderByString)
                queryParams[Type.OrderBy.key()] = orderByString
                queryLabels[Type.OrderBy.key()] = orderByLabel
            }
        } else {
            params.jobKeyword(keyword)

            // if keyword is empty, should delete kws parameter too
            if (TextUtils.isEmpty(keyword)) {
                if (queryParams.isEmpty()) {
                    isShouldRemoveKeywordKws = true
                } else if (queryParams.size <= 1) {
                    for ((key) in queryParams) {
                        if (key == "kws") {
                            isShouldRemoveKeywordKws = true
                            break
                        }
                    }
                }
            }

            // Job order writes both the OrderBy and Sort parameters, but only an OrderBy label,
            // whose text is looked up from both values.
            val jobOrderBy = mSearchState.getJobOrderBy()
            if (jobOrderBy != null) {
                // Remove kas parameter from param/label map
                queryParams.remove("kas")
                queryLabels.remove("kas")

                // Add orderBy parameter/label into param/label map
                val orderByString = jobOrderBy.order().toString()
                val sortByString = jobOrderBy.getSort().sort().toString()
                val orderByLabel = SearchResultHelper.getJobListFiltersValue(MainApplication.getInstance(), orderByString, sortByString)
                queryParams[Type.OrderBy.key()] = orderByString
                queryParams[Type.Sort.key()] = sortByString
                queryLabels[Type.OrderBy.key()] = orderByLabel
            }
        }

        params.apiParams(queryParams)

        // Avoid changing label map that link to search result data
        val labelMap = LinkedHashMap<String, String>()
        labelMap.putAll(queryLabels)

        // Delete the related keyword query label and parameter
        if (isShouldRemoveKeywordKws) {
            queryParams.remove("kws")
        }

        //handler, add kas for job search in default
        if (SearchManager.isJobSearch()) {
            val orderBy = mSearchState.getJobOrderBy()
            if (orderBy == null || orderBy === JobInfoRepository.JobSearchOrderBy.RELEVANCE
                    || orderBy === JobInfoRepository.JobSearchOrderBy.MOST_RECENT) {
                if (!TextUtils.isEmpty(keyword)) {
                    labelMap["kas"] = JobInfoRepository.JobSearchOrderBy.RELEVANCE.toString()
                    params.allOptionsRelevent()
                } else {
                    if (orderBy === JobInfoRepository.JobSearchOrderBy.RELEVANCE) {
                        labelMap["kas"] = JobInfoRepository.JobSearchOrderBy.RELEVANCE.toString()
                        params.allOptionsRelevent()
                    } else {
                        labelMap["kas"] = JobInfoRepository.JobSearchOrderBy.MOST_RECENT.toString()
                        params.allOptionsRecent()
                    }
                }
            }
        }

        // A label equal to the generic any text is prefixed with its filter's name, so a key whose
        // label is just that text becomes the filter label followed by it. Salary type, min and
        // max, Scstrict and Scneg are left as they are.
        val any = context.getString(R.string.filter_content_any)
        for (key in labelMap.keys) {
            if (key != Type.SalaryType.key()
                    && key != Type.SalaryMin.key()
                    && key != Type.SalaryMax.key()
                    && key != Type.Scstrict.key()
                    && key != Type.Scneg.key()
                    && labelMap[key] == any) {
                labelMap[key] = String.format("%s%s",
                        FilterUtil.getFilterLabelByKey(context, key),
                        any)
            }
        }

        params.apiParams(queryParams)
        params.apiParamsLabel(labelMap)

        // Nothing is saved when no parameters remain.
        if (queryParams.isEmpty()) {
            return
        }

        // only add the related query in the whitelist
        for (entry in queryParams.entries) {
            if (entry.key == Type.OrderBy.key() || entry.key == Type.Sort.key()) {
                mAddSearchHistoryUseCase.execute(AddSearchHistoryObserver(), params)
                return
            }
        }
    }

    /**
     * Sets the page before rendering, so focus and back handling see RESULT. A null keyword is
     * shown as an empty bar.
     */
    override fun showSearchResultPage() {
        mView?.let {
            mCurrentPage = Page.RESULT
            val keyword = mSearchState.getKeyword()
            it.renderResultSearchBar(if (keyword != null) keyword else "")
            it.renderResultPage()
        }
    }

    /**
     * The bar is prefilled only when the committed keyword is non-empty, but notifyKeywordUpdate
     * is sent either way.
     */
    override fun showSuggestionPage(isFromResultPage: Boolean) {
        mView?.let {
            mCurrentPage = Page.SUGGESTION
            it.renderSuggestionPage(isFromResultPage)

            val keyword = mSearchState.getKeyword()
            if (keyword!!.isNotEmpty()) {
                mView?.renderSuggestSearchBar(keyword)
            }

            mSearchState.notifyKeywordUpdate()
        }
    }

    /**
     * Besides rendering, asks the matching state to publish its history, so the config page shows
     * the list loaded by updateSearchHistory.
     */
    override fun showConfigPage() {
        mView?.let {
            if (searchType === SearchType.COMPANY) {
                mCurrentPage = Page.COMPANY_CONFIG
                it.renderCompanyConfigPage()

                // update history state
                mOrgSearchState.notifyHistoryUpdate()
            } else if (searchType === SearchType.JOB) {
                mCurrentPage = Page.JOB_CONFIG
                it.renderJobConfigPage()

                // update history state
                mSearchState.notifyHistoryUpdate()
            }
        }
    }

    /**
     * Loads history into the state of the current type. Company history is limited to 10 entries.
     * Job history includes job and part-time entries, filtered by an order. The state's RELEVANCE
     * or MOST_RECENT order is used as is. Any other order with an empty keyword falls back to
     * MOST_RECENT, and otherwise the order is null.
     */
    private fun updateSearchHistory() {
        // init search history
        if (searchType === SearchType.COMPANY) {
            val params = GetSearchHistory.Params.Builder()
                    .includeSearchCompany()
                    .limit(10)
                    .build()

            Timber.v("%s > updateSearchHistory~~", TAG_LOG)

            val observer = object : ErrorHandleDisposableObserver<List<SearchHistory>>() {

                override fun onNext(searchHistories: List<SearchHistory>) {
                    super.onNext(searchHistories)
                    Timber.i("%s > querySearchHistoryUseCase update! Last history: %s", TAG_LOG, if (searchHistories.isEmpty()) "null" else searchHistories[0])
                    mOrgSearchState.setSearchHistories(searchHistories)
                    mGetSearchHistoryUseCase.removeDisposable(mGetSearchHistoryDisposable)
                    mGetSearchHistoryDisposable = null
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error querySearchHistoryUseCase!", TAG_LOG)
                    mGetSearchHistoryUseCase.removeDisposable(mGetSearchHistoryDisposable)
                    mGetSearchHistoryDisposable = null
                }

                override fun onComplete() {
                    Timber.v("%s > get search history completed", TAG_LOG)
                }
            }
            // Skipped while an earlier query is pending. onNext or onError removes the disposable
            // and resets the field, so the next call can start a new query.
            if (mGetSearchHistoryDisposable == null) {
                mGetSearchHistoryDisposable = mGetSearchHistoryUseCase.execute(observer, params)
            }
        } else {
            val orderBy = mSearchState.getJobOrderBy()
            var jobOrderBy: JobInfoRepository.JobSearchOrderBy? = null
            val builder = GetSearchHistory.Params.Builder()
                    .includeSearchJob()
                    .includeSearchPartTime()

            if (JobInfoRepository.JobSearchOrderBy.RELEVANCE == orderBy) {
                jobOrderBy = JobInfoRepository.JobSearchOrderBy.RELEVANCE
            } else if (JobInfoRepository.JobSearchOrderBy.MOST_RECENT == orderBy) {
                jobOrderBy = JobInfoRepository.JobSearchOrderBy.MOST_RECENT
            } else if (TextUtils.isEmpty(mSearchState.getKeyword())) {
                jobOrderBy = JobInfoRepository.JobSearchOrderBy.MOST_RECENT
            }

            val params = builder
                    .jobOrderBy(jobOrderBy)
                    .build()

            Timber.v("%s > updateSearchHistory~~", TAG_LOG)

            val observer = object : ErrorHandleDisposableObserver<List<SearchHistory>>() {

                override fun onNext(searchHistories: List<SearchHistory>) {
                    super.onNext(searchHistories)
                    Timber.i("%s > querySearchHistoryUseCase update! Last history: %s", TAG_LOG, if (searchHistories.isEmpty()) "null" else searchHistories[0])
                    mSearchState.setSearchHistories(searchHistories)
                    mGetSearchHistoryUseCase.removeDisposable(mGetSearchHistoryDisposable)
                    mGetSearchHistoryDisposable = null
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error querySearchHistoryUseCase!", TAG_LOG)
                    mGetSearchHistoryUseCase.removeDisposable(mGetSearchHistoryDisposable)
                    mGetSearchHistoryDisposable = null
                }

                override fun onComplete() {
                    Timber.v("%s > get search history completed", TAG_LOG)
                }
            }
            if (mGetSearchHistoryDisposable == null) {
                mGetSearchHistoryDisposable = mGetSearchHistoryUseCase.execute(observer, params)
            }
        }
    }

    /**
     * Restores the input box text to the last committed keyword.
     */
    override fun resetPreKeyword() {
        mSearchState.setInputKeyword(mSearchState.getKeyword())
    }

    override fun setFromAutoComplete(isFromAutoComplete: Boolean) {
        mSearchState.setFromAutoComplete(isFromAutoComplete)
    }

    /**
     * The placeholder follows the selected result tab, not searchType.
     */
    override fun setSearchBarHintBySearchTab(tab: SearchResultTab) {
        mView?.setSearchbarPlaceholder(getSearchbarPlaceholder(tab))
    }

    override fun setSearchBarHintBySearchType() {
        mView?.setSearchbarPlaceholder(getSearchbarPlaceholder())
    }

    // keyword director
    private fun keywordDirector(keyword: String) {
        if (mView != null) {
            val user = if (UserManager.getInstance().lastUserEvent != null) UserManager.getInstance().lastUserEvent.user else null
            mGetKeywordTypeUseCase.execute(object : ErrorHandleDisposableObserver<GetKeywordTypeResult>() {
                override fun onNext(result: GetKeywordTypeResult) {
                    super.onNext(result)
                    if (mView != null) {
                        val is_company_search = result.isSuccessful && result.payload.isCompany
                        navigateSearchResult(keyword, is_company_search)
                    }
                }

                override fun onError(e: Throwable) {
                    // if error occurs -> go job search by default
                    navigateSearchResult(keyword, false)
                }

                override fun onComplete() {

                }
            }, GetKeywordType.Params(user).withKeyword(keyword))
        }
    }

    /**
     * Writes the final keyword and mode in one chain and publishes with fromAutoComplete true, so
     * listeners see that flag during the update. History is then saved, and the flag is reset
     * before results are shown.
     */
    private fun navigateSearchResult(keyword: String, is_company_search: Boolean) {
        mSearchState.setKeyword(keyword)
                .setInputKeyword(keyword)
                .setIsCompanySearch(is_company_search)
                .setClearKeyword(false)
                .setFromAutoComplete(true)
                .notifyUpdate()
        addQueryToHistory()
        setFromAutoComplete(false)
        showSearchResultPage()
    }

    /**
     * Company uses the cached hint. Job reads remote config again on each call and falls back to
     * the cached hint only when that value is empty.
     */
    private fun getSearchbarPlaceholder(): String {
        return when (searchType) {
            SearchType.COMPANY -> companySearchBarHint
            SearchType.JOB ->
                FirebaseRemoteConfigHelper.getSearchBarPlaceholder().run {
                    if (isEmpty()) jobSearchBarHint else this
                }
        }
    }

    private fun getSearchbarPlaceholder(tab: SearchResultTab): String {
        return when (tab) {
            SearchResultTab.JOB -> jobSearchBarHint
            SearchResultTab.COMPANY -> companySearchBarHint
        }
    }

    /**
     * Ignores values and errors. Only a completed save reloads history, so a failed save leaves
     * the lists as they were.
     */
    private inner class AddSearchHistoryObserver : DisposableObserver<Array<Long>>() {

        override fun onNext(longs: Array<Long>) {}

        override fun onError(e: Throwable) {}

        override fun onComplete() {
            updateSearchHistory()
        }
    }

    companion object {

        /**
         * Prefix used in every Timber message from this presenter.
         */
        private const val TAG_LOG = "SearchContainerPresenter"
    }
}
