/*
 * Reports the no-show item as read for a user through InterviewRepository and emits a
 * SimpleResult. The repository is the last constructor parameter here, after the two executors.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Dagger matches injected values by type, so this parameter order needs no change at call sites
 * that use injection.
 */
class GetOrgNotifyNoShowRead @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private var mRepository: InterviewRepository
) : UseCase<SimpleResult, GetOrgNotifyNoShowRead.Params>(threadExecutor, postExecutionThread) {

    /**
     * Despite the Get prefix, this calls readNoShowItem with only the user, so no specific item id
     * is passed.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return mRepository.readNoShowItem(params.user)
    }

    data class Params(
            val user: User
    )
}
