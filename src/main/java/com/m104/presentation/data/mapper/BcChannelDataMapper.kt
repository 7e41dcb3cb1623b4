/*
 * Converts the business-chat API responses into domain result objects, and turns domain forms back
 * into API request forms. These responses cover tokens, channel lists, chat rooms, reply
 * templates, images, reply ids, upload tokens and the AI classification setting. Nearly every
 * public transform follows one pattern: it creates an empty result, then either calls setOK and
 * fills the payload, or calls setFail and attaches an error from Api.newErrorModelFromEntity. The
 * private helpers handle pagination numbers, list items and JSON parsing, and only the public
 * transforms call them. The class keeps no per-call state, so one injected instance can serve
 * every caller.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.ErrorDataEntity
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.interview.entity.BCChannelListEntity
import com.m104.cac.m104v2api.api.interview.entity.BCChannelResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BCChannelViewResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BCChatAiClassificationMessageSettingResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BCImageListEntity
import com.m104.cac.m104v2api.api.interview.entity.BCQueryResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BCRoomImageResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BCRoomResultEntity
import com.m104.cac.m104v2api.api.interview.entity.BcTokenResultEntity
import com.m104.cac.m104v2api.api.interview.entity.TemplateMessageEntity
import com.m104.cac.m104v2api.api.interview.entity.TokenEntity
import com.m104.cac.m104v2api.api.interview.form.AssistantEventUpdateForm
import com.m104.cac.m104v2api.api.interview.form.BCEventUpdateForm
import com.m104.cac.m104v2api.api.interview.form.BCRoomReplyForm
import com.m104.presentation.data.helper.ChatEventHelper
import com.m104.presentation.data.helper.ChatMessageHelper
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.bc_message.interactor.model.AssistantEventUpdateData
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatImageItem
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomReplyMessageForm
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatAiClassificationMessageSettingResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatImageListResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetChatTokenResult
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.interactor.model.UploadFileResult
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.model.companynotifyuser.BCMessageEventType
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.extension.baseEntityToJobWithoutTag
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.webapi.api.general.entity.WebApiResultEntity
import com.m104.webapi.api.general.entity.WebErrorEntity
import com.m104.webapi.api.upload.entity.FileTokenEntity
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

/**
 * One shared instance is injected everywhere, which is why every method builds fresh result
 * objects rather than reusing fields.
 */
@Singleton
class BcChannelDataMapper @Inject constructor(context: Context) : BaseEntityDataMapper(context) {

    companion object {
        /**
         * Substituted for a token's remaining time when the API reports 0.
         */
        private const val DEFAULT_TOKEN_ACTIVE_TIME = 3600
    }

    /**
     * A null response returns a result on which neither setOK nor setFail was called, so its
     * status stays at the result's own default. A success with null data still gets a payload,
     * with the token list left at its default.
     */
    fun transformBCChatToken(bcChatTokenResultEntityResult: ApiResultEntity<BcTokenResultEntity>?): GetChatTokenResult {
        val entityResult = GetChatTokenResult()
        bcChatTokenResultEntityResult?.let {
            if (it.success) {
                entityResult.setOK()
                val data = GetChatTokenResult.Data()
                it.data?.let {
                    // A null token list becomes an empty list in the helper, not null.
                    data.tokenList = transformBCChatTokenItem(it.tokens)
                }
                entityResult.payload = data
            } else {
                entityResult.setFail()
                entityResult.error = Api.newErrorModelFromEntity(it)
            }
        }
        return entityResult
    }

    /**
     * Copies each token in order, and a null input gives an empty list. For example, remainingTime
     * 0 becomes 3600, while 120 stays 120.
     */
    private fun transformBCChatTokenItem(data: List<TokenEntity>?): MutableList<ChatTokenEntity> {
        val tokenList = mutableListOf<ChatTokenEntity>()
        data?.forEach {
            tokenList.add(
                ChatTokenEntity().apply {
                    tokenType = it.tokenType
                    tokenValue = it.tokenValue
                    expiration = it.expiration
                    //Fall back to the default value if the remaining time is 0.
                    tokenRemainingTime = if (it.remainingTime != 0) {
                        it.remainingTime
                    } else {
                        DEFAULT_TOKEN_ACTIVE_TIME
                    }
                },
            )
        }
        return tokenList
    }

