/*
 * Turns company-follow API results into domain results, marking each OK with a payload or failed
 * with an error model built from the entity cast to ErrorEntity. Job list items are converted
 * through toJob using the injected browse history repository, and the context is passed to the
 * base mapper.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.follow.entity.FollowJobCountEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.ErrorEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.job.entity.JobSearchListEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsResult
import com.m104.presentation.extension.toJob

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FollowDataMapper @Inject constructor(
    context: Context,
    private val browseHistoryRepository: BrowseHistoryDataRepository
) : BaseEntityDataMapper(context) {

    /**
     * Hands the base mapper's pagination transform a lambda that converts each item with toJob; a
     * null item, or a null result from the transform, throws NullPointerException through the !!
     * operators.
     */
    fun transToGetCompanyFollowJobsResult(entity: ApiResultEntity<PaginationEntity<JobSearchListEntity>>): GetCompanyFollowJobsResult {
        val result = GetCompanyFollowJobsResult()
        if (entity.success) {
            result.setOK()
            result.payload = GetCompanyFollowJobsResult.Data(
                transformPaginationEntity(entity.data) {
                    it!!.toJob(browseHistoryRepository, true)
                }!!
            )
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity((entity as ErrorEntity))
        }
        return result
    }

    /**
     * The success branch reads entity.data.total directly, so a successful response must carry
     * data; the count is wrapped unchanged in Data.
     */
    fun transToGetCompanyFollowJobsCountResult(entity: ApiResultEntity<FollowJobCountEntity>): GetCompanyFollowJobsCountResult {
        val result = GetCompanyFollowJobsCountResult()
        if (entity.success) {
            result.setOK()
            result.payload = GetCompanyFollowJobsCountResult.Data(entity.data.total)
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity((entity as ErrorEntity))
        }
        return result
    }
}
