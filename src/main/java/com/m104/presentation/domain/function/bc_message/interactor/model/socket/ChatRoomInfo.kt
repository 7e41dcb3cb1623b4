/*
 * Mutable holder for one chatroom's job, customer and read-time details; SocketMessageEntity
 * receives it from the JSON key chatroomInfo.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.socket

import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity

class ChatRoomInfo {
    var chatroomId: String? = null
    var jobName: String? = null
    var jobNo: String? = null
    var jobUrl: String? = null
    var custName: String? = null
    var custUrl: String? = null
    var custLogo: String? = null
    /**
     * Read times stay raw strings; nothing here parses them.
     */
    var lastBReadTime: String? = null
    var lastCReadTime: String? = null
    var updateDate: String? = null
    var topEvents: List<ChatEventEntity>? = null
}
