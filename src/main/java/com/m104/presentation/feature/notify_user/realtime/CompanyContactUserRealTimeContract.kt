/*
 * Defines the contract between the real-time company messages list and its presenter. The
 * presenter loads and pages the channel list, and applies filters and channel types. It also
 * deletes or moves chat rooms, marks them read, handles incoming socket messages and manages the
 * AI classification setting. The view renders the list, counts, tabs, filter and the empty, error
 * or login states. It also drives edit-mode selection through ActionMode, opens the socket with a
 * token and exposes its Context and header view model.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.content.Context
import androidx.appcompat.view.ActionMode
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserHeaderViewModel
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.fragment.ActionModeable
import eu.davidea.flexibleadapter.items.IFlexible

interface CompanyContactUserRealTimeContract {
    interface Presenter : BasePresenter {
        fun setView(view: CompanyContactUserRealTimeContract.View)
        fun onItemClicked(itemViewModel: IFlexible<*>)
        /**
         * force defaults to false, so a plain load() call takes the non-forced path.
         */
        fun load(force: Boolean = false)
        fun loadMore()
        fun markListReaded()
        fun changeFilter(filter: BcChannelFilter)
        fun removeItems(positions: MutableList<Int>)
        /**
         * roomList carries chat room ids, and changeType is the channel type they are moved to.
         */
        fun changeChatRoomChannelType(roomList: List<String>, changeType: CompanyNotifyUserChannelType)
        fun switchChannelAndFilterByAdOrPush(channelType: CompanyNotifyUserChannelType, filterType: BcChannelFilter)
        fun switchDisplayListChannelType(channelType: CompanyNotifyUserChannelType)
        fun setCurrentEntryDetailChatRoomId(chatRoomId: String)
        fun clearReserveChannelIDSet()
        fun handleSocketMessage(data: SocketData.Message)
        fun onItemDeletedClicked(position: Int, itemViewModel: IFlexible<*>)

        /**
         * 取得AI訊息篩選設定
         */
        fun getBCChatAiClassificationMessageSetting()

        /**
         * 更新AI訊息篩選設定是否開啟
         */
        fun updateIsAiClassificationMessageEnable(isEnable: Boolean)
    }

    /**
     * Extends Backwardable, ActionMode.Callback and ActionModeable, so the same view handles back
     * navigation and the edit-mode action bar.
     */
    interface View : Backwardable, ActionMode.Callback, ActionModeable {

        fun refreshListSelection()
        fun setNowSelectedItems()
        fun clearAllSelectionItem()
        fun context(): Context
        fun renderNeedLoginFullPage(isShow: Boolean)
        fun renderFullPageErrorView(isShow: Boolean)
        fun setLoadingViewVisible(isVisible: Boolean)
        /**
         * hasMorePage tells the view whether more pages remain, and onAdViewCallback is invoked
         * with an ad model from the list.
         */
        fun renderNotifyList(data: List<IFlexible<*>>, onAdViewCallback: InvokeCallback1<BaseAdModel>, hasMorePage: Boolean)
        fun openWebView(url: String)
        fun setRefreshEnabled(enabled: Boolean)
        fun openWebBrowser(url: String)
        fun actionSocketConnect(token: String)
        fun getHeader(): CompanyContactUserHeaderViewModel?
        fun updateCellView(iFlexible: IFlexible<*>)
        fun showListIsEmptyView(currentChannelType: CompanyNotifyUserChannelType)
        fun showAiClassificationSettingIsDisableView()
        fun setEditModeActionUi(channelType: CompanyNotifyUserChannelType)
        fun showSnackBar(message: String)
        fun isDeleteDialogShowing(): Boolean
        fun renderChannelTabs(selectedType: CompanyNotifyUserChannelType)
        fun renderMissVideoDot(visible: Boolean)
        fun renderListCount(count: String)
        fun subscribeToBadgeUpdates()
        fun renderFilterUi(filterKey: String)
        fun showGeneralChannelHint()
        fun entryRealTimeMessageDetailPage(orgName: String, roomId: String, orgIconUrl: String, jobSource: String)
        fun goToSearchPage()
        /**
         * action is handed over together with the changed channel type for the success snackbar.
         */
        fun showChangeChannelSuccessSnackBar(changeType: CompanyNotifyUserChannelType, action: () -> Unit)
        fun notifyUpdateIsAiClassificationMessageEnable(isEnable: Boolean)
    }
}
