/*
 * Drives a chat-room detail screen between the user and a company channel: it loads the room,
 * pages in older messages, and turns message entities into list items, adding day headers and an
 * unread marker. loadRoomData fetches the room, stores its payload into the presenter's fields,
 * renders the first page, then sends the read notice and subscribes to events. loadPreviousData
 * fetches the page before the top message and prepends it. sendReplyMessages turns the typed text
 * and successfully uploaded attachments into local entities, shows them at once and queues their
 * reply parameters. Every step reads the attached view through mView, so nothing renders while it
 * is null.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.app.Activity
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomMessagesData
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.ImageFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachFileViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachPhotoViewModel
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.TimeUtil
import eu.davidea.flexibleadapter.items.IFlexible
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.TreeMap

// Presenter for the company contact user realtime detail screen.
class CompanyContactUserRealTimeDetailPresenter constructor(
        private val getBCChatRoomData: GetBCChatRoomData,
        private val getBCChatRoomMessagesData: GetBCChatRoomMessagesData,
        private val mUser: User
) : CompanyContactUserRealTimeDetailContract.Presenter {

    /**
     * Every callback re-reads this through a safe call, so results that arrive after the view is
     * gone are dropped silently.
     */
    private var mView: CompanyContactUserRealTimeDetailContract.View? = null

    private var mChatRoomId: String? = null
    private var mSocketId: String? = null
    private var mChatRoomInfo: ChatRoomInfo? = null
    private var mJobInfo: Job? = null
    private var channelType: CompanyNotifyUserChannelType? = null

    /**
     * Keyed by the message id as a string, so iteration follows string order of ids, not numeric
     * order.
     */
    private var mMessageMap = TreeMap<String, BaseMessageEntity>()
    /**
     * Keeps insertion order, so queued reply parameters stay in the order the messages were built.
     */
    private val mReplyMessageParamMap = LinkedHashMap<String, ReplyBCChatRoomMessage.Params>()
    private val mAttachItemFlexibleItem: MutableList<IFlexible<*>> = mutableListOf()
    private var mInputBoxMessage: String? = null
    private var mOrgName: String? = null
    private var mOrgIconUrl: String? = null
    private var mBlockInfo: GetBCChatRoomResult.BlockEntity? = null
    /**
     * Set once the unread marker has been inserted, so later batches never add a second marker.
     */
    private var isAddUnRead = false
    private var hasPreDataList: Boolean = false
    private var jobSource: String? = null

    /**
     * The whole request is skipped when no view is attached, since the body runs inside
     * mView?.apply.
     */
    private fun loadRoomData(chatRoomId: String) {
        mView?.apply {
            getBCChatRoomData.execute(object : ErrorHandleDisposableObserver<GetBCChatRoomResult>() {

                override fun onNext(result: GetBCChatRoomResult) {
                    super.onNext(result)
                    mView?.apply {
                        if (result.isSuccessful) {
                            renderContent()
                            initRoomView(chatRoomId)
                            result.payload?.apply {
                                mSocketId = socketId
                                mOrgName = channelName
                                mOrgIconUrl = channelLogo
                                mChatRoomInfo = chatRoomInfo
                                mBlockInfo = blockInfo
                                // Qualified with the presenter, because inside payload.apply the
                                // plain names would resolve to the payload's own fields.
                                this@CompanyContactUserRealTimeDetailPresenter.jobSource = jobSource
                                this@CompanyContactUserRealTimeDetailPresenter.channelType = channelType
                                mChatRoomInfo?.let {
                                    renderOrgName(it.custName)
                                }
                                hasPreDataList = result.payload.dataHasMore
                                // The "assistant" room gets no job menu, event items or quick
                                // replies; it only gets the message list.
                                if ("assistant" != chatRoomId) {
                                    jobInfo?.let {
                                        mJobInfo = it
                                        renderJobMenuOption { navigateToJobDetail(it) }
                                    }
                                    renderMessageEventItems(transformMessageEventItem(eventList))
                                    renderQuickReplyItems(transformQuickReplyItem(templateMessageList))
                                }
                                // Entities are indexed before rendering, so id lookups such as the
                                // top message id work on this first page.
                                putMessageMap(messageList)
                                renderMessageList(genIMessageItemsOld(messageList))
                            }
                            // Runs only after a successful load, so the read notice and event
                            // subscription never start for a failed room.
                            sendReadedSocket()
                            subscribeEvent()
                        } else {
                            // When the error asks to go back, RESULT_OK is set first so the caller
                            // still gets a result if the failure view closes the screen.
                            if (result.error.isActionBack)
                                setReturnResult(Activity.RESULT_OK, null)
                            ViewHelper.bindFailedView(result.error, this) {
                                if (it.isActionBack) mView?.closeView(Activity.RESULT_OK)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.apply {
                        ViewHelper.bindErrorPopupView(e, this, null) {
                            // Retries the full room load, not just this request.
                            load(chatRoomId)
                        }
                    }
                }

                override fun onComplete() {}
            }
            , GetBCChatRoomData.Params(mUser, chatRoomId, jobSource))
        }
    }

    override fun loadPreviousData(chatRoomId: String) {
        this.mChatRoomId = chatRoomId
        mView?.apply {
            renderLoading(false)
            getBCChatRoomMessagesData.execute(object : ErrorHandleDisposableObserver<GetBCChatRoomResult>() {

                override fun onNext(result: GetBCChatRoomResult) {
                    super.onNext(result)
                    mView?.apply {
                        renderContent()
                        if (result.isSuccessful) {
                            // Stays true unless the payload explicitly reports false; a null
                            // payload or null flag keeps paging enabled.
                            hasPreDataList = result.payload?.dataHasMore != false
                            handleAddMessageToFront(result.payload.messageList)
                        } else {
                            ViewHelper.bindFailedPopupView(result.error, this, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.apply {
                        renderContent()
                        ViewHelper.bindErrorPopupView(e, this, null) {
                            loadPreviousData(chatRoomId)
                        }
                    }
                }

                override fun onComplete() {}
            }
            , GetBCChatRoomMessagesData.Params(mUser).withCharRoomId(chatRoomId).withMessageId(getTopMessageId())
                    .withLimitCount(GetBCChatRoomMessagesData.Params.LimitCount.Previous))
        }
    }

    private fun putMessageMap(messageList: List<BaseMessageEntity>) {
        messageList.forEach {
            // A repeated msgId overwrites the earlier entity, so each id maps to at most one
            // entity.
            mMessageMap[it.msgId.toString()] = it
        }
    }

    /**
     * Walks the entities newest-first and inserts each at index 0, so the output keeps the input
     * order. It adds a day header wherever the day changes and places the unread marker. Example:
     * A(day1 10:00), B(day2 09:00), C(day2 11:00) gives C, then B, then A; at A the day2 header
     * goes to index 1, producing [A, H2, B, C]. The leftover day1 header is then prepended, giving
     * [H1, A, H2, B, C].
     */
    private fun genIMessageItemsOld(entityList: List<BaseMessageEntity>): List<IMessage> {
        val iMessageList = mutableListOf<IMessage>()

        mView?.apply {

            val messageDateMap = genMessagesTimeMap(entityList)

            // -1 means no unread message has been seen yet. Otherwise it holds the list size just
            // before the oldest unread message was added.
            var newMachineUnReadCount = -1

            val reversEntityList = mutableListOf<BaseMessageEntity>()
            reversEntityList.addAll(entityList)
            reversEntityList.reverse()

            reversEntityList.forEachIndexed { index, entity ->

                if (!entity.inputDate.isNullOrEmpty() && entity.source == 0) {
                    // Dates are compared as strings. Only source 0 messages newer than the last
                    // read time count as unread; since the walk is newest-first, the last match is
                    // the oldest unread one.
                    if (!getChatRoomInfo()?.lastCReadTime.isNullOrEmpty()
                            && getChatRoomInfo()?.lastCReadTime!! < entity.inputDate) {
                        newMachineUnReadCount = iMessageList.size
                    }
                }

                val iMessage = MessageUIItemHelper.transformMessageUIItem(context(), entity, getUIMessageOption()) {
                    messageClickEvent(it)
                }

                iMessageList.add(0, iMessage)

                val inputDate = entity.inputDate ?: ""

                if (inputDate.isNotEmpty()) {
                    // The last key in the insertion-ordered day map is the most recent day still
                    // lacking a header, or the message's own date when the map is empty.
                    val beginningTime = messageDateMap.entries.lastOrNull()?.key ?: inputDate

                    putUIMessageMap(beginningTime, iMessage)

                    // A message earlier than that day's midnight key starts an older day, so the
                    // header closing the newer day goes right after it. The final message also
                    // forces a header.
                    if (inputDate < beginningTime || index == reversEntityList.lastIndex) {
                        val iMessageTime = MessageUIItemHelper.transformTimeMessage(beginningTime
                                , messageDateMap[beginningTime] ?: MessageUIItemHelper.getDateTime(inputDate))

                        messageDateMap.remove(beginningTime)
                        doRemoveMessage(beginningTime)

                        putUIMessageMap(beginningTime, iMessageTime)
                        // Index 0 only on the last message once every day has its header, putting
                        // that header at the very top; otherwise index 1, just below the current
                        // message.
                        val indexTime = if (index == reversEntityList.lastIndex && messageDateMap.isEmpty()) 0 else 1
                        iMessageList.add(indexTime, iMessageTime)
                    }
                }

            }

            if (newMachineUnReadCount != -1 && !isAddUnRead) {
                isAddUnRead = true
                // Counts back from the end. With [A, B, C], where B and C are unread, the count
                // ends at 1, so the index is 3 - 1 - 1 = 1 and the marker lands before B.
                val noticeIndex = iMessageList.size - newMachineUnReadCount - 1
                getMUnReadMessage()?.let {
                    iMessageList.add(noticeIndex, it)
                }
            }

            // Any day still left in the map got no header inside the loop, so its header is
            // prepended here.
            if (messageDateMap.keys.isNotEmpty()) {
                messageDateMap.keys.forEach {
                    messageDateMap[it]?.let { data ->
                        doRemoveMessage(it)
                        val iMessageTime = MessageUIItemHelper.transformTimeMessage(it, data)
                        putUIMessageMap(it, iMessageTime)
                        iMessageList.add(0, iMessageTime)
                    }
                }
                messageDateMap.clear()
            }
        }

        return iMessageList
    }

    private fun genLocalIMessageItems(entityList: List<BaseMessageEntity>?): List<IMessage> {
        val iMessageList = mutableListOf<IMessage>()
        entityList?.apply {
            forEach { entity ->
                genLocalIMessageItem(entity)?.run {
                    // Each local message gets an empty time item keyed by its own id, placed just
                    // before it.
                    val iMessageTime = MessageUIItemHelper.transformEmptyTimeMessage("${entity.msgId}_time")
                    iMessageList.add(iMessageTime)
                    // Local items have no input date yet, so they are filed under a fixed
                    // far-future key instead of a real day key.
                    putUIMessageMap("2100-01-01 00:00:00", iMessageTime)
                    iMessageList.add(this)
                }
            }
        }
        return iMessageList
    }

    private fun genLocalIMessageItem(entity: BaseMessageEntity?): IMessage? {
        return mView?.run {
            entity?.let { messageEntity ->
                MessageUIItemHelper.transformMessageUIItem(context(), messageEntity, getUIMessageOption()) {
                    messageClickEvent(it)
                }.apply {
                    putUIMessageMap("2100-01-01 00:00:00", this)
                }
            }
        }
    }

    /**
     * Maps each day's midnight key to a formatted time, keeping only the first message seen for
     * that day. A date that fails to parse is logged and that message adds no entry.
     */
    private fun genMessagesTimeMap(entityList: List<BaseMessageEntity>): MutableMap<String, String> {
        val messageDateMap = mutableMapOf<String, String>()
        entityList.forEach {
            try {
                it.inputDate?.apply {
                    BCChannelDateCompator.DATE_FORMATTER.parse(this)?.apply {
                        // Zeroing the time part makes every message of one day share a key, e.g.
                        // "2024-03-05 00:00:00".
                        val tempKey = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(this)
                        if (!messageDateMap.containsKey(tempKey)) messageDateMap[tempKey] = TimeUtil.formatTime(time, false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return messageDateMap
    }


    override fun sendReplyMessages(textMessage: String) {

        // When both a block title and a block reason are present, only the block dialog is shown
        // and nothing is sent or cleared.
        mBlockInfo?.run {
            if (!blockTitle.isNullOrEmpty() && !blockReason.isNullOrEmpty()) {
                mBlockInfo?.run {
                    mView?.renderSendBlockDialog(blockTitle ?: "", blockReason ?: "")
                }
                return
            }
        }

        val messageEntityList = mutableListOf<BaseMessageEntity>()
        // Text comes before attachments, so the typed message is rendered and queued first.
        messageEntityList.addAll(genLocalTextMessageEntity())
        messageEntityList.addAll(genLocalAttachmentMessageEntity())

        val queue = mutableMapOf<String, ReplyBCChatRoomMessage.Params>()

        messageEntityList.forEach {
            val tempId = it.msgId
            val messageId = tempId.toString()
            it.msgId = tempId
            mMessageMap[messageId] = it
            genReplyBCChatRoomMessageParam(it)?.run {
                // Entities without reply parameters are still stored and shown, but are not queued
                // for sending.
                queue[messageId] = this
            }
        }
        mReplyMessageParamMap.putAll(queue)

        // Local items are rendered before sending, so they appear at once whatever the outcome of
        // the send.
        addMessages(genLocalIMessageItems(messageEntityList))
        sendReplyMessage(queue, queue.size)
        // Cleared last, because the entity builders above read the input text and attachment list.
        clearInputTextAndAttachFiles()

    }

    private fun clearInputTextAndAttachFiles() {
        mView?.apply {
            clearInputBoxMessage()
        }
        removeAllAttachFile()
    }

    /*--- MenuOption related ---*/
    override fun hasJobInfoData(): Boolean = getJobInfo() != null
    override fun hasPreMessageData() = hasPreDataList

    /*--- Message related ---*/
    private fun addMessages(iMessageList: List<IMessage>) {
        mView?.addMessages(iMessageList)
    }

    private fun addMessage(iMessage: IMessage, isAutoScroll: Boolean = true) {
        mView?.addMessage(iMessage, isAutoScroll)
    }


    private fun genLocalTextMessageEntity(): MutableList<BaseMessageEntity> {
        val entitiyList = mutableListOf<BaseMessageEntity>()
        // Text that is only whitespace produces no message.
        if (!mInputBoxMessage.isNullOrEmpty() && mInputBoxMessage!!.trim().isNotEmpty()) {
            entitiyList.add(genTextMessageEntity(mInputBoxMessage!!))
        }
        return entitiyList
    }

    private fun genLocalAttachmentMessageEntity(): MutableList<BaseMessageEntity> {
        val entitiyList = mutableListOf<BaseMessageEntity>()
        mAttachItemFlexibleItem.forEach {
            // Only attachments whose upload status is Success are sent; pending or failed ones are
            // skipped and still cleared afterwards. A missing id becomes an empty string, while
            // missing name, size or path become "unknown".
            if (it is MessageInboxAttachPhotoViewModel && it.attachModel.fileStatus is UploadFileStatus.Success) {
                it.attachModel.apply {
                    val id = this.id ?: ""
                    val name = this.name ?: "unknown"
                    val path = this.path ?: "unknown"
                    entitiyList.add(genImageMessageEntity(id, name, path))
                }
            } else if (it is MessageInboxAttachFileViewModel && it.attachModel.fileStatus is UploadFileStatus.Success) {
                it.attachModel.apply {
                    val id = this.id ?: ""
                    val name = this.name ?: "unknown"
                    val size = this.size ?: "unknown"
                    val path = this.path ?: "unknown"
                    entitiyList.add(genFileMessageEntity(id, name, size, path))
                }
            }
        }

        return entitiyList
    }

    private fun genFileMessageEntity(fileId: String, fileName: String, fileSize: String, filePath: String): BaseMessageEntity {
        return FileMessageEntity().apply {
            msgId = getLocalMessageId()
            // Source 1 marks locally sent messages; the unread count only considers source 0, so
            // these never trigger the unread marker.
            source = 1
            val attachmentFile = AttachmentFileEntity().apply {
                this.fileId = fileId
                this.name = fileName
                this.size = fileSize
                localFilePath = filePath
            }
            // Each file message carries exactly one attachment in a fresh list.
            file = arrayListOf<AttachmentFileEntity>()
            file.add(attachmentFile)
        }
    }

    private fun genImageMessageEntity(fileId: String, fileName: String, filePath: String): BaseMessageEntity {
        return ImageMessageEntity().apply {
            // The image builder mirrors the file builder but carries no size. It gets a local id
            // and source 1, and has exactly one ImageFileEntity.
            msgId = getLocalMessageId()
            source = 1
            val attachmentFile = ImageFileEntity().apply {
                this.fileId = fileId
                this.name = fileName
                this.localFilePath = filePath
            }
            file = arrayListOf<ImageFileEntity>()
            file.add(attachmentFile)
        }
    }

}
