/*
 * Drives a paged list of company browse records for the logged-in user and pushes it, with video
 * ad items mixed in, to the contract view. Loading runs in a debounced coroutine: page 1 replaces
 * the stored query result and ad list, later pages are merged into it, and the whole list is
 * rebuilt through transform each time. When nothing comes back, an empty state is shown and
 * recommended companies are loaded; their follow buttons call the focus use case and flip saved
 * flags in place. Deleting, marking read and counting unread all work on orgBrowseUserList, so
 * positions from the view must index that list, ads included. setView must precede viewReady, and
 * cleanup cancels pending work and disposes the use cases.
 */
package com.m104.presentation.feature.browse_user

import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem
import com.m104.presentation.domain.function.browse_user.interactor.model.GetCompanyBrowseUserListResult
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.AdTypeUtil
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.YoutubeUtil

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * One instance per fragment scope. Every callback rechecks mView because results can arrive after
 * the view is gone.
 */
@PerFragment
class OrgBrowseUserPresenter @Inject constructor(
        private val getCompanyBrowseUserListUseCase: GetCompanyBrowseUserList,
        private val removeCompanyBrowseUserItemUseCase: RemoveCompanyBrowseUserItem,
        private val markCompanyBrowseUserReadUseCase: MarkCompanyBrowseUserRead,
        private val updateFocusCompanyStatus: UpdateFocusCompanyStatus,
        private val getRecommendCompanyList: GetRecommendCompanyList,
        private val searchResultCompanyModelMapper: SearchResultCompanyModelMapper,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val adJobHelper: AdJobHelper,
        private val knockUrls: KnockUrls
) : OrgBrowseUserContract.Presenter {

    /**
     * Set by setView. Most methods do nothing while it is null.
     */
    @JvmField
    internal var mView: OrgBrowseUserContract.View? = null
    /**
     * The list exactly as last rendered: browse items and VideoAdItemViewModel entries in display
     * order. Item positions coming from the view are indexes into this list.
     */
    @JvmField
    var orgBrowseUserList: List<IFlexible<*>> = emptyList()
    /**
     * Total record count from the server, shown in the title. It is lowered locally after a
     * successful delete until the next reload replaces it.
     */
    @JvmField
    internal var mRecordCount: Long = 0
    /**
     * Pages accumulated so far. The page-1 response replaces it, and later pages are passed to its
     * merge.
     */
    @JvmField
    internal var mQueryResult: PaginationResult<CompanyBrowseUserData>? = null
    /**
     * Taken from the last response and passed to the view so it knows whether to offer loading
     * more.
     */
    @JvmField
    internal var mHasMorePage: Boolean = false
    /**
     * Ad list from the page-1 response only. Later pages reuse it when the whole list is rebuilt.
     */
    @JvmField
    internal var mAdList: AdList? = null

    /**
     * Read fresh from UserManager on every access, so it can be null after a logout.
     */
    private val user
        get() = UserManager.getInstance().lastUserEvent.user

    /**
     * Set when a saved flag changes in place. checkMySavedCompanyData consumes it once.
     */
    private var isMySaveChange: Boolean = false
    /**
     * Recommended companies shown in the empty state. Follow changes update its items when the
     * browse list is empty.
     */
    private var recommendCompanyList: List<IFlexible<*>> = emptyList()
    /**
     * Copy of the list taken just before local removal of deleted rows.
     */
    private var prevOrgBrowseUserList: List<IFlexible<*>> = emptyList()
    /**
     * Params of the last load. loadMore derives the next page from it, and it stays null until a
     * logged-in load has run.
     */
    private var mLoadParams: GetCompanyBrowseUserList.Params? = null

    /**
     * Ads already reported as viewed, compared by BaseAdModel equality. It is emptied only by
     * resetAdViewHistory, so each ad is logged once per reset.
     */
    private val mAdViewHistory = hashSetOf<BaseAdModel>()
    /**
     * Gate for the impression listener built in transform. Ads are only logged while the host
     * reports the page visible.
     */
    private var mIsVisibleToUser = false

    // Add disposable for UserManager
    private var userEventDisposable: Disposable? = null
    /**
     * Subscription to saved-company changes. It is disposed in cleanup, not in viewDestroy.
     */
    private var mySavedCompanyDisposable: Disposable? = null


    companion object {
        private const val TAG_LOG = "OrgBrowseUserPresenter"
        /**
         * Milliseconds loadImpl waits before calling the use case, so a newer load can cancel it
         * first.
         */
        private const val API_DEBOUNCE_TIME = 300L

    }

    /**
     * False when no user is available, so the empty state then offers the resume edit action.
     */
    private val isResumeClosed: Boolean
        get() {
            val user = this.user
            return null != user && user.isResumeClosed
        }

    private val isLogin: Boolean
        get() = UserManager.getInstance().lastUserEvent.isLogin

    /**
     * Counts only browse items that are not read; ad items are ignored. For example, 3 unread
     * items and 1 ad give 3.
     */
    fun getUnreadCount(): Int {
        return orgBrowseUserList.filterIsInstance<OrgBrowseUserItemViewModel>()
            .count { !it.model.isRead }
    }

    override fun setView(view: OrgBrowseUserContract.View) {
        mView = view
    }

    /**
     * Needs setView first, otherwise it throws. Calling it again replaces the stored disposables
     * without disposing the old ones.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(
                String.format(
                    "%s > call viewReady() but view is null",
                    OrgBrowseUserPresenter::class.java.simpleName
                )
            )
        }
        
        // Re-render when the user status changes
        userEventDisposable = UserManager.getInstance()
                .userPublishEventObservable.subscribe { // Listen to user events
                    // Any user event, login or logout, forces a reload so the login page or the
                    // list matches the new state.
                    load(true) // Force reload the list
                }
        
        // Updates are tagged with a taskName. Events whose tag equals this presenter's toString()
        // are skipped, and the model is cast to Company, so other model types would fail the cast.
        mySavedCompanyDisposable = MySavedDataSource.getCompanyDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { mySavedCompanyModel ->
                    if (mView != null && this.toString() != mySavedCompanyModel.taskName) {
                        // Only flips the flag on the matching item and sets isMySaveChange.
                        // Nothing is re-rendered here.
                        updateMySavedCompanyData(orgBrowseUserList,
                                (mySavedCompanyModel.model as Company).orgNo,
                                (mySavedCompanyModel.model as Company).isSaved)
                        updateMySavedCompanyData(recommendCompanyList,
                                (mySavedCompanyModel.model as Company).orgNo,
                                (mySavedCompanyModel.model as Company).isSaved)
                    }
                }
    }

    override fun load() {
        load(false)
    }

    /**
     * Logged out shows the full-page login prompt. Logged in reloads from the API when forced or
     * when nothing is cached, and otherwise re-renders the cached list without a request.
     */
    override fun load(force: Boolean) {
        if (!isLogin) {
            mView?.renderNeedLoginFullPage(true)
        } else {
            mView?.renderNeedLoginFullPage(false)
            if (force || orgBrowseUserList.isEmpty()) {
                // Fresh params built from the current user, so a forced load starts the paging
                // over.
                mLoadParams = GetCompanyBrowseUserList.Params(user)
                loadImpl(mLoadParams!!)
            } else {
                mView?.renderBrowseList(orgBrowseUserList, mOnAdModelViewed, mHasMorePage)
            }
        }
    }

    override fun loadMore() {
        // Returns without loading when no load has run yet.
        mLoadParams = mLoadParams?.forNextPage() ?: return
        loadImpl(mLoadParams!!)
    }

    /**
     * The pending load. Only one is kept, and cleanup cancels it.
     */
    private var apiJob: Job? = null

    /**
     * Each call cancels the previous job. A job cancelled during its 300 ms delay never reaches
     * execute, so quick successive calls (for example a user event and a delete reload) collapse
     * into the last one.
     */
    private fun loadImpl(params: GetCompanyBrowseUserList.Params) {
        apiJob?.cancel() // Cancel previous API call
        apiJob = CoroutineScope(Dispatchers.IO).launch {
            delay(API_DEBOUNCE_TIME) // Add small delay to prevent rapid consecutive calls
            getCompanyBrowseUserListUseCase.execute(object : ErrorHandleDisposableObserver<GetCompanyBrowseUserListResult>() {
                override fun onNext(result: GetCompanyBrowseUserListResult) {
                    super.onNext(result)
                    val view = mView ?: return
                    if (result.isSuccessful) {
                        // Page 1 replaces the accumulated result and the ad list. Any other page
                        // is merged into what is held, so the rendered list grows across loadMore
                        // calls.
                        if (result.payload.browseList.page == 1L) {
                            mQueryResult = result.payload.browseList
                            mAdList = result.payload.adList
                        } else {
                            mQueryResult?.merge(result.payload.browseList)
                        }
                        mRecordCount = result.payload.browseList.recordCount
                        renderListCount(mRecordCount)
                        mHasMorePage = result.payload.browseList.hasMorePage()
                        // The list shown is always rebuilt from all accumulated content, not only
                        // the new page. transform runs again with the page-1 ad list.
                        val companyList = mQueryResult?.content.orEmpty()
                        if (companyList.isNotEmpty()) {
                            renderListToView(transform(companyList, mAdList), mHasMorePage)
                        } else {
                            renderEmptyView()
                        }
                        // The error view is hidden on any successful response, including an empty
                        // one.
                        view.renderFullPageErrorView(false)
                    } else {
                        view.renderFullPageErrorView(true)
                    }
                }
    
                // Network or parse failures show the full-page error. The cached list and
                // mQueryResult are left as they were.
                override fun onError(e: Throwable) {
                    mView?.renderFullPageErrorView(true)
                }
    
                override fun onComplete() {}
            }, params)
        }
    }

    /**
     * Called only from renderEmptyView. The params are built for the current user.
     */
    private fun loadRecommendList() {
        val loadParams = GetRecommendCompanyList.Params.forUser(user)
        loadRecommendListImpl(loadParams)
    }

    private fun loadRecommendListImpl(params: GetRecommendCompanyList.Params) {
        getRecommendCompanyList.execute(
            object : ErrorHandleDisposableObserver<GetSimilarCompanyResult>() {
                override fun onNext(result: GetSimilarCompanyResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        val companyList = result.payload.content
                        renderRecommendToView(transformSearchResultCompanyList(companyList))
                    }
                }

                override fun onComplete() {}
                // Failures are ignored, so the empty state simply shows no recommendations.
                override fun onError(e: Throwable) {}
            }, params
        )
    }

    /**
     * Also logs the empty-state screen name each time the recommendations are rendered, including
     * after follow changes.
     */
    private fun renderRecommendToView(list: List<IFlexible<*>>) {
        recommendCompanyList = list
        mView?.let { view ->
            FAHelper.screenName(firebaseAnalytics, view.activity(), FADef.ScreenName.SaveOrgEmpty)
            view.renderRecommendList(recommendCompanyList)
        }
    }

    /**
     * Stores the list first so unread counts and later position-based actions match what the view
     * shows. The mark-all-read button is enabled only while at least one unread item remains.
     */
    internal fun renderListToView(list: List<IFlexible<*>>, morePage: Boolean) {
        orgBrowseUserList = list
        mView?.let { view ->
            view.renderBrowseList(list, mOnAdModelViewed, morePage)
            view.setMarkAllReadEnabled(getUnreadCount() > 0)
            view.setMarkAllReadCount(getUnreadCount())
        }
    }

    /**
     * Leaves action mode so no selection survives on an empty screen. It then chooses the call to
     * action, resume visibility when the resume is closed and resume edit otherwise, and starts
     * the recommendation load.
     */
    internal fun renderEmptyView() {
        mView?.let { view ->
            view.exitActionMode()
            FAHelper.screenName(
                firebaseAnalytics,
                view.activity(),
                FADef.ScreenName.TabOrgBrowseUserEmpty
            )
            val subtitle: String
            val actionText: String
            // The branch also assigns subtitle and actionText, so both vals are definitely set
            // before showEmptyView.
            val actionListener: () -> Unit = if (isResumeClosed) {
                subtitle = view.context().getString(R.string.error_msg_action_resume_visibility)
                actionText = view.context().getString(R.string.error_btn_action_resume_visibility);
                listener@{
                    // The listener runs later on tap, so it checks the view again rather than
                    // relying on the captured one.
                    if (mView == null) return@listener
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.UserProfile,
                        FADef.Value.UserBrowseResumeVisibilitySettings,
                        FADef.Prefix.OrgBrowseUser
                    )
                    mView?.openResumeVisibilityPage()
                }
            } else {
                subtitle = view.context().getString(R.string.error_msg_action_resume_edit)
                actionText = view.context().getString(R.string.error_btn_action_resume_edit);
                listener@{
                    if (mView == null) return@listener
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.UserProfile,
                        FADef.Value.UserBrowseUpdateResume,
                        FADef.Prefix.OrgBrowseUser
                    )
                    mView?.openResumeOverviewPage()
                }
            }
            view.showEmptyView(subtitle, actionText, actionListener)
            loadRecommendList()
        }
    }

    /**
     * Returns an empty list when there is no view or the view has no header. Every row shares that
     * header object.
     */
    internal fun transform(list: List<CompanyBrowseUserData>, adList: AdList?): List<IFlexible<*>> {
        mView?.let { view ->
            view.getHeader()?.let { header ->
                val flexibles = mutableListOf<IFlexible<*>>()
                list.forEach { item ->
                    flexibles.add(OrgBrowseUserItemViewModel(item, header))
                }
                // 插入影音廣告 item
                if (null != adList && adList.adList != null && adList.index.isNotEmpty()) {
                    // Pairs index entries with ads by position and stops at the shorter list. With
                    // 3 indexes and 2 ads, only 2 ads are inserted.
                    val resultLength = Math.min(adList.index.size, adList.adList.size)
                    for (position in 0 until resultLength) {
                        // Indexes are 1-based, and anything below 1 goes to the top. Inserts
                        // happen one after another on the growing list, so later indexes count
                        // earlier ads. With 5 items and indexes [3, 0], the first ad goes to 2 and
                        // the second to 0.
                        var index = adList.index[position] - 1
                        index = if (index < 0) 0 else index
                        val index2 = position
                        val model = adList.adList[index2]
                        // An index past the end skips that ad; an index equal to the size appends
                        // it. With 5 items, index 10 gives 9, and 9 > 5 means no insert.
                        if (index <= flexibles.size) {
                            // 影音廣告曝光紀錄 (僅在畫面可見時記錄)
                            val viewedListener: (BaseAdModel) -> Unit = { viewedModel: BaseAdModel ->
                                if (!mAdViewHistory.contains(viewedModel) && mIsVisibleToUser) {
                                    // Impressions go out only while visible and only once per ad
                                    // until the history is reset.
                                    knockUrls.logAdView(viewedModel)
                                    mAdViewHistory.add(viewedModel)
                                }
                            }
                            // 影音廣告點擊：影音類型播放影片，其餘開啟廣告連結
                            val clickedListener: (BaseAdModel?) -> Unit = { clicked: BaseAdModel? ->
                                FAHelper.logClick(
                                    firebaseAnalytics, 
                                    FADef.Event.UserProfile, 
                                    "[誰看過我]廣告-影音廣告"
                                )
                                clicked?.let {
                                    // Every click is reported before the ad opens.
                                    knockUrls.logAdClick(it)
                                    if (AdTypeUtil.Type.Video == AdTypeUtil.getType(it)) {
                                        playYoutubeVideo(model)
                                    } else {
                                        adJobHelper.adClick(it)
                                    }
                                }
                            }
                            // Inserting by index rather than appending keeps the server's chosen
                            // slot among the browse items.
                            flexibles.add(
                                index,
                                VideoAdItemViewModel(
                                    model,
                                    header,
                                    viewedListener,
                                    clickedListener
                                )
                            )
                        }
                    }
                }
                return flexibles
            }
        }
        return emptyList()
    }

    /**
     * The first callback opens the company job list and returns true only when a view exists. The
     * second routes favorite taps to the save or unfollow logic.
     */
    private fun transformSearchResultCompanyList(companyList: List<Company>): List<IFlexible<*>> {
        return searchResultCompanyModelMapper.transformToItem(
                companyList,
                { model ->
                    mView?.let {
                        FAHelper.logClick(firebaseAnalytics,
                                FADef.Event.M104,
                                FADef.Value.EmptyStateCompanyOpportunity,
                                FADef.Version.V2, FADef.Prefix.OrgBrowseUser)
                        it.openCompanyJobListPage(model.orgNo, model.title, model.source)
                        true
                    } ?: false
                }, { model, onComplete ->
            handleCompanyFavoriteIconClick(model, onComplete)
        })
    }

    /**
     * The onComplete callback must be called on every path so the item can leave its pending
     * state.
     */
    private fun handleCompanyFavoriteIconClick(company: Company, onComplete: () -> Unit) {
        // An already-saved company is not changed here. The bottom sheet takes over, and
        // onComplete is called right away.
        if (company.isSaved) {
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.EmptyStateUnFocusCompany,
                    FADef.Version.V2, FADef.Prefix.OrgBrowseUser)
            onComplete()
            mView?.showFocusCompanyBottomSheet(company.orgNo, company.title, company.source)
        } else {
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.EmptyStateFocusCompany,
                    FADef.Version.V2, FADef.Prefix.OrgBrowseUser)
            saveCompany(company, onComplete)
        }
    }

    /**
     * Every path that does not send the request calls onComplete directly: no view, no user, or
     * not logged in.
     */
    private fun saveCompany(company: Company, onComplete: () -> Unit) {
        mView?.let { view ->
            val user = user
            if (user != null) {
                if (isLogin) {
                    updateFocusCompanyStatus.execute(
                        object : ErrorHandleDisposableObserver<SimpleResult>() {
                            override fun onNext(result: SimpleResult) {
                                super.onNext(result)
                                if (result.isSuccessful) {
                                    // Updates whichever list is on screen. The browse list wins
                                    // when it has items, and otherwise the recommendations are
                                    // updated and re-rendered.
                                    if (orgBrowseUserList.isNotEmpty()) {
                                        updateMySavedCompanyData(
                                            orgBrowseUserList,
                                            company.orgNo,
                                            true
                                        )
                                        renderListToView(orgBrowseUserList, mHasMorePage)
                                    } else {
                                        updateMySavedCompanyData(
                                            recommendCompanyList,
                                            company.orgNo,
                                            true
                                        )
                                        renderRecommendToView(recommendCompanyList)
                                    }
                                    mView?.showFocusCompanyDetailBottomSheet(
                                        company.orgNo,
                                        company.title,
                                        company.source
                                    )
                                } else {
                                    // Prefers the API's message and falls back to the local
                                    // follow-unavailable text when the message is null or empty.
                                    val emptyMsg =
                                        mView?.context()?.getString(R.string.the_company_follow_function_is_temporarily_unavailable).orEmpty()
                                    val apiErrorMsg = result.error.errMessage ?: ""
                                    val msg = apiErrorMsg.takeIf { it.isNotEmpty() } ?: emptyMsg
                                    mView?.showSnackBar(msg)
                                }
                            }
    
                            // JSON parse failures show the server error text; any other throwable
                            // shows the connection error text.
                            override fun onError(t: Throwable) {
                                mView?.let {
                                    onComplete.invoke()
                                    Timber.d(t, "ViewHelper > Error saving company")
                                    val message: String =
                                        if (t is MalformedJsonException || t is JsonParseException) {
                                            it.context().getString(R.string.error_server)
                                        } else {
                                            it.context().getString(R.string.error_connection)
                                        }
                                    it.showSnackBar(message)
                                }
                            }
    
                            override fun onComplete() {
                                onComplete.invoke()
                            }
                        }, UpdateFocusCompanyStatus.Param(
                            user, company.orgNo,
                            UpdateFocusCompanyStatusRequestBody.getFocusBody(), company.source
                        )
                    )
                } else {
                    onComplete()
                }
            } else {
                onComplete()
            }
        } ?: onComplete()
    }

    /**
     * Only CompanySearchResultModelItem entries are checked, and the loop stops at the first orgNo
     * match. With no match, isMySaveChange stays unchanged.
     */
    private fun updateMySavedCompanyData(companyFlexibleList: List<IFlexible<*>>, companyNo: String, isSaved: Boolean) {
        for (flexible in companyFlexibleList) {
            if (flexible is CompanySearchResultModelItem) {
                val company = flexible.model
                if (company.orgNo == companyNo) {
                    company.isSaved = isSaved
                    isMySaveChange = true
                    break
                }
            }
        }
    }

    /**
     * Asks the view to refresh recommendations at most once per change, then clears the flag.
     */
    override fun checkMySavedCompanyData() {
        mView?.let { view ->
            if (isMySaveChange) {
                view.updateRecommendList()
                isMySaveChange = false
            }
        }
    }

    /**
     * Returns true only when the item is a recommended company and a view exists, so other items
     * can be handled by the caller.
     */
    override fun onRecommendCompanyClicked(itemViewModel: IFlexible<*>?): Boolean {
        mView?.let { view ->
            if (itemViewModel is CompanySearchResultModelItem) {
                FAHelper.logClick(firebaseAnalytics,
                        FADef.Event.M104,
                        FADef.Value.SavedCompanyYouMayLike,
                        FADef.Version.V2, FADef.Prefix.OrgBrowseUser)

                view.openCompanyDetailPage(itemViewModel.model.orgNo, itemViewModel.model.source)
                return true
            }
        }
        return false
    }

    /**
     * Same list choice as after a successful follow: the browse list if it has items, otherwise
     * the recommendations.
     */
    override fun setUnFocusCompany(companyNo: String) {
        if (orgBrowseUserList.isNotEmpty()) {
            updateMySavedCompanyData(orgBrowseUserList, companyNo, false)
            renderListToView(orgBrowseUserList, mHasMorePage)
        } else {
            updateMySavedCompanyData(recommendCompanyList, companyNo, false)
            renderRecommendToView(recommendCompanyList)
        }
    }

    /**
     * Sends every browse item currently loaded, across all merged pages. Local flags change only
     * after success, and failures are ignored.
     */
    override fun markAllRead() {
        FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBrowseMarkAllRead, FADef.Prefix.OrgBrowseUser)
        val list = orgBrowseUserList.filterIsInstance<OrgBrowseUserItemViewModel>()
            .map { it.model }
        markCompanyBrowseUserReadUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        orgBrowseUserList.forEach {
                            if (it is OrgBrowseUserItemViewModel) {
                                it.model.isRead = true
                            }
                        }
                        // The button and count are forced off instead of recounted, since every
                        // loaded item is now read.
                        mView?.let { view ->
                            view.setMarkAllReadEnabled(false)
                            view.setMarkAllReadCount(0)
                        }
                    }
                }
            },
            MarkCompanyBrowseUserRead.Params(user, list)
        )
    }

    /**
     * Must be kept current by the host, or the transform listener never logs impressions.
     */
    fun setVisibleToUser(visible: Boolean) {
        mIsVisibleToUser = visible
    }

    /**
     * Lets the same ads be logged again, for example for a new viewing session.
     */
    fun resetAdViewHistory() {
        mAdViewHistory.clear()
    }

    /**
     * Browse items open the detail page right away and are then marked read on the server. Ad
     * items are logged and opened through adJobHelper.
     */
    override fun onItemClicked(itemViewModel: IFlexible<*>) {
        if (itemViewModel is OrgBrowseUserItemViewModel) {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBrowseEnterDetail, FADef.Prefix.OrgBrowseUser)
            val view = mView ?: return
            Timber.w("Company clicked - OrgNo: %s, orgName: %s", itemViewModel.model.orgNo, itemViewModel.model.orgName)
            view.openCompanyDetailPage(itemViewModel.model.orgNo, itemViewModel.model.source)
            val list: List<CompanyBrowseUserData> = listOf(itemViewModel.model)
            markCompanyBrowseUserReadUseCase.execute(
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)
                        if (result.isSuccessful) {
                            // Only the clicked row is refreshed, and the button state is
                            // recomputed from the remaining unread count.
                            itemViewModel.model.isRead = true
                            for (flexible in orgBrowseUserList) {
                                if (flexible === itemViewModel) {
                                    (flexible as OrgBrowseUserItemViewModel).model.isRead = true
                                    break
                                }
                            }
                            mView?.let { v ->
                                v.refreshList(itemViewModel)
                                v.setMarkAllReadEnabled(getUnreadCount() > 0)
                                v.setMarkAllReadCount(getUnreadCount())
                            }
                        }
                    }
                },
                MarkCompanyBrowseUserRead.Params(user, list)
            )
        } else if (itemViewModel is VideoAdItemViewModel) {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, "[誰看過我]廣告-影音廣告")
            val model = itemViewModel.model
            knockUrls.logAdClick(model)
            adJobHelper.adClick(model)
        }
    }

    /**
     * Remote config chooses between the in-app player and an external player. It does nothing
     * without a context.
     */
    private fun playYoutubeVideo(baseAdModel: BaseAdModel) {
        mView?.let { view ->
            val context = view.context() ?: return
            if (FirebaseRemoteConfigHelper.isUseNativeYoutubePlayer()) {
                YoutubeUtil.openYoutubeAd(context, false, baseAdModel)
            } else {
                YoutubeUtil.openExternalYoutubeVideo(context, baseAdModel)
            }
        }
    }

    /**
     * A single delete goes through the same path as bulk deletion, with a one-element position
     * list.
     */
    override fun onItemDeletedClicked(position: Int, itemViewModel: IFlexible<*>) {
        if (itemViewModel is OrgBrowseUserItemViewModel) {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBrowseDelete, FADef.Prefix.OrgBrowseUser)
            if (null != mView) {
                val removePositionList = ArrayList<Int>(1)
                removePositionList.add(position)
                removeItems(removePositionList)
            }
        }
    }

    /**
     * Only the user event subscription is released here. Loads and other subscriptions are handled
     * in cleanup.
     */
    override fun viewDestroy() {
        if (userEventDisposable != null && !userEventDisposable!!.isDisposed) {
            userEventDisposable!!.dispose()
        }
    }

    /**
     * Cancels a load still in its delay, then disposes each use case and the saved-company
     * subscription.
     */
    override fun cleanup() {
        apiJob?.cancel() // Cancel ongoing API call
        getCompanyBrowseUserListUseCase.dispose()
        removeCompanyBrowseUserItemUseCase.dispose()
        markCompanyBrowseUserReadUseCase.dispose()
        updateFocusCompanyStatus.dispose()
        getRecommendCompanyList.dispose()
        mySavedCompanyDisposable?.dispose()
        knockUrls.dispose()
    }

    /**
     * Positions index orgBrowseUserList. Ad or out-of-range positions are logged and left out of
     * the API request, but removeItemFromUI still removes any in-range position from the local
     * list. Refresh stays disabled until the request finishes.
     */
    override fun removeItems(positions: List<Int>) {
        if (this.mView != null) {
            if (positions.isEmpty()) return
            val removeCompanyBrowseIdFromMatch: MutableList<String> = ArrayList()
            val removeCompanyBrowseIdFromView: MutableList<String> = ArrayList()
            val removedOrgNoList: MutableList<String> = ArrayList()
            for (index in positions) {
                val item = orgBrowseUserList.getOrNull(index)
                if (item is OrgBrowseUserItemViewModel) {
                    // One row can carry several ids of each kind. All of them are sent so the
                    // server deletes the whole row.
                    removeCompanyBrowseIdFromMatch.addAll(item.model.idsFromMatch)
                    removeCompanyBrowseIdFromView.addAll(item.model.idsFromView)
                    removedOrgNoList.add(item.model.orgNo)
                } else {
                    CrashLogUtil.log(IllegalArgumentException("[誰看過我] 刪除不預期的項目")) {
                        String.format(
                            "[誰看過我] 刪除了不該刪除的項目！ index=%s, positions=[%s], view={%s}",
                            index,
                            TextUtils.join(",", positions),
                            item
                        )
                    }
                }
            }
            removeItem(
                removedOrgNoList,
                removeCompanyBrowseIdFromMatch,
                removeCompanyBrowseIdFromView
            )
            mView?.setRefreshEnabled(false)
            removeItemFromUI(positions)
        }
    }

    /**
     * On success the count drops by the number of orgNos sent; for example, 12 with 2 removed
     * becomes 10. On any result the view leaves action mode and reloads.
     */
    private fun removeItem(companyNoList: List<String>, matchList: List<String>, viewList: List<String>) {
        removeCompanyBrowseUserItemUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onComplete() {}
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (null == mView) {
                        return
                    }
                    if (result.isSuccessful) {
                        result.payload?.let {
                            Timber.i("%s > remove item successfully deleted! - msg: %s", TAG_LOG, it.message)
                        }
                        // Gives immediate feedback before the forced reload brings the server
                        // count.
                        mRecordCount -= companyNoList.size
                        renderListCount(mRecordCount)
                    } else {
                        val errorMsg = result.error.errMessage ?: ""
                        val message = errorMsg
                        val msg: String = message.takeIf { it.isNotEmpty() }
                                ?: mView?.context()
                                    ?.getString(R.string.error_default_message).orEmpty()
                        mView?.showSnackBar(msg)
                    }
                    mView?.setRefreshEnabled(true)
                    mView?.exitActionMode()
                    // Goes through the debounced loadImpl, so the list is re-fetched from page 1.
                    load(true) // Reload data from API
                }

                // On failure the rows stay removed locally and nothing reloads. Only a message is
                // shown and refresh is re-enabled.
                override fun onError(e: Throwable) {
                    val errorMsg = e.message ?: ""
                    val message = errorMsg
                    val msg: String =
                        message.takeIf { it.isNotEmpty() } ?: mView?.context()
                            ?.getString(R.string.error_default_message).orEmpty()
                    mView?.showSnackBar(msg)
                    mView?.setRefreshEnabled(true)
                }
            }, RemoveCompanyBrowseUserItem.Params(
            user, companyNoList, matchList, viewList
        )
        )
    }

    /**
     * Removal is optimistic: the list changes before the server answers.
     */
    private fun removeItemFromUI(position: List<Int>) {
        prevOrgBrowseUserList = ArrayList(orgBrowseUserList)
        // Sort positions in descending order to remove from end to start
        val sortedPositions = position.sortedDescending()
        val newList = orgBrowseUserList.toMutableList()
        for (i in sortedPositions) {
            // Bounds are checked against the original list, so positions beyond it are skipped.
            if (i in orgBrowseUserList.indices) {
                newList.removeAt(i)
            }
        }
        orgBrowseUserList = newList
        if (orgBrowseUserList.isNotEmpty()) {
            mView?.renderBrowseList(orgBrowseUserList, mOnAdModelViewed, mHasMorePage)
        } else {
            // Deleting the last row switches to the empty state, which also starts the
            // recommendation load.
            renderEmptyView()
        }
    }

    /**
     * The title is the formatted total count followed by dataTureText.
     */
    internal fun renderListCount(count: Long) {
        mView?.let { view ->
            // Update title with total count
            val titleText = view.context().getString(R.string.txt_title_list_total_count, count.toString())
            val dataTureText = view.context().getString(R.string.txt_data_retention_60_days)
            view.setListCount(titleText + dataTureText)
        }
    }

    /**
     * Passed to the view when rendering. It logs each ad once per history reset and does not check
     * visibility.
     */
    private val mOnAdModelViewed: (BaseAdModel) -> Unit = { model: BaseAdModel ->
        if (!mAdViewHistory.contains(model)) {
            knockUrls.logAdView(model)
            mAdViewHistory.add(model)
        }
    }
}
