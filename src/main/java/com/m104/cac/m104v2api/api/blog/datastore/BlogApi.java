/*
 * Fetches recommended blog posts for a given type, in the same sequence as the cover letter calls.
 * It looks up the service by URL, builds the base query map, takes AuthenticationHelper values for
 * the path and GET, then sends the BlogConfiguration request and converts its Single to an
 * Observable.
 */
package com.m104.cac.m104v2api.api.blog.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.blog.entity.BlogPostBlockEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class BlogApi {

    public BlogApi() {
    }

    /**
     * The service is looked up per call from the ClientBaseMethod URL, and the class holds no
     * fields.
     */
    private BlogConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(BlogConfiguration.class);
    }

    public Observable<ApiResultEntity<BlogPostBlockEntity>> getRecommendBlog(ClientBaseMethod clientBaseMethod, String type) {
        //url
        BlogConfiguration service = getConfiguration(clientBaseMethod.getUrl());
        //Query Map
        Map<String, String> query = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        //Timestamp/capp-authentication/capp-authentication-key
        String path = "/2.0/blog/recommend/" + type;
        String method = "GET";
        // type is appended to the authentication path and also bound to {type} in the URL, so both
        // carry the same value. The helper never sees the env prefix, which only appears in the
        // annotated URL.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(clientBaseMethod, path, method);
        return service.getRecommendBlog(authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(), authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod), type, query).toObservable();
    }
}
