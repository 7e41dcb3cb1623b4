/*
 * Declares the Retrofit endpoints behind DirectionApi: entry data, giver list and blog list. All
 * three sit under the same env-prefixed 2.0/direction/entry path, and each returns a single
 * ApiResultEntity. The interface is package-private, so only classes in this package, such as
 * DirectionApi, can reach it.
 */
package com.m104.cac.m104v2api.api.direction.datastore;

import com.m104.cac.m104v2api.api.direction.entity.BlogEntryOutputEntity;
import com.m104.cac.m104v2api.api.direction.entity.DirectionEntryOutputEntity;
import com.m104.cac.m104v2api.api.direction.entity.GiverEntryOutputEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 *  C4401: 取得求職者指引首頁資料
 */

interface DirectionConfiguration {
    /**
     * All three methods send the same Api-Code header value. The env path part is marked encoded,
     * so slashes in it are inserted as path separators rather than escaped.
     */
    @Headers("Api-Code: C4401")
    @GET("{env}/2.0/direction/entry/data")
    Single<ApiResultEntity<DirectionEntryOutputEntity>> getDirectionEntryData(
            @Header("Timestamp") long timestamp,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    @Headers("Api-Code: C4401")
    @GET("{env}/2.0/direction/entry/giver")
    Single<ApiResultEntity<GiverEntryOutputEntity>> getGiverEntryData(
            @Header("Timestamp") long timestamp,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    @Headers("Api-Code: C4401")
    @GET("{env}/2.0/direction/entry/blog")
    Single<ApiResultEntity<BlogEntryOutputEntity>> getBlogEntryData(
            @Header("Timestamp") long timestamp,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );
}
