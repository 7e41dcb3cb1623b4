/*
 * Posts a chat room event form for a user through BCMessageRepository.sendBCChatRoomEvent and
 * emits the resulting message id. Unlike the reply builder, Params here is immutable. The caller
 * builds the ChatRoomEventForm fully beforehand, and buildUseCaseObservable passes the user and
 * the form straight through without checks.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class SendBCChatRoomEvent @Inject internal constructor(
        private val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<MessageIdResult, SendBCChatRoomEvent.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<MessageIdResult> {
        return repository.sendBCChatRoomEvent(params.user, params.form)
    }

    data class Params(
            val user: User,
            val form: ChatRoomEventForm
    )

}
