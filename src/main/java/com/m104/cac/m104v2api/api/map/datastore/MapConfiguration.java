/*
 * Declares the Retrofit call for the geocode endpoint, returning a Single that emits one
 * ApiResultEntity parameterized by MapGeocodeEntity, or an error.
 */
package com.m104.cac.m104v2api.api.map.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.map.entity.MapGeocodeEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface MapConfiguration {

    /**
     * Because encoded = true, env is inserted unescaped and may contain slashes. The fixed
     * Api-Code header is added on every call.
     */
    @GET("{env}/2.0/map/v1/geocode")
    @Headers("Api-Code: C6501")
    Single<ApiResultEntity<MapGeocodeEntity>> getGeocode(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenicationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> queryMap
    );
}
