/*
 * Builds the four subscription requests: a paged list of subscribed jobs, and adding, cancelling
 * or batch-cancelling a subscription. Each method gets the Retrofit interface for the caller's URL
 * and starts from BuildBasedParam's query map. It then asks AuthenticationHelper for a timestamp
 * and two key headers for the call's path and verb, and passes them with Utils.getEnv to
 * SubscriptionConfiguration. The returned Single is converted to an Observable, and nothing is
 * stored between calls.
 */
package com.m104.cac.m104v2api.api.subscription.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.saved.entity.CompanyMsgEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class SubscriptionApi {

    /**
     * Looked up again on every call; the base URL comes from each ClientBaseMethod, so calls may
     * target different hosts.
     */
    private SubscriptionConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(SubscriptionConfiguration.class);
    }


    public Observable<ApiResultEntity<PaginationEntity<JobListEntity>>> getSubscribedJobList(ClientBaseMethod method
            , int page
            , int pgsz
            , String filter_area
            , String filter_category) {
        SubscriptionConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);


        // page and pgsz are always sent as decimal text, for example page 2 and pgsz 20 give
        // page=2&pgsz=20; no range check is made here.
        mapNotReqAuth.put("page", String.valueOf(page));
        mapNotReqAuth.put("pgsz", String.valueOf(pgsz));
        // Filters are added only when non-null, because Retrofit rejects null query-map values; a
        // null filter just drops that condition from the request.
        if(filter_area != null){
            mapNotReqAuth.put("filter_area", filter_area);
        }
        if(filter_category != null){
            mapNotReqAuth.put("filter_category", filter_category);
        }

        // The path omits the {env} segment that the request URL gets from Utils.getEnv; path and
        // verb match the @GET on SubscriptionConfiguration.getSubscribedJobList.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/subscription/news","GET");

        return configuration.getSubscribedJobList(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    public Observable<ApiResultEntity<CompanyMsgEntity>> addSubscription(ClientBaseMethod method,String custno) {
        SubscriptionConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // custno appears twice: raw in this path, and as the {custno} path parameter, which
        // Retrofit escapes. The two agree for plain values such as "123".
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/subscription/" + custno,"POST");

        return configuration.addSubscription(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , custno
                , mapNotReqAuth).toObservable();
    }

    public Observable<ApiResultEntity<CompanyMsgEntity>> cancelSubscription(ClientBaseMethod method,String custno) {
        SubscriptionConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/subscription/" + custno,"DELETE");

        return configuration.cancelSubscription(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , custno
                , mapNotReqAuth).toObservable();
    }

    public Observable<ApiResultEntity<CompanyMsgEntity>> cancelMultipleSubscription(ClientBaseMethod method,String custNo) {
        SubscriptionConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);
        // Unlike the single-company calls, the ids go in the query as custNo and the path stays
        // fixed at /2.0/subscription/multiple.
        mapNotReqAuth.put("custNo",custNo);
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/subscription/multiple","DELETE");

        return configuration.cancelMultipleSubscription(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }
}
