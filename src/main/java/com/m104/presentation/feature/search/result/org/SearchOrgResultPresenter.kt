/*
 * Runs the company search results screen: it turns the shared search state into company search
 * requests, renders the results with inserted ads, and handles filter pickers, sorting, paging and
 * following companies. Control enters through setView and then viewReady, which subscribes to
 * source changes, throttled refresh requests and saved-company updates, and then loads the first
 * page. Every load goes through reloadSearchResult into loadCompanyImpl, and the answer reaches
 * CompanyObserver, which caches it and calls showCompanyData. Further pages are fetched with
 * nextPage and merged into that cache by CompanyMergeResultObserver. Filter choices are written
 * into OrgSearchState, which later reloads read back.
 */
package com.m104.presentation.feature.search.result.org

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.company.interactor.SearchCompany
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository.CompanySearchOrderBy
import com.m104.presentation.domain.function.company.repository.CompanyRepository.CompanySearchOrderBy.CAPITAL
import com.m104.presentation.domain.function.company.repository.CompanyRepository.CompanySearchOrderBy.EMPLOYEE_NUMBER
import com.m104.presentation.domain.function.company.repository.CompanyRepository.CompanySearchOrderBy.RELEVANCE
import com.m104.presentation.domain.function.job.interactor.SearchJobs
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Company
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.toMapEntry
import com.m104.presentation.feature.ad.model.CompanyListAdItemViewModel
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.picker.SearchFilterActivity
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.picker.welfare.WelfareFilterActivity
import com.m104.presentation.feature.search.SearchJobSource
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.feature.search.navigate.SearchNavigator
import com.m104.presentation.feature.search.result.KwsSource
import com.m104.presentation.feature.search.result.SearchResultHelper
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagOpen
import com.m104.presentation.feature.search.result.org.OrgSearchBarFilterEnum.Industry
import com.m104.presentation.feature.search.result.org.OrgSearchBarFilterEnum.MoreCondition
import com.m104.presentation.feature.search.result.org.OrgSearchBarFilterEnum.Sort
import com.m104.presentation.feature.search.result.org.OrgSearchBarFilterEnum.Welfare
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FADef.Event.Browse
import com.m104.presentation.firebase.analytics.FADef.Event.PrimaryFunction
import com.m104.presentation.firebase.analytics.FADef.Event.SearchParams
import com.m104.presentation.firebase.analytics.FADef.Event.SearchResult
import com.m104.presentation.firebase.analytics.FADef.Prefix.CustomerList
import com.m104.presentation.firebase.analytics.FADef.Value.AlreadyFocusCompany
import com.m104.presentation.firebase.analytics.FADef.Value.BrowsePage
import com.m104.presentation.firebase.analytics.FADef.Value.FocusCompany
import com.m104.presentation.firebase.analytics.FADef.Value.ResultClickCompanyJob
import com.m104.presentation.firebase.analytics.FADef.Value.ResultClickOptionMore
import com.m104.presentation.firebase.analytics.FADef.Value.ResultClickOrgIndustry
import com.m104.presentation.firebase.analytics.FADef.Value.ResultClickOrgWelfare
import com.m104.presentation.firebase.analytics.FADef.Value.ResultOpenCompany
import com.m104.presentation.firebase.analytics.FADef.Value.ResultOrderByCapital
import com.m104.presentation.firebase.analytics.FADef.Value.ResultOrderByEmployeeCount
import com.m104.presentation.firebase.analytics.FADef.Value.ResultOrderByRelevance
import com.m104.presentation.firebase.analytics.FADef.Value.SelectBenefit
import com.m104.presentation.firebase.analytics.FADef.Value.SelectCapital
import com.m104.presentation.firebase.analytics.FADef.Value.SelectCompanyType
import com.m104.presentation.firebase.analytics.FADef.Value.SelectEmployee
import com.m104.presentation.firebase.analytics.FADef.Value.SelectIndustry
import com.m104.presentation.firebase.analytics.FADef.Value.SelectIndustryArea
import com.m104.presentation.firebase.analytics.FADef.Value.SelectKeyword
import com.m104.presentation.firebase.analytics.FADef.Value.SelectLocation
import com.m104.presentation.firebase.analytics.FADef.Value.SelectSwitchStatus
import com.m104.presentation.firebase.analytics.FADef.Version.V2
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.utilities.SearchFilterUtil
import com.m104.presentation.view.adapter.item.SearchFilterItemView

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
 * Presenter that reads the keyword from justKeywordSearchState and the filters and sort order from
 * searchState. It keeps the latest request, the cached result and the rendered rows so that
 * paging, follow toggles and item clicks all act on the list the user is seeing.
 */
class SearchOrgResultPresenter @Inject constructor(private val searchCompany: SearchCompany, private val updateFocusCompanyStatus: UpdateFocusCompanyStatus, private val companyDataMapper: SearchResultCompanyModelMapper, private val justKeywordSearchState: SearchState, private val searchState: OrgSearchState, private val mSearchJobSource: SearchJobSource, activity: Activity, private val searchNavigator: SearchNavigator, private val adJobHelper: AdJobHelper, private val knockUrls: KnockUrls, private val firebaseAnalytics: FirebaseAnalytics) : SearchOrgResultContract.Presenter {

