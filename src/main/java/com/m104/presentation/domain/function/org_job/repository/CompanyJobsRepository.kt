/*
 * Declares how a company's job listings are fetched: a paged, filtered job list and the
 * recommended-sort setting, both keyed by user and company number and returned as RxJava
 * Observables.
 */
package com.m104.presentation.domain.function.org_job.repository

import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsRecommendSortSettingResult
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption
import com.m104.presentation.model.User
import io.reactivex.Observable

interface CompanyJobsRepository {
    /**
     * The repository holds no state, so the caller tracks which page to ask for and which filter
     * option applies.
     */
    fun getCompanyJobList(
        user: User?,
        companyNo: String,
        page: Int,
        source: String,
        option: CompanyJobsFilterOption
    ): Observable<GetCompanyJobsListResult>

    fun getCompanyJobRecommendSortSetting(
        user: User?,
        companyNo: String
    ): Observable<GetCompanyJobsRecommendSortSettingResult>
}
