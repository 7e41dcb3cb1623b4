/*
 * Drives a list of chat channels: it loads the list page by page, keeps it up to date from socket
 * pushes, and lets the user delete channels or move them to another channel type. Each list
 * response is merged into messageMap, keyed by channelId, so a channel appears only once.
 * transform then turns the map into sorted row view models, inserts ads at positions the server
 * gives, and may append a footer; the result is cached in mRenderData and sent to the view.
 * Delete, move and socket updates all edit messageMap and mRenderData and then re-render. Nothing
 * loads until the AI classification setting is known: load fetches it first, and the setting's
 * callback picks a channel type, which calls load(true) again.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.text.TextUtils
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.data.helper.SocketMessageHelper
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatAiClassificationMessageSettingResult
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData
import com.m104.presentation.feature.notify_user.realtime.socket.SocketStatusEvent
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserAdItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserFilterDataEmptyItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserFooterViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserSecretaryItemViewModel
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.utilities.CrashLogUtil
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Collections
import javax.inject.Inject

/**
 * Holds all list state for one fragment. setView must come before viewReady, otherwise viewReady
 * throws. viewDestroy only detaches the view and its subscriptions, while cleanup disposes the use
 * cases and cancels pending work.
 */
@PerFragment
class CompanyContactUserRealTimePresenter @Inject constructor(
    private val getBCChannelListViewUseCase: GetBCChannelListView,
    private val deleteBCChannelListUseCase: DeleteBCChannelList,
    private val markBCChannelListReadUseCase: MarkBCChannelListRead,
    private val changeChatRoomChannelType: ChangeChatRoomChannelType,
    private val getBCChatAiClassificationMessageSetting: GetBCChatAiClassificationMessageSetting,

    private val knockUrls: KnockUrls,
    private val getHasVideoCallUseCase: GetHasVideoCall,
    private val adJobHelper: AdJobHelper
) : CompanyContactUserRealTimeContract.Presenter {
    /**
     * Nullable because use-case and coroutine callbacks can arrive after viewDestroy; every
     * callback reads it again through view? instead of keeping a reference.
     */
    private var view: CompanyContactUserRealTimeContract.View? = null

    /**
     * Stays null until the AI setting response, or a switch call, chooses a type. Many methods
     * return early or do nothing while it is null.
     */
    private var currentChannelType: CompanyNotifyUserChannelType? = null

    /**
     * Page 1 replaces this, and later pages are merged into it. The count text reads recordCount
     * from here and uses messageMap's size only when this is null.
     */
    private var queryResult: PaginationResult<GetBCChannelListResult.Data>? = null

    private var hasMorePage = false
    /**
     * Request parameters built by load. loadMore reuses them and stores params.nextPage() in their
     * place.
     */
    private var loadParams: GetBCChannelListView.Params? = null
    /**
     * Only the ad-view callback built in renderListToView checks this flag; mOnAdModelViewed and
     * the per-ad callbacks in transform log without checking it.
     */
    private var isVisibleToUser = false
    /**
     * The exact rows last handed to the view, ads and footer included. removeItems and
     * removeItemFromUI treat the view's positions as indexes into this list, so it must always
     * match what is shown.
     */
    private var mRenderData: List<IFlexible<*>> = listOf() // 實際大畫面呈現資料
    /**
     * HashSet of ads already logged as viewed, so each ad is counted once until
     * resetAdViewHistory. Duplicates are detected with BaseAdModel's equals and hashCode.
     */
    private val adViewHistory: MutableSet<BaseAdModel> = hashSetOf()
    /**
     * Taken from a page-1 response only when the filter is ALL, so a filtered load keeps whatever
     * ads the last unfiltered load returned.
     */
    private var adList: AdList? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Ad-view callback used when the presenter re-renders mRenderData directly, after a removal, a
     * move or a cached load.
     */
    private val mOnAdModelViewed = InvokeCallback1<BaseAdModel> { adModel ->
        if (!adViewHistory.contains(adModel)) {
            knockUrls.logAdView(adModel)
            adViewHistory.add(adModel)
        }
    }

    /**
     * Kept apart from compositeDisposable so that reconnecting the socket can clear only the
     * socket listeners.
     */
    private val socketCompositeDisposable = CompositeDisposable()
    /**
     * Keyed by channelId and kept in insertion order. transform builds rows from its values, and
     * uniqueDataMap is the only place that adds to it.
     */
    private val messageMap = LinkedHashMap<String, GetBCChannelListResult.Data>() // 放在API回應的列
    /**
     * Filled with a copy of messageMap in removeItemFromUI just before rows are taken out of the
     * map.
     */
    private val tempMessageMap = LinkedHashMap<String, GetBCChannelListResult.Data>()
    /**
     * Channel ids that got a socket update while the delete dialog was showing. removeItems skips
     * these ids, so a channel that received a new message during the dialog is not deleted with
     * the selection.
     */
    private val reserveChannelIDSet: MutableSet<String> = LinkedHashSet()

    /**
     * The debounced list request. Each loadImpl cancels the previous job, so only the last request
     * in a burst runs.
     */
    private var apiJob: Job? = null
    /**
     * Kept so that a new setting request, or cleanup, can dispose the one still in flight.
     */
    private var currentAiSettingRequest: Disposable? = null
    private val recordCount: Long
        get() = queryResult?.recordCount ?: messageMap.size.toLong()
    private val user
        get() = UserManager.instance.lastUserEvent.user
    private val isLogin: Boolean
        get() = UserManager.instance.isLogin
    /**
     * Channel the user last opened. Socket messages for it are stored as already read (see
     * addSocketData).
     */
    private var currentEntryDetailChatRoomId: String = ""

    /**
     * A separate filter is remembered for each channel type, so switching tabs brings back that
     * tab's last filter.
     */
    private var allListFilterType = BcChannelFilter.ALL
    private var exclusiveListFilterType = BcChannelFilter.ALL
    private var generalListFilterType = BcChannelFilter.ALL
    /**
     * null means the setting has not been fetched yet. load and switchChannelAndFilterByAdOrPush
     * fetch it before doing anything else.
     */
    var isAiClassificationMessageEnable: Boolean? = null
        private set
    /**
     * Pending target from an ad or a push. The setting response applies it once instead of the
     * default channel.
     */
    private var isFromAdOrPush = false
    private var adDefaultChannelType: CompanyNotifyUserChannelType? = null

    /**
     * Tells the server to mark messages read only on the tabs that are in use for the current
     * setting. Example: AI off and ALL gives true; AI on and EXCLUSIVE gives true; AI on and ALL
     * gives false; a null setting gives false.
     */
    private fun isNeedSetRead(): Boolean {

        if (currentChannelType == null) return false

        if (isAiClassificationMessageEnable == false && (currentChannelType == CompanyNotifyUserChannelType.ALL)) {
            return true
        }

        if (isAiClassificationMessageEnable == true && (currentChannelType == CompanyNotifyUserChannelType.EXCLUSIVE || currentChannelType == CompanyNotifyUserChannelType.GENERAL)) {
            return true
        }

        return false
    }

    /**
     * Also subscribes to user events. Each one fetches the AI setting again, which can switch the
     * channel and reload.
     */
    override fun setView(view: CompanyContactUserRealTimeContract.View) {
        this.view = view
        subscribeUserEventChange()
    }

    /**
     * The checks run in order: login, then the setting is known, then a channel is chosen, then
     * the channel is allowed for the setting, then the cache. Only after all of them does a
     * request go out.
     */
    override fun load(force: Boolean) {
        view?.run {
            if (!isLogin) {
                renderNeedLoginFullPage(true)
                return
            }
            renderNeedLoginFullPage(false)
            // Returns without loading. The setting callback calls switchDisplayListChannelType,
            // which calls load(true) once a channel type is set.
            if (isAiClassificationMessageEnable == null) {
                getBCChatAiClassificationMessageSetting()
                return
            }

            if (currentChannelType == null) {
                getBCChatAiClassificationMessageSetting()
                return
            }

            // With AI classification off, the EXCLUSIVE and GENERAL tabs show a disabled-state
            // view and send no request.
            if (isAiClassificationMessageEnable == false && setOf(
                    CompanyNotifyUserChannelType.EXCLUSIVE,
                    CompanyNotifyUserChannelType.GENERAL
                )
                    .contains(currentChannelType)
            ) {
                showAiClassificationSettingIsDisableView()
                return
            }

            // A non-forced load with rows already built just re-sends mRenderData and hasMorePage,
            // with no network call.
            if (!force && mRenderData.isNotEmpty()) {
                renderNotifyList(mRenderData, mOnAdModelViewed, hasMorePage)
                return
            }
            // Always starts from the first page of the current channel and its filter; loadMore
            // advances from here.
            loadParams = GetBCChannelListView.Params(
                user = user,
                channelType = requireNotNull(currentChannelType),
                filterType = getCurrentChannelFilterType(),
                isNeedSetRead = isNeedSetRead()
            )
            loadImpl(requireNotNull(loadParams))
            // Runs on every load that reaches the network. doSocketConnect clears the old socket
            // listeners, so repeated loads do not stack them.
            handleSocketConnect()
        }
    }

    /**
     * Does nothing until load has built loadParams.
     */
    override fun loadMore() {
        if (loadParams != null) {
            val params = loadParams!!.nextPage()
            loadParams = params
            loadImpl(params)
        }
    }

    /**
     * Shows the loading view, waits API_DEBOUNCE_TIME (300 ms) on an IO coroutine, and then runs
     * the use case only if a view is still attached. Two calls 100 ms apart therefore send one
     * request, with the second call's params.
     */
    private fun loadImpl(params: GetBCChannelListView.Params) {
        apiJob?.cancel()
        view?.setLoadingViewVisible(true)
        apiJob = CoroutineScope(Dispatchers.IO).launch {
            delay(API_DEBOUNCE_TIME)
            if (view != null) {
                getBCChannelListViewUseCase.execute(object :
                    ErrorHandleDisposableObserver<GetBCChannelListResult>() {
                    override fun onNext(result: GetBCChannelListResult) {
                        super.onNext(result)
                        view?.run {
                            when (result.isSuccessful) {

                                true -> {
                                    // The filter UI is redrawn on every successful response, so it
                                    // follows the filter the request was built with.
                                    renderFilterUi(getCurrentChannelFilterType().type)
                                    // Page 1 clears messageMap and replaces queryResult, which
                                    // drops channels that the server no longer returns.
                                    if (result.payload?.page == 1.toLong()) {
                                        resetDataMap()
                                        queryResult = result.payload
                                        if (getCurrentChannelFilterType() == BcChannelFilter.ALL) {
                                            adList = result.adList
                                        }
                                        // When the response reports video calls, it shows the
                                        // missed-call dot and copies the current badge with its
                                        // first field set to 1 for a missed call, or 0 otherwise.
                                        if (result.hasVideoCall) {
                                            renderMissVideoDot(result.hasVideoMissCall)
                                            UserManager.instance.currentBadgeNotify?.let {
                                                UserManager.instance.updateBadgeNotify(
                                                    event = it.copy(if (result.hasVideoMissCall) 1 else 0)
                                                )
                                            }
                                        }
                                    } else {
                                        // Later pages are merged into the existing queryResult, so
                                        // recordCount and hasMorePage reflect all loaded pages.
                                        queryResult?.merge(result.payload)
                                    }

                                    // Each channel goes through uniqueDataMap, so a channelId that
                                    // repeats across pages keeps the entry with the later
                                    // messageDate.
                                    result.payload?.let { payload ->
                                        payload.content?.forEach {
                                            uniqueDataMap(it)
                                        }

                                        renderListCountText()
                                    }

                                    hasMorePage = queryResult?.hasMorePage() == true

                                    // The empty check uses queryResult's content, but the rows are
                                    // built from messageMap. The two agree only because every
                                    // content item is put into the map above.
                                    when (queryResult?.content.orEmpty().isNotEmpty()) {
                                        true -> {
                                            renderListToView(
                                                transform(
                                                    messageMap.values.toMutableList(),
                                                    adList
                                                ),
                                                hasMorePage
                                            )
                                        }

                                        false -> {
                                            // An empty result with filter ALL shows the full empty
                                            // page; with any other filter it shows a single "no
                                            // data" row, so the filter UI stays usable.
                                            if (getCurrentChannelFilterType() == BcChannelFilter.ALL) {
                                                renderEmptyView()
                                            } else {
                                                renderFilterEmptyView()
                                            }
                                        }
                                    }
                                    view?.renderFullPageErrorView(false)
                                }
                                // An unsuccessful result shows the full-page error. The loading
                                // view is hidden in onComplete.
                                false -> view?.renderFullPageErrorView(true)
                            }

                        }
                    }

                    // RxJava does not call onComplete after onError, so the loading view must be
                    // hidden here too.
                    override fun onError(e: Throwable) {
                        view?.renderFullPageErrorView(true)
                        view?.setLoadingViewVisible(false)
                    }

                    override fun onComplete() {
                        view?.setLoadingViewVisible(false)
                    }
                }, params)
            }
        }
    }

    /**
     * Stores the filter for the current channel, then reloads from page 1. If no channel is set,
     * nothing is stored, and load fetches the setting instead.
     */
    override fun changeFilter(filter: BcChannelFilter) {
        setCurrentChannelFilterType(filter)
        load(true)
    }

    /**
     * Returns ALL when no channel type is chosen yet.
     */
    internal fun getCurrentChannelFilterType(): BcChannelFilter {
        return currentChannelType?.let { channelType ->
            when (channelType) {
                CompanyNotifyUserChannelType.EXCLUSIVE -> exclusiveListFilterType
                CompanyNotifyUserChannelType.GENERAL -> generalListFilterType
                CompanyNotifyUserChannelType.ALL -> allListFilterType
            }
        } ?: BcChannelFilter.ALL
    }

    fun setVisibleToUser(isVisible: Boolean) {
        this.isVisibleToUser = isVisible
    }

    /**
     * Clearing the history lets every ad be logged as viewed again the next time it appears.
     */
    fun resetAdViewHistory() {
        adViewHistory.clear()
    }

    /**
     * Every full rebuild goes through here, so mRenderData and the view cannot drift apart. Its ad
     * callback logs only while isVisibleToUser is true.
     */
    internal fun renderListToView(listData: List<IFlexible<*>>, hasMorePage: Boolean) {
        mRenderData = listData
        view?.renderNotifyList(listData, InvokeCallback1<BaseAdModel> { adModel ->
            if (isVisibleToUser && !adViewHistory.contains(adModel)) {
                knockUrls.logAdView(adModel)
                adViewHistory.add(adModel)
            }
        }, hasMorePage)
    }

    /**
     * No rows are left to select, so action mode is closed before the empty page shows.
     */
    internal fun renderEmptyView() {
        if (currentChannelType == null) return
        view?.exitActionMode()
        view?.showListIsEmptyView(currentChannelType!!)
    }

    /**
     * Sent through renderListToView, so mRenderData becomes this single placeholder row. A delete
     * on it falls into the "unexpected item" log in removeItems.
     */
    internal fun renderFilterEmptyView() {
        view?.run {
            val itemList = mutableListOf<IFlexible<*>>()
            itemList.add(
                CompanyContactUserFilterDataEmptyItemViewModel(
                    context().getString(R.string.txt_realtime_message_list_filter_no_data),
                    getHeader()
                ).apply {
                    setEmptyDrawableResId(R.drawable.ic_img_state_pic_state_search)
                }
            )
            renderListToView(itemList, hasMorePage)
        }
    }

    /**
     * Builds the rows in this order: chat rows, sort and de-duplicate, insert ads, append the
     * footer. Ads are inserted after sorting so they land at fixed positions rather than being
     * reordered.
     */
    internal fun transform(
        listData: List<GetBCChannelListResult.Data>,
        adList: AdList?
    ): List<IFlexible<*>> {
        val itemViewModels = mutableListOf<IFlexible<*>>()
        listData.forEach { data ->
            if ((data.jobNo.isEmpty() && data.orgNo.isEmpty()) || (data.jobNo == "0" && data.orgNo == "0")) {
                itemViewModels += CompanyContactUserSecretaryItemViewModel(
                    data,
                    header = this@CompanyContactUserRealTimePresenter.view?.getHeader()
                )
            } else {
                itemViewModels += CompanyContactUserItemViewModel(
                    data,
                    header = this@CompanyContactUserRealTimePresenter.view?.getHeader()
                )
            }
        }

        // sortDateAlgorithm returns a new list, so clearing itemViewModels afterwards does not
        // empty sortedList.
        val sortedList = sortDateAlgorithm(itemViewModels)
        itemViewModels.clear()
        itemViewModels.addAll(sortedList)

        // 對應的廣告
        adList?.let { ad ->
            if (ad.adList != null) {
                // Only pairs that have both an index and an ad are used; extra entries in either
                // list are ignored.
                val length = minOf(ad.index.size, ad.adList!!.size)
                for (i in 0 until length) {
                    // 廣告插入位置: server回傳的index-1，小於0時放在最前面
                    val index = if (ad.index[i] - 1 < 0) 0 else (ad.index[i] - 1)
                    val adModel = ad.adList!![i]

                    // 插入位置超出目前列表長度時略過
                    if (index <= itemViewModels.size) {
                        // Each ad row carries its own view callback, which logs the ad once
                        // through adViewHistory and does not check visibility.
                        itemViewModels.add(
                            index,
                            CompanyContactUserAdItemViewModel(
                                adModel,
                                header = view?.getHeader()
                            ) { adModelViewed ->
                                if (!this@CompanyContactUserRealTimePresenter.adViewHistory.contains(
                                        adModelViewed
                                    )
                                ) {
                                    this@CompanyContactUserRealTimePresenter.knockUrls.logAdView(adModelViewed)
                                    this@CompanyContactUserRealTimePresenter.adViewHistory.add(adModelViewed)
                                }
                            }
                        )
                    }
                }
            }
        }
        // The footer is added last, so it counts ad rows toward its size limit.
        return getAppendFooterList(itemViewModels)
    }

    /**
     * Adds the switch-channel footer only when there are between 1 and NEED_APPEND_FOOTER_SIZE (5)
     * items and the tab is not ALL. Example: three rows on EXCLUSIVE give four items ending with
     * the footer; six rows stay unchanged. It returns a new list and never changes its input.
     */
    private fun getAppendFooterList(itemViewModels: List<IFlexible<*>>): List<IFlexible<*>> {
        return currentChannelType?.let { currentChannelType ->
            if (itemViewModels.isEmpty().not() && itemViewModels.size <= NEED_APPEND_FOOTER_SIZE &&
                currentChannelType != CompanyNotifyUserChannelType.ALL
            ) {
                itemViewModels.toMutableList().also {
                    it.add(
                        CompanyContactUserFooterViewModel(
                            model = currentChannelType,
                            header = view?.getHeader()
                        ) {
                            // Reads currentChannelType when the footer is clicked, not the value
                            // captured when it was built.
                            switchDisplayListChannelType(
                                requireNotNull(this@CompanyContactUserRealTimePresenter.currentChannelType).changeType()
                            )
                        }
                    )
                }
            } else {
                itemViewModels
            }
        } ?: itemViewModels
    }

    /**
     * Chat rows open their detail page. Ad rows log a click through knockUrls and pass the ad to
     * adJobHelper. Any other row, such as the footer or the empty placeholder, is ignored here.
     */
    override fun onItemClicked(itemViewModel: IFlexible<*>) {
        if (itemViewModel is CompanyContactUserItemViewModel) {
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                FirebaseAnalyticsParamValue.CompanyContactUserPageNotificationDetailPage
            )
            // Recorded before opening, so socket updates for this channel arrive already marked
            // read.
            setCurrentEntryDetailChatRoomId(itemViewModel.model.channelId)
            entryToRealTimeDetailPage(itemViewModel)
        } else if (itemViewModel is CompanyContactUserSecretaryItemViewModel) {
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                FirebaseAnalyticsParamValue.CompanyContactUserPageNotificationDetailPage
            )
            setCurrentEntryDetailChatRoomId(itemViewModel.model.channelId)
            entryToRealTimeDetailPage(itemViewModel)
        } else if (itemViewModel is CompanyContactUserAdItemViewModel) {
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                FirebaseAnalyticsParamValue.CompanyContactUserPageAdActivitySection
            )
            val adModel = itemViewModel.model
            knockUrls.logAdClick(adModel)
            adJobHelper.adClick(adModel)
        }
    }

    /**
     * Marks the model read in place, opens the detail page with the current channel's jobSource,
     * and then redraws that one cell through updateCellView. It does nothing while no channel type
     * is set.
     */
    private fun entryToRealTimeDetailPage(itemViewModel: IFlexible<*>) {
        if (currentChannelType == null) return

        view?.apply {
            if (itemViewModel is CompanyContactUserItemViewModel) {
                itemViewModel.model.run {
                    isCRead = true
                    this@apply.entryRealTimeMessageDetailPage(
                        orgName = orgName,
                        roomId = channelId,
                        orgIconUrl = orgIconUrl,
                        jobSource = requireNotNull(currentChannelType).jobSource
                    )
                }
            } else if (itemViewModel is CompanyContactUserSecretaryItemViewModel) {
                itemViewModel.model.run {
                    isCRead = true
                    this@apply.entryRealTimeMessageDetailPage(
                        orgName = orgName,
                        roomId = channelId,
                        orgIconUrl = orgIconUrl,
                        jobSource = requireNotNull(currentChannelType).jobSource
                    )
                }
            }

            updateCellView(itemViewModel)
        }
    }

    override fun onItemDeletedClicked(position: Int, itemViewModel: IFlexible<*>) {
        // Only chat rows can be deleted. Anything else, or a missing view, just re-enables refresh
        // and stops.
        if (itemViewModel !is CompanyContactUserItemViewModel && itemViewModel !is CompanyContactUserSecretaryItemViewModel || view == null) {
            view?.setRefreshEnabled(true)
            return
        }

        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
            FirebaseAnalyticsParamValue.CompanyContactUserPageDelete
        )

        removeItems(ArrayList<Int>(1).apply {
            add(position)
        })
    }

    /**
     * Fails fast when the view lifecycle calls this before setView.
     */
    override fun viewReady() {
        if (view == null) {
            throw IllegalStateException(
                String.format(
                    "%s > call viewReady() but view is null",
                    CompanyContactUserRealTimePresenter::class.java.simpleName
                )
            )
        }
    }

    /**
     * Keeps messageMap and mRenderData, so a later setView and load(false) can re-render the
     * cache.
     */
    override fun viewDestroy() {
        compositeDisposable.clear()
        socketCompositeDisposable.clear()
        view = null
    }

    /**
     * Cancels the pending setting request and the debounced list job first, then disposes every
     * use case. The presenter should not load after this.
     */
    override fun cleanup() {
        cancelAiSettingRequest()
        apiJob?.cancel()
        knockUrls.dispose()
        changeChatRoomChannelType.dispose()
        getBCChannelListViewUseCase.dispose()
        deleteBCChannelListUseCase.dispose()
        markBCChannelListReadUseCase.dispose()
        getHasVideoCallUseCase.dispose()
        getBCChatAiClassificationMessageSetting.dispose()
    }

    /**
     * Turns view positions into channel ids through mRenderData. Ids in reserveChannelIDSet are
     * skipped, so those rows stay. If nothing is left to delete, it just leaves action mode.
     */
    override fun removeItems(positions: MutableList<Int>) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
            FirebaseAnalyticsParamValue.CompanyContactUserPageDelete
        )

        view?.apply {
            val arr = ArrayList<String>()
            val deleteIndexList = ArrayList<Int>()
            val length = positions.size
            if (length > 0) {
                for (i in 0 until length) {
                    if (i < mRenderData.size) {
                        val index = positions[i]
                        var info: GetBCChannelListResult.Data? = null

                        // getOrNull turns an out-of-range position into null, which goes to the
                        // crash-log branch instead of throwing.
                        val viewModel = mRenderData.getOrNull(index)
                        when {
                            viewModel is CompanyContactUserItemViewModel -> info =
                                viewModel.model

                            viewModel is CompanyContactUserSecretaryItemViewModel -> info =
                                viewModel.model

                            else -> {
                                CrashLogUtil.log(
                                    IllegalArgumentException("[誰聯絡我] 刪除不預期的項目")
                                ) {
                                    String.format(
                                        "[誰聯絡我] 刪除了不該刪除的項目！ index=%s, positions=[%s], view={%s}",
                                        i,
                                        TextUtils.join(",", positions),
                                        viewModel
                                    )
                                }
                            }
                        }

                        // Rows with an empty channelId, or a reserved one, are left out of both
                        // the request and the local removal.
                        if (info != null) {
                            if (info.channelId.isNotEmpty()) {
                                if (!reserveChannelIDSet.contains(info.channelId)) {
                                    deleteIndexList.add(index)
                                    arr.add(info.channelId)
                                }
                            }
                        }
                    } else {
                        CrashLogUtil.log(
                            IllegalStateException("[誰聯絡我] 試著刪除不存在的資料")
                        ) {
                            String.format(
                                "[誰聯絡我] 試著刪除不存在的資料！ index=%s, positions=[%s]",
                                i,
                                TextUtils.join(",", positions)
                            )
                        }
                        break
                    }
                }

                // The delete request is sent, and the rows are removed locally at once. The
                // request's result later forces a reload that replaces the local list.
                if (arr.isNotEmpty()) {
                    removeItem(arr)
                    setRefreshEnabled(true)
                    removeItemFromUI(deleteIndexList)
                } else {
                    exitActionMode()
                }
            }
        }
    }

    /**
     * Joins two strings: the total-count text and the data-retention text. The count is
     * recordCount, so it falls back to messageMap's size when no query result exists.
     */
    internal fun renderListCountText() {
        view?.apply {
            val listCountContent = context().run {
                getString(
                    R.string.txt_title_list_total_count,
                    recordCount.toString()
                ) + getString(R.string.txt_data_retention_90_days)
            }
            renderListCount(listCountContent)
        }
    }

    /**
     * Returns false only when no channel type is set; it returns true even if nothing was sent.
     * After any server answer, success or error message, it leaves action mode and reloads with
     * load(true).
     */
    private fun removeItem(channelIdList: List<String>): Boolean {
        if (currentChannelType == null) {
            return false
        }

        if (channelIdList.isEmpty().not()) {
            deleteBCChannelListUseCase.execute(
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)
                        view?.apply {
                            if (result.isSuccessful) {
                                Timber.i(
                                    "OrgBrowseUser item successfully deleted! - msg: %s",
                                    result.payload.message
                                )
                                renderListCountText()
                            } else {
                                // Uses the server's error text, falling back to the default error
                                // string when the server gives none.
                                val errMsg =
                                    result.error?.errMessage
                                        ?: ""
                                showSnackBar(errMsg.ifEmpty {
                                    this@CompanyContactUserRealTimePresenter.view?.context()
                                        ?.getString(R.string.error_default_message) ?: ""
                                })
                            }
                            exitActionMode()
                            this@CompanyContactUserRealTimePresenter.load(true)
                        }
                    }

                    // Refresh is turned back off while a delete is in progress and turned on again
                    // here.
                    override fun onComplete() {
                        view?.setRefreshEnabled(true)
                    }

                    override fun onError(e: Throwable) {
                        view?.showSnackBar(
                            (e.message ?: "").ifEmpty {
                                this@CompanyContactUserRealTimePresenter.view?.context()
                                    ?.getString(R.string.error_default_message) ?: ""
                            }
                        )
                    }
                }, DeleteBCChannelList.Params(
                    user = user,
                    channelType = requireNotNull(currentChannelType),
                    idList = channelIdList,
                    jobSource = currentChannelType!!.jobSource,
                )
            )
        } else {
            view?.setRefreshEnabled(true)
        }

        return true
    }

    /**
     * Removes rows from the highest index down, so earlier removals do not shift later indexes.
     * Example: positions [1, 3] remove 3 first and then 1. Indexes outside the list are ignored,
     * and chat rows are also removed from messageMap.
     */
    private fun removeItemFromUI(positions: List<Int>) {
        // 把舊資料 map 存入 tempMessageMap
        tempMessageMap.clear()
        tempMessageMap.putAll(messageMap)

        val descSorted = positions.sorted().reversed()
        val tempList = mRenderData.toMutableList()
        val originSize = tempList.size
        descSorted.forEach { index ->
            if (index in 0 until originSize) {
                val viewModel = tempList[index]
                if (viewModel is CompanyContactUserItemViewModel) {
                    messageMap.remove(viewModel.model.channelId)
                } else if (viewModel is CompanyContactUserSecretaryItemViewModel) {
                    messageMap.remove(viewModel.model.channelId)
                }

                tempList.removeAt(index)
            }
        }

        mRenderData = tempList
        when (mRenderData.isNotEmpty()) {
            true -> view?.renderNotifyList(mRenderData, mOnAdModelViewed, hasMorePage)
            false -> {
                if (getCurrentChannelFilterType() == BcChannelFilter.ALL) {
                    renderEmptyView()
                } else {
                    renderFilterEmptyView()
                }
            }
        }
    }

    /**
     * Sorts the given list in place with BCChannelItemCompator. It then copies only chat rows into
     * a LinkedHashSet, which drops equal duplicates while keeping the first one in sorted order.
     */
    private fun sortDateAlgorithm(mRenderData: MutableList<IFlexible<*>>): MutableList<IFlexible<*>> {
        val tempSet = LinkedHashSet<IFlexible<*>>()

        Collections.sort(mRenderData, BCChannelItemCompator())

        mRenderData.forEach {
            when (it) {
                is CompanyContactUserSecretaryItemViewModel -> tempSet.add(it)
                is CompanyContactUserItemViewModel -> tempSet.add(it)
                else -> {}
            }
        }

        return tempSet.toMutableList()
    }

    /**
     * Returns without a request when all four badge counts are zero or below; a missing badge
     * counts as zero. The result is only logged, and a failure is ignored.
     */
    override fun markListReaded() {
        user?.let {
            if (currentChannelType != null) {
                val badge = UserManager.instance.currentBadgeNotify
                val count1 = badge?.bcExclusive ?: 0
                val count2 = badge?.bcExclusivePush ?: 0
                val count3 = badge?.bcGeneral ?: 0
                val count4 = badge?.bcGeneralPush ?: 0

                if (count1 <= 0 && count2 <= 0 && count3 <= 0 && count4 <= 0) {
                    return
                }

                markBCChannelListReadUseCase.execute(
                    object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)
                            if (result.isSuccessful) {
                                Timber.i(
                                    "OrgBrowseUser item successfully deleted! - msg: %s",
                                    result.payload.message
                                )
                            }
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    },
                    MarkBCChannelListRead.Params(
                        user = it,
                        channelType = requireNotNull(currentChannelType)
                    )
                )
            }
        }
    }

    /**
     * Socket pushes are applied only while the current tab's filter is ALL, so a filtered list is
     * never mixed with unfiltered pushes. A push with no list data just leaves action mode.
     */
    override fun handleSocketMessage(data: SocketData.Message) {
        if (currentChannelType != null && BcChannelFilter.ALL == getCurrentChannelFilterType()) {
            val socketMessageHelper = data.socketMessageHelper
            if (socketMessageHelper.listData.isNotEmpty()) {
                socketMessageHelper.listData.forEach { data ->
                    val messageChannelType = data.channelType
                    val endUserChannelType = currentChannelType as CompanyNotifyUserChannelType
                    // A message is added when AI is on and its type matches the tab, or when the
                    // tab is ALL. Example: AI on, tab EXCLUSIVE, message GENERAL: not added, but
                    // the hint may show. AI off, tab ALL: added. AI on, tab ALL, message
                    // EXCLUSIVE: added.
                    if (messageChannelType != endUserChannelType || isAiClassificationMessageEnable != true) {
                        if (endUserChannelType == CompanyNotifyUserChannelType.ALL) {
                            addSocketData(
                                data,
                                socketMessageHelper.action == SocketMessageHelper.Action.Add
                            )
                        }
                    } else {
                        addSocketData(
                            data,
                            socketMessageHelper.action == SocketMessageHelper.Action.Add
                        )
                    }

                    // The general-channel hint shows only if SharedPreferenceHelper reports it has
                    // not been shown; showing it then records that it was shown.
                    if (isAiClassificationMessageEnable == true) {
                        if (endUserChannelType == CompanyNotifyUserChannelType.EXCLUSIVE && data.channelType == CompanyNotifyUserChannelType.GENERAL) {
                            view?.let {
                                if (!SharedPreferenceHelper.isDailyCompanyContactUserGeneralChannelHintShowed(
                                        it.context()
                                    )
                                ) {
                                    it.showGeneralChannelHint()
                                    SharedPreferenceHelper.setDailyCompanyContactUserGeneralChannelHintShowed(
                                        it.context()
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                view?.exitActionMode()
            }
        }
    }

    override fun setCurrentEntryDetailChatRoomId(chatRoomId: String) {
        currentEntryDetailChatRoomId = chatRoomId
    }

    /**
     * Once the set is cleared, channels that got updates during the delete dialog can be deleted
     * again.
     */
    override fun clearReserveChannelIDSet() {
        reserveChannelIDSet.clear()
    }

    /**
     * Sets the read flag before storing. The open chat room is always read. For a known channel,
     * an Add action makes it unread, and any other action keeps the stored flag. A new channel
     * keeps the flag it arrived with.
     */
    private fun addSocketData(data: GetBCChannelListResult.Data, isAdd: Boolean) {
        val newMessageChannelID = data.channelId
        if (newMessageChannelID == currentEntryDetailChatRoomId) {
            data.isCRead = true
        } else {
            if (messageMap[newMessageChannelID] != null) {
                val preData = messageMap[newMessageChannelID]
                preData?.let {
                    if (isAdd) {
                        data.isCRead = false
                    } else {
                        data.isCRead = it.isCRead
                    }
                }
            }
        }

        // The view saves its selected items before the list is rebuilt, and refreshListSelection
        // below restores them when a row was added.
        view?.setNowSelectedItems()

        val beforeInsertMessageSize = messageMap.size

        // 更新Data Map
        uniqueDataMap(data, true)
        addReserveChannelIDSet(data.channelId)

        val afterInsertMessageList = messageMap.values.toMutableList()

        renderListCountText()
        // The whole list is rebuilt from messageMap, so the pushed channel moves to its sorted
        // position and the ads are placed again.
        renderListToView(transform(afterInsertMessageList, adList), hasMorePage)

        // The map grows only when the channelId was new, and only then has the selection shifted.
        if (beforeInsertMessageSize < messageMap.size) {
            view?.refreshListSelection()
        }
    }

    /**
     * Reserves the id only while the delete dialog is showing; with no view, nothing is reserved.
     */
    private fun addReserveChannelIDSet(targetChatRoomId: String) {
        when (view?.isDeleteDialogShowing()) {
            true -> reserveChannelIDSet.add(targetChatRoomId)
            else -> {
            }
        }
    }

    /**
     * Does nothing when the type does not change, so no reload happens. The setting callback
     * relies on this when it re-selects the same default channel.
     */
    override fun switchDisplayListChannelType(channelType: CompanyNotifyUserChannelType) {
        currentChannelType?.let {
            if (it == channelType) {
                return
            }
        }
        this.currentChannelType = channelType
        view?.apply {
            setEditModeActionUi(channelType)
            renderChannelTabs(channelType)
        }
        load(true)
    }

    override fun changeChatRoomChannelType(
        roomList: List<String>,
        changeType: CompanyNotifyUserChannelType
    ) {
        // Runs only after the server accepts the move. It drops the moved chat rows and the old
        // footer, keeps the ads, recomputes the footer, removes the rooms from messageMap, and
        // offers an undo through the snackbar.
        val changeChannelTypeResponseBlock = {
            view?.clearAllSelectionItem()

            val newRenderData = mRenderData
                .filter {
                    when (it) {
                        is CompanyContactUserSecretaryItemViewModel -> !roomList.contains(it.model.channelId)
                        is CompanyContactUserItemViewModel -> !roomList.contains(it.model.channelId)
                        is CompanyContactUserAdItemViewModel -> true
                        is CompanyContactUserFooterViewModel -> false
                        else -> true
                    }
                }

            mRenderData = newRenderData

            val appendFooterList = getAppendFooterList(mRenderData)
            if (appendFooterList.isNotEmpty()) {
                // If rows are left, mRenderData without the footer is cached and the footer list
                // is rendered. Otherwise the empty or filter-empty view is chosen by the current
                // filter.
                view?.renderNotifyList(appendFooterList, mOnAdModelViewed, hasMorePage)
            } else {
                if (getCurrentChannelFilterType() == BcChannelFilter.ALL) {
                    renderEmptyView()
                } else {
                    renderFilterEmptyView()
                }
            }

            roomList.forEach {
                messageMap.remove(it)
            }

            renderListCountText()
            view?.showChangeChannelSuccessSnackBar(changeType) {
                // The analytics value comes from changeType.changeType(). Any other result, such
                // as ALL, logs nothing, but the restore still runs.
                when (changeType.changeType()) {
                    CompanyNotifyUserChannelType.EXCLUSIVE ->
                        FirebaseAnalyticsParamValue.CompanyContactUserPageRestoreToExclusive
                    CompanyNotifyUserChannelType.GENERAL ->
                        FirebaseAnalyticsParamValue.CompanyContactUserPageRestoreToGeneral
                    else ->
                        null
                }?.let {
                    FirebaseAnalyticsManager.logClick(
                        FirebaseAnalyticsEvent.MY_104,
                        it
                    )
                }
                // Undo moves the same rooms to changeType.changeType() and reloads when that
                // succeeds.
                restoreChangeChannelType(roomList, changeType)
            }
            view?.exitActionMode()
        }

        startChangeChatRoomChannelType(
            roomList,
            changeType
        ) {
            changeChannelTypeResponseBlock()
        }
    }

    /**
     * Forcing a load lets the tab check in load apply the new setting at once, for example showing
     * the disabled view on EXCLUSIVE.
     */
    override fun updateIsAiClassificationMessageEnable(isEnable: Boolean) {
        this.isAiClassificationMessageEnable = isEnable
        load(true)
    }

    private fun restoreChangeChannelType(
        roomList: List<String>,
        type: CompanyNotifyUserChannelType
    ) {
        // Reloads the whole list instead of putting rows back locally, because the moved rooms
        // were already removed from messageMap.
        startChangeChatRoomChannelType(
            roomList,
            type.changeType()
        ) {
            load(true)
        }
    }

    /**
     * onSuccess runs only when the result is successful. A failed result or an error shows a
     * snackbar, using the server's message or the default "move failed" text, and changes nothing
     * locally.
     */
    private fun startChangeChatRoomChannelType(
        roomList: List<String>,
        type: CompanyNotifyUserChannelType,
        onSuccess: () -> Unit
    ) {
        changeChatRoomChannelType.execute(object :
            ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                when (result.isSuccessful) {
                    true -> onSuccess()
                    false -> {
                        view?.apply {
                            val message = result.error?.errMessage ?: ""
                            showSnackBar(
                                message.ifEmpty {
                                    context().getString(R.string.message_move_failed_try_again_later)
                                }
                            )
                        }
                    }
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                view?.apply {
                    val message = e.message ?: ""
                    showSnackBar(
                        message.ifEmpty {
                            context().getString(R.string.message_move_failed_try_again_later)
                        }
                    )
                }
            }
        }, ChangeChatRoomChannelType.Params(
            user = user,
            roomList = roomList,
            type = type
        ))
    }

    /**
     * Cancels any earlier setting request, so only the latest response picks the channel. A failed
     * result or an error falls back to AI enabled on EXCLUSIVE. Badge updates are subscribed on
     * completion or on error.
     */
    override fun getBCChatAiClassificationMessageSetting() {
        if (isLogin.not()) {
            view?.renderNeedLoginFullPage(true)
            return
        }
        view?.renderNeedLoginFullPage(false)
        cancelAiSettingRequest()
        currentAiSettingRequest = getBCChatAiClassificationMessageSetting.execute(
            object : ErrorHandleDisposableObserver<GetBCChatAiClassificationMessageSettingResult>() {
                override fun onNext(result: GetBCChatAiClassificationMessageSettingResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        // A successful response with no payload counts as enabled.
                        val enable = result.payload?.isEnable ?: true
                        isAiClassificationMessageEnable = enable

                        view?.notifyUpdateIsAiClassificationMessageEnable(enable)

                        // The filter for the pending target was stored by
                        // switchChannelAndFilterByAdOrPush. The pending flag is cleared first, so
                        // later setting refetches fall back to the default channel.
                        if (isFromAdOrPush && adDefaultChannelType != null) {
                            val currentFilter = when (adDefaultChannelType!!) {
                                CompanyNotifyUserChannelType.EXCLUSIVE -> exclusiveListFilterType
                                CompanyNotifyUserChannelType.GENERAL -> generalListFilterType
                                CompanyNotifyUserChannelType.ALL -> allListFilterType
                            }

                            isFromAdOrPush = false
                            switchChannelTypeAndFilter(adDefaultChannelType!!, currentFilter)
                        } else {
                            // Default tab: EXCLUSIVE when classification is on, ALL when it is
                            // off.
                            val defaultChannel =
                                if (enable) CompanyNotifyUserChannelType.EXCLUSIVE else CompanyNotifyUserChannelType.ALL
                            switchDisplayListChannelType(defaultChannel)
                        }
                    } else {
                        isAiClassificationMessageEnable = true
                        switchDisplayListChannelType(CompanyNotifyUserChannelType.EXCLUSIVE)
                    }
                }

                override fun onError(e: Throwable) {
                    isAiClassificationMessageEnable = true
                    switchDisplayListChannelType(CompanyNotifyUserChannelType.EXCLUSIVE)
                    view?.subscribeToBadgeUpdates()
                }

                override fun onComplete() {
                    view?.subscribeToBadgeUpdates()
                }
            },
            GetBCChatAiClassificationMessageSetting.Params(user = user)
        )
    }

    private fun cancelAiSettingRequest() {
        currentAiSettingRequest?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        currentAiSettingRequest = null
    }

    /**
     * Stores the filter for the target channel. If the setting is known, it applies the target
     * now; otherwise it fetches the setting, and the response applies the target.
     */
    override fun switchChannelAndFilterByAdOrPush(
        channelType: CompanyNotifyUserChannelType,
        filterType: BcChannelFilter
    ) {
        adDefaultChannelType = channelType
        when (channelType) {
            CompanyNotifyUserChannelType.EXCLUSIVE -> exclusiveListFilterType = filterType
            CompanyNotifyUserChannelType.GENERAL -> generalListFilterType = filterType
            CompanyNotifyUserChannelType.ALL -> allListFilterType = filterType
        }

        isFromAdOrPush = true

        if (isAiClassificationMessageEnable != null) {
            isFromAdOrPush = false
            switchChannelTypeAndFilter(channelType, filterType)
        } else {
            getBCChatAiClassificationMessageSetting()
        }
    }

    /**
     * Unlike switchDisplayListChannelType, this applies even when the channel is unchanged,
     * because changeFilter always calls load(true).
     */
    private fun switchChannelTypeAndFilter(
        channelType: CompanyNotifyUserChannelType,
        filterType: BcChannelFilter
    ) {
        currentChannelType = channelType
        view?.apply {
            setEditModeActionUi(channelType)
            renderChannelTabs(channelType)
        }
        changeFilter(filterType)
    }

    /**
     * Each user publish event fetches the setting again, which cancels any request still in
     * flight.
     */
    private fun subscribeUserEventChange() {
        compositeDisposable.add(
            UserManager.instance.userPublishEventObservable.subscribe {
                getBCChatAiClassificationMessageSetting()
            }
        )
    }

    /**
     * Called only for a page-1 response, right before the new page is merged in.
     */
    internal fun resetDataMap() {
        messageMap.clear()
    }

    /**
     * Without isModify, an existing channel is replaced only if the incoming messageDate is not
     * smaller under String comparison. Example: stored "b", incoming "a": the stored entry stays;
     * incoming "c": it is replaced.
     */
    private fun uniqueDataMap(
        inputData: GetBCChannelListResult.Data,
        isModify: Boolean = false
    ) {
        when (messageMap[inputData.channelId] != null) {
            true -> {
                if (!isModify) {
                    if (inputData.messageDate < (messageMap[inputData.channelId]?.messageDate
                            ?: "")
                    ) {
                        return
                    }
                }

                messageMap[inputData.channelId] = inputData
            }

            false -> {
                messageMap[inputData.channelId] = inputData
            }
        }
    }

    /**
     * Asks TokenManager for a socket token for the current user. Only a non-empty token leads to a
     * connection.
     */
    private fun handleSocketConnect() {
        val wr = WeakReference<(String?) -> Unit>({
            if (!it.isNullOrEmpty()) {
                doSocketConnect(it)
            }
        })

        TokenManager.getToken(user, ChatTokenType.SOCKET, wr.get())
    }

    /**
     * The view opens the connection. The old listeners are then cleared so that each load keeps
     * one pair of subscriptions. Pushed messages go to handleSocketMessage, and a Reconnected
     * event forces load(true), so messages missed while disconnected are fetched again.
     */
    private fun doSocketConnect(token: String) {
        if (token.isNotEmpty()) {
            view?.actionSocketConnect(token)

            // 清除舊有listener
            socketCompositeDisposable.clear()
            socketCompositeDisposable.add(
                SocketBroadcastHelper.socketDataEvent
                    .compose(RxSchedulers.io_main())
                    .subscribe { socketData ->
                        when (socketData) {
                            is SocketData.Message -> handleSocketMessage(socketData)
                            else -> {}
                        }
                    }
            )

            socketCompositeDisposable.add(
                SocketBroadcastHelper.socketStatusEvent
                    .compose(RxSchedulers.io_main())
                    .subscribe { event ->
                        when (event) {
                            is SocketStatusEvent.Reconnected -> {
                                load(true)
                            }

                            else -> {}
                        }
                    }
            )
        }
    }

    /**
     * Does nothing when no channel type is chosen, because filters are stored per channel.
     */
    private fun setCurrentChannelFilterType(filterType: BcChannelFilter) {
        val channelType = currentChannelType ?: return
        when (channelType) {
            CompanyNotifyUserChannelType.EXCLUSIVE -> exclusiveListFilterType = filterType
            CompanyNotifyUserChannelType.GENERAL -> generalListFilterType = filterType
            CompanyNotifyUserChannelType.ALL -> allListFilterType = filterType
        }
    }

    /**
     * NEED_APPEND_FOOTER_SIZE is the most items (ads included) that still get the footer;
     * API_DEBOUNCE_TIME is the list request delay in milliseconds.
     */
    companion object {
        private const val NEED_APPEND_FOOTER_SIZE = 5
        private const val API_DEBOUNCE_TIME = 300L
    }
}
