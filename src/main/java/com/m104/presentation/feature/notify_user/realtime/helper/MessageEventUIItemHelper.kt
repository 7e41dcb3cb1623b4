/*
 * Turns four kinds of chat event into interactive message items. Each handle* method first gets a
 * status-to-label map from a string-array resource through getEventMap. It then either attaches
 * two reply ActionItems built by the matching get*EventActions method, or just marks the message
 * with the resolved status label. When the user taps an action, the action lambda sets the
 * message's action state to the chosen label and passes that label back to the handle* closure.
 * The closure maps the label back to a numeric status key and sends a MessageClickEvent through
 * the caller's callback. Every method mutates and returns the same TextMessage it was given.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context

import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.ActionItem
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.util.helpers.XmlStringArrayHelper

object MessageEventUIItemHelper {

    /**
     * This key is public, unlike the other KEY_* constants. Each key names one event kind's entry
     * in eventAllMap.
     */
    const val KEY_INTERVIEW = "KEY_INTERVIEW"
    private const val KEY_WILLING = "KEY_WILLING"
    private const val KEY_EXAM = "KEY_EXAM"
    private const val KEY_INQUIRE = "KEY_INQUIRE"


    /**
     * Maps each KEY_* constant to that event kind's status-key → label map. Because it lives in an
     * object, it is shared by all callers for the life of the process. getEventMap returns the
     * entry stored here whenever its key is present, instead of reading the array resource.
     */
    private val eventAllMap = mutableMapOf<String, Map<String, String>>()


    /**
     * Only an Inviting status gets reply actions. Every other status, including ones missing from
     * the array, shows a fixed state label. A chosen reply reaches clickCallback as a ReplyEvent
     * that carries the numeric status key matching the chosen label.
     */
    fun handleInterviewEventActions(
        mContext: Context,
        message: TextMessage,
        event: InterviewEventEntity,
        clickCallback: (messageClickEvent: MessageClickEvent) -> Unit
    ): IMessage {
        val eventMap = getEventMap(mContext, KEY_INTERVIEW, R.array.interview_event_type_list)
        val state = event.status
        val status = InterviewStatus.fromStatus(state)
        // The lookup uses the enum's numeric status, turned into a string, as the map key. Any
        // miss falls back to the unknown-status string.
        val stateName = eventMap[status.status.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status)
        when (status) {
            //請選擇
            InterviewStatus.Inviting -> {
                // The closure captures eventMap and event from this call, so a later tap resolves
                // its label against the map read here.
                message.actionItems(
                    getInterviewEventActions(
                        mContext,
                        clickCallback = { name: String ->
                            val chatEventType = ChatEventType.getFromValue(event.type)
                            val status = eventMap.keys.firstOrNull() ?: "0"
                            // map the selected label back to its status key
                            val eventStatus = if (eventMap.containsValue(name)) {
                                // This is a reverse lookup from label to key. For example, with
                                // the map {"1" to "A", "2" to "B"} and name "B", the filter keeps
                                // only the "2" entry and yields "2". If two keys share a label,
                                // the first in iteration order wins.
                                eventMap.filter { mapItem -> mapItem.value == name }.keys.firstOrNull() ?: "0"
                            } else {
                                // A label that is not in the map falls back to the map's first
                                // key, or to "0" when the map is empty. Integer.parseInt below
                                // throws NumberFormatException if the chosen key is not a decimal
                                // integer.
                                status
                            }
                            clickCallback.invoke(
                                MessageClickEvent.ReplyEvent(
                                    message,
                                    MessageEventModel(
                                        messageId = message.id!!,
                                        eventId = event.eventId,
                                        eventType = chatEventType,
                                        replyType = Integer.parseInt(eventStatus)
                                    )
                                )
                            )
                        }
                    )
                )

            }
            //不進行更多操作
            else -> {
                // No reply buttons are added here; the message only shows the resolved label or
                // the unknown-status fallback.
                message.actionState(stateName)
            }
        }
        // Returns the same instance that was passed in, now mutated, typed as IMessage.
        return message
    }

    /**
     * Builds the decline action first and the accept action second. Each lambda gets a subTitle
     * label that handleInterviewEventActions resolves to a status key. If that label is not among
     * the array's labels, the fallback key is used instead.
     */
    private fun getInterviewEventActions(context: Context, clickCallback: (String) -> Unit): List<ActionItem<*>> {
        return mutableListOf<ActionItem<*>>(
            ActionItem.of(
                context.getString(R.string.interview_event_type_decline_action),
                context.getString(R.string.interview_event_type_refuse),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        // The label is set on the message before the closure runs, so the state is
                        // already updated even if the callback throws. Messages that are not a
                        // TextMessage are skipped entirely.
                        this.actionState(subTitle)
                        // subTitle is asserted non-null here; a null label throws
                        // NullPointerException and never reaches the closure.
                        clickCallback.invoke(subTitle!!)
                    }
                }
            ),
            ActionItem.of(
                context.getString(R.string.interview_event_type_accept_action),
                context.getString(R.string.interview_event_type_accept),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            )
        )
    }

    /**
     * Same flow as the interview handler, but it switches on the raw Int status, and only 0 gets
     * actions. A chosen label equal to willing_event_type_refuse becomes a
     * ReplyWillingRejectEvent; any other label becomes a ReplyEvent.
     */
    fun handleWillingEventActions(
        mContext: Context,
        message: TextMessage,
        event: WillingEventEntity,
        clickCallback: (messageClickEvent: MessageClickEvent) -> Unit
    ): IMessage {
        val eventMap = getEventMap(mContext, KEY_WILLING, R.array.willing_event_type_list)
        val state = event.status
        // There is no enum conversion here; the Int status is turned into a string directly, so
        // status 3 looks up key "3".
        val stateName = eventMap[state.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status)
        when (state) {
            0 -> {
                message.actionItems(
                    getWillingEventActions(
                        mContext,
                        clickCallback = { name: String ->
                            val chatEventType = ChatEventType.getFromValue(event.type)
                            val status = eventMap.keys.firstOrNull() ?: "0"
                            // map the selected label back to its status key
                            val eventStatus = if (eventMap.containsValue(name)) {
                                eventMap.filter { mapItem -> mapItem.value == name }.keys.firstOrNull() ?: "0"
                            } else {
                                status
                            }
                            when (name) {
                                // Matches by string equality against the same resource used as the
                                // decline ActionItem's label. Both must stay the same resource for
                                // the reject routing to fire.
                                mContext.getString(R.string.willing_event_type_refuse) -> {
                                    clickCallback.invoke(
                                        MessageClickEvent.ReplyWillingRejectEvent(
                                            message,
                                            MessageEventModel(
                                                messageId = message.id!!,
                                                eventId = event.eventId,
                                                eventType = chatEventType,
                                                replyType = Integer.parseInt(eventStatus)
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    // Covers every label other than the refuse one, including
                                    // labels absent from the map, which carry the fallback key.
                                    clickCallback.invoke(
                                        MessageClickEvent.ReplyEvent(
                                            message,
                                            MessageEventModel(
                                                messageId = message.id!!,
                                                eventId = event.eventId,
                                                eventType = chatEventType,
                                                replyType = Integer.parseInt(eventStatus)
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    )
                )
            }
            else -> {
                message.actionState(stateName)
            }
        }
        return message
    }

    /**
     * Builds the decline action, then the interested action. Each one sets the message's action
     * state to its label and forwards that label to the handler closure.
     */
    private fun getWillingEventActions(context: Context, clickCallback: (String) -> Unit): List<ActionItem<*>> {
        return mutableListOf<ActionItem<*>>(
            ActionItem.of(
                context.getString(R.string.willing_event_type_decline_action),
                context.getString(R.string.willing_event_type_refuse),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            ),
            ActionItem.of(
                context.getString(R.string.willing_event_type_interested_action),
                context.getString(R.string.willing_event_type_accept),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            )
        )
    }

    /**
     * Mirrors the willing handler: status 0 shows actions. The attach-result label is sent as
     * ReplyExamEvent, and all other labels go out as a plain ReplyEvent.
     */
    fun handleExamEventActions(
        mContext: Context,
        message: TextMessage,
        event: ExamEventEntity,
        clickCallback: (messageClickEvent: MessageClickEvent) -> Unit
    ): IMessage {
        val eventMap = getEventMap(mContext, KEY_EXAM, R.array.exam_event_type_list)
        val state = event.status
        val stateName = eventMap[state.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status)
        when (state) {
            0 -> {
                message.actionItems(
                    getExamEventActions(
                        mContext,
                        clickCallback = { name: String ->
                            val chatEventType = ChatEventType.getFromValue(event.type)
                            val status = eventMap.keys.firstOrNull() ?: "0"
                            // map the selected label back to its status key
                            val eventStatus = if (eventMap.containsValue(name)) {
                                eventMap.filter { mapItem -> mapItem.value == name }.keys.firstOrNull() ?: "0"
                            } else {
                                status
                            }
                            when (name) {
                                // Requires equal strings: this resource is the same one carried by
                                // the second exam ActionItem, so tapping that action selects this
                                // branch.
                                mContext.getString(R.string.exam_event_type_attach_result) -> {
                                    clickCallback.invoke(
                                        MessageClickEvent.ReplyExamEvent(
                                            message,
                                            MessageEventModel(
                                                messageId = message.id!!,
                                                eventId = event.eventId,
                                                eventType = chatEventType,
                                                replyType = Integer.parseInt(eventStatus)
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    // Reached by the decline label, or by any label that is not
                                    // the attach-result resource.
                                    clickCallback.invoke(
                                        MessageClickEvent.ReplyEvent(
                                            message,
                                            MessageEventModel(
                                                messageId = message.id!!,
                                                eventId = event.eventId,
                                                eventType = chatEventType,
                                                replyType = Integer.parseInt(eventStatus)
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    )
                )

            }
            else -> {
                message.actionState(stateName)
            }
        }
        return message
    }

    /**
     * The second action carries the exam_event_type_attach_result label that
     * handleExamEventActions checks for when choosing ReplyExamEvent.
     */
    private fun getExamEventActions(context: Context, clickCallback: (String) -> Unit): List<ActionItem<*>> {
        return mutableListOf<ActionItem<*>>(
            ActionItem.of(
                context.getString(R.string.exam_event_type_decline_action),
                context.getString(R.string.exam_event_type_refuse),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            ),
            ActionItem.of(
                context.getString(R.string.exam_event_type_attach_result_action),
                context.getString(R.string.exam_event_type_attach_result),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            )
        )
    }

    /**
     * The simplest variant: status 0 gets decline and accept actions, and every choice is sent as
     * a ReplyEvent with the status key resolved from its label.
     */
    fun handleInquireEventActions(
        mContext: Context,
        message: TextMessage,
        event: InquireEventEntity,
        clickCallback: (messageClickEvent: MessageClickEvent) -> Unit
    ): IMessage {
        val eventMap = getEventMap(mContext, KEY_INQUIRE, R.array.inquire_event_type_list)
        val state = event.status
        val stateName = eventMap[state.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status)
        when (state) {
            0 -> {
                message.actionItems(
                    getInquireEventActions(
                        mContext,
                        clickCallback = { name: String ->
                            val chatEventType = ChatEventType.getFromValue(event.type)
                            val status = eventMap.keys.firstOrNull() ?: "0"
                            // map the selected label back to its status key
                            val eventStatus = if (eventMap.containsValue(name)) {
                                // Uses the same label-to-key reverse lookup as the other handlers;
                                // duplicate labels resolve to the first matching key.
                                eventMap.filter { mapItem -> mapItem.value == name }.keys.firstOrNull() ?: "0"
                            } else {
                                status
                            }
                            clickCallback.invoke(
                                MessageClickEvent.ReplyEvent(
                                    message,
                                    MessageEventModel(
                                        messageId = message.id!!,
                                        eventId = event.eventId,
                                        eventType = chatEventType,
                                        replyType = Integer.parseInt(eventStatus)
                                    )
                                )
                            )
                        }
                    )
                )
            }
            else -> {
                // Every non-zero status lands here, negatives included.
                message.actionState(stateName)
            }
        }
        return message
    }

    private fun getInquireEventActions(context: Context, clickCallback: (String) -> Unit): List<ActionItem<*>> {
        return mutableListOf<ActionItem<*>>(
            ActionItem.of(
                context.getString(R.string.inquire_event_type_decline_action),
                context.getString(R.string.inquire_event_type_refuse),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            ),
            ActionItem.of(
                context.getString(R.string.inquire_event_type_accept_action),
                context.getString(R.string.inquire_event_type_accept),
                { msg, subTitle ->
                    (msg as? TextMessage)?.apply {
                        this.actionState(subTitle)
                        clickCallback.invoke(subTitle!!)
                    }
                }
            )
        )
    }

    /**
     * Returns the map stored in eventAllMap under key when one is present. Otherwise it reads the
     * string array through XmlStringArrayHelper.getValueLabelMap into a new mutable map, which
     * keeps the helper's iteration order.
     */
    fun getEventMap(mContext: Context, key: String, arrayResId: Int): Map<String, String> {
        val isSave: Boolean = eventAllMap.keys.contains(key)
        val map = if (isSave) {
            // The !! holds because the key's presence was checked just before, and the value type
            // is a non-null Map.
            eventAllMap[key]!!
        } else {
            val resultMap = mutableMapOf<String, String>()
            // A null result from the helper leaves the map empty. Every status lookup then shows
            // the unknown-status label, and the reverse lookup falls back to "0".
            XmlStringArrayHelper.getValueLabelMap(mContext.resources, arrayResId)?.let {
                resultMap.putAll(it)
            }
            resultMap
        }
        return map
    }

}
