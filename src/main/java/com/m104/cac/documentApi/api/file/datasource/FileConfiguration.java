/*
 * Retrofit service for posting files, sending a fixed Api-Code header plus a Timestamp given on
 * each call, with the path inserted unencoded so its slashes are kept. upload assembles parts from
 * a map and varargs, while uploadViaDocument, the method FileApi uses, sends a prebuilt
 * MultipartBody as is.
 */
package com.m104.cac.documentApi.api.file.datasource;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface FileConfiguration {

	@Headers({
			"Api-Code: DC0101"
	})
	@Multipart
	@POST("{ApiPath}")
	Single<Response<Void>> upload(
			@Header("Timestamp") long timestamp,
			@Path(value = "ApiPath", encoded = true) String path,
			@PartMap Map<String, RequestBody> amzCredentialParams,
			@Part MultipartBody.Part... file
	);


	@Headers({
			"Api-Code: DC0101"
	})
	@POST("{ApiPath}")
	Single<Response<Void>> uploadViaDocument(
			@Header("Timestamp") long timestamp,
			@Path(value = "ApiPath", encoded = true) String path,
			@Body MultipartBody body
	);

}
