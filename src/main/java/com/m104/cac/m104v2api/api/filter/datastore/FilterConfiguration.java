/*
 * Declares the Retrofit endpoints behind FilterApi. Each carries its own Api-Code header, from
 * C2901 to C2905, and takes the Timestamp, capp-authentication and capp-authentication-key headers
 * produced for it. All paths share the env prefix and the 2.0/filter/company root. On the same URL
 * the verb picks the action: action/{custno} is POST to add and DELETE to remove. Each method
 * returns a Single holding one ApiResultEntity.
 */
package com.m104.cac.m104v2api.api.filter.datastore;

import com.m104.cac.m104v2api.api.filter.entity.FilteredCompanyListEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface FilterConfiguration {

    @Headers("Api-Code: C2901")
    @GET("{env}/2.0/filter/company")
    Single<ApiResultEntity<PaginationEntity<FilteredCompanyListEntity>>> getFilteredCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    /**
     * This DELETE sends no body; its parameters go only in the query map.
     */
    @Headers("Api-Code: C2902")
    @DELETE("{env}/2.0/filter/company/all")
    Single<ApiResultEntity<MsgEntity>> cancelAllFilteredCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    /**
     * custno is a path value without encoded set, so Retrofit percent-escapes characters such as
     * slashes in it. env is inserted as written.
     */
    @Headers("Api-Code: C2903")
    @POST("{env}/2.0/filter/company/action/{custno}")
    Single<ApiResultEntity<MsgEntity>> insertFilteredCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("custno") String custno,
            @QueryMap Map<String, String> params
    );

    @Headers("Api-Code: C2904")
    @DELETE("{env}/2.0/filter/company/action/{custno}")
    Single<ApiResultEntity<MsgEntity>> cancelFilteredCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("custno") String custno,
            @QueryMap Map<String, String> params
    );

    /**
     * Unlike C2903, the customer number is not in the path. FilterApi puts custNo, industry and
     * source in the query map instead.
     */
    @Headers("Api-Code: C2905")
    @POST("{env}/2.0/filter/company/action/list/remove")
    Single<ApiResultEntity<MsgEntity>> insertFilteredCompanyFromList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

}
