/*
 * Paginated job list that also carries the company name and the job, recommended job, area and
 * role lists. It extends PaginationResult, which is the type that GetCompanyJobsListResult merges
 * through.
 */
package com.m104.presentation.domain.function.org_job.interactor.model

import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCat
import com.m104.presentation.model.PaginationResult

data class OrgJobPaginationListModel<T>(
    val orgName: String,
    val jobCatList: List<JobCat>,
    val recommendJobCatList: List<CompanyJobsRecommendJobCat>,
    val areaCatList: List<AreaCat>,
    val roleList: List<JobRole>
): PaginationResult<T>()
