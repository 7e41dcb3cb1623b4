/*
 * Converts typing-indicator socket traffic in both directions. getData parses incoming JSON into
 * SocketTypingEntity.Get. genSendData fills a SocketTypingEntity.Send with the chat room id and
 * the typing flag, then goes through Gson into an org.json JSONObject.
 */
package com.m104.presentation.data.helper

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.SocketTypingEntity
import com.m104.presentation.util.helpers.GsonHelper
import org.json.JSONObject

class SocketTypingHelper {
    companion object {
        fun getData(data: String) : SocketTypingEntity.Get {
            return GsonHelper.getInstance().fromJson(
                data, object : TypeToken<SocketTypingEntity.Get?>() {}.type
            )
        }
        fun genSendData(chatRoomId: String, isTyping: Boolean) : Any {
            val typing = SocketTypingEntity.Send()
            typing.chatRoomId = chatRoomId
            typing.isTyping = isTyping
            return JSONObject(GsonHelper.getInstance().toJson(typing))
        }
    }
}
