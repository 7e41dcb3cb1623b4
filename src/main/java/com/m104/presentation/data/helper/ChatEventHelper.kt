/*
 * Parses business-to-candidate chat event JSON with the shared Gson instance. A payload is read
 * either as a list of generic ChatEventEntity, or as a single event. For a single event, the
 * string is first parsed generically to read action.eventType and then parsed a second time into
 * the concrete event class chosen for that type.
 */
package com.m104.presentation.data.helper

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.BaseEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.model.companynotifyuser.BCMessageEventType
import com.m104.presentation.util.helpers.GsonHelper
import java.lang.reflect.Type

object ChatEventHelper {
    /**
     * A null payload or the JSON literal null makes Gson return null, which is replaced by an
     * empty list.
     */
    fun transformBCChatEvents(payload: String?): List<ChatEventEntity> {
        val typePattern = object : TypeToken<List<ChatEventEntity>>() {}.type
        return (GsonHelper.getInstance().fromJson(payload, typePattern)
            ?: mutableListOf<ChatEventEntity>()) as List<ChatEventEntity>
    }

    fun transformBCChatEvent(payload: String): BaseEventEntity {
        val typePattern = object : TypeToken<ChatEventEntity>() {}.type
        val eventEntity = GsonHelper.getInstance().fromJson<ChatEventEntity>(payload, typePattern)
        // Without an action there is no event type to choose from, so an empty BaseEventEntity is
        // returned instead of doing the second parse.
        return if (eventEntity == null || eventEntity.action == null) {
            BaseEventEntity()
        } else GsonHelper.getInstance().fromJson(payload, transformBCChatEventType(eventEntity))
    }

    private fun transformBCChatEventType(eventEntity: ChatEventEntity): Type {
        // A missing event type is looked up as 0.
        val eventType =
            BCMessageEventType.getByApiValue(eventEntity.action?.eventType ?: 0)

        // Each known event type maps to its own entity class. OFFER_NOTIFICATION is read as
        // InquireEventEntity, while UNDEFINED and any other type fall back to BaseEventEntity.
        return when (eventType) {
            BCMessageEventType.INTERVIEW_INVITATION -> object : TypeToken<InterviewEventEntity>() {}.type
            BCMessageEventType.WILLINGNESS_INQUIRY -> object : TypeToken<WillingEventEntity>() {}.type
            BCMessageEventType.EVALUATION_INVITATION -> object : TypeToken<ExamEventEntity>() {}.type
            BCMessageEventType.UNDEFINED -> object : TypeToken<BaseEventEntity>() {}.type
            BCMessageEventType.THANK_YOU_LETTER -> object : TypeToken<ThankEventEntity>() {}.type
            BCMessageEventType.OFFER_NOTIFICATION -> object : TypeToken<InquireEventEntity>() {}.type
            else -> object : TypeToken<BaseEventEntity>() {}.type
        }
    }
}
