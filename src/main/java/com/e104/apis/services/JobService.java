/*
 * Declares the Retrofit calls for job features: applied, matched, saved, searched, subscribed and
 * recommended job lists; reading, saving and unsaving a single job; similar jobs; converting a job
 * number; the apply checks and form submission; removing list items; and keyword suggestions. Each
 * method returns an unexecuted Call whose JSON reply Gson maps onto the declared type, most often
 * a BaseResult envelope read through isSuccess. Apply analysis and apply step 2 are form-encoded
 * POSTs that also carry a query map, while every other call is a GET whose parameters travel in
 * the query map alone. The keyword suggestion is the only call with no Api-Code header and a path
 * outside api/1.0.
 */
package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.company.RemoveItemAction;
import com.e104.entity.company.SubscribedJobWrapper;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.job.AppliedJobWrapper;
import com.e104.entity.job.ApplyAnalysisJobsBaseResult;
import com.e104.entity.job.ApplyStep2;
import com.e104.entity.job.Job;
import com.e104.entity.job.JobIDToJ;
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.MatchedJobWrapper;
import com.e104.entity.job.MatchedRuleWrapper;
import com.e104.entity.job.RecommendCount;
import com.e104.entity.job.RecommendJobWrapper;
import com.e104.entity.job.SavedJobWrapper;
import com.e104.entity.job.SearchedJobWrapper;
import com.e104.entity.job.SimilarJobWrapper;
import com.e104.entity.suggestion.SuggestionWrapper;
import com.e104.entity.user.ApplyForm;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Query and field maps are sent entry by entry, with each entry url-encoded by Retrofit into one
 * parameter. A null map, or a null key or value inside one, makes Retrofit throw an
 * IllegalArgumentException before any request is sent. The removal calls put a fixed type=applied
 * in their path, and Retrofit appends the query map's entries after it.
 */
public interface JobService {

    /**
     * 小秘書已應徵/背景調查
     */
    @Headers("Api-Code: C0603")
    @GET("api/1.0/joblist/applied_background.php")
    public Call<BaseResult<AppliedJobWrapper>> requestAppliedBackground(@QueryMap Map<String, String> query);

    /**
     * 已應徵全部
     */
    @Headers("Api-Code: C0602")
    @GET("api/1.0/joblist/applied_all.php")
    public Call<BaseResult<AppliedJobWrapper>> requestAppliedListAll(@QueryMap Map<String, String> query);


    /**
     * 已讀
     */
    @Headers("Api-Code: C0604")
    @GET("api/1.0/joblist/applied_read.php")
    public Call<BaseResult<AppliedJobWrapper>> requestAppliedListRead(@QueryMap Map<String, String> query);


    /**
     * 未讀
     */
    @Headers("Api-Code: C0607")
    @GET("api/1.0/joblist/applied_unread.php")
    public Call<BaseResult<AppliedJobWrapper>> requestAppliedListUnRead(@QueryMap Map<String, String> query);


    /**
     * 相近職缺
     */
    @Headers("Api-Code: C0501")
    @GET("api/1.0/job/ajax_similar_search_result.php")
    public Call<BaseResult<SimilarJobWrapper>> requestSimilarJob(@QueryMap Map<String, String> query);


    /**
     * 應徵履歷單次通過
     */
    @Headers("Api-Code: C0502")
    @FormUrlEncoded
    @POST("api/1.0/job/apply_analysis_to_job.php")
    public Call<ApplyAnalysisJobsBaseResult> requestApplyAnalysisToJob(@QueryMap Map<String, String> query,
                                                                       @FieldMap Map<String, String> formParams);

    /**
     * 應徵背景確認
     */
    @Headers("Api-Code: C0504")
    @GET("api/1.0/job/apply_step1_background.php")
    public Call<BaseResult<ErrorModel>> requestApplyStep1Background(@QueryMap Map<String, String> query);

    /**
     * 自訂履歷格式確認
     */
    @Headers("Api-Code: C0505")
    @GET("api/1.0/job/apply_step1.php")
    public Call<BaseResult<ApplyForm>> requestApplyStep1(@QueryMap Map<String, String> query);

    /**
     * 自訂履歷格式資料儲存
     */
    @Headers("Api-Code: C0506")
    @FormUrlEncoded
    @POST("api/1.0/job/apply_step2.php")
    public Call<BaseResult<ApplyStep2>> requestApplyStep2(@QueryMap Map<String, String> query,
                                                          @FieldMap Map<String, String> formParams);


    /**
     * 儲存職缺
     */
    @Headers("Api-Code: C0509")
    @GET("api/1.0/job/save.php")
    public Call<BaseResult<JobSaveAction>> requestJobSave(@QueryMap Map<String, String> query);

    /**
     * 職缺編號轉j字串
     */
    @Headers("Api-Code: C0507")
    @GET("api/1.0/job/job_id_to_j.php")
    public Call<JobIDToJ> requestJobIDToJ(@QueryMap Map<String, String> query);

