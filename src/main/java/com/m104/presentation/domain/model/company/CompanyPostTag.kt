/*
 * A post tag: its title, its link, and how that link is opened.
 */
package com.m104.presentation.domain.model.company

data class CompanyPostTag(
    val title: String,
    val link: String,
    val action: CompanyPostTagActionType
)
