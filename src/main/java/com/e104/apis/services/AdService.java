package com.e104.apis.services;

import com.e104.entity.ad.AdBaseResult;
import com.e104.entity.ad.AdGridWrapper;
import com.e104.entity.ad.AdList;
import com.e104.entity.ad.VideoAdBaseResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 廣告模組
 */
public interface AdService {

    /**
     * 校園活動廣告牆（多圖）
     */
    @GET("api/1.0/ad/grid_get.php")
    public Call<AdGridWrapper> requestAdGridGet(@QueryMap Map<String, String> query);


    /**
     * 校園活動廣告牆（多圖）（新）
     */
    @GET("api/1.0/ad/grid_get_1.php")
    public Call<AdGridWrapper> requestAdGridGet1(@QueryMap Map<String, String> query);


    /**
     * 首頁浮動廣告（新）
     */
    @GET("api/1.0/ad/index_get_new.php")
    public Call<AdBaseResult> requestAdIndexGetNew(@QueryMap Map<String, String> query);


    /**
     * 首頁浮動廣告（新）
     */
    @GET("api/1.0/ad/index_get_new_1.php")
    public Call<AdBaseResult> requestAdIndexGetNew1(@QueryMap Map<String, String> query);


    /**
     * 首頁浮動廣告2(新)
     */
    @GET("api/1.0/ad/index_get_new_2.php")
    public Call<AdList> requestAdIndexGetNew2(@QueryMap Map<String, String> query);


    /**
     * 微網頁上面廣告(新)
     */
    @GET("api/1.0/ad/new_left_button_ad.php")
    public Call<AdGridWrapper> requestAdLeftButton(@QueryMap Map<String, String> query);


    /**
     * 主頁下方廣告
     */
    @GET("api/1.0/ad/main_bottom_ad.php")
    public Call<AdBaseResult> requestAdMainBottom(@QueryMap Map<String, String> query);


    /**
     * 搜尋結果下方廣告
     */
    @GET("api/1.0/ad/search_bottom_ad.php")
    public Call<AdBaseResult> requestAdSearchBottom(@QueryMap Map<String, String> query);


    /**
     * 影片廣告列表
     */
    @GET("api/1.0/ad/video_ad_get.php")
    public Call<VideoAdBaseResult> requestVideoAdList(@QueryMap Map<String, String> query);


}
