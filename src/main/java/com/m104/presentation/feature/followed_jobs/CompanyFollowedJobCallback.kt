/*
 * Lets a job row report taps and follow toggles back to its owner.
 */
package com.m104.presentation.feature.followed_jobs

interface CompanyFollowedJobCallback {
    fun onClickJob(jobNo: String, source: String)
    fun updateFollowStatus(jobNo: String, companyNo: String, isFollowed: Boolean)
}
