/*
 * A use case that deletes one reply template by its id, forwarding the user and the id to
 * BCMessageRepository.deleteReplyTemplateMessage.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class DeleteReplyTemplateMessage @Inject constructor(val repository: BCMessageRepository,
                                                     threadExecutor: ThreadExecutor,
                                                     postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, DeleteReplyTemplateMessage.Params>(threadExecutor, postExecutionThread) {


    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.deleteReplyTemplateMessage(params.mUser, params.templateId)
    }

    class Params constructor(val mUser: User) {
        /**
         * Stays at its initial value until withTemplateId is called, and the use case forwards
         * whatever value it holds at build time.
         */
        var templateId: String = ""
        /**
         * Sets the id on this same instance and returns it, so the call chains after the
         * constructor.
         */
        fun withTemplateId(templateId: String): Params {
            this.templateId = templateId
            return this
        }
    }
}
