/*
 * Groups review sections by string key, plus one link to all reviews.
 */
package com.m104.presentation.domain.model.company

data class CompanyReviewArea(
    val sectionsMap: Map<String, CompanyReviewSection>,
    val reviewsLink: String
)
