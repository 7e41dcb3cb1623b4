/*
 * Declares the Retrofit endpoint for the reviews leaderboard: a GET carrying a fixed Api-Code
 * header, three authentication headers and the caller's query map, yielding a Single of the
 * wrapped block entity.
 */
package com.m104.cac.m104v2api.api.reviews.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.reviews.entity.CompanyReviewsBlockEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface ReviewsConfiguration {
    
    /**
     * env is inserted unencoded, so any slashes in it stay path separators ahead of /2.0.
     */
    @Headers({
            "Api-Code: C6401"
    })
    @GET("{env}/2.0/reviews/leaderboard")
    Single<ApiResultEntity<CompanyReviewsBlockEntity>> getReviewsLeaderBoard(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String environment,
        
    @QueryMap Map<String, String> options
    );

}
