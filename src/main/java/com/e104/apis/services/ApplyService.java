/*
 * Retrofit declaration of one form-encoded POST that saves an application message under Api-Code
 * C0103 and returns a BaseResult wrapping a SaveAction.
 */
package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.SaveAction;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApplyService {

	/**
	 * 儲存應徵訊息並取得應徵結果
	 */
	@Headers("Api-Code: C0103")
	@FormUrlEncoded
	@POST("api/1.0/applymsg/save.php")
	public Call<BaseResult<SaveAction>> requestApplyMsgSave(@FieldMap Map<String, String> formParams);

}
