/*
 * Maps the paged list of companies that browsed the user into display rows, marking which rows are
 * still unread and passing along the pagination fields and any attached ad. A failed reply carries
 * an error model built by Api instead.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.browsed.entity.BrowsedMePaginationV2Entity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.presentation.data.mapper.AdEntityDataMapper.Companion.transform
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.browse_user.interactor.model.GetCompanyBrowseUserListResult
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.util.utilities.TimeUtil

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrgBrowseUserDataMapper @Inject constructor(context: Context) : BaseEntityDataMapper(context) {

  fun transformBrowseList(entity: ApiResultEntity<BrowsedMePaginationV2Entity>,
                          browseNoRead: Set<String>) =
    GetCompanyBrowseUserListResult().apply {
      if (entity.success) {
        setOK()
        val data = entity.data
        val browseUsers = data?.run {
          list?.map {
            // The row id is custno followed by browseDate, with nulls as empty strings. For
            // example, custno A1 and browseDate 100 give A1100, and that id is looked up in
            // browseNoRead to set the unread mark.
            val browseUserId = "${it.custno ?: ""}${it.browseDate ?: ""}"
            CompanyBrowseUserData(
              browseId = browseUserId,
              orgIconUrl = it.logo ?: "",
              orgNo = it.custno ?: "",
              orgName = it.name ?: "",
              industry = it.industry ?: "",
              coarseLocation = it.area ?: "",
              jobCount = it.jobCount,
              companyStatus = CompanyStatus.getByApiValue(it.status),
              browseDate = TimeUtil.formatTimeInSeconds(it.browseDate),
              browseDateUtc = it.browseDate ?: "",
              isSaved = Api.Response.isTrue(it.saved),
              source = it.source ?: "",
              isRead = browseUserId in browseNoRead,
              idsFromMatch = it.matchIds ?: emptyList(),
              idsFromView = it.browsedIds ?: emptyList()
            )
          }
        } ?: emptyList()
        // A null data block or list yields an empty row list, while pagination is still bound from
        // the same entity.data.
        val paginationResult = PaginationResult<CompanyBrowseUserData>()
          .apply {
            Api.bindPaginationEntity(this, entity.data)
            content = browseUsers
          }
        // ad is read through a safe call, so the transform extension receives null when data is
        // missing.
        payload = GetCompanyBrowseUserListResult.Data(paginationResult, transform(entity.data?.ad))
      } else {
        setFail()
        error = Api.newErrorModelFromEntity(entity)
      }
    }

}
