/*
 * Wraps the interview chat, reply-template, appointment and no-show endpoints as RxJava
 * Observables, one public method per endpoint. Every method runs the same steps in the same order.
 * It resolves an InterviewConfiguration client for base.getUrl() and takes the base query map from
 * ClientBaseBuilder.BuildBasedParam, then adds the endpoint's own entries. It asks
 * AuthenticationHelper.get for a timestamp, an authentication value and a key, giving it base, the
 * endpoint path and the HTTP verb. Finally it passes those three values, Utils.getEnv(base), the
 * map and any request body to the matching InterviewConfiguration method and converts the result
 * with toObservable(). The class holds no state, so each call builds what it sends only from its
 * own arguments.
 */
package com.m104.cac.m104v2api.api.interview.datastore;

import com.m104.cac.entity.AuthenticationEntity;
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
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of callers. The path literal and verb in
 * each method sit beside the InterviewConfiguration call at its end. Moving an endpoint means
 * changing both together, or the authentication values will be computed from a path or verb the
 * request does not use.
 */
public class InterviewApi {

    /**
     * Looks the interface up by URL on every call rather than holding one in a field. Calls made
     * with bases that carry different URLs therefore reach different hosts.
     */
    private InterviewConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(InterviewConfiguration.class);
    }

    /**
     * Fetches a chat token with GET. authorize is the only extra query entry and is left out
     * entirely when null, so the request then carries only the base entries.
     */
    public Observable<ApiResultEntity<BcTokenResultEntity>> getBCChatToken(
            ClientBaseMethod base,
            String authorize
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // String.valueOf on a non-null String returns that same text, so this puts authorize
        // unchanged.
        if (authorize != null) param.put("authorize", String.valueOf(authorize));

        // Computed eagerly while this method runs, not when the returned Observable is subscribed.
        // An Observable that is kept and subscribed much later still carries the timestamp taken
        // here. The same holds for every method below.
        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/token",
                "GET"
        );

        // Every method in this class uses the same argument order: timestamp, authentication, key,
        // environment, query map. Methods that send a body add it last, and methods with a path
        // placeholder insert seq before the map.
        return api.getBCChatToken(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Lists channels for the view with GET. page, pgsz and read are always sent, because ints
     * cannot be null. filter and channelType are sent only when non-null. With page 1, pageSize
     * 20, filter null, channelType "x" and read 0, the query gains page=1, pgsz=20, channelType=x
     * and read=0 on top of the base entries.
     */
    public Observable<ApiResultEntity<BCChannelViewResultEntity>> getBCChatChannelView(
            ClientBaseMethod base,
            int page,
            int pageSize,
            String filter,
            String channelType,
            int read
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("page", String.valueOf(page));
        // The key is pgsz, not pageSize. Map.put replaces any entry of the same name already
        // present in the base map, so endpoint entries win over base ones.
        param.put("pgsz", String.valueOf(pageSize));
        if (filter != null) param.put("filter", String.valueOf(filter));
        if (channelType != null) param.put("channelType", String.valueOf(channelType));
        param.put("read", String.valueOf(read));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/channel/view",
                "GET"
        );

        return api.getBCChatChannelView(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Same query shape as getBCChatChannelView but without read, sent to the channel list path.
     * Page 2 with pageSize 50 and both strings null sends only page=2 and pgsz=50 beyond the base
     * entries.
     */
    public Observable<ApiResultEntity<BCChannelResultEntity>> getBCChatChannelList(
            ClientBaseMethod base,
            int page,
            int pageSize,
            String filter,
            String channelType
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("page", String.valueOf(page));
        param.put("pgsz", String.valueOf(pageSize));
        if (filter != null) param.put("filter", String.valueOf(filter));
        if (channelType != null) param.put("channelType", String.valueOf(channelType));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/channel/list",
                "GET"
        );

        return api.getBCChatChannelList(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Marks channels read with PUT. The request has no body, only the base entries plus
     * channelType when it is non-null.
     */
    public Observable<ApiResultEntity<MsgEntity>> readBCChatChannel(
            ClientBaseMethod base,
            String channelType
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (channelType != null) param.put("channelType", String.valueOf(channelType));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/channel/read",
                "PUT"
        );

        return api.readBCChatChannel(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Changes a channel's type with PUT. All endpoint-specific data travels in the
     * ChangeBCChannelTypeForm body, and the query holds only the base entries.
     */
    public Observable<ApiResultEntity<MsgEntity>> changeBCChatType(
            ClientBaseMethod base,
            ChangeBCChannelTypeForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/channel/type",
                "PUT"
        );

        return api.changeBCChatType(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Deletes with DELETE. roomId is always put and is sent under the key chat_room_list.
     * channelType and source are left out when null.
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteBCChatChannel(
            ClientBaseMethod base,
            String roomId,
            String channelType,
            String source
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // A null roomId is sent as the text null, because String.valueOf(Object) maps null to that
        // string. The same applies to every required String parameter put without a null check in
        // this class.
        param.put("chat_room_list", String.valueOf(roomId));
        if (channelType != null) param.put("channelType", String.valueOf(channelType));
        if (source != null) param.put("source", String.valueOf(source));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/channel/delete",
                "DELETE"
        );

        return api.deleteBCChatChannel(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Loads one room with GET. chatRoomId is always sent, and source is sent only when non-null.
     */
    public Observable<ApiResultEntity<BCRoomResultEntity>> getBCChatRoom(
            ClientBaseMethod base,
            String chatRoomId,
            String source
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));
        if (source != null) param.put("source", String.valueOf(source));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/room",
                "GET"
        );

        return api.getBCChatRoom(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Marks one room read with PUT on a path separate from readBCChatChannel. chatRoomId is the
     * only endpoint entry, and the request has no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> readBCChatRoom(
            ClientBaseMethod base,
            String chatRoomId
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/room/read",
                "PUT"
        );

        return api.readBCChatRoom(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Pages messages of a room with GET. ref is added only when non-null. limit is always sent, so
     * passing 0 sends limit=0 rather than leaving the key out.
     */
    public Observable<ApiResultEntity<BCQueryResultEntity>> queryBCChatMessage(
            ClientBaseMethod base,
            String chatRoomId,
            String ref,
            int limit
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));
        if (ref != null) param.put("ref", String.valueOf(ref));
        param.put("limit", String.valueOf(limit));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message",
                "GET"
        );

        return api.queryBCChatMessage(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Searches a room's messages with GET. All four endpoint entries are sent on every call, none
     * of them conditionally.
     */
    public Observable<ApiResultEntity<BCQueryResultEntity>> searchBCChatMessage(
            ClientBaseMethod base,
            String chatRoomId,
            String hitRef,
            int pageUp,
            int pageDown
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));
        // The parameter names and query keys differ here: hitRef goes out as from, pageUp as to,
        // and pageDown as overflow. hitRef "abc", pageUp 10 and pageDown 5 give from=abc, to=10
        // and overflow=5.
        param.put("from", String.valueOf(hitRef));
        param.put("to", String.valueOf(pageUp));
        param.put("overflow", String.valueOf(pageDown));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message/search",
                "GET"
        );

        return api.searchBCChatMessage(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Reads the setting with GET on the same path that updateBCChatAiClassificationMessageSetting
     * writes with PUT. The verb passed to AuthenticationHelper.get and to the request is the only
     * thing that separates them.
     */
    public Observable<ApiResultEntity<BCChatAiClassificationMessageSettingResultEntity>> getBCChatAiClassificationMessageSetting(
            ClientBaseMethod base
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message/ai-classification-setting",
                "GET"
        );

        return api.getBCChatAiClassificationMessageSetting(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Writes the setting with PUT. The whole change travels in the form body, and the query has
     * only base entries.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateBCChatAiClassificationMessageSetting(
            ClientBaseMethod base,
            BCChatAiClassificationMessageSettingUpdateForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message/ai-classification-setting",
                "PUT"
        );

        return api.updateBCChatAiClassificationMessageSetting(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Lists a room's images with GET. chatRoomId is always sent, and imageSize is sent only when
     * non-null.
     */
    public Observable<ApiResultEntity<BCRoomImageResultEntity>> getBCChatImageList(
            ClientBaseMethod base,
            String chatRoomId,
            String imageSize
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));
        if (imageSize != null) param.put("imageSize", String.valueOf(imageSize));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message/image",
                "GET"
        );

        return api.getBCChatImageList(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Posts a reply with POST. The reply content travels in body. sourceChannel is always put,
     * under the key remark, so a null sourceChannel is sent as the text null.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> sendBCChatMessage(
            ClientBaseMethod base,
            String chatRoomId,
            String sourceChannel,
            BCRoomReplyForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("chatRoomId", String.valueOf(chatRoomId));
        param.put("remark", String.valueOf(sourceChannel));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/message/reply",
                "POST"
        );

        return api.sendBCChatMessage(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Posts an event with POST. eventLabel is always sent as trackId, and eventId is sent as
     * remark only when non-null. sendAssistantEvent builds the same query but posts to the
     * assistant path with an AssistantEventUpdateForm.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> sendBCEvent(
            ClientBaseMethod base,
            String eventLabel,
            String eventId,
            BCEventUpdateForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("trackId", String.valueOf(eventLabel));
        if (eventId != null) param.put("remark", String.valueOf(eventId));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/event/action",
                "POST"
        );

        return api.sendBCEvent(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Same query building as sendBCEvent, with eventLabel as trackId and an optional remark. It
     * differs only in the path given to AuthenticationHelper.get and the type of body it forwards.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> sendAssistantEvent(
            ClientBaseMethod base,
            String eventLabel,
            String eventId,
            AssistantEventUpdateForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("trackId", String.valueOf(eventLabel));
        if (eventId != null) param.put("remark", String.valueOf(eventId));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/event/assistant",
                "POST"
        );

        return api.sendAssistantEvent(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Creates a template with POST. The template itself is the body, and no template_id is sent.
     */
    public Observable<ApiResultEntity<MsgEntity>> createReplyTemplate(
            ClientBaseMethod base,
            TemplateMessageEntity body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/template",
                "POST"
        );

        return api.createReplyTemplate(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Reads templates with GET on the shared template path, with no endpoint entries. The result
     * comes back wrapped in a PaginationEntity.
     */
    public Observable<ApiResultEntity<PaginationEntity<TemplateMessageEntity>>> getReplyTemplate(
            ClientBaseMethod base
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/template",
                "GET"
        );

        return api.getReplyTemplate(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Updates with PUT. TemplateId is added as template_id only when non-null. Create, read,
     * update and delete all share one template path and differ only in the verb and in which of
     * template_id and body they send.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateReplyTemplate(
            ClientBaseMethod base,
            String TemplateId,
            TemplateMessageEntity body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (TemplateId != null) param.put("template_id", String.valueOf(TemplateId));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/template",
                "PUT"
        );

        return api.updateReplyTemplate(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Deletes with DELETE on the template path. It sends template_id when templateId is non-null
     * and never sends a body.
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteReplyTemplate(
            ClientBaseMethod base,
            String templateId
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        if (templateId != null) param.put("template_id", String.valueOf(templateId));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/chat/v2/template",
                "DELETE"
        );

        return api.deleteReplyTemplate(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Fetches the appointment list with GET on the v3 path. Only the base entries go in the query.
     */
    public Observable<ApiResultEntity<InterviewV3ListEntity>> getAppointmentV3(
            ClientBaseMethod base
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v3/list",
                "GET"
        );

        return api.getAppointmentV3(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Fetches current appointments with GET. getHitoryAppointment returns the same
     * InterviewMonthGroupResultEntity type and differs only in its path.
     */
    public Observable<ApiResultEntity<InterviewMonthGroupResultEntity>> getCurrentAppointment(
            ClientBaseMethod base
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v2/current",
                "GET"
        );

        return api.getCurrentAppointment(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Same request as getCurrentAppointment, pointed at the history path.
     */
    public Observable<ApiResultEntity<InterviewMonthGroupResultEntity>> getHitoryAppointment(
            ClientBaseMethod base
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v2/history",
                "GET"
        );

        return api.getHitoryAppointment(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Updates one appointment's status with PUT. seq is used twice: it is substituted into the
     * path given to AuthenticationHelper.get, and it is also passed on its own to the interface
     * method. A null seq makes String.replace throw NullPointerException before any request is
     * built.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateInterviewAppointmentStatus(
            ClientBaseMethod base,
            String seq,
            InterviewAppointmentStatusUpdateForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        // The placeholder is filled before the path reaches AuthenticationHelper.get, so the
        // helper receives the concrete path rather than the {seq} template. With seq "123" it
        // receives /2.0/interview/appointment/v2/123/status.
        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v2/{seq}/status".replace("{seq}", seq),
                "PUT"
        );

        return api.updateInterviewAppointmentStatus(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                seq,
                param,
                body
        ).toObservable();
    }

    /**
     * Loads one appointment's detail with GET, filling {seq} the same way
     * updateInterviewAppointmentStatus does. A null seq likewise throws before the request exists.
     */
    public Observable<ApiResultEntity<InterviewAppointmentDetailEntity>> getInterviewAppointmentDetail(
            ClientBaseMethod base,
            String seq
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v2/{seq}/detail".replace("{seq}", seq),
                "GET"
        );

        return api.getInterviewAppointmentDetail(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                seq,
                param
        ).toObservable();
    }

    /**
     * Posts status feedback with POST. Unlike updateInterviewAppointmentStatus, this takes no seq;
     * the form body carries what identifies the appointment.
     */
    public Observable<ApiResultEntity<MsgEntity>> InterviewAppointmentStatusFeedback(
            ClientBaseMethod base,
            InterviewAppointmentStatusFeedbackForm body
    ) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/appointment/v2/status-feedback",
                "POST"
        );

        return api.InterviewAppointmentStatusFeedback(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }

    /**
     * Lists no-show entries with GET. type is always sent, so null becomes type=null.
     */
    public Observable<ApiResultEntity<PaginationEntity<NoShowListEntity>>> getNoShowList(ClientBaseMethod base, String type) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("type", String.valueOf(type));

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/noShow",
                "GET"
        );

        return api.getNoShowList(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Loads one no-show entry with GET. seq fills the {blackNo} placeholder, so seq "77" gives
     * /2.0/interview/noShow/blackNo/77, and seq is also passed separately to the interface method.
     * A null seq throws from String.replace.
     */
    public Observable<ApiResultEntity<NoShowListEntity>> getNoShowDetail(ClientBaseMethod base, String seq) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/noShow/blackNo/{blackNo}".replace("{blackNo}", seq),
                "GET"
        );

        return api.getNoShowDetail(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                seq,
                param
        ).toObservable();
    }

    /**
     * Marks the no-show list read with PUT. The request has only base entries and no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> readNoShowList(ClientBaseMethod base) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/noShow/read",
                "PUT"
        );

        return api.readNoShowList(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }


    /**
     * Hides no-show entries with POST, sending the form as the body. The result type is
     * NoShowListEntity rather than the MsgEntity returned by the other write calls.
     */
    public Observable<ApiResultEntity<NoShowListEntity>> hideNoShow(ClientBaseMethod base, HideNoShowRequestForm body) {
        InterviewConfiguration api = this.getConfiguration(base.getUrl());
        final Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);

        AuthenticationEntity auth = AuthenticationHelper.get(
                base,
                "/2.0/interview/noShow/hide",
                "POST"
        );

        return api.hideNoShow(
                auth.getTimestamp(),
                auth.getAuthentication(),
                auth.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                body
        ).toObservable();
    }
}
