/*
 * Turns a JSON array of chat messages into typed message entities and returns them sorted.
 * transformBCChatMessages splits the array into single elements, and transformBCChatMessage parses
 * each one twice: first into IdentifierEntity to read its kind, then into the concrete class
 * chosen by transformBCChatMessageType. All parsing and re-serialising goes through the shared
 * GsonHelper instance. The helpers keep no state of their own, so calls can come in any order.
 */
package com.m104.presentation.data.helper

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatType
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.IdentifierEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.BaseEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.EventMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OgMetaMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OldDataMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.RecallMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.TextMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.UnknowMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemNoticeMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemResumeContactSettingMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemStatusMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CancelInterviewMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CongradulateMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewListMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionInviteMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionSurveyMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryResponseMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.LineKeyWordNoticeMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.NoShowReportMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.TemplateMetaEntity
import com.m104.presentation.util.helpers.GsonHelper
import java.lang.reflect.Type
import java.util.Collections

object ChatMessageHelper {

    /**
     * Parses the same payload string twice. The light IdentifierEntity pass decides the Gson Type,
     * and the second pass builds the full object of that type. If the first pass yields null, as
     * Gson does for an empty or "null" payload, the caller gets the default BaseMessageEntity
     * instead of a typed one.
     */
    private fun transformBCChatMessage(payload: String): BaseMessageEntity {
        var entity = BaseMessageEntity()
        // Read the identifying fields first to pick the concrete message type
        val messageTypeEntity =
            GsonHelper.getInstance().fromJson<IdentifierEntity>(payload, object : TypeToken<IdentifierEntity>() {}.type)
        if (messageTypeEntity != null) {
            val type = transformBCChatMessageType(messageTypeEntity)
            // Every Type returned by transformBCChatMessageType must name a BaseMessageEntity
            // subtype, because the result is stored as BaseMessageEntity.
            entity = GsonHelper.getInstance().fromJson<BaseMessageEntity>(payload, type)
        }
        return entity
    }

