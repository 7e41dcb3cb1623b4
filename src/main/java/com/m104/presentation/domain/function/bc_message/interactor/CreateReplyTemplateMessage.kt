/*
 * A use case that creates a reply template message by passing the user and template data to
 * BCMessageRepository.createReplyTemplateMessage, returning its SimpleResult stream. Params is
 * built in two steps: the constructor takes the user, then withData attaches the template data.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class CreateReplyTemplateMessage @Inject constructor(val repository: BCMessageRepository,
                                                     threadExecutor: ThreadExecutor,
                                                     postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, CreateReplyTemplateMessage.Params>(threadExecutor, postExecutionThread) {


    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // mData is read when the observable is built, so withData must be called first; otherwise
        // building the observable throws NullPointerException.
        return repository.createReplyTemplateMessage(params.mUser, params.mData!!)
    }

    class Params constructor(val mUser: User) {
        var mData: GetReplyTemplateMessagesResult.Data? = null

        /**
         * Sets the data on this same Params instance and returns it, so the call chains right
         * after the constructor.
         */
        fun withData(data: GetReplyTemplateMessagesResult.Data?): Params {
            this.mData = data
            return this
        }
    }
}
