/*
 * Use-case result carrying a paginated list of company posts, each with display text, tags, a
 * cover file, view counts and attached files.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

class CompanyPostListResult : UseCaseResult<PaginationResult<CompanyPostListResult.Data>>() {
    /**
     * Every field is fixed except isRead, which starts false and can be changed later; this alters
     * equality and hash codes.
     */
    data class Data(
        val itemKey: String,
        val postKey: String,
        val companyName: String,
        val companyLogo: String,
        val title: String,
        val content: String,
        val createdAt: String,
        val tags: List<CompanyPostTag>,
        val cover: CompanyPostFile,
        val viewKey: String,
        val viewCount: Int,
        val viewDisplay: String,
        val channel: String,
        val files: List<CompanyPostFile>,
        var isRead: Boolean = false
    )
}