    /**
     * Builds a paged channel list. On success the payload is always set, even when data is null;
     * in that case it holds a PaginationResult with no counts filled in.
     */
    fun transformBCChannelList(
        bcChannelResultEntityApiResult: ApiResultEntity<BCChannelResultEntity>,
        channelType: CompanyNotifyUserChannelType,
    ): GetBCChannelListResult {
        val entityResult = GetBCChannelListResult()
        if (bcChannelResultEntityApiResult.success) {
            entityResult.setOK()
            val paginationData = PaginationResult<GetBCChannelListResult.Data>()
            bcChannelResultEntityApiResult.data?.let {
                // Page counts are copied before content, and only when the pagination block
                // exists.
                transformBCChannelListPaginationEntity(paginationData, bcChannelResultEntityApiResult.data)
                // Content starts as an empty list, so a success without a pagination block yields
                // an empty list rather than the default content.
                paginationData.content = mutableListOf()
                it.pagination?.let { entity ->
                    paginationData.content = transformBCChannelListDatas(entity.list, channelType)
                }
            }
            entityResult.payload = paginationData
        } else {
            entityResult.setFail()
            entityResult.error = Api.newErrorModelFromEntity(bcChannelResultEntityApiResult)
        }
        return entityResult
    }

    /**
     * Works like transformBCChannelList, with ads and video-call flags added to the result itself
     * rather than to the payload. The view entity is passed where a BCChannelResultEntity? is
     * expected, so it shares that type's pagination fields.
     */
    fun transformBCChannelListView(
        bcChannelViewResultEntityApiResult: ApiResultEntity<BCChannelViewResultEntity>,
        channelType: CompanyNotifyUserChannelType,
    ): GetBCChannelListResult {
        val entityResult = GetBCChannelListResult()
        if (bcChannelViewResultEntityApiResult.success) {
            entityResult.setOK()
            val paginationData = PaginationResult<GetBCChannelListResult.Data>()
            bcChannelViewResultEntityApiResult.data?.let {
                transformBCChannelListPaginationEntity(paginationData, bcChannelViewResultEntityApiResult.data)
                paginationData.content = mutableListOf()
                it.pagination?.let { entity ->
                    paginationData.content = transformBCChannelListDatas(entity.list, channelType)
                }
                // The ad list is left unset when the response has no listAd.
                it.listAd?.let { entity ->
                    entityResult.adList = AdEntityDataMapper.transform(entity)
                }
                // missingCall maps to hasVideoMissCall and hasContact maps to hasVideoCall; both
                // stay at their defaults when phoneStatus is absent.
                it.phoneStatus?.let { entity ->
                    entityResult.hasVideoMissCall = entity.missingCall
                    entityResult.hasVideoCall = entity.hasContact
                }
            }
            entityResult.payload = paginationData
        } else {
            entityResult.setFail()
            entityResult.error = Api.newErrorModelFromEntity(bcChannelViewResultEntityApiResult)
        }
        return entityResult
    }

    /**
     * Each count is converted with toInt in order, and a NumberFormatException is only logged.
     * Fields set before the failing one keep their new values. For example, recordCount "25" with
     * pageSize "x" sets recordCount to 25 and leaves pageSize, page and pageCount unchanged.
     */
    private fun <T> transformBCChannelListPaginationEntity(
        paginationData: PaginationResult<T>,
        paginationEntity: BCChannelResultEntity?,
    ): PaginationResult<T> {
        if (paginationEntity?.pagination != null) {
            try {
                paginationData.recordCount = paginationEntity.pagination.recordCount.toLong()
                paginationData.pageSize = paginationEntity.pagination.pageSize.toLong()
                paginationData.page = paginationEntity.pagination.page.toLong()
                paginationData.pageCount = paginationEntity.pagination.pageCount.toLong()
            } catch (nfe: NumberFormatException) {
                Timber.e(nfe, "Error parsing the pagination data!")
            }
        }
        return paginationData
    }

    /**
     * Maps each channel row in order, and every row gets the caller's channelType. The job and
     * company status become true only for the exact string "on", so any other value, including
     * null, gives false. Only the first event counts: with no events, the event type comes from
     * getByApiValue(0) and the name is "".
     */
    private fun transformBCChannelListDatas(
        paginationEntityList: List<BCChannelListEntity>,
        channelType: CompanyNotifyUserChannelType,
    ): MutableList<GetBCChannelListResult.Data> {
        val dataList = mutableListOf<GetBCChannelListResult.Data>()
        paginationEntityList.forEach { entity ->
            dataList.add(
                GetBCChannelListResult.Data(
                    entity.jobno,
                    entity.custno,
                    entity.logo,
                    entity.name,
                    entity.job,
                    "on" == entity.jobStatus,
                    "on" == entity.custStatus,
                    entity.channelId,
                    entity.messageDate,
                    entity.messageId,
                    entity.message,
                    entity.cRead,
                    entity.socketId,
                    BCMessageEventType.getByApiValue(entity.events.firstOrNull()?.eventType ?: 0),
                    entity.events.firstOrNull()?.eventName ?: "",
                    channelType,
                ),
            )
        }
        return dataList
    }

