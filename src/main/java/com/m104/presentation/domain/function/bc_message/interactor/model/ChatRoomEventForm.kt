/*
 * Groups the chat room, message and event ids, event kind, status, content and meeting time of a
 * chat room event. Only channelType and jobSource have no default, so every caller must pass both.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType

data class ChatRoomEventForm(
    val chatRoomId: String? = null,
    val messageId: String? = null,
    val eventId: String? = null,
    val eventType: ChatEventType = ChatEventType.UNDEFINED,
    val eventStatus: Int? = null,
    val content: String? = null,
    val meetingTime: String? = null,
    val channelType: CompanyNotifyUserChannelType?,
    val jobSource: String
)
