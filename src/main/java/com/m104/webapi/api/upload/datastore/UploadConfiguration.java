/*
 * Declares the Retrofit endpoint for attachment uploads: a multipart POST to the chat room's path,
 * with a timestamp and a JWT sent as headers and extra parameters sent as the query string.
 */
package com.m104.webapi.api.upload.datastore;

import com.m104.webapi.api.general.entity.WebApiResultEntity;
import com.m104.webapi.api.upload.entity.FileTokenEntity;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface UploadConfiguration {
    /**
     * env is inserted without percent-encoding, so any slashes in it stay path separators, while
     * chatroomId is encoded; env sits directly before "work" with no slash between them.
     */
    @Multipart
    @POST("{env}work/message/ajax/attachment/{chatroomId}")
    Single<Response<WebApiResultEntity<FileTokenEntity>>> uplodaFile(@Header("Timestamp") long timestamp,
                                                                     @Path(value="env",encoded= true) String applyGroup,
                                                                     @Path(value="chatroomId") String chatroomId,
                                                                     @Header("104-JWT") String jwtToken,
                                                                     @Part MultipartBody.Part file,
                                                                     @QueryMap Map<String,String> query);
}
