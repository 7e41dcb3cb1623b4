/*
 * Implements the follow-jobs repository by forwarding each call to one FollowApi and converting
 * its replies into domain results with FollowDataMapper. Every method first builds a
 * ClientBaseMethod from the context, the current API URL and the user, then passes it to the API
 * with the company and job numbers. The returned Observable is mapped one emission at a time, so
 * errors reach subscribers without going through the mapper.
 */
package com.m104.presentation.data.repository

import android.content.Context

import com.m104.cac.m104v2api.api.follow.datastore.FollowApi
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.data.mapper.FollowDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsResult
import com.m104.presentation.domain.function.follow.repository.FollowRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FollowDataRepository @Inject constructor(
        private val context: Context,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val followDataMapper: FollowDataMapper
) : FollowRepository {
    private val followApi = FollowApi()

    /**
     * Builds a new request base on every call, so the API URL is read at call time rather than
     * cached. The base is made when the repository method runs, before anyone subscribes.
     */
    private fun getBaseMethod(user: User): ClientBaseMethod = Api.getBaseMethod(
            context,
            envDataStoreFactory.getApiUrl(),
            user
    )

    /**
     * The API takes page before pageSize, which is the reverse of this signature. For example,
     * pageSize 20 and page 3 are sent as (3, 20).
     */
    override fun getCompanyFollowJobs(
            user: User,
            companyNo: String,
            pageSize: Int,
            page: Int
    ): Observable<GetCompanyFollowJobsResult> =
            followApi.getFollowJobList(
                    getBaseMethod(user),
                    companyNo,
                    page,
                    pageSize
            ).map {
                followDataMapper.transToGetCompanyFollowJobsResult(it)
            }

    override fun getCompanyFollowJobsCount(
            user: User,
            companyNo: String
    ): Observable<GetCompanyFollowJobsCountResult> =
            followApi.countFollowJob(
                    getBaseMethod(user),
                    companyNo
            ).map {
                followDataMapper.transToGetCompanyFollowJobsCountResult(it)
            }

    /**
     * Following and unfollowing share transformMsgEntity, so both return only a SimpleResult.
     */
    override fun followJob(user: User, companyNo: String, jobNo: String): Observable<SimpleResult> =
            followApi.addFollowJob(
                    getBaseMethod(user),
                    companyNo,
                    jobNo
            ).map {
                followDataMapper.transformMsgEntity(it)
            }

    override fun unFollowJob(user: User, companyNo: String, jobNo: String): Observable<SimpleResult> =
            followApi.cancelFollowJob(
                    getBaseMethod(user),
                    companyNo,
                    jobNo
            ).map {
                followDataMapper.transformMsgEntity(it)
            }
}
