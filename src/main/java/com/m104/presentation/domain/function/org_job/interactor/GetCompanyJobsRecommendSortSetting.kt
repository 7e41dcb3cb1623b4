/*
 * Asks CompanyJobsRepository whether recommended sorting applies to one company's job list, using
 * the user and company number. Threading is left to the UseCase base and its injected executors.
 */
package com.m104.presentation.domain.function.org_job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsRecommendSortSettingResult
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyJobsRecommendSortSetting @Inject constructor(
    private val repository: CompanyJobsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyJobsRecommendSortSettingResult, GetCompanyJobsRecommendSortSetting.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyJobsRecommendSortSettingResult> {
        return repository.getCompanyJobRecommendSortSetting(params.user, params.companyNo)
    }

    /**
     * The user may be null and is forwarded as is. Unlike the job list Params there is no page,
     * because the setting is one result per company.
     */
    data class Params(
        val user: User?,
        val companyNo: String
    )

}
