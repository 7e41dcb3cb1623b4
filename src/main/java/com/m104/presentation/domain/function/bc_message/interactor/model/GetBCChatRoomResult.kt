/*
 * Carries the outcome of loading a chat room as a UseCaseResult. Its payload bundles the channel's
 * identity and logo with optional job, block, channel-type and room details. It also holds the
 * event, message and template lists, plus a flag telling whether more data remains to fetch.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.model.UseCaseResult

class GetBCChatRoomResult : UseCaseResult<GetBCChatRoomResult.Data>() {
    /**
     * The nullable fields may be absent, while the lists and strings are always present, though
     * possibly empty.
     */
    data class Data(
        val dataHasMore: Boolean,
        val socketId: String,
        val channelName: String,
        val channelLogo: String,
        val jobInfo: Job?,
        val blockInfo: BlockEntity?,
        val channelType: CompanyNotifyUserChannelType?,
        val chatRoomInfo: ChatRoomInfo?,
        val eventList: List<ChatEventEntity>,
        val messageList: List<BaseMessageEntity>,
        val templateMessageList: List<ChatTemplateMessageEntity>,
        val jobSource: String,
    )

    data class BlockEntity(val blockTitle: String, val blockReason: String, val blockType: Int)
}
