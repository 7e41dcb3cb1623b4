/*
 * Models the rows of a company post list: content rows keyed by their post data, and one footer
 * row carrying company name, logo and loading state.
 */
package com.m104.presentation.feature.company_post.list.data

import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult

sealed class CompanyPostListDataItem {
    abstract val id: String

    data class Content(val data: CompanyPostListResult.Data) : CompanyPostListDataItem() {
        override val id = data.itemKey
    }

    data class Footer(val companyName: String, val companyLogoUrl: String, val isLoading: Boolean) : CompanyPostListDataItem() {
        /**
         * A fixed id, so the footer keeps the same identity whenever the list is rebuilt.
         */
        override val id = Long.MIN_VALUE.toString()
    }
}
