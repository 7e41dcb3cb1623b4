/*
 * Carries the detail of one company post as the payload type of a UseCaseResult.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.model.UseCaseResult

class CompanyPostDetailResult : UseCaseResult<CompanyPostDetailResult.Data>() {

    /**
     * Every field is non-null, so a post without tags or files must still be given lists, and it
     * must also have a cover file.
     */
    data class Data(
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
        val origin: String,
        val files: List<CompanyPostFile>
    )
}
