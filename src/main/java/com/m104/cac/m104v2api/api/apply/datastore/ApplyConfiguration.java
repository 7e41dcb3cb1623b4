/*
 * Declares the Retrofit endpoints behind ApplyApi. Each method maps to one HTTP verb and path,
 * sends a fixed Api-Code header plus per-call Timestamp and capp-authentication headers, and
 * returns a Single with the parsed ApiResultEntity. The leading {env} segment is declared with
 * encoded = true, so the text from Utils.getEnv is inserted as is, slashes included, while the
 * jobNo and apply_no segments are percent-encoded by Retrofit. Every @QueryMap parameter,
 * including the one named body, is appended to the URL as a query string. Only sendApplyFormV2
 * carries a real request body, its ApplyJobSendForm.
 */
package com.m104.cac.m104v2api.api.apply.datastore;

import com.m104.cac.m104v2api.api.apply.entity.AppliedDetailEntity;
import com.m104.cac.m104v2api.api.apply.entity.AppliedJobListEntity;
import com.m104.cac.m104v2api.api.apply.entity.AppliedResultEntity;
import com.m104.cac.m104v2api.api.apply.entity.AppliedResumeReportEntity;
import com.m104.cac.m104v2api.api.apply.entity.ApplyCancelResultEntity;
import com.m104.cac.m104v2api.api.apply.entity.ApplyJobFormEntity;
import com.m104.cac.m104v2api.api.apply.entity.CanApplyMsgEntity;
import com.m104.cac.m104v2api.api.apply.form.ApplyJobSendForm;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface ApplyConfiguration {

    /**
     * 應徵記錄列表
     */
    @GET("{env}/2.0/apply/record")
    @Headers("Api-Code: C0202")
    Single<ApiResultEntity<PaginationWithAdEntity<AppliedJobListEntity>>> getAppliedJobList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> body
    );

    /**
     * 刪除應徵記錄
     */
    @DELETE("{env}/2.0/apply/record")
    @Headers("Api-Code: C0204")
    Single<ApiResultEntity<MsgEntity>> deleteAppliedJobRecord(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> body
    );

    /**
     * 應徵記錄明細
     */
    @GET("{env}/2.0/apply/record/{apply_no}")
    @Headers("Api-Code: C0203")
    Single<ApiResultEntity<AppliedDetailEntity>> getAppliedJobDetail(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("apply_no") String apply_no,
            @QueryMap Map<String, String> body
    );

    /**
     * 檢測是否可應徵
     */
    @GET("{env}/2.0/apply/v2/check/jobNo/{jobNo}")
    @Headers("Api-Code: C0201")
    Single<ApiResultEntity<CanApplyMsgEntity>> canApplyV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("jobNo") String jobNo,
            @QueryMap Map<String, String> params
    );

    /**
     * 立即應徵
     */
    @POST("{env}/2.0/apply/v2/form/jobNo/{jobNo}")
    @Headers("Api-Code: C0206")
    Single<ApiResultEntity<AppliedResultEntity>> sendApplyFormV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("jobNo") String jobNo,
            @QueryMap Map<String, String> params,
            @Body ApplyJobSendForm sendForm
    );

    /**
     * 立即應徵-獲得表單資訊
     */
    @GET("{env}/2.0/apply/v2/form/jobNo/{jobNo}")
    @Headers("Api-Code: C0205")
    Single<ApiResultEntity<ApplyJobFormEntity>> getApplyFormV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("jobNo") String jobNo,
            @QueryMap Map<String, String> params
    );

    /**
     * 取消應徵
     */
    @DELETE("{env}/2.0/apply/v2/cancel/jobNo/{jobNo}")
    @Headers("Api-Code: C0207")
    Single<ApiResultEntity<ApplyCancelResultEntity>> applyCancelV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("jobNo") String jobNo,
            @QueryMap Map<String, String> params
    );

    /**
     * 應徵報告
     */
    @GET("{env}/2.0/apply/v2/analysis/jobNo/{jobNo}")
    @Headers("Api-Code: C0209")
    Single<ApiResultEntity<AppliedResumeReportEntity>> getJobMatch(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("jobNo") String jobNo,
            @QueryMap Map<String, String> params
    );

}
