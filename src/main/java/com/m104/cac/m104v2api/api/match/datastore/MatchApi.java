/*
 * Wraps each match-related REST endpoint in a method that returns an RxJava Observable, delegating
 * the actual HTTP call to the Retrofit interface MatchConfiguration. Every public method follows
 * the same order. First it resolves the service proxy from the base URL carried by the
 * ClientBaseMethod. Next it builds the base query map and adds call-specific parameters. Then it
 * asks AuthenticationHelper for a timestamp and authentication pair for the endpoint's path and
 * HTTP verb, and finally passes all of these plus Utils.getEnv(method) to the interface. The class
 * keeps no fields, so calls share no state beyond what those helpers hold.
 */
package com.m104.cac.m104v2api.api.match.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchListEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchNotifyFrequencyEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchNotifySubscriptionEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchReportEntity;
import com.m104.cac.m104v2api.api.match.entity.MatchV3ConfigEntity;
import com.m104.cac.m104v2api.api.match.form.GetMatchResultV3ListForm;
import com.m104.cac.m104v2api.api.match.form.InsertMatchConfigurationBySearchV3Form;
import com.m104.cac.m104v2api.api.match.form.MatchUpdateConfigForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless facade: each call builds its own proxy, parameter map and credentials, so instances
 * can be shared freely.
 */
public class MatchApi {

    /**
     * Looks up the Retrofit proxy for the given base URL; it is resolved on every request, so two
     * calls whose method objects carry different URLs reach different hosts.
     */
    private MatchConfiguration getConfiguration(final String url) {
        return RetroApiConnection.getInstance(url)
                .getApi(MatchConfiguration.class);
    }

