/*
 * Sends a GET to any caller-supplied URL with query parameters and returns the raw, unparsed
 * response body.
 */
package com.e104.apis.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface CommonService {

    @GET
    public Call<ResponseBody> requestGet(@Url String url, @QueryMap Map<String, String> query);

}
