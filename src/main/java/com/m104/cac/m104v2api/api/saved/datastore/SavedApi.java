/*
 * Client-side calls for saved jobs and saved companies, each returning an RxJava Observable of the
 * wrapped server result. Every method follows the same steps: get a SavedConfiguration for cm's
 * URL, build the base query map from cm, add method-specific query entries, and form the relative
 * path with any id substituted. It then gets timestamp and credential values from
 * AuthenticationHelper for that path and HTTP verb, calls the matching Retrofit method and
 * converts its Single. Nothing is kept between calls; each call builds its own map and
 * configuration.
 */
package com.m104.cac.m104v2api.api.saved.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyListEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyStatusEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedJobListEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class SavedApi {
    /**
     * Resolved afresh on every call from the given URL, so this class holds no interface instance
     * of its own.
     */
    private SavedConfiguration getConfiguration(String method_url){
        return RetroApiConnection.getInstance(method_url).getApi(SavedConfiguration.class);
    }

    // 取得職缺收藏清單
    public Observable<ApiResultEntity<PaginationEntity<SavedJobListEntity>>> getSavedJobList(ClientBaseMethod cm, int page, int  pgsz, String  list_type,  String source){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
        // page and pgsz are sent as decimal strings, e.g. page 2 and pgsz 20 become "2" and "20";
        // entries put here replace any same-named entry from the base map.
        map.put("page", String.valueOf(page));
            map.put("pgsz", String.valueOf(pgsz));
            // String.valueOf turns a null list_type or source into the text "null" instead of
            // leaving the key out.
            map.put("list_type", String.valueOf(list_type));
            map.put("source", String.valueOf(source));
        // This relative path, without the env prefix, is what AuthenticationHelper receives; it
        // matches the interface path after {env}.
        String metod =  "/2.0/saved/job";
        String httpMethod = "GET";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);

        // Argument order follows the interface parameters: timestamp, authentication, key, env,
        // query map.
        return config.getSavedJobList(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm) , 
                map
        ).toObservable();
    }

    // 收藏職缺推進清單
    public Observable<ApiResultEntity<MsgEntity>> addJobToSavedList(ClientBaseMethod cm,  String jobNo, String source){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
            // source is the only added query entry; the job number travels in the path instead.
            map.put("source", String.valueOf(source));

        String method =  "/2.0/saved/job/{jobno}";
        // The job number is substituted before authentication so the helper sees the concrete
        // path, e.g. jobNo 123 gives /2.0/saved/job/123; a null jobNo makes replace throw
        // NullPointerException before any request is built.
        method = method.replace("{jobno}", jobNo);
        String httpMethod = "POST";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, method,httpMethod);
        // jobNo is passed again on its own because Retrofit fills the {jobno} segment itself from
        // that argument.
        return config.addJobToSavedList(
                authEn.getTimestamp(),
                authEn.getAuthentication(),
                authEn.getAuthenticationKey(),
                Utils.getEnv(cm) , 
                jobNo,
                map
        ).toObservable();
    }

    // 刪除單一或多筆收藏職缺
    public Observable<ApiResultEntity<MsgEntity>> removeJobFromSavedList(ClientBaseMethod cm,  String jobNo){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
        String path =  "/2.0/saved/job/{jobno}";
            // Same substitution as when adding, so the DELETE is authenticated against the
            // concrete job path; nothing beyond the base map is added to the query.
            path = path.replace("{jobno}", jobNo);
        
        String metod =  path;
        String httpMethod = "DELETE";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);
        return config.removeJobFromSavedList(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm),
                jobNo ,
                map
        ).toObservable();
    }
    /**
     * Unlike removeJobFromSavedList, the job number goes into the query under jobNo and the path
     * stays fixed at /2.0/saved/job/multiple, so the helper gets a path with no id in it.
     */
    public Observable<ApiResultEntity<MsgEntity>> DeleteMultipleSavedJob(ClientBaseMethod cm,  String jobNo){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
            map.put("jobNo", String.valueOf(jobNo));

        String metod =  "/2.0/saved/job/multiple";
        String httpMethod = "DELETE";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);
        return config.DeleteMultipleSavedJob(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm) ,
                map
        ).toObservable();
    }

    // 取得收藏公司清單
    public Observable<ApiResultEntity<PaginationEntity<SavedCompanyListEntity>>> getSavedCompanyList(ClientBaseMethod cm, int page, int  pgsz, String list_type,  String source){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
        // Same paging and list entries as the job list, converted the same way, including "null"
        // for a null list_type or source.
        map.put("page", String.valueOf(page));
            map.put("pgsz", String.valueOf(pgsz));
            map.put("list_type", String.valueOf(list_type));
            map.put("source", String.valueOf(source));
        String metod =  "/2.0/saved/company";
        String httpMethod = "GET";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);
        return config.getSavedCompanyList(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm) ,
                map
        ).toObservable();
    }

    // 單一收藏公司狀態
    public Observable<ApiResultEntity<SavedCompanyStatusEntity>> getSavedCompanyStatus(ClientBaseMethod cm,  String custNo, String source){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
            map.put("source", String.valueOf(source));

        String method =  "/2.0/saved/company/v2/custNo/{custNo}";
        // The customer number fills the path, e.g. custNo 456 gives
        // /2.0/saved/company/v2/custNo/456; a null custNo makes replace throw before any request.
        method = method.replace("{custNo}", custNo);
        String httpMethod = "GET";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, method,httpMethod);
        return config.getSavedCompanyStatus(
                authEn.getTimestamp(),
                authEn.getAuthentication(),
                authEn.getAuthenticationKey(),
                Utils.getEnv(cm) , 
                custNo,
                map
        ).toObservable();
    }

    // 更新公司收藏狀態
    public Observable<ApiResultEntity<MsgEntity>> updateSavedCompanyStatus(ClientBaseMethod cm,  String custNo, String source, SavedCompanyStatusEntity requestBody){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
            map.put("source", String.valueOf(source));

        String method =  "/2.0/saved/company/v2/custNo/{custNo}";
        method = method.replace("{custNo}", custNo);
        
        String httpMethod = "PUT";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, method,httpMethod);
        // Same path as getSavedCompanyStatus but with PUT, and requestBody is passed after the
        // query map for Retrofit to serialize as the request body.
        return config.updateSavedCompanyStatus(
                authEn.getTimestamp(),
                authEn.getAuthentication(),
                authEn.getAuthenticationKey(),
                Utils.getEnv(cm) , 
                custNo,
                map, requestBody
        ).toObservable();
    }

    // 批次刪除收藏公司
    public Observable<ApiResultEntity<MsgEntity>> removeMultipleSavedCompany(ClientBaseMethod cm,  String custNoList){
        SavedConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
            // All customer numbers go in one query entry as the single string custNoList, leaving
            // the path free of ids.
            map.put("custNoList", String.valueOf(custNoList));

        String metod =  "/2.0/saved/company/v2/batch/remove";
        String httpMethod = "DELETE";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);
        return config.removeMultipleSavedCompany(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm) ,
                map
        ).toObservable();
    }

}
