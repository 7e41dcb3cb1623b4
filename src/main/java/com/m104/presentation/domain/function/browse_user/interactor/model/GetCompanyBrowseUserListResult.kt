/*
 * Bundles one page of company browse users with an ad list as the payload carried by a use-case
 * result.
 */
package com.m104.presentation.domain.function.browse_user.interactor.model

import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.model.AdList
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

class GetCompanyBrowseUserListResult : UseCaseResult<GetCompanyBrowseUserListResult.Data>() {
    /**
     * Both fields are non-null, so every payload holds a page and an ad list.
     */
    data class Data(
        val browseList: PaginationResult<CompanyBrowseUserData>,
        val adList: AdList,
    )
}
