/*
 * Declares, through Retrofit annotations, the HTTP requests that CustomApi issues; Retrofit
 * generates the implementation. The interface is package-private, so only classes in this package
 * can use it. Most requests pass a relative path segment marked encoded, a Timestamp header and a
 * query map, and several carry a fixed Api-Code header. Return types decide decoding: typed
 * entities go through the configured converter, ResponseBody is handed over raw, and
 * Response<Void> exposes only status and headers.
 */
package com.m104.cac.m104v2api.api.custom.datastore;

import com.m104.cac.m104v2api.api.category.entity.CategoryNodeEntity;
import com.m104.cac.m104v2api.api.category.entity.SchoolNodeEntity;
import com.m104.cac.m104v2api.api.custom.entity.EndPointEntity;
import com.m104.cac.m104v2api.api.custom.entity.LanguageTreeEntity;
import com.m104.cac.m104v2api.api.custom.entity.MrtEntity;
import com.m104.cac.m104v2api.api.custom.entity.WorkAreaMappingEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

interface CustomConfiguration {
    /**
     * encoded = true inserts categoryPath without escaping slashes, so one parameter can name a
     * nested file; the value must therefore already be URL-safe.
     */
    @GET("{CategoryPath}")
    @Headers({"Api-Code: C0503"})
    Single<ApiResultEntity<PaginationEntity<CategoryNodeEntity>>> syncPrimaryCategoryData(@Path(value = "CategoryPath", encoded = true) String categoryPath,
                                                                                          @Header("Timestamp") long timestamp,
                                                                                          @QueryMap Map<String, String> queryMap);

    /**
     * Shares the Api-Code of syncPrimaryCategoryData, so the header alone does not tell the two
     * requests apart; only the decoded element type differs.
     */
    @GET("{CategoryPath}")
    @Headers({"Api-Code: C0503"})
    Single<ApiResultEntity<PaginationEntity<MrtEntity>>> syncMrtCategoryData(@Path(value = "CategoryPath", encoded = true) String categoryPath,
                                                                              @Header("Timestamp") long timestamp,
                                                                              @QueryMap Map<String, String> queryMap);

    /**
     * Each of the school, work-area and language-tree syncs sends its own fixed Api-Code, unlike
     * the primary and MRT syncs, which share one.
     */
    @GET("{CategoryPath}")
    @Headers({"Api-Code: C0504"})
    Single<ApiResultEntity<PaginationEntity<SchoolNodeEntity>>> syncSchoolData(@Path(value = "CategoryPath", encoded = true) String categoryPath,
                                                                                @Header("Timestamp") long timestamp,
                                                                                @QueryMap Map<String, String> queryMap);

    @GET("{CategoryPath}")
    @Headers({"Api-Code: C0505"})
    Single<ApiResultEntity<PaginationEntity<WorkAreaMappingEntity>>> syncWorkAreaMappingData(@Path(value = "CategoryPath", encoded = true) String categoryPath,
                                                                                              @Header("Timestamp") long timestamp,
                                                                                              @QueryMap Map<String, String> queryMap);

    @GET("{CategoryPath}")
    @Headers({"Api-Code: C0506"})
    Single<ApiResultEntity<PaginationEntity<LanguageTreeEntity>>> syncLanguageTreeData(@Path(value = "CategoryPath", encoded = true) String categoryPath,
                                                                               @Header("Timestamp") long timestamp,
                                                                               @QueryMap Map<String, String> queryMap);

    /**
     * No Api-Code header is declared for this request, unlike the category syncs. Its path is
     * built only from the env segment.
     */
    @GET("{env}/json/login-endpoint.json")
    Single<ApiResultEntity<EndPointEntity>> getLoginEndpoint(@Header("Timestamp") long timestamp,
                                                             @Path(value = "env", encoded = true) String env,
                                                             @QueryMap Map<String, String> queryMap);

    @HEAD
    @Headers({"Api-Code: C4206"})
    Single<Response<Void>> getResumeImage(@Url String url,
                                        @Header("If-None-Match") String etag,
                                        @Header("Timestamp") long timestamp,
                                        @QueryMap Map<String, String> queryMap);

    /**
     * Takes neither a query map nor an Api-Code header, so the only header this request carries is
     * Timestamp.
     */
    @GET("{env}/images/app_config/recommend_givers.json")
    Single<ResponseBody> getBigGift(@Header("Timestamp") long timestamp,
                                    @Path(value = "env", encoded = true) String env);

    /**
     * syncResumeVersionData and getResponseBody have identical signatures, path templates and
     * headers; they differ only in method name.
     */
    @GET("{VersionPath}")
    Single<ResponseBody> syncResumeVersionData(@Path(value = "VersionPath", encoded = true) String versionPath,
                                               @Header("Timestamp") long timestamp,
                                               @QueryMap Map<String, String> queryMap);

    /**
     * A null etag omits If-None-Match, because Retrofit drops null header values. Status and
     * headers stay readable through the Response wrapper.
     */
    @HEAD("{env}/2.0/user/v2/avatar")
    @Headers({"Api-Code: C2805"})
    Single<Response<Void>> getResumeAvatar(@Header("Timestamp") long timestamp,
                                           @Path(value = "env", encoded = true) String env,
                                           @Header("If-None-Match") String etag,
                                           @QueryMap Map<String, String> queryMap);

    /**
     * Unlike syncResumeVersionData, this method carries no fixed header, and its body is likewise
     * returned undecoded.
     */
    @GET("{VersionPath}")
    Single<ResponseBody> getResponseBody(@Path(value = "VersionPath", encoded = true) String versionPath,
                                             @Header("Timestamp") long timestamp,
                                             @QueryMap Map<String, String> queryMap);
}
