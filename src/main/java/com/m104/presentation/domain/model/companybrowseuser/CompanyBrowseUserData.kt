/*
 * Carries one browse record for an organization: its identity, listing details, browse times and
 * save and read flags.
 */
package com.m104.presentation.domain.model.companybrowseuser

import com.m104.presentation.domain.model.company.CompanyStatus

data class CompanyBrowseUserData(
    val browseId: String,
    val orgIconUrl: String,
    val orgNo: String,
    val orgName: String,
    val industry: String,
    val coarseLocation: String,
    val jobCount: Int,
    val companyStatus: CompanyStatus,
    val browseDate: String,
    val browseDateUtc: String,
    val isSaved: Boolean,
    val source: String,
    var isRead: Boolean,
    val idsFromMatch: List<String>,
    val idsFromView: List<String>,
)
