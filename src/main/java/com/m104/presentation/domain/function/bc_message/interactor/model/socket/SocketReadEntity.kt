/*
 * Two mutable holders with all-null defaults: Get carries room id, read time and endpoint, and
 * Send carries only the room id.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.socket

class SocketReadEntity {

    class Get{

        var chatRoomId: String? = null

        var readTime: String? = null

        var endpoint: String? = null
    }

    class Send {
        var chatRoomId: String? = null
    }
}
