/*
 * Wraps each recommendation endpoint in a method that returns an RxJava Observable of an
 * ApiResultEntity. Every method takes the same steps. It resolves a RecommendConfiguration for the
 * caller's URL, builds a base parameter map from the ClientBaseMethod and adds that call's own
 * entries. It then fetches authentication values for a fixed route path and HTTP verb and passes
 * them, the environment from Utils.getEnv, the map and any form body to the matching
 * RecommendConfiguration method. The class keeps no fields, so calls share no state and may run in
 * any order.
 */
package com.m104.cac.m104v2api.api.recommend.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity;
import com.m104.cac.m104v2api.api.recommend.entity.CompanyIndustryBlockEntity;
import com.m104.cac.m104v2api.api.recommend.entity.CompletedResumeRecommendEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordListEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordResponseEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendCompanySectionEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicQueryResultEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicResultEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendSearchTypeEntity;
import com.m104.cac.m104v2api.api.recommend.entity.WidgetRecommendEntity;
import com.m104.cac.m104v2api.api.recommend.form.RecommednTagSkillForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSavedJobForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSearchForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class RecommendApi {
    /**
     * Looks up the RecommendConfiguration through RetroApiConnection keyed by the given endpoint;
     * each public method passes clientBaseMethod.getUrl(), so the base URL is taken from the
     * caller on every request.
     */
    private RecommendConfiguration getConfiguration(String endpoint) {
        return RetroApiConnection.getInstance(endpoint).getApi(RecommendConfiguration.class);
    }

    /**
    * 取得 根據履歷的推薦公司
    */
    public Observable<ApiResultEntity<PaginationEntity<SearchCompanyListEntity>>> getRecommendCompanyByResume(ClientBaseMethod clientBaseMethod, int page, int pageSize) {
        // The local variable has the same name as the type RecommendConfiguration, so inside these
        // methods the identifier refers to the instance; the same pattern repeats in every method
        // below.
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // page and pgsz are put after the base map is built, so if the base map already holds
        // either key the value set here replaces it; for example page 2 and pageSize 20 go in as
        // "2" and "20".
        headers.put("page", String.valueOf(page) );headers.put("pgsz", String.valueOf(pageSize) );
        // The route path and verb given here feed only the authentication values; which request is
        // actually made is decided by the RecommendConfiguration method called on the next line.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/saved/company", "GET");
        // The timestamp, authentication and key all come from the same authInfo, and
        // toObservable() gives every method in this class the same Observable return type.
        return RecommendConfiguration.getRecommendCompanyByResume(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 取得 根據儲存職缺的推薦職缺
    */
    public Observable<ApiResultEntity<PaginationEntity<JobListEntity>>> getRecommendJobByRelevant(ClientBaseMethod clientBaseMethod, RecommendSavedJobForm recommendSavedJobForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // For POST routes the form object goes to RecommendConfiguration as a separate last
        // argument and is not copied into the map, which here holds only the base entries.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/saved/job", "POST");
        return RecommendConfiguration.getRecommendJobByRelevant(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommendSavedJobForm  ).toObservable();
    }

    /**
    * 取得 根據查看過後的推薦公司
    */
    public Observable<ApiResultEntity<PaginationEntity<SearchCompanyListEntity>>> getRecommendCompanyByCustno(ClientBaseMethod clientBaseMethod, String custNo, int page, int pageSize, String source) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // These values pass through String.valueOf with no null check, so a null custNo or source
        // is stored as the text "null" instead of being left out, unlike the guarded keys in
        // recommendCompanyByViewJobs.
        headers.put("custno", String.valueOf(custNo) );headers.put("page", String.valueOf(page) );headers.put("pgsz", String.valueOf(pageSize) );headers.put("source", String.valueOf(source) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/company", "GET");
        return RecommendConfiguration.getRecommendCompanyByCustno(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 搜尋：關鍵詞自動完成
    */
    public Observable<ApiResultEntity<KeywordResponseEntity>> getSearchKeyword(ClientBaseMethod clientBaseMethod, String kws, String listType) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // A null kws or listType is likewise stored as "null"; key names mix list_type with
        // camel-case keys elsewhere, and each is sent exactly as spelled.
        headers.put("kws", String.valueOf(kws) );headers.put("list_type", String.valueOf(listType) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/keyword", "GET");
        return RecommendConfiguration.getSearchKeyword(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 搜尋：搜尋關鍵字
    */
    public Observable<ApiResultEntity<RecommendSearchTypeEntity>> getKeywordType(ClientBaseMethod clientBaseMethod, String keyword) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // The keyword is the only added entry; a null keyword becomes the text "null".
        headers.put("keyword", String.valueOf(keyword) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/keyword/type", "GET");
        return RecommendConfiguration.getKeywordType(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 搜尋：技能&標籤
    */
    public Observable<ApiResultEntity<KeywordListEntity>> getSkillTags(ClientBaseMethod clientBaseMethod, RecommednTagSkillForm recommednTagSkillForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Only the base entries travel in the map; the skill and tag criteria ride in
        // recommednTagSkillForm as the request body.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/tag/skill", "POST");
        return RecommendConfiguration.getSkillTags(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommednTagSkillForm  ).toObservable();
    }

    /**
    * 依條件推薦查詢
    */
    public Observable<ApiResultEntity<RecommendEntity>> getRecommendList(ClientBaseMethod clientBaseMethod, int hotJobType, RecommendSearchForm recommendSearchForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // hotJobType is an int, so this key is always present and can never be null; a value of 1
        // is sent as "1".
        headers.put("hotJobType", String.valueOf(hotJobType) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/list", "POST");
        return RecommendConfiguration.getRecommendList(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommendSearchForm  ).toObservable();
    }

    /**
    * 取得 應徵完成後的相似職缺
    */
    public Observable<ApiResultEntity<PaginationWithAdEntity<JobListEntity>>> getSimilarJobForApply(ClientBaseMethod clientBaseMethod, String jobno) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // jobno identifies the job the similar list is built around; a null value becomes the text
        // "null".
        headers.put("jobno", String.valueOf(jobno) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/applied/list", "GET");
        return RecommendConfiguration.getSimilarJobForApply(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 低應徵推薦職缺
    */
    public Observable<ApiResultEntity<RecommendEntity>> getRecommendLowApply(ClientBaseMethod clientBaseMethod, String recommendType, RecommendSearchForm recommendSearchForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Here recommendType travels as a map entry, whereas getWidgetRecommendJob puts it into
        // the route path instead.
        headers.put("recommendType", String.valueOf(recommendType) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/lowApply/list", "POST");
        return RecommendConfiguration.getRecommendLowApply(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommendSearchForm  ).toObservable();
    }

    /**
    * 填寫完履歷之後推薦推薦職缺
    */
    public Observable<ApiResultEntity<CompletedResumeRecommendEntity>> getCompletedResumeRecommendList(ClientBaseMethod clientBaseMethod, RecommendSearchForm recommendSearchForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // No entries are added beyond the base map; all criteria come from recommendSearchForm.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/resume/list", "POST");
        return RecommendConfiguration.getCompletedResumeRecommendList(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommendSearchForm  ).toObservable();
    }

    /**
    * 推薦行業別
    */
    public Observable<ApiResultEntity<CompanyIndustryBlockEntity>> getRecommendIndustry(ClientBaseMethod clientBaseMethod, String industry, String source) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Both industry and source are added without null checks, so a missing value is sent as
        // "null".
        headers.put("industry", String.valueOf(industry) );headers.put("source", String.valueOf(source) );
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/company/industry", "GET");
        return RecommendConfiguration.getRecommendIndustry(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 邊查看職缺邊推薦公司
    */
    public Observable<ApiResultEntity<RecommendCompanySectionEntity>> recommendCompanyByViewJobs(ClientBaseMethod clientBaseMethod, String jobNoList, String custNoList, String source) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Each optional value is added only when it is non-null, so an absent argument leaves its
        // key out of the map; an empty string still passes the check and is added.
        if ( jobNoList != null) headers.put("jobNoList", String.valueOf(jobNoList) ); 
        if ( custNoList != null) headers.put("custNoList", String.valueOf(custNoList) ); 
        if ( source != null) headers.put("source", String.valueOf(source) ); 
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/company/viewJob/top", "GET");
        return RecommendConfiguration.recommendCompanyByViewJobs(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 根據已查看的公司推薦公司職缺
    */
    public Observable<ApiResultEntity<RecommendCompanySectionEntity>> recommendCompanyByViewJobsList(ClientBaseMethod clientBaseMethod, String custNoList, String source) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // custNoList is added without a check, so a null becomes "null", while source below stays
        // optional.
        headers.put("custNoList", String.valueOf(custNoList) );
        if ( source != null) headers.put("source", String.valueOf(source) ); 
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/company/viewJob/list", "GET");
        return RecommendConfiguration.recommendCompanyByViewJobsList(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 依條件取得 Widget 推薦職缺
    */
    public Observable<ApiResultEntity<WidgetRecommendEntity>> getWidgetRecommendJob(ClientBaseMethod clientBaseMethod, String recommendType, RecommendSearchForm recommendSearchForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // The {recommendType} placeholder is replaced before authentication, so
        // AuthenticationHelper receives the concrete path: for recommendType "abc" it becomes
        // /2.0/recommend/widget/recommendType/abc. A null recommendType makes String.replace throw
        // NullPointerException before any request is built.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/widget/recommendType/{recommendType}".replace("{recommendType}", recommendType), "POST");
        // recommendType is also passed to RecommendConfiguration as its own argument, apart from
        // the map, which holds only the base entries here.
        return RecommendConfiguration.getWidgetRecommendJob(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod),recommendType, headers , recommendSearchForm  ).toObservable();
    }

    /**
    * 依條件取得 Widget 推薦低應徵職缺
    */
    public Observable<ApiResultEntity<WidgetRecommendEntity>> getWidgetRecommendLowApply(ClientBaseMethod clientBaseMethod, RecommendSearchForm recommendSearchForm) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // Unlike getRecommendLowApply, no recommendType is sent; only the base map and the form
        // body go out.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/widget/lowApply", "POST");
        return RecommendConfiguration.getWidgetRecommendLowApply(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers , recommendSearchForm  ).toObservable();
    }

    /**
    * 取得工作達人的工作職類
    */
    public Observable<ApiResultEntity<RecommendJobTopicResultEntity>> getRecommendJobTopic(ClientBaseMethod clientBaseMethod) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // The topic list takes no parameters of its own, so the map carries only the base entries.
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/job/topic/list", "GET");
        return RecommendConfiguration.getRecommendJobTopic(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }

    /**
    * 工作達人推薦
    */
    public Observable<ApiResultEntity<RecommendJobTopicQueryResultEntity>> getRecommendJobTopicQuery(ClientBaseMethod clientBaseMethod, String idList, String source) {
        RecommendConfiguration RecommendConfiguration  = this.getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // idList is always added, so a null becomes the text "null", while source below is added
        // only when non-null.
        headers.put("idList", String.valueOf(idList) );
        if ( source != null) headers.put("source", String.valueOf(source) ); 
        AuthenticationEntity authInfo = AuthenticationHelper.get(clientBaseMethod, "/2.0/recommend/job/topic/query", "GET");
        return RecommendConfiguration.getRecommendJobTopicQuery(authInfo.getTimestamp(), authInfo.getAuthentication(), authInfo.getAuthenticationKey(), Utils.getEnv(clientBaseMethod) , headers ).toObservable();
    }
}
