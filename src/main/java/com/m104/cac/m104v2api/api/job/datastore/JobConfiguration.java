/*
 * Declares Retrofit endpoints for job data: sort settings, analysis report, job detail, company
 * jobs, similar jobs, query and search. Every call takes the same leading arguments: a Timestamp
 * header, two authentication headers, an env path prefix and a query map. Each returns an RxJava
 * Single that emits one ApiResultEntity or an error. The interface does nothing until a Retrofit
 * instance with an RxJava call adapter and a body converter builds it. Being package-private, it
 * is callable only from the datastore package.
 */
package com.m104.cac.m104v2api.api.job.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.AnalysisReportEntity;
import com.m104.cac.m104v2api.api.job.entity.CompanyJobListPaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.CompanyJobRecommendSortSettingEntity;
import com.m104.cac.m104v2api.api.job.entity.JobDetailEntity;
import com.m104.cac.m104v2api.api.job.entity.JobSearchEntity;
import com.m104.cac.m104v2api.api.job.entity.QueryEntity;
import com.m104.cac.m104v2api.api.job.form.CompanyJobForm;
import com.m104.cac.m104v2api.api.job.form.JobQueryForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface JobConfiguration {

    /**
     * env uses encoded = true, so it is inserted without percent-encoding, and a '/' in it adds
     * path segments. custno is encoded, so a '/' stays inside one segment. With no leading slash,
     * the path resolves relative to the base URL.
     */
    @GET("{env}/2.0/job/company/{custno}/recommend-sort/setting")
    @Headers("Api-Code: C1104")
    Single<ApiResultEntity<CompanyJobRecommendSortSettingEntity>> getCompanyJobRecommendSortSetting(@Header("Timestamp") long timestamp,
                                                                                                    @Header("capp-authentication") String jwt,
                                                                                                    @Header("capp-authentication-key") String token,
                                                                                                    @Path(value = "env", encoded = true) String env,
                                                                                                    @Path("custno") String custno,
                                                                                                    @QueryMap Map<String, String> postData);

    /**
     * The fixed Api-Code header is sent with the per-call headers. The timestamp goes out as its
     * decimal string, and a null jwt or token simply omits that header.
     */
    @GET("{env}/2.0/job/analysis/v2/jobNo/{jobno}")
    @Headers("Api-Code: C1105")
    Single<ApiResultEntity<AnalysisReportEntity>> getJobAnalysisReport(@Header("Timestamp") long timestamp,
                                                                       @Header("capp-authentication") String jwt,
                                                                       @Header("capp-authentication-key") String token,
                                                                       @Path(value = "env", encoded = true) String env,
                                                                       @Path("jobno") String jobno,
                                                                       @QueryMap Map<String, String> postData);

    /**
     * Each query map entry is appended as a URL-encoded key=value pair. Retrofit rejects a null
     * map, key or value.
     */
    @GET("{env}/2.0/job/info/{jobno}")
    @Headers("Api-Code: C1104")
    Single<ApiResultEntity<JobDetailEntity>> getJobInfo(@Header("Timestamp") long timestamp,
                                                        @Header("capp-authentication") String jwt,
                                                        @Header("capp-authentication-key") String token,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Path("jobno") String jobno,
                                                        @QueryMap Map<String, String> postData);

    /**
     * CompanyJobForm is serialized as the body by the Retrofit instance's converter, while the
     * query map still adds URL parameters.
     */
    @POST("{env}/2.0/job/company/{custno}")
    @Headers("Api-Code: C1103")
    Single<ApiResultEntity<CompanyJobListPaginationEntity>> getJobOfCompany(@Header("Timestamp") long timestamp,
                                                                            @Header("capp-authentication") String jwt,
                                                                            @Header("capp-authentication-key") String token,
                                                                            @Path(value = "env", encoded = true) String env,
                                                                            @Path("custno") String custno,
                                                                            @QueryMap Map<String, String> postData,
                                                                            @Body CompanyJobForm companyJobForm);

    /**
     * The result is the generic PaginationEntity of JobListEntity. Retrofit passes this full
     * generic type from the signature to the converter.
     */
    @GET("{env}/2.0/job/similar/{jobno}")
    @Headers("Api-Code: C1110")
    Single<ApiResultEntity<PaginationEntity<JobListEntity>>> getSimilarJobs(@Header("Timestamp") long timestamp,
                                                                            @Header("capp-authentication") String jwt,
                                                                            @Header("capp-authentication-key") String token,
                                                                            @Path(value = "env", encoded = true) String env,
                                                                            @Path("jobno") String jobno,
                                                                            @QueryMap Map<String, String> postData);

    /**
     * Posts a JobQueryForm with no custno or jobno in the path.
     */
    @POST("{env}/2.0/job/query")
    @Headers("Api-Code: C1106")
    Single<ApiResultEntity<QueryEntity>> queryJob(@Header("Timestamp") long timestamp,
                                                  @Header("capp-authentication") String jwt,
                                                  @Header("capp-authentication-key") String token,
                                                  @Path(value = "env", encoded = true) String env,
                                                  @QueryMap Map<String, String> postData,
                                                  @Body JobQueryForm jobQueryForm);

    @POST("{env}/2.0/job/search")
    @Headers("Api-Code: C1101")
    Single<ApiResultEntity<JobSearchEntity>> search(@Header("Timestamp") long timestamp,
                                                    @Header("capp-authentication") String jwt,
                                                    @Header("capp-authentication-key") String token,
                                                    @Path(value = "env", encoded = true) String env,
                                                    @QueryMap Map<String, String> postData);
}
