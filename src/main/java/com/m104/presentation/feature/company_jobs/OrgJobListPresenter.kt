/*
 * Shows one company's job list: it works out the job source, may first fetch the logged-in user's
 * recommend-sort setting, then loads the company's jobs page by page and renders the list, count
 * and filter labels on the view. All filter state lives in filterOption, and every filter change
 * (area or category picker, keyword, sort, role, recommended category chips, clear all) replaces
 * it and calls reload, which resets the list, page counter and job source before fetching page one
 * again. The first page of each load also caches the company's categories, areas and roles, which
 * the pickers and labels read later. Save and unsave rewrite the cached list and render it again,
 * and cleanup disposes the subscriptions and use cases. setView must run before any other call,
 * because mView is lateinit.
 */
package com.m104.presentation.feature.company_jobs

import androidx.core.content.IntentCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsList
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsRecommendSortSetting
import com.m104.presentation.domain.function.org_job.interactor.model.AreaCat
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsRecommendSortSettingResult
import com.m104.presentation.domain.function.org_job.interactor.model.JobCat
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.function.util.interactor.TrackClickedCompanyListJob
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.toJobListItem
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCat
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.CustomFilterInterface
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.view.job.JobListItem

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Holds all list and filter state for one company page; collaborators are injected, and results
 * come back through observer callbacks that write to mView.
 */