    /**
     * Every payload field has a fallback when data is null: false for hasMore and "" for the
     * strings. The job, blockData and chatRoomInfo fields may stay null. channelType is looked up
     * from the API string, using "" when it is missing.
     */
    fun transformBCChatRoomResult(entityResult: ApiResultEntity<BCRoomResultEntity>): GetBCChatRoomResult {
        val getResult = GetBCChatRoomResult()
        if (entityResult.success) {
            getResult.setOK()
            getResult.payload = GetBCChatRoomResult.Data(
                dataHasMore = entityResult.data?.hasMore ?: false,
                socketId = entityResult.data?.socketId ?: "",
                channelName = entityResult.data?.name ?: "",
                channelLogo = entityResult.data?.logo ?: "",
                jobInfo = entityResult.data?.info?.baseEntityToJobWithoutTag(),
                blockInfo = entityResult.data?.blocking?.let {
                    // A block entity exists only when the response has a blocking section, and a
                    // missing title or reason becomes "".
                    GetBCChatRoomResult.BlockEntity(
                        blockTitle = it.blockTitle ?: "",
                        blockReason = it.blockReason ?: "",
                        blockType = it.blockType,
                    )
                },
                channelType = CompanyNotifyUserChannelType.getByApiValue(entityResult.data?.channelType ?: ""),
                chatRoomInfo = transformChatRoomInfo(entityResult.data?.channel),
                eventList = ChatEventHelper.transformBCChatEvents(entityResult.data?.events),
                messageList = ChatMessageHelper.transformBCChatMessages(entityResult.data?.messages),
                templateMessageList = transformBCChatTemplateMessages(entityResult.data?.userTemplates),
                jobSource = entityResult.data?.replySource ?: "",
            )
        } else {
            getResult.setFail()
            getResult.error = Api.newErrorModelFromEntity(entityResult)
        }
        return getResult
    }

    /**
     * Query results carry only hasMore, channel info, events and messages. The identity fields are
     * fixed to "" or null and the template list is empty, so callers on this path cannot read the
     * room name, logo, job or block state from it.
     */
    fun transformBCQueryResultResult(entityResult: ApiResultEntity<BCQueryResultEntity>): GetBCChatRoomResult {
        val getResult = GetBCChatRoomResult()
        if (entityResult.success) {
            getResult.setOK()
            getResult.payload = GetBCChatRoomResult.Data(
                dataHasMore = entityResult.data?.hasMore ?: false,
                socketId = "",
                channelName = "",
                channelLogo = "",
                jobInfo = null,
                blockInfo = null,
                channelType = null,
                chatRoomInfo = transformChatRoomInfo(entityResult.data?.channel),
                eventList = ChatEventHelper.transformBCChatEvents(entityResult.data?.events),
                messageList = ChatMessageHelper.transformBCChatMessages(entityResult.data?.messages),
                templateMessageList = emptyList(),
                jobSource = "",
            )
        } else {
            getResult.setFail()
            getResult.error = Api.newErrorModelFromEntity(entityResult)
        }
        return getResult
    }

    /**
     * Deserializes the channel JSON string into ChatRoomInfo. The anonymous TypeToken supplies the
     * target type to the generic fromJson call.
     */
    private fun transformChatRoomInfo(data: String?): ChatRoomInfo? {
        return GsonHelper.getInstance().fromJson<ChatRoomInfo>(
            data,
            object : TypeToken<ChatRoomInfo>() {}.type,
        )
    }

    /**
     * A null list gives an empty list, null elements are dropped, and null fields inside an
     * element become "".
     */
    private fun transformBCChatTemplateMessages(
        entityList: List<TemplateMessageEntity?>?,
    ): List<ChatTemplateMessageEntity> {
        return entityList?.mapNotNull { entity ->
            entity?.let {
                ChatTemplateMessageEntity(
                    templateId = entity.templateId ?: "",
                    templateType = entity.templateType ?: "",
                    templateMessage = entity.templateMessage ?: "",
                )
            }
        } ?: emptyList()
    }

