/*
 * Retrofit declaration for the blog recommendation endpoint, reached only from BlogApi in this
 * package. It sends the three authentication headers, a long timestamp as text, and a fixed
 * Api-Code header of C6201.
 */
package com.m104.cac.m104v2api.api.blog.datastore;

import com.m104.cac.m104v2api.api.blog.entity.BlogPostBlockEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface BlogConfiguration {

    /**
     * env is inserted unescaped, so its slashes form path segments, while type is percent-escaped
     * into a single segment after recommend/.
     */
    @GET("{env}/2.0/blog/recommend/{type}")
    @Headers(value = "Api-Code: C6201")
    Single<ApiResultEntity<BlogPostBlockEntity>> getRecommendBlog(@Header("Timestamp") long timestamp,
                                                                   @Header("capp-authentication") String final_auth,
                                                                   @Header("capp-authentication-key") String auth_key,
                                                                   @Path(value = "env", encoded = true) String env,
                                                                   @Path("type") String type,
                                                                   @QueryMap Map<String, String> queryMap);
}
