/*
 * Switches the AI classification setting for a user's chat messages on or off. It forwards the
 * isEnable flag to BCMessageRepository and emits the SimpleResult it returns, with no logic of its
 * own.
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

class UpdateBCChatAiClassificationMessageSetting @Inject internal constructor(
        private val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateBCChatAiClassificationMessageSetting.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateBCChatAiClassificationMessageSetting(params.user, params.isEnable)
    }

    /**
     * true requests enabling the setting and false requests disabling it. There is no third state.
     */
    data class Params(val user: User, val isEnable: Boolean)
}
