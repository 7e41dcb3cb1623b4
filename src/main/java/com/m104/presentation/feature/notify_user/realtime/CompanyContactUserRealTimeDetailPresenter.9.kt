/*
 * Presenter for a real-time chat detail screen that links a user and a company. It loads the
 * room's messages from the server in pages and adds them to the view, putting server copies in
 * place of messages shown locally. It rebuilds image messages once a file token is available and
 * logs interview replies to Firebase Analytics. It can also open login-wrapped web pages and
 * delete the channel. Each use case runs through execute with an observer and params, and every
 * callback reads the nullable mView again, so a result that arrives after the view is gone is
 * dropped.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.data.helper.SocketTypingHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomMessagesData
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus
import com.m104.presentation.domain.function.interview.interactor.model.UpdateAssistantInterviewStatusRequestBody
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Presenter side of the contract. Its state is the message maps, the image list and the flags
 * below, and it changes only from observer callbacks and contract calls.
 */
class CompanyContactUserRealTimeDetailPresenter(
        private val getBCChatRoomMessagesData: GetBCChatRoomMessagesData,
        private val sendAssistantEvent: SendAssistantEvent,
        private val updateAssistantInterviewStatus: UpdateAssistantInterviewStatus,
        private val getUrlWithLoginData: GetUrlWithLoginData,
        private val deleteBCChannelList: DeleteBCChannelList,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val mUser: User
) : CompanyContactUserRealTimeDetailContract.Presenter {

    companion object {
        /**
         * Lazily computed once from the class's simple name.
         */
        val TAG by lazy { CompanyContactUserRealTimeDetailPresenter::class.java.simpleName }
    }

    /**
     * Typing events go out only while this id is non-empty.
     */
    private var mSocketId: String? = null
    // view
    var mView: CompanyContactUserRealTimeDetailContract.View? = null
    /**
     * Set from the token that TokenManager returns inside updateDrawableMessage; it stays null
     * until such a fetch succeeds.
     */
    private var mApiToken: String? = null

    /**
     * Guards setJobHeader so the job header item is added at most once.
     */
    private var isAddedJobHeaderItem = false
    /**
     * When true, scrollToBottomOrUnReadPosition jumps to the "unread" anchor instead of the last
     * message.
     */
    private var isAddUnRead = false

    /**
     * Marks the interview tied to the satisfaction event as attended, sending its eventId with
     * true. On success it logs the click, marks the bubble with the reply description and forwards
     * the event as an INTERVIEW_EVENT_INQUIRY. A server-side failure goes to
     * handleApiFailurePopupView.
     */
    private fun markInterviewAsAttended(satisfactionEvent: MessageClickEvent.InviteInterviewSatisfactionEvent) {
        val updateAssistantInterviewStatusParams = UpdateAssistantInterviewStatus.Params(
                mUser,
                UpdateAssistantInterviewStatusRequestBody(
                        satisfactionEvent.eventModel.eventId,
                        true
                )
        )

        updateAssistantInterviewStatus.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(simpleResult: SimpleResult) {
                super.onNext(simpleResult)
                mView?.apply {
                    if (simpleResult.isSuccessful) {
                        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.AlreadyInterview, FADef.Version.V2, FADef.Prefix.M104Assistant)

                        val iMessage = satisfactionEvent.iMessage
                        // Only text bubbles are updated in place. For any other message type the
                        // UI stays as it is, but sendAssistantEvent still runs.
                        if (iMessage is TextMessage) {
                            iMessage.actionState(satisfactionEvent.eventModel.replyTypeDesc)
                            updateMessage(iMessage)
                        }

                        sendAssistantEvent(
                                iMessage = iMessage,
                                eventModel = satisfactionEvent.eventModel,
                                systemMeta = satisfactionEvent.systemMeta,
                                type = ChatType.INTERVIEW_EVENT_INQUIRY
                        )
                    } else {
                        handleApiFailurePopupView(simpleResult.error)
                    }
                }
            }

            override fun onComplete() {

            }

            // Transport errors show the generic error popup. Both optional arguments are null, so
            // no retry action is offered.
            override fun onError(e: Throwable) {
                mView?.let {
                    ViewHelper.bindErrorPopupView(e, it, null, null)
                }
            }

        }, updateAssistantInterviewStatusParams)
    }

    /**
     * Replaced only when a sync result carries non-null room info, so an empty field in a later
     * page keeps the earlier value.
     */
    private var mChatRoomInfo: ChatRoomInfo? = null

    /**
     * syncMessageData does nothing while this is null. redirectExamUrl passes an empty string in
     * its place.
     */
    private var mChatRoomId: String? = null

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     * The same holds for the other lateinit fields below.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable

    private lateinit var mChatImageList: MutableList<ChatImageItem>

    /**
     * Holds ids of messages still shown as local copies. replaceCallback swaps a message only
     * while its id has a non-empty entry here, and it removes the entry as it does so.
     */
    private lateinit var mUILocalMessageIdMap: TreeMap<String, String>
    /**
     * Keyed by message id and kept in key order. updateDrawableMessage walks its values to rebuild
     * every image message.
     */
    private lateinit var mMessageMap: TreeMap<String, BaseMessageEntity>

    /**
     * Text in the input box; together with the attachment items it decides hasUnSendData.
     */
    private var mInputBoxMessage: String? = null

    private val mAttachItemFlexibleItem = mutableListOf<IFlexible<*>>()

    /**
     * Sends a "typing" socket event with the payload from SocketTypingHelper. It is skipped while
     * no socket id is known.
     */
    private fun sendSocketTyping(isTyping: Boolean) {
        if (!mSocketId.isNullOrEmpty()) {
            val genSendData = SocketTypingHelper.genSendData(mSocketId.orEmpty(), isTyping)
            SocketIOManager.sendMessage("typing", genSendData)
        }
    }

    private var jobSource: String? = null

    /**
     * The request only goes ahead when url is non-null and a view is attached. The address that
     * gets wrapped is the aptitude test URL built from the chat room id with "check".
     */
    private fun redirectExamUrl(url: String?) {
        if (url == null || mView == null) {
            return
        }

        // Uses the current user from UserManager rather than the mUser injected into the
        // constructor.
        val user = UserManager.getInstance().lastUserEvent.user

        val getUrlWithLoginParams = GetUrlWithLoginData.Params(
                user,
                envDataStoreFactory.getCareerPersonalityAptitudeSystemTestUrl(mChatRoomId.orEmpty(), "check")
        )

        getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(htmlDataResult: HtmlDataResult) {
                super.onNext(htmlDataResult)

                // Opens the page only when the result succeeded and carries a url. Failures and
                // errors are dropped without any popup.
                if (htmlDataResult.isSuccessful) {
                    val result = htmlDataResult.payload.url
                    if (result != null) {
                        mView?.openWebViewPage(result)
                    }
                }
            }

            override fun onComplete() {

            }

            override fun onError(error: Throwable) {
            }
        }, getUrlWithLoginParams)
    }

    /**
     * Deletes one exclusive channel; an empty id returns at once. The view's content is rendered
     * again on success, failure and error alike. The error popup's retry calls this method again
     * with the same id and callback.
     */
    private fun deleteChannel(channelId: String, successCallback: (() -> Unit)? = null) {
        if (channelId.isNullOrEmpty()) {
            return
        }
        deleteBCChannelList.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView?.apply {

                    renderContent()
                    if (result.isSuccessful) {
                        successCallback?.invoke()
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, this, null)
                    }
                }

            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                mView?.apply {
                    renderContent()
                    ViewHelper.bindErrorPopupView(e, this, null) {
                        deleteChannel(channelId, successCallback)
                    }
                }
            }
        }, DeleteBCChannelList.Params(mUser, CompanyNotifyUserChannelType.EXCLUSIVE, listOf(channelId), jobSource))
    }

    /**
     * If an unread marker was added, it jumps to it with 0 offset and a 300 ms delay; otherwise it
     * jumps to the last message id.
     */
    override fun scrollToBottomOrUnReadPosition() {
        if (isAddUnRead) {
            mView?.jumpToMessage("unread", 0, 300L)
            return
        }
        jumpToMessage(getLastMessageId())
    }

    /**
     * Logs an analytics click only for INTERVIEW events whose reply status is accept or reject.
     * replyAction returns a fixed label for those two cases and an empty string otherwise, and an
     * empty label suppresses logging.
     */
    private fun sendInterviewReplyEvent(replyEvent: MessageClickEvent.ReplyEvent) {

        fun replyAction(): String {
            return when (replyEvent.eventModel.replyStatus) {
                is ReplyStatus.InterviewAccept -> "接受邀約"
                is ReplyStatus.InterviewReject -> "婉拒邀約"
                else -> ""
            }
        }

        when (replyEvent.eventModel.eventType) {
            ChatEventType.INTERVIEW -> {
                val value = replyAction()
                if (value.isNotEmpty()) {
                    FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.M104,
                            "V2[誰通知我詳細頁]$value"
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Wraps the url with the user's login data and opens it. Unlike redirectExamUrl it does not
     * check isSuccessful; any payload url that is not null is opened.
     */
    private fun entryWebViewPage(url: String) {
        val getUrlWithLoginParams = GetUrlWithLoginData.Params(
                mUser,
                url
        )

        getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(htmlDataResult: HtmlDataResult) {
                super.onNext(htmlDataResult)

                htmlDataResult.payload.url?.run {
                    mView?.openWebViewPage(this)
                }
            }

            override fun onComplete() {

            }

            override fun onError(error: Throwable) {
            }
        }, getUrlWithLoginParams)
    }

    /**
     * Pending actions the user still has to finish. While this list is non-empty, canGoBack blocks
     * leaving the screen.
     */
    private val mOperateUnCompleteMessageIds = mutableListOf<UnCompleteMessageReason>()

    private fun isContainOperateUnCompleteMessage(): Boolean {
        return mOperateUnCompleteMessageIds.isNotEmpty()
    }

    /**
     * Returns true when nothing is pending. Otherwise it shows the dialog for the first pending
     * reason and returns false, so only one dialog appears per back attempt.
     */
    override fun canGoBack(): Boolean {
        if (!isContainOperateUnCompleteMessage()) {
            return true
        }

        val unCompleteMessage = mOperateUnCompleteMessageIds.first()

        return when (unCompleteMessage) {
            is UnCompleteMessageReason.InterviewDateNotPerformed -> {
                mView?.renderUnPerformedInterviewDialog(unCompleteMessage)
                false
            }
        }
    }

    override fun viewReady() {
    }

    /**
     * The header is added only when job info exists, no earlier message data exists and it has not
     * been added yet. Because shouldAdd requires hasPreMessageData to be false, setJobItem always
     * receives false on this path.
     */
    override fun setJobHeader() {
        // 有 messageEntity 後，不在用 job info 來加入 headerView
        val hasJobData = hasJobInfoData()
        val shouldAdd = hasPreMessageData().not()

        if ((hasJobData.not()) || (shouldAdd.not()) || (isAddedJobHeaderItem)) {
            return
        }

        setJobItem(hasPreMessageData())

        isAddedJobHeaderItem = true
    }

    override fun syncMessageData() {
        // Syncing resumes from the topmost local message not yet updated; an empty id means there
        // is none.
        val topLocalMessageId = getTopUnUpdateMessageId()

        // For example, with no pending local message and last id "m50", the fetch asks for the
        // next page after "m50".
        val messageId = if (topLocalMessageId.isEmpty()) getLastMessageId() else topLocalMessageId

        if (mChatRoomId == null || messageId.isEmpty()) {
            return
        }
        val params = GetBCChatRoomMessagesData.Params(mUser)
                .withCharRoomId(mChatRoomId ?: "")
                .withMessageId(messageId)
                .withLimitCount(GetBCChatRoomMessagesData.Params.LimitCount.Next)

        if (mView != null) {

            getBCChatRoomMessagesData.execute(object : ErrorHandleDisposableObserver<GetBCChatRoomResult>() {
                override fun onNext(result: GetBCChatRoomResult) {
                    super.onNext(result)

                    mView?.apply {
                        renderContent()
                        if (result.isSuccessful) {
                            result.payload?.run {
                                if (chatRoomInfo != null) {
                                    mChatRoomInfo = chatRoomInfo
                                }

                                // Event items are rendered before the messages of the same page
                                // are added.
                                mView?.renderMessageEventItems(transformMessageEventItem(eventList))

                                handleAddMessage(
                                        messageEntityList = messageList,
                                        callback = { iMessage ->
                                            iMessage?.run {

                                                // A new image message clears the cached image list,
                                                // so it is rebuilt later with the new image
                                                // included.
                                                if (iMessage is DrawableMessage) {
                                                    mChatImageList.clear()
                                                }

                                                // Shows the shortcut to jump to new messages before
                                                // the message is appended.
                                                mView?.renderQuickReturnNewMessage(true)
                                                addMessage(iMessage, false)
                                            }
                                        },
                                        timeCallback = { iTimeItem ->
                                            iTimeItem?.run {
                                                addMessage(iTimeItem, false)
                                            }
                                        },
                                        replaceCallback = { iReplaceMessage ->
                                            if (iReplaceMessage is DrawableMessage) {
                                                mChatImageList.clear()
                                            }

                                            iReplaceMessage?.run {
                                                // only a message still tracked as a local one is replaced
                                                if (mUILocalMessageIdMap[iReplaceMessage.id].isNullOrEmpty().not()) {
                                                    mUILocalMessageIdMap.remove(iReplaceMessage.id)
                                                } else {
                                                    return@run
                                                }
                                                val messageId = iReplaceMessage.id

                                                // The local copy is removed first, so the server
                                                // copy does not appear twice.
                                                doRemoveMessage(messageId)
                                                addMessage(iReplaceMessage, false)
                                            }
                                        }
                                )

                                // Pages are fetched by calling syncMessageData again until
                                // dataHasMore is false. Only then are the read API and socket
                                // notified, once for the whole sync.
                                if (dataHasMore) {
                                    syncMessageData()
                                } else {
                                    sendReadApiAndSocket()
                                }
                            }
                        } else {
                            // A failed result shows the server's error through the failed popup
                            // and stops paging.
                            ViewHelper.bindFailedPopupView(result.error, this, null)
                        }
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    mView?.apply {
                        // The retry restarts the sync from the current top local or last message
                        // id.
                        ViewHelper.bindErrorPopupView(e, this, null) { syncMessageData() }
                    }
                }
            }, params)
        }
    }

    /**
     * True when there is typed text or at least one attachment, so the caller can warn before the
     * draft is discarded.
     */
    override fun hasUnSendData(): Boolean {
        return !mInputBoxMessage.isNullOrEmpty()
                || !mAttachItemFlexibleItem.isNullOrEmpty()
    }

    /**
     * Signals that image messages may need a fresh file token. subscribeEvent collapses bursts of
     * these signals.
     */
    private lateinit var mDrawableMessageTokenCheckEvent: PublishSubject<Boolean>

    /**
     * Debouncing by 100 ms turns a burst into one update. For example, five signals 20 ms apart
     * trigger updateDrawableMessage once, 100 ms after the last signal.
     */
    private fun subscribeEvent() {
        mCompositeDisposable.add(
                mDrawableMessageTokenCheckEvent
                        .debounce(100, TimeUnit.MILLISECONDS)
                        .subscribe {
                            updateDrawableMessage()
                        }
        )
    }

    /**
     * Does nothing while a valid file token is cached. Otherwise it requests a FILE token and,
     * once one arrives, rebuilds every image message in mMessageMap and replaces it in the view by
     * id.
     */
    private fun updateDrawableMessage() {
        mView?.run {
            val userToken = TokenManager.getValidFileToken()
            if (userToken.isNullOrEmpty().not()) {
                return@run
            }

            TokenManager.getToken(mUser, ChatTokenType.FILE) { apiToken ->
                mView?.run {
                    // An empty or null token leaves the existing image items as they are.
                    if (apiToken.isNullOrEmpty()) {
                        return@run
                    }

                    mApiToken = apiToken

                    // Each rebuilt item routes its clicks to messageClickEvent and goes through
                    // updateUIMessageItem before replacing the shown item with the same id.
                    mMessageMap.values.forEach { messageEntity ->
                        if (MessageUIItemHelper.isDrawableMessage(messageEntity)) {
                            val drawableMessage = MessageUIItemHelper.transformMessageUIItem(
                                    context(),
                                    messageEntity,
                                    getUIMessageOption()
                            ) { event ->
                                messageClickEvent(event)
                            }

                            updateUIMessageItem(drawableMessage)
                            mView?.replaceMessage(drawableMessage.id, drawableMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors flagged as action-hold show the reply-hold dialog built from string resources. All
     * other errors use the generic failed popup.
     */
    private fun handleApiFailurePopupView(apiError: ErrorModel) {
        mView?.run {
            if (apiError.isActionHold) {
                val title = context().getString(R.string.txt_realtime_message_reply_hold_dialog_title)
                val message = context().getString(R.string.txt_realtime_message_reply_hold_dialog_message)
                renderSendBlockDialog(title, message)
            } else {
                ViewHelper.bindFailedPopupView(apiError, this, null)
            }
        }
    }

}
