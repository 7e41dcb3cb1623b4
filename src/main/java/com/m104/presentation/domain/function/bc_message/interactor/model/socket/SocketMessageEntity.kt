/*
 * Models one chat socket message as Gson maps it from JSON: an action string plus an optional
 * chatroom list summary, room info, an untyped message payload and options, all nullable with null
 * defaults.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.socket

import com.google.gson.annotations.SerializedName

data class SocketMessageEntity(
    val action: String? = null,
    val listData: ListData? = null,
    @SerializedName("chatroomInfo")
    val chatRoomInfo: ChatRoomInfo? = null,
    val messageList: Any? = null,
    val options: Options? = null
) {
    /**
     * Summary of one chatroom for the list; Gson fills companyNotifyUseChannelType from the JSON
     * key pddscoreLevel, not from its own name.
     */
    data class ListData(
        val chatroomId: String? = null,
        val jobNo: String? = null,
        val jobName: String? = null,
        val jobSwitch: String? = null,
        val custNo: String? = null,
        val custName: String? = null,
        val custSwitch: String? = null,
        val custLogo: String? = null,
        val msg: String? = null,
        val msgDate: String? = null,
        val msgId: String? = null,
        val isRead: Int? = null,
        val lastEvent: Event? = null,
        @SerializedName("pddscoreLevel")
        val companyNotifyUseChannelType: String? = null
    ) {
        /**
         * Latest event in the room, as a description and numeric type.
         */
        data class Event(
            val desc: String? = null,
            val type: Int? = null
        )
    }

    /**
     * Holds the app message id, read from the app_msg_id key.
     */
    data class Options(
        @SerializedName("app_msg_id")
        val appMsgId: String? = null
    )
}
