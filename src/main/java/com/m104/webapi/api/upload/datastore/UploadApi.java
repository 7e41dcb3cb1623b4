/*
 * Uploads a file to a chat room as a multipart request and returns the response as an Observable.
 * Each call looks up the Retrofit interface for the client's base URL and builds the shared query
 * parameters from the same client method, so host and parameters always match.
 */
package com.m104.webapi.api.upload.datastore;

import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.webapi.api.general.entity.WebApiResultEntity;
import com.m104.webapi.api.upload.entity.FileTokenEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Part;

public class UploadApi {

    private UploadConfiguration getConfiguration(String website) {
        return RetroApiConnection.getInstance(website).getApi(UploadConfiguration.class);
    }

    public Observable<Response<WebApiResultEntity<FileTokenEntity>>> uplodaFile(ClientBaseMethod clientBaseMethod, String chatroomId, String jwtToken, @Part MultipartBody.Part file) {
        UploadConfiguration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String,String>  map = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // The request is stamped with the current time, and the Retrofit Single is converted so
        // callers get one emission carrying the full Response, status included.
        return configuration.uplodaFile(System.currentTimeMillis(),Utils.getEnv(clientBaseMethod), chatroomId, jwtToken, file,map).toObservable();
    }
}
