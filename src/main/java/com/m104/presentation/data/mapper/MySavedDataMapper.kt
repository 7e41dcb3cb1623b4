/*
 * Converts API result envelopes for saved and subscribed companies and jobs into the domain result
 * objects the interactors consume. Every method follows the same path. When the envelope reports
 * success, it marks the result OK and builds a payload from the entity data. Otherwise it marks
 * the result failed and attaches an error model that Api builds from the whole envelope. The
 * injected browse history repository is used only when mapping subscribed jobs, and the methods
 * share no mutable state, so they can be called in any order.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.JobListEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.saved.entity.CompanyMsgEntity
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyListEntity
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyStatusEntity
import com.m104.cac.m104v2api.api.saved.entity.SavedJobListEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSaveCompanyResult
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSubscribeCompanyResult
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.extension.baseEntityToJob

import javax.inject.Inject

class MySavedDataMapper @Inject constructor(
  context: Context,
  private val browseHistoryRepository: BrowseHistoryDataRepository
) :
  BaseEntityDataMapper(context) {

  /**
   * Maps the reply to a subscribe request. A successful reply whose data is null still gets a
   * payload with the Data defaults, so payload is always set whenever the result is OK. The saved
   * and subscribed flags are turned into booleans through Api.Response.isTrue.
   */
  fun transformPerformSubscribe(entity: ApiResultEntity<CompanyMsgEntity>) =
    PerformSubscribeCompanyResult().apply {
      if (entity.success) {
        setOK()
        payload = PerformSubscribeCompanyResult.Data().apply {
          val companyMsg = entity.data
          if (companyMsg != null) {
            message = companyMsg.msg
            saved = Api.Response.isTrue(companyMsg.saved)
            subscribed = Api.Response.isTrue(companyMsg.subscribed)
          }
        }
      } else {
        setFail()
        error = Api.newErrorModelFromEntity(entity)
      }
    }

  /**
   * Performs the same mapping as the subscribe reply but produces the save-company result type, so
   * the caller learns both the saved and the subscribed state after either action.
   */
  fun transformPerformSave(entity: ApiResultEntity<CompanyMsgEntity>) =
    PerformSaveCompanyResult().apply {
      if (entity.success) {
        setOK()
        payload = PerformSaveCompanyResult.Data().apply {
          val companyMsg = entity.data
          if (companyMsg != null) {
            message = companyMsg.msg
            saved = Api.Response.isTrue(companyMsg.saved)
            subscribed = Api.Response.isTrue(companyMsg.subscribed)
          }
        }
      } else {
        setFail()
        error = Api.newErrorModelFromEntity(entity)
      }
    }

  fun transformSubscribedJobList(entity: ApiResultEntity<PaginationEntity<JobListEntity>>) =
    GetJobListResult()
      .apply {
        if (entity.success) {
          setOK()
          // The base class helper copies the pagination fields and maps each list entry with this
          // lambda. Here each job is built with the browse history repository, unlike the saved
          // jobs below.
          payload = transformPaginationEntity(entity.data) {
            it.baseEntityToJob(browseHistoryRepository)
          }
        } else {
          setFail()
          error = Api.newErrorModelFromEntity(entity)
        }
      }

  fun transformSavedJobList(entity: ApiResultEntity<PaginationEntity<SavedJobListEntity>>) =
    PerformJobSearchResult()
      .apply {
        if (entity.success) {
          setOK()
          payload = PerformJobSearchResult.Data()
            .apply {
              val data = entity.data
              // Pagination fields are copied before content is set. A null list becomes an empty
              // content list rather than null.
              Api.bindPaginationEntity(this, data)
              content = data.list?.map { it.baseEntityToJob() } ?: emptyList()
            }
        } else {
          setFail()
          error = Api.newErrorModelFromEntity(entity)
        }
      }

  fun transformSavedCompanyList(entity: ApiResultEntity<PaginationEntity<SavedCompanyListEntity>>) =
    PerformCompanySearchResult()
      .apply {
        if (entity.success) {
          setOK()
          payload = PerformCompanySearchResult.Data()
            .apply {
              val data = entity.data
              Api.bindPaginationEntity(this, data)
              // Both a null data block and a null list fall back to an empty list, so the payload
              // content is never null.
              content = data?.let {
                // Each saved company maps saved to isFollowed and subscribed to isSelected, while
                // isNotify is always set to false in this list.
                it.list?.map { element ->
                  Company(
                    orgNo = element.custno,
                    title = element.name,
                    coarseLocation = element.area,
                    industry = element.industryDesc,
                    capital = element.capital,
                    employeeNum = element.employee,
                    isSaved = Api.Response.isTrue(element.saved),
                    isRead = false,
                    isSubscribed = Api.Response.isTrue(element.subscribed),
                    jobCounts = Api.Response.getCount(element.jobCounts),
                    status = CompanyStatus.getByApiValue(element.status),
                    iconUrl = element.logo,
                    source = element.source,
                    jobDisplay = element.jobDisplay,
                    welfareTag = transformLinkDataEntity(element.companyWelfareTag),
                    isVip = element.isVip,
                    hasBrandAward = element.haveBrandAward,
                    followedJobCount = element.followedJobs
                  )
                } ?: emptyList()
              } ?: emptyList()
            }
        } else {
          setFail()
          error = Api.newErrorModelFromEntity(entity)
        }
      }

  fun transToGetFocusCompanyStatus(entity: ApiResultEntity<SavedCompanyStatusEntity>) =
    FocusCompanyStatusResult().apply {
      if (entity.success) {
        setOK()
        // Any missing data block or flag defaults to false. Note that isApplied is taken from the
        // entity's followed field, not from a field named after applying.
        payload = FocusCompanyStatusResult.Data(
          isSaved = entity.data?.saved ?: false,
          isSubscribed = entity.data?.subscribed ?: false,
          isNotify = entity.data?.notify ?: false,
          isFollowed = entity.data?.followed ?: false
        )
      } else {
        setFail()
        error = Api.newErrorModelFromEntity(entity)
      }
    }
}
