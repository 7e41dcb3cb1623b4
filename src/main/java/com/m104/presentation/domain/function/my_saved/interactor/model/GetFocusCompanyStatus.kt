/*
 * Reads the saved, subscribed, notify and followed flags of one company for a user by delegating
 * to the saved-items repository and returning its Observable unchanged. The thread executor and
 * post-execution thread go to the UseCase base class.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetFocusCompanyStatus @Inject constructor(
    val repository: MySavedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    ): UseCase<FocusCompanyStatusResult, GetFocusCompanyStatus.Param>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Param): Observable<FocusCompanyStatusResult> {
        return repository.getFocusCompanyStatus(
            user = params.user,
            companyNo = params.companyNo,
            source = params.source
        )
    }
    /**
     * Unlike the post-detail use case, user is required here; source defaults to an empty string
     * when callers omit it.
     */
    data class Param(
        val user: User,
        val companyNo: String,
        val source: String = ""
    )

}
