/*
 * Runs a realtime chat room screen, backing the view contract with chat, job, upload and analytics
 * use cases. load stores the room id and requests two tokens separately: a FILE token that is kept
 * for room-data loading and a SOCKET token used to connect. Messages are held in TreeMaps keyed by
 * id, so they iterate in ascending key order, and local message ids are tracked apart from server
 * ids. Per-message reply and upload requests are tracked by local id, and typing and read events
 * flow through PublishSubjects. setView should be called before load, because every view call is
 * skipped while mView is null.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.data.helper.SocketMessageHelper
import com.m104.presentation.data.helper.SocketReadHelper
import com.m104.presentation.data.helper.SocketTypingHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatImageList
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomMessagesData
import com.m104.presentation.domain.function.bc_message.interactor.LogAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.SearchBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent
import com.m104.presentation.domain.function.bc_message.interactor.UploadFile
import com.m104.presentation.domain.function.bc_message.interactor.model.AssistantEventUpdateData
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatImageListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.ImageFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.TextMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus
import com.m104.presentation.domain.function.interview.interactor.model.UpdateAssistantInterviewStatusRequestBody
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.extension.isRiskUrl
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.facebook.FBEvent
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.gallery.PhotoItem
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.helper.FileUrlPathHelper
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.notify_user.realtime.model.InboxAction
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventHelper
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.notify_user.realtime.model.MessageResendEvent
import com.m104.presentation.feature.notify_user.realtime.model.ProgressRequestBody
import com.m104.presentation.feature.notify_user.realtime.model.QuickReply
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.feature.notify_user.realtime.model.UploadEvent
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.feature.notify_user.realtime.socket.SocketStatusEvent
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageFitnessTestEventViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxActionViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachFileViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachPhotoViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInterviewInvitationEventViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageQuickReplyViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageTextEventViewModel
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.Tag
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.utilities.FileUriUtil
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.adapter.item.JobModelItem
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import timber.log.Timber

// Presenter of the realtime company contact user detail screen.
class CompanyContactUserRealTimeDetailPresenter @Inject constructor(
    private val getBCChatRoomData: GetBCChatRoomData,
    private val getBCChatRoomMessagesData: GetBCChatRoomMessagesData,
    private val getBCChatImageList: GetBCChatImageList,
    private val replyBCChatRoomMessage: ReplyBCChatRoomMessage,
    private val searchBCChatRoomMessage: SearchBCChatRoomMessage,
    private val sendBCChatRoomEvent: SendBCChatRoomEvent,
    private val sendAssistantEvent: SendAssistantEvent,
    private val updateAssistantInterviewStatus: UpdateAssistantInterviewStatus,
    private val logAssistantEvent: LogAssistantEvent,
    private val categoryUseCase: GetSearchFilterOptionsByKey,
    private val saveJobUseCase: SaveJobUseCase,
    private val unSaveJobUseCase: UnsaveJobUseCase,
    private val uploadFile: UploadFile,
    private val getUrlWithLoginData: GetUrlWithLoginData,
    private val deleteBCChannelList: DeleteBCChannelList,
    private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val envDataStoreFactory: EnvDataStoreFactory
) : CompanyContactUserRealTimeDetailContract.Presenter {

    /**
     * Read once, when the presenter is constructed, from the user manager's last user event; both
     * token requests in load use this user.
     */
    private val mUser: User = UserManager.getInstance().lastUserEvent.user

    private var channelType: CompanyNotifyUserChannelType? = null

    private var isAddUnRead = false

    private var isAddedJobHeaderItem = false

    private var isTyping = false

    private var mBlockInfo: GetBCChatRoomResult.BlockEntity? = null

    private var mChatRoomInfo: ChatRoomInfo? = null

    private var mJobInfo: Job? = null

    var mView: CompanyContactUserRealTimeDetailContract.View? = null

    /**
     * Stays empty until load assigns it; initRoomView compares the room id with KEY_ASSISTANT to
     * pick the input layout.
     */
    private var mChatRoomId = ""
    private var mSocketId: String? = null

    /**
     * The general and socket subscriptions sit in separate composites, so clearing one leaves the
     * other's subscriptions running.
     */
    private var mCompositeDisposable = CompositeDisposable()
    private var mSocketCompositeDisposable = CompositeDisposable()

    private var mOrgName = ""

    private var mOrgIconUrl = ""

    private var mChatImageList = mutableListOf<ChatImageItem>()

    // 存放 local message id, TreeMap 會自動排序 id 由小到大
    private var mUILocalMessageIdMap = TreeMap<String, String>()

    // 存放重新發送的 local message id
    private var mResendUILocalMessageIdMap = TreeMap<String, String>()

    // message id -> BaseMessageEntity
    private var mMessageMap = TreeMap<String, BaseMessageEntity>()

    // 存放 UI 上的 message, TreeMap 會自動排序 id 由小到大
    private var mUIMessageMap = TreeMap<String, TreeMap<String, IMessage>>()

    // 以 UI 本地端產生的 message id 為 key, 保存 ReplyBCChatRoomMessage.Params
    private val mReplyMessageParamMap = LinkedHashMap<String, ReplyBCChatRoomMessage.Params>()

    // 以 UI 本地端產生的 message id 為 key, 紀錄 Reply message API 請求
    private var mReplyApiDisposable = mutableMapOf<String, Disposable>()

    // 以 UI 本地端產生的 message id 為 key, 紀錄 Upload API 請求
    private var mUploadApiDisposable = mutableMapOf<String, Disposable>()

    /**
     * Computed on first access and cached by lazy; if mView or its context is null at that moment,
     * the cached value stays null for the presenter's lifetime.
     */
    private val mUnReadMessage: IMessage? by lazy {
        mView?.context()?.let { context ->
            MessageUIItemHelper.transformUnReadMessage(
                KEY_FOR_UNREAD_MESSAGE,
                context.getString(R.string.txt_realtime_message_unread)
            )
        }
    }

    /**
     * Gallery and attachment actions share one rule: when isAttachFileOverThanMaxCount reports
     * true, the view shows the limit (ATTACH_FILE_MAX_COUNT, 5) instead of opening a picker. Both
     * do nothing while mView is null.
     */
    private val mActionItems = mutableListOf(
        InboxAction.ActionGallery(
            callback = {
                mView?.also {
                    if (isAttachFileOverThanMaxCount()) {
                        it.renderSelectAttachOverMaxCount(ATTACH_FILE_MAX_COUNT)
                    } else {
                        it.showSelectGallery()
                    }
                }
            }
        ),
        InboxAction.ActionAttachment(
            callback = {
                mView?.also {
                    if (isAttachFileOverThanMaxCount()) {
                        it.renderSelectAttachOverMaxCount(ATTACH_FILE_MAX_COUNT)
                    } else {
                        it.showSelectFile()
                    }
                }
            }
        )
    )

    // 保存輸入框訊息
    private var mInputBoxMessage = ""

    /**
     * Attachment items shown in the view, kept as flexible-adapter items.
     */
    private val mAttachItemFlexibleItem: MutableList<IFlexible<*>> = mutableListOf()

    // 儲存取得的 FILE token, 載入聊天室資料使用.
    private var mApiToken = ""

    // 此為標記進頁面時還有無歷史訊息的標記, 往前 pre 預設為還有訊息
    private var hasPreDataList = true

    // 記錄已處理過 LOG 的助理事件
    private var isLoggedAssistantEventList = mutableSetOf<String>()


    /**
     * Read events go through this subject.
     */
    private var mReadPostEvent: PublishSubject<String> = PublishSubject.create()

    /**
     * Outgoing and incoming typing states each have their own subject.
     */
    private var mTypingSendPostEvent: PublishSubject<Boolean> = PublishSubject.create()

    private var mTypingReceivePostEvent: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Both typing timestamps start at the presenter's construction time, not at the first typing
     * event.
     */
    private var mTypingSendTimestamp = System.currentTimeMillis()

    private var mTypingReceiveTimestamp = System.currentTimeMillis()

    // 對話框按鈕, 取得 Token 的 Event
    private var mDrawableMessageTokenCheckEvent: PublishSubject<Boolean> = PublishSubject.create()

    // 記錄未完成的訊息及原因
    private val mOperateUnCompleteMessageIds: MutableList<UnCompleteMessageReason> = mutableListOf()

    /**
     * Declared val, unlike the other composites, so this container cannot be swapped for a new
     * instance.
     */
    private val mTaskCompositeDisposable = CompositeDisposable()

    /**
     * The remote-config whitelist is fetched on first use and then cached for the presenter's
     * lifetime.
     */
    private val mNonRiskUrlPatternWhiteList by lazy {
        FirebaseRemoteConfigHelper.getNonRiskUrlPatternWhiteList()
    }

    private var jobSource: String = ""

    companion object {
        val TAG: String by lazy { javaClass.simpleName }
        private const val GIVER_QUESTION_LIST_URL_SUFFIX =
            "questionList?orderType=recommend&utm_source=104APP&utm_medium=104deer"
        const val KEY_FOR_UNREAD_MESSAGE = "unread"
        /**
         * As a string key, this compares greater than any "yyyy-MM-dd HH:mm:ss" timestamp earlier
         * than 2100, so it sorts after such keys in a TreeMap.
         */
        const val KEY_FOR_LOCAL_MESSAGE = "2100-01-01 00:00:00"
        /**
         * Room id that selects the assistant layout in initRoomView.
         */
        const val KEY_ASSISTANT = "assistant"
        const val ATTACH_FILE_MAX_COUNT = 5
        /**
         * Scroll delay, typing debounce and read debounce intervals; each is a Long for timer
         * APIs.
         */
        const val SCROLL_DELAY_TIME = 300L
        const val SEND_MESSAGE_TYPING_DEBOUNCE_TIME = 2000L
        const val RECEIVE_MESSAGE_TYPING_TIME = 1000L
        private const val UNKNOWN = "unknown"
        const val SEND_MESSAGE_READ_DEBOUNCE_TIME = 2000L

        const val DRAWABLE_CHECK_TOKEN_DEBOUNCE_TIME = 100L
        const val RECEIVE_MESSAGE_TYPING_DEBOUNCE_TIME = 3000L
        private const
        val INVITE_INTERVIEW_SATISFACTION_TYPE_ALREADY_INTERVIEW = 4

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

    /**
     * Holds the pending satisfaction-survey click event and is null when none is pending.
     */
    private var inviteInterviewSatisfactionEvent: MessageClickEvent.InviteInterviewSatisfactionEvent? =
        null

    /**
     * Passing null detaches the view, and later view calls are then skipped through the safe
     * calls.
     */
    fun setView(view: CompanyContactUserRealTimeDetailContract.View?) {
        mView = view
    }

    /**
     * Organisation name and icon URL are only stored here and do not refresh the view.
     */
    override fun setOrgInfo(orgName: String, orgIconUrl: String) {
        mOrgName = orgName
        mOrgIconUrl = orgIconUrl
    }

    /**
     * The two token callbacks are independent, and the shown code imposes no order between them. A
     * null or empty FILE token leaves mApiToken empty and skips loadRoomData. A null or empty
     * SOCKET token skips the socket connection, and nothing here reports either failure to the
     * view.
     */
    override fun load(chatRoomId: String) {
        mChatRoomId = chatRoomId
        mView?.renderLoading(false)
        TokenManager.getToken(mUser, ChatTokenType.FILE) {
            if (!it.isNullOrEmpty()) {
                // The token is stored before loadRoomData runs, so it is already set when room
                // loading starts.
                mApiToken = it
                loadRoomData(chatRoomId)
            }
        }
        TokenManager.getToken(mUser, ChatTokenType.SOCKET) {
            if (!it.isNullOrEmpty()) {
                doSocketConnect(it)
            }
        }
    }

    /**
     * Only stored here. Nothing in load or initRoomView reads it.
     */
    override fun setJobSource(source: String) {
        jobSource = source
    }

    /**
     * The send button always starts disabled. For example, when chatRoomId equals "assistant", the
     * view gets a status input with the assistant's default message and no gallery or attachment
     * actions. Any other id gets the normal input box plus both action items.
     */
    private fun initRoomView(chatRoomId: String) {
        mView?.apply {
            renderInputBoxSendButtonStatus(false)
            if (KEY_ASSISTANT == chatRoomId) {
                renderInputInboxStatusView(context().getString(R.string.txt_assistant_chat_room_default_input_box_message))
            } else {
                renderInputInboxView(true)
                renderInboxActionItems(transformActionItem(mActionItems))
            }
        }
    }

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
                mUnReadMessage?.let {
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
                        // falls back to the content type of a URL connection to the file. A type
                        // that is empty or unparsable is sent as application/octet-stream.
                        val fileMediaType = (if (file.extension.isNotEmpty()) {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: ""
                        } else {
                            file.toURI().toURL().openConnection()
                                .run { contentType.also { runCatching { getInputStream().close() } } }
                        }).orEmpty().toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()
                        // request body reporting upload progress to the attach item; a file that
                        // cannot be read gets the file error and is not sent
                        val requestFile = try {
                            ProgressRequestBody(
                                    file,
                                    fileMediaType,
                                    object : ProgressRequestBody.UploadCallbacks {
                                        override fun onProgressUpdate(percentage: Int) {
                                            attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Uploading(percentage), percentage))
                                        }

                                        override fun onError() {
                                            attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mNetworkIssueDesc), attachItem.progress))
                                        }

                                        override fun onFinish() {}
                                    }
                            )
                        } catch (e: IOException) {
                            attachItem.progressEvent?.onNext(UploadEvent(UploadFileStatus.Error(mFileIssueDesc), attachItem.progress))
                            return
                        }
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
                                    // The reply's token becomes the attachment's id and marks it
                                    // done, which the send reads; then the send button is rechecked.
                                    val disposable = uploadFile.execute(UploadAttachFileObserver(
                                            this@CompanyContactUserRealTimeDetailPresenter, attachItem, mNetworkIssueDesc), params)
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

    /**
     * A null list gives an empty result, and otherwise each action is wrapped one-to-one in the
     * same order.
     */
    private fun transformActionItem(actionItems: List<InboxAction>?): List<IFlexible<*>> {
        val result = mutableListOf<IFlexible<*>>()

        actionItems?.forEach { item ->
            result.add(MessageInboxActionViewModel(item))
        }

        return result
    }

    /**
     * The favorite tap is routed to handleJobFavoriteIconClick, and the description tap opens job
     * detail and returns true.
     */
    private fun transformJobItem(item: Job): AbstractFlexibleItem<*> {
        return JobModelItem(item,
            null,
            { job, response ->
                handleJobFavoriteIconClick(job, response)
            },
            { job ->
                navigateToJobDetail(job)

                true
            })
    }

    /**
     * Does nothing, including the analytics log, when the view is already gone.
     */
    private fun navigateToJobDetail(job: Job) {
        mView?.let { view ->
            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, "V2[誰通知我詳細頁]職缺頁")
            view.openJobDetailPage(job.jobNo, job.source)
        }
    }

    private fun handleJobFavoriteIconClick(
        job: Job,
        response: ResponseCallback<Boolean>
    ): Boolean {
        // Without a logged-in user, returns false at once, with no analytics event and no request.
        if (UserManager.instance.lastUserEvent.user == null) {
            return false
        }
        // With a user but no view, nothing is sent and the method still returns true.
        mView?.let { view ->
            if (job.saved) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    "V2[誰通知我詳細頁]取消儲存"
                )
                SaveJobHelper.removeSavedJob(
                    view.context(),
                    unSaveJobUseCase,
                    job.jobNo,
                    job.source,
                    view.toString()
                ) { actionResult ->
                    val currentView = mView
                    // Drops the result when the activity is missing or finishing, so the callback
                    // is never told and false is returned to SaveJobHelper.
                    if (currentView != null &&
                        (currentView.activity() == null || currentView.activity()?.isFinishing == true)
                    ) {
                        return@removeSavedJob false
                    }

                    // Reports true only when the result is present and successful, and a null
                    // result counts as failure.
                    response.respond(actionResult.result?.isSuccessful == true)
                    // Only the unsave path shows a popup action from the result.
                    actionResult.action?.let { action ->
                        view.renderPopupAction(action)
                    }
                    true
                }
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    "V2[誰通知我詳細頁]儲存"
                )
                // The save path sends a JobInfoEntity built from the job instead of the raw job
                // number and source.
                val jobInfoEntity = JobInfoEntity.generate(job)
                SaveJobHelper.addSavedJob(
                    view as BaseViewInterface,
                    mTaskCompositeDisposable,
                    saveJobUseCase,
                    categoryUseCase,
                    getFirebaseJobInfoAction,
                    jobInfoEntity,
                    view.toString()
                ) { actionResult ->
                    val currentView = mView
                    if (currentView != null &&
                        (currentView.activity() == null || currentView.activity()?.isFinishing == true)
                    ) {
                        return@addSavedJob false
                    }

                    // Same stale-view guard as unsave, but no popup action is rendered after
                    // saving.
                    response.respond(actionResult.result?.isSuccessful == true)
                    true
                }
            }
        }
        return true
    }

    /**
     * Needs the view's context for strings, so with no view the list is empty. Otherwise three
     * templates give four items, the last being the edit entry, and an empty template list gives
     * just the edit entry.
     */
    override fun transformQuickReplyItem(templateMessageList: List<ChatTemplateMessageEntity>): List<IFlexible<*>> {
        val result = mutableListOf<IFlexible<*>>()

        mView?.context()?.let { context ->
            templateMessageList.forEach { item ->
                val template = item.templateMessage ?: context.getString(R.string.undefined)
                val viewModel =
                    MessageQuickReplyViewModel(QuickReply.MessageQuickReply(template).withTempEntity(item))
                result.add(viewModel)
            }

            val edit = context.getString(R.string.action_edit)
            result.add(MessageQuickReplyViewModel(QuickReply.EditQuickReply(edit)))
        }

        return result
    }

    /**
     * Returns at most one item. The first event with an action becomes the header, and every later
     * one is added as its sub-item. All of them share one background color.
     */
    private fun transformMessageEventItem(chatEventItems: List<ChatEventEntity>): MutableList<IExpandable<*, *>> {
        val result = mutableListOf<IExpandable<*, *>>()
        var headerViewModel: AbstractExpandableItem<*, IFlexible<*>>? = null
        // Starts with the normal reminder color, or a fixed fallback when there is no view to read
        // resources from.
        var headerColor: Int = 0
        headerColor = mView
            ?.let { view ->
                ContextCompat.getColor(
                    view.context(),
                    R.color.chatroom_reminder_background
                )
            }
            ?: Color.parseColor("#e692cf53")
        // any event not in status 0 switches the header to the important reminder color
        chatEventItems.forEach { eventItem ->
            if (eventItem.action?.eventStatus == 0) {
                // Only events whose status is exactly 0 keep the normal color. An event with a
                // null action gives null, which is not 0, so it also switches the color.
                return@forEach
            }
            // One qualifying event is enough. With statuses [0, 0, 2], the whole group uses the
            // important color.
            headerColor = mView?.let { view ->
                ContextCompat.getColor(
                    view.context(),
                    R.color.chatroom_important_reminder_background
                )
            }
                ?: Color.parseColor("#e6ea475b")
        }

        // Events whose action is null add no item here, even though they can affect the color and
        // the expandable flag.
        chatEventItems.forEach { eventItem ->
            eventItem.action?.let {
                // Type 1 becomes an interview invitation, type 3 a fitness test, and every other
                // value, including unlisted ones, becomes plain text.
                val messageEvent: MessageEvent = when (it.eventType) {
                    2, 0 -> {
                        MessageEvent.Text(eventItem)
                    }
                    1 -> {
                        MessageEvent.InterviewInvitation(eventItem).apply {
                            // The cancel callback is attached only when the status is not 0.
                            // transformMessageType shows the action button based on this.
                            if (it.eventStatus != 0) {
                                this.withCancelInterviewCallback {
                                    val action = eventItem.action
                                    if (action != null) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.PrimaryFunction,
                                            "V2[誰通知我詳細頁]取消面試"
                                        )
                                        // The cancel event is built at tap time from the current
                                        // view, so a tap after viewDestroy does nothing.
                                        mView?.let { view ->
                                            val updateInterviewStatusEvent =
                                                MessageEventHelper.getCancelInterviewEvent(
                                                    view.context(),
                                                    action.messsageId.toString(),
                                                    action.eventId ?: "0",
                                                    view.context()
                                                        .getString(R.string.cancel_reason_default)
                                                )
                                            view.triggerCancelInterviewEvent(
                                                messageEvent = updateInterviewStatusEvent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        MessageEvent.FitnessTest(eventItem)
                    }
                    4 -> {
                        MessageEvent.Text(eventItem)
                    }
                    5 -> {
                        MessageEvent.Text(eventItem)
                    }
                    else -> MessageEvent.Text(eventItem)
                }
                messageEvent.apply {
                    // Every event in the group gets the color computed above, not a color of its
                    // own.
                    backgroundColor = headerColor
                    withClickCallback {
                        // A missing message id becomes 0L, so the lookup key is "0".
                        val dataId = it.eventEntity.action?.messsageId ?: 0L
                        val messageId = dataId.toString()
                        // Jumps straight to a message that is already in the UI. Otherwise it
                        // falls back to a search by the same id string.
                        if (getUIMessageItem(messageId) != null) {
                            jumpToMessage(messageId)
                        } else {
                            searchMessageData(messageId)
                        }
                    }
                }

                if (headerViewModel == null) {
                    headerViewModel = transformMessageType(
                        messageEvent = messageEvent,
                        isExpandableHeader = if (chatEventItems.size > 1) true else false
                    )
                } else {
                    // Sub-items use the default isExpandableHeader of false.
                    headerViewModel?.addSubItem(transformMessageType(messageEvent))
                }
            }
        }

        // When no event had an action, the result stays empty.
        if (headerViewModel != null) {
            result.add(headerViewModel!!)
        }

        return result
    }

    private fun transformMessageType(
        messageEvent: MessageEvent,
        isExpandableHeader: Boolean = false
    ): AbstractExpandableItem<*, IFlexible<*>> {
        // The when has no else, so these three cases cover every MessageEvent.
        return when (messageEvent) {
            is MessageEvent.InterviewInvitation -> {
                // The button shows only for invitations that got a cancel callback, which means a
                // status other than 0.
                MessageInterviewInvitationEventViewModel(messageEvent, isExpandableHeader).setActionButtonVisible(
                    messageEvent.cancelInterviewCallback != null
                )
            }
            is MessageEvent.FitnessTest -> {
                MessageFitnessTestEventViewModel(messageEvent, isExpandableHeader)
            }
            is MessageEvent.Text -> {
                MessageTextEventViewModel(messageEvent, isExpandableHeader)
            }
        }
    }

    /**
     * Disposes use cases and resets the shared presenter state. mView and
     * mOperateUnCompleteMessageIds are left for viewDestroy.
     */
    override fun cleanup() {
        getBCChatRoomData.dispose()
        getBCChatRoomMessagesData.dispose()
        getBCChatImageList.dispose()
        replyBCChatRoomMessage.dispose()
        searchBCChatRoomMessage.dispose()
        sendBCChatRoomEvent.dispose()
        sendAssistantEvent.dispose()
        updateAssistantInterviewStatus.dispose()
        logAssistantEvent.dispose()
        categoryUseCase.dispose()
        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()
        uploadFile.dispose()
        getUrlWithLoginData.dispose()
        deleteBCChannelList.dispose()
        getFirebaseJobInfoAction.dispose()

        // clear
        mUILocalMessageIdMap.clear()
        mMessageMap.clear()
        mUIMessageMap.clear()
        mReplyMessageParamMap.clear()
        // Clearing these maps only drops the entries and does not itself call dispose on the
        // stored Disposables.
        mReplyApiDisposable.clear()
        mUploadApiDisposable.clear()
        // CompositeDisposable.clear disposes the current members but leaves the composite usable,
        // so later subscriptions can still be added.
        mCompositeDisposable.clear()
        mSocketCompositeDisposable.clear()
        mTaskCompositeDisposable.clear()
        getFirebaseJobInfoAction.dispose()
    }

    /**
     * mView is cleared first, so view-dependent code that runs after this point sees no view.
     */
    override fun viewDestroy() {
        mView = null
        MessageUIItemHelper.releaseResource()

        // send read api when user exit page
        sendReadApiAndSocket()

        // send socket when user exit page
        sendSocketTyping(false)

        // clear
        mOperateUnCompleteMessageIds.clear()
    }

    /**
     * Dispatches one click event; a null event or a missing view makes the call a no-op.
     */
    fun messageClickEvent(event: MessageClickEvent?) {
      mView?.let {
        when (event) {
          is MessageClickEvent.RetryEvent -> {
            val nv = event.triggerView
            // Both popup options carry localized labels taken from the view's context.
            val items: MutableList<MessageResendEvent> = mutableListOf(
                MessageResendEvent.ResendEvent(it.context().getString(R.string.txt_realtime_message_resend)),
                MessageResendEvent.DeleteEvent(it.context().getString(R.string.txt_realtime_message_give_up_resend)),
            )

            // The callback receives whichever option the user picked in the popup.
            it.renderPopupResendView(nv, items) { uiItem ->
              when (uiItem) {
                is MessageResendEvent.ResendEvent -> {
                  val messageId = event.iMessage.id!!

                  // With no stored parameters for this id, choosing resend does nothing; otherwise a
                  // one-entry ordered map is sent, so the size argument is 1.
                  mReplyMessageParamMap[messageId]?.let { messageParams ->
                    val singleOrderMap = LinkedHashMap<String, ReplyBCChatRoomMessage.Params>()
                    singleOrderMap[messageId] = messageParams
                    mResendUILocalMessageIdMap[messageId] = messageId
                    sendReplyMessage(singleOrderMap, singleOrderMap.size)
                  }
                }

                is MessageResendEvent.DeleteEvent -> {
                  val messageId = event.iMessage.id!!
                  // Dropping the stored parameters first means this message can no longer be resent.
                  mReplyMessageParamMap.remove(messageId)
                  doRemoveMessage(messageId!!)
                }
              }
            }
          }

          is MessageClickEvent.ReplyEvent -> {
            // The message is redrawn before the event is sent, so the UI shows the reply before any
            // result arrives.
            sendInterviewReplyEvent(event)
            it.updateMessage(event.iMessage)
            sendEventMessage(event.iMessage, event.eventModel)
          }

          is MessageClickEvent.PhotoEvent -> {
            handlePhotoClickEvent(event.iMessage.id!!)
          }

          is MessageClickEvent.FileEvent -> handleFileClickEvent(event.name, event.path)

          is MessageClickEvent.UrlEvent -> {
            // Deferred in a lambda so a risky URL opens only after the dialog gets it, while a
            // whitelisted one runs it straight away.
            val defaultEvent = {
              it.triggerUrlEvent(event.url)
            }

            // Links outside the whitelist need the user's confirmation first
            val isRisk = event.url.isRiskUrl(mNonRiskUrlPatternWhiteList)
            if (isRisk) {
              it.renderExternalUrlDialog(defaultEvent)
            } else {
              defaultEvent()
            }
          }

          is MessageClickEvent.WebViewEvent -> {
            it.openWebViewPage(event.url)
          }

          is MessageClickEvent.TelEvent -> {
            it.triggerTelEvent(event.tel)
          }

          is MessageClickEvent.MapEvent -> {
            it.triggerMapEvent(event.mapAddress)
          }

          is MessageClickEvent.CalendarEvent -> {
            it.triggerCalendarEvent(event.calendarModel)
          }

          is MessageClickEvent.CancelInterviewEvent -> {
            it.triggerCancelInterviewEvent(messageEvent = event.eventModel) { result ->
              if (result != null && result.isSuccessful) {
                val iMessage = event.iMessage
                val actionState = event.eventModel.replyTypeDesc
                if (!actionState.isNullOrEmpty() && event.iMessage is TextMessage) {
                  (event.iMessage as TextMessage).actionState(event.eventModel.replyTypeDesc)
                }
                it.updateMessage(iMessage)
              }
            }
          }

          is MessageClickEvent.ExamReportEvent -> {
            // Logs a fixed click label before the exam-report URL goes through the same whitelist
            // check as UrlEvent.
            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, "V2[誰通知我詳細頁]查看該職務的測驗結果")

            val defaultEvent = {
              redirectExamUrl(event.url)
            }

            val isRisk = event.url.isRiskUrl(mNonRiskUrlPatternWhiteList)
            if (isRisk) {
              it.renderExternalUrlDialog(defaultEvent)
            } else {
              defaultEvent()
            }
          }

          is MessageClickEvent.ReplyExamEvent -> {
            val iMessage = event.iMessage
            it.updateMessage(iMessage)
            // A null result, or a successful one, leaves the optimistic update in place; only a
            // failure clears a TextMessage's actionState to an empty string and redraws it.
            sendEventMessage(iMessage, event.eventModel) { messageResult ->
              if (messageResult != null && !messageResult.isSuccessful) {
                if (iMessage is TextMessage) {
                  iMessage.actionState("")
                  it.updateMessage(iMessage)
                }

                // The action value picks the response: "missingExam" offers the test, and any other
                // action goes to the generic failure popup; a failure with no error shows nothing.
                messageResult.error?.let { error ->

                  when (error.action) {
                    "missingExam" -> {
                      it.renderExamDialog {
                        val user = UserManager.getInstance().lastUserEvent.user
                        // The test URL is built from the chat room id and the fixed value
                        // "noresult", then paired with the current user to get a URL carrying login
                        // data.
                        val url = envDataStoreFactory.getCareerPersonalityAptitudeSystemTestUrl(
                            mChatRoomId.orEmpty(),
                            "noresult")

                        val param = GetUrlWithLoginData.Params(user, url)
                        // Only a successful result opens the web page; errors and completion are
                        // ignored.
                        getUrlWithLoginData.execute(object : DisposableObserver<HtmlDataResult>() {
                          override fun onNext(result: HtmlDataResult) {
                            mView?.openWebViewPage(result.payload.url)
                          }

                          override fun onError(e: Throwable) {
                          }

                          override fun onComplete() {
                          }
                        }, param)
                      }
                    }
                    else -> handleApiFailurePopupView(error)
                  }
                }
              }
            }
          }

          is MessageClickEvent.ReplyWillingRejectEvent -> {
            val iMessage = event.iMessage
            it.updateMessage(iMessage)
            // On success the user confirms a dialog, after which the channel is deleted and the
            // screen closes with RESULT_OK; on failure with an error, a popup shows and the
            // actionState is reset.
            sendEventMessage(iMessage, event.eventModel) { messageResult ->
              if (messageResult != null) {
                if (messageResult.isSuccessful) {
                  it.renderWillRejectDialog {
                    it.renderLoading(false)
                    deleteChannel(mChatRoomId) {
                      mView?.closeView(RESULT_OK)
                    }
                  }
                } else {
                  messageResult.error?.let { error ->
                    handleApiFailurePopupView(error)

                    if (iMessage is TextMessage) {
                      iMessage.actionState("")
                      it.updateMessage(iMessage)
                    }
                  }
                }
              }
            }
          }

          is MessageClickEvent.InterviewListEvent -> {
            it.openMyInterviewPage()
          }

          is MessageClickEvent.NoShowReportEvent -> {
            // Each postData entry becomes a query parameter, so a base URL with entries a=1 and b=2
            // gains ?a=1&b=2 before opening in the web view.
            val builder = Uri.parse(event.url).buildUpon()

            if (!event.postData.isEmpty()) {
              for ((key, value) in event.postData) {
                builder.appendQueryParameter(key, value.toString())
              }
            }

            val uri = builder.toString()
            entryWebViewPage(uri)
          }

          is MessageClickEvent.CheckFileTokenValidEvent -> {
            // Emits a signal only; this branch neither checks a token nor updates the message
            // itself.
            mDrawableMessageTokenCheckEvent.onNext(true)
          }

          is MessageClickEvent.UpdateEvent -> {
            // Rebuilds the item from the stored entity with current options; the click lambda feeds
            // new events back into messageClickEvent, and its parameter shadows the outer event.
            val newMessage = MessageUIItemHelper.transformMessageUIItem(
                it.context(),
                mMessageMap[event.iMessage.id],
                getUIMessageOption()) { event ->
              messageClickEvent(event)
            }

            updateUIMessageItem(newMessage)
            it.replaceMessage(event.iMessage, newMessage)
          }

          is MessageClickEvent.InterviewSatisfactionSurveyEvent -> {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.ReviewsBcMessage, *arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))
            val url = event.url

            // Without a URL nothing opens, although the click is already logged.
            if (url != null) {
              val builder = Uri.parse(url).buildUpon()
              // Null values are skipped here, so entries a=1 and b=null add only a=1.
              if (!event.postData.isEmpty()) {
                for ((key, value) in event.postData) {
                  value?.let {
                    builder.appendQueryParameter(key, value.toString())
                  }
                }
              }

              val uri = builder.toString()
              entryWebViewPage(uri)
            }
          }

          is MessageClickEvent.InviteInterviewSatisfactionEvent -> {
            inviteInterviewSatisfactionEvent = event
            // A reply type of 4 leads to the attended confirmation, which then marks the interview;
            // any other value opens the unable-interview page for the event id.
            if (event.eventModel.replyType == 4) {
              mView?.showAlreadyInterviewDialog {
                markInterviewAsAttended(event)
              }
            } else {
              mView?.openUnableInterviewPage(event.eventModel.eventId)
            }
          }

          is MessageClickEvent.JobFoundInquiryEvent -> {
            val type = JobFoundInquiryResponseType.tran(event.eventModel.replyType)
            // Maps the response type to an analytics value, and any unmatched type is logged as
            // AlreadyFindJob104.
            val value = when (type) {
              JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 -> FADef.Value.AlreadyFindJob104
              JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS -> FADef.Value.AlreadyFindJobOthers
              JobFoundInquiryResponseType.STILL_FIND_JOB -> FADef.Value.StillFindJob
              JobFoundInquiryResponseType.STOP_FIND_JOB -> FADef.Value.StopFindJob
              else -> FADef.Value.AlreadyFindJob104
            }

            FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, value, *arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))

            it.updateMessage(event.iMessage)
            sendAssistantEvent(event.iMessage, event.eventModel, event.systemMeta, ChatType.JOB_FOUND_INQUIRY)
          }

          is MessageClickEvent.JobFoundInquiryResponseEvent -> {
            handleJobFoundInquiryResponseEvent(event.type)
          }

          // Matched by equality rather than a type check, as this event has a single instance.
          MessageClickEvent.ResumePhoneSettingEvent -> {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.ContactSettingSetNow, *arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))
            mView?.openResumeVisibilityPage()
          }

          is MessageClickEvent.SelectedInterviewDateEvent -> {
            // A message already waiting for completion is not recorded twice
            val reasonModel = mOperateUnCompleteMessageIds.find { reason -> reason.messageId ==  event.iMessage.id }
            // This return leaves messageClickEvent entirely, which is harmless because nothing
            // follows the when.
            if (reasonModel != null) {
              return
            }

            // Stores the reason carried by the event, keyed through its messageId for the lookups
            // above.
            mOperateUnCompleteMessageIds.add(event.reason)
          }

          is MessageClickEvent.PerformInterviewEvent -> {
            // Clears the pending reason for this message if one exists; otherwise nothing changes.
            val reasonModel = mOperateUnCompleteMessageIds.find { reason -> reason.messageId ==  event.iMessage.id }
            if (reasonModel != null) {
              mOperateUnCompleteMessageIds.remove(reasonModel)
            }
          }

          is MessageClickEvent.ShowSnackbarErrorMessageEvent -> {
            mView?.showSnackBarMsg(event.message)
          }

          // A null event is accepted and ignored.
          null -> {}
        }
      }
    }

    //region 送出click message event
    /** 送出面試接受、拒絕、可能錯過、未回覆事件 */
    override fun sendEventMessage(iMessage: IMessage?, eventModel: MessageEventModel, callback: ((MessageIdResult?) -> Unit)?) {
        // Without a room id the backend cannot route the event, so nothing is sent and the message
        // keeps its state.
        if (mChatRoomId == null) return
        // Stays empty unless the reply is an interview acceptance that carries a time.
        var replyStatus = ""

        // 面試時間
        (eventModel.replyStatus as? ReplyStatus.InterviewAccept)?.let {
            replyStatus = it.replyInterViewTime ?: ""
        }

        // Null room id and reply content become empty strings. channelType and jobSource are
        // passed as they are and may be null.
        val params = SendBCChatRoomEvent.Params(mUser, ChatRoomEventForm(
                chatRoomId = mChatRoomId ?: "",
                messageId = eventModel.messageId,
                eventId = eventModel.eventId,
                eventType = eventModel.eventType,
                eventStatus = eventModel.replyType,
                content = eventModel.replyContent ?: "",
                meetingTime = replyStatus,
                channelType = channelType,
                jobSource = jobSource))

        // A non-null callback takes over all handling of onNext, so the analytics and message
        // updates below run only when callback is null. onError still runs its own handling either
        // way.
        sendBCChatRoomEvent.execute(object : ErrorHandleDisposableObserver<MessageIdResult>() {
            override fun onNext(result: MessageIdResult) {
                super.onNext(result)
                mView?.let {
                    if (callback != null) {
                        callback.invoke(result)
                    } else {
                        if (result.isSuccessful) {
                            mJobInfo?.jobNo?.let { jobNo ->
                                val logEvent = when (eventModel.eventType) {
                                    ChatEventType.WILLING -> FADef.Event.BcCLike.eventName to FBEvent.BC_C_LIKE.text
                                    ChatEventType.INTERVIEW -> FADef.Event.BcConfirmInterview.eventName to FBEvent.C_CONFIRM_INTERVIEW.text
                                    ChatEventType.INQUIRE -> FADef.Event.BcConfirmOffer.eventName to FBEvent.C_CONFIRM_OFFER.text
                                    else -> null
                                }
                                logEvent?.let { eventPair ->
                                    if (eventModel.replyType == 1) {
                                        logBcEvent(jobNo, eventPair.first, eventPair.second)
                                    }
                                }
                            }
                            iMessage?.let{ message -> it.updateMessage(message) }
                        } else {
                            // A failed result still arrives through onNext, so the view is rolled
                            // back here as well as in onError.
                            handleApiFailurePopupView(result.error)
                            // A text message gets its action label cleared. An interview event
                            // gets its status set back to Inviting, so the buttons show again for
                            // a new try.
                            when (iMessage) {
                                is TextMessage -> {
                                    iMessage.actionState("")
                                }
                                else -> {
                                    // 失敗時，要恢復成原始狀態文字; 成功時，不需處理
                                    (eventModel.event as? com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent.Interview)?.let { interview ->
                                        interview.event.status = InterviewStatus.Inviting.status
                                    }
                                }
                            }
                            iMessage?.let { message -> it.updateMessage(message) }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // The error popup's retry action calls sendEventMessage again with the same
                // message, model and callback.
                mView?.let { view ->
                    ViewHelper.bindErrorPopupView(e, view, null) {
                        sendEventMessage(iMessage, eventModel, callback)
                    }

                    when (iMessage) {
                        is TextMessage -> {
                            iMessage.actionState("")
                        }
                        else -> {
                            (eventModel.event as? com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent.Interview)?.let {
                                it.event.status = InterviewStatus.Inviting.status
                            }
                        }
                    }
                    iMessage?.let { message -> view.updateMessage(message) }
                }
            }

            // Nothing to do on completion, because all handling happens in onNext.
            override fun onComplete() {}

        }, params)
    }

    /**
     * Fetches job details for jobNo, then sends faEventName to Firebase and fbEventName to
     * Facebook. The Firebase name is also passed as the request's source.
     */
    private fun logBcEvent(jobNo: String, faEventName: String, fbEventName: String) {
        getFirebaseJobInfoAction.execute(object : ErrorHandleDisposableObserver<FirebaseJobInformationResult>() {
            override fun onNext(result: FirebaseJobInformationResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // Starts from the empty job detail and fills in only the job number and the
                    // category tags, each tag made from the category id with its name as title.
                    val jobItem = GetJobDetailResult.Data.getEmptyData()
                            .copy(jobNo = result.payload.jobNo,
                                    jobCat = result.payload.jobCategories.map { js ->
                                        Tag(id = js.id).apply { title = js.name }
                                    })
                    val jobCategoryList = result.payload.jobCategories.map { it.id }.toList()
                    val inputJobInfoEntity = JobInfoEntity(
                            jobName = result.payload.jobName,
                            jobNo = result.payload.jobNo,
                            orgName = result.payload.companyName,
                            jobSource = mJobInfo?.source.orEmpty(),
                            jobDetailData = jobItem,
                            companyIndustry = result.payload.companyIndustry.name)
                    // Category codes are looked up only when the job has categories and is not a
                    // high-end job. Otherwise both events are logged at once without dCodeList and
                    // dClassList.
                    if (jobCategoryList.isNotEmpty() && !result.payload.isHighEndJob()) {
                        // Adds the subscription to mTaskCompositeDisposable so disposing the
                        // composite cancels a lookup still in progress. Both events are logged
                        // only after the lookup emits.
                        mTaskCompositeDisposable.add(categoryUseCase.getJobCategory(jobCategoryList)
                            .map {
                                inputJobInfoEntity.copy(jobCategoryParentDesc1 = it.first, jobCategoryParentDesc2 = it.second)
                            }
                            .subscribe { updatedJobInfoEntity ->
                                FAHelper.logBcEvent(firebaseAnalytics, updatedJobInfoEntity, faEventName)
                                FBEventHelper.logBcEvent(updatedJobInfoEntity, fbEventName)
                            })
                    } else {
                        FAHelper.logBcEvent(firebaseAnalytics, inputJobInfoEntity, faEventName)
                        FBEventHelper.logBcEvent(inputJobInfoEntity, fbEventName)
                    }
                }
            }

            // An analytics lookup failure is only written to the log, and no event is sent.
            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            override fun onComplete() {
            }

        }, GetFirebaseJobInfoAction.Params(user = mUser, jobNo = jobNo, event = faEventName))
    }

    /**
     * Same as the three-argument form with no callback, so the default success and failure
     * handling applies.
     */
    override fun sendEventMessage(iMessage: IMessage?, eventModel: MessageEventModel) {
        sendEventMessage(iMessage, eventModel, null)
    }

    /** 送出面試無法出席事件 */
    override fun markInterviewAsAbsent() {
        // Copies both properties into locals so the null checks hold for the whole block.
        val v = mView
        val event = inviteInterviewSatisfactionEvent
        if (v != null && event != null) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.M104,
                FADef.Value.UnableInterview,
                *arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))

            val iMessage = event.iMessage
            val eventModel = event.eventModel
            // Only a text message shows the reply label before the request is sent. If the request
            // fails, sendAssistantEvent clears the label again.
            when (iMessage) {
                is TextMessage -> {
                    iMessage.actionState(eventModel.replyTypeDesc)
                    v.updateMessage(iMessage)
                }
            }

            // Posts the pending prompt's reply as an INTERVIEW_EVENT_INQUIRY assistant event.
            sendAssistantEvent(event.iMessage, event.eventModel, event.systemMeta, ChatType.INTERVIEW_EVENT_INQUIRY)
        }
    }

    //endregion

    override fun setInputBoxMessage(message: String) {
        // Null is stored as an empty string, so the send button check and the typing flag both see
        // "no text".
        mInputBoxMessage = message ?: ""
        checkSendButtonEnable()

        val now = System.currentTimeMillis()
        // Throttles typing signals. With the last signal at 7000 and now at 10000, the gap of 3000
        // is over 2000, so a signal is sent. A call at 11500 gives 1500 and is skipped. A gap of
        // exactly 2000 is also skipped.
        if (now - mTypingSendTimestamp > 2000) {//間隔兩秒後，才可再 call socket 跟 call stop typing
            mTypingSendTimestamp = now
            // Reports typing as true only while the box holds text, so clearing the box sends
            // false.
            sendSocketTyping(!mInputBoxMessage.isNullOrEmpty())
            mTypingSendPostEvent.onNext(false)
        }
    }

    //region 送出 Assistant Event (Post)
    private fun sendAssistantEvent(iMessage: IMessage, eventModel: MessageEventModel, systemMeta: String?, type: ChatType) {
        // ChatType is sent as its numeric value. A null systemMeta is sent as an empty string.
        val updateData = AssistantEventUpdateData(msgId = eventModel.messageId,
                systemMeta = systemMeta.orEmpty(),
                type = type.value,
                eventStatus = eventModel.replyType)

        val params = SendAssistantEvent.Params(mUser, updateData)
        sendAssistantEvent.execute(object : ErrorHandleDisposableObserver<MessageIdResult>() {
            override fun onNext(result: MessageIdResult) {
                super.onNext(result)
                mView?.let { view ->
                    if (result.isSuccessful) {
                        // On success the label is set only when the model has a description and
                        // the message is text. Any other message is just redrawn.
                        if (!eventModel.replyTypeDesc.isNullOrEmpty() && iMessage is TextMessage) {
                            iMessage.actionState(eventModel.replyTypeDesc)
                        }
                        view.updateMessage(iMessage)
                    } else {
                        // On a failed result, as in onError, a text message has its label cleared
                        // and is redrawn. Other message types are left as they were.
                        handleApiFailurePopupView(result.error)
                        // 失敗時，要恢復成原始狀態文字; 成功時，不需處理
                        (iMessage as? TextMessage)?.let {
                            it.actionState("")
                            view.updateMessage(iMessage)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let { v ->
                    ViewHelper.bindErrorPopupView(e, v, null, null)

                    (iMessage as? TextMessage)?.let {
                        it.actionState("")
                        v.updateMessage(iMessage)
                    }
                }
            }

            override fun onComplete() {}

        }, params)
    }

    //endregion

    //region 送 Assistant Event (log)
    override fun checkLogAssistantEvent(messageId: String) {
        // Looks up the message and ignores ids that are missing or not system messages.
        val messageEntity = mMessageMap[messageId] as? SystemMessageEntity<*>
        messageEntity?.let { message ->
            val chatType = ChatType.getFromValue(message.type)
            // Only job-found and interview inquiry prompts are logged.
            if (isLoggableAssistantEventChatType(chatType)) {
                // The set keeps each message id from being logged more than once.
                if (!isLoggedAssistantEventList.contains(messageId)) {
                    val params = LogAssistantEvent.Params(mUser = mUser,
                            type = chatType.value.toString(),
                            systemMeta = message.systemMeta.toString())
                    // This observer overrides only onComplete, so the result is not used.
                    logAssistantEvent.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onComplete() {}
                    }, params)
                    // The id is recorded right after the request starts, whatever it returns, so a
                    // failed log is not retried.
                    isLoggedAssistantEventList.add(messageId)// 每條 MessageID 只需要 Call 一次
                }
            }
        }
    }

    /** 清空已經登入過的 Fa Assistant event list*/
    override fun clearLoggedAssistantEventList() {
        // After clearing, every loggable message that checkLogAssistantEvent is called for will be
        // logged again.
        isLoggedAssistantEventList.clear()
    }

    private fun isLoggableAssistantEventChatType(chatType: ChatType): Boolean {
        return chatType == ChatType.JOB_FOUND_INQUIRY || chatType == ChatType.INTERVIEW_EVENT_INQUIRY
    }

    /** 根據 modal 的 item click 事件做頁面轉址 */
    private fun handleJobFoundInquiryResponseEvent(type: JobFoundInquiryResponseType) {
        // When no app environment is configured, the path falls back to an empty prefix followed
        // by the fixed query.
        val configuration = AppEnvServiceProvider.getAppEnv()?.configuration
        val giverPath = configuration?.giverPath.orEmpty() + "questionList?orderType=recommend&utm_source=104APP&utm_medium=104deer"
        // Both "already found a job" answers open the same web page. STILL_FIND_JOB opens the
        // recommended job list, and other types do nothing.
        when (type) {
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 -> {
                entryWebViewPage(giverPath)
            }
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS -> {
                entryWebViewPage(giverPath)
            }
            JobFoundInquiryResponseType.STILL_FIND_JOB -> {
                // Needs an attached view with a live activity. Otherwise nothing is opened.
                mView?.activity()?.let {
                    it.startActivity(RecommendJobListActivity.createIntent(it, RecommendJobListType.RECOMMEND))
                }
            }
            else -> {}
        }
    }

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
                            mChatImageList = result.payload.images?.toMutableList() ?: arrayListOf()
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
        mUIMessageMap[dateTime]?.put(iMessage.id!!, iMessage)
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
                timeMap[message.id!!] = message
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
        val tempUIMessageMap = TreeMap(mUIMessageMap.mapValues { TreeMap(it.value) })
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
        val tempUIMessageMap = TreeMap(mUIMessageMap.mapValues { TreeMap(it.value) })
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
        val tempUIMessageMap = TreeMap(mUIMessageMap.mapValues { TreeMap(it.value) })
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
                    scoringTimeMap[itemTime]?.put(message.id!!, message)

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
                getUIMessageItem(message.id!!)?.let { uiMessage ->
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

    private fun getChatRoomInfo() = mChatRoomInfo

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
                                    doRemoveMessage(uiItem.id!!)
                                    doRemoveMessage(socketMessageHelper.optionMessageId!!)
                                    addMessage(uiItem, true)
                                } else {
                                    // Otherwise a shown item with the local id is swapped in
                                    // place. If there is none, the message is appended as new.
                                    val item = getUIMessageItem(socketMessageHelper.optionMessageId!!)
                                    if (item != null) {
                                        mView?.replaceMessage(item.id!!, uiItem)
                                        removeFromUIMessageMap(item.id!!)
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
                            doRemoveMessage(uiItem.id!!)
                            addMessage(uiItem, true)
                        }
                    }
                }
            })

            // A read receipt is queued only while the fragment is in the foreground. The debounced
            // subject then sends it.
            mChatRoomId?.let { chatRoomId ->
                mView?.let {
                    if (it.isFragmentInForeground()) {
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
        BCApiManager.getInstance().sendMessageReadByApi(mUser, mChatRoomId)
    }

    override fun sendReadApiAndSocket() {
        // Reports read state through the API first, then through the socket.
        sendReadApi()
        sendReadedSocket()
    }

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
     * Sends a "typing" socket event with the payload from SocketTypingHelper. It is skipped while
     * no socket id is known.
     */
    private fun sendSocketTyping(isTyping: Boolean) {
        if (!mSocketId.isNullOrEmpty()) {
            val genSendData = SocketTypingHelper.genSendData(mSocketId.orEmpty(), isTyping)
            SocketIOManager.sendMessage("typing", genSendData)
        }
    }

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
                                                val messageId = iReplaceMessage.id!!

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
                            mView?.replaceMessage(drawableMessage.id!!, drawableMessage)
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
