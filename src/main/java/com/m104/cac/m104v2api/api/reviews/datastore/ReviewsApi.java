/*
 * Fetches the reviews leaderboard as an RxJava Observable. A ReviewsConfiguration is obtained for
 * the client's URL, and the base query map is built from cm. AuthenticationHelper then supplies
 * timestamp and credential values for the relative path and verb, and all of these go to the
 * Retrofit method.
 */
package com.m104.cac.m104v2api.api.reviews.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.reviews.entity.CompanyReviewsBlockEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ReviewsApi {
    private ReviewsConfiguration getConfiguration(String method_url){
        return RetroApiConnection.getInstance(method_url).getApi(ReviewsConfiguration.class);
    }

    
    public Observable<ApiResultEntity<CompanyReviewsBlockEntity>> getReviewsLeaderBoard (ClientBaseMethod cm){
        ReviewsConfiguration config = getConfiguration(cm.getUrl());
        Map<String, String> map = ClientBaseBuilder.BuildBasedParam(cm);
        
        
        
        // Mirrors the path after {env} in the interface's @GET, and GET mirrors its verb; both go
        // to AuthenticationHelper with cm.
        String metod =  "/2.0/reviews/leaderboard";
        String httpMethod = "GET";
        AuthenticationEntity authEn = AuthenticationHelper.get(cm, metod, httpMethod);

        // toObservable turns the Single's one response or error into a one-item Observable.
        return config.getReviewsLeaderBoard(
                authEn.getTimestamp() ,
                authEn.getAuthentication() ,
                authEn.getAuthenticationKey() ,
                Utils.getEnv(cm) ,
                map
        ).toObservable();
    }
    
}
