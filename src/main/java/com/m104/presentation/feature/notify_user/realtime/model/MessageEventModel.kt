/*
 * Carries one reply to a chat event: the message and event it targets, the event type, a numeric
 * reply type with optional text and label, and optionally the domain event and its reply status.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent as DomainMessageEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus

data class MessageEventModel(
    var messageId: String,
    var eventId: String,
    var eventType: ChatEventType,
    var replyType: Int,
    var replyContent: String? = "",
    var replyTypeDesc: String? = "",
    val event: DomainMessageEvent? = null,
    val replyStatus: ReplyStatus? = null
)
