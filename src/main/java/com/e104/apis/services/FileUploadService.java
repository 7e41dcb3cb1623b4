package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.ObjectMessage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import okhttp3.RequestBody;

/**
 * Multipart POST. Each RequestBody entry becomes one named part, while the query map stays on the
 * URL.
 */
public interface FileUploadService {

	/**
	 * 上傳履歷附件
	 */
	@Multipart
	@Headers("Api-Code: C1011")
	@POST("api/1.0/user/resume/attachment_upload.php")
	public Call<BaseResult<ObjectMessage>> attachmentUpload(@QueryMap Map<String, String> query, @PartMap Map<String, RequestBody> params);

}
