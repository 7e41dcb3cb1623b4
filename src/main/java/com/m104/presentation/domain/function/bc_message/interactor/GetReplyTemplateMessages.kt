/*
 * Fetches the user's reply template messages by passing only the User from Params to
 * BCMessageRepository, and returns its Observable without change.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetReplyTemplateMessages @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetReplyTemplateMessagesResult, GetReplyTemplateMessages.Params>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * Any error from the repository reaches the subscriber as is, since nothing here catches it.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetReplyTemplateMessagesResult> = repository.getReplyTemplateMessage(params.mUser)

    /**
     * This is a plain class rather than a data class, so Params instances compare by identity. It
     * carries nothing but the user.
     */
    class Params(
        val mUser: User
    )
}
