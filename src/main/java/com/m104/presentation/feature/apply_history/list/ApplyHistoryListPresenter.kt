/*
 * Shows a user's job-application history as a paged list with ads mixed in, and handles deleting
 * entries with an undo option. The view, the user and the source tag must be set before viewReady,
 * which loads the first page and the top banner ads. Each page of results is merged into a cached
 * query result, turned into list items, has ads inserted at server-given positions, and is stored
 * as the render list that is then pushed to the view. Deletions first change only the render list;
 * the server removal happens only when the user proceeds past the undo popup. When the history is
 * empty, the user's resume job requirements are turned into search filters for a suggested search
 * instead.
 */
package com.m104.presentation.feature.apply_history.list

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.ad.model.AdLable
import com.m104.presentation.feature.apply_history.ad_item.AdResumeConsultantTypeFlexibleItem
import com.m104.presentation.feature.apply_history.ad_item.AdResumeContactSettingFlexibleItem
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserAdItemViewModel
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelUiType
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.util.utilities.CrashLogUtil

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.observers.DisposableObserver

import timber.log.Timber

import javax.inject.Inject

import kotlin.math.min

/**
 * Presenter scoped to one fragment. Every view call goes through the nullable mView, so a callback
 * that arrives after the view is gone does nothing. viewDestroy does not clear the view reference;
 * cleanup disposes every use case.
 */
