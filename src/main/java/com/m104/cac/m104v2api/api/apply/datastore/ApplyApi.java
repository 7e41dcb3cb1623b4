/*
 * Builds and signs the job-application HTTP calls and hands them to the Retrofit interface
 * ApplyConfiguration, returning each reply as an RxJava Observable. Every public method follows
 * the same order. It resolves the interface for the caller's base URL and starts from the shared
 * parameters ClientBaseBuilder derives from clientBaseMethod. It then adds the call's own query
 * values, fills the path template and computes authentication headers over that path and HTTP
 * method. Finally it calls the matching interface method with those headers, the environment
 * segment from Utils.getEnv and the parameter map. No state is kept between calls.
 */
package com.m104.cac.m104v2api.api.apply.datastore;

import com.m104.cac.entity.AuthenticationEntity;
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
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields, so all input arrives through clientBaseMethod and the method arguments.
 */
public class ApplyApi {

    /**
     * Resolves the ApplyConfiguration proxy against the given base URL at the start of every
     * request, so calls whose clientBaseMethod carries a different URL go to a different base
     * address.
     */
    private ApplyConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url)
                .getApi(ApplyConfiguration.class);
    }

    /**
     * 取得應徵記錄列表
     * api version    : 2.0
     *
     * @param clientBaseMethod 基礎資訊包
     * @param pageIndex        當前頁碼
     * @param pageSize         每頁大小
     * @param source           訊息來源類別
     * @return 應徵記錄列表
     */
    public Observable<ApiResultEntity<PaginationWithAdEntity<AppliedJobListEntity>>> getAppliedJobList(ClientBaseMethod clientBaseMethod,
                                                                                         int pageIndex,
                                                                                         int pageSize,
                                                                                         String source) {
        // This path and method must match the ApplyConfiguration annotation minus its {env}
        // prefix, because the authentication headers are computed over them; change both sides
        // together.
        final String path = "/2.0/apply/record";
        final String method = "GET";

        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        // The map from BuildBasedParam is written to below, so it must be mutable. Every entry
        // becomes a query parameter through @QueryMap, even for the DELETE and POST calls.
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Page values go out as decimal text: pageIndex 3 and pageSize 20 become page=3 and
        // pgsz=20. No range check is made, so zero or negative values are sent unchanged.
        data.put("page", String.valueOf(pageIndex));
        data.put("pgsz", String.valueOf(pageSize));
        // String.valueOf turns a null source into the text "null" rather than a null map value,
        // which @QueryMap would reject with an exception.
        data.put("source", String.valueOf(source));

        // The headers are computed when this method is called, but the Retrofit Single sends the
        // request only on subscription. A delayed or repeated subscription therefore reuses the
        // same timestamp and keys.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        // toObservable turns the one-shot Single into an Observable that emits the single response
        // and completes, or passes on the network or parse error.
        return configuration.getAppliedJobList(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                data
                ).toObservable();
    }
    /**
     * 刪除應徵記錄
     * api version    : 2.0
     *
     * @param clientBaseMethod 基礎資訊包
     * @param applyIds 應徵編號
     * @param jobNos 職缺代碼
     * @return 訊息
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteAppliedJobRecord(ClientBaseMethod clientBaseMethod,
                                                       String applyIds,
                                                       String jobNos) {
        final String path = "/2.0/apply/record";
        final String method = "DELETE";

        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Both list strings go out exactly as the caller formatted them; this method does not
        // split, count or pair them.
        data.put("id_list", String.valueOf(applyIds));
        data.put("job_no_list", String.valueOf(jobNos));

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.deleteAppliedJobRecord(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                data
        ).toObservable();
    }

    /**
     * 取得應徵記錄明細
     * api version    :2.0
     *
     * @param clientBaseMethod 基礎資訊包
     * @param applyNo          應徵記錄編號
     * @return 應徵記錄詳情
     */
    public Observable<ApiResultEntity<AppliedDetailEntity>> getAppliedJobDetail(ClientBaseMethod clientBaseMethod,
                                                                                   String applyNo) {
        String path = "/2.0/apply/record/{apply_no}";
        final String method = "GET";

        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        // The concrete applyNo is substituted before signing, so applyNo "A1" signs
        // /2.0/apply/record/A1. applyNo is also passed separately so Retrofit fills the {apply_no}
        // segment of the real URL. A null applyNo makes String.replace throw NullPointerException
        // before any request is built.
        path = path.replace("{apply_no}", applyNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.getAppliedJobDetail(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                applyNo,
                data
        ).toObservable();
    }

    /**
     * 檢測是否可應徵
     * api version    : 2.0
     *
     * @param clientBaseMethod 基礎資訊包
     * @param jobNo            工作編號
     */
    public Observable<ApiResultEntity<CanApplyMsgEntity>> canApplyV2(ClientBaseMethod clientBaseMethod,
                                                                     String jobNo) {
        String path = "/2.0/apply/v2/check/jobNo/{jobNo}";
        final String method = "GET";

        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        // jobNo "123" yields /2.0/apply/v2/check/jobNo/123 for signing, and a null jobNo throws
        // NullPointerException here; the jobNo methods below repeat this step.
        path = path.replace("{jobNo}", jobNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.canApplyV2(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                jobNo,
                data
        ).toObservable();
    }

    /**
     * Posts the application form for jobNo. The form object travels as the request body through
     * the connection's Retrofit converter, while the shared parameters still go in the query
     * string. It signs the same path as getApplyFormV2, so the two differ only in HTTP verb and
     * Api-Code.
     */
    public Observable<ApiResultEntity<AppliedResultEntity>> sendApplyFormV2(ClientBaseMethod clientBaseMethod,
                                                                            String jobNo,
                                                                            ApplyJobSendForm applyJobSendForm) {
        String path = "/2.0/apply/v2/form/jobNo/{jobNo}";
        final String method = "POST";

        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        path = path.replace("{jobNo}", jobNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.sendApplyFormV2(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                jobNo,
                data,
                applyJobSendForm
        ).toObservable();
    }

    /**
     * GET counterpart on the path sendApplyFormV2 posts to; it sends only the shared base
     * parameters.
     */
    public Observable<ApiResultEntity<ApplyJobFormEntity>> getApplyFormV2(ClientBaseMethod clientBaseMethod,
                                                                          String jobNo) {
        String path = "/2.0/apply/v2/form/jobNo/{jobNo}";
        final String method = "GET";
        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        path = path.replace("{jobNo}", jobNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.getApplyFormV2(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                jobNo,
                data
        ).toObservable();
    }

    /**
     * Sends a DELETE on the cancel path; the parsed result carries only a JOB_NO value.
     */
    public Observable<ApiResultEntity<ApplyCancelResultEntity>> applyCancelV2(ClientBaseMethod clientBaseMethod,
                                                                              String jobNo) {
        String path = "/2.0/apply/v2/cancel/jobNo/{jobNo}";
        final String method = "DELETE";
        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        path = path.replace("{jobNo}", jobNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.applyCancelV2(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                jobNo,
                data
        ).toObservable();
    }

    /**
     * Requests the analysis for jobNo with versionNo as its only extra query value, so versionNo
     * "2" goes out as versionNo=2 and a null goes out as the text "null".
     */
    public Observable<ApiResultEntity<AppliedResumeReportEntity>> getJobMatch(ClientBaseMethod clientBaseMethod,
                                                                              String jobNo,
                                                                              String versionNo) {
        String path = "/2.0/apply/v2/analysis/jobNo/{jobNo}";
        final String method = "GET";
        ApplyConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        data.put("versionNo", String.valueOf(versionNo));

        path = path.replace("{jobNo}", jobNo);
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return configuration.getJobMatch(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                jobNo,
                data
        ).toObservable();
    }

}
