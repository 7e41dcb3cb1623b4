/*
 * Wraps each company endpoint in a method that takes a ClientBaseMethod plus a few arguments and
 * returns an RxJava Observable. Every method runs the same sequence. It resolves a
 * CompanyConfiguration proxy from the ClientBaseMethod's url and builds the base query map with
 * ClientBaseBuilder. It adds the call's own query values and gets an AuthenticationEntity from
 * AuthenticationHelper for the endpoint path and HTTP verb. It then calls the matching interface
 * method with the timestamp, authentication and key headers, plus the env path segment from
 * Utils.getEnv. Nothing is kept between calls.
 */
package com.m104.cac.m104v2api.api.company.datastore;

import com.m104.cac.entity.AuthenticationEntity;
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
import com.m104.cac.m104v2api.api.company.form.SearchForm;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields, so every call rebuilds its own proxy, query map and authentication values, and
 * instances are interchangeable.
 */
public class CompanyApi {

    /**
     * Looks up the interface implementation for the given base url through RetroApiConnection;
     * every public method calls it afresh, so a ClientBaseMethod carrying a different url sends
     * that one call to a different base url.
     */
    private CompanyConfiguration getConfiguration(String url) {
        return RetroApiConnection
                .getInstance(url)
                .getApi(CompanyConfiguration.class);
    }

    /**
     * Fetches one company's detail; custno goes into the URL path rather than the query map, and a
     * null custno throws a NullPointerException at the replace call before any request is built.
     */
    public Observable<ApiResultEntity<CompanyDetailEntity>> getCompanyInfo(ClientBaseMethod hashMap,
                                                                    String custno
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);


        // The path given to AuthenticationHelper must be the same path the interface requests,
        // without the env prefix, and the verb must match the @GET annotation; for custno "123" it
        // becomes "/2.0/company/info/123".
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/info/{custno}".replace("{custno}", custno), "GET");

        // The Single is turned into an Observable that emits the one result and then completes, or
        // emits the error, so callers handle every method here as a stream.
        return api.getCompanyInfo(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), custno, param).toObservable();
    }

    /**
     * Runs the full company search; the SearchForm's values travel in the query, and the path
     * given to AuthenticationHelper stays the fixed "/2.0/company/search".
     */
    public Observable<ApiResultEntity<PaginationWithAdEntity<SearchCompanyListEntity>>> search(ClientBaseMethod hashMap,
                                                 SearchForm form
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        // Fills param in place before the request is made, so whatever it adds from the form is
        // sent alongside the base parameters; a null form throws here at form.getClass().
        ClientBaseBuilder.convertToQueryMap(param, form, form.getClass());

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/search", "GET");

        return api.search(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Fetches the search view for the given job and customer number lists and source.
     */
    public Observable<ApiResultEntity<SearchCompanyFrontPageEntity>> searchCompanyFrontPage(ClientBaseMethod hashMap,
                                         String jobNoList,
                                         String custNoList,
                                         String source
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        // Each filter is added only when non-null, since Retrofit's @QueryMap rejects null values;
        // a call with all three null sends only the base parameters.
        if (jobNoList != null) param.put("jobNoList", String.valueOf(jobNoList));
        if (custNoList != null) param.put("custNoList", String.valueOf(custNoList));
        if (source != null) param.put("source", String.valueOf(source));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/search/view", "GET");

        return api.searchCompanyFrontPage(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Keyword search with paging; page and pgsz are sent as given with no range check, so page 2
     * and pgsz 20 become the query values "2" and "20".
     */
    public Observable<ApiResultEntity<PaginationEntity<SuggestedCompanyListEntity>>> searchCompanyByKws(ClientBaseMethod hashMap,
                                           String keyword,
                                           int page,
                                           int pgsz
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        // Unlike the optional filters above, kws is always added; a null keyword is sent as the
        // text "null" because String.valueOf on a null object returns that string.
        param.put("kws", String.valueOf(keyword));
        param.put("page", String.valueOf(page));
        param.put("pgsz", String.valueOf(pgsz));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/search/keyword", "GET");

        return api.searchCompanyByKws(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Looks up company names for a list of customer numbers; custNoList is always added, so a null
     * list is sent as the text "null".
     */
    public Observable<ApiResultEntity<SearchCompanyNameEntity>> searchCompanyNameByCustNo(ClientBaseMethod hashMap,
                                           String custNoList
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        param.put("custNoList", String.valueOf(custNoList));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/search/name", "GET");

        return api.searchCompanyNameByCustNo(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Same paging shape as searchCompanyByKws but keyed by invoice, and authenticated against its
     * own "/2.0/company/search/invoice" path.
     */
    public Observable<ApiResultEntity<PaginationEntity<SuggestedInvoiceListEntity>>> searchCompanyByInvoice(ClientBaseMethod hashMap,
                                             String invoice,
                                             int page,
                                             int pgsz
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        param.put("invoice", String.valueOf(invoice));
        param.put("page", String.valueOf(page));
        param.put("pgsz", String.valueOf(pgsz));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/search/invoice", "GET");

        return api.searchCompanyByInvoice(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Lists company posts; custNoList and channel are optional and skipped when null, while page
     * and pageSize are always sent, and this endpoint names its size parameter pageSize where the
     * search endpoints use pgsz.
     */
    public Observable<ApiResultEntity<PaginationEntity<CompanyPostListEntity>>> getCompanyPostList(ClientBaseMethod hashMap,
                                            String custNoList,
                                            String channel,
                                            int page,
                                            int pageSize
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        if (custNoList != null) param.put("custNoList", String.valueOf(custNoList));
        if (channel != null) param.put("channel", String.valueOf(channel));
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/post/list", "GET");

        return api.getCompanyPostList(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), param).toObservable();
    }

    /**
     * Fetches one post by key, which goes into the path, while channel is always added to the
     * query.
     */
    public Observable<ApiResultEntity<CompanyPostDetailEntity>> getCompanyPostDetail(ClientBaseMethod hashMap,
                                                                    String key,
                                                                    String channel
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);
        param.put("channel", String.valueOf(channel));

        // The raw key is placed in the path given to AuthenticationHelper, while Retrofit puts the
        // same key into the request path through @Path("key"); a null key throws here.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/post/key/{key}".replace("{key}", key), "GET");

        return api.getCompanyPostDetail(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), key, param).toObservable();
    }

    /**
     * The only POST in this class: custno goes into the path, requestBody becomes the request
     * body, and the base parameters still travel as query values.
     */
    public Observable<ApiResultEntity<CompanyMemberSimpleProfileListEntity>> fetchCompanyMemberSimpleProfile(ClientBaseMethod hashMap,
                                             String custno,
                                             FetchCompanyMemberSimpleProfileRequestBody requestBody
    ) {
        CompanyConfiguration api = getConfiguration(hashMap.getUrl());

        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(hashMap);

        // Only the path and the verb "POST" go to AuthenticationHelper; the request body is not
        // passed to that call.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(hashMap, "/2.0/company/{custno}/fetch-member-simple-profile".replace("{custno}", custno), "POST");

        return api.fetchCompanyMemberSimpleProfile(authenticationEntity.getTimestamp(), authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(), Utils.getEnv(hashMap), custno, param, requestBody).toObservable();
    }

}
