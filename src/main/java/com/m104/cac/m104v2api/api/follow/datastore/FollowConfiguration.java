/*
 * Declares the four follow endpoints as a Retrofit interface that FollowApi obtains through
 * RetroApiConnection. Every route starts with an {env} segment that is inserted unencoded, so a
 * value containing slashes becomes several path segments ahead of the versioned follow path. Each
 * call sends a fixed Api-Code header plus Timestamp, capp-authentication and
 * capp-authentication-key headers. The map parameter goes out as query parameters despite its
 * name, and each method returns a Single of ApiResultEntity wrapping the payload type the response
 * is parsed into.
 */
package com.m104.cac.m104v2api.api.follow.datastore;

import com.m104.cac.m104v2api.api.follow.entity.FollowJobCountEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.JobSearchListEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only classes in this package, such as FollowApi, can request it.
 */
interface FollowConfiguration {

    /**
     * GET with the customer number in the path; paging arrives through the query map, which
     * FollowApi fills with page and pageSize.
     */
    @Headers({"Api-Code: C1603"})
    @GET("{env}/2.0/follow/custNo/{custNo}")
    Single<ApiResultEntity<PaginationEntity<JobSearchListEntity>>> getFollowJobList(@Header("Timestamp") long timestamp,
                                                                                    @Header("capp-authentication") String authentication,
                                                                                    @Header("capp-authentication-key") String authenticationKey,
                                                                                    @Path(value="env", encoded = true) String env,
                                                                                    @Path("custNo") String custNo,
                                                                                    @QueryMap Map<String, String> headerParams
    );

    /**
     * Same route as the list plus /count, parsed into FollowJobCountEntity.
     */
    @Headers({"Api-Code: C1604"})
    @GET("{env}/2.0/follow/custNo/{custNo}/count")
    Single<ApiResultEntity<FollowJobCountEntity>> countFollowJob(@Header("Timestamp") long timestamp,
                                                                 @Header("capp-authentication") String authentication,
                                                                 @Header("capp-authentication-key") String authenticationKey,
                                                                 @Path(value="env", encoded = true) String env,
                                                                 @Path("custNo") String custNo,
                                                                 @QueryMap Map<String, String> headerParams
   );

    /**
     * Shares its route with cancelFollowJob; only the verb and the Api-Code header differ.
     */
    @Headers({"Api-Code: C1601"})
    @POST("{env}/2.0/follow/custNo/{custNo}/jobNo/{jobNo}")
    Single<ApiResultEntity<MsgEntity>> addFollowJob(@Header("Timestamp") long timestamp,
                                                    @Header("capp-authentication") String authentication,
                                                    @Header("capp-authentication-key") String authenticationKey,
                                                    @Path(value="env", encoded = true) String env,
                                                    @Path("custNo") String custNo,
                                                    @Path("jobNo") String jobNo,
                                                    @QueryMap Map<String, String> headerParams

    );

    /**
     * The order of these two annotations has no effect; this is the DELETE on the same route as
     * addFollowJob.
     */
    @DELETE("{env}/2.0/follow/custNo/{custNo}/jobNo/{jobNo}")
    @Headers({"Api-Code: C1602"})
    Single<ApiResultEntity<MsgEntity>> cancelFollowJob(@Header("Timestamp") long timestamp,
                                                       @Header("capp-authentication") String authentication,
                                                       @Header("capp-authentication-key") String authenticationKey,
                                                       @Path(value="env", encoded = true) String env,
                                                       @Path("custNo") String custNo,
                                                       @Path("jobNo") String jobNo,
                                                       @QueryMap Map<String, String> headerParams

    );
}
