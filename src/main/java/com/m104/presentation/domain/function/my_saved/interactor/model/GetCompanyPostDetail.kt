/*
 * Fetches one company post's details as a reactive stream by passing its parameters straight to
 * the company repository. The UseCase base class receives the thread executor and post-execution
 * thread; this class only builds the Observable.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyPostDetail @Inject constructor(
    val repository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
): UseCase<CompanyPostDetailResult, GetCompanyPostDetail.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<CompanyPostDetailResult> {

        return repository.getCompanyPostDetail(params.user, params.postKey, params.channel)
    }

    /**
     * User is nullable and forwarded as-is, so the repository decides how a request without a user
     * is handled.
     */
    data class Params(
        val user: User?,
        val postKey: String,
        val channel: String
    )
}
