/*
 * Use case that fetches the news board marquee entries by passing the user to the notify
 * repository's getNewsBoardMarqueeList call. It returns that Observable of
 * GetNewsBoardMarqueeListResult, with threads supplied through the UseCase base class.
 */
package com.m104.presentation.domain.function.notify.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardMarqueeListResult
import com.m104.presentation.domain.function.notify.repository.NotifyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetNewsBoardMarqueeList @Inject constructor(
        private val notifyRepository: NotifyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetNewsBoardMarqueeListResult, GetNewsBoardMarqueeList.Param>(threadExecutor, postExecutionThread) {

    /**
     * User is nullable, as in the news board list Param, so the request may carry no user.
     */
    data class Param(val user: User?)

    /**
     * Forwards the possibly null user unchanged and adds no mapping or error handling.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetNewsBoardMarqueeListResult> {
        return notifyRepository.getNewsBoardMarqueeList(params.user)
    }

}
