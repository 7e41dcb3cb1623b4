/*
 * Implements the video call repository by turning each request into a PhoneApi call and mapping
 * the reply into a domain result. Every method follows one pattern. It checks that a user is
 * present, builds a ClientBaseMethod from the context, the API URL of EnvDataStoreFactory and that
 * user, and fills a request form where the endpoint needs one. It then calls PhoneApi and maps the
 * emitted entity with a method of VideoCallEntityDataMapper. A missing user never reaches
 * PhoneApi; it comes back as an Observable that fails with IllegalArgumentException. One PhoneApi
 * instance serves every call made on this object.
 */
package com.m104.presentation.feature.video_call.data.repository;

import android.content.Context;

import com.m104.cac.m104v2api.api.phone.datastore.PhoneApi;
import com.m104.cac.m104v2api.api.phone.form.AnwserForm;
import com.m104.cac.m104v2api.api.phone.form.DeleteContactForm;
import com.m104.cac.m104v2api.api.phone.form.DialForm;
import com.m104.cac.m104v2api.api.phone.form.GetContactInfoForm;
import com.m104.cac.m104v2api.api.phone.form.HangUpFromCallerForm;
import com.m104.cac.m104v2api.api.phone.form.HangUpFromReceiverForm;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.feature.video_call.data.mapper.VideoCallEntityDataMapper;
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadDetailResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetConnectedResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetSimpleJobResult;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 依據各種參數透過 PhoneApi 去拿資料
 */
@Singleton
public class VideoCallDataRepository implements VideoCallRepository {

    private final Context mContext;
    /**
     * Created here rather than injected, and shared by every request; the details of each request
     * travel in the ClientBaseMethod built for that call.
     */
    private final PhoneApi mPhoneApi = new PhoneApi();
    private final EnvDataStoreFactory mEnvDataStoreFactory;
    private final VideoCallEntityDataMapper mVideoCallEntityDataMapper;

    /**
     * Only stores the injected objects; getApiUrl is called again on every request rather than
     * read once here.
     */
    @Inject
    VideoCallDataRepository(Context context,
                            EnvDataStoreFactory envDataStoreFactory,
                            VideoCallEntityDataMapper videoCallEntityDataMapper) {

        this.mContext = context;
        this.mEnvDataStoreFactory = envDataStoreFactory;
        this.mVideoCallEntityDataMapper = videoCallEntityDataMapper;
    }

    @Override
    public Observable<GetCallHistoryThreadResult> getCallHistoryThread(User user, int page, int pageSize) {
        // The user check comes first, so no ClientBaseMethod is built for a missing user.
        if (user != null) {
            // Rebuilt on every call from the current API URL and the given user, then passed to
            // PhoneApi as the client for this request.
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // page and pageSize go to getThreadList as given; the emitted entity becomes a
            // GetCallHistoryThreadResult through transformCallHistoryEntity.
            return mPhoneApi
                    .getThreadList(api, page, pageSize)
                    .map(mVideoCallEntityDataMapper::transformCallHistoryEntity);
        } else {
            // The error is wrapped in an Observable instead of thrown, so nothing fails at call
            // time and a subscriber receives it through onError.
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<SimpleResult> deleteCallHistoryThread(User user, List<String> threadNoList) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            DeleteContactForm form = new DeleteContactForm();
            // threadNoList is handed to setMasterListNo with no check here, so an empty or null
            // list is not filtered out before the request.
            form.setMasterListNo(threadNoList);
            // The reply is mapped by transformMsgEntity into a SimpleResult, the same mapping both
            // hangup methods use.
            return mPhoneApi
                    .deleteThread(api, form)
                    .map(mVideoCallEntityDataMapper::transformMsgEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<GetCallHistoryThreadDetailResult> getCallHistoryThreadDetail(User user,
                                                                                   String jobNo,
                                                                                   String threadNo,
                                                                                   int page,
                                                                                   int pageSize) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // threadNo is passed after page and pageSize, following getRecordList's parameter
            // order; the reply is mapped by transformCallHistoryDetailEntity.
            return mPhoneApi
                    .getRecordList(api, page, pageSize, threadNo)
                    .map(mVideoCallEntityDataMapper::transformCallHistoryDetailEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<GetConnectedResult> performDial(User user,
                                                      String bLoginNo,
                                                      String jobNo,
                                                      String orgNo,
                                                      String userName) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            DialForm form = new DialForm();
            // bLoginNo is set on the form, while the dialing user is carried by the
            // ClientBaseMethod.
            form.setBLoginNo(bLoginNo);
            form.setJobNo(jobNo);
            // orgNo is written through setCustNo, so it reaches the request in that form field.
            form.setCustNo(orgNo);
            form.setUserName(userName);
            // Dialing and answering both map their reply through transformGetConnectedEntity into
            // a GetConnectedResult.
            return mPhoneApi
                    .dial(api, form)
                    .map(mVideoCallEntityDataMapper::transformGetConnectedEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<SimpleResult> callerHangup(User user,
                                                 String roomId,
                                                 boolean hasUsedVideo) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            HangUpFromCallerForm form = new HangUpFromCallerForm();
            form.setRoomId(roomId);
            // The flag is sent as an int: a call where video was used sends 1, otherwise 0.
            form.setUseVideo(hasUsedVideo ? 1 : 0);
            return mPhoneApi
                    .hangUpFromCaller(api, form)
                    .map(mVideoCallEntityDataMapper::transformMsgEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<GetConnectedResult> answerCall(User user, String roomId) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // Answering needs only the room id on the form; the answering user is carried by the
            // ClientBaseMethod.
            AnwserForm form = new AnwserForm();
            form.setRoomId(roomId);
            return mPhoneApi
                    .answer(api, form)
                    .map(mVideoCallEntityDataMapper::transformGetConnectedEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<SimpleResult> receiverHangup(User user, String roomId, boolean hasUsedVideo) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            HangUpFromReceiverForm form = new HangUpFromReceiverForm();
            form.setRoomId(roomId);
            // Same 1 or 0 encoding as callerHangup; the two methods differ only in form type and
            // PhoneApi endpoint.
            form.setUseVideo(hasUsedVideo ? 1 : 0);
            return mPhoneApi
                    .hangUpFromReceiver(api, form)
                    .map(mVideoCallEntityDataMapper::transformMsgEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<GetSimpleJobResult> getSimpleJobInfo(User user, String masterNo, String roomId) {
        if (user != null) {
            ClientBaseMethod api = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // Both masterNo and roomId are set before getThreadInfo is called; its reply becomes a
            // GetSimpleJobResult through transformJobCardEntity.
            GetContactInfoForm form = new GetContactInfoForm();
            form.setMasterNo(masterNo);
            form.setRoomId(roomId);
            return mPhoneApi
                    .getThreadInfo(api, form)
                    .map(mVideoCallEntityDataMapper::transformJobCardEntity);
        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }
}
