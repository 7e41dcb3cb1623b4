/*
 * Records an assistant event by forwarding the user, the event type and the system metadata
 * strings from Params to BCMessageRepository, and returns the SimpleResult Observable it produces.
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

class LogAssistantEvent @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, LogAssistantEvent.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> = repository.logAssistantEvent(
        user = params.mUser,
        type = params.type,
        systemMeta = params.systemMeta
    )

    /**
     * Both strings are passed on unchecked, so their format is whatever the repository expects. As
     * a data class, Params requires all three values up front.
     */
    data class Params(
        val mUser: User,
        val type: String,
        val systemMeta: String
    )
}
