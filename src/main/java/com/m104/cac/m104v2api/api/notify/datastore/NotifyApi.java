/*
 * Exposes the notification service calls as RxJava Observables. Each public method follows the
 * same sequence. It builds a NotifyConfiguration proxy for the client's base URL and the shared
 * query parameters from the ClientBaseMethod. It then obtains an AuthenticationEntity for the
 * endpoint path and HTTP verb. Finally it passes the timestamp, authentication and key from that
 * entity, with the environment value from Utils.getEnv, to the matching interface method and
 * converts the returned Single to an Observable. Nothing is kept between calls, so every request
 * repeats this setup from scratch.
 */
package com.m104.cac.m104v2api.api.notify.datastore;

import com.m104.cac.entity.AuthenticationEntity;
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
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of calls; each method does its own setup.
 */
public class NotifyApi {

    /**
     * Asks RetroApiConnection for a NotifyConfiguration proxy bound to the given base URL on every
     * call; whether that connection is reused is decided inside RetroApiConnection.
     */
    private NotifyConfiguration getConfiguration (String url) {
        return RetroApiConnection
                .getInstance(url)
                .getApi(NotifyConfiguration.class);
    }


    //推播開關狀態
    public Observable<ApiResultEntity<NotifyGetSettingEntity>> getNotifySwitch (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // The path and verb passed here mirror the route annotated on
        // NotifyConfiguration.getNotifySwitch without the env prefix, so when a route or verb
        // changes, both places have to be kept in step.
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/v2/setting", "GET");

        // The three credential values go out as headers and the env value becomes the leading path
        // segment. toObservable turns the one-shot Single into an Observable that emits a single
        // result or an error.
        return baseConfig.getNotifySwitch(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    //變更推播開關狀態
    public Observable<ApiResultEntity<MsgEntity>> setNotifySwitch (ClientBaseMethod baseMethod, NotifySettingEntity notifySettingEntity) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Same route as the read call but with credentials for PUT; the settings entity is sent as
        // the request body.
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/v2/setting", "PUT");

        return baseConfig.setNotifySwitch(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams, notifySettingEntity).toObservable();
    }

    /**
     * Sends the device's push and VoIP tokens to the service as form fields rather than as query
     * parameters.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateAppPushToken (ClientBaseMethod clientBase, String pushToken, String voipToken) {
        NotifyConfiguration notifyConfig = getConfiguration(clientBase.getUrl());
        Map<String, String> baseParam = ClientBaseBuilder.BuildBasedParam(clientBase);
        AuthenticationEntity auth = AuthenticationHelper.get(clientBase, "/2.0/notify/token/app", "PUT");

        // A separate map keeps the tokens out of baseParam, which is sent as query parameters.
        // String.valueOf sends a null token as the literal text "null": a null voipToken goes out
        // as voip_token=null.
        Map<String, String> updateTokenParam = new HashMap<>();
        updateTokenParam.put("push_token", String.valueOf(pushToken));
        updateTokenParam.put("voip_token", String.valueOf(voipToken));
        return notifyConfig.updateAppPushToken(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(clientBase), baseParam, updateTokenParam).toObservable();
    }

    //更新badge紅點狀態
    public Observable<ApiResultEntity<MsgEntity>> updateBadge (ClientBaseMethod clientBase, String functionType, String readTime) {
        NotifyConfiguration notifyConfig = getConfiguration(clientBase.getUrl());
        Map<String, String> baseParam = ClientBaseBuilder.BuildBasedParam(clientBase);
        // Unlike the token call, read and time are added to the shared base map, so they travel in
        // the query string next to the base parameters; a null argument becomes the text "null"
        // here too.
        baseParam.put("read", String.valueOf(functionType));
        baseParam.put("time", String.valueOf(readTime));
        // Credentials are taken for PUT on the badge read route, matching the annotation on
        // NotifyConfiguration.updateBadge.
        AuthenticationEntity auth = AuthenticationHelper.get(clientBase, "/2.0/notify/badge/read", "PUT");

        return notifyConfig.updateBadge(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(clientBase), baseParam).toObservable();
    }

    //取得badge紅點狀態
    public Observable<ApiResultEntity<BadgeEntity>> getBadgeStatus (ClientBaseMethod baseMethod, PreferenceForm form) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // This read is a POST, and the PreferenceForm is sent as the request body; the verb given
        // here has to stay POST to match the annotated route.
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/badge/common", "POST");

        return baseConfig.getBadgeStatus(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams, form).toObservable();
    }

    //取得個人化推播訊息
    public Observable<ApiResultEntity<PersonalMessageResponseEntity>> getPersonalizedMessageV2 (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/v2/message/personal", "GET");
        // Sends nothing beyond the credential headers, env segment and base parameters; the
        // response body is parsed into PersonalMessageResponseEntity.
        return baseConfig.getPersonalizedMessageV2(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    //取得近期推播訊息簡短版
    public Observable<ApiResultEntity<PushedMessageShortResultEntity>> getPushedMessageShortList (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/v2/message/pushed/short", "GET");
        return baseConfig.getPushedMessageShortList(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    //取得近期推播訊息詳細版
    public Observable<ApiResultEntity<PushedMessageDetailResultEntity>> getPushedMessageDetailList (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/v2/message/pushed/detail", "GET");
        // Differs from the short list only in route, Api-Code and result type; both calls take the
        // same inputs.
        return baseConfig.getPushedMessageDetailList(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    public Observable<ApiResultEntity<GuidePageListEntity>> getGuidePages (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/guide", "GET");
        // Fetches the guide page list with the same header, env and query setup as the other GET
        // calls.
        return baseConfig.getGuidePages(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    //聽全部公司新職缺
    public Observable<ApiResultEntity<MsgEntity>> addAllCompanyPostFollow (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Adding the follow is a PUT and removing it a DELETE on the same route, so the verb given
        // to AuthenticationHelper is what tells the two requests apart and must match the
        // interface annotation.
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/company/post/all/follow", "PUT");
        return baseConfig.addAllCompanyPostFollow(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }

    //移除聽全部公司新職缺
    public Observable<ApiResultEntity<MsgEntity>> removeAllCompanyPostFollow (ClientBaseMethod baseMethod) {
        NotifyConfiguration baseConfig = getConfiguration(baseMethod.getUrl());
        Map<String, String> baseParams = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // DELETE on the same route as addAllCompanyPostFollow; the request carries no body, only
        // headers and query parameters.
        AuthenticationEntity auth = AuthenticationHelper.get(baseMethod, "/2.0/notify/company/post/all/follow", "DELETE");
        return baseConfig.removeAllCompanyPostFollow(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(baseMethod), baseParams).toObservable();
    }
}
