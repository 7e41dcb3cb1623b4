/*
 * Declares the recommendation REST endpoints as a Retrofit service interface. Each method call
 * builds one HTTP request and returns an RxJava Single, which emits the decoded ApiResultEntity
 * wrapper once or signals an error. Every method takes the same leading arguments: a Timestamp
 * header, the two capp-authentication headers, an env string placed at the front of the path, and
 * a query map. GET methods send only those query options, while POST methods also serialize a form
 * object as the request body. Each endpoint adds its own fixed Api-Code header, and the payload
 * type inside ApiResultEntity differs per endpoint.
 */
package com.m104.cac.m104v2api.api.recommend.datastore;

import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity;
import com.m104.cac.m104v2api.api.recommend.entity.CompanyIndustryBlockEntity;
import com.m104.cac.m104v2api.api.recommend.entity.CompletedResumeRecommendEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordListEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordResponseEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendCompanySectionEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicQueryResultEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicResultEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendSearchTypeEntity;
import com.m104.cac.m104v2api.api.recommend.entity.WidgetRecommendEntity;
import com.m104.cac.m104v2api.api.recommend.form.RecommednTagSkillForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSavedJobForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSearchForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only code in this package can pass it to Retrofit to build the
 * implementation. The interface holds no state, so its methods can be called in any order and
 * concurrently.
 */
interface RecommendConfiguration {

    /**
     * Because env is marked encoded, its value is copied into the URL as is. For example, "a/b"
     * yields the path a/b/2.0/recommend/company, not a%2Fb/2.0/recommend/company. Each entry of
     * options becomes one query parameter, and an empty map adds none. Retrofit rejects a null map
     * or null entries when it builds the request. The Timestamp long is written as its decimal
     * text.
     */
    @GET("{env}/2.0/recommend/company")
    @Headers("Api-Code: C1501")
    Single<ApiResultEntity<PaginationEntity<SearchCompanyListEntity>>> getRecommendCompanyByCustno(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * Same GET shape as the company call. The response groups company keywords, job keywords,
     * matched companies and a keyword ad; see KeywordResponseEntity.
     */
    @GET("{env}/2.0/recommend/keyword")
    @Headers("Api-Code: C1502")
    Single<ApiResultEntity<KeywordResponseEntity>> getSearchKeyword(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * POST: recommendSearchForm is serialized by the converter configured on Retrofit and sent as
     * the body, while options still go into the query string. The same form type is also taken by
     * getCompletedResumeRecommendList, getRecommendLowApply and getWidgetRecommendLowApply, but
     * each decodes a different result entity.
     */
    @POST("{env}/2.0/recommend/list")
    @Headers("Api-Code: C1503")
    Single<ApiResultEntity<RecommendEntity>> getRecommendList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommendSearchForm recommendSearchForm
    );

    /**
     * Takes a RecommendSavedJobForm body and returns a plain page of JobListEntity items, not the
     * RecommendEntity wrapper.
     */
    @POST("{env}/2.0/recommend/saved/job")
    @Headers("Api-Code: C1504")
    Single<ApiResultEntity<PaginationEntity<JobListEntity>>> getRecommendJobByRelevant(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommendSavedJobForm recommendSavedJobForm
    );

    /**
     * Returns the same paged company type as getRecommendCompanyByCustno, but from the
     * saved/company path. List handling for one response therefore also fits the other.
     */
    @GET("{env}/2.0/recommend/saved/company")
    @Headers("Api-Code: C1505")
    Single<ApiResultEntity<PaginationEntity<SearchCompanyListEntity>>> getRecommendCompanyByResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * Posts a RecommednTagSkillForm and decodes a KeywordListEntity, the same type used for the
     * KW_COMPANY and KW_JOB groups inside KeywordResponseEntity.
     */
    @POST("{env}/2.0/recommend/tag/skill")
    @Headers("Api-Code: C1506")
    Single<ApiResultEntity<KeywordListEntity>> getSkillTags(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommednTagSkillForm recommednTagSkillForm
    );

    /**
     * The result puts PAGE_TYPE and RESUME_STATUS beside the paged RecommendListEntity items; see
     * CompletedResumeRecommendEntity.
     */
    @POST("{env}/2.0/recommend/resume/list")
    @Headers("Api-Code: C1507")
    Single<ApiResultEntity<CompletedResumeRecommendEntity>> getCompletedResumeRecommendList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommendSearchForm recommendSearchForm
    );

