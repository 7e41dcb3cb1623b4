/*
 * Runs one voice/video call between the user and a company over a Twilio video room. The caller
 * (Organizer) dials through the server, which answers with the room and an access token; the
 * callee (Participant) answers a room it was called into and gets its token the same way. With
 * the token the presenter joins the room with a microphone track; the camera track is added only
 * when the user turns video on. The view shows the outgoing screen while the caller waits (with a
 * ringback and a 60 s timeout), the incoming screen until the callee answers, and the in-call
 * screen once both sides are in the room. A hang-up on either side is reported to the server
 * (caller or receiver hang-up, with whether video was used) and ends the screen.
 */
package com.m104.presentation.feature.video_call.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.medicroom.videos.CameraCapturerCompat;
import com.m104.presentation.feature.video_call.Constant;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup;
import com.m104.presentation.feature.video_call.domain.interactor.Dial;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;
import com.m104.presentation.feature.video_call.domain.model.JoinCallModel;
import com.m104.presentation.feature.video_call.domain.model.SimpleJobModel;
import com.m104.presentation.feature.video_call.domain.model.alias.GetConnectedResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetSimpleJobResult;
import com.m104.presentation.feature.video_call.util.AudioDeviceHelper;
import com.m104.presentation.feature.video_call.util.AudioStreamHelper;
import com.m104.presentation.feature.video_call.util.AudioUtils;
import com.m104.presentation.feature.video_call.util.NotificationInstance;
import com.m104.presentation.feature.video_call.util.Ringer;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Holds the state of one call for one screen; use case results and room or participant listeners
 * update these fields and then render through mView, which may be null at any time, so every view
 * call is guarded.
 */
public class CallScreenPresenter implements CallScreenContract.Presenter {

    /**
     * How long the caller waits for the callee to join the room.
     */
    private static final long CONNECTION_TIMEOUT_SECONDS = 60;
    /**
     * How long a dropped connection may take to come back.
     */
    private static final long RECONNECTION_TIMEOUT_SECONDS = 30;

    /**
     * The first four use cases are also passed to the constructor, so they are set as soon as the
     * presenter exists.
     */
    @Inject
    Dial mDialUseCase;
    @Inject
    AnswerCall mAnswerCallUseCase;
    @Inject
    ReceiverHangup mReceiverHangupUseCase;
    @Inject
    CallerHangup mCallerHangupUseCase;
    /**
     * Not a constructor parameter, so it is set only by field injection; cleanup and loadJobInfo
     * therefore check it for null.
     */
    @Inject
    GetSimpleJobInfo mGetSimpleJobInfoUseCase;

    /**
     * Null after viewDestroy; getContext then returns null too, which turns connectRoom,
     * switchVideo, the speaker routing and the ringing calls into no-ops.
     */
    @Nullable
    private CallScreenContract.View mView;
    /**
     * Sent with every server request; sendHangup and loadJobInfo send nothing while it is null.
     */
    private User mUser;
    /**
     * Chooses which hang-up request is sent and which error views are shown; placeCall and
     * answerCall overwrite it, so the Organizer default only matters when neither has run.
     */
    private CallScreenContract.Role mRole = CallScreenContract.Role.Organizer;
    private String mMasterNo;
    /**
     * Set by setRoomId, answerCall or the dial result; sendHangup needs it non-empty, and
     * loadJobInfo can use it in place of the master number.
     */
    private String mRoomId;
    /**
     * A non-empty value enables the job button and the view-job action; loadJobInfo fills it only
     * while it is empty.
     */
    private String mJobNo;
    private String mJobSource;
    /**
     * The job and company names passed to every screen; placeCall does not set them, so they stay
     * as they were until loadJobInfo replaces them.
     */
    private String mJobName;
    private String mOrgName;

