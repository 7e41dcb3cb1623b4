/*
 * One ranked company entry in a review list; job counts and score stay strings.
 */
package com.m104.presentation.domain.model.company

data class CompanyReview(
    val rank: Int,
    val custNo: String,
    val logoUrl: String,
    val name: String,
    val jobCounts: String,
    val score: String,
    val link: String,
    val jobSource: String,
)
