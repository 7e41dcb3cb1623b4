/*
 * Sends the job requests: detail, similar jobs, a company's jobs and their sort setting, the
 * competition analysis, query and search. Every public method resolves a JobConfiguration for
 * base's URL, starts the query map from ClientBaseBuilder.BuildBasedParam(base), adds its own
 * values, signs the call's path and verb with AuthenticationHelper and passes Utils.getEnv(base)
 * as the path prefix. The Single it returns becomes an Observable.
 */
package com.m104.cac.m104v2api.api.job.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.AnalysisReportEntity;
import com.m104.cac.m104v2api.api.job.entity.CompanyJobListPaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.CompanyJobRecommendSortSettingEntity;
import com.m104.cac.m104v2api.api.job.entity.JobDetailEntity;
import com.m104.cac.m104v2api.api.job.entity.JobSearchEntity;
import com.m104.cac.m104v2api.api.job.form.CompanyJobForm;
import com.m104.cac.m104v2api.api.job.form.SearchForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields; each method takes everything it needs from its arguments, so the result depends
 * only on those arguments and the helpers it calls.
 */
public class JobApi {

    /**
     * Obtains the JobConfiguration for a URL from RetroApiConnection. Every request method calls
     * it first, passing base.getUrl().
     */
    private JobConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(JobConfiguration.class);
    }

    public Observable<ApiResultEntity<CompanyJobRecommendSortSettingEntity>> getCompanyJobRecommendSortSetting(ClientBaseMethod base, String custno) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The same custno fills both the signed path and the call below. For example, "123" signs
        // "/2.0/job/company/123/recommend-sort/setting". A null custno is concatenated as the text
        // "null".
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/company/" + custno + "/recommend-sort/setting", "GET");
        return cloud.getCompanyJobRecommendSortSetting(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), custno, param).toObservable();
    }

    public Observable<ApiResultEntity<AnalysisReportEntity>> getJobAnalysisReport(ClientBaseMethod base, String jobNo) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // jobNo fills both the signed path and the call. For example, "abc" signs
        // "/2.0/job/analysis/v2/jobNo/abc".
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/analysis/v2/jobNo/" + jobNo, "GET");
        return cloud.getJobAnalysisReport(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), jobNo, param).toObservable();
    }

    /**
     * source names where the job was found; fromSource names the screen that opened it. Empty
     * values are left out.
     */
    public Observable<ApiResultEntity<JobDetailEntity>> getJobInfo(ClientBaseMethod base, String jobNo, String source, String fromSource) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // source goes under the key "source" and fromSource under "jobsource". Map.put replaces
        // any entry of the same key already in the base map.
        if (!isEmpty(source)) {
            param.put("source", source);
        }
        if (!isEmpty(fromSource)) {
            param.put("jobsource", fromSource);
        }
        // The query entries added above are not passed to AuthenticationHelper; only base, the
        // path and GET are.
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/info/" + jobNo, "GET");
        return cloud.getJobInfo(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), jobNo, param).toObservable();
    }

    public Observable<ApiResultEntity<CompanyJobListPaginationEntity>> getJobOfCompany(ClientBaseMethod base, String custno, CompanyJobForm form) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // Signed with POST, and form is passed to cloud after param. The signed path holds only
        // custno, not the form's values.
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/company/" + custno, "POST");
        return cloud.getJobOfCompany(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), custno, param, form).toObservable();
    }

    public Observable<ApiResultEntity<PaginationEntity<JobListEntity>>> getSimilarJobs(ClientBaseMethod base, String jobNo, String fromSource) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // Only "jobsource" is added here; unlike getJobInfo, there is no "source" parameter.
        if (!isEmpty(fromSource)) {
            param.put("jobsource", fromSource);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/similar/" + jobNo, "GET");
        return cloud.getSimilarJobs(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), jobNo, param).toObservable();
    }


    /**
     * The form's values travel in the query next to the base values; the signed path stays the
     * fixed "/2.0/job/search".
     */
    public Observable<ApiResultEntity<JobSearchEntity>> search(ClientBaseMethod base, SearchForm form) {
        JobConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // form.getClass() passes the runtime class, so a subclass of SearchForm is handed over as
        // itself. A null form throws NullPointerException here, before any request is signed.
        ClientBaseBuilder.convertToQueryMap(param, form, form.getClass());
        // Signed as POST, yet cloud.search receives only the query map and no separate form
        // argument.
        AuthenticationEntity authData = AuthenticationHelper.get(base, "/2.0/job/search", "POST");
        return cloud.search(authData.getTimestamp(), authData.getAuthentication(),
                authData.getAuthenticationKey(), Utils.getEnv(base), param).toObservable();
    }

    /**
     * Treats null and "" alike. A string of spaces counts as non-empty, so " " is still added to
     * the query.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
