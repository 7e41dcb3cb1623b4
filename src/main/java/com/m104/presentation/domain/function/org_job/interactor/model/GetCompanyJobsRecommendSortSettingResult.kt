/*
 * Use-case result whose payload is one flag telling whether recommended sorting is enabled.
 */
package com.m104.presentation.domain.function.org_job.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetCompanyJobsRecommendSortSettingResult: UseCaseResult<GetCompanyJobsRecommendSortSettingResult.Data>() {
    data class Data(val isEnable: Boolean)
}
