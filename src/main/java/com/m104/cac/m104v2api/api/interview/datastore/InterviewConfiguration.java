/*
 * Declares the Retrofit HTTP contract for the interview backend. It covers appointments (current,
 * history, detail, status update and feedback), no-show notices, chat channels, rooms, messages
 * and events, AI classification settings and reply templates. Retrofit builds the implementation
 * from the annotations, and each method returns an RxJava Single that emits the decoded
 * ApiResultEntity or an error. Every method has the same calling shape: a Timestamp header, the
 * capp-authentication header pair, an env prefix placed before the versioned path, and a query
 * map. Write methods also take a body, which the converter configured on the Retrofit instance
 * serializes. A fixed Api-Code header names each operation alongside its URL.
 */
package com.m104.cac.m104v2api.api.interview.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCChannelResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCChannelViewResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCChatAiClassificationMessageSettingResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCQueryResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCRoomImageResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BCRoomResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.BcTokenResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.InterviewAppointmentDetailEntity;
import com.m104.cac.m104v2api.api.interview.entity.InterviewMonthGroupResultEntity;
import com.m104.cac.m104v2api.api.interview.entity.InterviewV3ListEntity;
import com.m104.cac.m104v2api.api.interview.entity.NoShowListEntity;
import com.m104.cac.m104v2api.api.interview.entity.TemplateMessageEntity;
import com.m104.cac.m104v2api.api.interview.form.AssistantEventUpdateForm;
import com.m104.cac.m104v2api.api.interview.form.BCChatAiClassificationMessageSettingUpdateForm;
import com.m104.cac.m104v2api.api.interview.form.BCEventUpdateForm;
import com.m104.cac.m104v2api.api.interview.form.BCRoomReplyForm;
import com.m104.cac.m104v2api.api.interview.form.ChangeBCChannelTypeForm;
import com.m104.cac.m104v2api.api.interview.form.HideNoShowRequestForm;
import com.m104.cac.m104v2api.api.interview.form.InterviewAppointmentStatusFeedbackForm;
import com.m104.cac.m104v2api.api.interview.form.InterviewAppointmentStatusUpdateForm;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The interface is package-private, so only classes in this datastore package can reference it.
 * The Single return types work only if the Retrofit instance that creates it has an RxJava 2 call
 * adapter. No parameter has a default, so every call must supply the timestamp, both
 * authentication values, env and an options map. Retrofit throws IllegalArgumentException for a
 * null path value, a null query map, or a null key or value inside that map.
 */
