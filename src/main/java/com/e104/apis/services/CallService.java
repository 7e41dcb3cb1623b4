/*
 * Retrofit declarations for three GET calls on phone-call records: delete, detail list and summary
 * list. Each call sends its own Api-Code header and takes its parameters as a query map.
 */
package com.e104.apis.services;

import com.e104.entity.call.CallRecordDeletAction;
import com.e104.entity.call.CallRecordDetailList;
import com.e104.entity.call.CallRecordMasterList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * Each method returns an unexecuted Retrofit Call, and nothing is sent until execute or enqueue is
 * called on it.
 */
public interface CallService {

    /**
     * 刪除電話紀錄
     */
    @Headers("Api-Code: C0901")
    @GET("api/1.0/phonecall/callRecordDelete.php")
    public Call<CallRecordDeletAction> requestCallRecordDelete(@QueryMap Map<String, String> query);

    /**
     * 電話紀錄詳細列表
     */
    @Headers("Api-Code: C0902")
    @GET("api/1.0/phonecall/callRecordDetailList.php")
    public Call<CallRecordDetailList> requestCallRecordDetailList(@QueryMap Map<String, String> query);

    /**
     * 電話紀錄簡要列表
     */
    @Headers("Api-Code: C0903")
    @GET("api/1.0/phonecall/callRecordMasterList.php")
    public Call<CallRecordMasterList> requestCallRecordMasterList(@QueryMap Map<String, String> query);

}
