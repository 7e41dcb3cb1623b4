/*
 * Declares the Retrofit routes for the company API, one method per route, each returning an RxJava
 * Single that yields the decoded ApiResultEntity. CompanyApi gets an implementation through
 * RetroApiConnection and adapts each Single to an Observable. Every method takes the same
 * Timestamp and two authentication headers, then the env path prefix, its own path values, and a
 * query map. The one POST route also takes a body. A fixed Api-Code header marks each route.
 */
package com.m104.cac.m104v2api.api.company.datastore;

import com.m104.cac.m104v2api.api.company.entity.CompanyDetailEntity;
import com.m104.cac.m104v2api.api.company.entity.CompanyMemberSimpleProfileListEntity;
import com.m104.cac.m104v2api.api.company.entity.CompanyPostDetailEntity;
import com.m104.cac.m104v2api.api.company.entity.CompanyPostListEntity;
import com.m104.cac.m104v2api.api.company.entity.FetchCompanyMemberSimpleProfileRequestBody;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyFrontPageEntity;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyNameEntity;
import com.m104.cac.m104v2api.api.company.entity.SuggestedCompanyListEntity;
import com.m104.cac.m104v2api.api.company.entity.SuggestedInvoiceListEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity;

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
 * Package-private, so only code in this datastore package, such as CompanyApi, can refer to it.
 */
interface CompanyConfiguration {

    /**
     * The Api-Code header is fixed by the annotation and sent on every call to this route; the
     * long Timestamp is written as its decimal text; requestBody is converted by whatever
     * converter the Retrofit instance was built with.
     */
    @Headers({"Api-Code: C0608"})
    @POST("{env}/2.0/company/{custno}/fetch-member-simple-profile")
    Single<ApiResultEntity<CompanyMemberSimpleProfileListEntity>> fetchCompanyMemberSimpleProfile(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("custno") String custno,
            @QueryMap Map<String, String> param,
            @Body FetchCompanyMemberSimpleProfileRequestBody requestBody);

    /**
     * env is marked encoded, so Retrofit inserts it without percent-encoding and any slashes in it
     * stay path separators; custno is not marked encoded, so reserved characters in it are
     * percent-encoded.
     */
    @Headers({"Api-Code: C0601"})
    @GET("{env}/2.0/company/info/{custno}")
    Single<ApiResultEntity<CompanyDetailEntity>> getCompanyInfo(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("custno") String custno,
            @QueryMap Map<String, String> param
    );

    /**
     * key is inserted into the path percent-encoded because encoded is left false; the channel
     * value and base parameters arrive through the query map.
     */
    @Headers({"Api-Code: C0606"})
    @GET("{env}/2.0/company/post/key/{key}")
    Single<ApiResultEntity<CompanyPostDetailEntity>> getCompanyPostDetail(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("key") String key,
            @QueryMap Map<String, String> param
    );

    /**
     * Query-only route: apart from the env prefix, everything arrives through the query map,
     * including the filters and the page and pageSize values.
     */
    @Headers({"Api-Code: C0607"})
    @GET("{env}/2.0/company/post/list")
    Single<ApiResultEntity<PaginationEntity<CompanyPostListEntity>>> getCompanyPostList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

    /**
     * The only route here that returns PaginationWithAdEntity rather than PaginationEntity; the
     * SearchForm values arrive through the query map.
     */
    @Headers({"Api-Code: C0602"})
    @GET("{env}/2.0/company/search")
    Single<ApiResultEntity<PaginationWithAdEntity<SearchCompanyListEntity>>> search(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

    /**
     * Api-Code values do not follow the order of the routes in this interface, so each header
     * annotation must stay with its own path when methods are moved or copied.
     */
    @Headers({"Api-Code: C0604"})
    @GET("{env}/2.0/company/search/invoice")
    Single<ApiResultEntity<PaginationEntity<SuggestedInvoiceListEntity>>> searchCompanyByInvoice(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

    /**
     * Keyword route; kws, page and pgsz arrive through the query map.
     */
    @Headers({"Api-Code: C0603"})
    @GET("{env}/2.0/company/search/keyword")
    Single<ApiResultEntity<PaginationEntity<SuggestedCompanyListEntity>>> searchCompanyByKws(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

    /**
     * The path here must stay in step with the "/2.0/company/search/view" string that CompanyApi
     * passes to AuthenticationHelper.
     */
    @Headers({"Api-Code: C0605"})
    @GET("{env}/2.0/company/search/view")
    Single<ApiResultEntity<SearchCompanyFrontPageEntity>> searchCompanyFrontPage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

    /**
     * Returns a single SearchCompanyNameEntity rather than a paginated wrapper; custNoList arrives
     * through the query map.
     */
    @Headers({"Api-Code: C0609"})
    @GET("{env}/2.0/company/search/name")
    Single<ApiResultEntity<SearchCompanyNameEntity>> searchCompanyNameByCustNo(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> param
    );

}
