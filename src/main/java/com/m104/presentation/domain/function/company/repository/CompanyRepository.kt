/*
 * Declares the contract for fetching company data as RxJava Observables. Each call takes the
 * current User plus request arguments and emits one of the company result models. Where offered,
 * callers page with page and pageSize. Company search takes a sort order from the nested
 * CompanySearchOrderBy enum, whose numeric codes findOrder turns back into constants. No
 * implementation or shared state lives here.
 */
package com.m104.presentation.domain.function.company.repository

import com.m104.presentation.domain.constant.RecommendCompanyByIndustryType
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockSuggestionResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyMemberSimpleProfileResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyNameResult
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendCompanyByIndustryResult
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendMoreCompanyListResult
import com.m104.presentation.domain.function.company.interactor.model.GetSearchCompanyFrontPageResult
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.company.interactor.model.RecommendCompanyByViewJobsResult
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface CompanyRepository {
  /**
   * Lists posts for the customers named in custNoList. Here channel may be null, unlike in
   * getCompanyPostDetail.
   */
  fun getCompanyPostList(user: User?, custNoList: String, channel: String?,
                         page: Int, pageSize: Int): Observable<CompanyPostListResult>

  fun getCompanyPostDetail(user: User?, key: String,
                           channel: String): Observable<CompanyPostDetailResult>

  /**
   * Block suggestions can be looked up by organisation name here or by tax number in the next
   * method. Both page the same way and return the same result type.
   */
  fun getCompanyBlockSuggestionByName(user: User?, orgName: String,
                                      page: Int, pageSize: Int): Observable<GetCompanyBlockSuggestionResult>

  fun getCompanyBlockSuggestionByTaxNumber(user: User?, taxNumber: String,
                                           page: Int, pageSize: Int): Observable<GetCompanyBlockSuggestionResult>

  fun getExcludeCompanyList(user: User?): Observable<GetOrgFilterListResult>

  fun getCompanyDetail(user: User?, orgNo: String): Observable<GetCompanyDetailResult>

  fun getSimilarCompany(user: User?, orgNo: String): Observable<GetSimilarCompanyResult>

  fun getRecommendCompanyListedOTCurl(user: User?): Observable<HtmlDataResult>

  fun getCompanyMemberSimpleProfile(user: User?, custNo: String, ids: List<String>): Observable<GetCompanyMemberSimpleProfileResult>

  /**
   * Returns the same result type as getSimilarCompany, but takes page and pageSize instead of an
   * orgNo.
   */
  fun getRecommendCompany(user: User?, page: Int, pageSize: Int): Observable<GetSimilarCompanyResult>

  fun getRecommendCompanyByBrowsedJob(user: User?, jobNoList: String?, custNoList: String?,
                                      source: String?): Observable<RecommendCompanyByViewJobsResult>

  fun getSearchCompanyFrontPage(user: User?, jobNoList: String?, custNoList: String?,
                                source: String?): Observable<GetSearchCompanyFrontPageResult>

  /**
   * params carries extra search filters as string pairs, orderBy sets the sort, and
   * excludeTestData is passed through as a flag.
   */
  fun performCompanySearch(user: User?, keyword: String, params: Map<String, String>,
                           orderBy: CompanySearchOrderBy?, page: Int, pageSize: Int,
                           excludeTestData: Boolean, jobSource: String): Observable<PerformCompanySearchResult>

  fun getRecommendMoreCompanyList(user: User?, custNoList: String,
                                  source: String?): Observable<GetRecommendMoreCompanyListResult>

  /**
   * Sort orders for performCompanySearch, each with an integer code. The JvmName annotation makes
   * the getter appear as order() to Java callers rather than getOrder().
   */
  enum class CompanySearchOrderBy(@get:JvmName("order") val order: Int) {
    RELEVANCE(1),
    CAPITAL(4),
    EMPLOYEE_NUMBER(5);

    companion object {
      /**
       * Returns the first constant whose code equals orderId and falls back to RELEVANCE for
       * unknown codes. For example, 4 gives CAPITAL, while 2 gives RELEVANCE.
       */
      fun findOrder(orderId: Int): CompanySearchOrderBy = values().find { it.order == orderId }
          ?: RELEVANCE
    }
  }

  fun getCompanyName(user: User?, companyNoList: List<String>): Observable<GetCompanyNameResult>

  fun getRecommendCompanyByIndustry(user: User?, type: RecommendCompanyByIndustryType, source: String?): Observable<GetRecommendCompanyByIndustryResult>
}