@PerFragment
class ApplyHistoryListPresenter @Inject constructor(
    private val navigator: ApplyHistoryNavigator,
    private val getApplyHistoryListUseCase: GetApplyHistoryList,
    private val removeApplyHistoriesUseCase: RemoveApplyHistories,
    private val getMasterResumeRequirementUseCase: MasterResumeRequirementUseCase.Get,
    private val getAdList: GetAdList,
    private val adJobHelper: AdJobHelper,
    private val knockUrlsUseCase: KnockUrls,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val getUrlWithLoginData: GetUrlWithLoginData,
) : ApplyHistoryListContract.Presenter {

    /**
     * Bundle keys used to carry a pending deletion through the undo popup, plus fixed tracking
     * parameters for the analytics page URL.
     */
    companion object {
        private const val KEY_POSITION_LIST = "POSITION_LIST"
        private const val KEY_APPLY_NO_LIST = "APPLY_NO_LIST"
        private const val KEY_JOB_NO_LIST = "JOB_NO_LIST"
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val VALUE_UTM_SOURCE = "104"
        private const val VALUE_UTM_MEDIUM = "app_applyRecord"

        /**
         * Prefix for the messages thrown by the checks in viewReady.
         */
        private const val TAG_LOG = "ApplyHistoryListPresenter"
    }

    /**
     * Set only by the first call to setInitialData; it is the user for loads, ad requests and
     * deletions.
     */
    private var mUser: User? = null
    /**
     * Sent once with the first request, then cleared in load, so later reloads and pages send an
     * empty source.
     */
    private var mSourceFrom = ""
    private var mView: ApplyHistoryListContract.View? = null

    /**
     * Whether more pages exist, as last set by renderListToView; it is reused when the list is
     * redrawn after a delete or an undo.
     */
    private var mHasMorePage: Boolean = false

    //Prev data cache for render
    private var mQueryResult: PaginationResult<ApplyData>? = null
    /**
     * Ads that came with page 1; they are inserted again each time a later page is rendered.
     */
    private var mAdList: AdList? = null
    /**
     * Parameters of the last request; loadMore advances them to the next page.
     */
    private var mLoadParams: GetApplyHistoryList.Params? = null
    /**
     * Total count as reported by the server; a confirmed deletion subtracts from it locally.
     */
    private var mRecordCount = 0L
    /**
     * Guards setInitialData so that it takes effect only once.
     */
    private var hasInitializerData = false

    /**
     * The exact list the view currently shows, with history items and ads mixed. Its indices are
     * the adapter positions that delete requests refer to.
     */
    private var mRenderData: MutableList<IFlexible<*>> = mutableListOf()
    /**
     * Copy of the render list taken just before the latest removal; undo restores it.
     */
    private var mPrevRenderData: List<IFlexible<*>> = mutableListOf()

    // 記錄已送出瀏覽紀錄的列表廣告
    private val mAdViewHistory: HashSet<BaseAdModel> = HashSet()

    /**
     * Apply numbers the user has removed from the list; they are left out when pages are rendered.
     */
    private val mRemovedApplyNos: HashSet<String> = HashSet()

    /**
     * Later calls are ignored, so a second call cannot replace the user or the source tag.
     */
    override fun setInitialData(user: User, sourceFrom: String) {
        if (hasInitializerData) {
            return
        }
        this.mUser = user
        this.mSourceFrom = sourceFrom
        hasInitializerData = true
    }

    override fun setView(view: ApplyHistoryListContract.View) {
        this.mView = view
    }

    override fun load() {
        load(mUser, false)
    }

    /**
     * Fetches from the server only when forced or when nothing has been rendered yet; otherwise
     * the cached count and list are drawn again without a request. A null user means no request is
     * made at all.
     */
    override fun load(user: User?, force: Boolean) {
        if (mView == null) {
            return
        }
        if (force || mRenderData.isEmpty()) {
            user?.let {
                val params = GetApplyHistoryList.Params(it,
                        sourceFrom = mSourceFrom.trim())
                // Clears the source tag so that it is sent with the first request only.
                mSourceFrom = ""
                mLoadParams = params
                loadImpl(it, params, false)
            }
        } else {
            renderListCount(mRecordCount)
            mView?.renderApplyListView(mRenderData, mQueryResult?.hasMorePage() ?: false)
        }
    }

    /**
     * Runs one page request. For a first-page load the loading state is shown and flagged as a
     * first load when no result is cached yet; loading a next page shows no loading state.
     */
    private fun loadImpl(user: User?, params: GetApplyHistoryList.Params, isLoadingNextPage: Boolean) {

        when {
            !isLoadingNextPage -> mView?.renderLoading(mQueryResult == null)
            else -> {}
        }

        getApplyHistoryListUseCase.execute(object : ErrorHandleDisposableObserver<GetApplyHistoryListResult>() {
            override fun onNext(result: GetApplyHistoryListResult) {
                super.onNext(result)

                mView?.run {
                    if (result.isSuccessful) {
                        val data = result.payload
                        // The count is updated and drawn on every successful page, before the
                        // content is rendered.
                        mRecordCount = data.recordCount
                        renderListCount(mRecordCount)

                        when {
                            data.recordCount > 0 -> {

                                when (data.page) {
                                    // Page 1 replaces the cached result and the ad list. Any other
                                    // page is merged into the cached result, so if no page 1 is
                                    // cached the merge does nothing and the list renders empty.
                                    1L -> {
                                        mAdList = result.adList
                                        mQueryResult = data
                                    }
                                    else -> {
                                        mQueryResult?.merge(data)
                                    }
                                }

                                // Always renders the whole cumulative content, less removed rows,
                                // not just the new page, so the list is rebuilt from scratch each time.
                                val renderData = (mQueryResult?.content ?: emptyList()).filterNot { mRemovedApplyNos.contains(it.applyNo) }

                                renderContent()
                                renderListToView(transform(renderData), mAdList, data.hasMorePage())
                            }
                            // 回傳筆數為零的狀況
                            else -> {
                                // With no records, the count is hidden and the user's resume
                                // requirements decide between a suggested search and a plain empty
                                // view.
                                hideCountView()
                                getMasterResumeRequirementUseCase.execute(object : DisposableObserver<ResumeJobRequirementResult>() {
                                    override fun onError(e: Throwable) {
                                        val view = mView ?: return
                                        // Both the retry and the alternate action reload with
                                        // force, which refetches page 1.
                                        ViewHelper.bindErrorView(e, view, InvokeCallback1 { load(user, true) }, { load(user, true) })
                                    }

                                    override fun onComplete() {}
                                    override fun onNext(t: ResumeJobRequirementResult) {
                                        mView?.run {
                                            val context = context() ?: return
                                            if (t.isSuccessful) {
                                                val role = t.payload.role
                                                val jobCat = t.payload.jobCat
                                                val cityCat = t.payload.cityCat

                                                // Wrap search condition into a map for later use.
                                                if (jobCat != null && jobCat.isNotEmpty()) {
                                                    val labelCache = SearchFilterLabelCache.instance
                                                    val textFilterParams = hashMapOf<String, String>()
                                                    val title = StringBuilder(100)
                                                    val filterIds = StringBuilder(100)

                                                    // Only ids that have a cached label are kept. Ids in
                                                    // the filter are joined with commas and labels in
                                                    // the title with "、". For example, with ids a, b and
                                                    // c where b has no label, the result is "a,c" and
                                                    // "La、Lc".
                                                    for (id: String in jobCat) {
                                                        val label = labelCache.getLabel(FilterType.Type.JobTitle.key, id)
                                                        if (!TextUtils.isEmpty(label)) {
                                                            if (title.isNotEmpty()) {
                                                                title.append("、")
                                                                filterIds.append(",")
                                                            }
                                                            title.append(label)
                                                            filterIds.append(id)
                                                        }
                                                    }

                                                    // Stored even if no id had a label, in which case
                                                    // the value is an empty string.
                                                    textFilterParams[FilterType.Type.JobTitle.key] = filterIds.toString()

                                                    // 轉換Location的ids
                                                    if (cityCat != null) {
                                                        val locationIds = StringBuilder(100)

                                                        // City ids are joined with commas as they are, with
                                                        // no label lookup; a null list leaves the location
                                                        // filter unset.
                                                        for (location: String in cityCat) {
                                                            if (locationIds.isNotEmpty()) {
                                                                locationIds.append(",")
                                                            }
                                                            locationIds.append(location)
                                                        }

                                                        textFilterParams[FilterType.Type.Location.key] = locationIds.toString()
                                                    }

                                                    // 由role獲得job type並且加入textFilterParams
                                                    role?.let { roleList ->
                                                        var hasFullTime = false
                                                        var hasPartTime = false

                                                        // A role value of 1 marks full-time and 2 marks
                                                        // part-time; null or other values mark nothing.
                                                        for (roleElement in roleList) {
                                                            if (roleElement != null && roleElement == 1) {
                                                                hasFullTime = true
                                                            }
                                                            if (roleElement == 2) {
                                                                hasPartTime = true
                                                            }
                                                        }

                                                        when {
                                                            // With both types, the job-type filter is left out,
                                                            // which means no restriction by type. With one type
                                                            // it is set to "1" or "2". With neither, the map is
                                                            // left unchanged.
                                                            hasFullTime && hasPartTime -> textFilterParams.remove(FilterType.Type.JobType.key)
                                                            hasFullTime || hasPartTime -> textFilterParams[FilterType.Type.JobType.key] = when {
                                                                hasFullTime -> "1"
                                                                else -> "2"
                                                            }

                                                        }
                                                    }

                                                    // Builds a styled prompt with the joined title
                                                    // colored; only the plain title and the filters are
                                                    // passed to the view.
                                                    val highlightPrefix = SpannableStringBuilder()
                                                    highlightPrefix.append(context.getString(R.string.empty_apply_prompt_search_part1))
                                                    highlightPrefix.append(title.toString(), ForegroundColorSpan(ContextCompat.getColor(context(), R.color.pumpkin_orange)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                                    highlightPrefix.append(context.getString(R.string.empty_apply_prompt_search_part2))

                                                    renderSearchJobView(title.toString(), textFilterParams)

                                                } else {
                                                    renderEmptyView()
                                                }

                                            } else {
                                                renderEmptyView()
                                            }
                                        }
                                    }
                                }, MasterResumeRequirementUseCase.Params.forUser(user))
                            }
                        }

                    } else {
                        // A result that is not successful shows the failed view, whose retry
                        // forces a reload.
                        ViewHelper.bindFailedView(result.error, mView,
                                { load(user, true) }
                        )
                    }
                }

            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                ViewHelper.bindErrorView(e, view, InvokeCallback1 { load(user, true) }, InvokeCallback1 { load(user, true) })
            }

            override fun onComplete() {

            }

        }, params)
    }

    /**
     * Does nothing until a first load has stored parameters. Each call advances the stored
     * parameters by one page before the request is made.
     */
    override fun loadMore() {
        mLoadParams.let {
            if (it != null) {
                val params = GetApplyHistoryList.Params.forNextPage(it)
                mLoadParams = params
                loadImpl(mUser, params, true)
            }

        }
    }

    /**
     * Routes a tap by item type. History items always log the click but open the detail only when
     * the job is still open. Ad items log the click through the URL use case, and the
     * contact-setting ad opens the resume visibility page instead of the generic ad handling.
     */
    override fun onItemClicked(item: IFlexible<*>) {
        val view = mView ?: return

        when (item) {
            is ApplyHistoryItemViewModel -> {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ApplicationHistoryViewDetail)
                val applyData = item.model

                if (applyData.isJobOpen) {
                    navigator.openApplyHistoryDetail(applyData)
                }
            }
            is CompanyContactUserAdItemViewModel -> {
                knockUrlsUseCase.logAdClick(item.model)
                adJobHelper.adClick(item.model)
            }
            is AdResumeConsultantTypeFlexibleItem -> {
                knockUrlsUseCase.logAdClick(item.model)
                adJobHelper.adClick(item.model)
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ApplicationHistoryResumeClinic)
            }
            is AdResumeContactSettingFlexibleItem -> {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.ContactSettingBanner, true, *arrayOf(FADef.Version.V2, FADef.Prefix.ApplyHistory))
                knockUrlsUseCase.logAdClick(item.model)
                view.openResumeVisibilityPage()
            }
        }
    }

    /**
     * Only history items can be deleted this way; a single position goes through the same undo
     * flow as a batch.
     */
    override fun onItemDeletedClicked(position: Int, itemViewModel: IFlexible<*>) {
        if (itemViewModel is ApplyHistoryItemViewModel && mView != null) {
            val positions = ArrayList<Int>(1)
            positions.add(position)
            removeItems(positions)
        }
    }

    /**
     * Copies the history items and inserts ads into the copy. Each ad position is 1-based, is
     * clamped to 0 at the low end, and is applied in order against the growing list. For example,
     * with 5 items and positions 3 and 10, the first ad goes to index 2 and the list grows to 6;
     * index 9 is then past the end, so that ad is skipped.
     */
    private fun renderListToView(itemViewModels: List<IFlexible<*>>, adList: AdList?, morePage: Boolean) {

        val dataList: MutableList<IFlexible<*>> = ArrayList(itemViewModels)

        val view = mView
        if (adList?.adList != null && view != null) {
            // Pairs positions with ads only up to the shorter of the two lists; extra positions or
            // extra ads are ignored.
            val minSize: Int = min(adList.index.size, adList.adList.size)

            for (i in IntRange(0, minSize - 1)) {
                val index = adList.index[i] - 1
                val indexForInsert = if (index >= 0) index else 0
                val adModel = adList.adList[i]

                val baseItemViewModel = if (indexForInsert <= dataList.size) {

                    when (adModel.uiType) {

                        BaseAdModelUiType.NORMAL -> {
                            // The view is logged once per ad model for the presenter's lifetime,
                            // matched through the set by the model's equality. The label uses the
                            // ad's own tag, or falls back to a string resource when the tag is
                            // empty.
                            CompanyContactUserAdItemViewModel(adModel, null, onBindView = { model ->
                                if (!mAdViewHistory.contains(model)) {
                                    knockUrlsUseCase.logAdView(model)
                                    mAdViewHistory.add(model)
                                }
                            }).also { item ->
                                item.setAdLabel(object : AdLable {
                                    override val text: String
                                        get() {
                                            val tag: String = adModel.adTag
                                            return tag.ifEmpty {

                                                view.context()?.getString(R.string.txt_list_item_career_ad_tag).orEmpty()
                                            }
                                        }
                                    override val background: Int = R.drawable.bg_4dp_round_apple_green_border
                                    override val textColor: Int = R.color.apple_green
                                })
                            }
                        }
                        BaseAdModelUiType.RESUME_CONSULTANT -> {
                            // These two ad kinds log a view every time their callback fires, with
                            // no de-duplication.
                            AdResumeConsultantTypeFlexibleItem(adModel, FirebaseRemoteConfigHelper.getAdResumeConsultantTypeData(view.context()), onBind = {
                                knockUrlsUseCase.logAdView(adModel)
                            })
                        }
                        BaseAdModelUiType.RESUME_PHONE_SETTING -> {
                            AdResumeContactSettingFlexibleItem(adModel, onBind = {
                                knockUrlsUseCase.logAdView(adModel)
                            })
                        }
                    }


                } else null

                baseItemViewModel?.let {
                    dataList.add(indexForInsert, it)
                }
            }
        }

        // The result becomes the render list that delete positions are checked against later.
        val adapterDataList: MutableList<IFlexible<*>> = ArrayList()
        adapterDataList.addAll(dataList)
        mRenderData = adapterDataList
        mHasMorePage = morePage

        mView?.renderApplyListView(mRenderData, mHasMorePage)
    }

    private fun transform(list: List<ApplyData>): List<IFlexible<*>> {
        return list.map { ApplyHistoryItemViewModel(it) }
    }

    /**
     * Fails fast with IllegalStateException unless setView and setInitialData were called first.
     * It then loads the list and the banner ads independently of each other.
     */
    override fun viewReady() {

        check(mView != null) { String.format("%s > call viewReady() but view is null", TAG_LOG) }
        check(mUser != null) { String.format("%s > call viewReady() but user is null", TAG_LOG) }
        load()
        loadAdBannerData()
    }

    override fun viewDestroy() {

    }

    /**
     * Disposes every use case so that no pending callback reaches the view after teardown.
     */
    override fun cleanup() {
        getApplyHistoryListUseCase.dispose()
        removeApplyHistoriesUseCase.dispose()
        getMasterResumeRequirementUseCase.dispose()
        getUrlWithLoginData.dispose()
        knockUrlsUseCase.dispose()
        getAdList.dispose()
    }

    /**
     * Hides the chosen rows at once and shows an undo popup. Undo restores the snapshot;
     * proceeding sends the collected apply numbers for server removal. Pull-to-refresh stays off
     * until one of the two paths runs, so a refresh cannot rebuild the list while a deletion is
     * pending.
     */
    override fun removeItems(positions: List<Int>) {

        mView?.let { view ->

            val size = positions.size

            if (positions.isNotEmpty()) {
                val positionList = ArrayList<Int>(size)
                val applyNoList = ArrayList<String>(size)
                val jobNoList = ArrayList<String>(size)
                val message = view.context().getString(R.string.msg_delete_message, size)
                val positive = view.context().getString(R.string.action_undo)
                val negative = view.context().getString(R.string.action_proceed)

                for (i in 0 until size) {

                    val index = positions[i]

                    // An out-of-range position is logged and ends collection, so later positions
                    // are not collected. Rows before it are still collected, and all given
                    // positions are still passed to the UI removal.
                    if (index < 0 || index >= mRenderData.size) {
                        CrashLogUtil.log(IllegalStateException("[誰聯絡我] 試著刪除不存在的資料")) {
                            String.format("[應徵紀錄] 試著刪除不存在的資料！ index=%s, positions=[%s]", i, TextUtils.join(",", positions))
                        }
                        break
                    }

                    val itemViewModel = mRenderData[index]

                    // Ads at the given positions are hidden from the UI but add nothing to the
                    // server request.
                    if (itemViewModel is ApplyHistoryItemViewModel) {
                        val jobNo = itemViewModel.model.jobNo
                        val applyNo = itemViewModel.model.applyNo

                        Timber.d("Selected index: %d, pos: %s, applyNo: %s", i, positions[i], applyNo)
                        positionList.add(i)
                        applyNoList.add(applyNo)
                        jobNoList.add(jobNo)
                    }
                }

                // The popup actions use this captured bundle and ignore the bundle they receive.
                val state = Bundle(3).also { bundle ->
                    bundle.putIntegerArrayList(KEY_POSITION_LIST, positionList)
                    bundle.putStringArrayList(KEY_APPLY_NO_LIST, applyNoList)
                    bundle.putStringArrayList(KEY_JOB_NO_LIST, jobNoList)
                }

                val action = Action<Any, Any>(message)
                        .positiveAction(positive, state) { bundle -> restoreItem(state) }
                        .negativeAction(negative, state) { bundle -> removeItem(state) }

                // The long duration gives the user more time to undo before proceeding.
                action.actionDuration(Action.ActionDuration.Long)

                view.renderPopupAction(action)
                view.setRefreshEnabled(false)
                mRemovedApplyNos.addAll(applyNoList)
                removeItemFromUI(positions)
            }
        }
    }

    /**
     * Logs a view of the contact-setting banner.
     */
    override fun logContactSettingBannerImpression() {
        FAHelper.logCustomParam(firebaseAnalytics, FADef.Param.View.toString(), FADef.Event.M104.toString(), "促用_聯絡方式開放設定banner", true, FADef.Version.V2, FADef.Prefix.ApplyHistory)
    }

    /**
     * Adds the fixed tracking parameters to the configured URL and asks for a URL carrying login
     * data, then opens it in a web view. A failed result or error does nothing, and without a user
     * no request is made.
     */
    override fun navigateApplicationAnalyticsPage() {

        val user = mUser ?: return
        val applicationAnalysisUrl = envDataStoreFactory.applicationAnalysisUrl
        val url = Uri.parse(applicationAnalysisUrl)
                .buildUpon()
                .appendQueryParameter(KEY_UTM_SOURCE, VALUE_UTM_SOURCE)
                .appendQueryParameter(KEY_UTM_MEDIUM, VALUE_UTM_MEDIUM)
                .build()
                .toString()
        val params = GetUrlWithLoginData.Params(user, url)
        getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(t: HtmlDataResult) {
                super.onNext(t)
                if (t.isSuccessful) {
                    t.payload.let { data ->
                        mView?.openWebView(data.url)
                    }
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {}

        }, params)
    }

    /**
     * Runs after the user proceeds. It logs the lists and asks the server to remove the apply
     * numbers; an empty or missing list sends nothing. It always returns true.
     */
    private fun removeItem(bundle: Bundle?): Boolean {

        if (bundle != null) {
            val positions: ArrayList<Int>? = bundle.getIntegerArrayList(KEY_POSITION_LIST)
            val applyNoList: ArrayList<String>? = bundle.getStringArrayList(KEY_APPLY_NO_LIST)
            val jobNoList: ArrayList<String>? = bundle.getStringArrayList(KEY_JOB_NO_LIST)
            if (positions != null) {
                Timber.w("Delete apply history (position) record from repository: %s", TextUtils.join(",", positions))
            }

            if (applyNoList != null) {
                Timber.w("Delete apply history (applyNo) record from repository: %s", TextUtils.join(",", applyNoList))
            }

            if (applyNoList != null && applyNoList.isNotEmpty()) {
                removeApplyHistoriesUseCase
                        .execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                            override fun onNext(result: SimpleResult) {
                                super.onNext(result)

                                mView?.run {
                                    if (result.isSuccessful) {
                                        // Subtracts the number of removed records from the server
                                        // total, so the count stays right without a reload.
                                        mRecordCount -= applyNoList.size.toLong()
                                        renderListCount(mRecordCount)
                                        Timber.i("Apply history item successfully deleted! - msg: %s", result.payload.message)
                                    } else {
                                        Timber.e("Failed to delete apply history item! - %s", result.error ?: "null error")
                                        mRemovedApplyNos.removeAll(applyNoList)
                                        // On failure the rows stay hidden locally; the failed view
                                        // offers a forced reload to resync the list.
                                        ViewHelper.bindFailedView(result.error, mView,
                                                { load(mUser, true) }
                                        )
                                    }

                                    // 啟用下拉更新功能
                                    setRefreshEnabled(true)
                                }
                            }

                            override fun onError(e: Throwable) {
                                mRemovedApplyNos.removeAll(applyNoList)
                                mView?.let {
                                    ViewHelper.bindErrorView(e, mView, InvokeCallback1 { load(mUser, true) }, InvokeCallback1 { load(mUser, true) })
                                    // 啟用下拉更新功能
                                    it.setRefreshEnabled(true)
                                }
                            }

                            override fun onComplete() {}

                        }, RemoveApplyHistories.Params.remove(mUser, applyNoList, jobNoList))
            }
        }
        return true
    }

    /**
     * Undo path. It returns false only when the view is gone, and in that case the snapshot is not
     * restored.
     */
    private fun restoreItem(bundle: Bundle?): Boolean {
        val view = mView ?: return false
        bundle?.getStringArrayList(KEY_APPLY_NO_LIST)?.let { mRemovedApplyNos.removeAll(it) }
        undoRemoveFromUI()
        view.setRefreshEnabled(true)
        return true
    }

    /**
     * Snapshots the render list first so that undo can bring it back.
     */
    private fun removeItemFromUI(position: List<Int>) {
        // Remove data from UI
        val adapterDataList: MutableList<IFlexible<*>> = ArrayList()
        adapterDataList.addAll(mRenderData)
        mPrevRenderData = adapterDataList

        // 必須先排序，並且從後面的資料開始刪除
        val indexList = position.sorted().reversed()
        for (index in indexList) {
            // A bad index is logged and skipped, so the remaining positions are still removed.
            try {
                mRenderData.removeAt(index)
            } catch (e: Exception) {
                Timber.d(e)
                val size = mRenderData.size
                CrashLogUtil.log("IndexOutOfBoundsException: index: $position, Size: $size")
            }
        }

        // Redraws with the unchanged server total, since nothing has been removed on the server
        // yet.
        renderListCount(mRecordCount)
        mView?.renderApplyListView(mRenderData, mHasMorePage)
    }

    /**
     * Puts the snapshot back as the render list and empties the snapshot, so a second undo without
     * a new removal would show an empty list.
     */
    private fun undoRemoveFromUI() {
        val view = mView ?: return
        mRenderData = mPrevRenderData.toMutableList()
        mPrevRenderData = emptyList()
        view.renderApplyListView(mRenderData, mHasMorePage)
    }

    /**
     * Requests the apply-history banner ads. Only a successful, non-empty result shows them, and
     * an empty one hides the banner. Failed results and errors leave the banner as it is. Each
     * callback returns true after logging a click, a view or a swipe.
     */
    private fun loadAdBannerData() {
        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                val view = mView ?: return
                if (result.isSuccessful) {
                    val adList = result.payload
                    if (adList != null && adList.adList.isNotEmpty()) {
                        view.renderPromotionAdView(adList.adList, { model ->
                            knockUrlsUseCase.logAdClick(model)
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, "[應徵紀錄]banner")
                            adJobHelper.adClick(model, true)
                            true
                        }, { model ->
                            knockUrlsUseCase.logAdView(model)
                            true
                        }, {
                            FirebaseAnalyticsManager.logBrowse(FirebaseAnalyticsEvent.MY_104,
                                    FirebaseAnalyticsParamValue.ApplicationHistorySwipeApplyBanner)
                            true
                        })
                    } else {
                        view.hidePromotionAdView()
                    }
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

        }, GetAdList.Params(mUser, AdType.APPLY_HISTORY_BANNER))
    }

    /**
     * A zero count hides the count view; otherwise the formatted count is shown with the retention
     * notice appended.
     */
    private fun renderListCount(count: Long) {
        mView?.let {
            if (count == 0L) it.hideCountView()
            else {
                val countText = it.context().getString(R.string.txt_title_list_total_count, "$count")
                val suffix = it.context().getString(R.string.txt_data_retention_60_days)
                it.renderCount(countText + suffix)
            }
        }
    }
}
