/*
 * MVP contract for the call screen. The presenter is first given its role, ids, user and view, and
 * then starts a call with placeCall or answerCall. It drives the view through render calls for the
 * incoming, outgoing and ongoing states, and each of those calls hands over callbacks that send
 * user actions such as accept, mute, switch or hang up back to the presenter. Twilio VideoTrack
 * objects pass to the view only for display, moving between the primary and thumbnail areas.
 */
package com.m104.presentation.feature.video_call.view;

import com.m104.presentation.app_core.view.BaseViewInterface;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;
import com.twilio.video.VideoTrack;

/**
 * A contract for ongoing call screen's MVP
 */

public interface CallScreenContract {

    /**
     * The value handed to Presenter.setRole.
     */
    enum Role {
        Organizer,
        Participant
    }

    interface Presenter extends BasePresenter {
        void setRole(Role role);

        void setMasterNo(String masterNo);

        void setRoomId(String roomId);

        void setView(View view);

        void setUser(User user);

        /**
         * The outgoing side needs a token, a room name and wsUrl, plus both party numbers.
         */
        void placeCall(String guestNo, String masterNo, String roomName, String token, String wsUrl);

        /**
         * The answering side also takes a roomId and the remoteAccept flag on top of what
         * placeCall takes.
         */
        void answerCall(String guestNo, String masterNo, String roomId, String token, String roomName, boolean remoteAccept);

        void handleHangup();

        void disconnect();

        void switchCamera();

        void switchVideo(boolean isMuting);

        void toggleAudioEnable(boolean isMuting);

        boolean isAudioEnabled();

        void onResume();

        void onPause();

        boolean isAudioEnable();

        boolean isVideoEnable();

        boolean isSpeakerEnable();
        /**
         * Unlike the other switches, the speaker setter returns a boolean to its caller.
         */
        boolean setSpeakerEnable(boolean enabled);

        boolean isFrontCamera();

        boolean isCallActive();

    }

    interface View extends BaseViewInterface {

        /**
         * Accept is a one-argument callback taking a Boolean, while reject, job detail and hangup
         * take no argument.
         */
        void renderIncomingView(String name, String title,
                                InvokeCallback1<Boolean> acceptAction,
                                InvokeCallback rejectAction,
                                InvokeCallback openJobDetailPageAction,
                                InvokeCallback handleHangupAction);

        void renderIncomingFailedView(ErrorModel errorModel);

        void renderIncomingErrorView(Throwable throwable);

        void renderRequestUseVideoView();

        /**
         * The outgoing screen offers only audio muting, with no video or speaker switches.
         */
        void renderOutgoingView(String name, String title,
                                InvokeCallback1<Boolean> muteAudioAction,
                                InvokeCallback openJobDetailPageAction,
                                InvokeCallback handleHangupAction);

        void renderOutgoingFailedView(ErrorModel errorModel);

        void renderOutgoingErrorView(Throwable throwable);

        /**
         * Only the ongoing state receives the full set of controls: audio, video, speaker and
         * camera switching.
         */
        void renderOngoingView(String name, String title,
                               InvokeCallback1<Boolean> muteAudioAction,
                               InvokeCallback1<Boolean> switchVideoAction,
                               InvokeCallback1<Boolean> switchSpeakerAction,
                               InvokeCallback switchCameraAction,
                               InvokeCallback openJobDetailPageAction,
                               InvokeCallback handleHangupAction);

        void setOngoingCameraMirror(boolean isMirror);

        void renderConnectionTimeoutView();
        void renderReConnectionTimeoutView();

        void renderConnectingDialog(boolean isReconnect);

        /**
         * The resultCode follows the Activity result convention, such as RESULT_OK or
         * RESULT_CANCELED.
         */
        void closeView(int resultCode);

        void renderVideoMode(boolean isShowVideo);
        void renderLocalVideoTrack(VideoTrack localVideTrack);
        /**
         * Same track as moveLocalVideoToThumbnailView, so the local video swaps between the two
         * areas; the audio flag goes with it for display.
         */
        void moveLocalVideoToPrimaryView(VideoTrack videoTrack, boolean isAudioEnable);
        void moveLocalVideoToThumbnailView(VideoTrack videoTrack, boolean isAudioEnable);
        void addRemoteParticipantVideo(VideoTrack videoTrack);
        void removeParticipantVideo(VideoTrack videoTrack);
        void renderParticipantVideoStatus(boolean isEnable);
        void renderParticipantAudioStatus(boolean isEnable);
        void openJobDetailPage(String title, String url);
        /**
         * Every parameter is a boxed Boolean, so callers may pass null for any button.
         */
        void renderButtonStatus(Boolean audioEnable,
                                Boolean videoEnable,
                                Boolean speakerEnable,
                                Boolean cameraEnable,
                                Boolean cameraReverseEnable);

        void enableThumbnailView(boolean isEnable);
    }
}
