/*
 * Sends a job seeker's replies to company chat events and assistant prompts to the backend, and
 * then updates the shown message and logs analytics. sendEventMessage builds a ChatRoomEventForm
 * from the current chat room, channel and job source, and sends it through SendBCChatRoomEvent. On
 * a successful reply it logs a Firebase and Facebook event for the job, which logBcEvent fills in
 * with job details and, when available, category codes. On failure or error it puts the message
 * back to its unanswered state. Assistant events are posted once per reply, or logged once per
 * message id, and typing signals are throttled to one every two seconds.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.LogAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.AssistantEventUpdateData
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatType
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.facebook.FBEvent
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.Tag
import com.m104.presentation.model.User

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap

import timber.log.Timber

/**
 * Implements the chat detail contract presenter. mUser is passed into every use-case Params
 * object, so all requests run as this user.
 */
class CompanyContactUserRealTimeDetailPresenter(
        private val sendBCChatRoomEvent: SendBCChatRoomEvent,
        private val sendAssistantEvent: SendAssistantEvent,
        private val logAssistantEvent: LogAssistantEvent,
        private val categoryUseCase: GetSearchFilterOptionsByKey,
        private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val mUser: User
) : CompanyContactUserRealTimeDetailContract.Presenter {

    companion object {
        /**
         * Class simple name, computed lazily on first read and kept for reuse.
         */
        val TAG: String by lazy { CompanyContactUserRealTimeDetailPresenter::class.java.simpleName }
    }


    /**
     * Nullable view. Every async callback checks it first, so a result that arrives after the view
     * is cleared only logs and does not touch any UI.
     */
    internal var mView: CompanyContactUserRealTimeDetailContract.View? = null

    /**
     * Room id for the event form. While it is null, sendEventMessage returns at once and sends
     * nothing.
     */
    private var mChatRoomId: String? = null
    /**
     * Chat messages keyed by message id. checkLogAssistantEvent looks entries up here, so it must
     * be assigned before that method runs.
     */
    private lateinit var mMessageMap: TreeMap<String, BaseMessageEntity>
    private var mInputBoxMessage: String? = null
    /**
     * Pending satisfaction prompt. markInterviewAsAbsent does nothing while this is null.
     */
    private var inviteInterviewSatisfactionEvent: MessageClickEvent.InviteInterviewSatisfactionEvent? = null
    /**
     * Current job. Its jobNo gates the analytics logging after a successful reply, and its source
     * is copied into the logged JobInfoEntity.
     */
    private var mJobInfo: Job? = null
    private var channelType: CompanyNotifyUserChannelType? = null

    /**
     * Ids of messages already sent to LogAssistantEvent, used so each message is logged only once
     * until clearLoggedAssistantEventList empties the set.
     */
    private lateinit var isLoggedAssistantEventList: MutableSet<String>
    /**
     * Receives false after each throttled typing signal.
     */
    private lateinit var mTypingSendPostEvent: PublishSubject<Boolean>
    /**
     * Time in milliseconds of the last typing signal. It starts at 0, so the first keystroke
     * always passes the two-second check.
     */
    private var mTypingSendTimestamp: Long = 0L
    /**
     * Holds the category lookups started in logBcEvent so they can be disposed together.
     */
    private val mTaskCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var jobSource: String? = null

    //region 送出click message event
    /** 送出面試接受、拒絕、可能錯過、未回覆事件 */
    override fun sendEventMessage(iMessage: IMessage?, eventModel: MessageEventModel, callback: ((MessageIdResult) -> Unit)?) {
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
                replyType = eventModel.replyType,
                replyContent = eventModel.replyContent ?: "",
                replyInterviewTime = replyStatus,
                channelType = channelType,
                source = jobSource))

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
                                    (eventModel.event as? MessageEvent.Interview)?.let { interview ->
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
                            (eventModel.event as? MessageEvent.Interview)?.let {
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
                    val jobItem = GetJobDetailResult.Data.emptyData
                            .copy(jobNo = result.payload.jobNo,
                                    tags = result.payload.jobCategories.map { js ->
                                        Tag(id = js.id).apply { title = js.name }
                                    })
                    val jobCategoryList = result.payload.jobCategories.map { it.id }.toList()
                    val inputJobInfoEntity = JobInfoEntity(
                            hPosition = result.payload.jobName,
                            hCust = result.payload.jobNo,
                            hCustName = result.payload.companyName,
                            jobSource = mJobInfo?.source.orEmpty(),
                            jobItem = jobItem,
                            hCode = result.payload.companyIndustry.name)
                    // Category codes are looked up only when the job has categories and is not a
                    // high-end job. Otherwise both events are logged at once without dCodeList and
                    // dClassList.
                    if (jobCategoryList.isNotEmpty() && !result.payload.isHighEndJob) {
                        // Adds the subscription to mTaskCompositeDisposable so disposing the
                        // composite cancels a lookup still in progress. Both events are logged
                        // only after the lookup emits.
                        mTaskCompositeDisposable.add(categoryUseCase.getJobCategory(jobCategoryList)
                            .map {
                                inputJobInfoEntity.copy(dCodeList = it.first, dClassList = it.second)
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

        }, GetFirebaseJobInfoAction.Params(mUser = mUser, jobNo = jobNo, source = faEventName))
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
                arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))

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

    override fun setInputBoxMessage(message: String?) {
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
        // ChatType is sent as its numeric value. systemMeta may be null.
        val updateData = AssistantEventUpdateData(messageId = eventModel.messageId,
                systemMeta = systemMeta,
                type = type.value,
                replyType = eventModel.replyType)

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
        val messageEntity = mMessageMap[messageId] as? SystemMessageEntity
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
                    logAssistantEvent.execute(object : ErrorHandleDisposableObserver<MessageIdResult>() {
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
        val configuration = AppEnvServiceProvider.appEnv?.configuration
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
    //endregion
}
