/*
 * Uploads one file to an S3 bucket through a browser-style POST form. upload builds a multipart
 * body from the signed fields held in a ResumeDocumentApiEntity. It sends that body through the
 * FileConfiguration Retrofit service created for the entity's S3 domain, and returns the single
 * HTTP response as an Observable.
 */
package com.m104.cac.documentApi.api.file.datasource;

import com.m104.cac.m104v2api.api.resumev3.entity.ResumeDocumentApiEntity;
import com.m104.cac.m104v2api.data.RetroApiConnection;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class FileApi {

	private FileConfiguration getConfiguration(String domain) {
		return RetroApiConnection.getInstance(domain)
				.getApi(FileConfiguration.class);
	}

	/**
	 * 上傳檔案至 S3, 以 multipart 表單帶入簽章欄位
	 *
	 * @param apiObj 含 S3 網域與簽章資料
	 * @param urlDocuMentToPath 檔案的 content-type
	 * @param body 檔案內容
	 */
	public Observable<Response<Void>> upload(ResumeDocumentApiEntity apiObj,
											 String urlDocuMentToPath,
											 MultipartBody.Part body) {

		FileConfiguration api = getConfiguration(apiObj.getS3Domain());

		// S3 ignores form fields placed after the file part, so every signed field is added before
		// body, and the policy and signature must match these values exactly.
		MultipartBody.Builder multipartBody = new MultipartBody.Builder();
		multipartBody.addFormDataPart("key", apiObj.getS3ObjectKey());
		multipartBody.addFormDataPart("content-type", urlDocuMentToPath);
		multipartBody.addFormDataPart("acl", apiObj.getS3Acl());
		multipartBody.addFormDataPart("X-Amz-Credential",
				apiObj.getS3Credential());
		multipartBody.addFormDataPart("X-Amz-Algorithm",
				apiObj.getS3Alogrithm());
		multipartBody.addFormDataPart("X-Amz-Date", apiObj.getS3Date());
		multipartBody.addFormDataPart("policy", apiObj.getPolicyDocument());
		multipartBody.addFormDataPart("X-Amz-Signature",
				apiObj.getS3Signature());
		multipartBody.addPart(body);

		return api.uploadViaDocument(System.currentTimeMillis(),
				apiObj.getS3Domain(), multipartBody.build()).toObservable();
	}
}
