/*
 * Declares the follow operations the data layer must supply: paging a company's followed jobs,
 * counting them, and following or unfollowing a single job. Every call takes the User first, and
 * each returns an RxJava Observable of a typed result.
 */
package com.m104.presentation.domain.function.follow.repository

import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface FollowRepository {
    /**
     * page and pageSize are passed through as given, so whether pages start at zero or one is
     * settled by the implementation.
     */
    fun getCompanyFollowJobs(user: User, companyNo: String, pageSize: Int, page: Int): Observable<GetCompanyFollowJobsResult>

    fun getCompanyFollowJobsCount(user: User, companyNo: String): Observable<GetCompanyFollowJobsCountResult>

    /**
     * followJob and unFollowJob share one signature, and both need the company number as well as
     * the job number.
     */
    fun followJob(user: User, companyNo: String, jobNo: String): Observable<SimpleResult>

    fun unFollowJob(user: User, companyNo: String, jobNo: String): Observable<SimpleResult>
}
