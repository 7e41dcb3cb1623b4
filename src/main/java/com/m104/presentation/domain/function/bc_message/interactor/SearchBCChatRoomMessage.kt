/*
 * Fetches a range of a chat room's messages for a user, bounded by a starting and an ending
 * message id. It passes the room, both ids and an overflow count to
 * BCMessageRepository.searchBCChatRoomMessage. Params is filled through chained setters and read
 * only when the observable is built.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class SearchBCChatRoomMessage @Inject internal constructor(
        val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetBCChatRoomResult, SearchBCChatRoomMessage.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBCChatRoomResult> {
        // Both nullable id fields are turned into empty strings here, so the repository never
        // receives null for either bound. For example, a toMessageId assigned null reaches the
        // repository as "".
        return repository.searchBCChatRoomMessage(params.mUser, params.chatRoomId, params.fromMessageId ?: "", params.toMessageId ?: "", params.overflow)
    }

    class Params(val mUser: User) {
        var chatRoomId: String = ""
        var fromMessageId: String? = ""
        var toMessageId: String? = ""
        /**
         * Stays at 3 unless a caller assigns it directly, because no builder method sets it. The
         * value is passed to the repository unchanged.
         */
        var overflow: Int = 3

        fun withCharRoomId(chatRoomId: String): Params {
            this.chatRoomId = chatRoomId

            return this
        }

        fun withFromMessageId(fromMessageId: String): Params {
            this.fromMessageId = fromMessageId

            return this
        }

        fun withToMessageId(toMessageId: String): Params {
            this.toMessageId = toMessageId

            return this
        }
    }
}
