/*
 * Turns calls for phone threads, call records and the dial, answer and hang-up steps into Retrofit
 * requests on the PhoneConfiguration interface. Every method runs the same steps in order: get the
 * interface for the parameter's base URL, build the shared query map from the parameter, add any
 * endpoint query values, compute the signed headers for the endpoint path and HTTP verb, then pass
 * the headers, environment prefix, optional body and query to the interface. Each Single result is
 * turned into an Observable that emits one response or one error.
 */
package com.m104.cac.m104v2api.api.phone.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.phone.entity.ConnectCompletedEntity;
import com.m104.cac.m104v2api.api.phone.entity.ContactListEntity;
import com.m104.cac.m104v2api.api.phone.entity.ContactPersonEntity;
import com.m104.cac.m104v2api.api.phone.entity.ContactStatusEntity;
import com.m104.cac.m104v2api.api.phone.entity.MobileRecordMasterConfigEntity;
import com.m104.cac.m104v2api.api.phone.form.AnwserForm;
import com.m104.cac.m104v2api.api.phone.form.DeleteContactForm;
import com.m104.cac.m104v2api.api.phone.form.DialForm;
import com.m104.cac.m104v2api.api.phone.form.GetContactInfoForm;
import com.m104.cac.m104v2api.api.phone.form.HangUpFromCallerForm;
import com.m104.cac.m104v2api.api.phone.form.HangUpFromReceiverForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class PhoneApi {
    /**
     * The interface is looked up again on every call with the parameter's base URL, so this class
     * holds no interface, and each request follows whatever URL its parameter object carries.
     */
    private PhoneConfiguration getConfiguration(String baseUrl) {
        return RetroApiConnection.getInstance(baseUrl).getApi(PhoneConfiguration.class);
    }

    /**
     * Adds the page and page size to the base query as strings under page and pgsz; for page 2 and
     * size 20 the request gets page=2 and pgsz=20. A put replaces any same-named key already in
     * the base map.
     */
    public Observable<ApiResultEntity<PaginationEntity<ContactListEntity>>> getThreadList(ClientBaseMethod param, int page, int pageSize) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);
        query.put("page", String.valueOf(page));
        query.put("pgsz", String.valueOf(pageSize));
        // The path and verb given here are written out again in the PhoneConfiguration annotation
        // and must be kept in step by hand. The headers are built when this method runs, not when
        // the Observable is subscribed, so a late subscription sends an older timestamp.
        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/thread/list", "GET");
        return api.getThreadList(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), query).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> deleteThread(ClientBaseMethod param, DeleteContactForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);
        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/thread/delete", "POST");
        return api.deleteThread(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }

    /**
     * Although this endpoint reads data, it is a POST, so the signing call must also say POST, and
     * the form travels as the request body.
     */
    public Observable<ApiResultEntity<ContactPersonEntity>> getThreadInfo(ClientBaseMethod param, GetContactInfoForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);
        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/thread/info", "POST");
        return api.getThreadInfo(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }

    public Observable<ApiResultEntity<ContactStatusEntity>> getThreadStatus(ClientBaseMethod param) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);
        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/thread/status", "GET");
        return api.getThreadStatus(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), query).toObservable();
    }

    /**
     * master_no is added only when masterNo is non-null, because Retrofit's QueryMap rejects a
     * null value and would throw when the request is built; with null, the server gets only the
     * base and paging values.
     */
    public Observable<ApiResultEntity<MobileRecordMasterConfigEntity>> getRecordList(ClientBaseMethod param, int page, int pageSize, String masterNo) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);
        query.put("page", String.valueOf(page));
        query.put("pgsz", String.valueOf(pageSize));

        if (masterNo != null) {
            query.put("master_no", masterNo);
        }

        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/record/list", "GET");

        return api.getRecordList(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), query).toObservable();
    }

    /**
     * Dial and answer both return ConnectCompletedEntity, while the two hang-up methods return
     * only a message; each side of a call has its own caller or receiver path.
     */
    public Observable<ApiResultEntity<ConnectCompletedEntity>> dial(ClientBaseMethod param, DialForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);

        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/caller/dial", "POST");
        return api.dial(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> hangUpFromCaller(ClientBaseMethod param, HangUpFromCallerForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);

        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/caller/hangUp", "POST");
        return api.hangUpFromCaller(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }

    /**
     * The form type is spelled AnwserForm, and the verb and path here must match the
     * receiver/answer annotation.
     */
    public Observable<ApiResultEntity<ConnectCompletedEntity>> answer(ClientBaseMethod param, AnwserForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);

        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/receiver/answer", "POST");
        return api.answer(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> hangUpFromReceiver(ClientBaseMethod param, HangUpFromReceiverForm body) {
        PhoneConfiguration api = getConfiguration(param.getUrl());
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(param);

        AuthenticationEntity authEnt = AuthenticationHelper.get(param, "/2.0/phone/receiver/hangUp", "POST");
        return api.hangUpFromReceiver(authEnt.getTimestamp(), authEnt.getAuthentication(), authEnt.getAuthenticationKey(), Utils.getEnv(param), body, query).toObservable();
    }
}
