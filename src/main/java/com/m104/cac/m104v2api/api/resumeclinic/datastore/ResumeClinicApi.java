/*
 * Client-side entry point for the resume-clinic routes; it keeps no state between calls. Each
 * public method resolves the Retrofit service for the URL held by baseMethod and builds the base
 * parameter map. It then obtains a timestamp, authentication and key from AuthenticationHelper for
 * the exact path and verb, and forwards all of these with the env segment to the matching
 * ResumeClinicConfiguration method. Four POST actions send a ResumeClinicRequestRoomForm and yield
 * a MsgEntity result; two GETs yield ResumeClinicRecommendGiverEntity. Each Single from Retrofit
 * is turned into an Observable before it is returned.
 */
package com.m104.cac.m104v2api.api.resumeclinic.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resumeclinic.entity.ResumeClinicRecommendGiverEntity;
import com.m104.cac.m104v2api.api.resumeclinic.form.ResumeClinicRequestRoomForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ResumeClinicApi {
    /**
     * Called anew by every public method, so each request uses whatever URL baseMethod holds at
     * that moment.
     */
    private ResumeClinicConfiguration getConfiguration(String apiUrl){
        return RetroApiConnection.getInstance(apiUrl).getApi(ResumeClinicConfiguration.class);
    }

    /**
     * 派人去要視訊
     */
    public Observable<ApiResultEntity<MsgEntity>> SendVideoCallAction(ClientBaseMethod baseMethod, ResumeClinicRequestRoomForm form) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        // Despite the variable name, this map is passed to a @QueryMap parameter, so its entries
        // go out as URL query parameters, not HTTP headers.
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // The authentication triple is produced from this path and verb. The string must stay in
        // step with the route declared in ResumeClinicConfiguration, without its env prefix.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/room/video/call", "POST");
        // Arguments follow the interface order: timestamp, authentication, key, env path segment,
        // JSON body, query map.
        return configuration.SendVideoCallAction(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), form, headers).toObservable();
    }

    /**
     * 直接取消
     */
    public Observable<ApiResultEntity<MsgEntity>> SendVideoCanelAction(ClientBaseMethod baseMethod, ResumeClinicRequestRoomForm form) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Path must match the cancel route in ResumeClinicConfiguration for the same reason as the
        // call action.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/room/video/cancel", "POST");
        return configuration.SendVideoCanelAction(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), form, headers).toObservable();
    }

    /**
     * 拒絕邀請
     */
    public Observable<ApiResultEntity<MsgEntity>> SendVideoRejectAction(ClientBaseMethod baseMethod, ResumeClinicRequestRoomForm form) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Path must match the reject route declared in the interface.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/room/video/reject", "POST");
        return configuration.SendVideoRejectAction(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), form, headers).toObservable();
    }

    /**
     * 終止邀請
     */
    public Observable<ApiResultEntity<MsgEntity>> SendVideoFinishAction(ClientBaseMethod baseMethod, ResumeClinicRequestRoomForm form) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Path must match the finish route declared in the interface.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/room/video/finish", "POST");
        return configuration.SendVideoFinishAction(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), form, headers).toObservable();
    }

    /**
     * 瀏覽求職者 撈推薦客
     *
     * @param versionNo  推薦客資料版本號
     */
    public Observable<ApiResultEntity<ResumeClinicRecommendGiverEntity>> GetRecommendGiver(ClientBaseMethod baseMethod, String versionNo) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // A null versionNo simply adds no parameter. Otherwise it joins the query map; for
        // example, "3" adds version_no=3 beside the base parameters. This relies on
        // BuildBasedParam returning a map that accepts put.
        if (versionNo != null)
            headers.put("version_no", versionNo);
        // Signed as GET with no body, so everything besides the auth headers and env travels in
        // the query map.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/recommend/giver", "GET");
        return configuration.GetRecommendGiver(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), headers).toObservable();

    }

    /**
     * 應徵 撈推薦客
     */
    public Observable<ApiResultEntity<ResumeClinicRecommendGiverEntity>> GetRecommendGiverForApply(ClientBaseMethod baseMethod) {
        ResumeClinicConfiguration configuration = getConfiguration(baseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(baseMethod);
        // Unlike GetRecommendGiver, this variant never adds a version_no parameter.
        AuthenticationEntity dto = AuthenticationHelper.get(baseMethod, "/2.0/resume-clinic/recommend/giver/apply", "GET");
        return configuration.GetRecommendGiverForApply(dto.getTimestamp(), dto.getAuthentication(), dto.getAuthenticationKey(), Utils.getEnv(baseMethod), headers).toObservable();
    }

}
