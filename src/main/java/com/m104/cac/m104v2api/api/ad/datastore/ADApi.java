/*
 * Sends the ad requests. Every public method follows the order of the other wrappers: resolve an
 * ADConfiguration for base's URL, start the query map from ClientBaseBuilder.BuildBasedParam(base),
 * add that call's own values, ask AuthenticationHelper for the timestamp and authentication values
 * of the call's path and verb, and pass them with Utils.getEnv(base) to the matching proxy method.
 * The Single it returns becomes an Observable that emits one result or one error.
 */
package com.m104.cac.m104v2api.api.ad.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdCareerFairPromotionalInformationEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdExposureCompanyEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdMultipleResultEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdRecommendEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; each call builds its own query map, and for posts its own field map, so a value
 * put for one request never reaches another request.
 */
public class ADApi {

    /**
     * Looked up anew on every call from the URL that base carries, so two bases with different
     * URLs each reach their own connection; the proxy it returns is what every public method
     * finally calls.
     */
    private ADConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(ADConfiguration.class);
    }

    /**
     * Sends only the common parameters from base; the applied-ad list takes no values of its own.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getAppliedAd(ClientBaseMethod base) {
        String method = "/2.0/ad/apply";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        // The base map is built first and the call's own entries are put after it, so if base ever
        // supplies a key such as type, the call's value replaces it for this request.
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // method is used only to build the authentication values; the request's own path comes
        // from the proxy method, so this string and that path name the same endpoint and change
        // together.
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        // The timestamp and authentication are fixed when this method runs, not when the returned
        // Observable is subscribed, so subscribing late or resubscribing for a retry sends the
        // same values again.
        return cloud.getAppliedAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }


    /**
     * Unlike the String type of the other calls, this int type is never optional and is always
     * sent.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getGeneralAd(ClientBaseMethod base, int type) {
        String method = "/2.0/ad/general";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // String.valueOf writes the number as decimal text, so type 2 goes out as "2"; zero and
        // negative numbers are sent as they are, with no range check here.
        param.put("type", String.valueOf(type));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getGeneralAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Keyword ads take an optional type, which is passed through without trimming or any change of
     * case.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getKeywordAd(ClientBaseMethod base, String type) {
        String method = "/2.0/ad/keyword";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // A null or empty type leaves the key out instead of sending it blank, so the server sees
        // a request with no type at all.
        if (!isEmpty(type)) {
            param.put("type", type);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getKeywordAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Same shape as getAppliedAd: base parameters only, with no call-specific values.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getMatchAd(ClientBaseMethod base) {
        String method = "/2.0/ad/match";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getMatchAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    public Observable<ApiResultEntity<AdMultipleResultEntity>> getMultipleAd(ClientBaseMethod base, String types) {
        String method = "/2.0/ad/multiple";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The whole string goes under the single key type; it is not split or checked here, so
        // whatever separator the caller uses between types reaches the server unchanged.
        if (!isEmpty(types)) {
            param.put("type", types);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getMultipleAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Premium ads, like applied and match ads, send the base parameters only.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getPremiumAd(ClientBaseMethod base) {
        String method = "/2.0/ad/premium";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getPremiumAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Same optional-type pattern as getKeywordAd, but the answer is parsed as AdRecommendEntity
     * rather than a paginated list.
     */
    public Observable<ApiResultEntity<AdRecommendEntity>> getRecommendAd(ClientBaseMethod base, String type) {
        String method = "/2.0/ad/recommend";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (!isEmpty(type)) {
            param.put("type", type);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getRecommendAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * The type is optional as in getKeywordAd; the two calls differ only in their path and proxy
     * method.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getSearchAd(ClientBaseMethod base, String type) {
        String method = "/2.0/ad/search";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (!isEmpty(type)) {
            param.put("type", type);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSearchAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * The path carries an extra hashtag segment after search, and the authentication values are
     * built for that longer path; type is handled as in getSearchAd.
     */
    public Observable<ApiResultEntity<AdPaginationEntity>> getSearchHashTagAd(ClientBaseMethod base, String type) {
        String method = "/2.0/ad/search/hashtag";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (!isEmpty(type)) {
            param.put("type", type);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSearchHashTagAd(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    public Observable<ApiResultEntity<AdExposureCompanyEntity>> getTopNineExposureCompany(ClientBaseMethod base, String type, String adSource) {
        String method = "/2.0/ad/company/exposure/top";
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The two optional keys are checked on their own: with type "a" and a null adSource only
        // type is sent, and with both empty only the base parameters remain.
        if (!isEmpty(type)) {
            param.put("type", type);
        }
        if (!isEmpty(adSource)) {
            param.put("ad_source", adSource);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getTopNineExposureCompany(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Company promotion shown during a career fair; the company number is a path segment.
     */
    public Observable<ApiResultEntity<AdCareerFairPromotionalInformationEntity>> getCareerFairCompanyInformation(ClientBaseMethod base, String custno) {
        // custno is joined into the path text without a check, so a null custno gives a path
        // ending in "null" for the authentication values.
        String method = "/2.0/ad/career-fair/company/" + custno;
        String apiMethod = "GET";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        // custno goes to the proxy a second time as its own argument, so both the path used for
        // authentication above and the requested path carry it; passing a different value in one
        // place would make them disagree.
        return cloud.getCareerFairCompanyInformation(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                custno,
                param
        ).toObservable();
    }

    /**
     * Posts the opened link with the ad it came from as form fields; missing values are left out.
     */
    public Observable<ApiResultEntity<AdListEntity>> transformDeeplink(ClientBaseMethod base, String url, String adId, String adSource) {
        String method = "/2.0/ad/deeplink";
        String apiMethod = "POST";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // Form fields are kept apart from param, which still carries the base parameters as a
        // query; if url, adId and adSource are all null or empty, the post goes out with an empty
        // field map.
        Map<String, String> field = new HashMap<>();
        if (!isEmpty(url)) {
            field.put("url", url);
        }
        if (!isEmpty(adId)) {
            field.put("ad_id", adId);
        }
        if (!isEmpty(adSource)) {
            field.put("ad_source", adSource);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.transformDeeplink(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                field
        ).toObservable();
    }

    /**
     * Posts the opened link with the ad it came from as form fields; missing values are left out.
     */
    public Observable<ApiResultEntity<AdListEntity>> transformDynamiclink(ClientBaseMethod base, String url, String adId, String adSource) {
        // Differs from transformDeeplink only in its path and proxy method; any change to how the
        // fields are gathered belongs in both methods.
        String method = "/2.0/ad/dynamiclink";
        String apiMethod = "POST";
        ADConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        Map<String, String> field = new HashMap<>();
        if (!isEmpty(url)) {
            field.put("url", url);
        }
        if (!isEmpty(adId)) {
            field.put("ad_id", adId);
        }
        if (!isEmpty(adSource)) {
            field.put("ad_source", adSource);
        }
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.transformDynamiclink(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                field
        ).toObservable();
    }

    /**
     * Only null and "" count as empty; a blank value such as " " is not trimmed and is sent as it
     * is.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
