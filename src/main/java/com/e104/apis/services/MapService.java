package com.e104.apis.services;

import com.e104.entity.job.MapSearchJobs;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 *
 * 地圖模組
 *
 */
public interface MapService {

    /**
     * 地圖搜尋工作
     */
    @Headers("Api-Code: C0802")
    @GET("api/1.0/map/searchJob.php")
    public Call<MapSearchJobs> requestMapSearchJob(@QueryMap Map<String, String> query);


    /**
     * 地圖搜尋工作詳細
     */
    @Headers("Api-Code: C0803")
    @GET("api/1.0/map/searchJobDetail.php")
    public Call<MapSearchJobs> requestMapSearchJobDetail(@QueryMap Map<String, String> query);

}
