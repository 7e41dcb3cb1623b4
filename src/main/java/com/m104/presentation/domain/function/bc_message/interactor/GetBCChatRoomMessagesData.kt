/*
 * Pages through a chat room's messages. Params collects the user, room id, a starting message id
 * and a LimitCount, and buildUseCaseObservable turns the LimitCount into its Int before calling
 * BCMessageRepository. Params is mutable and filled by chained with* calls, which must all run
 * before the use case executes, because the fields are read only when the observable is built.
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

class GetBCChatRoomMessagesData @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetBCChatRoomResult, GetBCChatRoomMessagesData.Params>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBCChatRoomResult> =
        repository.getBCChatRoomMessagesData(
            user = params.mUser,
            chatRoomId = params.chatRoomId,
            messageId = params.messageId,
            limitCount = params.limitCount.count
        )

    class Params(val mUser: User) {

        var chatRoomId: String = ""
        var messageId: String = ""
        fun withCharRoomId(chatRoomId: String): Params {
            this.chatRoomId = chatRoomId
            return this
        }

        fun withMessageId(messageId: String): Params {
            this.messageId = messageId
            return this
        }

        enum class LimitCount(val count: Int) {
            Next(100),
            Previous(-100),
        }
        // Defaults to Next, so without a call to withLimitCount the request count is 100.
        var limitCount: LimitCount = LimitCount.Next
        fun withLimitCount(limitCount: LimitCount): Params {
            this.limitCount = limitCount
            return this
        }

    }


}
