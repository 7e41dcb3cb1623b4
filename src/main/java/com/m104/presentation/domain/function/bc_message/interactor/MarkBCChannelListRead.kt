/*
 * Calls markBCChannelListReaded on BCMessageRepository for one user and one
 * CompanyNotifyUserChannelType, and returns the resulting SimpleResult Observable unchanged.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class MarkBCChannelListRead @Inject constructor(
    private val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, MarkBCChannelListRead.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * All the work happens in the repository; this use case adds no retry, mapping or check of the
     * result.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> = repository.markBCChannelListReaded(
        user = params.user,
        channelType = params.channelType
    )

    /**
     * Data class holding the two required arguments, so two Params with the same user and channel
     * type are equal.
     */
    data class Params(
        val user: User,
        val channelType: CompanyNotifyUserChannelType
    )
}
