/*
 * One titled list of reviews, with its own link to more entries.
 */
package com.m104.presentation.domain.model.company

data class CompanyReviewSection(
    val title: String,
    val reviews: List<CompanyReview>,
    val moreLinkUrl: String,
)
