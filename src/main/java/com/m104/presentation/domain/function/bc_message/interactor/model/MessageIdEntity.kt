/*
 * Holds two nullable strings, both null until a caller assigns them.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

class MessageIdEntity {
    var apiMessage: String? = null
    var replyMessageId: String? = null
}
