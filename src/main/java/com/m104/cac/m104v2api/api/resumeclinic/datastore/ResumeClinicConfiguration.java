/*
 * Retrofit service interface for six resume-clinic routes, each returning a Single that emits one
 * ApiResultEntity or an error. Every method sends a fixed Api-Code header plus three per-call
 * headers: Timestamp, capp-authentication and capp-authentication-key. An env value is substituted
 * into the leading path segment, and a map becomes the query string. The interface is
 * package-private, so only code in this package, such as ResumeClinicApi, can call through it.
 */
package com.m104.cac.m104v2api.api.resumeclinic.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resumeclinic.entity.ResumeClinicRecommendGiverEntity;
import com.m104.cac.m104v2api.api.resumeclinic.form.ResumeClinicRequestRoomForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface ResumeClinicConfiguration {
    /**
     * encoded = true inserts env without percent-encoding. An env of "api/v2" therefore adds two
     * path segments, whereas default encoding would turn the slash into %2F.
     */
    @POST("{env}/2.0/resume-clinic/room/video/call")
    @Headers({"Api-Code: C4602"})
    Single<ApiResultEntity<MsgEntity>> SendVideoCallAction(@Header("Timestamp") long timestamp,
                                                           @Header("capp-authentication") String authentication,
                                                           @Header("capp-authentication-key") String authenticationKey,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @Body ResumeClinicRequestRoomForm data,
                                                           @QueryMap Map<String, String> params);

    /**
     * Same shape as the call route; only the path and Api-Code C4603 differ.
     */
    @POST("{env}/2.0/resume-clinic/room/video/cancel")
    @Headers({"Api-Code: C4603"})
    Single<ApiResultEntity<MsgEntity>> SendVideoCanelAction(@Header("Timestamp") long timestamp,
                                                            @Header("capp-authentication") String authentication,
                                                            @Header("capp-authentication-key") String authenticationKey,
                                                            @Path(value = "env", encoded = true) String env,
                                                            @Body ResumeClinicRequestRoomForm data,
                                                            @QueryMap Map<String, String> params);

    /**
     * Reject route, Api-Code C4604, same header, body and query layout.
     */
    @POST("{env}/2.0/resume-clinic/room/video/reject")
    @Headers({"Api-Code: C4604"})
    Single<ApiResultEntity<MsgEntity>> SendVideoRejectAction(@Header("Timestamp") long timestamp,
                                                             @Header("capp-authentication") String authentication,
                                                             @Header("capp-authentication-key") String authenticationKey,
                                                             @Path(value = "env", encoded = true) String env,
                                                             @Body ResumeClinicRequestRoomForm data,
                                                             @QueryMap Map<String, String> params);

    /**
     * Finish route, Api-Code C4605, same header, body and query layout.
     */
    @POST("{env}/2.0/resume-clinic/room/video/finish")
    @Headers({"Api-Code: C4605"})
    Single<ApiResultEntity<MsgEntity>> SendVideoFinishAction(@Header("Timestamp") long timestamp,
                                                             @Header("capp-authentication") String authentication,
                                                             @Header("capp-authentication-key") String authenticationKey,
                                                             @Path(value = "env", encoded = true) String env,
                                                             @Body ResumeClinicRequestRoomForm data,
                                                             @QueryMap Map<String, String> params);

    @GET("{env}/2.0/resume-clinic/recommend/giver")
    @Headers({"Api-Code: C4606"})
    Single<ApiResultEntity<ResumeClinicRecommendGiverEntity>> GetRecommendGiver(@Header("Timestamp") long timestamp,
                                                                                @Header("capp-authentication") String authentication,
                                                                                @Header("capp-authentication-key") String authenticationKey,
                                                                                @Path(value = "env", encoded = true) String env,
                                                                                @QueryMap Map<String, String> params);

    /**
     * Apply variant under its own path and Api-Code C4607, with the same auth and query parameters
     * as the GET above.
     */
    @GET("{env}/2.0/resume-clinic/recommend/giver/apply")
    @Headers({"Api-Code: C4607"})
    Single<ApiResultEntity<ResumeClinicRecommendGiverEntity>> GetRecommendGiverForApply(@Header("Timestamp") long timestamp,
                                                                                        @Header("capp-authentication") String authentication,
                                                                                        @Header("capp-authentication-key") String authenticationKey,
                                                                                        @Path(value = "env", encoded = true) String env,
                                                                                        @QueryMap Map<String, String> params);


}
