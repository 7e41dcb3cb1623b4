/*
 * Declares the Retrofit service that MatchApi turns into HTTP calls: each method binds one verb
 * and path, a fixed Api-Code header, and three per-request headers (Timestamp,
 * capp-authentication, capp-authentication-key). Every path starts with the {env} segment, marked
 * encoded = true so that any slashes in the env value are inserted unescaped and can form several
 * path segments. The parameter named headerMap is annotated @QueryMap, so its entries become query
 * parameters rather than headers. Calls return a Single that emits one ApiResultEntity or an
 * error; MatchApi converts each to an Observable.
 */
package com.m104.cac.m104v2api.api.match.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchListEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchNotifyFrequencyEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchNotifySubscriptionEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchReportEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchV3ConfigEntity;
import com.m104.cac.m104v2api.api.match.form.MatchUpdateConfigForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface MatchConfiguration {

    //以搜尋條件新增一個 media
    @Headers({"Api-Code: C5206"})
    @POST("{env}/2.0/match/v3/config/new/search")
    Single<ApiResultEntity<MsgEntity>> insertMatchConfigurationBySearchV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //新增配對條件至 media 單位及 resume
    @Headers({"Api-Code: C5202"})
    @POST("{env}/2.0/match/v3/config/new/form")
    Single<ApiResultEntity<MsgEntity>> insertMatchConfigurationV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap,
            @Body MatchUpdateConfigForm matchUpdateConfigForm);

    //個人化配對撈取配對條件
    @GET("{env}/2.0/match/v3/config/new/resume")
    @Headers("Api-Code: C5210")
    Single<ApiResultEntity<MatchV3ConfigEntity>> getMatchConfigurationFromResumeV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //撈取配對條件
    @GET("{env}/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}")
    @Headers("Api-Code: C5204")
    Single<ApiResultEntity<MatchV3ConfigEntity>> getMatchConfigurationV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("item_no") String itemNo,
            @Path("sno_code") String snoCode,
            @QueryMap Map<String, String> headerMap);

    //修改配對條件
    @PUT("{env}/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}")
    @Headers("Api-Code: C5203")
    Single<ApiResultEntity<MsgEntity>> setMatchConfigurationV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("item_no") String itemNo,
            @Path("sno_code") String snoCode,
            @QueryMap Map<String, String> headerMap,
            @Body MatchUpdateConfigForm matchUpdateConfigForm);

    //刪除配對條件
    @DELETE("{env}/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}")
    @Headers("Api-Code: C5207")
    Single<ApiResultEntity<MsgEntity>> deleteMatchConfigurationV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("item_no") String itemNo,
            @Path("sno_code") String snoCode,
            @QueryMap Map<String, String> headerMap);

    //個人化配對撈取配對結果清單
    @POST("{env}/2.0/match/v3/list/itemNo/{item_no}/snoCode/{sno_code}")
    @FormUrlEncoded
    @Headers("Api-Code: C5205")
    Single<ApiResultEntity<MatchListEntity>> getMatchResultV3List(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("item_no") String itemNo,
            @Path("sno_code") String snoCode,
            @QueryMap Map<String, String> headerMap,
            @FieldMap Map<String, String> fieldMap);

    //撈取配對報告
    @GET("{env}/2.0/match/v3/report")
    @Headers("Api-Code: C5201")
    Single<ApiResultEntity<MatchReportEntity>> getMatchReportV3(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //配對已讀
    @PUT("{env}/2.0/match/read/all")
    @Headers("Api-Code: C5211")
    Single<ApiResultEntity<MsgEntity>> readAll(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //撈取配對訂閱
    @GET("{env}/2.0/match/v2/notify/subscription")
    @Headers("Api-Code: C5212")
    Single<ApiResultEntity<MatchNotifySubscriptionEntity>> getMatchSubscription(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //修改配對訂閱設定
    @PUT("{env}/2.0/match/v2/notify/subscription")
    @Headers("Api-Code: C5213")
    Single<ApiResultEntity<MsgEntity>> updateMatchSubscription(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);

    //撈取配對通知頻率設定
    @GET("{env}/2.0/match/v2/notify/frequency")
    @Headers("Api-Code: C5208")
    Single<ApiResultEntity<MatchNotifyFrequencyEntity>> getNotifyFrequency(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);


    //修改配對通知頻率設定
    @PUT("{env}/2.0/match/v2/notify/frequency")
    @Headers("Api-Code: C5209")
    Single<ApiResultEntity<MsgEntity>> setNotifyFrequency(
            @retrofit2.http.Header("Timestamp") long timestamp,
            @retrofit2.http.Header("capp-authentication") String authentication,
            @retrofit2.http.Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> headerMap);
}
