/*
 * One recommended job category: its number, label and selected state.
 */
package com.m104.presentation.feature.company_jobs.recommend_job_cat

data class CompanyJobsRecommendJobCat(
    val catNo: String,
    val catDesc: String,
    val isSelected: Boolean
)