    /**
     * Set when a saved-flag on a rendered company changes; checkMySavedData uses it to redraw the
     * list once and then clears it.
     */
    private var isMySaveChange = false
    /**
     * Result of the latest first-page search; later pages are merged into this object, and paging
     * reads its page count.
     */
    private var mCacheCompanySearchResult: PerformCompanySearchResult? = null
    /**
     * Ad list from the latest successful first-page result, handed to the mapper so that ads are
     * placed between company rows.
     */
    private var mInsertionAdList: AdList? = null
    /**
     * Request last sent to searchCompany; loadMoreCompanyImpl advances it page by page, and
     * onKeywordChange and the auto-complete check compare against it.
     */
    private var mLastCompanySearchParam: SearchCompany.Params? = null
    /**
     * Null after viewDestroy; callbacks that arrive after that see null and skip their UI work.
     */
    private var mView: SearchOrgResultContract.View? = null

    /**
     * Sort labels in the order relevance, capital, employee count; reloadSearchResult picks the
     * selected row by that same order, index 0, 1 or 2.
     */
    private val orgSortOptionList: ArrayList<CharSequence> = ArrayList()

    /**
     * Ads already reported as viewed, so that each ad view is logged once until resetAdViewHistory
     * clears the set; duplicates are decided by BaseAdModel equality.
     */
    private val mAdViewHistory = HashSet<BaseAdModel>()
    /**
     * Last position passed to onScrollPositionChanged; Int.MIN_VALUE means no position has been
     * reported yet.
     */
    private var mLastScrollPositionForAd = Int.MIN_VALUE

    /**
     * Refresh requests; the Boolean says whether to save search history after the reload.
     */
    private val mRefreshDataEvent = PublishSubject.create<Boolean>()

    /**
     * Holds the source and refresh subscriptions; cleanup clears them.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from mCompositeDisposable so that the saved-company subscription is disposed in
     * cleanup instead of cleared.
     */
    private val mySavedDisposable = CompositeDisposable()

    /**
     * Rows last sent to the view, including ad rows; saved-flag updates and item clicks change
     * these row objects in place.
     */
    private var mRenderData = emptyList<IFlexible<*>>()

