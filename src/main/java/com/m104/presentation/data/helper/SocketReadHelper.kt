/*
 * Converts read-receipt socket traffic in both directions. getData parses an incoming JSON string
 * into SocketReadEntity.Get. genSendData fills a SocketReadEntity.Send with the chat room id,
 * serializes it with Gson and wraps the result in an org.json JSONObject.
 */
package com.m104.presentation.data.helper

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.SocketReadEntity
import com.m104.presentation.util.helpers.GsonHelper
import org.json.JSONObject

class SocketReadHelper {
    companion object {
        fun getData(data: String) : SocketReadEntity.Get {
           return GsonHelper.getInstance().fromJson(
                data, object : TypeToken<SocketReadEntity.Get?>() {}.type
            )
        }
        fun genSendData(chatRoomId: String): Any {
            val read = SocketReadEntity.Send()
            read.chatRoomId = chatRoomId
            return JSONObject(GsonHelper.getInstance().toJson(read))
        }
    }
}
