/*
 * Fetches the detail of one apply-history entry by forwarding a user and an apply number to
 * ApplyHistoryRepository. The UseCase base class receives the thread executor and the
 * post-execution thread, which it uses to schedule the observable built here.
 */
package com.m104.presentation.domain.function.apply_history.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 投遞歷程列表明細
 */
class GetApplyHistoryDetail @Inject constructor(
        private val repository: ApplyHistoryRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetApplyHistoryDetailResult, GetApplyHistoryDetail.Params>(threadExecutor, postExecutionThread) {

    /**
     * Neither field has a default, so every request must name both the user and the apply entry.
     */
    data class Params(
            val user: User,
            val applyNo: String
    )

    override fun buildUseCaseObservable(params: Params): Observable<GetApplyHistoryDetailResult> {
        /**
         * Returns the repository observable unchanged, so its emissions and errors pass straight
         * through to the subscriber.
         */
        return repository.getApplyHistoryDetailList(params.user, params.applyNo)
    }
}
