/*
 * Fetches one page of the entries inside a single call-history thread. Params fix the thread
 * number, job number and user at creation through forThread, and page and pageSize stay mutable.
 * buildUseCaseObservable reorders these values to match the repository's (user, jobNo, threadNo,
 * page, pageSize) parameters.
 */
package com.m104.presentation.feature.video_call.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadDetailResult
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCallHistoryThreadDetail @Inject constructor(
    private val repository: VideoCallRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCallHistoryThreadDetailResult, GetCallHistoryThreadDetail.Params>(
    threadExecutor, postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<GetCallHistoryThreadDetailResult> {
        // The argument order here differs from the Params constructor order (threadNo, jobNo,
        // user). Both ids are Strings, so swapping them would still compile.
        return repository.getCallHistoryThreadDetail(
            params.user,
            params.jobNo,
            params.threadNo,
            params.page,
            params.pageSize
        )
    }

    class Params private constructor(
        val threadNo: String,
        val jobNo: String,
        internal val user: User
    ) {
        /**
         * These defaults match GetCallHistoryThread.Params: page 1 with 40 items, and later values
         * get no range check.
         */
        var page: Int = 1
        var pageSize: Int = 40

        fun page(page: Int): Params {
            this.page = page
            return this
        }

        fun pageSize(pageSize: Int): Params {
            this.pageSize = pageSize
            return this
        }

        companion object {
            @JvmStatic
            fun forThread(threadNo: String, jobNo: String, user: User) =
                Params(threadNo, jobNo, user)
        }
    }
}
