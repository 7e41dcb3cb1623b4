/*
 * Declares the Retrofit endpoints for tracking and event logging; each method describes one HTTP
 * request, and Retrofit generates the code that builds and sends it. Every request carries a fixed
 * Api-Code header and three per-call headers (timestamp, token, authentication key). The env
 * segment goes in front of a "2.0/track/..." path, and the caller's map is appended as query
 * parameters. Most calls are GET reports that expect a plain MsgEntity result; the POST and PUT
 * calls also send a body object, and three GET calls return data. Each method returns a Single
 * that emits either the parsed ApiResultEntity or an error.
 */
package com.m104.cac.m104v2api.api.track.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.track.entity.AssistantEventInfo;
import com.m104.cac.m104v2api.api.track.entity.FirebaseJobInformationEntity;
import com.m104.cac.m104v2api.api.track.entity.FirebaseResumeInformationEntity;
import com.m104.cac.m104v2api.api.track.entity.TrackBeforeLogInCompanyPostEntity;
import com.m104.cac.m104v2api.api.track.entity.TrackForeignersEligibilityWorkSurveyRequestBody;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface TrackConfiguration {
    // C2701 trackViewSimilarJob
    @Headers("Api-Code: C2701")
    @GET("{env}/2.0/track/similar/job")
    Single<ApiResultEntity<MsgEntity>> trackViewSimilarJob(@Header("Timestamp") long timestamp,
                                                           @Header("capp-authentication") String token,
                                                           @Header("capp-authentication-key") String authencationKey,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @QueryMap Map<String, String> payload);

    // C2702 trackViewSimilarCompany
    @Headers("Api-Code: C2702")
    @GET("{env}/2.0/track/similar/company")
    Single<ApiResultEntity<MsgEntity>> trackViewSimilarCompany(@Header("Timestamp") long timestamp,
                                                               @Header("capp-authentication") String token,
                                                               @Header("capp-authentication-key") String authencationKey,
                                                               @Path(value = "env", encoded = true) String env,
                                                               @QueryMap Map<String, String> payload);

    // C2705 trackActiveUser
    @Headers("Api-Code: C2705")
    @GET("{env}/2.0/track/active/user")
    Single<ApiResultEntity<MsgEntity>> trackActiveUser(@Header("Timestamp") long timestamp,
                                                       @Header("capp-authentication") String token,
                                                       @Header("capp-authentication-key") String authencationKey,
                                                       @Path(value = "env", encoded = true) String env,
                                                       @QueryMap Map<String, String> payload);

    // C2706 logClickBanner
    @Headers("Api-Code: C2706")
    @GET("{env}/2.0/track/click/banner")
    Single<ApiResultEntity<MsgEntity>> logClickBanner(@Header("Timestamp") long timestamp,
                                                      @Header("capp-authentication") String token,
                                                      @Header("capp-authentication-key") String authencationKey,
                                                      @Path(value = "env", encoded = true) String env,
                                                      @QueryMap Map<String, String> payload);

    // C2716 logAssistantEvent
    @Headers("Api-Code: C2716")
    @POST("{env}/2.0/track/bc/assistant/event")
    Single<ApiResultEntity<MsgEntity>> logAssistantEvent(@Header("Timestamp") long timestamp,
                                                         @Header("capp-authentication") String token,
                                                         @Header("capp-authentication-key") String authencationKey,
                                                         @Path(value = "env", encoded = true) String env,
                                                         @QueryMap Map<String, String> queryPayload,
                                                         @Body AssistantEventInfo payload);

    // C2710 trackClickAnalyzeNabi
    @Headers("Api-Code: C2710")
    @GET("{env}/2.0/track/click/analyzeNabi")
    Single<ApiResultEntity<MsgEntity>> trackClickAnalyzeNabi(@Header("Timestamp") long timestamp,
                                                             @Header("capp-authentication") String token,
                                                             @Header("capp-authentication-key") String authencationKey,
                                                             @Path(value = "env", encoded = true) String env,
                                                             @QueryMap Map<String, String> payload);

    /**
     * Every method takes the same parameters. The long timestamp becomes the Timestamp header as
     * decimal text, so 42 is sent as "42". A null token or key drops that header rather than
     * sending an empty one. Because env is encoded, its slashes stay path separators: env "a/b"
     * gives "a/b/2.0/track/firebase/event/job", which is resolved against the base URL because the
     * path has no leading slash. A null payload map, or a null key or value inside it, makes
     * Retrofit reject the request with IllegalArgumentException. This GET returns job details
     * rather than a plain message.
     */
    @Headers("Api-Code: C2714")
    @GET("{env}/2.0/track/firebase/event/job")
    Single<ApiResultEntity<FirebaseJobInformationEntity>> GetFirebaseJobInfo(@Header("Timestamp") long timestamp,
                                                                             @Header("capp-authentication") String token,
                                                                             @Header("capp-authentication-key") String authencationKey,
                                                                             @Path(value = "env", encoded = true) String env,
                                                                             @QueryMap Map<String, String> payload);

    /**
     * Returns resume details as a FirebaseResumeInformationEntity inside the ApiResultEntity. It
     * follows the same header, env and query rules as the other GET calls. Any resume field the
     * server leaves out arrives as null, or as 0 for the progress value, so callers must not
     * assume a full entity.
     */
    @Headers("Api-Code: C2715")
    @GET("{env}/2.0/track/firebase/event/resume")
    Single<ApiResultEntity<FirebaseResumeInformationEntity>> GetFirebaseResumeInfo(@Header("Timestamp") long timestamp,
                                                                                   @Header("capp-authentication") String token,
                                                                                   @Header("capp-authentication-key") String authencationKey,
                                                                                   @Path(value = "env", encoded = true) String env,
                                                                                   @QueryMap Map<String, String> payload);

    /**
     * The result type here is MsgAndIdEntity rather than the MsgEntity used by the tracking calls.
     * A handler written for one result type cannot be reused for the other without changing its
     * type parameter.
     */
    @Headers("Api-Code: C2711")
    @GET("{env}/2.0/track/ga4/tag")
    Single<ApiResultEntity<MsgAndIdEntity>> getGoogleAnalyticsTag(@Header("Timestamp") long timestamp,
                                                                  @Header("capp-authentication") String token,
                                                                  @Header("capp-authentication-key") String authencationKey,
                                                                  @Path(value = "env", encoded = true) String env,
                                                                  @QueryMap Map<String, String> payload);

    // C2717 trackCompanyPost
    @Headers("Api-Code: C2717")
    @GET("{env}/2.0/track/company/post/view")
    Single<ApiResultEntity<MsgEntity>> trackCompanyPost(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String token,
                                                        @Header("capp-authentication-key") String authencationKey,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @QueryMap Map<String, String> payload);

    @Headers("Api-Code: C2722")
    @POST("{env}/2.0/track/foreigners/eligibility-work-survey")
    Single<ApiResultEntity<MsgEntity>> trackForeignersEligibilityWorkSurvey(@Header("Timestamp") long timestamp,
                                                                            @Header("capp-authentication") String token,
                                                                            @Header("capp-authentication-key") String authencationKey,
                                                                            @Path(value = "env", encoded = true) String env,
                                                                            @QueryMap Map<String, String> payload,
                                                                            @Body() TrackForeignersEligibilityWorkSurveyRequestBody body);

    // C2718 trackBeforeLogInCompanyPost
    @Headers("Api-Code: C2718")
    @PUT("{env}/2.0/track/company/post/view/batch")
    Single<ApiResultEntity<MsgEntity>> trackBeforeLogInCompanyPost(@Header("Timestamp") long timestamp,
                                                                   @Header("capp-authentication") String token,
                                                                   @Header("capp-authentication-key") String authencationKey,
                                                                   @Path(value = "env", encoded = true) String env,
                                                                   @QueryMap Map<String, String> queryPayload,
                                                                   @Body TrackBeforeLogInCompanyPostEntity payload);

    // C2719 trackClickCompanyJob
    @Headers("Api-Code: C2719")
    @GET("{env}/2.0/track/click/company/job")
    Single<ApiResultEntity<MsgEntity>> trackClickCompanyJob(@Header("Timestamp") long timestamp,
                                                            @Header("capp-authentication") String token,
                                                            @Header("capp-authentication-key") String authencationKey,
                                                            @Path(value = "env", encoded = true) String env,
                                                            @QueryMap Map<String, String> payload);

    // C2723 trackResumeJobConditionWorkShiftTag
    @Headers("Api-Code: C2723")
    @GET("{env}/2.0/track/resume/jobCondition/workShift")
    Single<ApiResultEntity<MsgEntity>> trackResumeJobConditionWorkShiftTag(@Header("Timestamp") long timestamp,
                                                                           @Header("capp-authentication") String token,
                                                                           @Header("capp-authentication-key") String authencationKey,
                                                                           @Path(value = "env", encoded = true) String env,
                                                                           @QueryMap Map<String, String> payload);

    // C2724 trackDislikeList
    @Headers("Api-Code: C2724")
    @GET("{env}/2.0/track/dislike/list")
    Single<ApiResultEntity<MsgEntity>> trackDislikeList(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String token,
                                                        @Header("capp-authentication-key") String authencationKey,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @QueryMap Map<String, String> payload);

    // C2707 apPushClick
    @Headers("Api-Code: C2707")
    @GET("{env}/2.0/track/click/push")
    Single<ApiResultEntity<MsgEntity>> apPushClick(@Header("Timestamp") long timestamp,
                                                   @Header("capp-authentication") String token,
                                                   @Header("capp-authentication-key") String authencationKey,
                                                   @Path(value = "env", encoded = true) String env,
                                                   @QueryMap Map<String, String> payload);
}
