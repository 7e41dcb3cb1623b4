/*
 * Client-side calls for the cover letter endpoints under /2.0/applymsg: list, create, read one,
 * update and delete. Every method follows the same order: resolve the Retrofit service for the
 * caller's URL, build the base query map from the ClientBaseMethod, and get timestamp and
 * authentication values from AuthenticationHelper for the exact path and HTTP verb. It then calls
 * the matching ApplyMsgConfiguration method with those headers and the env segment from Utils.
 * Each returns the Single converted to an Observable, which emits one result and completes, or
 * errors.
 */
package com.m104.cac.m104v2api.api.applymsg.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.applymsg.entity.ApplyMsgEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApplyMsgApi {

    public ApplyMsgApi() {
    }

    /**
     * The service is looked up again on every request through RetroApiConnection.getInstance(url),
     * so each call uses the URL its own ClientBaseMethod carries. This class keeps no state.
     */
    private ApplyMsgConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(ApplyMsgConfiguration.class);
    }

    public Observable<ApiResultEntity<PaginationEntity<ApplyMsgEntity>>> getCoverLetterList(ClientBaseMethod clientBaseMethod) {
        //url
        ApplyMsgConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path ="/2.0/applymsg/list";
        String method = "GET";
        // Path and method mirror the annotation on getCoverLetterList without its {env} prefix.
        // The headers are computed from these strings, not from the URL actually sent, so the two
        // must change together.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return service.getCoverLetterList(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), query).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> createCoverLetter(ClientBaseMethod clientBaseMethod, String applicationsCoverLetter) {
        //url
        ApplyMsgConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path = "/2.0/applymsg/new";
        String method = "POST";
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        // The letter text travels as the form field ra_msg in a form-encoded body, while the base
        // query parameters still go in the URL.
        Map<String, String> form = new HashMap<>();
        form.put("ra_msg",applicationsCoverLetter);
        return service.createCoverLetter(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), query,form).toObservable();
    }

    public Observable<ApiResultEntity<ApplyMsgEntity>> getACoverLetter(ClientBaseMethod clientBaseMethod, String toa) {
        //url
        ApplyMsgConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path = "/2.0/applymsg/" + toa;
        String method = "GET";
        // toa is appended to the authentication path here and also bound to {ra_id} in the request
        // URL, so both describe the same letter. A null toa becomes the literal text null in this
        // path string.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return service.getACoverLetter(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), toa, query).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> updateCoverLetter(ClientBaseMethod clientBaseMethod, String toa, String applicationsCoverLetter) {
        //url
        ApplyMsgConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path = "/2.0/applymsg/" + toa;
        String method = "PUT";
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        // This sends the same ra_msg field as createCoverLetter, but with PUT to the letter's own
        // path rather than to /new.
        Map<String, String> fields = new HashMap<>();
        fields.put("ra_msg", applicationsCoverLetter);
        return service.updateCoverLetter(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), toa, query,fields).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> deleteCoverLetter(ClientBaseMethod clientBaseMethod, String toa) {
        //url
        ApplyMsgConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path = "/2.0/applymsg/" + toa;
        String method = "DELETE";
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        // DELETE carries no body, so only the id in the path and the base query parameters go with
        // the request.
        return service.deleteCoverLetter(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), toa, query).toObservable();

    }
}
