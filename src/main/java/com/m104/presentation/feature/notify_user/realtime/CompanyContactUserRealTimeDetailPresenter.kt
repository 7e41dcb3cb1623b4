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

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.IMessage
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
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.notify_user.realtime.model.InboxAction
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap
import javax.inject.Inject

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
            onClickAction = {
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
            onClickAction = {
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

}
