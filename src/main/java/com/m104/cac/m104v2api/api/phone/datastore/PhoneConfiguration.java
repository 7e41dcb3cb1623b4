/*
 * Declares the Retrofit request shapes for the phone endpoints: relative path, HTTP verb, a fixed
 * Api-Code header per endpoint, three per-call auth headers, the environment path segment, an
 * optional body and a query map. Retrofit turns each method into an HTTP call, and PhoneApi fills
 * every argument before calling it. Each method returns a Single, which yields one parsed
 * ApiResultEntity or an error.
 */
package com.m104.cac.m104v2api.api.phone.datastore;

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

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The interface is package-private, so only classes in this package, such as PhoneApi, can call
 * these methods directly.
 */
interface PhoneConfiguration {
    /**
     * Every method repeats the same three auth headers: Timestamp is the long from the signing
     * step written as text, and the two capp-authentication values come from the same signing
     * result, so all three are taken from one AuthenticationHelper result.
     */
    @Headers({"Api-Code: C4303"})
    @GET("{env}/2.0/phone/thread/list")
    Single<ApiResultEntity<PaginationEntity<ContactListEntity>>> getThreadList(@Header("Timestamp") long timestamp,
                                                                               @Header("capp-authentication") String authentication,
                                                                               @Header("capp-authentication-key") String authenticationKey,
                                                                               @Path(value = "env", encoded = true) String env,
                                                                               @QueryMap Map<String, String> query);

    /**
     * encoded = true on env makes Retrofit insert the value as given, without escaping slashes, so
     * one env string can add several path segments before /2.0; a null env makes Retrofit throw
     * when the request is built.
     */
    @Headers({"Api-Code: C4301"})
    @POST("{env}/2.0/phone/thread/delete")
    Single<ApiResultEntity<MsgEntity>> deleteThread(@Header("Timestamp") long timestamp,
                                                    @Header("capp-authentication") String authentication,
                                                    @Header("capp-authentication-key") String authenticationKey,
                                                    @Path(value = "env", encoded = true) String env,
                                                    @Body DeleteContactForm body,
                                                    @QueryMap Map<String, String> query);

    /**
     * The form is written as the request body by the Retrofit instance's converter, while the
     * query map still carries the base parameters, so this request has both a body and a query
     * string.
     */
    @Headers({"Api-Code: C4304"})
    @POST("{env}/2.0/phone/thread/info")
    Single<ApiResultEntity<ContactPersonEntity>> getThreadInfo(@Header("Timestamp") long timestamp,
                                                                @Header("capp-authentication") String authentication,
                                                                    @Header("capp-authentication-key") String authenticationKey,
                                                                @Path(value = "env", encoded = true) String env,
                                                                @Body GetContactInfoForm body,
                                                                @QueryMap Map<String, String> query);

    /**
     * This is a GET with no body; the status arrives wrapped in ApiResultEntity like every
     * endpoint here, so callers unwrap the same envelope.
     */
    @Headers({"Api-Code: C4309"})
    @GET("{env}/2.0/phone/thread/status")
    Single<ApiResultEntity<ContactStatusEntity>> getThreadStatus(@Header("Timestamp") long timestamp,
                                                           @Header("capp-authentication") String authentication,
                                                           @Header("capp-authentication-key") String authenticationKey,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @QueryMap Map<String, String> query);

    /**
     * Annotation order has no effect, so GET before Headers here works the same as the reverse
     * order above. The query map must hold no null key or value, since Retrofit rejects them when
     * building the request.
     */
    @GET("{env}/2.0/phone/record/list")
    @Headers({"Api-Code: C4302"})
    Single<ApiResultEntity<MobileRecordMasterConfigEntity>> getRecordList(@Header("Timestamp") long timestamp,
                                                                          @Header("capp-authentication") String authentication,
                                                                          @Header("capp-authentication-key") String authenticationKey,
                                                                          @Path(value = "env", encoded = true) String env,
                                                                          @QueryMap Map<String, String> query);

    /**
     * Dial posts a DialForm and returns ConnectCompletedEntity, the same result type as answer, so
     * both ends of a call share one response shape.
     */
    @POST("{env}/2.0/phone/caller/dial")
    @Headers({"Api-Code: C4305"})
    Single<ApiResultEntity<ConnectCompletedEntity>> dial(@Header("Timestamp") long timestamp,
                                                         @Header("capp-authentication") String authentication,
                                                         @Header("capp-authentication-key") String authenticationKey,
                                                         @Path(value = "env", encoded = true) String env,
                                                         @Body DialForm body,
                                                         @QueryMap Map<String, String> query);


    /**
     * The caller hang-up and the receiver hang-up use separate paths, Api-Code values and form
     * types, but they share the MsgEntity result.
     */
    @POST("{env}/2.0/phone/caller/hangUp")
    @Headers({"Api-Code: C4307"})
    Single<ApiResultEntity<MsgEntity>> hangUpFromCaller(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String authentication,
                                                        @Header("capp-authentication-key") String authenticationKey,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Body HangUpFromCallerForm body,
                                                        @QueryMap Map<String, String> query);

    /**
     * Each method's path, verb and Api-Code must stay in step with the path string and verb that
     * PhoneApi passes to AuthenticationHelper for the same call.
     */
    @POST("{env}/2.0/phone/receiver/answer")
    @Headers({"Api-Code: C4306"})
    Single<ApiResultEntity<ConnectCompletedEntity>> answer(@Header("Timestamp") long timestamp,
                                                           @Header("capp-authentication") String authentication,
                                                           @Header("capp-authentication-key") String authenticationKey,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @Body AnwserForm body,
                                                           @QueryMap Map<String, String> query);

    /**
     * A Single from this method does nothing until it is subscribed; PhoneApi converts it with
     * toObservable, which keeps that lazy start and delivers the one response or the error.
     */
    @POST("{env}/2.0/phone/receiver/hangUp")
    @Headers({"Api-Code: C4308"})
    Single<ApiResultEntity<MsgEntity>> hangUpFromReceiver(@Header("Timestamp") long timestamp,
                                                          @Header("capp-authentication") String authentication,
                                                          @Header("capp-authentication-key") String authenticationKey,
                                                          @Path(value = "env", encoded = true) String env,
                                                          @Body HangUpFromReceiverForm body,
                                                          @QueryMap Map<String, String> query);
}
