/*
 * Implements the bc-message repository by turning each domain request into one call on the
 * interview, upload or track web API and mapping the reply entity into a domain result. Every
 * method first builds a request base with Api.getBaseMethod from the injected context, an
 * environment URL and the given user. It then issues the call and maps the emitted entity through
 * BcChannelDataMapper or UtilEntityDataMapper. Apart from the lazily created API clients, no state
 * is kept between calls, so the methods may be called in any order. Two bulk operations reject an
 * empty room list locally, without any request.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.m104.cac.m104v2api.api.interview.datastore.InterviewApi
import com.m104.cac.m104v2api.api.interview.entity.TemplateMessageEntity
import com.m104.cac.m104v2api.api.interview.form.AssistantEventUpdateForm
import com.m104.cac.m104v2api.api.interview.form.BCChatAiClassificationMessageSettingUpdateForm
import com.m104.cac.m104v2api.api.interview.form.BCEventUpdateForm
import com.m104.cac.m104v2api.api.interview.form.BCRoomReplyForm
import com.m104.cac.m104v2api.api.interview.form.ChangeBCChannelTypeForm
import com.m104.cac.m104v2api.api.track.datastore.TrackApi
import com.m104.cac.m104v2api.api.track.entity.AssistantEventInfo
import com.m104.presentation.data.mapper.BcChannelDataMapper
import com.m104.presentation.data.mapper.UtilEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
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
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.extension.toApiValue
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.webapi.api.upload.datastore.UploadApi
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * Singleton scope means this single instance owns the three lazily built API clients for every
 * caller in the injection graph.
 */
