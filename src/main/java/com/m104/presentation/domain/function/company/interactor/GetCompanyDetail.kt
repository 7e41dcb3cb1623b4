/*
 * Fetches a company's detail for an organisation number, optionally on behalf of a user, by
 * delegating to the company repository through the UseCase base.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyDetail @Inject constructor(
        private val repository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyDetailResult, GetCompanyDetail.Params>(threadExecutor, postExecutionThread) {
    /**
     * Params also carries source, but only user and orgNo reach the repository, so source has no
     * effect on this request.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyDetailResult> {
        return repository.getCompanyDetail(params.user, params.orgNo)
    }

    /**
     * user may be null; it is forwarded unchanged.
     */
    data class Params(val user: User?, val orgNo: String, val source: String)
}
