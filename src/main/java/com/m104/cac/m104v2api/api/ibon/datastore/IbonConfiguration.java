/*
 * Retrofit interface for the resume ibon endpoint that IbonApi calls; it is package-private, so
 * only this package can reach it.
 */
package com.m104.cac.m104v2api.api.ibon.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.ibon.entity.IbonResultEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface IbonConfiguration {
    /**
     * Form-encoded POST: body fields go into the form, query values are URL-escaped, but env is
     * inserted raw so it can hold slashes.
     */
    @FormUrlEncoded
    @Headers({"Api-Code: C0801"})
    @POST("{env}/2.0/ibon/resume")
    Single<ApiResultEntity<IbonResultEntity>> printResume(
            @Header("Timestamp") long timestamp,
            @Path(value = "env", encoded = true) String environment,
            @QueryMap(encoded = false) Map<String, String> queryParams,
            @FieldMap(encoded = false) Map<String, String> bodyParams
        );
}