    /**
     * Registers with the activity lifecycle only when the host is an AppCompatActivity, so
     * onDestroy runs cleanup; for other activities the owner must call cleanup itself.
     */
    init {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(this)
        }
        // The order of these three adds fixes the sort index mapping used in reloadSearchResult.
        orgSortOptionList.add(activity.getString(R.string.sort_label_relevant))
        orgSortOptionList.add(activity.getString(R.string.sort_label_capital))
        orgSortOptionList.add(activity.getString(R.string.sort_label_employee_number))
    }

    /**
     * Stops the use cases and all subscriptions, and resets the auto-complete flag so that a later
     * search is not tagged as coming from auto-complete.
     */
    override fun cleanup() {
        searchCompany.dispose()
        updateFocusCompanyStatus.dispose()
        knockUrls.dispose()
        searchState.isFromAutoComplete = false
        mCompositeDisposable.clear()
        mySavedDisposable.dispose()
    }

    /**
     * Called by the lifecycle registration made in init when the activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cleanup()
    }

    override fun setView(view: SearchOrgResultContract.View) {
        mView = view
    }

    /**
     * setView must be called first, or this throws. The three subscriptions are made before the
     * first reload, so source changes and refresh requests issued during that load are already
     * observed.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(java.lang.String.format("%s > call viewReady() but view is null", "SearchResultPresenter"))
        }
        // Reloads when the company source differs from the source carried by the rendered results,
        // then saves the search.
        mSearchJobSource.observable.subscribe(object : Observer<SearchJobSource> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(searchJobSource: SearchJobSource) {
                // An empty company source never triggers a reload.
                if (searchJobSource.companySource.isNotEmpty()) {
                    // only the first rendered item is compared
                    for (m in mRenderData) {
                        // A first row that is an ad or another item type causes no reload, because
                        // the loop breaks after that single row.
                        if (m is CompanySearchResultModelItem && m.model.source != searchJobSource.companySource) {
                            reloadSearchResult()
                            searchNavigator.saveSearchResult()
                        }
                        break
                    }
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
        // throttleLast folds a burst of refresh requests into one reload every 100 ms, and the
        // save flag comes from the last request in that window; for example, true then false
        // within 100 ms reloads once without saving history.
        mCompositeDisposable.add(mRefreshDataEvent
                .throttleLast(100L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe { save: Boolean? ->
                    reloadSearchResult()
                    // save is nullable here, so only an explicit true saves history.
                    if (save == true) {
                        saveHistory()
                    }
                })
        // Mirrors follow and unfollow changes made elsewhere into the rendered rows; the view is
        // redrawn later through checkMySavedData.
        mySavedDisposable.add(MySavedDataSource.getCompanyDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { model ->
                    if ((this.toString()) == model.taskName) {
                        return@subscribe
                    }
                    // Assumes the event model is a Company; another model type would throw
                    // ClassCastException here.
                    updateMySavedCompanyData(mRenderData, (model.model as Company).orgNo, (model.model as Company).isSaved)
                })
        // Loads the first page, then fills the filter bar labels from the current state.
        reloadSearchResult()
        updateFilteringOptionLabel(searchState)
    }

    /**
     * Only drops the view reference; subscriptions stay active until cleanup.
     */
    override fun viewDestroy() {
        mView = null
    }

    override fun onScrollPositionChanged(position: Int) {
        mLastScrollPositionForAd = position
    }

    fun resetAdViewHistory() {
        mAdViewHistory.clear()
    }

    /**
     * Logs the click through knockUrls first, then hands the ad to adJobHelper to act on it.
     */
    override fun onConditionAdClick(adModel: BaseAdModel) {
        knockUrls.logAdClick(adModel)
        adJobHelper.adClick(adModel)
    }

    /**
     * Reloads and saves history only when the keyword differs from the last request's keyword;
     * when no request has been sent yet, a non-null keyword counts as a change.
     */
    override fun onKeywordChange() {
        if (mLastCompanySearchParam?.keyword != justKeywordSearchState.keyword) {
            onRefreshUpdate(/*saveHistory*/true)
        }
    }

    /**
     * Goes through the throttled subject, not straight to reloadSearchResult, so rapid calls are
     * merged.
     */
    override fun onRefreshUpdate(saveHistory: Boolean) {
        mRefreshDataEvent.onNext(saveHistory)
    }

    override fun saveHistory() {
        // Switches the search list type through SearchManager before saving, so the saved entry is
        // recorded for company search.
        SearchManager.switchOrgListType()
        searchNavigator.saveSearchResult()
    }

    /**
     * Marks only the first company row whose orgNo matches and skips ad rows; when no row matches,
     * isMySaveChange stays as it was.
     */
    override fun updateMySavedCompanyData(companyFlexibleList: List<IFlexible<*>>, companyNo: String, isSaved: Boolean) {
        for (data in companyFlexibleList) {
            if (data !is CompanySearchResultModelItem) {
                continue
            }
            val company: Company = data.model
            if (company.orgNo == companyNo) {
                company.isSaved = isSaved
                isMySaveChange = true
                break
            }
        }
    }

    /**
     * Redraws at most once per batch of changes and only while a view is attached; changes made
     * while detached stay flagged until the next call.
     */
    override fun checkMySavedData() {
        if (mView != null && isMySaveChange) {
            mView!!.updateList()
            isMySaveChange = false
        }
    }

    /**
     * Each key maps to chosen options as entries of id to label. An empty list removes the key
     * from all three stores; otherwise ids and labels are joined with commas, for example entries
     * 1001 to A and 1002 to B give 1001,1002 and A,B.
     */
    override fun putFilterData(filterData: Map<String, List<Map.Entry<String, String>>>) {
        for ((key, value) in filterData) {
            if (value.isEmpty()) {
                searchState.removeQueryParam(key)
                searchState.removeQueryParamLabel(key)
                searchState.removeFullSearchParams(key)
            } else {
                searchState.putQueryParam(mapOf(
                        key to value.joinToString(separator = ",") { it.key }), false)
                searchState.putQueryParamLabel(mapOf(
                        key to value.joinToString(separator = ",") { it.value }), false)
            }
        }
        // Only non-empty lists are added to the full parameters; this is the one call here that
        // passes true, after the per-key updates above that pass false.
        searchState.addFullSearchParams(filterData.filter { !it.value.isEmpty() }, true)
    }

    /**
     * Updates the in-memory row and redraws at once, without calling the follow use case.
     */
    override fun setUnFocusCompany(companyNo: String) {
        updateMySavedCompanyData(mRenderData, companyNo, false)
        mView?.renderList(mRenderData)
    }

    /**
     * Copies the stored entries for filterKey, or starts from an empty list, then adds the clicked
     * option or removes every entry with its id. The result replaces that key through
     * putFilterData, so an emptied list clears the filter.
     */
    override fun onRecommendFilterOptionClicked(filterKey: String, selectedFilterCondition: Pair<String, String>, isSelected: Boolean) {
        val mutableList = ((searchState.fullSearchParams[filterKey]
                ?: emptyList()).toMutableList()).let { mutableList ->
            if (isSelected) {
                mutableList.add(selectedFilterCondition.toMapEntry())
            } else {
                mutableList.removeIf { filterOptions ->
                    filterOptions.key == selectedFilterCondition.first
                }
            }
            mutableList
        }
        putFilterData(hashMapOf(Pair(filterKey, mutableList)))
        // Sets the job and company sources before reloading so the request carries the updated
        // company source.
        mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, false)
        mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource, true)
        reloadSearchResult()
        searchNavigator.saveSearchResult()
    }

    override fun getRecommendFilterTag() {
        // blockingFirst waits on the calling thread until the bus has a value, and the cast
        // assumes that value is the Data case.
        val categories = (UserManager.getInstance().recommendResumeCategoryBus.blockingFirst() as ResumeRecommendCategoryResult.Data).jobCategory
        // The tag view is shown only when there are categories and checkRecommend accepts them;
        // otherwise nothing is rendered.
        if (categories.isNotEmpty() && SearchRecommendFilterTagOpen.checkRecommend(categories)) {
            this.mView?.renderRecommendFilterTagView()
        }
    }

    /**
     * Maps the picked sort id to an order, logs which order was picked, stores it and notifies,
     * then reloads and saves the search.
     */
    private fun onOrgFilterItemClick(id: String) {
        SearchResultHelper.transformCompanySearchOrderBy(id).also {
            when (it) {
                RELEVANCE -> {
                    FAHelper.logClick(firebaseAnalytics, SearchResult, ResultOrderByRelevance, true, CustomerList)
                }
                CAPITAL -> {
                    FAHelper.logClick(firebaseAnalytics, SearchResult, ResultOrderByCapital, true, CustomerList)
                }
                EMPLOYEE_NUMBER -> {
                    FAHelper.logClick(firebaseAnalytics, SearchResult, ResultOrderByEmployeeCount, true, CustomerList)
                }
            }
            // Sets the order before reloadSearchResult, which reads it back from searchState.
            searchState.setOrgOrderBy(it).notifyUpdate()
            mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, true)
            mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource)
            reloadSearchResult()
            searchNavigator.saveSearchResult()
        }
    }

    /**
     * Builds the filter bar: industry and welfare show a count of selected ids, More shows the
     * count of remaining pickable conditions, and Sort shows its label. The sort label is taken
     * from searchState, not the state argument, and it is computed before the null-view check.
     */
    private fun updateFilteringOptionLabel(state: OrgSearchState?) {
        val industryKey = FilterType.Type.Industry.key
        val welfareKey = FilterType.Type.Benefit.key
        val sortOption = transformText(searchState.orgOrderBy)
        val view = mView ?: return
        val labelMap = state?.queryParamLabel ?: emptyMap()
        val condition = state?.queryParam ?: emptyMap()
        view.let {
            it.context()?.apply {
                var industryCount = ""
                var welfareCount = ""
                var moreCount = ""
                // industry
                if (labelMap.containsKey(industryKey)) {
                    // An empty value is treated as no selection.
                    val industry = condition[industryKey]?.takeIf { it.isNotEmpty() }
                    industryCount = if (industry != null) {
                        val industrySplit = industry.split(",").toTypedArray()
                        // Counts comma-separated ids: 12,34,56 shows (3), a single 0 shows no
                        // count, and any other single id shows (1).
                        if (industrySplit.size > 1) {
                            String.format(Locale.TAIWAN, "(%d)", industrySplit.size)
                        } else if (industrySplit.size == 1 && TextUtils.equals(industrySplit[0], "0")) {
                            ""
                        } else {
                            "(1)"
                        }
                    } else {
                        ""
                    }
                    // Industry gets a count only when a label is stored for the key as well as a
                    // value.
                    it.renderOption(OrgSearchBarFilterEnum.Industry, R.string.filter_option_industry, industryCount)
                } else {
                    it.renderOption(OrgSearchBarFilterEnum.Industry, R.string.filter_option_industry, "")
                }
                // benefit
                if (labelMap.containsKey(welfareKey)) {
                    val benefit = condition[welfareKey]?.takeIf { it.isNotEmpty() }
                    welfareCount = if (benefit != null) {
                        // Same counting as industry: 3,7 shows (2), 0 shows nothing, 9 shows (1).
                        val welfareSplit = benefit.split(",").toTypedArray()
                        if (welfareSplit.size > 1) {
                            String.format(Locale.TAIWAN, "(%d)", welfareSplit.size)
                        } else if (welfareSplit.size == 1 && TextUtils.equals(welfareSplit[0], "0")) {
                            ""
                        } else {
                            "(1)"
                        }
                    } else {
                        ""
                    }
                    it.renderOption(OrgSearchBarFilterEnum.Welfare, R.string.work_benefits, welfareCount)
                } else {
                    it.renderOption(OrgSearchBarFilterEnum.Welfare, R.string.work_benefits, "")
                }
                // more
                val moreMap = HashMap(condition)
                // Trims the copy first, then drops keys that cannot be picked, and counts what
                // remains; for example, three pickable conditions left shows (3).
                SearchFilterUtil.trimQueryMap(moreMap)
                SearchFilterUtil.trimNonPickableQueryMap(moreMap)
                val count = SearchFilterUtil.getPickableQueryMapCount(moreMap)
                moreCount = if (count > 0) {
                    String.format(Locale.TAIWAN, "(%d)", count)
                } else {
                    ""
                }
                if (moreCount.isNotEmpty()) {
                    it.renderOption(OrgSearchBarFilterEnum.MoreCondition, R.string.filter_option_more, moreCount)
                } else {
                    it.renderOption(OrgSearchBarFilterEnum.MoreCondition, R.string.filter_option_more, "")
                }
                // Sort always passes a single space as its count, which differs from the empty
                // string the other options use when there is no count.
                it.renderOption(OrgSearchBarFilterEnum.Sort, sortOption, " ")
            }
        }
        // The standby pay tag shows as selected only when its key has both a label and a non-empty
        // value containing the tag's id among the comma-separated ids.
        OrgSearchBarFilterEnum.SearchRecommendTag.STANDBY_PAY.let { tag ->
            condition.get(tag.filterKey).also {
                if (it == null) {
                    view.renderRecommendOption(tag.id, false)
                } else {
                    if (labelMap.containsKey(tag.filterKey) && it.isNotEmpty()) {
                        val ids = it.split(",")
                        val isSelected = ids.count { it == tag.id } > 0
                        view.renderRecommendOption(tag.id, isSelected)
                    } else {
                        view.renderRecommendOption(tag.id, false)
                    }
                }
            }
        }
    }

    /**
     * Tags the request with a keyword source, stores it as mLastCompanySearchParam, logs the page
     * browse and runs the search with a fresh CompanyObserver that replaces the cache.
     */
    private fun loadCompanyImpl(keyword: String, params: MutableMap<String, String>, orderBy: CompanySearchOrderBy, jobSource: String) {
        // The full loading state is shown only before any result has been cached; later reloads
        // pass false.
        mView?.renderLoading(mCacheCompanySearchResult == null)
        val user = UserManager.getInstance().lastUserEvent.user
        var kwsSource = KwsSource.User
        // The auto-complete tag survives only while the sort order and every parameter except the
        // keyword source match the previous request; any other change clears the flag for good.
        if (searchState.isFromAutoComplete) {
            if (mLastCompanySearchParam == null) {
                Timber.d("log from AutoComplete")
                kwsSource = KwsSource.AutoComplete
            } else {
                // The keyword source entry is removed from both copies because each load writes it
                // into params, so leaving it in would make the two maps differ.
                val nowParams: MutableMap<String, String> = HashMap(searchState.queryParam)
                nowParams.remove(FilterType.Type.KwsSource.key())
                val beforeParams: MutableMap<String, String> = HashMap(mLastCompanySearchParam!!.params)
                beforeParams.remove(FilterType.Type.KwsSource.key())
                // 判斷搜尋參數有沒有改變
                if (searchState.orgOrderBy === mLastCompanySearchParam!!.orderBy && nowParams == beforeParams) {
                    Timber.d("log from AutoComplete")
                    kwsSource = KwsSource.AutoComplete
                } else {
                    Timber.d("log from params change")
                    searchState.isFromAutoComplete = false
                }
            }
        } else {
            Timber.d("log from not AutoComplete")
        }
        // Writes the source value into params, the map that becomes the request parameters.
        params[FilterType.Type.KwsSource.key] = kwsSource.value
        mLastCompanySearchParam = SearchCompany.Params(user, keyword, params, orderBy, jobSource = jobSource)
        FAHelper.logBrowse(firebaseAnalytics, Browse, BrowsePage, mLastCompanySearchParam!!.page, FADef.Prefix.OrgSearchResult)

        searchCompany.execute(CompanyObserver(), mLastCompanySearchParam)
    }

    /**
     * Does nothing before a first request. A request always exists once a result has been cached,
     * so the forced unwrap of the cache relies on loads only being asked for after a first result
     * arrived.
     */
    private fun loadMoreCompanyImpl() {
        if (mLastCompanySearchParam == null) return
        val cacheResult = mCacheCompanySearchResult!!
        Timber.i("Try loading Page: %d / Page Count: %d", mLastCompanySearchParam!!.page + 1, cacheResult.payload.pageCount)
        // Page numbers here are the request's; for example, page 2 with a page count of 5 requests
        // page 3, and page 5 of 5 requests nothing.
        if (mLastCompanySearchParam!!.page < cacheResult.payload.pageCount) {
            mLastCompanySearchParam = mLastCompanySearchParam?.nextPage()
            FAHelper.logBrowse(firebaseAnalytics, Browse, BrowsePage, mLastCompanySearchParam!!.page, FADef.Prefix.OrgSearchResult)
            // Uses the merge observer so that the new page is appended to the cached result
            // instead of replacing it.
            searchCompany.execute(CompanyMergeResultObserver(), mLastCompanySearchParam)
        }
    }

    /**
     * A followed company opens the follow bottom sheet and the callback runs at once; an
     * unfollowed one starts the follow flow. Always returns true.
     */
    private fun handleCompanyFavoriteIconClick(company: Company, completeCallback: Function0<Unit>): Boolean {
        if (company.isSaved) {
            FAHelper.logClick(firebaseAnalytics, PrimaryFunction, AlreadyFocusCompany, V2, CustomerList)
            completeCallback.invoke()
            mView?.showFocusCompanyBottomSheet(company.orgNo, company.title, company.source)
        } else {
            FAHelper.logClick(firebaseAnalytics, PrimaryFunction, FocusCompany, V2, CustomerList)
            saveCompany(company, completeCallback)
        }
        return true
    }

    /**
     * Every branch except a missing context invokes completeCallback, so the caller learns when
     * the follow attempt has ended.
     */
    private fun saveCompany(company: Company, completeCallback: Function0<Unit>) {
        val view = mView
        if (view == null) {
            completeCallback.invoke()
            return
        }
        val context = view.context() ?: return

        val userEvent = UserManager.getInstance().lastUserEvent
        if (userEvent.isLogin) {
            // On a successful result the row is marked as followed, the list is redrawn and the
            // detail sheet opens; an unsuccessful result shows the server message or a fixed
            // fallback.
            updateFocusCompanyStatus.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        updateMySavedCompanyData(mRenderData, company.orgNo, true)
                        mView?.renderList(mRenderData)
                        mView?.showFocusCompanyDetailBottomSheet(company.orgNo, company.title, company.source)
                    } else {
                        // Fallback for when the server sends a null or empty message; it is empty
                        // too if the view or its context is gone.
                        val unknownMessage = mView?.context()?.getString(R.string.the_company_follow_function_is_temporarily_unavailable) ?: ""
                        mView?.showSnackBar((result.error.errMessage ?: "").ifEmpty { unknownMessage })
                    }
                }

                // The callback runs only while a view is attached, because the method returns
                // before invoking it when mView is null.
                override fun onError(t: Throwable) {
                    val currentView = mView ?: return
                    completeCallback.invoke()
                    Timber.d(t, "ViewHelper > Error saving company")
                    // JSON parsing failures show the server error text; all other errors show the
                    // connection error text.
                    val message: String = if (t is MalformedJsonException || t is JsonParseException) {
                        currentView.context()!!.getString(R.string.error_server)
                    } else {
                        currentView.context()!!.getString(R.string.error_connection)
                    }
                    currentView.showSnackBar(message)
                }

                // The stream ending normally also ends the follow attempt for the caller.
                override fun onComplete() {
                    completeCallback.invoke()
                }
            }, UpdateFocusCompanyStatus.Param(
                    user = userEvent.user,
                    companyNo = company.orgNo,
                    body = UpdateFocusCompanyStatusRequestBody.focusBody,
                    source = company.source))
        } else {
            // A logged-out user is asked to log in through a popup, and its action opens the login
            // page.
            mView?.let {
                it.renderPopupView(context.getString(R.string.save_org_login_require_message),
                        mView?.context()?.getString(R.string.btn_to_login_only) ?: "") {
                    mView?.openLoginPage()
                }
            }
            // The callback runs straight away without waiting for the popup.
            completeCallback.invoke()
        }
    }

    /**
     * Turns the payload into rows with ads inserted, stores them as mRenderData and renders them.
     * It returns early without a view, a result or a payload.
     */
    fun showCompanyData(result: PerformCompanySearchResult?) {
        if (mView == null || result == null || result.payload == null) return
        // The three listeners are attached to each row: company jobs, follow icon, and ad view
        // logging.
        val dataList = companyDataMapper.transformToItem(
                result.payload.content,
                mInsertionAdList,
                mView,
                { company: Company ->
                    mView?.run {
                        // Opens the company's job list; returns false when no view is attached.
                        FAHelper.logClick(firebaseAnalytics, SearchResult, ResultClickCompanyJob, false, CustomerList)
                        val intent = OrgJobListActivity.createIntent(activity(), company.orgNo, company.source)
                        activity().startActivity(intent)
                        true
                    } ?: false
                },
                { company: Company, completeCallback: () -> Unit ->
                    handleCompanyFavoriteIconClick(company, completeCallback)
                },
                { adModel ->
                    if (!mAdViewHistory.contains(adModel)) {
                        knockUrls.logAdView(adModel)
                        mAdViewHistory.add(adModel)
                    }
                }
        )

        // An empty result list logs the screen name for the search result screen.
        if (dataList.isEmpty()) {
            mView?.let {
                FAHelper.screenName(firebaseAnalytics, it.activity(), FADef.ScreenName.SearchOrgResult, false)
            }
        }
        // Stored before rendering so that item clicks and saved-flag updates act on these same row
        // objects.
        mRenderData = dataList
        mView?.apply {
            mView?.renderList(dataList, result.payload.hasMorePage(),
                    { pos, item ->
                        if (mView == null) return@renderList false
                        when (item) {
                            is CompanySearchResultModelItem -> {
                                // Loading placeholder rows ignore clicks; real rows are marked
                                // read in the model and the view before the detail page opens.
                                if (!item.isLoadingItem) {
                                    FAHelper.logClick(firebaseAnalytics, SearchResult, ResultOpenCompany, false, CustomerList)
                                    item.model.isRead = true
                                    // pos is unwrapped with !!, so a company click must arrive
                                    // with a position.
                                    mView?.markItemRead(pos!!, item)
                                    mView?.openCompanyDetailPage(item.model.id, item.model.source)
                                }
                            }
                            is CompanyListAdItemViewModel -> {
                                // Ad row clicks go through the same path as other condition ads:
                                // log the click, then let adJobHelper handle it.
                                item.model?.let { adModel -> onConditionAdClick(adModel) }
                            }
                            else -> {
                            }
                        }
                        false
                    },
                    R.string.text_empty_company_search
            )
            // The result count text is shown only for page 1, so merged later pages leave it as it
            // was.
            if (result.payload?.page == 1L) {
                // A null keyword becomes an empty string in the text.
                val keyword = mLastCompanySearchParam!!.keyword?.ifEmpty { "" } ?: ""
                val resultText = context()!!.getString(R.string.search_result_keyword_count, keyword, result.payload.recordCount)
                mView?.renderResultText(resultText, keyword, VISIBLE_LIST_MAX_COUNT, result.payload.recordCount)
            }
        }
    }

    companion object {
        /**
         * Passed to renderResultText together with the real record count.
         */
        const val VISIBLE_LIST_MAX_COUNT = 1000L
        /**
         * Request code for single-filter pickers, whose results are merged into the current
         * filters.
         */
        private const val REQUEST_SINGLE = 1234
        /**
         * Request code for the More picker, whose results replace all filters.
         */
        private const val REQUEST_ALL = 2345
    }

    /**
     * Handles a first-page answer: redraws the filter labels, caches a successful result and
     * renders it, or shows a failed view whose retry reloads.
     */
    open inner class CompanyObserver : DisposableObserver<PerformCompanySearchResult>() {

        override fun onNext(result: PerformCompanySearchResult) {
            mView?.run {
                renderContent()
                updateFilteringOptionLabel(searchState)
                if (result.isSuccessful) {
                    // The ad list is saved before showCompanyData, which reads it when building
                    // rows.
                    mInsertionAdList = result.payload.adList
                    mCacheCompanySearchResult = result
                    showCompanyData(mCacheCompanySearchResult)
                } else {
                    val error = result.error
                    // The retry reloads from the current search state, not from the failed
                    // request.
                    ViewHelper.bindFailedView(error, this as BaseViewInterface) {
                        reloadSearchResult(true)
                    }
                }
            }
        }

        /**
         * Transport errors show the error view, and both of its actions reload.
         */
        override fun onError(e: Throwable) {
            if (mView == null) return
            ViewHelper.bindErrorView(e, mView as BaseViewInterface, InvokeCallback1 {
                reloadSearchResult(true)
            }) {
                reloadSearchResult(true)
            }
        }

        /**
         * Nothing is done on completion; results are handled in onNext.
         */
        override fun onComplete() {}
    }

    /**
     * Handles a later page. Success merges it into the cached result and renders the whole list;
     * failure shows a popup and keeps the pages already loaded.
     */
    inner class CompanyMergeResultObserver : CompanyObserver() {

        override fun onNext(result: PerformCompanySearchResult) {
            mView?.let {
                if (result.isSuccessful) {
                    // A merge result with no cache is dropped without rendering.
                    if (mCacheCompanySearchResult != null) {
                        mCacheCompanySearchResult!!.merge(result)
                        showCompanyData(mCacheCompanySearchResult)
                    }
                } else {
                    val error = result.error
                    ViewHelper.bindFailedPopupView(error, it as BaseViewInterface) {
                        reloadSearchResult(true)
                    }
                    // Setting the page count to the current page stops further paging, because
                    // loadMoreCompanyImpl only fetches while page is below pageCount.
                    mCacheCompanySearchResult!!.payload.pageCount = mCacheCompanySearchResult!!.payload.page
                    showCompanyData(mCacheCompanySearchResult)
                }
            }
        }

        /**
         * Same handling as a failed merge result: show a popup, then stop paging and redraw the
         * cache.
         */
        override fun onError(e: Throwable) {
            if (mView == null) return
            ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, InvokeCallback1 {
                reloadSearchResult(true)
            }) {
                reloadSearchResult(true)
            }
            mCacheCompanySearchResult!!.payload.pageCount = mCacheCompanySearchResult!!.payload.page
            showCompanyData(mCacheCompanySearchResult)
        }
    }

    /**
     * Calls the no-argument reload whatever force is.
     */
    override fun reloadSearchResult(force: Boolean) {
        reloadSearchResult()
    }

    /**
     * Reads the keyword, filters and company source, defaults the sort order to relevance when
     * none is set, starts the load, selects the sort row and logs the chosen filters.
     */
    override fun reloadSearchResult() {
        val keyword = justKeywordSearchState.keyword
        val params = searchState.queryParam
        val jobSource: String = mSearchJobSource.companySource
        if (searchState.orgOrderBy == null) {
            // Passes false, unlike the picker path in onOrgFilterItemClick, which calls
            // notifyUpdate.
            searchState.setOrgOrderBy(RELEVANCE, false)
        }
        val orderBy = searchState.orgOrderBy
        // keyword and params must be non-null in the state here, or the forced unwraps throw.
        loadCompanyImpl(keyword!!, params!!, orderBy!!, jobSource)
        mView?.run {
            // The index follows orgSortOptionList: relevance is 0, capital 1, employee count 2.
            preRenderSortOption(orgSortOptionList, if (orderBy == RELEVANCE) 0 else if (orderBy == CAPITAL) 1 else 2)
        }
        val queryParamLabel = searchState.queryParamLabel
        // The labels are logged, not the ids, so analytics records readable choices.
        handleFirebaseSelectLog(queryParamLabel, keyword)
    }

    override fun loadMore() {
        loadMoreCompanyImpl()
    }

    /**
     * Industry and More launch picker activities and wait for a result. Welfare is handed to the
     * view to open, and Sort shows an in-page list, so both return a null intent and skip the
     * launch.
     */
    override fun onFilterOptionClicked(filterEnum: OrgSearchBarFilterEnum) {
        mView?.let {
            val intent: Intent? = if (filterEnum == Industry) {
                FAHelper.logClick(firebaseAnalytics, SearchResult, ResultClickOrgIndustry, false, CustomerList)
                PickerActivity.getFilterIndustryIntent(it.activity()!!, object : PickFilter.IndustryFilter {
                    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                        // The picker gets a copy, so its changes do not touch the stored
                        // parameters.
                        return HashMap(searchState.fullSearchParams)
                    }

                    override fun recommendParams(): List<RecommendCategoryParam> {
                        return RecommendCategoryHelper.getIndustryRecommendCategoryParam()
                    }

                    override fun enableMasterExclusive(): Boolean {
                        return true
                    }

                    override fun enableRecommend(): Boolean {
                        return true
                    }
                })
            } else if (filterEnum == Welfare) {
                val intent = WelfareFilterActivity.newInstance(it.activity()!!, searchState.fullSearchParams)
                it.renderBenefitPicker(intent)
                FAHelper.logClick(firebaseAnalytics, SearchResult, ResultClickOrgWelfare, false, CustomerList)
                null
            } else if (filterEnum == MoreCondition) {
                FAHelper.logClick(firebaseAnalytics, SearchResult, ResultClickOptionMore, false, CustomerList)
                SearchFilterActivity.getFilterSearchCompanyIntent(it.activity()!!).apply {
                    val params = searchState.fullSearchParams
                    // The full parameters are put into the intent as a Serializable, and the
                    // picker is also given keyword-based category suggestions.
                    putExtra("params", params as Serializable)
                    putParcelableArrayListExtra("recommend_category_param_list", ArrayList(getRecommendCategoryParamSearchKeyword(justKeywordSearchState)))
                }
            } else if (filterEnum == Sort) {
                val map = SearchResultHelper.getOrgListOrderOption(it.context()!!)
                val items = getSearchFilterItemView(map)
                // Finds the current order's row by its order value; 0 is used when no order is
                // set.
                val selectIndex = searchState.orgOrderBy?.run { SearchResultHelper.findFilterOptionsIndex(map, order.toString()) } ?: 0
                it.renderSearchFilterPage(items, selectIndex) { key, _ ->
                    onOrgFilterItemClick(key)
                }
                null
            } else {
                null
            }
            intent?.let { filterIntent ->
                val requestCode = if (filterEnum == MoreCondition) {
                    REQUEST_ALL
                } else {
                    REQUEST_SINGLE
                }
                it.launchActivityWithResult(filterIntent, requestCode) { requestCode, resultCode, data ->
                    if (resultCode != Activity.RESULT_OK) {
                        return@launchActivityWithResult
                    }
                    if (requestCode == REQUEST_SINGLE || requestCode == REQUEST_ALL) {
                        @Suppress("UNCHECKED_CAST")
                        val resultData = (data?.let { resultIntent -> IntentCompat.getSerializableExtra(resultIntent, "result_selected", HashMap::class.java) }
                                as Map<String, List<Map.Entry<String, String>>>?) ?: emptyMap()
                        // Per key, ids are joined into the query value and labels into the label
                        // value; for example, entries 3 to X and 5 to Y give 3,5 and X,Y.
                        val condition = resultData.map {
                            Pair(it.key, it.value.joinToString(separator = ",") { condition ->
                                condition.key
                            })
                        }.toMap()
                        val labels = resultData.map {
                            Pair(it.key, it.value.joinToString(separator = ",") { condition ->
                                condition.value
                            })
                        }.toMap()
                        // A single picker merges its keys into the current state, while
                        // REQUEST_ALL replaces the state; in both cases only the last call passes
                        // true.
                        if (requestCode == REQUEST_SINGLE) {
                            searchState.putQueryParam(condition, false)
                            searchState.putQueryParamLabel(labels, false)
                            searchState.addFullSearchParams(resultData, true)
                        } else {
                            searchState.setQueryParam(condition, false)
                            searchState.setQueryParamLabel(labels, false)
                            searchState.setFullSearchParams(resultData, true)
                        }
                        // The sources are set before reloading so the new request carries them,
                        // and the search is saved after it.
                        mSearchJobSource.setJobSource(SearchJobs.Params.jobSearchSource, true)
                        mSearchJobSource.setCompanySource(SearchJobs.Params.custSearchSource)
                        reloadSearchResult()
                        searchNavigator.saveSearchResult()
                    }
                }
            }
        }
    }

    /**
     * Sends one select event per comma-separated label; an empty string sends nothing.
     */
    private fun handleFirebaseSelectLog(paramsLabel: String, value: FADef.Value) {
        if (TextUtils.isEmpty(paramsLabel)) return
        paramsLabel.split(",").map {
            FAHelper.logSelect(firebaseAnalytics, SearchParams, value, it, true)
        }
    }

    /**
     * The keyword is always logged, even when empty; each known filter key maps to its own event
     * value, and unknown keys are skipped.
     */
    private fun handleFirebaseSelectLog(params: Map<String, String>, keyword: String) {
        FAHelper.logSelect(firebaseAnalytics, SearchParams, SelectKeyword, keyword, true)
        mapOf(
                FilterType.Type.Location.key() to SelectLocation,
                FilterType.Type.Industry.key() to SelectIndustry,
                FilterType.Type.Benefit.key() to SelectBenefit,
                FilterType.Type.IndustryAreaCompanySearch.key() to SelectIndustryArea,
                FilterType.Type.CompanyType.key() to SelectCompanyType,
                FilterType.Type.Employee.key() to SelectEmployee,
                FilterType.Type.Capital.key to SelectCapital,
                FilterType.Type.SwitchStatus.key to SelectSwitchStatus).let { fa ->
            params.forEach {
                fa[it.key]?.let { fADef ->
                    handleFirebaseSelectLog(it.value, fADef)
                }
            }
        }
    }

    /**
     * Returns an empty string when no view or context is attached; the when covers all three
     * orders.
     */
    private fun transformText(orderBy: CompanySearchOrderBy): String {
        return mView?.context()?.let {
            when (orderBy) {
                RELEVANCE -> it.getString(R.string.sort_label_relevant)
                CAPITAL -> it.getString(R.string.sort_label_capital)
                EMPLOYEE_NUMBER -> it.getString(R.string.sort_label_employee_number)
            }
        } ?: ""
    }

    /**
     * One row per entry in the map's iteration order; a null map gives an empty list.
     */
    private fun getSearchFilterItemView(orderMap: Map<String, String>?): List<IFlexible<*>> {
        val itemList = mutableListOf<IFlexible<*>>()
        orderMap?.let {
            for ((key, value) in it) {
                itemList.add(SearchFilterItemView(key, value))
            }
        }
        return itemList
    }

    /**
     * Wraps the single keyword-based category parameter in a list for the More picker's intent
     * extra.
     */
    private fun getRecommendCategoryParamSearchKeyword(mSearchState: SearchState): List<RecommendCategoryParam> {
        val result = mutableListOf<RecommendCategoryParam>()
        result.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(mSearchState.keyword))
        return result
    }
}