    /**
     * A null response returns a result that is neither OK nor failed. On success the counts come
     * from the generic pagination helper, and the content is replaced only when data is present.
     */
    fun transformReplyTemplateMessages(templateMessageEntity: ApiResultEntity<PaginationEntity<TemplateMessageEntity>>?): GetReplyTemplateMessagesResult {
        val entityResult = GetReplyTemplateMessagesResult()
        templateMessageEntity?.let {
            if (it.success) {
                entityResult.setOK()
                val paginationData = PaginationResult<GetReplyTemplateMessagesResult.Data>()
                transformPaginationEntity(paginationData, templateMessageEntity.data)
                paginationData.content = mutableListOf()
                it.data?.let { entity ->
                    paginationData.content = transformReplyTemplateMessageItem(entity.list)
                }
                entityResult.payload = paginationData
            } else {
                entityResult.setFail()
                entityResult.error = Api.newErrorModelFromEntity(it)
            }
        }
        return entityResult
    }

    /**
     * Counts are copied only when the entity has a non-null list, and conversion stops at the
     * first field that fails toInt. Fields converted before that keep their values, and the error
     * is logged rather than thrown.
     */
    private fun <T> transformPaginationEntity(
        paginationData: PaginationResult<T>,
        paginationEntity: PaginationEntity<*>?,
    ): PaginationResult<T> {
        if (paginationEntity?.list != null) {
            try {
                paginationData.recordCount = paginationEntity.recordCount.toLong()
                paginationData.pageSize = paginationEntity.pageSize.toLong()
                paginationData.page = paginationEntity.page.toLong()
                paginationData.pageCount = paginationEntity.pageCount.toLong()
            } catch (nfe: NumberFormatException) {
                Timber.e(nfe, "Error parsing the pagination data!")
            }
        }
        return paginationData
    }

    /**
     * Null elements are dropped, but unlike transformBCChatTemplateMessages, the fields are copied
     * as they are, nulls included.
     */
    private fun transformReplyTemplateMessageItem(entityList: List<TemplateMessageEntity?>?): List<GetReplyTemplateMessagesResult.Data> {
        return entityList?.mapNotNull { entity ->
            entity?.let {
                GetReplyTemplateMessagesResult.Data().apply {
                    templateId = entity.templateId
                    templateType = entity.templateType
                    templateMessage = entity.templateMessage
                }
            }
        } ?: emptyList()
    }

    /**
     * Reverses the reply-template mapping. A null input gives a TemplateMessageEntity with only
     * its default values.
     */
    fun transformTemplateMessageEntity(entity: GetReplyTemplateMessagesResult.Data?): TemplateMessageEntity {
        return TemplateMessageEntity().apply {
            entity?.let {
                templateId = entity.templateId
                templateType = entity.templateType
                templateMessage = entity.templateMessage
            }
        }
    }

    /**
     * On success, the image list is read straight from the response data.
     */
    fun transformBCRoomImageResult(bcImageListEntity: ApiResultEntity<BCRoomImageResultEntity>): GetBCChatImageListResult {
        val entityResult = GetBCChatImageListResult()
        if (bcImageListEntity.success) {
            entityResult.setOK()
            val data = GetBCChatImageListResult.Data()
            data.images = transformBCRoomImageList(bcImageListEntity.data?.images ?: emptyList())
            entityResult.payload = data
        } else {
            entityResult.setFail()
            entityResult.error = Api.newErrorModelFromEntity(bcImageListEntity)
        }
        return entityResult
    }

    /**
     * Copies each image entry in order, one ChatImageItem per entity.
     */
    private fun transformBCRoomImageList(entity: List<BCImageListEntity>): List<ChatImageItem> {
        val list = mutableListOf<ChatImageItem>()
        entity.forEach {
            list.add(
                ChatImageItem().apply {
                    msgId = it.msgId
                    fileName = it.fileName
                    imageUrl = it.imageUrl
                    imageStatus = it.imageStatus
                },
            )
        }
        return list
    }

    /**
     * Builds the request form for sending a reply. The message type is sent as its type value.
     */
    fun transformBCRoomReplyFormEntity(form: ChatRoomReplyMessageForm): BCRoomReplyForm {
        return BCRoomReplyForm().apply {
            chatRoomId = form.chatRoomId
            messageType = form.messageType.type
            jobNo = form.jobNo
            jobName = form.jobName
            custNo = form.custNo
            custName = form.custName
            content = form.content
            // Each attachment contributes exactly one entry, and a null fileId becomes "" so the
            // list length matches the attachment count. For example, ids "a" and null give ["a",
            // ""].
            file = form.attachmentList.map { it.fileId ?: "" }
        }
    }

