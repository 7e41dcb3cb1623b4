/*
 * Declares the view/presenter contract for the real-time company chat screen. View receives
 * rendering, navigation and dialog calls for the message list, quick replies, attachments, input
 * box and event actions, while Presenter takes loading, sending, uploading and socket events.
 * Listeners in this package reach the presenter through the fragment's mPresenter: settling at the
 * list top checks hasPreMessageData before loadPreviousData, the first layout pass calls
 * scrollToBottomOrUnReadPosition, and the cancel-interview dialog calls sendEventMessage with a
 * callback. Default argument values declared here are inherited by overriding implementations,
 * which Kotlin does not let redeclare them.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.feature.notify_user.realtime.gallery.PhotoItem
import com.m104.presentation.feature.notify_user.realtime.model.CanlendarModel
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.notify_user.realtime.model.MessageResendEvent
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

interface CompanyContactUserRealTimeDetailContract {
  /**
   * Extends DataLoadingView, so an implementation must also supply whatever members that interface
   * declares.
   */
  interface View : DataLoadingView {
    // 訊息列表方法
    fun addLoadingMessage(message: IMessage)
    /**
     * Overloads take a single message or a list, so several messages can be placed at the front in
     * one call.
     */
    fun addMessageToFront(message: IMessage)
    fun addMessageToFront(messages: List<IMessage>)
    /**
     * isAutoScroll defaults to true here and in addMessage, so a call that omits it always passes
     * true to the implementation.
     */
    fun addMessages(messages: List<IMessage>, isAutoScroll: Boolean = true)
    fun addMessage(message: IMessage, isAutoScroll: Boolean = true)
    fun renderMessageList(list: List<IMessage>)
    /**
     * Removal and replacement come in two forms, by message instance or by uuid string, so a
     * caller holding only a uuid can still target a message.
     */
    fun removeLoadingMessage(messageUuid: String)
    fun removeMessage(message: IMessage)
    fun removeMessage(messageUuid: String)
    fun replaceMessage(oldMessage: IMessage, newMessage: IMessage)
    fun replaceMessage(messageUuid: String, newMessage: IMessage)
    fun updateMessage(message: IMessage)

    // Base View
    fun isFragmentInForeground(): Boolean

    // 快速回覆列
    fun renderQuickReplyItems(viewModelList: List<IFlexible<*>>)
    fun checkQuickReturnNewMessageVisible()
    fun renderQuickReturnNewMessage(isShow: Boolean)
    /**
     * delay is a nullable Long defaulting to 0, so a caller may pass null as well as a number.
     */
    fun jumpToMessage(messageId: String, offset: Int, delay: Long? = 0)

    // 組織、工作資訊
    fun renderOrgName(organization: String?)
    fun openJobDetailPage(jobNo: String, jobSrc: String)
    fun openResumeVisibilityPage()
    fun openMyInterviewPage()

    // 訊息取消/已面試的Dialog
    fun showAlreadyInterviewDialog(callback: () -> Unit)
    fun renderSendBlockDialog(title: String, message: String)
    fun renderJobMenuOption(callback: InvokeCallback)
    fun openUnableInterviewPage(eventId: String)

    // 檔案、相片
    fun showSnackBarMsg(errorMsg: String)
    fun renderInboxActionItems(viewModelList: List<IFlexible<*>>)
    fun renderInboxAttachItems(viewModelList: List<IFlexible<*>>, isScrollToLastItem: Boolean = false)
    fun setOverlayView(view: AbstractFlexibleItem<*>)
    fun showSelectGallery()
    fun showSelectFile()
    fun renderSelectAttachOverMaxCount(maxCount: Int)
    fun showGalleryView(
      imageList: List<PhotoItem>,
      selectPosition: Int,
      apiKey: String
    )

    // URL 解析/開啟
    fun renderExternalUrlDialog(activeCallback: () -> Unit)
    fun openWebViewPage(url: String)

    // 郵件回覆控制
    fun renderMessageEventItems(viewModelList: List<IFlexible<*>>)
    fun clearInputBoxMessage()
    fun renderInputInboxView(isShow: Boolean)
    fun actionSocketConnect(accessToken: String)
    fun renderInputBoxSendButtonStatus(isEnable: Boolean)
    fun renderInputBoxMessage(replyMessage: String)
    fun renderInputBoxErrorMessage(errorMessage: String)
    fun renderAnotherTypingView(isShow: Boolean)

    // 事件resend flow
    fun renderPopupResendView(
      triggerView:(android.view.View),
      messageResendEventList: List<MessageResendEvent>,
      resendCallback: ((MessageResendEvent) -> Unit)
    )

    // 觸發事件
    fun triggerTelEvent(tel: String)
    fun triggerUrlEvent(url: String)
    fun triggerMapEvent(address: String)
    fun triggerCalendarEvent(calendar: CanlendarModel)
    /**
     * tag defaults to cancel_interview and callback to an empty lambda, so a caller that needs no
     * MessageIdResult can pass only messageEvent by name.
     */
    fun triggerCancelInterviewEvent(
      tag: String = "cancel_interview",
      messageEvent: MessageEventModel,
      callback: (MessageIdResult?) -> Unit = {}
    )

    fun triggerDownloadFileEvent(
      fileName: String,
      fileUrl: String,
      headerMap: Map<String, String>
    )

    fun renderInputInboxStatusView(message: String)

    // 彈窗控制
    fun renderExamDialog(callback: () -> Unit)
    fun renderUnPerformedInterviewDialog(reason: UnCompleteMessageReason)
    fun renderWillRejectDialog(callback: () -> Unit)
  }

  interface Presenter : BasePresenter {
    fun load(channelId: String)
    fun loadPreviousData(channelId: String)
    fun syncMessageData()
    fun sendReplyMessages(content: String)
    fun uploadAttachFile(attachItem: InboxAttach)
    fun removeAttachFile(flexibleItem: IFlexible<*>)
    fun sendReadApiAndSocket()
    fun transformQuickReplyItem(dbMsgList: List<ChatTemplateMessageEntity>): List<IFlexible<*>>
    fun isAttachFileOverThanMaxCount(): Boolean
    fun setOrgInfo(orgName: String, orgIconUrl: String)
    fun setInputBoxMessage(message: String)
    fun markInterviewAsAbsent()
    /**
     * Two overloads share this name: a call without a trailing lambda resolves to this one, while
     * CancelInterviewSubmitListener passes a trailing lambda and so reaches the callback version.
     * extraData comes first with a default of null, so callers that leave it out must name
     * eventModel.
     */
    fun sendEventMessage(
      extraData: IMessage? = null,
      eventModel: MessageEventModel
    )

    fun sendEventMessage(
      extraData: IMessage? = null,
      eventModel: MessageEventModel,
      callback: ((MessageIdResult?) -> Unit)?
    )

    fun canGoBack(): Boolean

    // data check
    fun hasPreMessageData(): Boolean
    fun hasJobInfoData(): Boolean
    fun hasUnSendData(): Boolean
    /**
     * Called 50 ms after the message container's first global layout by MessageListLayoutListener.
     */
    fun scrollToBottomOrUnReadPosition()

    // 事件流程防呆
    fun checkLogAssistantEvent(messageId: String)
    fun clearLoggedAssistantEventList()

    // 工作資訊
    fun setJobSource(jobSrc: String)
    /**
     * Called from the scroll listener whenever the first fully visible item position is below 3,
     * which includes -1 when no item is fully visible.
     */
    fun setJobHeader()

    // SOCKET Handle
    fun handleSocketTyping(data: SocketData.Typing)
    fun handleSocketRead(data: SocketData.Read)
    fun handleSocketMessage(data: SocketData.Message)
  }
}
