/*
 * Loads short profiles of company members by delegating to the company repository. Members are
 * picked by a company number and a list of pids. The UseCase base receives the thread executor and
 * post-execution thread along with this use case.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyMemberSimpleProfileResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyMemberSimpleProfile @Inject constructor(
        private val repository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyMemberSimpleProfileResult, GetCompanyMemberSimpleProfile.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyMemberSimpleProfileResult> {
        return repository.getCompanyMemberSimpleProfile(params.user, params.companyNo, params.pids)
    }

    /**
     * user may be null and pids may be empty. Both are forwarded unchanged, so their handling is
     * left to the repository.
     */
    data class Params(val user: User?, val companyNo: String, val pids: List<String>)
}
