/*
 * Loads one page of the apply-history list by passing paged Params to ApplyHistoryRepository and
 * returning its observable, and leaves threading to the UseCase base class. The caller drives
 * paging: it runs the use case with the first Params, then builds each following request with
 * Params.forNextPage.
 */
package com.m104.presentation.domain.function.apply_history.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 投遞歷程清單列表
 */
class GetApplyHistoryList @Inject constructor(
        private val repository: ApplyHistoryRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetApplyHistoryListResult, GetApplyHistoryList.Params>(threadExecutor, postExecutionThread) {

    /**
     * With the defaults, Params(user) alone asks for page 1 with 40 rows and an empty sourceFrom.
     */
    data class Params(
            val user: User,
            val page: Int = 1,
            val pageSize: Int = 40,
            val sourceFrom: String = ""
    ) {
        companion object {
            /**
             * copy keeps user, pageSize and sourceFrom and raises only page. For example, page 3
             * with pageSize 40 becomes page 4 with pageSize 40, and the input Params is left
             * untouched.
             */
            fun forNextPage(params: Params): Params {
                return params.copy(page = params.page + 1)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<GetApplyHistoryListResult> {
        // The arguments go positionally in the order user, page, pageSize, sourceFrom, which must
        // match the repository method's parameter order.
        return repository.getApplyHistoryList(
                params.user,
                params.page,
                params.pageSize,
                params.sourceFrom
        )
    }
}
