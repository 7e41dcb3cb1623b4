/*
 * Fetches a user's AI classification message setting by passing the User from Params straight to
 * BCMessageRepository and returning its Observable unchanged. The thread executor and
 * post-execution thread are only handed on to the UseCase base class.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatAiClassificationMessageSettingResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetBCChatAiClassificationMessageSetting @Inject constructor(
    private val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetBCChatAiClassificationMessageSettingResult, GetBCChatAiClassificationMessageSetting.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * No mapping, filtering or error handling happens here, so whatever the repository emits or
     * fails with reaches the caller as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetBCChatAiClassificationMessageSettingResult> {
        return repository.getBCChatAiClassificationMessageSetting(params.user)
    }

    data class Params(val user: User)
}