    /**
     * Shares its request form and RecommendEntity result with getRecommendList, so one
     * RecommendEntity handler can take either response.
     */
    @POST("{env}/2.0/recommend/lowApply/list")
    @Headers("Api-Code: C1508")
    Single<ApiResultEntity<RecommendEntity>> getRecommendLowApply(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommendSearchForm recommendSearchForm
    );

    /**
     * The only endpoint here whose page is decoded as PaginationWithAdEntity instead of
     * PaginationEntity.
     */
    @GET("{env}/2.0/recommend/applied/list")
    @Headers("Api-Code: C1509")
    Single<ApiResultEntity<PaginationWithAdEntity<JobListEntity>>> getSimilarJobForApply(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    @GET("{env}/2.0/recommend/keyword/type")
    @Headers("Api-Code: C1510")
    Single<ApiResultEntity<RecommendSearchTypeEntity>> getKeywordType(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * Decodes into CompanyIndustryBlockEntity, which holds a company list plus a MORE_ACTION
     * AdListEntity.
     */
    @GET("{env}/2.0/recommend/company/industry")
    @Headers("Api-Code: C1511")
    Single<ApiResultEntity<CompanyIndustryBlockEntity>> getRecommendIndustry(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * This call and recommendCompanyByViewJobsList differ only in the last path segment (top
     * versus list) and the Api-Code header. Both decode to RecommendCompanySectionEntity.
     */
    @GET("{env}/2.0/recommend/company/viewJob/top")
    @Headers("Api-Code: C1512")
    Single<ApiResultEntity<RecommendCompanySectionEntity>> recommendCompanyByViewJobs(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    @GET("{env}/2.0/recommend/company/viewJob/list")
    @Headers({"Api-Code: C1513"})
    Single<ApiResultEntity<RecommendCompanySectionEntity>> recommendCompanyByViewJobsList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    /**
     * The widget calls return WidgetRecommendEntity, whose single RECOMMENDS page holds
     * RecommendListEntity items.
     */
    @POST("{env}/2.0/recommend/widget/lowApply")
    @Headers("Api-Code: C1514")
    Single<ApiResultEntity<WidgetRecommendEntity>> getWidgetRecommendLowApply(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options,
            @Body RecommendSearchForm recommendSearchForm
    );

    /**
     * recommendFrom fills the {recommendType} segment. Unlike env, it is not marked encoded, so
     * Retrofit percent-encodes it and a slash in the value cannot add path segments. Retrofit also
     * rejects a null value for this path parameter.
     */
    @POST("{env}/2.0/recommend/widget/recommendType/{recommendType}")
    @Headers("Api-Code: C1515")
    Single<ApiResultEntity<WidgetRecommendEntity>> getWidgetRecommendJob(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("recommendType") String recommendFrom,
            @QueryMap Map<String, String> options,
            @Body RecommendSearchForm recommendSearchForm
    );

    /**
     * Topic list and topic query are separate GET calls. The list returns job topic entries under
     * JOBS, and the query returns an AdListEntity under SEARCH.
     */
    @GET("{env}/2.0/recommend/job/topic/list")
    @Headers("Api-Code: C1516")
    Single<ApiResultEntity<RecommendJobTopicResultEntity>> getRecommendJobTopic(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );

    @GET("{env}/2.0/recommend/job/topic/query")
    @Headers({"Api-Code: C1517"})
    Single<ApiResultEntity<RecommendJobTopicQueryResultEntity>> getRecommendJobTopicQuery(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String cappAuthentication,
            @Header("capp-authentication-key") String cappAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> options
    );
}