interface InterviewConfiguration {
    @Headers({
            "Api-Code: C1002"
    })
    @GET("{env}/2.0/interview/appointment/v2/current")
    Single<ApiResultEntity<InterviewMonthGroupResultEntity>> getCurrentAppointment(
            @Header("Timestamp") long timestamp,

            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,

            @QueryMap(encoded = false) Map<String, String> options);
    /**
     * Mirrors getCurrentAppointment exactly except for the v2/history segment and Api-Code C1003,
     * and it returns the same result type. No declaration here is shared between methods. A change
     * to the authentication headers, the Timestamp format or env handling must therefore be
     * repeated in this method and in every other method of the interface, or the endpoints will
     * drift apart.
     */
    @Headers({
            "Api-Code: C1003"
    })
    @GET("{env}/2.0/interview/appointment/v2/history")
    Single<ApiResultEntity<InterviewMonthGroupResultEntity>> getHitoryAppointment(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * A POST that sends both query parameters and a HideNoShowRequestForm body, which the
     * configured converter serializes. A null body makes Retrofit throw IllegalArgumentException
     * before any request is sent. The response is a single NoShowListEntity rather than the
     * PaginationEntity wrapper that getNoShowList returns, so callers cannot reuse the list-page
     * handling for this result.
     */
    @Headers({"Api-Code: C1007"})
    @POST("{env}/2.0/interview/noShow/hide")
    Single<ApiResultEntity<NoShowListEntity>> hideNoShow(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body HideNoShowRequestForm hideNoShowRequestForm);

    @Headers({
            "Api-Code: C1010"
    })
    @GET("{env}/2.0/interview/appointment/v2/{seq}/detail")
    Single<ApiResultEntity<InterviewAppointmentDetailEntity>> getInterviewAppointmentDetail(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("seq") String seq,
            @QueryMap(encoded = false) Map<String, String> options
    );

    /**
     * A PUT to the same {seq} resource that sends an InterviewAppointmentStatusUpdateForm body and
     * returns only a MsgEntity, not the updated detail. env and seq are both Strings passed by
     * position, so swapping them at a call site still compiles but produces a wrong URL. Callers
     * that need the new state must fetch the detail again after this Single succeeds.
     */
    @Headers({
            "Api-Code: C1009"
    })
    @PUT("{env}/2.0/interview/appointment/v2/{seq}/status")
    Single<ApiResultEntity<MsgEntity>> updateInterviewAppointmentStatus(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("seq") String seq,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body InterviewAppointmentStatusUpdateForm interviewAppointmentStatusUpdateForm);

    /**
     * Unlike updateInterviewAppointmentStatus, this POST has a fixed path with no {seq} segment.
     * Apart from the headers and env, only the options map and the
     * InterviewAppointmentStatusFeedbackForm body can vary between requests, so whatever
     * identifies the target has to arrive through one of them. A null form makes Retrofit throw
     * IllegalArgumentException.
     */
    @Headers({
            "Api-Code: C1011"
    })
    @POST("{env}/2.0/interview/appointment/v2/status-feedback")
    Single<ApiResultEntity<MsgEntity>> InterviewAppointmentStatusFeedback(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body InterviewAppointmentStatusFeedbackForm interviewAppointmentStatusFeedbackForm);

    /**
     * 取得待補通知
     */
    @Headers({
            "Api-Code: C4501"
    })
    @GET("{env}/2.0/interview/noShow/blackNo/{blackNo}")
    Single<ApiResultEntity<NoShowListEntity>> getNoShowDetail(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @Path("blackNo") String blackNo,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * 取得待補通知清單
     */
    @Headers({
            "Api-Code: C4502"
    })
    @GET("{env}/2.0/interview/noShow")
    Single<ApiResultEntity<PaginationEntity<NoShowListEntity>>> getNoShowList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * 已讀待補通知
     */
    @Headers({
            "Api-Code: C4504"
    })
    @PUT("{env}/2.0/interview/noShow/read")
    Single<ApiResultEntity<MsgEntity>> readNoShowList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * BcToken
     */
    @Headers({
            "Api-Code: C4901"
    })
    @GET("{env}/2.0/interview/chat/v2/token")
    Single<ApiResultEntity<BcTokenResultEntity>> getBCChatToken(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    // C4902 取得聯絡人清單

    @Headers({
            "Api-Code: C4902"
    })
    @GET("{env}/2.0/interview/chat/v2/channel/list")
    Single<ApiResultEntity<BCChannelResultEntity>> getBCChatChannelList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);
    // C4903 已讀聯絡人

    @Headers({
            "Api-Code: C4903"
    })
    @PUT("{env}/2.0/interview/chat/v2/channel/read")
    Single<ApiResultEntity<MsgEntity>> readBCChatChannel(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * C4904 刪除聯絡人
     */

    @Headers({
            "Api-Code: C4904"
    })
    @DELETE("{env}/2.0/interview/chat/v2/channel/delete")
    Single<ApiResultEntity<MsgEntity>> deleteBCChatChannel(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * Reads a channel view under Api-Code C4905. There is no body and no path placeholder besides
     * env. Apart from the headers and env, the options map is the only per-request input, so
     * whatever selects the channel is sent as query parameters. With an empty map, the request
     * goes to the bare channel/view path with no query string.
     */
    @Headers({
            "Api-Code: C4905"
    })
    @GET("{env}/2.0/interview/chat/v2/channel/view")
    Single<ApiResultEntity<BCChannelViewResultEntity>> getBCChatChannelView(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    @Headers({
            "Api-Code: C4906"
    })
    @PUT("{env}/2.0/interview/chat/v2/channel/type")
    Single<ApiResultEntity<MsgEntity>> changeBCChatType(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body ChangeBCChannelTypeForm body);

    /**
     * BCChat 聯絡人記錄搜尋
     */
    @Headers({
            "Api-Code: C5101"
    })
    @GET("{env}/2.0/interview/chat/v2/message")
    Single<ApiResultEntity<BCQueryResultEntity>> queryBCChatMessage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);
    /**
     * BCChat 關鍵字搜尋 結果
     */
    @Headers({
            "Api-Code: C5102"
    })
    @GET("{env}/2.0/interview/chat/v2/message/search")
    Single<ApiResultEntity<BCQueryResultEntity>> searchBCChatMessage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);
    /**
     * BCChat 聯絡人記錄圖片
     */
    @Headers({
            "Api-Code: C5103"
    })
    @GET("{env}/2.0/interview/chat/v2/message/image")
    Single<ApiResultEntity<BCRoomImageResultEntity>> getBCChatImageList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);
    /**
     * BCChat 聯絡人回覆訊息
     */
    @Headers({
            "Api-Code: C5104"
    })
    @POST("{env}/2.0/interview/chat/v2/message/reply")
    Single<ApiResultEntity<MsgAndIdEntity>> sendBCChatMessage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body BCRoomReplyForm body);

    /**
     * BCChat 做聊天室已讀
     */
    @Headers({
            "Api-Code: C5105"
    })
    @PUT("{env}/2.0/interview/chat/v2/room/read")
    Single<ApiResultEntity<MsgEntity>> readBCChatRoom(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * BCChat 取得聯絡人聊天室 共同聯絡人
     */
    @Headers({
            "Api-Code: C5107"
    })
    @GET("{env}/2.0/interview/chat/v2/room")
    Single<ApiResultEntity<BCRoomResultEntity>> getBCChatRoom(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * BCChat 發送事件
     */
    @Headers({
            "Api-Code: C5106"
    })
    @POST("{env}/2.0/interview/chat/v2/event/action")
    Single<ApiResultEntity<MsgAndIdEntity>> sendBCEvent(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body BCEventUpdateForm body);

    /**
     * C5108 BC 發送小幫手更改事件
     */

    @Headers({
            "Api-Code: C5108"
    })
    @POST("{env}/2.0/interview/chat/v2/event/assistant")
    Single<ApiResultEntity<MsgAndIdEntity>> sendAssistantEvent(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body AssistantEventUpdateForm body);
    /**
     * C5109 取得AI設定與分類
     */
    @Headers({
            "Api-Code: C5109"
    })
    @GET("{env}/2.0/interview/chat/v2/message/ai-classification-setting")
    Single<ApiResultEntity<BCChatAiClassificationMessageSettingResultEntity>> getBCChatAiClassificationMessageSetting(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * C5110 更新AI設定與分類
     */
    @Headers({
            "Api-Code: C5110"
    })
    @PUT("{env}/2.0/interview/chat/v2/message/ai-classification-setting")
    Single<ApiResultEntity<MsgEntity>> updateBCChatAiClassificationMessageSetting(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body BCChatAiClassificationMessageSettingUpdateForm body);

    /**
     * C5001 取得回覆模板
     */
    @Headers({
            "Api-Code: C5001"
    })
    @GET("{env}/2.0/interview/chat/v2/template")
    Single<ApiResultEntity<PaginationEntity<TemplateMessageEntity>>> getReplyTemplate(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    /**
     * C5002 建立回覆模板
     */
    @Headers({
            "Api-Code: C5002"
    })
    @POST("{env}/2.0/interview/chat/v2/template")
    Single<ApiResultEntity<MsgEntity>> createReplyTemplate(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body TemplateMessageEntity templateMessageEntity);

    /**
     * C5003 更新回覆模板
     */
    @Headers({
            "Api-Code: C5003"
    })
    @PUT("{env}/2.0/interview/chat/v2/template")
    Single<ApiResultEntity<MsgEntity>> updateReplyTemplate(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options,
            @Body TemplateMessageEntity templateMessageEntity);


    /**
     * C5004 刪除回覆模板
     */
    @Headers({
            "Api-Code: C5004"
    })
    @DELETE("{env}/2.0/interview/chat/v2/template")
    Single<ApiResultEntity<MsgEntity>> deleteReplyTemplate(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

    // 取得已成功產生分鏡面試之所有列表
    @Headers({
            "Api-Code: C1008"
    })
    @GET("{env}/2.0/interview/appointment/v3/list")
    Single<ApiResultEntity<InterviewV3ListEntity>> getAppointmentV3(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String capAuthentication,
            @Header("capp-authentication-key") String capAuthenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap(encoded = false) Map<String, String> options);

}
