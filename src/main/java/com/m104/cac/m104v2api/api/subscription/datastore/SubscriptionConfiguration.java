package com.m104.cac.m104v2api.api.subscription.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.saved.entity.CompanyMsgEntity;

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
 * 訂閱，取消訂閱功能
 */
interface SubscriptionConfiguration {

  /**
   * 取得訂閱職務
   *
   * @param timestamp 現在時間
   * @param authentication 組合金鑰
   * @param env 環境
   * @param mapNotReqAuth 不須加密之參數
   */
  @GET("{env}/2.0/subscription/news")
  @Headers("Api-Code: C2601")
  Single<ApiResultEntity<PaginationEntity<JobListEntity>>> getSubscribedJobList(
          @Header("Timestamp") long timestamp,
          @Header("capp-authentication") String authentication,
          @Header("capp-authentication-key") String authenticationKey,
          @Path(value = "env", encoded = true) String env,
          @QueryMap Map<String, String> mapNotReqAuth
  );

  /**
   * 訂閱
   *
   * @param timestamp 現在時間
   * @param authentication 組合金鑰
   * @param env 環境
   * @param mapNotReqAuth 不須加密之參數
   */
  @POST("{env}/2.0/subscription/{custno}")
  @Headers("Api-Code: C2602")
  Single<ApiResultEntity<CompanyMsgEntity>> addSubscription(
          @Header("Timestamp") long timestamp,
          @Header("capp-authentication") String authentication,
          @Header("capp-authentication-key") String authenticationKey,
          @Path(value = "env", encoded = true) String env,
          @Path(value = "custno") String custno,
          @QueryMap Map<String, String> mapNotReqAuth
  );

  /**
   * 取消訂閱
   *
   * @param timestamp 現在時間
   * @param authentication 組合金鑰
   * @param env 環境
   * @param mapNotReqAuth 不須加密之參數
   */
  @DELETE("{env}/2.0/subscription/{custno}")
  @Headers("Api-Code: C2603")
  Single<ApiResultEntity<CompanyMsgEntity>> cancelSubscription(
          @Header("Timestamp") long timestamp,
          @Header("capp-authentication") String authentication,
          @Header("capp-authentication-key") String authenticationKey,
          @Path(value = "env", encoded = true) String env,
          @Path(value = "custno") String custno,
          @QueryMap Map<String, String> mapNotReqAuth
  );

  /**
   * 多選取消
   *
   * @param timestamp 現在時間
   * @param authentication 組合金鑰
   * @param env 環境
   * @param mapNotReqAuth 不須加密之參數
   */
  @DELETE("{env}/2.0/subscription/multiple")
  @Headers("Api-Code: C2604")
  Single<ApiResultEntity<CompanyMsgEntity>> cancelMultipleSubscription(
          @Header("Timestamp") long timestamp,
          @Header("capp-authentication") String authentication,
          @Header("capp-authentication-key") String authenticationKey,
          @Path(value = "env", encoded = true) String env,
          @QueryMap Map<String, String> mapNotReqAuth
  );
}
