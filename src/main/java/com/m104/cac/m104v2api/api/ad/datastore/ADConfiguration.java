/*
 * Retrofit service for the ad endpoints. Each method issues one request whose path is the env
 * segment followed by 2.0/ad and the endpoint, and sends a fixed Api-Code header, the caller's
 * Timestamp and both capp-authentication headers. The parsed ApiResultEntity is emitted once
 * through a Single. Callers pass query options as a string map: Retrofit URL-encodes its keys and
 * values, adds nothing for an empty map, and rejects a null value. The interface has no access
 * modifier, so only classes in this package can hold it.
 */
package com.m104.cac.m104v2api.api.ad.datastore;

import com.m104.cac.m104v2api.api.ad.entity.AdCareerFairPromotionalInformationEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdExposureCompanyEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdMultipleResultEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdRecommendEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface ADConfiguration {
	/**
	 * Because env is marked encoded, it is inserted verbatim: an env of a/b yields the path
	 * a/b/2.0/ad/apply, and any character that needs escaping must already be escaped. This call
	 * returns paged ads in AdPaginationEntity.
	 */
	@Headers({
			"Api-Code: C0108"
	})
	@GET("{env}/2.0/ad/apply")
	Single<ApiResultEntity<AdPaginationEntity>> getAppliedAd(
			@Header("Timestamp") long timestamp,
			@Header("capp-authentication") String app_authentication,
			@Header("capp-authentication-key") String app_secret,
			@Path(value = "env", encoded = true) String env,
			@QueryMap Map<String, String> params
	);

	/**
	 * Same request shape as getAppliedAd, sent to browse/condition and returning paged ads in
	 * AdPaginationEntity.
	 */
	@Headers({
			"Api-Code: C0109"
	})
	@GET("{env}/2.0/ad/browse/condition")
	Single<ApiResultEntity<AdPaginationEntity>> getBrowseConditionAd(@Header("Timestamp") long timestamp,
																	  @Header("capp-authentication") String app_authentication,
																	  @Header("capp-authentication-key") String app_secret,
																	  @Path(value = "env", encoded = true) String env,
																	  @QueryMap Map<String, String> params);

	/**
	 * Unlike env, custno is not marked encoded, so Retrofit escapes it: a value containing a slash
	 * becomes %2F and stays one path segment. The result wraps the career-fair promotional text
	 * and its ad list.
	 */
	@Headers({
			"Api-Code: C0117"
	})
	@GET("{env}/2.0/ad/career-fair/company/{custno}")
	Single<ApiResultEntity<AdCareerFairPromotionalInformationEntity>> getCareerFairCompanyInformation(@Header("Timestamp") long timestamp,
																	  @Header("capp-authentication") String app_authentication,
																	  @Header("capp-authentication-key") String app_secret,
																	  @Path(value = "env", encoded = true) String env,
																	  @Path("custno") String custno,
																	  @QueryMap Map<String, String> params);

	/**
	 * Paged ads from the general endpoint, with parameters and headers following the shared
	 * pattern.
	 */
	@Headers({
			"Api-Code: C0112"
	})
	@GET("{env}/2.0/ad/general")
	Single<ApiResultEntity<AdPaginationEntity>> getGeneralAd(@Header("Timestamp") long timestamp,
                                                             @Header("capp-authentication") String app_authentication,
                                                             @Header("capp-authentication-key") String app_secret,
                                                             @Path(value = "env", encoded = true) String env,
                                                             @QueryMap Map<String, String> params);

	/**
	 * Paged keyword ads; the params map is the only way to pass options to this call.
	 */
	@Headers({
			"Api-Code: C0103"
	})
	@GET("{env}/2.0/ad/keyword")
	Single<ApiResultEntity<AdPaginationEntity>> getKeywordAd(@Header("Timestamp") long timestamp,
															  @Header("capp-authentication") String app_authentication,
															  @Header("capp-authentication-key") String app_secret,
															  @Path(value = "env", encoded = true) String env,
															  @QueryMap Map<String, String> params);

	/**
	 * Paged matched ads under ad/match, sent with the shared header set.
	 */
	@Headers({
			"Api-Code: C0106"
	})
	@GET("{env}/2.0/ad/match")
	Single<ApiResultEntity<AdPaginationEntity>> getMatchAd(@Header("Timestamp") long timestamp,
															@Header("capp-authentication") String app_authentication,
															@Header("capp-authentication-key") String app_secret,
															@Path(value = "env", encoded = true) String env,
															@QueryMap Map<String, String> params);

	/**
	 * One call returns several ad groups: AdMultipleResultEntity holds a list whose entries each
	 * pair an AD_ID_TYPE number with its own paged result.
	 */
	@Headers({
			"Api-Code: C0113"
	})
	@GET("{env}/2.0/ad/multiple")
	Single<ApiResultEntity<AdMultipleResultEntity>> getMultipleAd(@Header("Timestamp") long timestamp,
															@Header("capp-authentication") String app_authentication,
															@Header("capp-authentication-key") String app_secret,
															@Path(value = "env", encoded = true) String env,
															@QueryMap Map<String, String> params);

    /**
     * Paged ads from ad/premium, deserialized like the other paged endpoints.
     */
    @Headers({
            "Api-Code: C0105"
    })
	@GET("{env}/2.0/ad/premium")
    Single<ApiResultEntity<AdPaginationEntity>> getPremiumAd(@Header("Timestamp") long timestamp,
                                                              @Header("capp-authentication") String app_authentication,
                                                              @Header("capp-authentication-key") String app_secret,
                                                              @Path(value = "env", encoded = true) String env,
                                                              @QueryMap Map<String, String> params);
    
	/**
	 * Returns AdRecommendEntity, a paged result that also carries an EVENT_PICTURE list, so
	 * callers that need those pictures must use this call.
	 */
	@Headers({
			"Api-Code: C0102"
	})
	@GET("{env}/2.0/ad/recommend")
	Single<ApiResultEntity<AdRecommendEntity>> getRecommendAd(@Header("Timestamp") long timestamp,
																	   @Header("capp-authentication") String app_authentication,
																	   @Header("capp-authentication-key") String app_secret,
																	   @Path(value = "env", encoded = true) String env,
																	   @QueryMap Map<String, String> params);
    
    /**
     * Paged ads for ad/search, returned in AdPaginationEntity.
     */
    @Headers({
            "Api-Code: C0104"
    })
	@GET("{env}/2.0/ad/search")
    Single<ApiResultEntity<AdPaginationEntity>> getSearchAd(@Header("Timestamp") long timestamp,
                                                              @Header("capp-authentication") String app_authentication,
                                                              @Header("capp-authentication-key") String app_secret,
                                                              @Path(value = "env", encoded = true) String env,
                                                              @QueryMap Map<String, String> params);

	/**
	 * Hashtag variant of the search call, nested one segment deeper at search/hashtag.
	 */
	@Headers({
			"Api-Code: C0110"
	})
	@GET("{env}/2.0/ad/search/hashtag")
	Single<ApiResultEntity<AdPaginationEntity>> getSearchHashTagAd(@Header("Timestamp") long timestamp,
																	@Header("capp-authentication") String app_authentication,
																	@Header("capp-authentication-key") String app_secret,
																	@Path(value = "env", encoded = true) String env,
																	@QueryMap Map<String, String> params);

	/**
	 * Returns exposed companies as a LIST of company entries plus a MORE ad entry, rather than a
	 * paged result.
	 */
	@Headers({
			"Api-Code: C0114"
	})
	@GET("{env}/2.0/ad/company/exposure/top")
	Single<ApiResultEntity<AdExposureCompanyEntity>> getTopNineExposureCompany(@Header("Timestamp") long timestamp,
																			   @Header("capp-authentication") String app_authentication,
																			   @Header("capp-authentication-key") String app_secret,
																			   @Path(value = "env", encoded = true) String env,
																			   @QueryMap Map<String, String> params);
	/**
	 * Form-encoded POST: params go in the query string and field goes in the request body.
	 * Retrofit rejects a null field value, and the reply is one AdListEntity.
	 */
	@Headers({
			"Api-Code: C0107"
	})
	@FormUrlEncoded
	@POST("{env}/2.0/ad/deeplink")
	Single<ApiResultEntity<AdListEntity>> transformDeeplink(@Header("Timestamp") long timestamp,
																@Header("capp-authentication") String app_authentication,
																@Header("capp-authentication-key") String app_secret,
																@Path(value = "env", encoded = true) String env,
																@QueryMap Map<String, String> params,
																@FieldMap Map<String, String> field);

	/**
	 * Same form-encoded shape as transformDeeplink, posted to ad/dynamiclink and also answered
	 * with a single AdListEntity.
	 */
	@Headers({
			"Api-Code: C0111"
	})
	@FormUrlEncoded
	@POST("{env}/2.0/ad/dynamiclink")
	Single<ApiResultEntity<AdListEntity>> transformDynamiclink(@Header("Timestamp") long timestamp,
																   @Header("capp-authentication") String app_authentication,
																   @Header("capp-authentication-key") String app_secret,
																   @Path(value = "env", encoded = true) String env,
																   @QueryMap Map<String, String> params,
																   @FieldMap Map<String, String> field);
}
