/*
 * Turns chat-room data into FlexibleAdapter items for a real-time company-contact detail screen
 * and reacts to taps on those items. Job cards get save and unsave handling, quick-reply templates
 * become a list ending in an edit entry, and chat events collapse into one colored, optionally
 * expandable header. Tapping an event jumps to its message or searches for it. Per-message state
 * lives in maps keyed by message-id strings, and Rx work is tracked in several
 * CompositeDisposables. Once viewDestroy sets mView to null, transforms and callbacks quietly do
 * nothing that needs a view, and cleanup disposes every injected use case and empties the shared
 * maps.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.customview.chat_ui.model.IMessage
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
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.model.InboxAction
import com.m104.presentation.feature.notify_user.realtime.model.MessageEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventHelper
import com.m104.presentation.feature.notify_user.realtime.model.QuickReply
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageFitnessTestEventViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxActionViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInterviewInvitationEventViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageQuickReplyViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageTextEventViewModel
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.view.adapter.item.JobModelItem
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.TreeMap

/**
 * Every injected use case except firebaseAnalytics is disposed in cleanup, so a new use case added
 * to the constructor also needs a dispose call there.
 */
class CompanyContactUserRealTimeDetailPresenter(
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
    private val firebaseAnalytics: FirebaseAnalytics
) : CompanyContactUserRealTimeDetailContract.Presenter {
    companion object {
        /**
         * Lazy, so the class's simple name is looked up only on first access.
         */
        val TAG: String by lazy { CompanyContactUserRealTimeDetailPresenter::class.java.simpleName }
    }

    /**
     * Nullable and set to null in viewDestroy, so every callback reads it again through ?. or let
     * rather than keeping an earlier non-null copy.
     */
    var mView: CompanyContactUserRealTimeDetailContract.View? = null

    // composite
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mSocketCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Keys are Strings, so a TreeMap orders them lexically rather than numerically: "10" sorts
     * before "9".
     */
    private var mUILocalMessageIdMap: TreeMap<String, String> = TreeMap()
    private var mMessageMap: TreeMap<String, BaseMessageEntity> = TreeMap()
    /**
     * Two-level map: each outer key leads to its own TreeMap of IMessage items, which are also
     * sorted by string key.
     */
    private var mUIMessageMap: TreeMap<String, TreeMap<String, IMessage>> = TreeMap()
    /**
     * A LinkedHashMap keeps reply parameters in insertion order, so iterating it visits pending
     * replies oldest first.
     */
    private val mReplyMessageParamMap: LinkedHashMap<String, ReplyBCChatRoomMessage.Params> = LinkedHashMap()
    /**
     * Holds one Disposable per string key, which lets a single reply request be found on its own,
     * unlike a composite.
     */
    private var mReplyApiDisposable: MutableMap<String, Disposable> = mutableMapOf()
    private var mUploadApiDisposable: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Cleared in viewDestroy, not in cleanup.
     */
    private val mOperateUnCompleteMessageIds: MutableList<UnCompleteMessageReason> = mutableListOf()
    /**
     * Passed to SaveJobHelper.addSavedJob so that save requests are tracked here and cleared in
     * cleanup.
     */
    private val mTaskCompositeDisposable: CompositeDisposable = CompositeDisposable()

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
            onFavoriteIconClicked = { job, response ->
                handleJobFavoriteIconClick(job, response)
            },
            onMoreDescriptionClicked = { job ->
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
                                                updateInterviewStatusEvent = updateInterviewStatusEvent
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

}