    /**
     * On success the payload is always set, but apiMessage and replyMessageId are filled only when
     * data is non-null.
     */
    fun transformReplyMessageIdResult(messageIdEntities: ApiResultEntity<MsgAndIdEntity>): MessageIdResult {
        val messageIdResult = MessageIdResult()
        if (messageIdEntities.success) {
            messageIdResult.setOK()
            val messageIdEntity = MessageIdEntity()
            messageIdEntities.data?.let {
                messageIdEntity.apiMessage = it.msg
                messageIdEntity.replyMessageId = it.id
            }
            messageIdResult.payload = messageIdEntity
        } else {
            messageIdResult.setFail()
            messageIdResult.error = Api.newErrorModelFromEntity(messageIdEntities)
        }
        return messageIdResult
    }

    /**
     * A null eventStatus is sent as 0 and a null channelType as "". The event type is sent as its
     * value.
     */
    fun transformBCEventUpdateFormEntity(form: ChatRoomEventForm): BCEventUpdateForm {
        return BCEventUpdateForm().apply {
            chatRoomId = form.chatRoomId
            msgId = form.messageId
            eventId = form.eventId
            eventStatus = form.eventStatus ?: 0
            eventType = form.eventType.value
            content = form.content
            meetingTime = form.meetingTime
            channelType = form.channelType?.apiValue ?: ""
            source = form.jobSource
        }
    }

    /**
     * Copies the assistant event fields one to one without defaults.
     */
    fun transformAssistantEventUpdateForm(form: AssistantEventUpdateData): AssistantEventUpdateForm {
        return AssistantEventUpdateForm().apply {
            msgId = form.msgId
            systemMeta = form.systemMeta
            type = form.type
            eventStatus = form.eventStatus
        }
    }

    /**
     * Unlike the other transforms, this one works from a Retrofit Response, so success means the
     * HTTP status is 2xx, not an API success flag.
     */
    fun transformUploadFileResult(fileTokenEntity: Response<WebApiResultEntity<FileTokenEntity>>): UploadFileResult {
        val uploadFileResult = UploadFileResult()
        if (fileTokenEntity.isSuccessful) {
            uploadFileResult.setOK()
            val data = UploadFileResult.Data()
            // The payload is set only when both the body and its data are present, so a 2xx reply
            // without data is OK but has no payload.
            fileTokenEntity.body()?.data?.let {
                data.fileType = it.fileType
                data.token = it.fileToken
                uploadFileResult.payload = data
            }
        } else {
            uploadFileResult.setFail()
            // The error body can be read only once, so it is parsed a single time here. If there
            // is no error body, the result is failed with no error set.
            fileTokenEntity.errorBody()?.let { responseBody ->
                val errorEntity = GsonHelper.getInstance().fromJson<WebErrorEntity>(
                    responseBody.string(),
                    object : TypeToken<WebErrorEntity>() {}.type,
                )
                // The web error is rebuilt as an ApiResultEntity so that
                // Api.newErrorModelFromEntity gives the same error model as the other transforms.
                val entityResult = ApiResultEntity<Any>()
                val entityError = ErrorDataEntity()
                errorEntity?.let {
                    it.error?.let { error ->
                        entityError.errCode = "${error.code}"
                        entityError.errNo = "${error.code}"
                        entityError.errMsg = error.message
                        entityError.errDetail = error.message
                        entityResult.err = entityError
                        uploadFileResult.error = Api.newErrorModelFromEntity(entityResult)
                    }
                }
            }
        }
        return uploadFileResult
    }

    /**
     * A missing data block or a missing flag both make isEnabled false, so a success always
     * carries a definite value.
     */
    fun transformBCChatAiClassificationMessageSettingResult(
        messageSettingEntity: ApiResultEntity<BCChatAiClassificationMessageSettingResultEntity>,
    ): GetBCChatAiClassificationMessageSettingResult {
        val entityResult = GetBCChatAiClassificationMessageSettingResult()
        if (messageSettingEntity.success) {
            entityResult.setOK()
            entityResult.payload = GetBCChatAiClassificationMessageSettingResult.Data(
                isEnable = messageSettingEntity.data?.isEnabled ?: false
            )
        } else {
            entityResult.setFail()
            entityResult.error = Api.newErrorModelFromEntity(messageSettingEntity)
        }
        return entityResult
    }
}
