/*
 * Declares the Retrofit endpoints that SavedApi calls for saved jobs and saved companies. Every
 * method sends a fixed Api-Code header plus the Timestamp, capp-authentication and
 * capp-authentication-key headers, whose values SavedApi takes from AuthenticationHelper. The env
 * argument is inserted unencoded ahead of /2.0, so any slashes it contains stay path separators.
 * Id arguments fill {jobno} or {custNo}, QueryMap entries become query parameters, and only the
 * company status update carries a serialized body. Each call yields a Single of ApiResultEntity,
 * which SavedApi converts to an Observable.
 */
package com.m104.cac.m104v2api.api.saved.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyListEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyStatusEntity;
import com.m104.cac.m104v2api.api.saved.entity.SavedJobListEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only code in this package such as SavedApi can use it. SavedApi repeats each
 * path here, minus the {env} prefix and with ids already substituted, when it asks
 * AuthenticationHelper for header values, so every path here has a twin there.
 */
interface SavedConfiguration {
    
    // 取得職缺收藏清單
    @Headers({
            "Api-Code: C2501"
    })
    @GET("{env}/2.0/saved/job")
	Single<ApiResultEntity<PaginationEntity<SavedJobListEntity>>> getSavedJobList(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @QueryMap Map<String, String> options
	);
    
    // 收藏職缺推進清單
    @Headers({
            "Api-Code: C2502"
    })
    @POST("{env}/2.0/saved/job/{jobno}")
	Single<ApiResultEntity<MsgEntity>> addJobToSavedList(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @Path("jobno") String jobno, @QueryMap Map<String, String> options
	);
    
    // 刪除單一或多筆收藏職缺
    @Headers({
            "Api-Code: C2503"
    })
    @DELETE("{env}/2.0/saved/job/{jobno}")
	Single<ApiResultEntity<MsgEntity>> removeJobFromSavedList(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @Path("jobno") String jobno, @QueryMap Map<String, String> options
	);
    /**
     * Shares the DELETE verb with removeJobFromSavedList but uses a fixed path with no {jobno}
     * segment. For this endpoint the job numbers can only travel in the query map, under the key
     * jobNo.
     */
    @Headers({
            "Api-Code: C2504"
    })
    @DELETE("{env}/2.0/saved/job/multiple")
	Single<ApiResultEntity<MsgEntity>> DeleteMultipleSavedJob(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @QueryMap Map<String, String> options
	);
    
    // 取得收藏公司清單
    @Headers({
            "Api-Code: C2401"
    })
    @GET("{env}/2.0/saved/company")
	Single<ApiResultEntity<PaginationEntity<SavedCompanyListEntity>>> getSavedCompanyList(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @QueryMap Map<String, String> options
	);
    
    // 單一收藏公司狀態
    @Headers({
            "Api-Code: C2406"
    })
    @GET("{env}/2.0/saved/company/v2/custNo/{custNo}")
	Single<ApiResultEntity<SavedCompanyStatusEntity>> getSavedCompanyStatus(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @Path("custNo") String custNo, @QueryMap Map<String, String> options
	);
    
    // 更新公司收藏狀態
    @Headers({
            "Api-Code: C2405"
    })
    @PUT("{env}/2.0/saved/company/v2/custNo/{custNo}")
	Single<ApiResultEntity<MsgEntity>> updateSavedCompanyStatus(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @Path("custNo") String custNo, @QueryMap Map<String, String> options, @Body SavedCompanyStatusEntity requestBody
	);
    
    // 批次刪除收藏公司
    @Headers({
            "Api-Code: C2407"
    })
    @DELETE("{env}/2.0/saved/company/v2/batch/remove")
	Single<ApiResultEntity<MsgEntity>> removeMultipleSavedCompany(
		@Header("Timestamp") long timestamp, 
		@Header("capp-authentication") String authentication,
		@Header("capp-authentication-key") String authenticationKey, 
		@Path(value = "env", encoded = true) String environment, 
        @QueryMap Map<String, String> options
	);

}
