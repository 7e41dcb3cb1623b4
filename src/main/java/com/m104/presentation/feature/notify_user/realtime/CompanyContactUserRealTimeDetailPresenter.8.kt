/*
 * Presenter for a real-time chat screen between a user and a company. Socket traffic from
 * SocketBroadcastHelper is routed to message, typing and read handlers, which update the view and
 * a set of id maps for messages shown before the server confirms them. doSocketConnect wires
 * debounced PublishSubjects for read receipts and typing, so incoming and outgoing bursts collapse
 * into single actions. The lateinit maps, lists, subjects and the disposable must be initialized
 * before doSocketConnect or any socket handler runs, or they throw
 * UninitializedPropertyAccessException.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.data.helper.SocketMessageHelper
import com.m104.presentation.data.helper.SocketReadHelper
import com.m104.presentation.data.helper.SocketTypingHelper
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.feature.notify_user.realtime.socket.SocketStatusEvent
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachFileViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachPhotoViewModel
import com.m104.presentation.model.User
import com.m104.presentation.util.rx.RxSchedulers
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class CompanyContactUserRealTimeDetailPresenter(
    private val mUser: User
) : CompanyContactUserRealTimeDetailContract.Presenter {

    private companion object {
        /**
         * Debounce window shared by outgoing typing signals and by read receipts.
         */
        private const val TYPING_SEND_DELAY_MS = 2000L
        /**
         * Minimum gap between two incoming typing events that are both accepted.
         */
        private const val RECEIVE_INTERVAL_MILLIS = 1000L
        /**
         * Quiet period after the last accepted typing event before the typing indicator is
         * cleared.
         */
        private const val TYPING_RECEIVE_DELAY_MS = 3000L
        /**
         * Appended to optionMessageId to form the id of the item that the second handleAddMessage
         * callback replaces.
         */
        private const val KEY_TIME = "_time"
    }

    private var mView: CompanyContactUserRealTimeDetailContract.View? = null

    private var mJobInfo: Job? = null
    private var mOrgName: String? = null
    private var mOrgIconUrl: String? = null
    private lateinit var mChatImageList: MutableList<ChatImageItem>
    /**
     * Local message ids. An entry is removed by uiItem.id once the socket delivers that message,
     * and containsValue is checked against optionMessageId.
     */
    private lateinit var mUILocalMessageIdMap: TreeMap<String, String>
    /**
     * Keyed by optionMessageId. An entry here marks the incoming message as a resend, so the old
     * copy is removed and the message is added again.
     */
    private lateinit var mResendUILocalMessageIdMap: TreeMap<String, String>
    private var mInputBoxMessage: String? = null
    private val mAttachItemFlexibleItem: MutableList<IFlexible<*>> = mutableListOf()
    private var mApiToken: String? = null
    private var mSocketId: String? = null
    /**
     * Nested sorted maps of rendered messages. setAllisRead walks both levels in descending key
     * order.
     */
    private lateinit var mUIMessageMap: TreeMap<String, TreeMap<String, IMessage>>
    /**
     * Holds every socket-related subscription and is cleared on each connect.
     */
    private lateinit var mSocketCompositeDisposable: CompositeDisposable
    private lateinit var mTypingSendPostEvent: PublishSubject<Boolean>
    private lateinit var mTypingReceivePostEvent: PublishSubject<Boolean>
    private lateinit var mReadPostEvent: PublishSubject<String>
    private var mTypingReceiveTimestamp: Long = 0L

    /**
     * Decides whether Send is enabled. Checks run in priority order: text length error, then
     * attachment uploads, then non-blank text. Example: two attachments, one Uploading and one
     * Success, give [false, true], so Send is disabled whatever the text is. Attachments in any
     * other status add nothing, so if all of them are in such a status the text check decides.
     */
    fun checkSendButtonEnable() {
        // upload state of every attachment: false while uploading, true when done
        val uploadStatusList = ArrayList<Boolean>()
        mAttachItemFlexibleItem.forEach { flexible ->
            if (flexible is MessageInboxAttachPhotoViewModel) {
                val attachModel: InboxAttach = flexible.attachModel
                if (attachModel.fileStatus is UploadFileStatus.Uploading) {
                    uploadStatusList.add(false)
                } else if (attachModel.fileStatus is UploadFileStatus.Success) {
                    uploadStatusList.add(true)
                }
            } else if (flexible is MessageInboxAttachFileViewModel) {
                val attachModel: InboxAttach = flexible.attachModel
                if (attachModel.fileStatus is UploadFileStatus.Uploading) {
                    uploadStatusList.add(false)
                } else if (attachModel.fileStatus is UploadFileStatus.Success) {
                    uploadStatusList.add(true)
                }
            }
        }

        // Stays empty unless there is a size error, so each call also clears a previously shown
        // error.
        var errorMessage = ""
        val isEnable = if (isMessageSizeError(mInputBoxMessage)) {
            errorMessage = mView?.getStringDefault(R.string.txt_input_box_text_size_limit, "") ?: ""
            false
        } else if (uploadStatusList.isNotEmpty()) {
            !uploadStatusList.contains(false)
        } else {
            mInputBoxMessage?.takeIf { it.trim().isNotEmpty() } != null
        }
        mView?.renderInputBoxSendButtonStatus(isEnable)
        mView?.renderInputBoxErrorMessage(errorMessage)
    }

    /**
     * The length is measured on the untrimmed text, but whitespace-only text never counts. For
     * example, 1500 spaces return false, while 1001 characters with any non-blank content return
     * true.
     */
    private fun isMessageSizeError(msg: String?): Boolean {
        return msg?.takeIf { it.trim().isNotEmpty() && it.length > 1000 } != null
    }

    private fun setJobItem(hasPreDataList: Boolean) {
        // The job item is added only when no earlier message list exists.
        if (!hasPreDataList) {
            getJobInfo()?.let { addJobItem(it) }
        }
    }

    private fun doSocketConnect(token: String?) {
        // Does nothing for a null or empty token, so no subscriptions are created.
        if (!token.isNullOrEmpty()) {
            mView?.actionSocketConnect(token)
            // Clearing first means a repeated connect replaces the subscriptions instead of
            // stacking duplicate handlers.
            mSocketCompositeDisposable.clear()
            mSocketCompositeDisposable
                .add(mReadPostEvent.debounce(TYPING_SEND_DELAY_MS, TimeUnit.MILLISECONDS).subscribe {
                    sendReadApiAndSocket()
                })
            mSocketCompositeDisposable
                .add(mTypingSendPostEvent.debounce(TYPING_SEND_DELAY_MS, TimeUnit.MILLISECONDS).subscribe {
                    sendSocketTyping(it)
                })
            mSocketCompositeDisposable
                .add(mTypingReceivePostEvent.debounce(TYPING_RECEIVE_DELAY_MS, TimeUnit.MILLISECONDS).compose(RxSchedulers.io_main()).subscribe {
                    handleTyping(it)

                })


            mSocketCompositeDisposable.add(SocketBroadcastHelper.socketDataEvent
                .compose(RxSchedulers.io_main())
                .subscribe { socketData: SocketData ->
                    when (socketData) {
                        is SocketData.Message -> {
                            handleSocketMessage(socketData)
                        }
                        is SocketData.Typing -> {
                            handleSocketTyping(socketData)
                        }
                        is SocketData.Read -> {
                            handleSocketRead(socketData)
                        }
                    }
                })

            mSocketCompositeDisposable.add(
                SocketBroadcastHelper.socketStatusEvent
                    .compose(RxSchedulers.io_main())
                    .subscribe { socketStatusEvent ->
                        when (socketStatusEvent) {
                            is SocketStatusEvent.Reconnected -> {
                                // After a reconnect, messages are resynced to cover anything
                                // missed while disconnected. Other status events are ignored.
                                syncMessageData()
                            }
                            else -> {
                            }
                        }
                    })
        }
    }

    private fun getUIMessageOption(): UIMessageOptionEntity {
        val uiMessageOptionEntity = UIMessageOptionEntity()
        // iconId is filled with the organisation name, the same value as iconName.
        uiMessageOptionEntity.iconId = mOrgName
        uiMessageOptionEntity.iconName = mOrgName
        uiMessageOptionEntity.iconUrl = mOrgIconUrl
        uiMessageOptionEntity.lastReadedTime = getChatRoomInfo()?.lastBReadTime
        uiMessageOptionEntity.apiToken = mApiToken

        return uiMessageOptionEntity
    }

    private fun getJobInfo() = mJobInfo

    private var mChatRoomInfo: ChatRoomInfo? = null

    private fun getChatRoomInfo() = mChatRoomInfo

    private var mChatRoomId: String? = null

    private fun handleTyping(isTyping: Boolean) {
        // The field and the rendered indicator are updated together so they stay in step.
        this.isTyping = isTyping
        mView?.renderAnotherTypingView(isTyping)
    }

    private fun doRemoveMessage(messageId: String) {
        // Removes the message from both the view and mUIMessageMap.
        mView?.removeMessage(messageId)
        removeFromUIMessageMap(messageId)
    }

    private fun setAllisRead() {
        // Re-renders every stored message, newest first, marked as read. It does not check read
        // times.
        mUIMessageMap.descendingMap().values.forEach {
            it.descendingMap().values.forEach { iMessage ->
                mView?.updateMessage(MessageUIItemHelper.setMessageReaded(iMessage))
            }
        }
    }

    override fun handleSocketMessage(data: SocketData.Message) {

        val socketMessageHelper = data.socketMessageHelper
        // Events for any other channel are ignored entirely.
        if (mChatRoomId == socketMessageHelper.channelId) {
            mView?.renderMessageEventItems(transformMessageEventItem(socketMessageHelper.topEvent))
            handleAddMessage(socketMessageHelper.messageListData, { uiItem ->
                if (uiItem != null) {
                    when (socketMessageHelper.action) {
                        SocketMessageHelper.Action.Add -> {
                            if (uiItem is DrawableMessage) {
                                // A delivered image message empties the pending image list.
                                mChatImageList.clear()
                            }
                            mUILocalMessageIdMap.remove(uiItem.id)
                            if (!socketMessageHelper.optionMessageId.isNullOrEmpty()) {
                                // Resend case: both the delivered id and the original local id are
                                // removed, then the message is added again.
                                if (mResendUILocalMessageIdMap.get(socketMessageHelper.optionMessageId!!) != null) {
                                    mResendUILocalMessageIdMap.remove(socketMessageHelper.optionMessageId!!)
                                    doRemoveMessage(uiItem.id)
                                    doRemoveMessage(socketMessageHelper.optionMessageId!!)
                                    addMessage(uiItem, true)
                                } else {
                                    // Otherwise a shown item with the local id is swapped in
                                    // place. If there is none, the message is appended as new.
                                    val item = getUIMessageItem(socketMessageHelper.optionMessageId!!)
                                    if (item != null) {
                                        mView?.replaceMessage(item.id, uiItem)
                                        removeFromUIMessageMap(item.id)
                                    } else {
                                        mView?.checkQuickReturnNewMessageVisible()
                                        addMessage(uiItem, false)
                                    }
                                }
                            } else {
                                mView?.checkQuickReturnNewMessageVisible()
                                addMessage(uiItem, false)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, { uiItem ->
                if (uiItem != null) {
                    when (socketMessageHelper.action) {
                        SocketMessageHelper.Action.Add -> {
                            // && binds tighter than ||. The message is appended when there is no
                            // optionMessageId, or when no item with that id is shown but
                            // mUILocalMessageIdMap holds it as a value. In every other case the
                            // optionMessageId + "_time" item is replaced.
                            if (socketMessageHelper.optionMessageId.isNullOrEmpty() ||
                                getUIMessageItem(socketMessageHelper.optionMessageId!!) == null &&
                                mUILocalMessageIdMap.containsValue(socketMessageHelper.optionMessageId)) {
                                addMessage(uiItem, false)
                            } else {
                                val messageId = socketMessageHelper.optionMessageId + KEY_TIME
                                removeFromUIMessageMap(messageId)
                                mView?.replaceMessage(messageId, uiItem)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, { uiItem ->
                if (uiItem != null) {
                    // This callback acts only on resends. A non-resend item is not added here.
                    if (uiItem is DrawableMessage) {
                        mChatImageList.clear()
                    }
                    mUILocalMessageIdMap.remove(uiItem.id)
                    if (!socketMessageHelper.optionMessageId.isNullOrEmpty()) {
                        if (mResendUILocalMessageIdMap.get(socketMessageHelper.optionMessageId!!) != null) {
                            mResendUILocalMessageIdMap.remove(socketMessageHelper.optionMessageId!!)
                            doRemoveMessage(uiItem.id)
                            addMessage(uiItem, true)
                        }
                    }
                }
            })

            // A read receipt is queued only while the fragment is in the foreground. The debounced
            // subject then sends it.
            mChatRoomId?.let { chatRoomId ->
                mView?.let {
                    if (it.isFragmentInForeground) {
                        mReadPostEvent.onNext(chatRoomId)
                    }
                }
            }

        }
    }

    override fun handleSocketTyping(data: SocketData.Typing) {
        val socketTypingEntity = SocketTypingHelper.getData(data.data)
        socketTypingEntity?.let {
            // The typing event's room is compared with mSocketId, not mChatRoomId.
            if (it.chatRoomId == mSocketId) {
                // ignore typing events that arrive within the receive interval
                val now = System.currentTimeMillis()
                val diff = now - mTypingReceiveTimestamp
                // Example: events at 0, 800 and 1200 ms. The first is accepted because the
                // timestamp starts at 0, 800 is dropped (diff 800), and 1200 is accepted (diff
                // 1200 > 1000).
                if (diff > RECEIVE_INTERVAL_MILLIS) {
                    mTypingReceiveTimestamp = now

                    // The payload is parsed again here. If parsing fails, the typing state is
                    // treated as false.
                    handleTyping(SocketTypingHelper.getData(data.data)?.isTyping
                        ?: false)

                    // Each accepted event restarts the 3 s debounce, which later clears the
                    // indicator.
                    mTypingReceivePostEvent.onNext(false)
                }
            }
        }
    }

    override fun handleSocketRead(data: SocketData.Read) {
        getChatRoomInfo()?.run {
            // Stores the peer's read time, which getUIMessageOption passes on as lastReadedTime.
            this.lastBReadTime = data.socketReadEntity?.readTime
        }
        setAllisRead()
    }

    private fun sendReadedSocket() {
        // Without a socket id, no read event is emitted.
        if (!mSocketId.isNullOrEmpty()) {
            val socketReaded = SocketReadHelper.genSendData(mSocketId ?: "")
            SocketIOManager.sendMessage("read", socketReaded)

        }
    }

    private fun sendReadApi() {
        BCApiManager.instance.sendMessageReadByApi(mUser, mChatRoomId)
    }

    private var isTyping: Boolean = false

    override fun sendReadApiAndSocket() {
        // Reports read state through the API first, then through the socket.
        sendReadApi()
        sendReadedSocket()
    }
}
