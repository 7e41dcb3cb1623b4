/*
 * Declares the data operations for a user's saved jobs and followed companies. These cover saving
 * and unsaving jobs, following and unfollowing companies, reading paged lists of saved or
 * subscribed items, and reading or updating a company's follow status. Every method takes the User
 * the request is made for. Each returns an RxJava Observable that callers subscribe to for the
 * result.
 */
package com.m104.presentation.domain.function.my_saved.repository

import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSubscribeCompanyResult
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

/**
 * Batch job removal takes its job numbers as a single String, but batch company unfollow takes a
 * List, so callers build the two inputs differently. The paged list methods take pageSize before
 * page, and both are plain Ints.
 */
interface MySavedRepository {

    // 收藏職缺
    fun saveJob(user: User, jobNo: String, source: String): Observable<SimpleResult>

    // 取消收藏職缺
    fun unsaveJob(user: User, jobNo: String, source: String): Observable<SimpleResult>

    // 批次取消收藏職缺
    fun unsaveJobList(user: User, jobNos: String, source: String): Observable<SimpleResult>

    // 關注公司
    fun subscribeCompany(user: User, orgNo: String): Observable<PerformSubscribeCompanyResult>

    // 取消關注公司
    fun unsubscribeCompany(user: User, orgNo: String): Observable<PerformSubscribeCompanyResult>

    // 訂閱職缺列表
    fun getSubscribedJobList(user: User, pageSize: Int, page: Int, filterArea: String?, filterCategory: String?): Observable<GetJobListResult>

    // 收藏的企業
    fun getSavedCompanyList(user: User, pageSize: Int, page: Int, source: String?, listType: String): Observable<PerformCompanySearchResult>

    // 收藏的職缺
    fun getSavedJobList(user: User, pageSize: Int, page: Int, source: String?, listType: String): Observable<PerformJobSearchResult>

    // 取得收藏企業狀態
    fun getFocusCompanyStatus(user: User, companyNo: String, source: String): Observable<FocusCompanyStatusResult>

    // 更新收藏企業狀態
    fun updateFocusCompanyStatus(user: User, companyNo: String, body: UpdateFocusCompanyStatusRequestBody, source: String): Observable<SimpleResult>

    // 批次取消關注企業
    fun unFocusCompany(user: User, companyNoList: List<String>): Observable<SimpleResult>

}
