/*
 * Reads the company exclusion list through CompanyRepository, not the JobInfoRepository that
 * ExcludeCompany changes. It returns the result as a GetOrgFilterListResult stream.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetExcludeCompanyList @Inject constructor(
    private val repository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetOrgFilterListResult, GetExcludeCompanyList.Params>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * Only the possibly null user is passed; the list of companies comes entirely from the
     * repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetOrgFilterListResult> =
        repository.getExcludeCompanyList(params.user)

    data class Params(
        val user: User?
    )
}
