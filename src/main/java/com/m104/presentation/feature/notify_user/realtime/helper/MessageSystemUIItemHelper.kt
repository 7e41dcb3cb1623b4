/*
 * Turns chat system messages about interview cancellation, interview lists, no-show reports,
 * satisfaction surveys and invitations, and job-found inquiries into tappable buttons or a fixed
 * status label on a TextMessage. Each public handle method changes the given message in place and
 * returns that same message. It either attaches ActionItem buttons built by its private get
 * companion, or sets an action state looked up in a string-array table. A button tap becomes a
 * MessageClickEvent passed to the caller's clickCallback, so the caller does the actual request or
 * navigation. Status and reply tables come from getEventMap, keyed by the KEY_ constants.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import androidx.annotation.ArrayRes
import com.google.gson.Gson
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.ActionItem
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CancelInterviewMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewListMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionInviteMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionSurveyMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.NoShowReportMetaEntity
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventHelper
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.util.helpers.XmlStringArrayHelper

/**
 * Holds no state besides systemEventAllMap; every method takes a Context so string and array
 * resources resolve through that Context's resources.
 */
object MessageSystemUIItemHelper {
    private const val KEY_CANCEL_MEETING = "KEY_CANCEL_MEMTING"  // 取消面試流程
    private const val KEY_JOB_FOUND_INQUIRY_TYPE_CHECK_ID = "KEY_JOB_FOUND_INQUIRY_TYPE_CHECK_ID" // 結案調查流程
    private const val JOB_FOUND_INQUIRY_CHECK_TYPE_NONE = 0
    private const val KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_CHECK_ID = "KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_CHECK_ID"  // 邀請面試心得流程
    private const val KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_EVENT_STATUS = "KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_EVENT_STATUS"  // 邀請面試心得流程
    /**
     * A Double, unlike JOB_FOUND_INQUIRY_CHECK_TYPE_NONE, because the invite flow's when compares
     * it with a Double check value while the job-found flow compares an Int.
     */
    private const val INVITE_INTERVIEW_SATISFACTION_CHECK_TYPE_NONE = 0.0

    /**
     * Tables keyed by the KEY_ constants. getEventMap returns the stored table when a key is
     * present; otherwise it reads the array resource on that call.
     */
    private val systemEventAllMap: MutableMap<String, Map<String, String>> = mutableMapOf()

    fun handleCancelInterviewEventActions(
        mContext: Context,
        message: TextMessage,
        event: CancelInterviewMetaEntity,
        clickCallback: ((MessageClickEvent) -> Unit)
    ): IMessage {

        // This table is consulted only for statuses other than 0 and 1, mapping a status string to
        // the label shown in place of buttons.
        val eventMap = getEventMap(mContext, KEY_CANCEL_MEETING, R.array.interview_event_type_list) // 會議流程

        when (event.eventStatus) {
            // 事件狀態存在且為 1 或 0 則顯示選項 ( 目前主要狀態 )
            0 -> {
                // Statuses 0 and 1 attach the same single cancel button. The cancel event is built
                // only at tap time with the default cancel reason, and a null eventId is sent as
                // "0".
                message.actionItems(getCancelInterviewEventActions(mContext) {
                    val messageEvent = MessageEventHelper.getCancelInterviewEvent(
                        mContext,
                        message.id!!,
                        event.eventId ?: "0",
                        mContext.getString(R.string.cancel_reason_default)
                    )
                    clickCallback.invoke(
                        MessageClickEvent.CancelInterviewEvent(
                            message,
                            messageEvent
                        )
                    )
                })
            }
            1 -> {
                message.actionItems(getCancelInterviewEventActions(mContext) {
                    val messageEvent = MessageEventHelper.getCancelInterviewEvent(
                        mContext,
                        message.id!!,
                        event.eventId ?: "0",
                        mContext.getString(R.string.cancel_reason_default)
                    )
                    clickCallback.invoke(
                        MessageClickEvent.CancelInterviewEvent(
                            message,
                            messageEvent
                        )
                    )
                })
            }
            else -> {
                // Any other status shows a label instead of buttons. For example, status 3 looks
                // up key "3", and a missing entry shows the unknown-status text.
                message.actionState(eventMap[event.eventStatus.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status))
            }
        }

        // The same instance that was changed above is returned, so callers holding the message
        // already see the new actions.
        return message

    }

