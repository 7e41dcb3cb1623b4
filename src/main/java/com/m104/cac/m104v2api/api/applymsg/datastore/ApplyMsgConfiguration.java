/*
 * Retrofit declarations for the cover letter endpoints, returning RxJava Singles that ApplyMsgApi
 * converts to Observables. Every call takes the same three authentication headers, an env path
 * prefix and a query map, and create and update add a form body. Each method carries its own fixed
 * Api-Code header, C0301 through C0305, one per operation.
 */
package com.m104.cac.m104v2api.api.applymsg.datastore;

import com.m104.cac.m104v2api.api.applymsg.entity.ApplyMsgEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Package-private, so the service is only built from this datastore package, through
 * ApplyMsgApi.getConfiguration. The long Timestamp header is sent as its decimal string.
 */
interface ApplyMsgConfiguration {

    /**
     * encoded = true inserts env unescaped, so any slashes it contains act as real path separators
     * ahead of /2.0.
     */
    @GET("{env}/2.0/applymsg/list")
    @Headers(value = "Api-Code: C0301")
    Single<ApiResultEntity<PaginationEntity<ApplyMsgEntity>>> getCoverLetterList(@Header("Timestamp") long timestamp,
                                                                                @Header("capp-authentication") String final_auth,
                                                                                @Header("capp-authentication-key") String auth_key,
                                                                                @Path(value = "env", encoded = true) String env,
                                                                                @QueryMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("{env}/2.0/applymsg/new")
    @Headers(value = "Api-Code: C0302")
    Single<ApiResultEntity<MsgEntity>> createCoverLetter(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String final_auth,
                                                        @Header("capp-authentication-key") String auth_key,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @QueryMap Map<String, String> queryMap,
                                                        @FieldMap Map<String,String> form);

    /**
     * {ra_id} is not marked encoded, so Retrofit percent-escapes the id and characters such as a
     * slash stay inside one path segment.
     */
    @GET("{env}/2.0/applymsg/{ra_id}")
    @Headers(value = "Api-Code: C0303")
    Single<ApiResultEntity<ApplyMsgEntity>> getACoverLetter(@Header("Timestamp") long timestamp,
                                                           @Header("capp-authentication") String final_auth,
                                                           @Header("capp-authentication-key") String auth_key,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @Path("ra_id") String raId,
                                                           @QueryMap Map<String, String> queryMap);

    /**
     * PUT with form fields. The Java parameter is named toa but binds to {ra_id}, the same segment
     * getACoverLetter fills.
     */
    @FormUrlEncoded
    @PUT("{env}/2.0/applymsg/{ra_id}")
    @Headers(value = "Api-Code: C0304")
    Single<ApiResultEntity<MsgEntity>> updateCoverLetter(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String final_auth,
                                                        @Header("capp-authentication-key") String auth_key,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Path("ra_id") String toa,
                                                        @QueryMap Map<String,String> queryMap,
                                                        @FieldMap Map<String,String> form);

    @DELETE("{env}/2.0/applymsg/{ra_id}")
    @Headers(value = "Api-Code: C0305")
    Single<ApiResultEntity<MsgEntity>> deleteCoverLetter(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String final_auth,
                                                        @Header("capp-authentication-key") String auth_key,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Path("ra_id") String toa,
                                                        @QueryMap Map<String,String> queryMap);

}
