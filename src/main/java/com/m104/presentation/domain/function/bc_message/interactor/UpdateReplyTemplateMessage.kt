/*
 * Saves a user's reply template data through BCMessageRepository.updateReplyTemplateMessage and
 * emits its SimpleResult. Params starts with no data and withData fills it in.
 * buildUseCaseObservable forwards whatever data is present at that moment.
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

class UpdateReplyTemplateMessage @Inject internal constructor(
        val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateReplyTemplateMessage.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateReplyTemplateMessage(params.mUser, params.mData)
    }

    class Params(val mUser: User) {
        /**
         * Nullable and null by default, and withData also accepts null. buildUseCaseObservable
         * passes the value to the repository without a check, so a Params that was never given
         * data sends null.
         */
        var mData: GetReplyTemplateMessagesResult.Data? = null

        fun withData(data: GetReplyTemplateMessagesResult.Data?): Params {
            this.mData = data

            return this
        }
    }
}
