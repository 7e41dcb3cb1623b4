/*
 * Builds a chat room reply and sends it through BCMessageRepository.sendBCChatRoomMessage, which
 * returns a result holding the message id. Params wraps one mutable ChatRoomReplyMessageForm. Each
 * builder method writes fields of that form and returns the same Params, so calls can be chained
 * in any order. A later call for the same field overwrites the earlier value. The user and the
 * form are handed to the repository as they stand when buildUseCaseObservable runs.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatAttachmentEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatMessageType
import com.m104.presentation.domain.function.bc_message.interactor.model.socket.ChatRoomInfo
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomReplyMessageForm
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class ReplyBCChatRoomMessage @Inject internal constructor(
        val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<MessageIdResult, ReplyBCChatRoomMessage.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<MessageIdResult> {
        return repository.sendBCChatRoomMessage(params.mUser, params.form)
    }

    class Params(val mUser: User) {
        /**
         * Created once for each Params and changed in place by every builder method below. The
         * repository receives this same form object.
         */
        var form: ChatRoomReplyMessageForm = ChatRoomReplyMessageForm()

        fun withChatRoomId(chatRoomId: String): Params {
            form.setChatRoomId(chatRoomId)

            return this
        }

        var chatRoomInfo: ChatRoomInfo = ChatRoomInfo()

        fun withMessageId(messageId: String): Params {
            form.setMessageId(messageId)

            return this
        }

        /**
         * withTextType, withFileType and withPhotoType all write the same message type field, so
         * only the last one called takes effect.
         */
        fun withTextType(): Params {
            form.setMessageType(ChatMessageType.Text)

            return this
        }

        fun withFileType(): Params {
            form.setMessageType(ChatMessageType.File)

            return this
        }

        fun withPhotoType(): Params {
            form.setMessageType(ChatMessageType.Photo)

            return this
        }

        /**
         * Sets the job number and the job name in a single call. orgContent does the same for the
         * customer number and name.
         */
        fun jobContent(jobNo: String, jobName: String): Params {
            form.setJobNo(jobNo)
            form.setJobName(jobName)

            return this
        }

        fun orgContent(orgNo: String, orgName: String): Params {
            form.setCustNo(orgNo)
            form.setCustName(orgName)

            return this
        }

        fun message(message: String): Params {
            form.setContent(message)

            return this
        }

        /**
         * addAttachment only appends, so this is the only way here to remove attachments from a
         * Params that is reused.
         */
        fun clearAllAttachment(): Params {
            form.attachmentList.clear()

            return this
        }

        /**
         * Wraps the three strings in a new ChatAttachmentEntity and hands it to the other
         * overload. The file size stays a string and is never parsed.
         */
        fun addAttachment(fileName: String, fileId: String, fileSize: String): Params {
            val entity = ChatAttachmentEntity()
            entity.setFileName(fileName)
            entity.setFileId(fileId)
            entity.setFileSize(fileSize)
            addAttachment(entity)

            return this
        }

        fun addAttachment(attachment: ChatAttachmentEntity): Params {
            form.attachmentList.add(attachment)

            return this
        }
    }
}