    /**
     * Maps the identifier fields to a Gson Type, using anonymous TypeToken subclasses so that
     * generic arguments such as SystemMessageEntity<TemplateMetaEntity> survive erasure.
     */
    private fun transformBCChatMessageType(entity: IdentifierEntity): Type {
        // The unsend flag is checked before the chat type, so a withdrawn message of any kind, for
        // example an IMAGE, is parsed as RecallMessageEntity.
        if (entity.isUnsend) {
            return object : TypeToken<RecallMessageEntity>() {}.type
        }
        // Reached only when the message is not unsent; a missing type here throws, and the
        // exception escapes through transformBCChatMessages, so the whole batch fails.
        val chatType = ChatType.getFromValue(entity.type!!)
        // The when is used as an expression, so it must cover every ChatType; a new ChatType value
        // needs a branch here before this compiles.
        return when (chatType) {
            // Unrecognised chat types still produce an entity, wrapped as a system message around
            // UnknowMessageEntity, so they are not dropped.
            ChatType.UNDEFINED -> return object : TypeToken<SystemMessageEntity<UnknowMessageEntity>>() {}.type
            ChatType.MESSAGE -> return object : TypeToken<TextMessageEntity>() {}.type
            ChatType.EVENT -> {
                // An EVENT message with no event object falls back to the same base event type as
                // an unknown event type.
                val event = entity.event ?: return object : TypeToken<EventMessageEntity<BaseEventEntity>>() {}.type
                val eventType = ChatEventType.getFromValue(event.type)
                // This when is the value of the EVENT branch, so it must also cover every
                // ChatEventType value.
                when (eventType) {

                    ChatEventType.UNDEFINED -> return object : TypeToken<EventMessageEntity<BaseEventEntity>>() {}.type

                    ChatEventType.INTERVIEW -> return object : TypeToken<EventMessageEntity<InterviewEventEntity>>() {}.type

                    ChatEventType.WILLING -> return object : TypeToken<EventMessageEntity<WillingEventEntity>>() {}.type

                    ChatEventType.EXAM -> return object : TypeToken<EventMessageEntity<ExamEventEntity>>() {}.type

                    ChatEventType.THANK -> return object : TypeToken<EventMessageEntity<ThankEventEntity>>() {}.type

                    ChatEventType.INQUIRE -> return object : TypeToken<EventMessageEntity<InquireEventEntity>>() {}.type
                }
            }
            ChatType.ATTACHMENT -> return object : TypeToken<FileMessageEntity>() {}.type
            ChatType.IMAGE -> return object : TypeToken<ImageMessageEntity>() {}.type
            ChatType.OG_META -> return object : TypeToken<OgMetaMessageEntity>() {}.type
            ChatType.OLD_MESSAGE -> return object : TypeToken<OldDataMessageEntity>() {}.type
            ChatType.SYSTEM_REMINDER -> return object : TypeToken<SystemNoticeMessageEntity>() {}.type
            // For the SystemMessageEntity branches, the type argument tells Gson which concrete
            // class to build for the wrapper's generic part. Two chat types can therefore share
            // one wrapper and differ only in that argument.
            ChatType.ACCEPTANCE_CONGRATS -> return object : TypeToken<SystemMessageEntity<CongradulateMetaEntity>>() {}.type
            ChatType.SYSTEM_ISSUE -> return object : TypeToken<SystemMessageEntity<TemplateMetaEntity>>() {}.type
            ChatType.STATUS_MESSAGE -> return object : TypeToken<SystemStatusMessageEntity>() {}.type
            ChatType.SECRETARY_SINGLE_INTERVIEW_REMINDER -> return object : TypeToken<SystemMessageEntity<CancelInterviewMetaEntity>>() {}.type
            ChatType.SECRETARY_MULTIPLE_INTERVIEW_REMINDER -> return object : TypeToken<SystemMessageEntity<InterviewListMetaEntity>>() {}.type
            ChatType.SECRETARY_REPORT_NO_SHOW -> return object : TypeToken<SystemMessageEntity<NoShowReportMetaEntity>>() {}.type
            ChatType.SECRETARY_INTERVIEW_EVALUATION -> return object : TypeToken<SystemMessageEntity<InterviewSatisfactionSurveyMetaEntity>>() {}.type
            ChatType.INTERVIEW_EVENT_INQUIRY -> return object : TypeToken<SystemMessageEntity<InterviewSatisfactionInviteMetaEntity>>() {}.type
            ChatType.RESUME_CONTACT_AVAILABILITY_SETTINGS -> return object : TypeToken<SystemResumeContactSettingMessageEntity>() {}.type
            ChatType.JOB_FOUND_INQUIRY -> return object : TypeToken<SystemMessageEntity<JobFoundInquiryMetaEntity>>() {}.type
            ChatType.LINE_KEY_WORD_NOTICE -> return object : TypeToken<SystemMessageEntity<LineKeyWordNoticeMessageEntity>>() {}.type
            ChatType.JOB_FOUND_INQUIRY_RESPONSE -> return object : TypeToken<SystemMessageEntity<JobFoundInquiryResponseMetaEntity>>() {}.type
        }
    }

    /**
     * Public entry point: payload is a JSON array in which each element is one message, and the
     * result is always a non-null list.
     */
    fun transformBCChatMessages(payload: String?): List<BaseMessageEntity> {
        val messages = arrayListOf<BaseMessageEntity>()
        // Parsing into List<Any> leaves each element as a generic Gson tree value, so each message
        // can be typed on its own. A null result, for example from an empty payload, gives an
        // empty list.
        val entities = GsonHelper.getInstance().fromJson<List<Any>>(payload, object : TypeToken<List<Any>>() {}.type)
        if (entities != null) {
            var entity: BaseMessageEntity
            for (element in entities) {
                // Each element is serialised back to a JSON string so that it can pass through the
                // two-pass typing in transformBCChatMessage independently of its neighbours.
                entity = transformBCChatMessage(GsonHelper.getInstance().toJson(element))
                entity?.let { messages.add(it) }
            }
        }
        // Sorts in place with MessageComparator, so the output order comes from that comparator,
        // not from the payload. Collections.sort is stable, so messages the comparator treats as
        // equal keep their payload order.
        Collections.sort(messages, MessageComparator())
        return messages
    }
}
