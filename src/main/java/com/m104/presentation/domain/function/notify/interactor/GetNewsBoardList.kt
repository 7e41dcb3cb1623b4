/*
 * Use case that fetches the news board list by passing the user to the notify repository's
 * getNewsBoardList call. It returns that Observable of GetNewsBoardListResult, with threads
 * supplied through the UseCase base class.
 */
package com.m104.presentation.domain.function.notify.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardListResult
import com.m104.presentation.domain.function.notify.repository.NotifyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetNewsBoardList @Inject constructor(
        private val notifyRepository: NotifyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetNewsBoardListResult, GetNewsBoardList.Param>(threadExecutor, postExecutionThread) {

    /**
     * User is nullable, so the list can be requested with no user.
     */
    data class Param(val user: User?)

    /**
     * Any null user is forwarded to the repository unchanged; this method neither checks nor
     * substitutes it.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetNewsBoardListResult> {
        return notifyRepository.getNewsBoardList(params.user)
    }

}
