/*
 * Receives the category item a user clicks in the chip list.
 */
package com.m104.presentation.feature.company_jobs.recommend_job_cat

interface CompanyJobsRecommendJobCatCallback {
    fun onItemClick(item: CompanyJobsRecommendJobCat)
}