class OrgJobListPresenter @Inject constructor(
    private val getCompanyJobsRecommendSortSetting: GetCompanyJobsRecommendSortSetting,
    private val getCompanyJobsList: GetCompanyJobsList,
    private val categoryUseCase: GetSearchFilterOptionsByKey,
    private val saveJobUseCase: SaveJobUseCase,
    private val unSaveJobUseCase: UnsaveJobUseCase,
    private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val knockUrls: KnockUrls,
    private val adJobHelper: AdJobHelper,
    private val trackClickedCompanyListJob: TrackClickedCompanyListJob
) : OrgJobListContract.Presenter {

    companion object {
        private const val TAG_LOG = "OrgJobListPresenter"
        /**
         * Page numbers start at 1, and getCompanyJobs treats page 1 as the point to refresh the
         * count and the filter metadata.
         */
        private const val FIRST_PAGE = 1
        /**
         * Request codes passed with the picker intents; each result callback compares against its
         * own code before it reads the returned selection.
         */
        private const val REQUEST_CODE_JOB_CAT_PICKER = 20000
        private const val REQUEST_CODE_JOB_AREA_PICKER = 20001
    }

    /**
     * Assigned by setView; any render call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: OrgJobListContract.View
    private var mySavedJobDisposable: Disposable? = null
    /**
     * Record count from the latest first page, later sent as totalResult when a job click is
     * tracked.
     */
    private var totalJobCount = 0L

    private val taskCompositeDisposable = CompositeDisposable()
    /**
     * Items from every page loaded so far; reload empties it and each successful page appends to
     * it.
     */
    private var jobItemList: List<JobListItem> = listOf()

    /**
     * The filter set sent with every page request; changes replace it with a copy, never mutate
     * it.
     */
    var filterOption: CompanyJobsFilterOption = CompanyJobsFilterOption.defaultValue()
        private set
    /**
     * An empty string means no source. getJobSource keeps a nonempty value, and reload clears it,
     * so later loads send none.
     */
    private var jobSource = ""
    private var companyNo: String = ""
    /**
     * Next page to request; it advances only after a successful page.
     */
    private var currentPage = FIRST_PAGE
    var isRecommendSortEnable: Boolean = false
        private set
    /**
     * These lists, with companyRoles, are filled only from page 1 responses, so pickers and labels
     * show the company's categories as of the last reload.
     */
    private var companyJobCats: List<JobCat> = listOf()
    private var companyJobAreas: List<AreaCat> = listOf()
    var companyRoles: List<JobRole> = listOf()
        private set
    private var recommendJobCats: List<CompanyJobsRecommendJobCat> = listOf()
    /**
     * Read from UserManager on every access, so each request uses whoever is logged in at call
     * time.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user
    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    override fun setView(view: OrgJobListContract.View) {
        mView = view
    }

    /**
     * Stores the company and filters and resolves the job source. A logged-in user then fetches
     * the recommend-sort setting, which goes on to fetch jobs; a guest fetches jobs directly.
     */
    override fun loadCompanyJobs(companyNo: String, filterOption: CompanyJobsFilterOption, isFromPush: Boolean) {
        this.companyNo = companyNo
        this.filterOption = filterOption
        jobSource = getJobSource()
        if (isLogin) {
            getRecommendSortSetting(isFromPush)
        } else {
            fetchCompanyJobs()
        }
    }

    private fun fetchCompanyJobs() {
        // Logs a browse event with the page number that is about to be requested.
        FAHelper.logBrowse(firebaseAnalytics, FADef.Event.Browse, FADef.Value.BrowsePage, currentPage, FADef.Prefix.OrgJobResult)
        getCompanyJobs(GetCompanyJobsList.Params(user, companyNo, currentPage, jobSource, filterOption))
    }

    private fun getCompanyJobs(param: GetCompanyJobsList.Params) {
        getCompanyJobsList.execute(object : ErrorHandleDisposableObserver<GetCompanyJobsListResult>() {
            override fun onComplete() {}

            override fun onNext(result: GetCompanyJobsListResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    mView.renderTitle(result.payload.orgName)
                    // Only the first page refreshes totals, categories, areas, roles and
                    // recommended chips; later pages only append jobs. After reload currentPage is
                    // 1, so the next response takes this branch.
                    if (param.page == 1) {
                        totalJobCount = result.payload?.recordCount ?: 0L
                        mView.renderJobCount(totalJobCount)
                        companyJobCats = result.payload?.jobCatList ?: emptyList()
                        companyJobAreas = result.payload?.areaCatList ?: emptyList()
                        companyRoles = result.payload?.roleList ?: emptyList()
                        // Must run after companyJobCats is assigned above, because the selection
                        // check resolves catNos against that list.
                        recommendJobCats = fetchRecommendJobCatsSelectStatus(result.payload.recommendJobCatList)
                        mView.renderRecommendJobCats(recommendJobCats)
                    }
                    val jobListItem = result.payload.content.map {
                        it.toJobListItem()
                    }
                    // Appends instead of replacing, so load-more pages accumulate, and the whole
                    // list is rendered again each time.
                    jobItemList += jobListItem
                    mView.renderJobList(jobItemList)
                    mView.renderSortTextView(filterOption.orderType)
                    // Labels are rebuilt on every page so they match the current filterOption and
                    // the latest cached categories.
                    mView.renderAreaFilerLabel(getSelectedAreaCats())
                    mView.renderJobRolesFilerLabel(filterOption.jobRole)
                    mView.renderJobCatFilerLabel(getSelectedJobCats())
                    // Advanced only here, so after a failed page loadMore asks for the same page
                    // again.
                    currentPage += 1
                    mView.renderFullPageErrorView(false)
                } else {
                    mView.renderFullPageErrorView(true)
                }
            }

            // A stream error shows the same full-page error view as an unsuccessful result.
            override fun onError(e: Throwable) {
                mView.renderFullPageErrorView(true)
            }
        }, param)
    }

    /**
     * filterOption.jobCat is a comma-joined list of catNo values; each is matched against the
     * company's categories and unknown numbers are dropped. Example: "A,B,Z" with company
     * categories A and B gives [A, B].
     */
    private fun getSelectedJobCats(): List<JobCat> {
        return if (filterOption.jobCat.isNotEmpty()) {
            filterOption.jobCat.split(",").mapNotNull { catNo -> companyJobCats.find { it.catNo == catNo } }
        } else {
            emptyList()
        }
    }

    /**
     * Same lookup as for job categories, resolved against the areas cached from the first page.
     */
    private fun getSelectedAreaCats(): List<AreaCat> {
        return if (filterOption.areaCat.isNotEmpty()) {
            filterOption.areaCat.split(",").mapNotNull { catNo -> companyJobAreas.find { it.catNo == catNo } }
        } else {
            emptyList()
        }
    }

    /**
     * Marks each recommended category as selected when its catNo is among the current selected job
     * categories; each chip is a copy, so the input list is left unchanged.
     */
    private fun fetchRecommendJobCatsSelectStatus(list: List<CompanyJobsRecommendJobCat>): List<CompanyJobsRecommendJobCat> {
        return list.map { recommendJobCat ->
            recommendJobCat.copy(
                isSelected = getSelectedJobCats().any { selectedJobCat ->
                    recommendJobCat.catNo == selectedJobCat.catNo
                }
            )
        }
    }

    private fun getRecommendSortSetting(isFromPush: Boolean) {
        getCompanyJobsRecommendSortSetting.execute(object : ErrorHandleDisposableObserver<GetCompanyJobsRecommendSortSettingResult>() {
            override fun onNext(result: GetCompanyJobsRecommendSortSettingResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    isRecommendSortEnable = result.payload.isEnable
                    // A page opened from a push keeps its incoming sort; otherwise an enabled
                    // setting switches the order to RECOMMEND before the first fetch.
                    filterOption = if (isRecommendSortEnable && !isFromPush)
                        filterOption.copy(orderType = CompanyJobsSortType.RECOMMEND)
                    else filterOption
                }
                fetchCompanyJobs()
            }

            // When the setting call fails, jobs still load with the filter as given.
            override fun onError(e: Throwable) {
                fetchCompanyJobs()
            }

            override fun onComplete() {}
        }, GetCompanyJobsRecommendSortSetting.Params(user, companyNo))
    }

    /**
     * Requests currentPage, which the last successful page already advanced.
     */
    override fun loadMore() {
        fetchCompanyJobs()
    }

    override fun reload() {
        // Paging is reset before the fetch so page one's metadata branch runs and replaces the
        // list; clearing jobSource means an ad source applies only to the first load.
        jobItemList = listOf()
        currentPage = FIRST_PAGE
        jobSource = ""
        fetchCompanyJobs()
    }

    /**
     * The picker returns its selection under the "custom" key; the entry keys (catNo) are joined
     * with commas, and a missing or empty list gives "". Example: entries keyed "1" and "3" give
     * "1,3".
     */
    private fun formatFilterResult(result: HashMap<String, List<Map.Entry<String, String>>>): String {
        return result["custom"]?.run {
            if (this.isNotEmpty())
                this.joinToString(",") { it.key }
            else ""
        } ?: ""
    }

    override fun onAreaFilterOptionClicked() {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
            FirebaseAnalyticsParamValue.CompanyJobsFilterArea
        )

        // Allows as many picks as the company has areas, or 10 when none are cached yet.
        val maxSelectedCount = if (companyJobAreas.isNotEmpty()) companyJobAreas.size else 10

        val pickerIntent = PickerActivity.getCustomFilterIntent(
            mView.context, object : PickFilter.CustomFilter {
                override fun title(): String {
                    return mView.context.getString(R.string.filter_option_location)
                }

                override fun customFilterParam(): List<CustomFilterInterface> {
                    return companyJobAreas
                }

                override fun maxSelected(): Int {
                    return maxSelectedCount
                }

                // Preselects the current areas as catNo to catDesc entries under "custom", the
                // same shape formatFilterResult reads back.
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return hashMapOf(
                        "custom" to getSelectedAreaCats().map { areaCat ->
                            object : Map.Entry<String, String> {
                                override val key: String
                                    get() = areaCat.catNo
                                override val value: String
                                    get() = areaCat.catDesc
                            }
                        }
                    )
                }
            }
        )
        mView.launchActivityWithResult(
            pickerIntent,
            REQUEST_CODE_JOB_AREA_PICKER
        ) { resultCode, requestCode, data ->
            if (data != null && resultCode == REQUEST_CODE_JOB_AREA_PICKER) {
                // The selection comes back as a serialized HashMap under "result_selected"; a
                // missing extra counts as an empty selection, which clears the filter.
                val hashMap = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>?
                val areaCat = formatFilterResult(hashMap ?: hashMapOf())
                // Reloads only when the joined string differs, so closing the picker with the same
                // choices triggers no fetch.
                if (filterOption.areaCat != areaCat) {
                    filterOption = filterOption.copy(areaCat = areaCat)
                    reload()
                }
            }
        }
    }

    override fun onJobCatFilterOptionClicked() {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
            FirebaseAnalyticsParamValue.CompanyJobsFilterJobCat
        )

        // Same limit rule as the area picker, based on the cached company categories.
        val maxSelectedCount = if (companyJobCats.isNotEmpty()) companyJobCats.size else 10
        val pickerIntent = PickerActivity.getCustomFilterIntent(
            mView.context, object : PickFilter.CustomFilter {
                override fun title(): String {
                    return mView.context.getString(R.string.job_category)
                }

                override fun customFilterParam(): List<CustomFilterInterface> {
                    return companyJobCats
                }

                override fun maxSelected(): Int {
                    return maxSelectedCount
                }

                // Preselects the current job categories in the same entry shape the area picker
                // uses.
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return hashMapOf(
                        "custom" to getSelectedJobCats().map { jobCat ->
                            object : Map.Entry<String, String> {
                                override val key: String
                                    get() = jobCat.catNo
                                override val value: String
                                    get() = jobCat.catDesc
                            }
                        }
                    )
                }
            }
        )
        mView.launchActivityWithResult(
            pickerIntent,
            REQUEST_CODE_JOB_CAT_PICKER
        ) { resultCode, requestCode, data ->
            if (data != null && resultCode == REQUEST_CODE_JOB_CAT_PICKER) {
                val hashMap = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>?
                val jobCat = formatFilterResult(hashMap ?: hashMapOf())
                // As with areas, an unchanged selection string leaves the list as it is.
                if (filterOption.jobCat != jobCat) {
                    filterOption = filterOption.copy(jobCat = jobCat)
                    reload()
                }
            }
        }
    }

    override fun onSendKeyword(keyword: String) {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.SearchBar,
            FADef.Prefix.OrgJobList
        )
        // Submitting the same keyword again does not reload.
        if (filterOption.jobNameKeyword != keyword) {
            filterOption = filterOption.copy(jobNameKeyword = keyword)
            reload()
        }
    }

    /**
     * A nonempty value set here is kept by getJobSource on the next loadCompanyJobs, but the next
     * reload clears it.
     */
    override fun setJobSource(source: String) {
        jobSource = source
    }

    override fun clearAllFilterAndReload() {
        // Clears every filter except orderType, so the chosen sort survives.
        filterOption = filterOption.copy(jobCat = "", areaCat = "", jobNameKeyword = "", jobRole = null)
        reload()
    }

    /**
     * Guests get a login prompt and onComplete runs at once. For logged-in users the save path
     * logs an analytics event before the request, and onComplete runs only after a successful
     * response.
     */
    override fun setJobSaved(job: Job, isSaved: Boolean, onComplete: () -> Unit) {
        if (isLogin) {
            when (isSaved) {
                true -> {
                    val firebaseEvent = FADef.Event.SaveJob.toString()
                    FAHelper.logEvent(firebaseAnalytics, firebaseEvent, FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())
                    saveJob(job, onComplete)
                }
                false -> unSaveJob(job, onComplete)
            }
        } else {
            mView.showLoginSnackBar()
            onComplete.invoke()
        }
    }

    /**
     * Passes the clicked ad first to knockUrls and then to adJobHelper.
     */
    override fun clickAd(ad: BaseAdModel) {
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    override fun sortBySortType(sortType: CompanyJobsSortType) {
        // Reloads only when the sort actually changes.
        if (filterOption.orderType != sortType) {
            filterOption = this.filterOption.copy(orderType = sortType)
            reload()
        }
    }

    override fun filterByJobRole(jobRole: JobRole?) {
        // Null means no role filter; reloads only when the role differs.
        if (filterOption.jobRole != jobRole) {
            filterOption = this.filterOption.copy(jobRole = jobRole)
            reload()
        }
    }

    /**
     * Toggles the chip's category in the filter and always reloads, so the chips are rebuilt from
     * the new selection.
     */
    override fun changeRecommendJobCatSelection(jobCat: CompanyJobsRecommendJobCat) {
        updateFilterOptionJobCats(jobCat)
        reload()
    }

    /**
     * Empty parts are dropped so "" gives an empty list instead of [""]. An unselected chip is
     * added and a selected one removed. Example: "A,B" with selected chip B gives "A"; "" with
     * unselected chip C gives "C".
     */
    private fun updateFilterOptionJobCats(jobCat: CompanyJobsRecommendJobCat) {
        val initialValues = filterOption.jobCat
            .split(",")
            .filter { it.isNotEmpty() }
            .toMutableList()
        if (!jobCat.isSelected) {
            initialValues.add(jobCat.catNo)
        } else {
            initialValues.remove(jobCat.catNo)
        }
        filterOption = filterOption.copy(jobCat = initialValues.joinToString(","))
    }

    override fun viewReady() {
        mView.run {
            // Subscribes to saved-job events on the IO scheduler; the disposable is kept so
            // cleanup can dispose it.
            mySavedJobDisposable = MySavedDataSource.getJobDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { (from, _) ->
                    // Events sent by this presenter itself are skipped
                    if (this@OrgJobListPresenter.toString() == from) return@subscribe
                }
        }
    }

    /**
     * Disposes the saved-job subscription and the use cases. clear, unlike dispose, leaves
     * taskCompositeDisposable usable for later save logging.
     */
    override fun cleanup() {
        mySavedJobDisposable?.dispose()
        getCompanyJobsList.dispose()
        getCompanyJobsRecommendSortSetting.dispose()
        categoryUseCase.dispose()
        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()
        taskCompositeDisposable.clear()
        trackClickedCompanyListJob.dispose()
        getFirebaseJobInfoAction.dispose()
    }

    override fun viewDestroy() {}

    override fun trackClickedCompanyListJob(job: Job) {
        // Only job rows count toward the index, so ad or other non-job items do not shift the
        // rank.
        val jobItemList = jobItemList.filterIsInstance<JobListItem.ItemJob>()
        val index = jobItemList.indexOfFirst { it.job.jobNo == job.jobNo }
        if (index != -1) {
            // Rank is counted from the first non-top job. Example: rows [top, top, j1, j2] and a
            // click on j2 give index 3 minus 2 tops, so rank 1.
            val sameRankOfJobs = jobItemList.count { it.job.isTop }
            trackClickedCompanyListJob.track(
                TrackClickedCompanyListJob.Params(
                    user = user,
                    companyNo = job.orgNo,
                    jobSource = job.source,
                    index = index - sameRankOfJobs,
                    orderType = filterOption.orderType,
                    jobNo = job.jobNo,
                    jobTotalCount = totalJobCount.toInt()
                )
            )
        }
    }

    override fun sideWideSearch() {
        // Carries the current keyword, area and category selection into site-wide search; the role
        // is added only when one is set, using its apiValue.
        val data = hashMapOf(
            FilterType.Type.Keyword.key to filterOption.jobNameKeyword,
            FilterType.Type.Location.key to filterOption.areaCat,
            FilterType.Type.JobTitle.key to filterOption.jobCat
        )
        filterOption.jobRole?.let {
            data[FilterType.Type.JobType.key] = it.apiValue.toString()
        }
        SearchManager.switchJobListType()
        mView.openSearchPage(data)
    }

    /**
     * 取得 jobSource
     * 目前 companyJobList 的情境有兩種，
     * 1. 一般的企業職缺列表，不需要加上任何的 jobSource
     * 2. 是從廣告的 CTA 來的
     */
    private fun getJobSource(): String {
        // Precedence: an existing jobSource wins, then the last ad model if its action is
        // COMPANY_OPPORTUNITY, otherwise "".
        val adModel = AdJobHelper.lastAdModel
        return when {
            jobSource.isNotEmpty() -> {
                jobSource
            }
            adModel != null && adModel.action == BaseAdModelActionType.COMPANY_OPPORTUNITY -> {
                // Clearing the stored ad model means its source applies to this load only and is
                // not reused.
                AdJobHelper.clearLastAdModel()
                adModel.jobSource
            }
            else -> {
                ""
            }
        }
    }

    /**
     * On success, rebuilds the list with the matching job marked not saved, renders it, calls
     * onSuccess, then stores the new list. Failures show a snackbar with the error message, or ""
     * when there is none.
     */
    private fun unSaveJob(job: Job, onSuccess: () -> Unit) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onComplete() {}

            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    val newJobList = jobItemList.map { jobItem ->
                        if (jobItem is JobListItem.ItemJob && jobItem.job.jobNo == job.jobNo) {
                            // The copied Job goes back through toJobListItem, which replaces the
                            // row while every other row is reused as is.
                            jobItem.job.copy(isSaved = false).toJobListItem()
                        } else {
                            jobItem
                        }
                    }
                    mView.renderJobList(newJobList)

                    onSuccess.invoke()
                    jobItemList = newJobList
                } else {
                    val errMsg = result.error.errMessage
                    mView.showSnackBar(errMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView.showSnackBar(e.message ?: "")
            }
        }

        unSaveJobUseCase.execute(
            observer,
            UnsaveJobUseCase.Params.forUserAndJob(user, job.jobNo, job.source)
        )
    }

    /**
     * Mirrors unSaveJob but marks the job saved, and on success it first logs the save through
     * SaveJobHelper.
     */
    private fun saveJob(job: Job, onSuccess: () -> Unit) {
        saveJobUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onComplete() {}

            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // Passes the shared composite disposable, so any work this logging adds is
                    // cleared by cleanup.
                    SaveJobHelper.logSaveFinish(
                        taskDisposable = taskCompositeDisposable,
                        categoryUseCase = categoryUseCase,
                        getFirebaseJobInfoAction = getFirebaseJobInfoAction,
                        jobInfoEntity = JobInfoEntity.generate(job)
                    )
                    val newJobList = jobItemList.map { jobItem ->
                        if (jobItem is JobListItem.ItemJob && jobItem.job.jobNo == job.jobNo) {
                            // Only rows whose jobNo matches are replaced, so the same job listed
                            // twice is updated in both places.
                            jobItem.job.copy(isSaved = true).toJobListItem()
                        } else {
                            jobItem
                        }
                    }
                    mView.renderJobList(newJobList)

                    onSuccess.invoke()
                    jobItemList = newJobList
                } else {
                    val errMsg = result.error.errMessage
                    mView.showSnackBar(errMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView.showSnackBar(e.message ?: "")
            }
        }, SaveJobUseCase.Params.forUserAndJob(user, job.jobNo, job.source))
    }
}