@Singleton
class BCMessageDataRepository @Inject constructor(
    private val context: Context,
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val bcChannelDataMapper: BcChannelDataMapper,
    private val utilEntityDataMapper: UtilEntityDataMapper
) : BCMessageRepository {

    /**
     * Built on first access only; Kotlin's default lazy is synchronized, so concurrent first
     * callers still share one client.
     */
    private val interviewApi: InterviewApi by lazy { InterviewApi() }

    private val uploadApi: UploadApi by lazy { UploadApi() }

    /**
     * Only logAssistantEvent uses this client, so it is never created if that method is never
     * called.
     */
    private val trackApi: TrackApi by lazy { TrackApi() }

    /**
     * Sends the token type's type code; the mapper turns the raw token entity into
     * GetChatTokenResult.
     */
    override fun getChatToken(user: User, tokenType: ChatTokenType): Observable<GetChatTokenResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getBCChatToken(baseMethod, tokenType.type).map {
            bcChannelDataMapper.transformBCChatToken(it)
        }
    }

    /**
     * A null filter falls back to BcChannelFilter.ALL before its type code is sent. channelType is
     * used twice: as its API value in the request and again in the mapper, so the mapped list is
     * tied to the channel type that was requested.
     */
    override fun getBCChannelList(
        user: User,
        filterType: BcChannelFilter?,
        page: Int,
        pageSize: Int,
        channelType: CompanyNotifyUserChannelType
    ): Observable<GetBCChannelListResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getBCChatChannelList(
            baseMethod, page, pageSize, (filterType ?: BcChannelFilter.ALL).type, channelType.apiValue
        ).map {
            bcChannelDataMapper.transformBCChannelList(it, channelType)
        }
    }

    /**
     * Works like getBCChannelList but calls the channel-view endpoint. The read flag goes through
     * toApiValue because the API takes its own encoding rather than a Kotlin Boolean. A null
     * filter again becomes ALL.
     */
    override fun getBCChannelListView(
        user: User,
        filterType: BcChannelFilter?,
        page: Int,
        pageSize: Int,
        channelType: CompanyNotifyUserChannelType,
        isNeedSetRead: Boolean
    ): Observable<GetBCChannelListResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getBCChatChannelView(
            baseMethod,
            page,
            pageSize,
            (filterType ?: BcChannelFilter.ALL).type,
            channelType.apiValue,
            isNeedSetRead.toApiValue()
        ).map {
            bcChannelDataMapper.transformBCChannelListView(it, channelType)
        }
    }

    /**
     * Guards against an empty list by emitting a single failed SimpleResult with a fixed error
     * message, and no request is made. Otherwise the room ids are sent as one comma-joined string,
     * for example ["a","b"] becomes "a,b". jobSource is passed through unchanged.
     */
    override fun deleteBCChannelList(
        user: User,
        chatRoomList: List<String>,
        channelType: CompanyNotifyUserChannelType,
        jobSource: String?
    ): Observable<SimpleResult> {
        if (chatRoomList.isEmpty()) {
            return Observable.just(SimpleResult().apply {
                setFail()
                error = ErrorModel().apply {
                    errMessage = "參數異常"
                }
            })
        } else {
            val baseMethod = Api.getBaseMethod(
                context, envDataStoreFactory.apiUrl, user
            )
            return interviewApi.deleteBCChatChannel(
                baseMethod,
                chatRoomList.joinToString(","),
                channelType.apiValue,
                jobSource
            )
                .map {
                    utilEntityDataMapper.transformMsgEntity(it)
                }
        }
    }

    /**
     * Marks every room of the given channel type as read in one call, unlike
     * markBCChannelMessageReaded, which targets a single room.
     */
    override fun markBCChannelListReaded(
        user: User,
        channelType: CompanyNotifyUserChannelType
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.readBCChatChannel(baseMethod, channelType.apiValue).map {
            utilEntityDataMapper.transformMsgEntity(it)
        }
    }

    /**
     * Reads one room by id; the reply entity is reduced to a plain SimpleResult.
     */
    override fun markBCChannelMessageReaded(user: User, chatRoomId: String): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.readBCChatRoom(baseMethod, chatRoomId).map {
            utilEntityDataMapper.transformMsgEntity(it)
        }
    }

    /**
     * Loads a room's data for the given jobSource; it uses a different mapper than the paged
     * message queries below.
     */
    override fun getBCChatRoomData(
        user: User,
        chatRoomId: String,
        jobSource: String?
    ): Observable<GetBCChatRoomResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getBCChatRoom(baseMethod, chatRoomId, jobSource).map {
            bcChannelDataMapper.transformBCChatRoomResult(it)
        }
    }

    /**
     * Pages messages starting at messageId, with limitCount capping the batch. Its reply is mapped
     * by the same transform as searchBCChatRoomMessage, so both produce the same result shape.
     */
    override fun getBCChatRoomMessagesData(
        user: User,
        chatRoomId: String,
        messageId: String,
        limitCount: Int
    ): Observable<GetBCChatRoomResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.queryBCChatMessage(
            baseMethod, chatRoomId, messageId, limitCount
        ).map { bcChannelDataMapper.transformBCQueryResultResult(it) }
    }

    /**
     * Fetches the user's saved reply templates.
     */
    override fun getReplyTemplateMessage(user: User): Observable<GetReplyTemplateMessagesResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getReplyTemplate(baseMethod).map {
            bcChannelDataMapper.transformReplyTemplateMessages(it)
        }
    }

    /**
     * The domain template is converted to an entity first, and that entity is sent whole as the
     * create form.
     */
    override fun createReplyTemplateMessage(
        user: User,
        data: GetReplyTemplateMessagesResult.Data
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val entity = bcChannelDataMapper.transformTemplateMessageEntity(data)
        return interviewApi.createReplyTemplate(
            baseMethod,
            entity
        ).map { utilEntityDataMapper.transformMsgEntity(it) }
    }

    /**
     * The templateId in the path is read from the converted entity, not from data directly, so the
     * mapper must carry the id across. Otherwise the update targets whatever id the entity ends up
     * with.
     */
    override fun updateReplyTemplateMessage(
        user: User,
        data: GetReplyTemplateMessagesResult.Data?
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val entity = bcChannelDataMapper.transformTemplateMessageEntity(data)
        return interviewApi.updateReplyTemplate(
            baseMethod,
            entity.templateId,
            entity
        ).map { utilEntityDataMapper.transformMsgEntity(it) }
    }

    /**
     * Deletes by id alone; no template body is needed.
     */
    override fun deleteReplyTemplateMessage(user: User, templateId: String): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.deleteReplyTemplate(
            baseMethod,
            templateId
        ).map { utilEntityDataMapper.transformMsgEntity(it) }
    }

    /**
     * The fixed "l" argument is always sent with the room id; callers cannot change it.
     */
    override fun getBCChatImageList(
        user: User,
        chatRoomId: String
    ): Observable<GetBCChatImageListResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.getBCChatImageList(
            baseMethod, chatRoomId, "l"
        ).map { bcChannelDataMapper.transformBCRoomImageResult(it) }
    }

    /**
     * The room id comes from the mapped entity form, while the message id comes from the original
     * domain form. A null messageId is sent as an empty string.
     */
    override fun sendBCChatRoomMessage(
        user: User,
        form: ChatRoomReplyMessageForm
    ): Observable<MessageIdResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val entityForm: BCRoomReplyForm =
            bcChannelDataMapper.transformBCRoomReplyFormEntity(form)

        return interviewApi.sendBCChatMessage(
            baseMethod, entityForm.chatRoomId, form.messageId ?: "", entityForm
        ).map { bcChannelDataMapper.transformReplyMessageIdResult(it) }
    }

    /**
     * Unlike sendBCChatRoomMessage, the identifier here is built locally and the second argument
     * is always an empty string.
     */
    override fun sendBCChatRoomEvent(
        user: User,
        form: ChatRoomEventForm
    ): Observable<MessageIdResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val entityForm: BCEventUpdateForm =
            bcChannelDataMapper.transformBCEventUpdateFormEntity(form)
        // The id joins event id, type and status with hyphens. For example, eventId "9", eventType
        // "1" and eventStatus "2" give "9-1-2". A null field would appear as the text "null",
        // since joinToString calls toString on each element.
        val msgId =
            listOf(entityForm.eventId, entityForm.eventType, entityForm.eventStatus).joinToString(
                "-"
            )

        return interviewApi.sendBCEvent(
            baseMethod, msgId, "", entityForm
        ).map { bcChannelDataMapper.transformReplyMessageIdResult(it) }
    }

    /**
     * Searches between two message ids. fromMessageId is sent as text, but toMessageId is parsed
     * to an Int, so a blank or non-numeric value such as "abc" is sent as 0.
     */
    override fun searchBCChatRoomMessage(
        user: User,
        chatRoomId: String,
        fromMessageId: String,
        toMessageId: String,
        overflow: Int
    ): Observable<GetBCChatRoomResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        return interviewApi.searchBCChatMessage(
            baseMethod, chatRoomId, fromMessageId, toMessageId.toIntOrNull() ?: 0, overflow
        ).map { bcChannelDataMapper.transformBCQueryResultResult(it) }
    }

    /**
     * The id is built the same way as in sendBCChatRoomEvent, but from eventData's msgId, type and
     * eventStatus. For example, "m1", "t" and "s" give "m1-t-s". The remark is passed through as
     * given.
     */
    override fun sendAssistantEvent(
        user: User,
        remark: String,
        eventData: AssistantEventUpdateData
    ): Observable<MessageIdResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val eventForm: AssistantEventUpdateForm =
            bcChannelDataMapper.transformAssistantEventUpdateForm(eventData)
        val msgId = listOf(eventData.msgId, eventData.type, eventData.eventStatus).joinToString("-")

        return interviewApi.sendAssistantEvent(
            baseMethod, msgId, remark, eventForm
        ).map { bcChannelDataMapper.transformReplyMessageIdResult(it) }
    }

    /**
     * This is the only method whose base uses pcPdaUrl instead of apiUrl, so uploads go to a
     * different host configuration. The chat token and the multipart part are forwarded untouched
     * to the upload client.
     */
    override fun uploadFile(
        user: User,
        chatRoomId: String,
        token: String,
        filePart: MultipartBody.Part
    ): Observable<UploadFileResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.pcPdaUrl, user
        )

        return uploadApi.uplodaFile(
            baseMethod, chatRoomId, token, filePart
        ).map { bcChannelDataMapper.transformUploadFileResult(it) }
    }

    /**
     * Wraps only systemMeta in an AssistantEventInfo and sends it through the track client under
     * the given type. The reply is reduced to a SimpleResult like the other write calls.
     */
    override fun logAssistantEvent(
        user: User,
        type: String,
        systemMeta: String
    ): Observable<SimpleResult> {
        val info = AssistantEventInfo().apply {
            this.systemMeta = systemMeta
        }
        val baseMethod = Api.getBaseMethod(
            context,
            envDataStoreFactory.apiUrl,
            user
        )

        return trackApi.logAssistantEvent(baseMethod, type, info).map {
            utilEntityDataMapper.transformMsgEntity(it)
        }
    }

    /**
     * Applies the same empty-list guard and local failure as deleteBCChannelList. Unlike that
     * method, the room ids go into the form body as a list rather than a comma-joined string.
     */
    override fun changeBCMessageChannelType(
        user: User,
        chatRoomList: List<String>,
        type: CompanyNotifyUserChannelType
    ): Observable<SimpleResult> {
        if (chatRoomList.isEmpty()) {
            return Observable.just(SimpleResult().apply {
                setFail()
                error = ErrorModel().apply {
                    errMessage = "參數異常"
                }
            })
        }
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        // The form carries the room list and the target channel type's API value, so every listed
        // room is moved to the same type.
        val form = ChangeBCChannelTypeForm().apply {
            channelList = chatRoomList
            channelType = type.apiValue
        }
        return interviewApi.changeBCChatType(baseMethod, form)
            .map { utilEntityDataMapper.transformMsgEntity(it) }
    }

    /**
     * Reads the current AI classification setting and maps it into a domain result.
     */
    override fun getBCChatAiClassificationMessageSetting(
        user: User
    ): Observable<GetBCChatAiClassificationMessageSettingResult> {

        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )

        return interviewApi.getBCChatAiClassificationMessageSetting(baseMethod).map {
            bcChannelDataMapper.transformBCChatAiClassificationMessageSettingResult(it)
        }
    }

    /**
     * The domain flag isEnable is copied into the form's isEnabled field. The reply only reports
     * success or failure, so callers must re-read the setting to see the stored value.
     */
    override fun updateBCChatAiClassificationMessageSetting(
        user: User, isEnable: Boolean
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(
            context, envDataStoreFactory.apiUrl, user
        )
        val form = BCChatAiClassificationMessageSettingUpdateForm().apply {
            isEnabled = isEnable
        }

        return interviewApi.updateBCChatAiClassificationMessageSetting(baseMethod, form)
            .map { utilEntityDataMapper.transformMsgEntity(it) }
    }
}