    // 取消面試流程
    private fun getCancelInterviewEventActions(
        mContext: Context, clickCallback: (String) -> Unit
    ): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        val textContent = mContext.getString(R.string.txt_realtime_message_cancel_interview)
        // The button gets two different strings here. The tap lambda forwards its second argument
        // to clickCallback, but the cancel handler's callback ignores that string.
        actions.add(ActionItem.of(textContent, mContext.getString(R.string.interview_event_type_cancel)) { _, content ->
            clickCallback.invoke(content)
        })
        return actions
    }

    fun handleInterviewListEventActions(
        mContext: Context, message: TextMessage, event: InterviewListMetaEntity, clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // One button whose tap emits an InterviewListEvent carrying only the message.
        message.actionItems(getInterviewListEventActions(mContext) {
            clickCallback.invoke(
                MessageClickEvent.InterviewListEvent(
                    message
                )
            )
        })
        return message
    }

    private fun getInterviewListEventActions(mContext: Context, clickCallback: (String) -> Unit): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        val textContent = mContext.getString(R.string.txt_realtime_message_view_interview_list)
        // The same text is passed as both strings, so the forwarded content equals the button
        // text.
        actions.add(ActionItem.of(textContent, textContent) { _, content ->
            clickCallback.invoke(content)
        })
        return actions
    }

    fun handleNoShowReportEventActions(
        mContext: Context,
        message: TextMessage,
        event: NoShowReportMetaEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        message.actionItems(getNoShowReportEventActions(mContext) {
            // The form is copied at tap time into a new map. A null or empty event.form yields an
            // empty map, and the event never shares the map object held by event.form.
            val form = mutableMapOf<String, String>()
            event.form?.let {
                if (it.isNotEmpty()) {
                    form.putAll(it)
                }
            }
            // event.url is passed through as it is; only the form is copied.
            clickCallback.invoke(MessageClickEvent.NoShowReportEvent(message, event.url, form))
        })
        return message
    }

    private fun getNoShowReportEventActions(mContext: Context, clickCallback: (String) -> Unit): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        val textContent = mContext.getString(R.string.txt_realtime_message_return_of_missed_appointment)
        actions.add(ActionItem.of(textContent, textContent) { _, content ->
            clickCallback.invoke(content)
        })
        return actions
    }

    fun handleInterviewSatisfactionSurveyEventActions(
        mContext: Context,
        message: TextMessage,
        event: InterviewSatisfactionSurveyMetaEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        message.actionItems(getInterviewSatisfactionSurveyEventActions(mContext) {
            // Same copy rule as the no-show report: a null or empty form becomes an empty map
            // built at tap time.
            val form = mutableMapOf<String, String>()
            event.form?.let {
                if (it.isNotEmpty()) {
                    form.putAll(it)
                }
            }
            clickCallback.invoke(MessageClickEvent.InterviewSatisfactionSurveyEvent(message, event.url, form))
        })
        return message
    }

    private fun getInterviewSatisfactionSurveyEventActions(mContext: Context, clickCallback: (String) -> Unit): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        val textContent = mContext.getString(R.string.reviews_bc_message)
        actions.add(ActionItem.of(textContent, textContent) { _, content ->
            clickCallback.invoke(content)
        })
        return actions
    }

    fun handleInviteInterviewSatisfactionEventActions(
        context: Context,
        message: TextMessage,
        event: InterviewSatisfactionInviteMetaEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {

        // Two tables are loaded. The check-id table labels an already answered check value, and
        // the event-status table maps each reply label back to its status code.
        val inviteInterviewSatisfactionCheckIdMap = getEventMap(context, KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_CHECK_ID, R.array.invite_interview_satisfaction_type_check_id_list) // 邀請面試心得流程
        val inviteInterviewSatisfactionEventStatusMap =
            getEventMap(context, KEY_INVITE_INTERVIEW_SATISFACTION_TYPE_EVENT_STATUS, R.array.invite_interview_satisfaction_type_event_status_list) // 邀請面試心得流程

        when (event.check) { // 其中包含檢查狀態
            // Only a check equal to 0.0 shows the two reply buttons; any other value shows a fixed
            // label.
            INVITE_INTERVIEW_SATISFACTION_CHECK_TYPE_NONE -> {
                message.actionItems(getInviteInterviewSatisfactionEventActions(context) {

                    // Reverse lookup from reply label to status key. If the table held "3" mapped
                    // to label A and "5" to label B, tapping B gives "5". A reply matching no
                    // value keeps the first key, "3", and an empty table falls back to "0". With
                    // duplicate labels, the first match in table order wins.
                    val defaultKey = inviteInterviewSatisfactionEventStatusMap.keys.firstOrNull() ?: "0"
                    var eventStatus: String = defaultKey

                    if (inviteInterviewSatisfactionEventStatusMap.containsValue(it)) { //如果 MAP 中有存在 Value，則找出對應的 EventStatus = Key，如果找不到就可以用初始值
                        val mutableMap = mutableMapOf<String, String>()
                        for ((key, value) in inviteInterviewSatisfactionEventStatusMap) {
                            if (value == it) {
                                mutableMap[key] = value
                            }
                        }
                        eventStatus = mutableMap.keys.firstOrNull() ?: defaultKey
                    }

                    // eventStatus.toInt() requires the chosen key to be a numeric string; a
                    // non-numeric key throws NumberFormatException during the tap. A null eventId
                    // becomes an empty string.
                    val messageEvent = MessageEventModel(
                        messageId = message.id!!,
                        eventId = event.eventId ?: "",
                        eventType = ChatEventType.UNDEFINED,
                        replyType = eventStatus.toInt(),
                        replyTypeDesc = it
                    )

                    // The whole meta entity is serialized to JSON with Gson on each tap and sent
                    // along as formToken.
                    val formToken = Gson().toJson(event)
                    clickCallback.invoke(MessageClickEvent.InviteInterviewSatisfactionEvent(message, messageEvent, formToken))
                })

            }
            else -> {
                // The lookup key is the Double's string form, so a check of 2.0 looks up "2.0"; a
                // missing key shows the unknown-status text.
                message.actionState(inviteInterviewSatisfactionCheckIdMap[event.check.toString()] ?: context.getString(R.string.txt_message_list_unknow_event_status))
            }
        }

        return message
    }

    // 邀請面試心得流程
    private fun getInviteInterviewSatisfactionEventActions(context: Context, clickCallback: (String) -> Unit): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()

        val alreadyInterview = context.getString(R.string.already_interview)
        // clickCallback runs only when the tapped message is a TextMessage. The forwarded reply is
        // the button's second string, which here equals its label.
        actions.add(ActionItem.of(alreadyInterview, alreadyInterview) { message, content ->
            if (message is TextMessage) {
                clickCallback.invoke(content)
            }
        })

        val unableInterview = context.getString(R.string.unable_interview)
        actions.add(ActionItem.of(unableInterview, unableInterview) { message, content ->
            if (message is TextMessage) {
                clickCallback.invoke(content)
            }
        })

        return actions
    }

    fun handleJobFoundInquiryEventActions(
        context: Context,
        message: TextMessage,
        event: JobFoundInquiryMetaEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {

        // This one table supplies both the button labels and the label shown once a check value is
        // set.
        val inquiryCheckIdMap = getEventMap(context, KEY_JOB_FOUND_INQUIRY_TYPE_CHECK_ID, R.array.job_found_inquiry_type_check_id_list) // 結案調查流程

        when (event.check) { // 其中包含檢查狀態
            JOB_FOUND_INQUIRY_CHECK_TYPE_NONE -> {
                message.actionItems(getJobFoundInquiryEventActions(context) {

                    // The buttons are built from this same table's values, so a tapped reply
                    // normally finds its key. The first key, or "0" for an empty table, is only a
                    // fallback, and duplicate labels resolve to the first matching key in table
                    // order.
                    val defaultKey = inquiryCheckIdMap.keys.firstOrNull() ?: "0"
                    var eventStatus: String = defaultKey

                    if (inquiryCheckIdMap.containsValue(it)) { //如果 MAP 中有存在 Value，則找出對應的 EventStatus = Key，如果找不到就可以用初始值
                        val mutableMap = mutableMapOf<String, String>()
                        for ((key, value) in inquiryCheckIdMap) {
                            if (value == it) {
                                mutableMap[key] = value
                            }
                        }
                        eventStatus = mutableMap.keys.firstOrNull() ?: defaultKey
                    }

                    // Unlike the invite flow, eventId is always empty here. eventStatus must again
                    // parse as an Int.
                    val messageEvent = MessageEventModel(
                        messageId = message.id!!,
                        eventId = "",
                        eventType = ChatEventType.UNDEFINED,
                        replyType = eventStatus.toInt(),
                        replyTypeDesc = it
                    )

                    val formToken = Gson().toJson(event)
                    clickCallback.invoke(MessageClickEvent.JobFoundInquiryEvent(message, messageEvent, formToken))
                })
            }
            else -> {
                // Here check is an Int, so a check of 2 looks up "2".
                message.actionState(inquiryCheckIdMap[event.check.toString()] ?: context.getString(R.string.txt_message_list_unknow_event_status))
            }
        }

        return message
    }

    // 結案調查流程
    private fun getJobFoundInquiryEventActions(context: Context, clickCallback: (String) -> Unit): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        // One button per table value, in table order; an empty or missing array produces no
        // buttons.
        getEventMap(context, KEY_JOB_FOUND_INQUIRY_TYPE_CHECK_ID, R.array.job_found_inquiry_type_check_id_list).values.map { tag ->
            actions.add(ActionItem.of(tag, tag) { message, content ->
                if (message is TextMessage) {
                    // The chosen reply is stored as the message's action state before the callback
                    // runs.
                    message.actionState(content)
                    clickCallback.invoke(content)
                }
            })
        }
        return actions
    }

    // 結案調查流程
    fun handleJobFoundInquiryResponseEventActions(
        mContext: Context,
        message: TextMessage,
        type: JobFoundInquiryResponseType,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // The tapped content is ignored; the event carries only the message and the response type.
        message.actionItems(getJobFoundInquiryResponseEventActions(mContext, type) {
            clickCallback.invoke(MessageClickEvent.JobFoundInquiryResponseEvent(message, type))
        })
        return message
    }

    private fun getJobFoundInquiryResponseEventActions(
        mContext: Context, type: JobFoundInquiryResponseType, clickCallback: (String) -> Unit
    ): MutableList<ActionItem<*>> {
        val actions = mutableListOf<ActionItem<*>>()
        // Both found-job types share one label. Any other type gets a button with an empty label.
        val textContent = when (type) {
            JobFoundInquiryResponseType.STILL_FIND_JOB -> mContext.getString(R.string.view_recommend_job)
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 -> mContext.getString(R.string.giver_question)
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS -> mContext.getString(R.string.giver_question)
            else -> ""
        }
        actions.add(ActionItem.of(textContent, textContent) { _, content ->
            clickCallback.invoke(content)
        })

        return actions
    }

    private fun getEventMap(mContext: Context, key: String, @ArrayRes arrayResId: Int): Map<String, String> {
        val inputMap = mutableMapOf<String, String>()
        // When the key is absent, the array is read through XmlStringArrayHelper.getValueLabelMap
        // and copied into a new insertion-ordered map. A null result gives an empty map.
        return if (!systemEventAllMap.containsKey(key)) {
            val jobFoundInquiryCheckIdMap = XmlStringArrayHelper.getValueLabelMap(mContext.resources, arrayResId)
            jobFoundInquiryCheckIdMap?.let {
                inputMap.putAll(it)
            }
            inputMap
        } else {
            // When the key is present, the stored table itself is returned, not a copy.
            systemEventAllMap[key]!!
        }
    }

}
