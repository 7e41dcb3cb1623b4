/*
 * Declares the data-access contract for BC messaging, covering channel lists, chat rooms and their
 * messages, read marks, reply templates, chat tokens, file upload and the AI classification
 * setting. Every method takes the User first and returns an RxJava Observable, so results and
 * failures reach callers through that stream rather than as return values. Callers depend only on
 * this interface.
 */
package com.m104.presentation.domain.function.bc_message.repository

import com.m104.presentation.domain.function.bc_message.interactor.model.AssistantEventUpdateData
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomReplyMessageForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatAiClassificationMessageSettingResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatImageListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetChatTokenResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.interactor.model.UploadFileResult
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import okhttp3.MultipartBody

interface BCMessageRepository {

    fun logAssistantEvent(user: User, type: String, systemMeta: String): Observable<SimpleResult>

    /**
     * Unlike logAssistantEvent, which yields a SimpleResult, this method and the two chat-room
     * send methods yield a MessageIdResult, so the caller gets back a message id.
     */
    fun sendAssistantEvent(user: User, remark: String, eventData: AssistantEventUpdateData): Observable<MessageIdResult>

    fun sendBCChatRoomEvent(user: User, form: ChatRoomEventForm): Observable<MessageIdResult>

    fun sendBCChatRoomMessage(user: User, form: ChatRoomReplyMessageForm): Observable<MessageIdResult>

    /**
     * page and pageSize select a slice of the channels matching filterType within channelType.
     * getBCChannelListView takes the same arguments plus an isNeedSetRead flag.
     */
    fun getBCChannelList(
            user: User,
            filterType: BcChannelFilter?,
            page: Int,
            pageSize: Int,
            channelType: CompanyNotifyUserChannelType): Observable<GetBCChannelListResult>

    fun getBCChatRoomData(user: User, chatRoomId: String, jobSource: String?): Observable<GetBCChatRoomResult>

    /**
     * Returns the same result type as getBCChatRoomData, but messageId and limitCount narrow which
     * messages are requested from the room.
     */
    fun getBCChatRoomMessagesData(user: User, chatRoomId: String, messageId: String, limitCount: Int): Observable<GetBCChatRoomResult>

    /**
     * Takes a list, so several rooms can be deleted in one call. jobSource is nullable here, as it
     * is in getBCChatRoomData.
     */
    fun deleteBCChannelList(user: User, chatRoomList: List<String>, channelType: CompanyNotifyUserChannelType, jobSource: String?): Observable<SimpleResult>

    fun markBCChannelListReaded(user: User, channelType: CompanyNotifyUserChannelType): Observable<SimpleResult>

    fun markBCChannelMessageReaded(user: User, chatRoomId: String): Observable<SimpleResult>
    fun getBCChatAiClassificationMessageSetting(user: User): Observable<GetBCChatAiClassificationMessageSettingResult>

    fun updateBCChatAiClassificationMessageSetting(user: User, isEnable: Boolean): Observable<SimpleResult>

    /**
     * The result type is non-null here, as it is in getChatToken, getBCChatImageList and
     * searchBCChatRoomMessage, matching what the use cases and the data repository declare.
     */
    fun getReplyTemplateMessage(user: User): Observable<GetReplyTemplateMessagesResult>

    fun createReplyTemplateMessage(user: User, data: GetReplyTemplateMessagesResult.Data): Observable<SimpleResult>

    fun getBCChannelListView(
            user: User,
            filterType: BcChannelFilter?,
            page: Int,
            pageSize: Int,
            channelType: CompanyNotifyUserChannelType,
            isNeedSetRead: Boolean): Observable<GetBCChannelListResult>

    fun getChatToken(user: User, tokenType: ChatTokenType): Observable<GetChatTokenResult>

    fun updateReplyTemplateMessage(user: User, data: GetReplyTemplateMessagesResult.Data?): Observable<SimpleResult>

    fun deleteReplyTemplateMessage(user: User, templateId: String): Observable<SimpleResult>

    /**
     * Sends one multipart file part per call, scoped to a chat room and accompanied by a token
     * string.
     */
    fun uploadFile(user: User, chatRoomId: String, token: String, filePart: MultipartBody.Part): Observable<UploadFileResult>

    fun getBCChatImageList(user: User, chatRoomId: String): Observable<GetBCChatImageListResult>

    /**
     * Both message ids are non-null strings, and overflow is passed through as an Int.
     */
    fun searchBCChatRoomMessage(
            user: User,
            chatRoomId: String,
            fromMessageId: String,
            toMessageId: String,
            overflow: Int): Observable<GetBCChatRoomResult>

    /**
     * Applies the one given channel type to every room id in chatRoomList. The signature itself
     * does not reject an empty list.
     */
    fun changeBCMessageChannelType(
            user: User,
            chatRoomList: List<String>,
            type: CompanyNotifyUserChannelType): Observable<SimpleResult>
}