    //以搜尋條件新增一個 media
    public Observable<ApiResultEntity<MsgEntity>> insertMatchConfigurationBySearchV3(
            ClientBaseMethod method,
            InsertMatchConfigurationBySearchV3Form insertMatchConfigurationBySearchV3Form) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);
        // The form and its runtime class are handed over with the map that is later sent as
        // @QueryMap, so the form travels as query parameters, not a body; a null form throws
        // NullPointerException at getClass().
        ClientBaseBuilder.convertToQueryMap(map, insertMatchConfigurationBySearchV3Form,
                insertMatchConfigurationBySearchV3Form.getClass());

        // The path and verb here must stay in step with the @POST annotation on the interface
        // method (without the {env} prefix), because AuthenticationHelper receives only these
        // strings and the method object, never the query map.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/new/search","POST");

        // Retrofit returns a Single; toObservable turns it into an Observable that emits the one
        // response and completes, or emits the error.
        return configuration.insertMatchConfigurationBySearchV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //新增配對條件至 media 單位及 resume
    public Observable<ApiResultEntity<MsgEntity>> insertMatchConfigurationV3(
            ClientBaseMethod method,
            MatchUpdateConfigForm matchUpdateConfigForm) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/new/form","POST");

        // The form goes as the request body through @Body, while the base parameters stay in the
        // query string.
        return configuration.insertMatchConfigurationV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map,matchUpdateConfigForm).toObservable();
    }

    //個人化配對撈取配對條件
    public Observable<ApiResultEntity<MatchV3ConfigEntity>> getMatchConfigurationFromResumeV3(
            ClientBaseMethod method,
            String versionNo) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);
        // versionNo is already a String, so String.valueOf only matters for null, which is sent as
        // the literal text "null".
        map.put("version_no", String.valueOf(versionNo));

        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/new/resume","GET");

        return configuration.getMatchConfigurationFromResumeV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //撈取配對條件
    public Observable<ApiResultEntity<MatchV3ConfigEntity>> getMatchConfigurationV3(
            ClientBaseMethod method,
            String itemNo,
            String snoCode) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // The template is filled by plain text replacement, e.g. itemNo "12" and snoCode "A" give
        // "/2.0/match/v3/config/itemNo/12/snoCode/A"; a null itemNo or snoCode makes
        // String.replace throw NullPointerException before any request is built.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}"
                        .replace("{item_no}", itemNo)
                        .replace("{sno_code}", snoCode),
                        "GET");

        // itemNo and snoCode are used twice, raw in the signed path above and as @Path values
        // below; Retrofit URL-encodes @Path values, so a value containing characters such as a
        // space signs one path and requests an encoded one.
        return configuration.getMatchConfigurationV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                itemNo,
                snoCode,
                map).toObservable();
    }

    //修改配對條件
    public Observable<ApiResultEntity<MsgEntity>> setMatchConfigurationV3(
            ClientBaseMethod method,
            String itemNo,
            String snoCode,
            MatchUpdateConfigForm matchUpdateConfigForm) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // Same path as the GET and DELETE variants; only the verb passed here ("PUT")
        // distinguishes the credentials.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}"
                                .replace("{item_no}", itemNo)
                                .replace("{sno_code}", snoCode),
                        "PUT");

        // The update form is sent as the body, base parameters as the query string.
        return configuration.setMatchConfigurationV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                itemNo,
                snoCode,
                map, matchUpdateConfigForm).toObservable();
    }

    //刪除配對條件
    public Observable<ApiResultEntity<MsgEntity>> deleteMatchConfigurationV3(
            ClientBaseMethod method,
            String itemNo,
            String snoCode) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // DELETE sends no body; everything besides the two path values travels in the query map.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/config/itemNo/{item_no}/snoCode/{sno_code}"
                                .replace("{item_no}", itemNo)
                                .replace("{sno_code}", snoCode),
                        "DELETE");

        return configuration.deleteMatchConfigurationV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                itemNo,
                snoCode,
                map).toObservable();
    }

    //個人化配對撈取配對結果清單
    public Observable<ApiResultEntity<MatchListEntity>> getMatchResultV3List(
            ClientBaseMethod method,
            String itemNo,
            String snoCode,
            GetMatchResultV3ListForm getMatchResultV3ListForm,
            String nextPagePointer) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);
        // Unlike the path values, the list form goes into the query map; only the page pointer
        // goes into the form-encoded body.
        ClientBaseBuilder.convertToQueryMap(map, getMatchResultV3ListForm,
                getMatchResultV3ListForm.getClass());

        // Although this call only reads a list, it is a POST, and the verb given to the helper
        // must match the interface's @POST.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/list/itemNo/{item_no}/snoCode/{sno_code}"
                        .replace("{item_no}", itemNo)
                        .replace("{sno_code}", snoCode),
                        "POST");

        // A fresh map each call carries the single form field for the request body.
        Map<String, String> fieldMap = new HashMap<>();
        // Retrofit's @FieldMap rejects null values, so a missing pointer is sent as an empty
        // string instead; the key is therefore always present and the form body is never empty.
        fieldMap.put("nextPagePointer", nextPagePointer == null ? "" : String.valueOf(nextPagePointer));

        return configuration.getMatchResultV3List(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                itemNo,
                snoCode,
                map,
                fieldMap).toObservable();
    }

    //撈取配對報告
    public Observable<ApiResultEntity<MatchReportEntity>>  getMatchReportV3(
            ClientBaseMethod method) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // Takes no arguments beyond the method object, so the request carries only the base
        // parameters.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v3/report","GET");

        return configuration.getMatchReportV3(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //配對已讀
    public Observable<ApiResultEntity<MsgEntity>> readAll(
            ClientBaseMethod method) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // PUT with no body: the whole request is path, headers and base query parameters.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/read/all","PUT");

        return configuration.readAll(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //撈取配對訂閱
    public Observable<ApiResultEntity<MatchNotifySubscriptionEntity>> getMatchSubscription(
            ClientBaseMethod method) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // GET and PUT below share this path; the verb string is the only difference in what is
        // signed.
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v2/notify/subscription","GET");

        return configuration.getMatchSubscription(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //修改配對訂閱設定
    public Observable<ApiResultEntity<MsgEntity>> updateMatchSubscription(
            ClientBaseMethod method,
            int subscribe) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);
        // The int is sent as its decimal text, e.g. 1 becomes "1" and 0 becomes "0"; no range
        // check is done here.
        map.put("subscribe", String.valueOf(subscribe));

        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v2/notify/subscription","PUT");

        return configuration.updateMatchSubscription(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //撈取配對通知頻率設定
    public Observable<ApiResultEntity<MatchNotifyFrequencyEntity>> getNotifyFrequency(
            ClientBaseMethod method) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);

        // Read counterpart of setNotifyFrequency; same path, signed as "GET".
        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v2/notify/frequency","GET");

        return configuration.getNotifyFrequency(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }

    //修改配對通知頻率設定
    public Observable<ApiResultEntity<MsgEntity>> setNotifyFrequency(
            ClientBaseMethod method,
            double notifyFrequency) {
        MatchConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(method);
        // String.valueOf on a double always keeps a fractional part, so 24 is sent as "24.0" and
        // 0.5 as "0.5".
        map.put("notify_frequency", String.valueOf(notifyFrequency));

        AuthenticationEntity authenticationEntity =
                AuthenticationHelper.get(method,"/2.0/match/v2/notify/frequency","PUT");

        return configuration.setNotifyFrequency(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(method),
                map).toObservable();
    }
}
