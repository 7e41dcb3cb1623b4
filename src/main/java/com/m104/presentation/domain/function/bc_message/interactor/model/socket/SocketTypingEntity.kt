/*
 * Nullable holders for typing state: Get has room id, typing flag and endpoint, and Send has room
 * id and flag.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.socket

class SocketTypingEntity {

    class Get{

        var chatRoomId: String? = null

        var isTyping: Boolean? = null

        var endpoint: String? = null
    }

    class Send {

        var chatRoomId: String? = null

        var isTyping: Boolean? = null
    }
}
