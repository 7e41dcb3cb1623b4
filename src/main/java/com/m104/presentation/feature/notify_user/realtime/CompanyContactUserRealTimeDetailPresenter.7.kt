/*
 * Drives a real-time chat detail screen. It turns message entities into UI items and prepends or
 * appends them to the view, and it keeps a nested map of those items grouped under date-time keys.
 * It also loads the chat's image list into a gallery and starts file downloads once a file token
 * is available. Every entry point goes through the nullable mView, so results that arrive after
 * the view is gone are dropped. Server data arrives through observers passed to the
 * GetBCChatImageList and SearchBCChatRoomMessage interactors. The helper methods that find the top
 * and last message ids rebuild a cleaned copy of the map each time they are called.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatImageList
import com.m104.presentation.domain.function.bc_message.interactor.SearchBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatImageListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.gallery.PhotoItem
import com.m104.presentation.feature.notify_user.realtime.helper.FileUrlPathHelper
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.FileUriUtil
import java.util.TreeMap
import timber.log.Timber

class CompanyContactUserRealTimeDetailPresenter : CompanyContactUserRealTimeDetailContract.Presenter {

    private val getBCChatImageList: GetBCChatImageList
    private val searchBCChatRoomMessage: SearchBCChatRoomMessage
    /**
     * Stays null until a view is attached. Each callback re-reads it, so a request that finishes
     * after the view is gone does nothing.
     */
    private var mView: CompanyContactUserRealTimeDetailContract.View? = null

    private val mUser: User
    private var mChatRoomId: String? = null
    /**
     * Caches the image list from the first successful fetch that is not empty. requestPhotoData
     * reuses it after that, so the list is not refreshed for the rest of this presenter's life.
     */
    private var mChatImageList = listOf<ChatImageItem>()

    private var mApiToken: String? = null
    /**
     * When this is true, addJobItem returns without showing the job overlay.
     */
    private var hasPreDataList = false

    /**
     * Serves the gallery from the cache when it has images. Otherwise it fetches the list for
     * mChatRoomId, and does nothing if no room id is set. A failed or errored fetch only logs and
     * leaves the cache empty, so the next click tries again.
     */
    private fun requestPhotoData(messageId: String) {
        if (mChatImageList.isNotEmpty()) {
            entryGalleryView(mChatImageList, messageId)
            return
        }
        mChatRoomId?.let { chatRoomId ->
            getBCChatImageList.execute(object :
                ErrorHandleDisposableObserver<GetBCChatImageListResult>() {
                override fun onNext(result: GetBCChatImageListResult) {
                    super.onNext(result)
                    mView?.let {
                        if (result.isSuccessful) {
                            // A null images payload becomes an empty list. entryGalleryView then
                            // shows nothing, and the fetch will be retried on the next click.
                            mChatImageList = result.payload.images ?: arrayListOf()
                            entryGalleryView(mChatImageList, messageId)
                        } else {
                            Timber.d("get image list fail")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d("get image list error")
                }

                override fun onComplete() {}
            }, GetBCChatImageList.Params(mUser).withCharRoomId(chatRoomId))
        }
    }

    private fun handlePhotoClickEvent(messageId: String) {
        // The gallery opens only when a FILE token is non-empty. This token is not stored here:
        // the gallery receives mApiToken.
        TokenManager.getToken(mUser, ChatTokenType.FILE) { token ->
            if (token.isNullOrEmpty().not()) {
                requestPhotoData(messageId)
            }
        }
    }

    /**
     * Builds PhotoItems and opens the gallery at the image whose msgId matches the clicked
     * message. If nothing matches, defaultIndex stays 0. Images without a URL are dropped.
     */
    private fun entryGalleryView(chatImageList: List<ChatImageItem>, messageId: String) {
        if (chatImageList.isNotEmpty()) {
            var defaultIndex = 0
            mView?.let {
                val photoItemList = chatImageList.mapIndexed { index, chatImageItem ->
                    if (chatImageItem.msgId?.equals(messageId) == true) {
                        defaultIndex = index
                    }
                    val imageUrl = chatImageItem.imageUrl
                    // Gives every photo a usable file name. An empty name at index 3 becomes
                    // "image_3.png". A name for which FileUriUtil.getFileExtension yields nothing
                    // gets ".png" appended, and any other name is kept as it is.
                    val imageName = chatImageItem.fileName.orEmpty().let {
                        if (it.isEmpty()) "image_$index.png"
                        else if (FileUriUtil.getFileExtension(it).isNullOrEmpty()) it + ".png"
                        else it
                    }
                    if (imageUrl == null) null
                    else PhotoItem(imageUrl, imageName, chatImageItem.imageStatus)
                }.filterNotNull()

                mView?.let {
                    it.showGalleryView(photoItemList, defaultIndex, mApiToken.orEmpty())
                }
            }
        }
    }

    /**
     * The download header is built from the FILE token only after the token proves non-empty.
     * Without a token, the click is silently ignored.
     */
    private fun handleFileClickEvent(fileName: String, fileUrl: String) {
        TokenManager.getToken(mUser, ChatTokenType.FILE) { token ->
            if (!token.isNullOrEmpty()) {
                val header = FileUrlPathHelper.genDownloadFileHeader(token)
                mView?.triggerDownloadFileEvent(fileName, fileUrl, header)
            }
        }
    }

    /**
     * mUIMessageMap
     *   - K: inputDate
     *   - V: TreeMap<T,U>
     *         |- K2: msgId
     *         |- V2: IMessage
     */
    private lateinit var mUIMessageMap: TreeMap<String, TreeMap<String, IMessage>>

    /**
     * Files the item under its date key and returns true only when that key was not yet present.
     * Callers use that result to decide whether a time header is needed. Suppose the first message
     * for date key D is stored: the method creates D's inner map and returns true. A second
     * message under D returns false. The same id under the same key overwrites the earlier entry.
     */
    private fun putUIMessageMap(dateTime: String, iMessage: IMessage): Boolean {
        var isNewDate = false
        if (mUIMessageMap[dateTime] == null) {
            mUIMessageMap[dateTime] = TreeMap()
            isNewDate = true
        }
        mUIMessageMap[dateTime]?.put(iMessage.id, iMessage)
        return isNewDate
    }

    /**
     * Removes the id from every date group that holds it and reports whether any group did. A
     * group left empty stays in the map.
     */
    private fun removeFromUIMessageMap(messageId: String): Boolean {
        var isExist = false
        mUIMessageMap.values.forEach { timeMap ->
            if (timeMap.containsKey(messageId)) {
                timeMap.remove(messageId)
                isExist = true
            }
        }
        return isExist
    }

    /**
     * Scans every date group. If an id appears under several keys, the match from the latest key
     * in sort order wins.
     */
    private fun getUIMessageItem(messageId: String): IMessage? {
        var replaceMessage: IMessage? = null
        mUIMessageMap.values.forEach { timeMap ->
            timeMap[messageId]?.let { uiMessage ->
                replaceMessage = uiMessage
            }
        }
        return replaceMessage
    }

    /**
     * Only replaces entries that already exist. An id that has not been seen before is never
     * added, and in that case the method returns false.
     */
    private fun updateUIMessageItem(message: IMessage): Boolean {
        var isExist = false
        mUIMessageMap.values.forEach { timeMap ->
            if (timeMap[message.id] != null) {
                timeMap[message.id] = message
                isExist = true
            }
        }
        return isExist
    }

    /**
     * Keys are date-time strings, so TreeMap order is chronological as long as they share one
     * fixed-width format. This method skips the job-item key and each time header, which is filed
     * in its group under an id equal to the group key. It then drops empty groups and returns the
     * smallest msgId in the earliest group, or "" when no message is left.
     */
    private fun getTopMessageId(): String {
        val tempUIMessageMap = TreeMap(mUIMessageMap)
        val jobItemTime = "2100-01-01 00:00:00"
        tempUIMessageMap.remove(jobItemTime)

        // remove time item
        tempUIMessageMap.entries.forEach {
            val timeItemKey = it.key
            it.value[timeItemKey]?.let { removeItem ->
                it.value.remove(timeItemKey)
            }
        }

        // remove empty timeMap
        val cleanUIMessageMap = TreeMap(tempUIMessageMap)
        tempUIMessageMap.entries.forEach {
            if (it.value.isNullOrEmpty()) {
                cleanUIMessageMap.remove(it.key)
            }
        }

        val topTimeMap = cleanUIMessageMap.values.firstOrNull()
        return topTimeMap?.let {
            topTimeMap.firstKey()
        } ?: ""
    }

    /**
     * Same cleanup as getTopMessageId, but returns the greatest msgId in the latest remaining
     * group, or "" when no message is left.
     */
    private fun getLastMessageId(): String {
        val tempUIMessageMap = TreeMap(mUIMessageMap)
        val jobItemTime = "2100-01-01 00:00:00"
        tempUIMessageMap.remove(jobItemTime)

        // remove time item
        tempUIMessageMap.entries.forEach {
            val timeItemKey = it.key
            it.value[timeItemKey]?.let { removeItem ->
                it.value.remove(timeItemKey)
            }
        }

        // remove empty timeMap
        val cleanUIMessageMap = TreeMap(tempUIMessageMap)
        tempUIMessageMap.entries.forEach {
            if (it.value.isNullOrEmpty()) {
                cleanUIMessageMap.remove(it.key)
            }
        }

        val lastTimeMap = cleanUIMessageMap.values.lastOrNull()
        return lastTimeMap?.let {
            lastTimeMap.lastKey()
        } ?: ""
    }

    /**
     * After the same cleanup, it looks in each group for the first entry that has no timestamp and
     * does not need a resend, and keeps the id from the last group where one was found. It returns
     * "" if every message counts as sent.
     */
    private fun getTopUnUpdateMessageId(): String {
        val tempUIMessageMap = TreeMap(mUIMessageMap)
        val jobItemTime = "2100-01-01 00:00:00"
        tempUIMessageMap.remove(jobItemTime)

        // remove time item
        tempUIMessageMap.entries.forEach {
            val timeItemKey = it.key
            it.value[timeItemKey]?.let { removeItem ->
                it.value.remove(timeItemKey)
            }
        }

        // remove empty timeMap
        val cleanUIMessageMap = TreeMap(tempUIMessageMap)
        tempUIMessageMap.entries.forEach {
            if (it.value.isNullOrEmpty()) {
                cleanUIMessageMap.remove(it.key)
            }
        }

        var unUpdateMsgId = ""
        cleanUIMessageMap.values.forEach { timeMap ->
            timeMap?.let {
                for ((messageId, message) in timeMap.entries) {
                    val isSended = message.timestamp.isNullOrEmpty().not() || message.isResendRequired
                    if (isSended) continue
                    unUpdateMsgId = messageId
                    break
                }
            }
        }
        return unUpdateMsgId
    }

    /**
     * The jump only happens when the id is already in mUIMessageMap. handleAddMessageToFront
     * therefore has to run before this method, or the target is not found.
     */
    private fun jumpToMessage(messageId: String) {
        mView?.let {
            val existMessageIndex = getUIMessageItem(messageId)
            if (existMessageIndex != null) {
                it.jumpToMessage(messageId, 0, 300L)
            }
        }
    }

    /**
     * Loads older history from the current top message down to the target id. It gives up quietly
     * if no room is set or no message has been loaded, because without a top message there is no
     * range to request.
     */
    private fun searchMessageData(messageId: String) {
        val fromMessageId = getTopMessageId()
        val chatRoomId = mChatRoomId ?: return
        if (fromMessageId.isEmpty()) return

        val searchParam = SearchBCChatRoomMessage.Params(mUser)
            .withCharRoomId(chatRoomId)
            .withFromMessageId(fromMessageId)
            .withToMessageId(messageId)
        mView?.let {
            // The loading indicator is shown before the request, and renderContent clears it
            // before the result is handled.
            it.renderLoading(false)
            searchBCChatRoomMessage.execute(object :
                ErrorHandleDisposableObserver<GetBCChatRoomResult>() {
                override fun onNext(result: GetBCChatRoomResult) {
                    super.onNext(result)
                    mView?.let {
                        it.renderContent()
                        if (result.isSuccessful) {
                            handleAddMessageToFront(result.payload.messageList)

                            jumpToMessage(messageId)
                        } else {
                            val errorCode = result.error
                            ViewHelper.bindFailedPopupView(errorCode, it, null)
                        }
                    }
                }

                // The error popup's retry action calls this same method again, so a retry
                // recomputes the top message id from the current map.
                override fun onError(e: Throwable) {
                    mView?.let {
                        ViewHelper.bindErrorPopupView(e, it, null) {
                            searchMessageData(messageId)
                        }
                    }
                }

                override fun onComplete() {}
            }, searchParam)
        }
    }

    /**
     * Prepends a page of older messages. The entities are walked newest first, and each UI item
     * goes to index 0 of renderMessageList. Time headers are slotted in as their date groups
     * close. The list is then reversed, and each item is rendered in that reversed order: it
     * replaces an existing UI item with the same id or is added to the front. New items enter
     * mUIMessageMap only after rendering, so lookups during rendering see only messages that were
     * already shown.
     */
    private fun handleAddMessageToFront(messageEntityList: List<BaseMessageEntity>) {
        mView?.let {
            putMessageMap(messageEntityList)

            val timeMap = genMessagesTimeMap(messageEntityList)
            val tempMessageEntityList = arrayListOf<BaseMessageEntity>()
            tempMessageEntityList.addAll(messageEntityList)
            tempMessageEntityList.reverse()

            val renderMessageList = arrayListOf<IMessage>()
            val scoringTimeMap = TreeMap<String, TreeMap<String, IMessage>>()
            tempMessageEntityList.forEachIndexed { index, messageEntity ->
                val message = MessageUIItemHelper.transformMessageUIItem(
                    it.context(),
                    messageEntity,
                    getUIMessageOption()
                ) {
                    messageClickEvent(it)
                }
                renderMessageList.add(0, message)

                val inputDate = messageEntity.inputDate.orEmpty()
                if (inputDate.isNotEmpty()) {
                    // first time item to be init, but still need to decide add or not
                    var itemTime = inputDate
                    // The group key is the last key left in the time map from genMessagesTimeMap,
                    // or the message's own inputDate once that map is empty.
                    val lastTimeInfo = timeMap.entries.lastOrNull()
                    if (lastTimeInfo?.key != null) {
                        itemTime = (lastTimeInfo.key)
                    }
                    if (!scoringTimeMap.containsKey(itemTime)) {
                        scoringTimeMap[itemTime] = TreeMap()
                    }
                    scoringTimeMap[itemTime]?.put(message.id, message)

                    // when meet first time item
                    if (inputDate < itemTime || index == tempMessageEntityList.lastIndex) {
                        val timeItemMessageId = itemTime
                        val timeItemDateTime =
                            timeMap[timeItemMessageId] ?: MessageUIItemHelper.getDateTime(inputDate)
                        val timeItem = MessageUIItemHelper.transformTimeMessage(
                            timeItemMessageId,
                            timeItemDateTime
                        )
                        timeMap.remove(timeItemMessageId)
                        doRemoveMessage(timeItemMessageId)

                        (if (index == tempMessageEntityList.lastIndex && timeMap.isEmpty()) 0 else 1).let {
                            renderMessageList.add(it, timeItem)
                        }
                    }
                }
            }

            // if not add time item, then add remain current time item
            if (timeMap.keys.isNotEmpty()) {
                timeMap.keys.forEach { timeItemMessageId ->
                    val timeItemDateTime = timeMap[timeItemMessageId]
                    timeItemDateTime?.let {
                        doRemoveMessage(timeItemMessageId)
                        renderMessageList.add(
                            0,
                            MessageUIItemHelper.transformTimeMessage(timeItemMessageId, timeItemDateTime)
                        )
                    }
                }
                timeMap.clear()
            }

            // reverse for right message order
            renderMessageList.reverse()

            // render and add to presenter map
            renderMessageList.forEach { message ->
                getUIMessageItem(message.id)?.let { uiMessage ->
                    it.replaceMessage(uiMessage, message)
                } ?: it.addMessageToFront(message)
            }
            // Only message items are merged in here. Time headers built above are not added to
            // mUIMessageMap by this method.
            scoringTimeMap.entries.forEach {
                it.value.values.forEach { message ->
                    putUIMessageMap(it.key, message)
                }
            }
        }
    }

    /**
     * Appends or refreshes messages in the order given. callback receives new message items,
     * timeCallback receives header items that have no existing counterpart, and replaceCallback
     * receives messages that replaced one already shown. The existing item is looked up before
     * putUIMessageMap overwrites its entry.
     */
    private fun handleAddMessage(
        messageEntityList: List<BaseMessageEntity>,
        callback: ((IMessage) -> Unit)?,
        timeCallback: ((IMessage) -> Unit)?,
        replaceCallback: ((IMessage) -> Unit)? = null
    ) {
        mView?.let {
            putMessageMap(messageEntityList)
            val timeMap = genMessagesTimeMap(messageEntityList)
            messageEntityList.forEachIndexed { index, messageEntity ->
                val currentMessageId = messageEntity.msgId.toString()
                val currentMesasge = getUIMessageItem(currentMessageId)
                val message = MessageUIItemHelper.transformMessageUIItem(it.context(), messageEntity, getUIMessageOption()) { event ->
                    messageClickEvent(event)
                }

                val inputDate = messageEntity.inputDate.orEmpty()
                if (inputDate.isNotEmpty()) {
                    // first time item to be init, but still need to decide add or not
                    var itemTime = inputDate
                    val lastTimeInfo = timeMap.entries.lastOrNull()
                    if (lastTimeInfo?.key != null) {
                        itemTime = (lastTimeInfo.key)
                    }
                    // when meet first time item
                    if (putUIMessageMap(itemTime, message)) {
                        val itemInfo = getUIMessageItem(itemTime)
                        val timeItemDateTime = timeMap[itemTime] ?: MessageUIItemHelper.getDateTime(inputDate)
                        val timeItem = MessageUIItemHelper.transformTimeMessage(itemTime, timeItemDateTime)
                        itemInfo?.let { uiMessage ->
                            it.replaceMessage(uiMessage, timeItem)
                        }?: timeCallback?.invoke(timeItem)
                        putUIMessageMap(itemTime, timeItem)

                        timeMap.remove(itemTime)
                    }
                }

                // A message that was already shown is replaced in place and skips callback, so it
                // is never added twice.
                currentMesasge?.let { uiMessage ->
                    it.replaceMessage(uiMessage, message)
                    replaceCallback?.invoke(message)
                    return@forEachIndexed
                }
                callback?.invoke(message)
            }
        }
    }

    /**
     * Only shows the job overlay when no earlier data list is present and a view is attached.
     */
    private fun addJobItem(job: Job) {
        if (hasPreDataList) return
        mView?.let {
            val uiMessageItem = transformJobItem(job)
            it.setOverlayView(uiMessageItem)
        }
    }
}