    /**
     * Set by connectRoom and cleared on connect failure, on disconnection and in releaseCall;
     * tracks are published or unpublished only while it and its local participant exist.
     */
    @Nullable
    private Room mRoom;
    /**
     * Created in connectRoom and reused by a second connect, released in releaseCall; while it is
     * null, isAudioEnabled reports true.
     */
    @Nullable
    private LocalAudioTrack mLocalAudioTrack;
    /**
     * Non-null exactly while the user has video turned on, whether or not sending is paused; it
     * decides where the local picture is placed.
     */
    @Nullable
    private LocalVideoTrack mLocalVideoTrack;
    /**
     * Lives and dies with mLocalVideoTrack; while it is null, isFrontCamera reports true.
     */
    @Nullable
    private CameraCapturerCompat mCameraCapturer;
    /**
     * Only the first remote participant is kept; later joins are ignored, and only this
     * participant leaving ends the call.
     */
    @Nullable
    private RemoteParticipant mRemoteParticipant;
    /**
     * Non-null while the other side's video is shown; it decides whether the local picture goes to
     * the thumbnail or the main view.
     */
    @Nullable
    private RemoteVideoTrack mRemoteVideoTrack;

    /**
     * True from the moment the other side joins until release or disconnection; while true, a late
     * job-info result no longer redraws the outgoing or incoming screen.
     */
    private boolean mCallActive = false;
    /**
     * Set when the first hang-up is sent and never reset, so the server gets at most one hang-up
     * even if both the button and onParticipantDisconnected end the call.
     */
    private boolean mHangupSent = false;
    /**
     * Set when video is turned on and never cleared, so the hang-up reports video use even if it
     * was turned off again.
     */
    private boolean mHasUsedVideo = false;
    /**
     * Mirrors the chosen audio route; written by route events, setSpeakerEnable and the reset when
     * the other side joins.
     */
    private boolean mSpeakerEnabled = false;
    private boolean mPauseVideoUpload = false;
    /**
     * Set as answering starts so a job-info result arriving during the connect does not bring the
     * incoming screen back.
     */
    private boolean mAnswering = false;

