/*
 * Models the quick-reply choices for a chat: MessageQuickReply may carry a template message entity
 * attached through the chained withTempEntity, while EditQuickReply carries only its title.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity

sealed class QuickReply(
    val replyTitle: String
) {

    class MessageQuickReply(
        replyTitle: String
    ) : QuickReply(replyTitle) {

        var entity: ChatTemplateMessageEntity? = null

        fun withTempEntity(entity: ChatTemplateMessageEntity): MessageQuickReply {
            this.entity = entity
            return this
        }
    }

    class EditQuickReply(
        replyTitle: String
    ) : QuickReply(replyTitle)
}
