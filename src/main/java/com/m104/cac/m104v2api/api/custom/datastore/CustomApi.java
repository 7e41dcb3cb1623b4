/*
 * Wraps the Retrofit service declared in CustomConfiguration so that each call turns a
 * ClientBaseMethod into one HTTP request and an RxJava Observable. Every method follows the same
 * sequence: fetch the service bound to the client's URL from RetroApiConnection, build the common
 * query parameters from the client, and stamp the current time in milliseconds as the Timestamp
 * header. It then converts the returned Single into an Observable that emits one value or one
 * error. The class holds no state of its own, so its methods can be called in any order.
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
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CustomApi {

    /**
     * Called afresh by every method with the client's current URL rather than cached in a field,
     * so each request is built against whatever URL the client holds at that moment.
     */
    private CustomConfiguration getConfiguration(String baseUrl) {
        return RetroApiConnection.getInstance(baseUrl).getApi(CustomConfiguration.class);
    }

    /**
     * The timestamp is taken when this method runs, not when the Observable is subscribed.
     * Resubscribing, for example through retry, repeats the request with the same Timestamp value.
     * categoryPath is inserted unescaped, so a value like a/b.json becomes two path segments under
     * the base URL.
     */
    public Observable<ApiResultEntity<PaginationEntity<CategoryNodeEntity>>> syncPrimaryCategoryData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncPrimaryCategoryData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    /**
     * Same request shape as syncPrimaryCategoryData, even the same Api-Code; only the entity type
     * the body is decoded into differs.
     */
    public Observable<ApiResultEntity<PaginationEntity<MrtEntity>>> syncMrtCategoryData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncMrtCategoryData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    public Observable<ApiResultEntity<PaginationEntity<SchoolNodeEntity>>> syncSchoolData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncSchoolData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    public Observable<ApiResultEntity<PaginationEntity<WorkAreaMappingEntity>>> syncWorkAreaMappingData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncWorkAreaMappingData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    public Observable<ApiResultEntity<PaginationEntity<LanguageTreeEntity>>> syncLanguageTreeData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncLanguageTreeData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    /**
     * Unlike the sync methods, the caller supplies no path. Utils.getEnv fills the env segment of
     * a fixed login-endpoint.json location.
     */
    public Observable<ApiResultEntity<EndPointEntity>> getEndPointEntity(ClientBaseMethod clientInfo) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.getLoginEndpoint(System.currentTimeMillis(),
                Utils.getEnv(clientInfo), map)
                .toObservable();
    }

    /**
     * url replaces the base URL for this request, so it may point to any host, and etag goes out
     * as If-None-Match. Because the result is Response<Void>, the caller reads the status code and
     * headers, and a 304 arrives as a normal emission rather than as an error.
     */
    public Observable<Response<Void>> getResumeImage(ClientBaseMethod clientInfo, String url, String etag) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.getResumeImage(url, etag,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    /**
     * The request carries only the Timestamp header and the env path segment, with no query map.
     * The body is returned undecoded for the caller to parse.
     */
    public Observable<ResponseBody> getBigGift(ClientBaseMethod clientInfo) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.getBigGift(System.currentTimeMillis(),
                Utils.getEnv(clientInfo))
                .toObservable();
    }

    public Observable<ResponseBody> syncResumeVersionData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.syncResumeVersionData(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }

    /**
     * Queries the avatar location under the env segment with HEAD, so only status and headers come
     * back. The etag lets the server answer 304 when the avatar is unchanged.
     */
    public Observable<Response<Void>> getResumeAvatar(ClientBaseMethod clientInfo, String etag) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.getResumeAvatar(System.currentTimeMillis(),
                Utils.getEnv(clientInfo), etag, map)
                .toObservable();
    }

    /**
     * Goes through the generic getResponseBody endpoint, which has the same path template as
     * syncResumeVersionData, so the caller parses the raw body itself.
     */
    public Observable<ResponseBody> syncRecommendCategoryData(ClientBaseMethod clientInfo, String categoryPath) {
        CustomConfiguration api = this.getConfiguration(clientInfo.getUrl());

        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(clientInfo);

        return api.getResponseBody(categoryPath,
                System.currentTimeMillis(), map)
                .toObservable();
    }
}
