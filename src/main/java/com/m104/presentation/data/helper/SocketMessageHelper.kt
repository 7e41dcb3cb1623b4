/*
 * Parses one socket payload JSON string, once at construction, into a SocketDataEntity and exposes
 * views of it: the action, the chat room id and top events, the message list and a one-row channel
 * list. Every getter recomputes its value each time it is read, starting from socketMessageEntity,
 * so no derived value is cached. Where parts of the payload are missing, the getters substitute
 * empty strings, empty lists or default enum values. Only the getters typed as nullable can return
 * null.
 */
package com.m104.presentation.data.helper

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.SocketDataEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.SocketMessageEntity
import com.m104.presentation.domain.model.companynotifyuser.BCMessageEventType
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.util.helpers.GsonHelper

class SocketMessageHelper(data: String) {
    /**
     * Assigned only in init; it is null when Gson produces no object, for example for an empty
     * string.
     */
    private val mSocketDataEntity: SocketDataEntity<SocketMessageEntity>?
    val socketDataEntity: SocketDataEntity<SocketMessageEntity>?
        get() = mSocketDataEntity

    val socketMessageEntity: SocketMessageEntity?
        get() {
            val socketDataEntity = socketDataEntity
            return socketDataEntity?.data
        }
    /**
     * An absent or unrecognised action string resolves to Add through typeOf.
     */
    val action: Action
        get() {
            val socketMessageEntity = socketMessageEntity
            val action: String = socketMessageEntity?.action ?: ""
            return Action.typeOf(action)
        }

    val chatRoomInfo: ChatRoomInfo?
        get() {
            val socketMessageEntity = socketMessageEntity
            return socketMessageEntity?.chatRoomInfo
        }
    /**
     * Is "" when either the room info or its chatroomId is absent.
     */
    val channelId: String
        get() {
            val chatRoomInfo = chatRoomInfo
            return chatRoomInfo?.chatroomId ?: ""
        }
    /**
     * Falls back to a new empty list when there is no room info or no topEvents.
     */
    val topEvent: List<ChatEventEntity>
        get() {
            val chatRoomInfo = chatRoomInfo
            return chatRoomInfo?.topEvents ?: ArrayList()
        }
    /**
     * Serializes the already parsed messageList back to JSON and hands it to
     * ChatMessageHelper.transformBCChatMessages to build message entities; an empty string is
     * passed when there is no list.
     */
    val messageListData: List<BaseMessageEntity>
        get() {
            val socketMessageEntity = socketMessageEntity
            val messageList = socketMessageEntity?.messageList
            return ChatMessageHelper.transformBCChatMessages(
                if (messageList != null)
                    GsonHelper.getInstance().toJson(messageList)
                else
                    ""
            )
        }
    /**
     * Is null when the payload has no options or no appMsgId.
     */
    val optionMessageId: String?
        get() {
            val socketMessageEntity = socketMessageEntity
            val options = socketMessageEntity?.options
            return options?.appMsgId
        }
    /**
     * Builds at most one channel row, and only when the payload carries listData; otherwise it
     * returns an empty list.
     */
    val listData: List<GetBCChannelListResult.Data>
        get() {
            val arrayList: MutableList<GetBCChannelListResult.Data> = ArrayList()
            val socketMessageEntity = socketMessageEntity
            val listData = socketMessageEntity?.listData
            // When listData or its channel-type field is missing, the socket value "1" is used.
            val useChannelType = CompanyNotifyUserChannelType.getBySocketValue(
                listData?.companyNotifyUseChannelType ?: "1"
            )
            if (socketMessageEntity != null) {
                val listData1 = socketMessageEntity.listData
                if (listData1 != null) {
                    arrayList.add(
                        GetBCChannelListResult.Data(
                            jobNo = listData1.jobNo ?: "",
                            orgNo = listData1.custNo ?: "",
                            orgIconUrl = listData1.custLogo ?: "",
                            orgName = listData1.custName ?: "",
                            jobName = listData1.jobName ?: "",
                            isOrgOn = listData1.custSwitch == "on",
                            isJobOn = listData1.jobSwitch == "on",
                            channelId = listData1.chatroomId ?: "",
                            messageDate = listData1.msgDate ?: "",
                            messageId = listData1.msgId ?: "",
                            message = listData1.msg ?: "",
                            isMsgToUser = messageListData.firstOrNull()?.source == 1,
                            contentType = "",
                            eventType = BCMessageEventType.getByApiValue(listData1.lastEvent?.type ?: 0),
                            eventName = listData1.lastEvent?.desc ?: "",
                            channelType = useChannelType
                        )
                    )
                }
            }
            return arrayList
        }

    enum class Action(val type: String) {
        Add("add"),
        Modify("modify");

        companion object {
            /**
             * Scans every entry and keeps the last one whose type matches, defaulting to Add, so
             * "modify" gives Modify and "" or "other" give Add.
             */
            fun typeOf(type: String): Action {
                var action = Add
                for (item in entries) {
                    if (item.type == type) {
                        action = item
                    }
                }
                return action
            }
        }
    }

    init {
        // Malformed JSON makes Gson throw, so the constructor fails instead of leaving an empty
        // helper.
        mSocketDataEntity = GsonHelper.getInstance().fromJson(
            data, object : TypeToken<SocketDataEntity<SocketMessageEntity?>?>() {}.type
        )
    }
}
