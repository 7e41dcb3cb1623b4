/*
 * Wraps the repository's delete of call-history threads as a UseCase. Callers build Params with
 * forUser and can add thread numbers with threadNo. buildUseCaseObservable then passes the user
 * and the list directly to VideoCallRepository.deleteCallHistoryThread.
 */
package com.m104.presentation.feature.video_call.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class DeleteCallHistoryThread @Inject constructor(
    private val repository: VideoCallRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, DeleteCallHistoryThread.Params>(
    threadExecutor, postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.deleteCallHistoryThread(params.user, params.threadNoList)
    }

    /**
     * The private constructor forces creation through forUser. threadNoList starts empty, so
     * without a threadNo call the repository receives an empty list.
     */
    class Params private constructor(internal val user: User) {

        var threadNoList: List<String> = listOf()

        companion object {
            @JvmStatic
            fun forUser(user: User) = Params(user)
        }

        fun threadNo(threadNoList: List<String>): Params {
            // Copies into a new ArrayList so later changes to the caller's list do not alter these
            // params.
            this.threadNoList = ArrayList(threadNoList)
            return this
        }
    }
}
