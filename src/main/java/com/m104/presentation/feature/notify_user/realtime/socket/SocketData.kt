/*
 * Wraps a raw socket payload string by event kind so that subscribers can branch with when.
 * Message and Read parse the string on every property access, creating a new helper or entity each
 * time, while Typing keeps only the string.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

import com.m104.presentation.data.helper.SocketMessageHelper
import com.m104.presentation.data.helper.SocketReadHelper
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.SocketReadEntity

sealed class SocketData(
    val data: String
) {
    class Message(data: String) : SocketData(data) {
        val socketMessageHelper: SocketMessageHelper
            get() = SocketMessageHelper(data = this.data)
    }

    class Read(data: String) : SocketData(data) {
        val socketReadEntity: SocketReadEntity.Get
            get() = SocketReadHelper.getData(data = this.data)
    }

    class Typing(data: String) : SocketData(data)
}
