/*
 * Looks up company names for a list of company numbers, optionally for a user, in one repository
 * call made through the UseCase base.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyNameResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyNameByNo @Inject constructor(
        private val repository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyNameResult, GetCompanyNameByNo.Params>(threadExecutor, postExecutionThread) {
    /**
     * The whole list goes in a single call, so three numbers produce one request rather than
     * three.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyNameResult> {
        return repository.getCompanyName(params.user, params.companyNoList)
    }

    /**
     * user may be null and companyNoList may be empty; both are passed on unchanged.
     */
    data class Params(val user: User?, val companyNoList: List<String>)
}
