/*
 * Sends chat replies and uploads attachments for one chat room, keeping local message ids and
 * server-assigned ids in step. Queued reply parameters are sent strictly one after another: each
 * finished request, successful or not, starts the next from the same map. A successful reply moves
 * the message from its local nanoTime id to the returned reply id. A failed one marks the message
 * for resending. Each picked attachment is resolved to a file path, shown as a list item (at most
 * five), and uploaded as multipart with progress pushed into its BehaviorSubject. Per-message and
 * per-attachment disposables are kept in maps so one request can be cancelled by its key.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.webkit.MimeTypeMap
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.UploadFile
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.interactor.model.UploadFileResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.TextMessageEntity
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.ProgressRequestBody
import com.m104.presentation.feature.notify_user.realtime.model.UploadEvent
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachFileViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachPhotoViewModel
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.FileUriUtil
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * All three collaborators come in through the constructor; mUser feeds every request parameter and
 * token lookup.
 */
class CompanyContactUserRealTimeDetailPresenter(
    private val replyBCChatRoomMessage: ReplyBCChatRoomMessage,
    private val uploadFile: UploadFile,
    private val mUser: User
) : CompanyContactUserRealTimeDetailContract.Presenter {

    /**
     * A null view means detached: reply success handling, upload setup and list rendering all skip
     * their work while it is null.
     */
    internal var mView: CompanyContactUserRealTimeDetailContract.View? = null
    /**
     * While this is null, genReplyBCChatRoomMessageParam returns null and
     * doUploadAttachFileOrImage stops before asking for a token.
     */
    private var mChatRoomId: String? = null
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Keyed by the server reply id, with the local nanoTime id as the value; an entry is dropped
     * again when the reply id already has a stored message.
     */
    private var mUILocalMessageIdMap: TreeMap<String, String> = TreeMap()
    /**
     * A message sits under its local id until its reply succeeds, and then under the reply id.
     */
    private var mMessageMap: TreeMap<String, BaseMessageEntity> = TreeMap()
    /**
     * Grouped map of UI messages; updateResendMessage searches every inner map for a message id,
     * so an id may be found in any group.
     */
    private var mUIMessageMap: TreeMap<String, TreeMap<String, IMessage>> = TreeMap()
    /**
     * LinkedHashMap keeps insertion order; a successful reply removes its entry here by local id.
     */
    private val mReplyMessageParamMap: LinkedHashMap<String, ReplyBCChatRoomMessage.Params> = LinkedHashMap()
    /**
     * One in-flight reply request per local message id; the entry is removed on both success and
     * error.
     */
    private var mReplyApiDisposable: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Upload requests keyed by the attach item's hashCode string; the same key is used by the
     * delete callback to cancel.
     */
    private var mUploadApiDisposable: MutableMap<String, Disposable> = mutableMapOf()
    // attach file
    private val mAttachItemFlexibleItem: MutableList<IFlexible<*>> = mutableListOf()
    /**
     * Last non-empty file token received from TokenManager.
     */
    private var mApiToken: String? = null

    /**
     * The local id is a fresh nanoTime reading. It becomes the key under which the message is
     * tracked until the server returns its own id.
     */
    private fun genTextMessageEntity(textMessage: String): BaseMessageEntity {
        val textMessageEntity = TextMessageEntity()
        val localMessageId = getLocalMessageId()
        textMessageEntity.msgId = localMessageId
        textMessageEntity.content = textMessage
        textMessageEntity.source = 1
        return textMessageEntity
    }

    /**
     * System.nanoTime is monotonic within the process, so ids created later compare greater as
     * numbers. As String keys in TreeMap they are ordered by characters, not by value.
     */
    private fun getLocalMessageId(): Long {
        val localMessageId = System.nanoTime()
        Timber.d("getLocalMessageId = $localMessageId")
        return localMessageId
    }



    /**
     * Returns null when there is no chat room or no job info. A null msgId turns into the text
     * "null" through toString().
     */
    private fun genReplyBCChatRoomMessageParam(messageEntity: BaseMessageEntity?): ReplyBCChatRoomMessage.Params? {
        mChatRoomId ?: return null
        val jobInfo = getJobInfo() ?: return null
        val param = ReplyBCChatRoomMessage.Params(mUser)
                .withChatRoomId(mChatRoomId ?: "")
                .withMessageId(messageEntity?.msgId.toString())
                .jobContent(jobInfo.jobNo, jobInfo.jobTitle)
                .orgContent(jobInfo.orgNo, jobInfo.orgName)

        // Any other entity subtype gets neither a type nor content, and the params are still
        // returned.
        when (messageEntity) {
            is TextMessageEntity -> {
                param.withTextType()
                val textMessage = messageEntity.content
                param.message(textMessage)
            }
            is FileMessageEntity -> {
                // Only the first attachment is sent; a null or empty list leaves a file-type
                // message with no attachment.
                val attachmentFileEntity = messageEntity.file?.firstOrNull()
                param.withFileType()
                if (attachmentFileEntity != null) {
                    val fileName = attachmentFileEntity.name
                    val fileId = attachmentFileEntity.fileId
                    val fileSize = attachmentFileEntity.size
                    param.addAttachment(fileName, fileId, fileSize)
                }
            }
            is ImageMessageEntity -> {
                val attachmentImageFileEntity = messageEntity.file?.firstOrNull()
                param.withPhotoType()
                if (attachmentImageFileEntity != null) {
                    val photoName = attachmentImageFileEntity.name
                    val photoId = attachmentImageFileEntity.fileId
                    // Photos carry no size: an empty string is passed where files pass their size.
                    val photoSize = ""
                    param.addAttachment(photoName, photoId, photoSize)
                }
            }
        }
        return param
    }

    /**
     * Drains the map one request at a time by removing its first entry and recursing from each
     * outcome. isFirstRequest compares sizes before removal, so with paramSize 3 the first call
     * sees 3 == 3 and is true, and later calls see 2 and 1 and are false. Only the first failure
     * therefore shows an error popup.
     */
    private fun sendReplyMessage(param: MutableMap<String, ReplyBCChatRoomMessage.Params>, paramSize: Int) {
        var localMessageId = ""
        val firstMsgId = param.entries.firstOrNull()
        // 判斷是否是第一次的 request
        val isFirstRequest = paramSize == param.size

        // An empty map yields null and returns, which ends the chain.
        val nextParam = (if (firstMsgId != null) {
            localMessageId = firstMsgId.key
            param.remove(firstMsgId.key)
        } else null) ?: return

        val disposable = replyBCChatRoomMessage.execute(object : ErrorHandleDisposableObserver<MessageIdResult>() {
            override fun onNext(reply: MessageIdResult) {
                super.onNext(reply)
                if (mView != null) {
                    if (reply.isSuccessful) {
                        // Without a reply id in the payload, the local id is reused, so the
                        // mapping below maps the id to itself.
                        val replyMessageId = reply.payload.replyMessageId ?: localMessageId
                        // remove reply param
                        mReplyMessageParamMap.remove(localMessageId)
                        // 儲存對映關係，localMessageId <-> replyMessageId
                        mUILocalMessageIdMap[replyMessageId] = localMessageId

                        // A message already stored under the reply id wins: the local copy is
                        // removed and the new mapping is dropped again.
                        val justCreateMessageEntity = mMessageMap[replyMessageId]
                        if (justCreateMessageEntity != null) {
                            // message already stored under its reply id
                            // remove from mUILocalMessageIdMap and drop the local message
                            mUILocalMessageIdMap.remove(replyMessageId)
                            // remove message
                            doRemoveMessage(localMessageId)
                        } else {
                            val messageEntity = mMessageMap[localMessageId]
                            if (messageEntity != null) {
                                // remove
                                mMessageMap.remove(localMessageId)
                                // A non-numeric reply id makes msgId null.
                                messageEntity.msgId = replyMessageId.toLongOrNull()

                                // replace
                                val message = genLocalIMessageItem(messageEntity)
                                if (message != null) {
                                    mView?.replaceMessage(localMessageId, message)
                                }
                                // reMap
                                mMessageMap[replyMessageId] = messageEntity
                                // remove from UI
                                removeFromUIMessageMap(localMessageId)
                            }
                        }
                    } else {
                        // A rejected reply marks the message for resending; the chain still moves
                        // on below.
                        updateResendMessage(localMessageId)
                        if (isFirstRequest) {
                            val apiError = reply.error
                            handleApiFailurePopupView(apiError)
                        }
                    }
                    // remove api disposable
                    mReplyApiDisposable.remove(localMessageId)
                    // The next request starts here only while a view is attached. onError below
                    // continues the chain even without one.
                    sendReplyMessage(param, paramSize)
                }
            }

            // On a transport error the message is marked for resending, the disposable is removed,
            // and the popup is shown only for the first request.
            override fun onError(e: Throwable) {
                // uiUpdate, sending -> resendMessage
                updateResendMessage(localMessageId)

                // remove api disposable
                mReplyApiDisposable.remove(localMessageId)

                mView?.let {
                    if (isFirstRequest) {
                        ViewHelper.bindErrorPopupView(e, it, null, null)
                    }
                }

                // doNext
                sendReplyMessage(param, paramSize)
            }

            override fun onComplete() {}
        }, nextParam)
        // Stored under the local id so the request can be found and removed when its observer
        // fires.
        mReplyApiDisposable[localMessageId] = disposable
    }

    /**
     * map is used only to iterate. Every matching item is rebuilt in its send-failed state, with a
     * click handler routed to messageClickEvent, and pushed to the view.
     */
    private fun updateResendMessage(messageId: String) {
        mUIMessageMap.map {
            val messageEntry = it.value
            val messageItem = messageEntry[messageId]
            if (messageItem != null) {
                val textMessage = MessageUIItemHelper.bindSendFailEvent(messageItem, true) { messageEvent ->
                    messageClickEvent(messageEvent)
                }
                mView?.updateMessage(textMessage)
            }
        }
    }

    // attach file
    override fun uploadAttachFile(attachItem: InboxAttach) {
        // Does nothing without a view or uri. Otherwise it fills the path, name, extension and
        // size from the resolved file path, adds a list item, wires the progress and delete hooks,
        // renders the list, and starts the upload.
        mView?.let {
            if (attachItem.uri == null) {
                Timber.e("uploadAttachFile uri is null")
                return@let
            }
            val fileAbsolutePath = FileUriUtil.getRealPathFromUri(it.context().contentResolver, attachItem.uri)
            // A missing name or extension becomes an empty string rather than null.
            val fileName = FileUriUtil.getName(fileAbsolutePath) ?: ""
            val fileExtension = FileUriUtil.getFileExtension(fileAbsolutePath) ?: ""
            val fileSize = FileUriUtil.getFileSize(fileAbsolutePath)
            attachItem.path = fileAbsolutePath
            attachItem.name = fileName
            attachItem.extension = fileExtension
            attachItem.size = fileSize.toString()

            // Any other InboxAttach subtype yields null: nothing is added to the list, but the
            // upload below still starts.
            val remainingSpaceItem = when(attachItem) {
                is InboxAttach.InboxAttachPhoto -> transformAttachPhotoItem(attachItem)
                is InboxAttach.InboxAttachFile -> transformAttachFileItem(attachItem)
                else -> null
            }

            if (remainingSpaceItem != null) {
                // 添加到列表
                mAttachItemFlexibleItem.add(remainingSpaceItem)
                // 設定監聽事件
                attachItem.withProgressEvent(BehaviorSubject.create<UploadEvent<UploadFileStatus, Int>>())
                attachItem.withDeleteCallback {
                    removeAttachFile(remainingSpaceItem)
                    // disposable
                    val itemId = attachItem.hashCode().toString()
                    // 取消 api 的訂閱
                    mUploadApiDisposable[itemId]?.dispose()
                    // remove disposable
                    mUploadApiDisposable.remove(itemId)
                }
            }

            it.renderInboxAttachItems(mAttachItemFlexibleItem, true)
            checkSendButtonEnable()
            // Runs after the item is in the list, so progress events have a row to update.
            doUploadAttachFileOrImage(attachItem)
        }
    }

    /**
     * A blank path returns silently. Both error texts are resolved up front from view strings,
     * with English fallbacks when there is no view.
     */
    private fun doUploadAttachFileOrImage(attachItem: InboxAttach) {
        val attachPath = attachItem.path
        if (attachPath.isNullOrBlank()) {
            return
        }
        val mNetworkIssueDesc = mView?.getStringDefault(R.string.txt_realtime_detail_upload_file_network_issue, "network exception")
                ?: "network exception"
        val mFileIssueDesc = mView?.getStringDefault(R.string.txt_realtime_detail_upload_file_file_issue, "file exception")
                ?: "file exception"
        // No scheduler is applied, so this chain runs on the caller's thread.
        Observable.just(attachPath)
                .map { File(it) }
                .subscribeWith(object : DisposableObserver<File>() {
                    override fun onNext(file: File) {
                        // The MIME type comes from the extension through MimeTypeMap, with an
                        // unknown extension giving an empty string. A file without an extension
                        // falls back to the content type of a URL connection to the file.
                        val fileMediaType = (if (file.extension.isNotEmpty()) {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: ""
                        } else {
                            file.toURI().toURL().openConnection().contentType
                        })!!.toMediaType()
                        // request body reporting upload progress to the attach item
                        val requestFile = ProgressRequestBody(
                                file,
                                fileMediaType,
                                object : ProgressRequestBody.UploadCallbacks {
                                    override fun onProgressUpdate(percentage: Int) {
                                        attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Uploading, percentage))
                                    }

                                    override fun onError() {
                                        attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mNetworkIssueDesc), attachItem.progress))
                                    }

                                    override fun onFinish() {}
                                }
                        )
                        // Without a chat room no token or request is made, and the item gets no
                        // status event.
                        if (mChatRoomId == null) {
                            return
                        }
                        // A null or empty token skips the upload entirely.
                        TokenManager.getToken(mUser, ChatTokenType.FILE) { token ->
                            if (!token.isNullOrEmpty()) {
                                mApiToken = token
                                try {
                                    // Sent as the multipart form field "file", named after the
                                    // file.
                                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                                    val params = UploadFile.Params(mUser)
                                            .withChannelId(mChatRoomId)
                                            .withToken(token)
                                            .withFilePart(body)
                                    // Success only rechecks the send button. The item's status
                                    // comes from the body's progress callbacks or the error paths.
                                    val disposable = uploadFile.execute(object : DisposableObserver<UploadFileResult>() {
                                        override fun onNext(result: UploadFileResult) {
                                            checkSendButtonEnable()
                                        }

                                        override fun onError(e: Throwable) {
                                            attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mNetworkIssueDesc), attachItem.progress))
                                            checkSendButtonEnable()
                                        }

                                        override fun onComplete() {
                                            checkSendButtonEnable()
                                        }
                                    }, params)
                                    val itemId = attachItem.hashCode().toString()
                                    // 將訂閱加入到 map
                                    mUploadApiDisposable[itemId] = disposable
                                    // Also added to the composite, so clearing it disposes every
                                    // upload at once.
                                    mCompositeDisposable.add(disposable)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mFileIssueDesc), attachItem.progress))
                                    checkSendButtonEnable()
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mFileIssueDesc), attachItem.progress))
                        checkSendButtonEnable()
                    }

                    override fun onComplete() {
                        checkSendButtonEnable()
                    }
                })
    }

    /**
     * Removes only the list entry and re-renders. Cancelling the upload is done by the delete
     * callback set in uploadAttachFile.
     */
    override fun removeAttachFile(flexibleItem: IFlexible<*>) {
        mView?.let {
            mAttachItemFlexibleItem.remove(flexibleItem)
            it.renderInboxAttachItems(mAttachItemFlexibleItem)
        }
        checkSendButtonEnable()
    }

    private fun removeAllAttachFile() {
        mView?.let {
            mAttachItemFlexibleItem.clear()
            it.renderInboxAttachItems(mAttachItemFlexibleItem)
        }
        checkSendButtonEnable()
    }

    override fun isAttachFileOverThanMaxCount(): Boolean {
        // The limit is five items: with 4 it returns false, and with 5 or more it returns true.
        return mAttachItemFlexibleItem.size >= 5
    }

    /**
     * The photo and file wrappers both receive the same InboxAttach, so progress and delete hooks
     * set on it afterwards reach the row.
     */
    private fun transformAttachPhotoItem(attachItem: InboxAttach): IFlexible<*> {
        return MessageInboxAttachPhotoViewModel(attachItem)
    }

    private fun transformAttachFileItem(attachItem: InboxAttach): IFlexible<*> {
        return MessageInboxAttachFileViewModel(attachItem)
    }

    companion object {
        /**
         * A constant string built lazily on first access.
         */
        val TAG by lazy { "CompanyContactUserRealTimeDetailPresenter" }
    }
}