    /**
     * At most one timer runs: startTimeout cancels the previous one before storing the new one.
     */
    @Nullable
    private Disposable mTimeoutDisposable;
    /**
     * Holds the audio route subscription; cleanup clears it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public CallScreenPresenter(Dial dial, AnswerCall answerCall, ReceiverHangup receiverHangup,
                               CallerHangup callerHangup) {
        this.mDialUseCase = dial;
        this.mAnswerCallUseCase = answerCall;
        this.mReceiverHangupUseCase = receiverHangup;
        this.mCallerHangupUseCase = callerHangup;
    }

    //region setters
    @Override
    public void setRole(CallScreenContract.Role role) {
        mRole = role;
    }

    @Override
    public void setMasterNo(String masterNo) {
        mMasterNo = masterNo;
    }

    @Override
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    @Override
    public void setView(CallScreenContract.View view) {
        mView = view;
    }

    @Override
    public void setUser(User user) {
        mUser = user;
    }
    //endregion

    //region BasePresenter
    /**
     * Follows the audio route changes (headset plugged or unplugged) so the speaker button shows
     * where the sound goes.
     */
    @Override
    public void viewReady() {
        // Observed on the main thread because renderButtonStatus updates the view.
        mDisposables.add(AudioStreamHelper.INSTANCE.getAudioStreamEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mode -> {
                    // Any mode other than Speaker counts as speaker off.
                    mSpeakerEnabled = mode == AudioStreamHelper.Mode.Speaker;
                    renderButtonStatus();
                }, Timber::e));
    }

    @Override
    public void viewDestroy() {
        // Only drops the view; the room, tracks and timers keep running until disconnect or
        // cleanup, and later callbacks simply skip rendering.
        mView = null;
    }

    @Override
    public void cleanup() {
        // Leaves the room and frees the media first, then clears the route subscription and
        // disposes every use case; no hang-up is sent from here.
        releaseCall();
        mDisposables.clear();
        mDialUseCase.dispose();
        mAnswerCallUseCase.dispose();
        mReceiverHangupUseCase.dispose();
        mCallerHangupUseCase.dispose();
        if (mGetSimpleJobInfoUseCase != null) {
            mGetSimpleJobInfoUseCase.dispose();
        }
    }
    //endregion

    //region call flow
    /**
     * Caller side: shows the outgoing screen, asks the server to dial the company login bLoginNo
     * about jobNo, then joins the room the server returns and waits for the callee.
     */
    @Override
    public void placeCall(String masterNo, String bLoginNo, String jobNo, String jobSource, String orgNo) {
        // The role is set before loadJobInfo because its result uses the role to choose which
        // screen to redraw.
        mRole = CallScreenContract.Role.Organizer;
        mMasterNo = masterNo;
        mJobNo = jobNo;
        mJobSource = jobSource;
        // Drawn before the names are known, with whatever mOrgName and mJobName hold; loadJobInfo
        // redraws it once they arrive.
        renderOutgoingView();
        loadJobInfo();
        // The dial tone plays without vibration until the other side joins, the dial fails or the
        // call is released.
        startRingback();
        mDialUseCase.execute(new ErrorHandleDisposableObserver<GetConnectedResult>() {
            @Override
            public void onNext(GetConnectedResult result) {
                super.onNext(result);
                // Without a view there is no context to join a room with, so the result is
                // dropped.
                if (mView == null) {
                    return;
                }
                if (result.isSuccessful() && result.getPayload() != null) {
                    JoinCallModel joinCall = result.getPayload();
                    // Stored before connecting so a hang-up during the wait can report this room.
                    mRoomId = joinCall.getRoomId();
                    connectRoom(joinCall);
                    // The 60 s wait is cancelled when the callee joins, on connect failure or on
                    // release; when it expires only the view is told, and the room stays joined.
                    startTimeout(CONNECTION_TIMEOUT_SECONDS, () -> {
                        if (mView != null) {
                            mView.renderConnectionTimeoutView();
                        }
                    });
                } else {
                    // The server refused the dial: the dial tone stops and the failure is shown
                    // with the returned error.
                    stopRinging();
                    mView.renderOutgoingFailedView(result.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                stopRinging();
                if (mView != null) {
                    mView.renderOutgoingErrorView(e);
                }
            }

            @Override
            public void onComplete() {
            }
        }, Dial.Params.data(mUser, bLoginNo, jobNo, orgNo));
    }

    /**
     * Callee side. When the call was already accepted from the notification (remoteAccept) it is
     * answered at once; otherwise the incoming screen offers answer and decline.
     */
    @Override
    public void answerCall(String roomId, String jobNo, String jobSource, String jobName, String orgName,
                           boolean remoteAccept) {
        mRole = CallScreenContract.Role.Participant;
        mRoomId = roomId;
        mJobNo = jobNo;
        mJobSource = jobSource;
        mJobName = jobName;
        mOrgName = orgName;
        // Job info is fetched only when the notification did not supply both names; with the role
        // already Participant its result redraws the incoming screen unless answering has begun.
        if (TextUtils.isEmpty(mJobName) || TextUtils.isEmpty(mOrgName)) {
            loadJobInfo();
        }
        // An answer accepted from the notification skips the incoming screen and goes straight to
        // the server.
        if (remoteAccept) {
            doAnswerCall();
        } else if (mView != null) {
            // The last two callbacks decline through handleHangup and answer through doAnswerCall.
            mView.renderIncomingView(mOrgName, mJobName,
                    speakerAction(),
                    viewJobAction(),
                    this::handleHangup,
                    this::doAnswerCall);
            renderButtonStatus();
        }
    }

    /**
     * mAnswering is set first so that a job-info result arriving while connecting cannot redraw
     * the incoming screen.
     */
    private void doAnswerCall() {
        mAnswering = true;
        Context context = getContext();
        // Stopping the notification and its ringtone needs a context, so it only happens while a
        // view is attached.
        if (context != null) {
            NotificationInstance.INSTANCE.cancelIncomingCallNotificationAndRingtone(context);
        }
        if (mView != null) {
            mView.renderConnectingDialog(false);
        }
        mAnswerCallUseCase.execute(new ErrorHandleDisposableObserver<GetConnectedResult>() {
            @Override
            public void onNext(GetConnectedResult result) {
                super.onNext(result);
                if (mView == null) {
                    return;
                }
                if (result.isSuccessful() && result.getPayload() != null) {
                    JoinCallModel joinCall = result.getPayload();
                    // A non-empty room id from the server replaces the one from the notification;
                    // connectRoom uses the payload's id as the room name either way.
                    if (!TextUtils.isEmpty(joinCall.getRoomId())) {
                        mRoomId = joinCall.getRoomId();
                    }
                    connectRoom(joinCall);
                } else {
                    // The server refused the answer; its error is shown and no room is joined.
                    mView.renderIncomingFailedView(result.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.renderIncomingErrorView(e);
                }
            }

            @Override
            public void onComplete() {
            }
        }, AnswerCall.Params.data(mUser, mRoomId));
    }

    /**
     * The user ends (or declines) the call: the server is told once, the room is left and the
     * screen closes.
     */
    @Override
    public void handleHangup() {
        // The server is told before the room is left, and disconnect runs while mView is still set
        // because stopRinging inside it needs the view's context; closing the view comes last.
        sendHangup();
        disconnect();
        if (mView != null) {
            mView.closeView(Activity.RESULT_OK);
        }
    }

    /**
     * Leaves the room and frees the microphone, camera and ringing without telling the server.
     */
    @Override
    public void disconnect() {
        releaseCall();
    }

    private void sendHangup() {
        // Sends nothing when a hang-up was already sent, there is no user or no room id yet, so a
        // caller who hangs up before the dial result arrives reports nothing.
        if (mHangupSent || mUser == null || TextUtils.isEmpty(mRoomId)) {
            return;
        }
        // Set before the request, so a failed request is only logged and never retried.
        mHangupSent = true;
        ErrorHandleDisposableObserver<SimpleResult> observer = new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "hangup");
            }

            @Override
            public void onComplete() {
            }
        };
        // The callee reports a receiver hang-up and the caller a caller hang-up, each with whether
        // video was used.
        if (mRole == CallScreenContract.Role.Participant) {
            mReceiverHangupUseCase.execute(observer,
                    ReceiverHangup.Params.forCall(mUser, mRoomId).hasUsedVideo(mHasUsedVideo));
        } else {
            mCallerHangupUseCase.execute(observer,
                    CallerHangup.Params.forCall(mUser, mRoomId).hasUsedVideo(mHasUsedVideo));
        }
    }

    /**
     * Each resource is released only when non-null and then nulled, so a second call, such as
     * handleHangup followed by cleanup, only repeats the cancel and stop steps.
     */
    private void releaseCall() {
        // The timer is cancelled first so a pending connection or reconnection timeout cannot
        // render after the call has ended.
        cancelTimeout();
        stopRinging();
        mCallActive = false;
        if (mRoom != null) {
            mRoom.disconnect();
            mRoom = null;
        }
        mRemoteParticipant = null;
        mRemoteVideoTrack = null;
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.release();
            mLocalVideoTrack = null;
        }
        // Dropping the capturer with the video track makes isFrontCamera report true again.
        mCameraCapturer = null;
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.release();
            mLocalAudioTrack = null;
        }
    }
    //endregion

    //region room
    private void connectRoom(JoinCallModel joinCall) {
        // Without a context no room is joined and nothing is shown.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // An existing microphone track is reused, so a second connect does not create another one.
        if (mLocalAudioTrack == null) {
            mLocalAudioTrack = LocalAudioTrack.create(context, true);
        }
        // Both the access token and the room name come from the server's payload.
        ConnectOptions.Builder builder = new ConnectOptions.Builder(joinCall.getAccessToken())
                .roomName(joinCall.getRoomId());
        // If the microphone track could not be created, the room is joined without audio.
        if (mLocalAudioTrack != null) {
            builder.audioTracks(Collections.singletonList(mLocalAudioTrack));
        }
        // From here on the room and participant listeners drive the call.
        mRoom = Video.connect(context, builder.build(), mRoomListener);
    }

    private final Room.Listener mRoomListener = new Room.Listener() {
        @Override
        public void onConnected(@NonNull Room room) {
            // The callee joins a room in which the caller is already waiting.
            for (RemoteParticipant participant : room.getRemoteParticipants()) {
                // Only the first participant already in the room is taken; a caller joining an
                // empty room sees none and waits for onParticipantConnected.
                onRemoteParticipantJoined(participant);
                break;
            }
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException e) {
            // Clears the room and stops the dial tone and the 60 s wait; the role picks the
            // incoming or outgoing error view.
            mRoom = null;
            stopRinging();
            cancelTimeout();
            if (mView == null) {
                return;
            }
            if (mRole == CallScreenContract.Role.Participant) {
                mView.renderIncomingErrorView(e);
            } else {
                mView.renderOutgoingErrorView(e);
            }
        }

        @Override
        public void onReconnecting(@NonNull Room room, @NonNull TwilioException e) {
            // Shows the reconnecting dialog and allows 30 s; startTimeout replaces any pending
            // timer, such as the 60 s connection wait.
            if (mView != null) {
                mView.renderConnectingDialog(true);
            }
            startTimeout(RECONNECTION_TIMEOUT_SECONDS, () -> {
                if (mView != null) {
                    mView.renderConnectingDialog(false);
                    mView.renderReConnectionTimeoutView();
                }
            });
        }

        @Override
        public void onReconnected(@NonNull Room room) {
            // Back in time: the 30 s timer is cancelled before it can show the reconnection
            // timeout.
            cancelTimeout();
            if (mView != null) {
                mView.renderConnectingDialog(false);
            }
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException e) {
            // Only the state is reset here; the view is left unchanged, no hang-up is sent and the
            // local tracks stay until releaseCall.
            mRoom = null;
            mCallActive = false;
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant participant) {
            onRemoteParticipantJoined(participant);
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant participant) {
            // The other side hung up.
            if (participant == mRemoteParticipant) {
                // Other participants leaving are ignored; this path also sends this side's
                // hang-up, which mHangupSent keeps to one request.
                handleHangup();
            }
        }

        @Override
        public void onRecordingStarted(@NonNull Room room) {
        }

        @Override
        public void onRecordingStopped(@NonNull Room room) {
        }
    };

    /**
     * Reached from onConnected on the callee side and from onParticipantConnected on the caller
     * side; any participant after the first is ignored.
     */
    private void onRemoteParticipantJoined(RemoteParticipant participant) {
        if (mRemoteParticipant != null) {
            return;
        }
        mRemoteParticipant = participant;
        participant.setListener(mParticipantListener);
        // The callee has arrived, so the 60 s wait and the dial tone end here.
        cancelTimeout();
        stopRinging();
        mCallActive = true;
        Context context = getContext();
        if (context != null) {
            // A plugged headset keeps the sound; otherwise the call starts on the earpiece.
            mSpeakerEnabled = false;
            if (AudioDeviceHelper.isHeadsetOn(context)) {
                AudioUtils.changeToHeadset(context);
            } else {
                AudioUtils.changeToReceiver(context);
            }
        }
        if (mView != null) {
            mView.renderConnectingDialog(false);
            // Replaces the outgoing or incoming screen with the in-call screen and its controls.
            mView.renderOngoingView(mOrgName, mJobName,
                    speakerAction(),
                    isMuting -> toggleAudioEnable(isMuting),
                    this::switchVideo,
                    viewJobAction(),
                    this::switchCamera,
                    this::handleHangup);
            // Starts in the audio-only layout; the loop below switches to video if the participant
            // already sends it.
            mView.renderVideoMode(false);
            renderButtonStatus();
        }
        // Video already subscribed when this participant is taken over is shown here, because it
        // may have been subscribed before this listener was set.
        for (RemoteVideoTrackPublication publication : participant.getRemoteVideoTracks()) {
            RemoteVideoTrack track = publication.getRemoteVideoTrack();
            if (publication.isTrackSubscribed() && track != null) {
                showRemoteVideo(track);
            }
        }
    }

    /**
     * Remote video takes the main view; if local video is on, it moves to the thumbnail.
     */
    private void showRemoteVideo(RemoteVideoTrack track) {
        mRemoteVideoTrack = track;
        if (mView != null) {
            mView.renderVideoMode(true);
            mView.addRemoteParticipantVideo(track);
            if (mLocalVideoTrack != null) {
                mView.moveLocalVideoToThumbnailView(mLocalVideoTrack, isFrontCamera());
                mView.enableThumbnailView(true);
            }
        }
    }

    /**
     * If local video is on it takes the main view back without a thumbnail; otherwise the audio
     * layout returns.
     */
    private void hideRemoteVideo(RemoteVideoTrack track) {
        mRemoteVideoTrack = null;
        if (mView != null) {
            mView.removeParticipantVideo(track);
            if (mLocalVideoTrack != null) {
                mView.renderVideoMode(true);
                mView.moveLocalVideoToPrimaryView(mLocalVideoTrack, isFrontCamera());
                mView.enableThumbnailView(false);
            } else {
                mView.renderVideoMode(false);
            }
        }
    }

    /**
     * Forwards only audio and video subscription and enable changes to the view; publication and
     * data track events are ignored.
     */
    private final RemoteParticipant.Listener mParticipantListener = new RemoteParticipant.Listener() {
        @Override
        public void onAudioTrackPublished(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication) {
        }

        @Override
        public void onAudioTrackUnpublished(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication) {
        }

        @Override
        public void onAudioTrackSubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication, @NonNull RemoteAudioTrack track) {
            if (mView != null) {
                mView.renderParticipantAudioStatus(true);
            }
        }

        @Override
        public void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication, @NonNull TwilioException e) {
            Timber.e(e, "audio subscription failed");
        }

        @Override
        public void onAudioTrackUnsubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication, @NonNull RemoteAudioTrack track) {
            if (mView != null) {
                mView.renderParticipantAudioStatus(false);
            }
        }

        @Override
        public void onVideoTrackPublished(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication) {
        }

        @Override
        public void onVideoTrackUnpublished(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication) {
        }

        @Override
        public void onVideoTrackSubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication, @NonNull RemoteVideoTrack track) {
            // Each newly subscribed remote video replaces the one held in mRemoteVideoTrack.
            showRemoteVideo(track);
        }

        @Override
        public void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication, @NonNull TwilioException e) {
            Timber.e(e, "video subscription failed");
        }

        @Override
        public void onVideoTrackUnsubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication, @NonNull RemoteVideoTrack track) {
            hideRemoteVideo(track);
        }

        @Override
        public void onDataTrackPublished(@NonNull RemoteParticipant participant, @NonNull RemoteDataTrackPublication publication) {
        }

        @Override
        public void onDataTrackUnpublished(@NonNull RemoteParticipant participant, @NonNull RemoteDataTrackPublication publication) {
        }

        @Override
        public void onDataTrackSubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteDataTrackPublication publication, @NonNull RemoteDataTrack track) {
        }

        @Override
        public void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant participant, @NonNull RemoteDataTrackPublication publication, @NonNull TwilioException e) {
        }

        @Override
        public void onDataTrackUnsubscribed(@NonNull RemoteParticipant participant, @NonNull RemoteDataTrackPublication publication, @NonNull RemoteDataTrack track) {
        }

        // Reported as audio on or off exactly like subscribe and unsubscribe.
        @Override
        public void onAudioTrackEnabled(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication) {
            if (mView != null) {
                mView.renderParticipantAudioStatus(true);
            }
        }

        @Override
        public void onAudioTrackDisabled(@NonNull RemoteParticipant participant, @NonNull RemoteAudioTrackPublication publication) {
            if (mView != null) {
                mView.renderParticipantAudioStatus(false);
            }
        }

        @Override
        public void onVideoTrackEnabled(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication) {
            if (mView != null) {
                mView.renderParticipantVideoStatus(true);
            }
        }

        @Override
        public void onVideoTrackDisabled(@NonNull RemoteParticipant participant, @NonNull RemoteVideoTrackPublication publication) {
            if (mView != null) {
                mView.renderParticipantVideoStatus(false);
            }
        }
    };
    //endregion

    //region controls
    @Override
    public void switchCamera() {
        // Does nothing while video is off; after a switch the mirroring follows the new camera.
        if (mCameraCapturer != null) {
            mCameraCapturer.switchCamera();
            if (mView != null) {
                mView.setOngoingCameraMirror(isFrontCamera());
            }
        }
    }

    /**
     * true starts the camera and publishes it to the room, false stops and removes it.
     */
    @Override
    public void switchVideo(boolean enable) {
        // Without a context nothing changes, not even the buttons.
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (enable) {
            // Enabling while a track exists creates nothing new and only redoes the speaker and
            // layout steps below.
            if (mLocalVideoTrack == null) {
                // Video always starts on the front camera.
                mCameraCapturer = new CameraCapturerCompat(context, CameraCapturerCompat.Source.FRONT_CAMERA);
                mLocalVideoTrack = LocalVideoTrack.create(context, true, mCameraCapturer.getVideoCapturer(), "camera");
                // When track creation fails the capturer is dropped and the buttons are redrawn
                // with video off.
                if (mLocalVideoTrack == null) {
                    mCameraCapturer = null;
                    renderButtonStatus();
                    return;
                }
                // The track is published only while the room and its local participant exist.
                if (mRoom != null && mRoom.getLocalParticipant() != null) {
                    mRoom.getLocalParticipant().publishTrack(mLocalVideoTrack);
                }
            }
            mHasUsedVideo = true;
            mPauseVideoUpload = false;
            // The speaker is switched on only when it is off and no headset is plugged.
            if (!mSpeakerEnabled && !AudioDeviceHelper.isHeadsetOn(context)) {
                // Video calls are held away from the ear.
                setSpeakerEnable(true);
            }
            if (mView != null) {
                mView.renderVideoMode(true);
                mView.renderLocalVideoTrack(mLocalVideoTrack);
                mView.setOngoingCameraMirror(isFrontCamera());
                // With remote video on screen the local picture goes to the thumbnail; otherwise
                // it fills the main view.
                if (mRemoteVideoTrack != null) {
                    mView.moveLocalVideoToThumbnailView(mLocalVideoTrack, isFrontCamera());
                    mView.enableThumbnailView(true);
                } else {
                    mView.moveLocalVideoToPrimaryView(mLocalVideoTrack, isFrontCamera());
                }
            }
        } else if (mLocalVideoTrack != null) {
            if (mRoom != null && mRoom.getLocalParticipant() != null) {
                // Unpublished before release, so the other side stops receiving it before the
                // camera is freed.
                mRoom.getLocalParticipant().unpublishTrack(mLocalVideoTrack);
            }
            mLocalVideoTrack.release();
            mLocalVideoTrack = null;
            mCameraCapturer = null;
            if (mView != null) {
                mView.enableThumbnailView(false);
                // The video layout stays only while remote video is shown.
                mView.renderVideoMode(mRemoteVideoTrack != null);
            }
        }
        renderButtonStatus();
    }

    @Override
    public void toggleAudioEnable(boolean isMuting) {
        if (mLocalAudioTrack != null) {
            // isMuting true disables the microphone track; with no track only the buttons are
            // redrawn.
            mLocalAudioTrack.enable(!isMuting);
        }
        renderButtonStatus();
    }

    @Override
    public boolean isAudioEnabled() {
        // A missing track counts as enabled, so before connecting the mute button shows unmuted.
        return mLocalAudioTrack == null || mLocalAudioTrack.isEnabled();
    }

    /**
     * Stops sending the camera picture while the screen is in the background and resumes it when
     * it is back.
     */
    public void setPauseVideoUpload(boolean pause) {
        // The flag is stored even without a track; the track is disabled rather than released, so
        // it stays published and can resume.
        mPauseVideoUpload = pause;
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.enable(!pause);
        }
    }

    @Override
    public void onResume() {
        // Video is resumed only when a pause was recorded.
        if (mPauseVideoUpload) {
            setPauseVideoUpload(false);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isAudioEnable() {
        return isAudioEnabled();
    }

    @Override
    public boolean isVideoEnable() {
        // False both when video is off and when sending is paused.
        return mLocalVideoTrack != null && mLocalVideoTrack.isEnabled();
    }

    @Override
    public boolean isSpeakerEnable() {
        return mSpeakerEnabled;
    }

    @Override
    public boolean setSpeakerEnable(boolean enabled) {
        // Without a context the route is unchanged and the current flag is returned.
        Context context = getContext();
        if (context == null) {
            return mSpeakerEnabled;
        }
        // Turning the speaker off picks the headset when one is plugged and the earpiece
        // otherwise.
        if (enabled) {
            AudioUtils.changeToSpeaker(context);
        } else if (AudioDeviceHelper.isHeadsetOn(context)) {
            AudioUtils.changeToHeadset(context);
        } else {
            AudioUtils.changeToReceiver(context);
        }
        mSpeakerEnabled = enabled;
        renderButtonStatus();
        return mSpeakerEnabled;
    }

    @Override
    public boolean isFrontCamera() {
        // With no capturer the front camera is reported, matching the camera switchVideo starts
        // with.
        return mCameraCapturer == null
                || mCameraCapturer.getCameraSource() == CameraCapturerCompat.Source.FRONT_CAMERA;
    }

    @Override
    public boolean isCallActive() {
        return mCallActive;
    }
    //endregion

    //region helpers
    @Nullable
    private Context getContext() {
        // The context is taken only from the view, so every context-dependent step stops once the
        // view is gone.
        return mView != null ? mView.context() : null;
    }

    private InvokeCallback1<Boolean> speakerAction() {
        // A null Boolean from the view is treated as false.
        return enabled -> setSpeakerEnable(Boolean.TRUE.equals(enabled));
    }

    private InvokeCallback viewJobAction() {
        return () -> {
            // mJobNo is read at click time, so a job number loaded later still works; until then
            // the action does nothing.
            if (mView != null && !TextUtils.isEmpty(mJobNo)) {
                mView.openJobDetailPage(mJobNo, mJobSource);
            }
        };
    }

    private void renderOutgoingView() {
        if (mView != null) {
            mView.renderOutgoingView(mOrgName, mJobName, speakerAction(), viewJobAction(), this::handleHangup);
            renderButtonStatus();
        }
    }

    /**
     * Fills in the job and company names shown on the call screen.
     */
    private void loadJobInfo() {
        // Needs the use case, a user and either a master number or a room id; a callee with only a
        // room id still loads.
        if (mGetSimpleJobInfoUseCase == null || mUser == null
                || (TextUtils.isEmpty(mMasterNo) && TextUtils.isEmpty(mRoomId))) {
            return;
        }
        mGetSimpleJobInfoUseCase.execute(new ErrorHandleDisposableObserver<GetSimpleJobResult>() {
            @Override
            public void onNext(GetSimpleJobResult result) {
                super.onNext(result);
                if (mView == null || !result.isSuccessful() || result.getPayload() == null) {
                    return;
                }
                SimpleJobModel job = result.getPayload();
                // A job number already given by the caller is kept; the fetched one only fills a
                // missing value.
                if (TextUtils.isEmpty(mJobNo)) {
                    mJobNo = job.getJobNo();
                }
                mJobName = job.getJobName();
                mOrgName = job.getOrgName();
                // Once the call is active the in-call screen is not redrawn, so the new names
                // appear only on later renders.
                if (mCallActive) {
                    return;
                }
                // The caller's outgoing screen is redrawn with the names; the callee's incoming
                // screen only while not answering.
                if (mRole == CallScreenContract.Role.Organizer) {
                    renderOutgoingView();
                } else if (!mAnswering) {
                    mView.renderIncomingView(mOrgName, mJobName,
                            speakerAction(),
                            viewJobAction(),
                            CallScreenPresenter.this::handleHangup,
                            CallScreenPresenter.this::doAnswerCall);
                    renderButtonStatus();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "getSimpleJobInfo");
            }

            @Override
            public void onComplete() {
            }
        }, GetSimpleJobInfo.Params.videoCallJob(mUser, mMasterNo, mRoomId));
    }

    private void renderButtonStatus() {
        if (mView != null) {
            // Passes speaker on, muted, video sending, whether the job button works, and whether a
            // local video track exists even while paused.
            mView.renderButtonStatus(isSpeakerEnable(), !isAudioEnabled(), isVideoEnable(),
                    !TextUtils.isEmpty(mJobNo), mLocalVideoTrack != null);
        }
    }

    private void startRingback() {
        Context context = getContext();
        if (context != null) {
            // Ringer is a single shared instance, so stopRinging reaches the same player.
            Ringer ringer = Ringer.init(context);
            ringer.setCustomRingtoneUri(Constant.getDialRingPath(), false);
            ringer.ringCall();
        }
    }

    private void stopRinging() {
        Context context = getContext();
        if (context != null) {
            // Stops whatever the shared Ringer is playing, including a ring started through it
            // elsewhere.
            Ringer.init(context).stopRing();
        }
    }

    /**
     * One timer at a time: a reconnect during the 60 s wait replaces it with the 30 s timer; the
     * action runs on the main thread.
     */
    private void startTimeout(long seconds, Runnable onTimeout) {
        cancelTimeout();
        mTimeoutDisposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> onTimeout.run(), Timber::e);
    }

    private void cancelTimeout() {
        if (mTimeoutDisposable != null) {
            mTimeoutDisposable.dispose();
            mTimeoutDisposable = null;
        }
    }
    //endregion
}
