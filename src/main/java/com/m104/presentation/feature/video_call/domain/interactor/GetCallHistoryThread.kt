/*
 * Fetches one page of call-history threads for a user. Params are built with forUser and tuned
 * through chained page and pageSize calls. buildUseCaseObservable forwards the user, page and
 * pageSize to VideoCallRepository.getCallHistoryThread and returns its Observable as is.
 */
package com.m104.presentation.feature.video_call.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadResult
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCallHistoryThread @Inject constructor(
    private val repository: VideoCallRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCallHistoryThreadResult, GetCallHistoryThread.Params>(
    threadExecutor, postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<GetCallHistoryThreadResult> {
        return repository.getCallHistoryThread(params.user, params.page, params.pageSize)
    }

    class Params private constructor(internal val user: User) {
        /**
         * The defaults ask for the first page of 40 items. The setters store any value as given,
         * with no range check, so zero or negative values reach the repository.
         */
        var page: Int = 1
        var pageSize: Int = 40

        companion object {
            @JvmStatic
            fun forUser(user: User) = Params(user)
        }

        /**
         * Each setter returns the same instance so calls chain:
         * Params.forUser(u).page(2).pageSize(20) asks for page 2 with 20 items.
         */
        fun page(page: Int): Params {
            this.page = page
            return this
        }

        fun pageSize(pageSize: Int): Params {
            this.pageSize = pageSize
            return this
        }
    }
}
