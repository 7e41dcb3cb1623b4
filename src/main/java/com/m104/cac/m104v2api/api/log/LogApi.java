/*
 * Posts a line of text to the team's Slack incoming webhook as {"text": message}. The webhook
 * answers with plain text, so the reply is wrapped as an ApiResultEntity whose success is the HTTP
 * outcome and whose MsgEntity carries the reply text. The webhook path is a secret of the project
 * and is not kept in the source.
 */
package com.m104.cac.m104v2api.api.log;

import com.google.gson.JsonObject;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.ErrorDataEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogApi {

    private static final String SLACK_WEBHOOK_URL = "https://hooks.slack.com/services/REPLACE_WITH_SLACK_WEBHOOK_PATH";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient sClient = new OkHttpClient();

    private LogApi() {
    }

    public static Observable<ApiResultEntity<MsgEntity>> logTextToSlack(String message) {
        return Observable.fromCallable(() -> {
            JsonObject json = new JsonObject();
            json.addProperty("text", message);
            Request request = new Request.Builder()
                    .url(SLACK_WEBHOOK_URL)
                    .post(RequestBody.create(json.toString(), JSON))
                    .build();
            try (Response response = sClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : "";
                ApiResultEntity<MsgEntity> result = new ApiResultEntity<>();
                result.setSuccess(response.isSuccessful());
                if (response.isSuccessful()) {
                    MsgEntity msg = new MsgEntity();
                    msg.setMsg(text);
                    result.setData(msg);
                } else {
                    ErrorDataEntity err = new ErrorDataEntity();
                    err.setErrCode(String.valueOf(response.code()));
                    err.setErrNo(String.valueOf(response.code()));
                    err.setErrMsg(text);
                    err.setErrDetail(text);
                    result.setErr(err);
                }
                return result;
            }
        });
    }
}