    /**
     * 取消儲存職缺
     */
    @Headers("Api-Code: C0510")
    @GET("api/1.0/job/unsave.php")
    public Call<BaseResult<JobSaveAction>> requestJobUnSave(@QueryMap Map<String, String> query);


    /**
     * 讀取職缺內容
     */
    @Headers("Api-Code: C0508")
    @GET("api/1.0/job/read.php")
    public Call<BaseResult<Job>> requestJobRead(@QueryMap Map<String, String> query);


    /**
     * Matched-jobs call in its background variant, tagged C0609. It shares the MatchedJobWrapper
     * payload type with requestMatchedJobList, so the same model class parses both replies. The
     * envelope's isSuccess accepts only STATUS "1".
     */
    @Headers("Api-Code: C0609")
    @GET("api/1.0/joblist/matched_background.php")
    public Call<BaseResult<MatchedJobWrapper>> requestMatchedBackground(@QueryMap Map<String, String> query);


    /**
     * Matched-jobs list, tagged C0610, whose parameters come only from the query map. For example,
     * the map {a=1, b=2} builds matched_list.php?a=1&b=2 relative to the configured base URL. The
     * reply is wrapped in a BaseResult whose payload Gson may read from the OBJECT, RESUME or
     * ERROR_INFO key.
     */
    @Headers("Api-Code: C0610")
    @GET("api/1.0/joblist/matched_list.php")
    public Call<BaseResult<MatchedJobWrapper>> requestMatchedJobList(@QueryMap Map<String, String> query);


    /**
     * 匹配規則列表
     */
    @Headers("Api-Code: C0611")
    @GET("api/1.0/joblist/matched_rule.php")
    public Call<BaseResult<MatchedRuleWrapper>> requestMatchedRuleList(@QueryMap Map<String, String> query);


    /**
     * 新搜尋職缺
     */
    @Headers("Api-Code: C0623")
    @GET("api/1.0/joblist/searched_list.php")
    public Call<BaseResult<SearchedJobWrapper>> requestNewSearchJobList(@QueryMap Map<String, String> query);


    /**
     * 推薦職缺數量
     */
    @Headers("Api-Code: C0614")
    @GET("api/1.0/joblist/recommend_count_api.php")
    public Call<RecommendCount> requestRecommendJobCount(@QueryMap Map<String, String> query);


    /**
     * 推薦工作
     */
    @Headers("Api-Code: C0613")
    @GET("api/1.0/joblist/recommend_api.php")
    public Call<BaseResult<RecommendJobWrapper>> requestRecommendJobList(@QueryMap Map<String, String> query);


    /**
     * 刪除完整或背景調查的已應徵
     */
    @Headers("Api-Code: C0616")
    @GET("api/1.0/joblist/remove_item.php?type=applied")
    public Call<BaseResult<RemoveItemAction>> requestRemoveAppliedListItem(@QueryMap Map<String, String> query);


    /**
     * 摘要刪除
     */
    @Headers("Api-Code: C0616")
    @GET("api/1.0/joblist/remove_item.php?type=applied")
    public Call<BaseResult<RemoveItemAction>> requestRemoveListItem(@QueryMap Map<String, String> query);


    /**
     * 小秘書儲存職缺
     */
    @Headers("Api-Code: C0617")
    @GET("api/1.0/joblist/saved.php")
    public Call<BaseResult<SavedJobWrapper>> requestSavedJobList(@QueryMap Map<String, String> query);


    /**
     * 搜尋職缺列表
     */
    @Headers("Api-Code: C0619")
    @GET("api/1.0/joblist/searched.php")
    public Call<BaseResult<SearchedJobWrapper>> requestSearchJobList(@QueryMap Map<String, String> query);


    /**
     * 學生搜尋職缺列表
     */
    @Headers("Api-Code: C0618")
    @GET("api/1.0/joblist/searched_student.php")
    public Call<BaseResult<SearchedJobWrapper>> requestSearchStudentJobList(@QueryMap Map<String, String> query);


    /**
     * 秘書訂閱中工作
     */
    @Headers("Api-Code: C0620")
    @GET("api/1.0/joblist/subscribed_background.php")
    public Call<BaseResult<SubscribedJobWrapper>> requestSubscribedBackgroundJobList(@QueryMap Map<String, String> query);

    /**
     * 職缺訂閱列表
     */
    @Headers("Api-Code: C0621")
    @GET("api/1.0/joblist/subscribed_list.php")
    public Call<BaseResult<SubscribedJobWrapper>> requestSubscribedJobList(@QueryMap Map<String, String> query);


    /**
     * 搜尋關鍵字建議
     */
    @GET("jb/104i/suggest/CKeyword")
    public Call<SuggestionWrapper> requestSuggestKeyword(@QueryMap Map<String, String> query);


}
