/*
 * Enumerates the pages a company post list can be reached from.
 */
package com.m104.presentation.feature.company_post.list.data

enum class CompanyPostSourcePage {
    FOLLOWED_COMPANY,
    COMPANY_DETAIL,
    COMPANY_POST_LIST
}
