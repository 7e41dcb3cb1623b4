/*
 * Implements the company repository by turning each domain request into a call on one of four API
 * clients and mapping the raw response through CompanyEntityDataMapper into a domain result. Every
 * method follows the same path: build a base method from the context, the current API URL and the
 * optional user, call a client, then map inside the returned Observable. The only real branching
 * is in building the search form and in the excluded-company lookup, which reads locally stored
 * numbers for signed-out users. No state is kept between calls besides the client instances
 * created with the repository.
 */
package com.m104.presentation.data.repository

import android.content.Context
import android.text.TextUtils

import com.m104.cac.m104v2api.api.company.datastore.CompanyApi
import com.m104.cac.m104v2api.api.company.entity.FetchCompanyMemberSimpleProfileRequestBody
import com.m104.cac.m104v2api.api.company.form.SearchForm
import com.m104.cac.m104v2api.api.filter.datastore.FilterApi
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi
import com.m104.presentation.data.mapper.CompanyEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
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
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.SharedPreferenceHelper

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so the four clients below are built once and shared by every caller, and
 * the repository holds no per-request state.
 */
@Singleton
class CompanyDataRepository @Inject constructor(
    private val mContext: Context,
    private val mEnvDataStoreFactory: EnvDataStoreFactory,
    private val mDataMapper: CompanyEntityDataMapper

) : CompanyRepository {

    private val mCompanyApi = CompanyApi()
    private val mRecommendApi = RecommendApi()
    private val htmlApi = HtmlApi()
    private val filterApi = FilterApi()

    override fun performCompanySearch(
        user: User?, keyword: String,
        params: Map<String, String>,
        orderBy: CompanyRepository.CompanySearchOrderBy?,
        page: Int,
        pageSize: Int,
        excludeTestData: Boolean,
        jobSource: String
    ): Observable<PerformCompanySearchResult> {
        // The base method is rebuilt on every call from the API URL read at that moment, so a
        // change of environment or user applies to the next request without recreating this
        // repository.
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)
        val form = SearchForm()

        // An empty keyword leaves the keyword field unset rather than sending an empty value.
        if (!TextUtils.isEmpty(keyword)) {
            form.setKws(keyword)
        }

        // A null order leaves the sort field untouched on the form.
        if (orderBy != null) {
            form.setOrder(orderBy.order)
        }

        form.setPage(page)
        form.setPgsz(pageSize)

        // params is declared non-null, so this check only skips filter mapping when the map is
        // empty. Each filter is copied only when its key is present, and a key mapped to null is
        // passed through to the setter as null.
        if (!params.isNullOrEmpty()) {
            if (params.containsKey(FilterType.Type.Location.key())) {
                form.setArea(params[FilterType.Type.Location.key()])
            }
            if (params.containsKey(FilterType.Type.Industry.key())) {
                form.setInd(params[FilterType.Type.Industry.key()])
            }
            if (params.containsKey(FilterType.Type.Employee.key())) {
                form.setEmp(params[FilterType.Type.Employee.key()])
            }
            if (params.containsKey(FilterType.Type.Capital.key())) {
                form.setCpt(params[FilterType.Type.Capital.key()])
            }
            if (params.containsKey(FilterType.Type.Benefit.key())) {
                form.setWf(params[FilterType.Type.Benefit.key()])
            }
            if (params.containsKey(FilterType.Type.CompanyType.key())) {
                form.setCompanyType(params[FilterType.Type.CompanyType.key()])
            }
            if (params.containsKey(FilterType.Type.IndustryPark.key())) {
                form.setIndustryPark(params[FilterType.Type.IndustryPark.key()])
            }
            if (params.containsKey(FilterType.Type.JobTitle.key())) {
                form.setJobCat(params[FilterType.Type.JobTitle.key()])
            }
            if (params.containsKey(FilterType.Type.IndustryAreaCompanySearch.key())) {
                form.setIndustryArea(params[FilterType.Type.IndustryAreaCompanySearch.key()])
            }
            if (params.containsKey(FilterType.Type.SwitchStatus.key())) {
                // The switch status must parse as an Int: "1" sets 1, while "yes" or a null value
                // is dropped and the field stays unset.
                params[FilterType.Type.SwitchStatus.key()]?.toIntOrNull()?.let {
                    form.setSwitchStatus(it)
                }

            }
            if (params.containsKey(FilterType.Type.BenefitAnd.key())) {
                form.setLabelOperation(params[FilterType.Type.BenefitAnd.key()])
            }
            if (params.containsKey(FilterType.Type.ExtraOption.key())) {
                form.setExtraOption(params[FilterType.Type.ExtraOption.key()])
            }
        }

        // Unlike the filters, the test-data flag is always sent, as 1 when excluding and 0
        // otherwise.
        form.setExcludeTest(if (excludeTestData) 1 else 0)

        if(jobSource.isNotEmpty()) {
            form.setSource(jobSource)
        }

        // Unlike the filters above, the keyword source is set only when its value is non-null, so
        // a key mapped to null is skipped here.
        if (
            params.isNotEmpty() &&
            params.containsKey(FilterType.Type.KwsSource.key()) &&
            params[FilterType.Type.KwsSource.key()] != null
        ) {
            form.setKwsSource(params[FilterType.Type.KwsSource.key()])
        }

        // The mapper runs inside map, so any exception it throws reaches subscribers as an error
        // on the returned Observable rather than escaping this method.
        return mCompanyApi.search(baseMethod, form)
            .map { mDataMapper.transformCompanySearch(it) }

    }

    override fun getCompanyDetail(user: User?, orgNo: String): Observable<GetCompanyDetailResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mCompanyApi.getCompanyInfo(baseMethod, orgNo)
            .map { mDataMapper.transformCompanyDetail(it) }
    }

    override fun getSimilarCompany(user: User?, orgNo: String): Observable<GetSimilarCompanyResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Similar companies are always requested as the first page of five with an empty exclusion
        // string, whatever the caller wants.
        val page = 1
        val pageSize = 5
        val jobExcludeList = ""

        return mRecommendApi.getRecommendCompanyByCustno(
            baseMethod,
            orgNo,
            page,
            pageSize,
            jobExcludeList
        )
            .map { mDataMapper.transformSimilarCompany(it) }
    }

    override fun getCompanyBlockSuggestionByTaxNumber(
        user: User?,
        taxNumber: String,
        page: Int,
        pageSize: Int
    ): Observable<GetCompanyBlockSuggestionResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mCompanyApi.searchCompanyByInvoice(baseMethod, taxNumber, page, pageSize)
            .map { mDataMapper.transformBlockSuggestionByTaxNumber(it) }
    }

    override fun getCompanyBlockSuggestionByName(
        user: User?,
        orgName: String,
        page: Int,
        pageSize: Int
    ): Observable<GetCompanyBlockSuggestionResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Tax-number and name lookups hit different endpoints but both map into
        // GetCompanyBlockSuggestionResult, so callers can handle either the same way.
        return mCompanyApi.searchCompanyByKws(baseMethod, orgName, page, pageSize)
            .map { mDataMapper.transformBlockSuggestionByName(it) }
    }

    override fun getRecommendCompany(
        user: User?,
        page: Int,
        pageSize: Int
    ): Observable<GetSimilarCompanyResult> {

        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Unlike getSimilarCompany, this uses the resume-based endpoint with no company number,
        // yet shares the similar-company mapper, so both return GetSimilarCompanyResult.
        return mRecommendApi.getRecommendCompanyByResume(baseMethod, page, pageSize)
            .map { mDataMapper.transformSimilarCompany(it) }
    }

    override fun getCompanyPostList(user: User?, custNoList: String, channel: String?, page: Int, pageSize: Int)
            : Observable<CompanyPostListResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mCompanyApi.getCompanyPostList(baseMethod, custNoList, channel, page, pageSize)
            .map { mDataMapper.transToCompanyPostListResult(it) }
    }

    override fun getCompanyPostDetail(user: User?, key: String, channel: String): Observable<CompanyPostDetailResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mCompanyApi.getCompanyPostDetail(baseMethod, key, channel)
            .map { mDataMapper.transToCompanyPostDetailResult(it) }
    }

    override fun getSearchCompanyFrontPage(user: User?, jobNoList: String?, custNoList: String?, source: String?): Observable<GetSearchCompanyFrontPageResult>  {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mCompanyApi.searchCompanyFrontPage(baseMethod, jobNoList, custNoList, source)
            .map { mDataMapper.transToGetSearchCompanyFrontPageResult(it) }

    }

    /**
     * Takes the same nullable job list, company list and source as the front-page call, but goes
     * through the recommend client and a different mapper.
     */
    override fun getRecommendCompanyByBrowsedJob(user: User?, jobNoList: String?, custNoList: String?, source: String?): Observable<RecommendCompanyByViewJobsResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mRecommendApi.recommendCompanyByViewJobs(baseMethod, jobNoList, custNoList, source)
            .map { mDataMapper.transToRecommendCompanyByViewJobsResult(it) }
    }

    override fun getRecommendMoreCompanyList(user: User?, custNoList: String, source: String?): Observable<GetRecommendMoreCompanyListResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        return mRecommendApi.recommendCompanyByViewJobsList(baseMethod, custNoList, source)
            .map { mDataMapper.transToGetRecommendMoreCompanyListResult(it) }

    }

    override fun getRecommendCompanyByIndustry(
        user: User?,
        type: RecommendCompanyByIndustryType,
        source: String?
    ): Observable<GetRecommendCompanyByIndustryResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Only the enum's intCat value reaches the API; the type itself is not sent.
        return mRecommendApi.getRecommendIndustry(baseMethod, type.intCat, source)
            .map { mDataMapper.transToGetRecommendCompanyByIndustryResult(it) }
    }

    override fun getRecommendCompanyListedOTCurl(user: User?): Observable<HtmlDataResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Fetches page data from the HTML client rather than company records; the mapper turns the
        // entity into HtmlDataResult.
        return htmlApi.getRecommendCompanyListedOTCUrl(baseMethod)
            .map { mDataMapper.transformHtmlEntity(it) }
    }

    override fun getCompanyMemberSimpleProfile(
        user: User?,
        custNo: String,
        ids: List<String>
    ): Observable<GetCompanyMemberSimpleProfileResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)
        // The member ids go into the request body as given, with no cap or de-duplication, unlike
        // the company-number lookups below.
        val requestBody = FetchCompanyMemberSimpleProfileRequestBody().apply {
            memberPids = ids
        }
        return mCompanyApi.fetchCompanyMemberSimpleProfile(baseMethod, custNo, requestBody)
            .map { mDataMapper.transToCompanyMemberSimpleProfile(it) }
    }

    override fun getCompanyName(user: User?, companyNoList: List<String>): Observable<GetCompanyNameResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Numbers are capped, then comma-joined: 60 numbers send only the first 50, and ["A", "B"]
        // becomes "A,B". Numbers past the cap are dropped, not fetched in a further call.
        val inputListString = companyNoList
            .take(GET_COMPANY_NAME_BY_NO_LIMIT)
            .joinToString(",")

        return mCompanyApi.searchCompanyNameByCustNo(baseMethod, inputListString)
            .map { mDataMapper.transToGetCompanyNameResult(it) }
    }

    override fun getExcludeCompanyList(user: User?): Observable<GetOrgFilterListResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user)

        // Signed-out users have no server-side filter list, so their excluded companies come from
        // numbers stored locally instead.
        if (user == null) {
            val notLoggedInExcludeCompanyNoList: List<String>
            notLoggedInExcludeCompanyNoList = SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList()
            // With nothing stored, an OK result with an empty list is emitted at once and no
            // request is made.
            if (notLoggedInExcludeCompanyNoList.isEmpty()) {
                val result = GetOrgFilterListResult().apply {
                    setOK()
                    setPayload(GetOrgFilterListResult.Data(emptyList()))
                }
                return Observable.just(result)
            } else {
                // Same 50-number cap as getCompanyName; stored numbers past the fiftieth are not
                // looked up. The name results are mapped into the filter-list shape so both
                // branches return GetOrgFilterListResult.
                val inputListString = notLoggedInExcludeCompanyNoList
                    .take(GET_COMPANY_NAME_BY_NO_LIMIT)
                    .joinToString(",")

                return mCompanyApi.searchCompanyNameByCustNo(baseMethod, inputListString)
                    .map { mDataMapper.transSearchCompanyNameEntityToGetOrgFilterListResult(it) }
            }
        } else {
            // Signed-in users get their exclusion list from the filter endpoint, which takes only
            // the base method built with the user.
            return filterApi.getFilteredCompany(baseMethod)
                .map { mDataMapper.transToGetOrgFilterListResult(it) }
        }

    }

    /**
     * The limit is shared by getCompanyName and the signed-out branch of getExcludeCompanyList.
     */
    companion object {
        private const val GET_COMPANY_NAME_BY_NO_LIMIT = 50 // 一次呼叫最多查50筆
    }
}
