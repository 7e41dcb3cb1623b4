/*
 * Defines the two sides of the company followed-jobs screen. The view only renders what it is told
 * and opens login. The presenter loads pages, the count and follow changes, and must be given the
 * view first through init.
 */
package com.m104.presentation.feature.followed_jobs

import com.m104.presentation.domain.model.Job

interface CompanyFollowedJobsContract {
    interface Presenter {
        fun init(view: View, companyNo: String)
        fun loadCompanyFollowJobs()
        fun reloadPage()
        fun loadMore()
        fun updateFollowStatus(jobNo: String, companyNo: String, isFollowed: Boolean)
        fun disposeObserver()
    }

    interface View {
        fun openLoginPage()
        fun renderCompanyFollowedJobsCount(count: Int)
        fun renderCompanyFollowJobs(companyFollowJobs: List<Job>)
        fun showFullPageErrorView(isShow: Boolean)
        fun showSnackBar(message: String)
    }
}
