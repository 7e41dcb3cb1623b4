/*
 * Maps each notification endpoint to an HTTP request through Retrofit annotations, returning an
 * RxJava Single that emits the parsed ApiResultEntity or an error. NotifyApi builds a proxy of
 * this interface for a base URL and fills in the arguments, using credentials obtained for the
 * same path and verb as each annotation. Every method shares the same leading arguments: a
 * Timestamp header, two capp-authentication headers, an env value and a query map of base
 * parameters. A few add a payload: setNotifySwitch and getBadgeStatus send an object body, and
 * updateAppPushToken sends form fields.
 */
package com.m104.cac.m104v2api.api.notify.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.notify.entity.BadgeEntity;
import com.m104.cac.m104v2api.api.notify.entity.GuidePageListEntity;
import com.m104.cac.m104v2api.api.notify.entity.NotifyGetSettingEntity;
import com.m104.cac.m104v2api.api.notify.entity.NotifySettingEntity;
import com.m104.cac.m104v2api.api.notify.entity.PersonalMessageResponseEntity;
import com.m104.cac.m104v2api.api.notify.entity.PushedMessageDetailResultEntity;
import com.m104.cac.m104v2api.api.notify.entity.PushedMessageShortResultEntity;
import com.m104.cac.m104v2api.api.recommend.form.PreferenceForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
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
 * Package-private, so only classes in this package can obtain it. The env path parameter is
 * inserted unencoded, so a value containing slashes stays a multi-segment prefix in front of each
 * route instead of turning into %2F. Each method also carries a fixed Api-Code header sent
 * unchanged on every request. A null key or value in baseParams makes Retrofit reject the call
 * with an IllegalArgumentException. Only updateAppPushToken is marked FormUrlEncoded, which
 * Retrofit requires before a FieldMap can be used. The Body methods instead rely on the configured
 * converter to serialize their entity.
 */
interface NotifyConfiguration {

    //取得推播開關設定狀態
    @Headers("Api-Code: C1416")
    @GET("{env}/2.0/notify/v2/setting")
    Single<ApiResultEntity<NotifyGetSettingEntity>> getNotifySwitch(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams);

    //設定推播開關設定狀態
    @Headers("Api-Code: C1417")
    @PUT("{env}/2.0/notify/v2/setting")
    Single<ApiResultEntity<MsgEntity>> setNotifySwitch(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
                    String apiEnv,
            @QueryMap
                    Map<String, String> baseParams,
            @Body NotifySettingEntity entity);


    //更新推播token(APP端)
    @Headers("Api-Code: C1403")
    @FormUrlEncoded
    @PUT("{env}/2.0/notify/token/app")
    Single<ApiResultEntity<MsgEntity>> updateAppPushToken(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams,
            @FieldMap
                    Map<String, String> params
    );

    //更新badge狀態
    @Headers("Api-Code: C1410")
    @PUT("{env}/2.0/notify/badge/read")
    Single<ApiResultEntity<MsgEntity>> updateBadge(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //取得badge狀態
    @Headers("Api-Code: C1405")
    @POST("{env}/2.0/notify/badge/common")
    Single<ApiResultEntity<BadgeEntity>> getBadgeStatus(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams,
            @Body PreferenceForm recommendParam
    );

    //取得個人化推播訊息
    @Headers("Api-Code: C1411")
    @GET("{env}/2.0/notify/v2/message/personal")
    Single<ApiResultEntity<PersonalMessageResponseEntity>> getPersonalizedMessageV2(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //取得近期推播訊息簡短版
    @Headers("Api-Code: C1412")
    @GET("{env}/2.0/notify/v2/message/pushed/short")
    Single<ApiResultEntity<PushedMessageShortResultEntity>> getPushedMessageShortList(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //取得近期推播訊息詳細版
    @Headers("Api-Code: C1413")
    @GET("{env}/2.0/notify/v2/message/pushed/detail")
    Single<ApiResultEntity<PushedMessageDetailResultEntity>> getPushedMessageDetailList(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //取得引導頁清單
    @Headers("Api-Code: C1404")
    @GET("{env}/2.0/notify/guide")
    Single<ApiResultEntity<GuidePageListEntity>> getGuidePages(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //聽全部公司新職缺
    @Headers("Api-Code: C1414")
    @PUT("{env}/2.0/notify/company/post/all/follow")
    Single<ApiResultEntity<MsgEntity>> addAllCompanyPostFollow(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

    //移除聽全部公司新職缺
    @Headers("Api-Code: C1415")
    @DELETE("{env}/2.0/notify/company/post/all/follow")
    Single<ApiResultEntity<MsgEntity>> removeAllCompanyPostFollow(
            @Header("Timestamp")
                    long timestamp,
            @Header("capp-authentication")
                    String authentication,
            @Header("capp-authentication-key")
                    String authenticationKey,
            @Path(value = "env", encoded = true)
            String apiEnv,
            @QueryMap
                    Map<String, String> baseParams
    );

}
