/*
 * Sends an assistant event update for a user through BCMessageRepository.sendAssistantEvent and
 * emits the resulting message id. The message id is not supplied separately.
 * buildUseCaseObservable takes it from eventData.msgId, so the id argument and the event payload
 * always come from the same object.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.AssistantEventUpdateData
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class SendAssistantEvent @Inject internal constructor(
        val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<MessageIdResult, SendAssistantEvent.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<MessageIdResult> {
        return repository.sendAssistantEvent(params.mUser, params.eventData.msgId, params.eventData)
    }

    /**
     * As a data class, two Params built from equal user and event data compare equal and share a
     * hash code.
     */
    data class Params(val mUser: User, val eventData: AssistantEventUpdateData)
}
