/*
 * Maps one company search result entity into the domain Company model, converting the API's saved
 * flag, job count and status values and turning the nested welfare links into tags.
 */
package com.m104.presentation.data.extension

import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus

/**
 * Browsed is looked up by custno only when a repository is passed; with the default null it is
 * always false. Selected always starts false, and the trailing positional argument is always 0.
 */
fun SearchCompanyListEntity.toCompany(
    browseHistoryRepository: BrowseHistoryDataRepository? = null
): Company {
    return Company(
        orgNo = this.custno,
        title = this.name,
        coarseLocation = this.area,
        industry = this.ind,
        capital = this.capital,
        employeeNum = this.employee,
        isSaved = Api.Response.isTrue(this.saved),
        isRead = browseHistoryRepository?.isOrgBrowsed(this.custno) ?: false,
        isSubscribed = false,
        jobCounts = Api.Response.getCount(this.jobCounts),
        status = CompanyStatus.getByApiValue(this.status),
        iconUrl = this.logo,
        source = this.source,
        jobDisplay = this.jobDisplay,
        welfareTag = this.companyWelfareTag.toTagList(),
        isVip = this.isVip,
        hasBrandAward = this.haveBrandAward,
        followedJobCount = 0
    )
}
