package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.category.AreaToSchoolCategory;
import com.e104.entity.category.MenuCategory;
import com.e104.entity.category.NoticeCategory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * 分類模組
 *
 */
public interface CategoryService {

    /**
     *
     * 區域轉學校系科代碼
     *
     */
    @Headers("Api-Code: C0201")
    @GET("api/1.0/category/area_to_school.php")
    public Call<BaseResult<AreaToSchoolCategory>> requestCategoryAreaToSchool(@QueryMap Map<String, String> query);


    /**
     *
     * 首頁頻道資訊
     *
     */
    @Headers("Api-Code: C0203")
    @GET("api/1.0/category/notice.php")
    public Call<NoticeCategory> requestCategoryNotice(@QueryMap Map<String, String> query);


    /**
     *
     * 產業、地區、科系別同步更新
     *
     */
    @Headers("Api-Code: C0202")
    @GET("api/1.0/category/sync.php")
    public Call<BaseResult<MenuCategory>> requestCategorySync(@QueryMap Map<String, String> query);

}
