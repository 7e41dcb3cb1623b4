/*
 * Runs the screen of a one-to-one video call over the Twilio Video SDK for one chatroom type. It
 * publishes the local microphone and camera into the room that VideoManager holds, shows the
 * remote participant's first video track in the large view and the local camera in the small view,
 * and offers buttons for mute, camera on/off, camera switch, hang-up and going back to chat. Call
 * state arrives as EventBus events on the main thread, and each handler drops events whose id
 * differs from mActionId, which onCreate derives from the chatroom type. Lifecycle order matters:
 * onCreate injects the APIs and registers for events, onViewCreated builds the controls and
 * tracks, onResume re-creates video and subscribes to the shared Rx timer, onPause drops that
 * subscription, and onDestroy unregisters. The on/off choices for microphone and camera persist in
 * SharedPrefUtil keys that several methods read and write, and finishVideo is the single teardown
 * path.
 */
package com.m104.presentation.feature.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.privitra.modules.common.helpers.PermissionCheckHelper;
import com.privitra.modules.common.util.SharedPrefUtil;
import com.privitra.modules.common.util.StringUtil;
import com.m104.presentation.R;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.medicroom.com.m104.MainAppLayer;
import com.m104.presentation.feature.medicroom.com.m104.flux.BusBuilder;
import com.m104.presentation.feature.medicroom.com.m104.flux.Dispatcher;
import com.m104.presentation.feature.medicroom.com.util.PermissionCheckUtil;
import com.m104.presentation.feature.medicroom.com.util.ViewUtils;
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi;
import com.m104.presentation.feature.medicroom.helpers.ActivityUtil;
import com.m104.presentation.feature.medicroom.helpers.ChronographHelper;
import com.m104.presentation.feature.medicroom.helpers.MedicRoomCallbackManager;
import com.m104.presentation.feature.medicroom.helpers.SingleItemChooseHelper;
import com.m104.presentation.feature.medicroom.helpers.TwilioManager;
import com.m104.presentation.feature.medicroom.helpers.VideoModelHelper;
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult;
import com.m104.presentation.feature.medicroom.stores.StoreLifeCycle;
import com.m104.presentation.feature.medicroom.videos.CameraCapturerCompat;
import com.m104.presentation.feature.medicroom.videos.VideoManager;
import com.m104.presentation.feature.medicroom.videos.VideoManager.CancelVideoConversationEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ConnectFailureEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ConnectedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.DisconnectedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ParticipantConnectedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ParticipantDisconnectedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ReconnectedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.ReconnectingEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.VideoConnectStatus;
import com.m104.presentation.feature.medicroom.videos.VideoManager.VideoConversationStore;
import com.m104.presentation.feature.medicroom.videos.VideoManager.VideoTrackEnabledDisabledEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.VideoTrackSubscribedEvent;
import com.m104.presentation.feature.medicroom.videos.VideoManager.VideoTrackUnsubscribedEvent;
import com.m104.presentation.feature.medicroom.voices.SoundPoolManager;
import com.m104.presentation.internal.di.HasComponent;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxTimerManager;
import com.m104.presentation.view.fragment.PresentationBaseFragment;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalAudioTrackPublication;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.LocalVideoTrackPublication;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.VideoView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class VideoWithTwilioFragment extends PresentationBaseFragment
        implements StoreLifeCycle {

    /**
     * Permissions the video button asks for together when any one of them is missing; the speaker
     * button needs the first two and the camera button only the last.
     */
    private static final String[] RECORD_AUDIO_VIDEO_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    /**
     * Mode passed to requestPermissionByCustomDialog to pick the video button texts; any other
     * value, such as the 0 used for microphone and phone state, keeps the voice texts.
     */
    private static final int VIDEO_PERMISSION_MODE = 1;
    /**
     * Key of the RxTimerManager timer whose end closes the call; finishVideo removes the timer
     * under the same key.
     */
    public static final String RX_TIMER_KEY = "com.m104.resume_consultant";
    /**
     * Request code handed to PermissionCheckHelper.initial and matched again in
     * onRequestPermissionsResult; the success branch ignores results with any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x284B;
    /**
     * Holds the timer subscription made in onResume; onPause clears it, and because clear() leaves
     * the container usable, the next onResume can add a new one.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Injected by onCreate through the activity's component; only cancelCall uses it, when nobody
     * else has joined the room.
     */
    @Inject
    ResumeClinicVideoApi.CancelVideoApi mCancelVideoApi;
    /**
     * Injected together with mCancelVideoApi; the hang-up button uses it once a remote participant
     * is in the room.
     */
    @Inject
    ResumeClinicVideoApi.CloseVideoApi mCloseVideoApi;

    /**
     * Id that every subscribed event is compared with; onCreate derives it from mChatroomType or
     * reads it back from the saved state.
     */
    private long mActionId;
    /**
     * Store created for mActionId and registered with the Dispatcher; null before initialStore and
     * after destroyStore.
     */
    private VideoConversationStore mVideoConversationStore;
    /**
     * Key under which VideoManager and TwilioManager keep this call's room and state; onCreate
     * sets it from the fragment arguments.
     */
    private String mChatroomType;
    /**
     * Record-style action run when the reconnect wait started by handleReconnectingEvent expires.
     * As a static nested class it keeps no reference to the fragment, so it can still act after
     * the fragment is gone. Equality and hashing cover both tag and chatroomType.
     */
    private static final class InnerRunnable implements Runnable {

        @Nullable
        private final String chatroomType;

        /**
         * Takes the chronograph tag to stop and the chatroom type whose room is dropped.
         */
        private InnerRunnable(String tag, @Nullable String chatroomType) {
            this.tag = tag;
            this.chatroomType = chatroomType;
        }

        private final String tag;

        @Nullable
        public String chatroomType(){
            return this.chatroomType;
        }

        /**
         * Two instances are equal only when both tag and chatroomType match; Objects.equals treats
         * two nulls as equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (other instanceof InnerRunnable) {
                InnerRunnable runnable = (InnerRunnable) other;
                return Objects.equals(tag, runnable.tag) && Objects.equals(chatroomType, runnable.chatroomType);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the field hashes as 31 * h(tag) + h(chatroomType); Objects.hashCode gives 0
            // for a null field.
            return 31 * Objects.hashCode(tag) + Objects.hashCode(chatroomType);
        }

        public String tag(){
            return this.tag;
        }

        @Override
        public final String toString() {
            return "InnerRunnable[tag=" + tag + ", chatroomType=" + chatroomType + "]";
        }

        /**
         * Stops the chronograph first so the action cannot fire again, drops the room if
         * VideoManager still has one, then tells MedicRoomCallbackManager that the conversation
         * was cancelled.
         */
        @Override
        public void run() {
            Timber.d(tag);
            ChronographHelper.newInstance().stop(tag);
            if (VideoManager.newInstance().hasRoom(chatroomType)) {
                VideoManager.newInstance().disconnectRoom(chatroomType);
            }
            // Rebuilds the same id that onCreate derives. nameUUIDFromBytes is deterministic, so
            // one chatroom type always yields one id, and the cancel notice carries the id of this
            // conversation.
            long id = UUID.nameUUIDFromBytes(chatroomType.getBytes()).getLeastSignificantBits();
            MedicRoomCallbackManager.newInstance().handleCancelVideoConversation(id, "ACTION_TYPE_CANCEL_VIDEO_CONVERSATION");
        }
    }

    /**
     * Record-style holder of the chosen item index, registered with SingleItemChooseHelper by the
     * chatroom button; equality and hashing use which alone.
     */
    private static final class InnerNotifySindleItemChoose implements SingleItemChooseHelper.NotifySindleItemChoose<Integer> {

        private final int    which;

        private InnerNotifySindleItemChoose(int which) {
            this.which = which;
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof InnerNotifySindleItemChoose) {
                InnerNotifySindleItemChoose choose = (InnerNotifySindleItemChoose) other;
                return which == choose.which;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(which);
        }

        @Override
        public final String toString() {
            return "InnerNotifySindleItemChoose[which=" + which + "]";
        }

        public int which(){
            return this.which;
        }

    }

    /**
     * Attaches args as the fragment arguments; onCreate reads CHATROOM_TYPE from them and falls
     * back to TAG_BASIC_CHAT_CLIENT when that key is absent.
     */
    public static VideoWithTwilioFragment newInstance(Bundle args) {
        VideoWithTwilioFragment videoWithTwilioFragment = new VideoWithTwilioFragment();
        videoWithTwilioFragment.setArguments(args);
        return videoWithTwilioFragment;
    }

    /**
     * Registers this fragment for bus events before creating the store, then registers the store
     * with the Dispatcher; onCreate calls it once with mActionId.
     */
    @Override
    public void initialStore(long id) {
        BusBuilder.getBus().register(this);
        mVideoConversationStore = new VideoConversationStore(id);
        Dispatcher.getInstance().register(mVideoConversationStore);
    }

    /**
     * Undoes initialStore. The null check covers a store that was never created, and clearing the
     * field makes a repeat call skip the Dispatcher.
     */
    @Override
    public void destroyStore() {
        BusBuilder.getBus().unregister(this);
        if (null != mVideoConversationStore) {
            Dispatcher.getInstance().unregister(mVideoConversationStore);
        }
        mVideoConversationStore = null;
    }

    /**
     * Returns null while the fragment has no activity. Otherwise it casts the activity to
     * HasComponent, so a host activity that does not implement it makes this throw
     * ClassCastException.
     */
    @SuppressWarnings(value = "unchecked")
    @Override
    protected <C> C getComponent(Class<C> componentType) {
        C c = null;
        if (null != getActivity()) {
            c = componentType.cast(((HasComponent) getActivity()).getComponent());
        }
        return c;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceStateBundle) {
        super.onCreate(savedInstanceStateBundle);
        // Injection must come before anything uses mCancelVideoApi or mCloseVideoApi, and it needs
        // the activity's component, so the fragment must already be attached.
        getComponent(MainActivityComponent.class).newResumeClinicComponent().inject(this);

        Bundle bundle = getArguments();
        if (null != bundle) {
            mChatroomType = bundle.getString("CHATROOM_TYPE", "TAG_BASIC_CHAT_CLIENT");
        }

        long id;
        // On recreation the id is read from the saved bundle, and Bundle.getLong gives 0 when the
        // key is missing. Otherwise the id is the low 64 bits of a name-based UUID of the chatroom
        // type, so the same type always maps to the same id, the one InnerRunnable recomputes.
        if (null != savedInstanceStateBundle) {
            id = savedInstanceStateBundle.getLong("mActionId");
        }else{
            UUID uuid = UUID.nameUUIDFromBytes(mChatroomType.getBytes());
            id = uuid.getLeastSignificantBits();
        }

        mActionId = id;

        // The store and the bus registration use the final id, so events posted for this
        // conversation pass the id checks in the handlers.
        initialStore(mActionId);

        PermissionCheckHelper.initial(PERMISSION_REQUEST_CODE);

        // Routes output to the speaker for the call; finishVideo turns it off again.
        SoundPoolManager.newInstance().speakerOn();
    }

    /**
     * Builds audio and video only while the activity is alive and the view exists, audio first;
     * both steps return early while VideoManager has no room for mChatroomType.
     */
    private void createAudioAndVideoTracks() {
        FragmentActivity fragmentActivity = getActivity();
        if (null != fragmentActivity && !fragmentActivity.isFinishing()) {
            View root = getView();
            if (null != root) {
                createAudio(fragmentActivity, root);
                createVideo(fragmentActivity, root);
            }
        }
    }

    /**
     * Finds or makes the local microphone track and publishes it into the room, then mutes or
     * unmutes it according to the saved choice and the permission.
     */
    private void createAudio(@Nullable FragmentActivity fragmentActivity, @Nullable View fragmentView) {
        if(ActivityUtil.isNullOrFinished(fragmentActivity) || null == fragmentView)  return;

        // Without a room or a local participant there is nothing to publish to, so the method
        // returns without creating a track.
        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if (null == localParticipant) return;
        } else {
            return;
        }

        // Lookup goes to VideoManager's cached track first, then to the first track the local
        // participant already published, then creates a new enabled track named mic. Whichever is
        // found is cached in VideoManager, so swtichSpeaker and the release path work on the same
        // object.
        LocalAudioTrack localAudioTrack = VideoManager.newInstance().getLocalAudioTrack();
        if (null == localAudioTrack) {
            //如果有tracks 從tracks取回來 不重新建新的
            if (!localParticipant.getLocalAudioTracks().isEmpty()) {
                LocalAudioTrackPublication localAudioTrackPublication = localParticipant.getLocalAudioTracks().get(0);
                if (null != localAudioTrackPublication.getLocalAudioTrack()) {
                    localAudioTrack = localAudioTrackPublication.getLocalAudioTrack();
                    VideoManager.newInstance().setLocalAudioTrack(localAudioTrack);
                }
            }
            if(null == localAudioTrack) {
                localAudioTrack = LocalAudioTrack.create(fragmentActivity, true, "mic");
                VideoManager.newInstance().setLocalAudioTrack(localAudioTrack);
            }
        }

        boolean permission = PermissionCheckUtil.checkPermissionForMicrophone(getContext());
        // Defaults to on for a first run and writes the value back so the key exists, because
        // swtichSpeaker reads it without a default.
        boolean localAudio = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS", true);
        SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", localAudio);
        // The track is published whatever the choice. The microphone is then on only when both the
        // choice and the permission hold; for example, choice on with permission denied gives
        // micOff.
        localParticipant.publishTrack(localAudioTrack);
        if (localAudio && permission) {
            VideoManager.newInstance().micOn();
        } else {
            VideoManager.newInstance().micOff();
        }
    }

    /**
     * Finds or makes the local camera track, publishes it when the camera choice is on, and shows
     * it mirrored in the small view; runs from onViewCreated and again on every onResume.
     */
    private void createVideo(@Nullable FragmentActivity fragmentActivity, @Nullable View fragmentView) {
        if(ActivityUtil.isNullOrFinished(fragmentActivity) || null == fragmentView)  return;

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if (null == localParticipant) return;
        } else {
            return;
        }

        LocalVideoTrack localVideoTrack = VideoManager.newInstance().getLocalVideoTrack();
        // The held capturer comes back (one is made only when none is held yet); it is used only
        // when a new track has to be created below.
        CameraCapturerCompat cameraCapturer = VideoManager.newInstance().reCreateCameraCapturer(fragmentActivity.getApplication());

        // A track is looked up or created only when the camera permission is held; without it
        // localVideoTrack stays null and only the placeholder frame is shown.
        if (null == localVideoTrack && PermissionCheckUtil.checkPermissionForCamera(fragmentActivity)) {
            //如果有tracks 從tracks取回來 不重新建新的
            if (!localParticipant.getLocalVideoTracks().isEmpty()) {
                LocalVideoTrackPublication localVideoTrackPublication = localParticipant.getLocalVideoTracks().get(0);
                if (null != localVideoTrackPublication.getLocalVideoTrack()) {
                    localVideoTrack = localVideoTrackPublication.getLocalVideoTrack();
                    VideoManager.newInstance().setLocalVideoTrack(localVideoTrack);
                }
            }
            if(null == localVideoTrack) {
                localVideoTrack = LocalVideoTrack.create(fragmentActivity, true, cameraCapturer.getVideoCapturer(), "camera");
                VideoManager.newInstance().setLocalVideoTrack(localVideoTrack);
            }
        }


        // Same default-and-write-back as the speaker key, because switchVideoSmall reads
        // TAG_VIDEO_VIDEO_STATUS without a default.
        boolean localVideo = SharedPrefUtil.getBoolean("TAG_VIDEO_VIDEO_STATUS", true);
        boolean permission = PermissionCheckUtil.checkPermissionForCamera(getContext());
        SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", localVideo);

        //local 跟 remote 不同 不是callback 此處直接添加
        if (null != localVideoTrack && localVideo && permission) {
            // Publishing needs a track, the choice on and the camera permission. With the choice
            // off, the track is still fed to the small view below, where the placeholder frame
            // covers it.
            localParticipant.publishTrack(localVideoTrack);
        }

        VideoView localVideoView = ViewUtils.findViewByIdWithView(fragmentView, R.id.id_video_view_small);
        // Mirroring starts on; switchCamera later sets it from the camera side.
        localVideoView.setMirror(true);
        localVideoView.setVisibility(View.VISIBLE);
        if (null != localVideoTrack) {
            localVideoTrack.addSink(localVideoView);
        }
        // The placeholder frame hides the small view whenever video is off or the camera
        // permission is missing.
        ViewUtils.findViewByIdWithView(fragmentView, R.id.id_frame_video_preview_small)
                .setVisibility(localVideo && permission ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the participant's first remote video track in the large view; its other tracks are not
     * shown, and nothing happens before the view exists.
     */
    private void inflatePrimaryVideoView(RemoteParticipant remoteParticipant) {
        View doctorFragmentView = getView();
        if (null == doctorFragmentView) {
            return;
        }
        if (!remoteParticipant.getRemoteVideoTracks().isEmpty()) {

            RemoteVideoTrackPublication remoteVideoTrackPublication =
                    remoteParticipant.getRemoteVideoTracks().get(0);

            addRenderVideo(doctorFragmentView, remoteVideoTrackPublication);
        }
    }

    /**
     * Single place that drives the large view: enable hides its placeholder frame and attaches the
     * track, disable shows the frame and detaches the track. The frame is updated even when the
     * track is null, as with a publication not yet subscribed.
     */
    private void renderVideo(@NonNull View parent, RemoteVideoTrack remoteVideoTrack, boolean enable){

        ViewUtils.findViewByIdWithView(parent, R.id.id_frame_video_view_preview_large).setVisibility(enable ? View.GONE : View.VISIBLE);

        VideoView videoView = ViewUtils.findViewByIdWithView(parent, R.id.id_video_view_large);
        // Remote video is never mirrored.
        videoView.setMirror(false);

        if (null == remoteVideoTrack) {
            return;
        }

        if(enable){
            remoteVideoTrack.addSink(videoView);
        }else{
            remoteVideoTrack.removeSink(videoView);
        }

    }

    /**
     * The publication overloads unwrap the track, which may be null, and defer to renderVideo.
     */
    private void addRenderVideo(@NonNull View parent, RemoteVideoTrackPublication remoteVideoTrackPublication) {
        addRenderVideo(parent, remoteVideoTrackPublication.getRemoteVideoTrack());
    }

    private void addRenderVideo(@NonNull View parent, RemoteVideoTrack remoteVideoTrack){
        renderVideo(parent, remoteVideoTrack, true);
    }

    private void removeRenderVideo(@NonNull View parent, RemoteVideoTrackPublication remoteVideoTrackPublication) {
        removeRenderVideo(parent, remoteVideoTrackPublication.getRemoteVideoTrack());
    }

    private void removeRenderVideo(@NonNull View parent, RemoteVideoTrack remoteVideoTrack){
        renderVideo(parent, remoteVideoTrack, false);
    }

    /**
     * Hands the participant to VideoManager, which runs the callback with it; the callback renders
     * the participant's video and turns on its audio playback.
     */
    private void addParticipant(RemoteParticipant remoteParticipant) {
        VideoManager.newInstance().addRemoteParticipant(mChatroomType, remoteParticipant, participant -> {
            inflatePrimaryVideoView(participant);
            enableRemotePlayback(participant);
        });
    }

    /**
     * Plays only the first remote audio track, and only when the publisher has it enabled and it
     * is subscribed, which is when getRemoteAudioTrack returns non-null.
     */
    private void enableRemotePlayback(RemoteParticipant remoteParticipant){
        if (!remoteParticipant.getAudioTracks().isEmpty()) {
            RemoteAudioTrackPublication remoteAudioTrackPublication = remoteParticipant.getRemoteAudioTracks().get(0);
            if (remoteAudioTrackPublication.isTrackEnabled()) {
                if (null != remoteAudioTrackPublication.getRemoteAudioTrack()) {
                    remoteAudioTrackPublication.getRemoteAudioTrack().enablePlayback(true);
                }
            }
        }
    }

    /**
     * Adds every remote participant of the room; each one renders into the same large view.
     */
    private void addParticipant(Room room) {
        List<RemoteParticipant> remoteParticipantList = room.getRemoteParticipants();
        for (RemoteParticipant remoteParticipant : remoteParticipantList) {
            addParticipant(remoteParticipant);
        }
    }

    /**
     * Asks VideoManager to drop the participant by SID, then in the callback detaches the
     * participant's first video track from the large view if that track was subscribed.
     */
    private void removeParticipant(RemoteParticipant remoteParticipant) {
        VideoManager.newInstance().removeRemoteParticipant(mChatroomType, remoteParticipant.getSid(), removedParticipant -> {
            View root = getView();
            // Looks up the track on the participant captured here, not on the callback's argument.
            if(null == root || remoteParticipant.getRemoteVideoTracks().isEmpty()) return;

            RemoteVideoTrackPublication remoteVideoTrackPublication = remoteParticipant.getRemoteVideoTracks().get(0);
            if (remoteVideoTrackPublication.isTrackSubscribed()) {
                VideoView videoView = ViewUtils.findViewByIdWithView(root, R.id.id_video_view_large);
                videoView.setMirror(false);
                if(null != remoteVideoTrackPublication.getRemoteVideoTrack()) {
                    remoteVideoTrackPublication.getRemoteVideoTrack().removeSink(videoView);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clinic_fragment_video_with_twilio_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PermissionCheckHelper.initial(PERMISSION_REQUEST_CODE);


        // A tap on the camera switch does nothing without the CAMERA permission.
        ImageView camera = ViewUtils.findViewByIdWithView(view, R.id.id_img_switch_camera);
        camera.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if (ActivityUtil.isNullOrFinished(fragmentActivity)) return;
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.CAMERA))
                return;

            switchCamera(view);
        });

        ImageView speaker = ViewUtils.findViewByIdWithView(view, R.id.id_img_switch_speaker);
        // The speaker toggle needs both RECORD_AUDIO and READ_PHONE_STATE; if either is missing, a
        // tap does nothing.
        speaker.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if (ActivityUtil.isNullOrFinished(fragmentActivity)) return;
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO))
                return;
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.READ_PHONE_STATE))
                return;
            swtichSpeaker();
        });
        // Sets the icon and the microphone state from the saved choice and the permission before
        // any track exists, using the same on-only-if-both rule that createAudio applies later.
        boolean speakerGranted = PermissionCheckUtil.checkPermissionForMicrophone(getContext());
        boolean localAudio = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS", true);
        SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", localAudio);
        speaker.setImageResource(speakerGranted && localAudio ?  R.drawable.clinic_ic_voice_on : R.drawable.clinic_ic_voice_off);
        if (localAudio && speakerGranted) {
            VideoManager.newInstance().micOn();
        } else {
            VideoManager.newInstance().micOff();
        }

        ImageView videoImage = ViewUtils.findViewByIdWithView(view, R.id.id_img_switch_video);
        // Unlike the other buttons, a tap with any of the three permissions missing asks for all
        // of them; the outcome comes back through onRequestPermissionsResult.
        videoImage.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if(ActivityUtil.isNullOrFinished(fragmentActivity)) return;
            boolean record = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO));
            boolean phoneState = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.READ_PHONE_STATE));
            boolean cameraPermission = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.CAMERA));
            if (record && phoneState && cameraPermission) {
                switchVideoSmall(getView());
            } else {
                PermissionCheckHelper.newInstance().checkPermissions(fragmentActivity, RECORD_AUDIO_VIDEO_PERMISSIONS);
            }
        });

        // The initial icon and placeholder follow the saved camera choice and the permission; for
        // example, choice on with camera denied shows the off icon and the placeholder.
        boolean cameraGranted = PermissionCheckUtil.checkPermissionForCamera(getContext());
        boolean localVideo = SharedPrefUtil.getBoolean("TAG_VIDEO_VIDEO_STATUS", true);
        SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", localVideo);

        videoImage.setImageResource(cameraGranted && localVideo ?  R.drawable.clinic_ic_video_on : R.drawable.clinic_ic_video_off);
        ViewUtils.findViewByIdWithView(view, R.id.id_frame_video_preview_small)
                .setVisibility(cameraGranted && localVideo ? View.GONE : View.VISIBLE);

        ImageView disconnectCall = ViewUtils.findViewByIdWithView(view, R.id.id_img_disconnect_call);
        // Hang-up: with no room, or no one else in it, the call is cancelled through cancelCall;
        // otherwise the close API is called for the ongoing call.
        disconnectCall.setOnClickListener(v -> {
            Room room = VideoManager.newInstance().getRoom(mChatroomType);
            if (null == room || room.getRemoteParticipants().isEmpty()) {
                cancelCall();
                return;
            }
            String taker, giver, caller;
            // Without a current user nothing is sent and the room is left as it is.
            User user = UserManager.getInstance().getLastUserEvent().user;
            if (null == user) return;

            // The role decides which identifier goes into taker and which into giver. A role other
            // than taker or giver shows a toast and ends the call without calling any API.
            boolean isPatient = null != user && "taker".equals(user.getResumeClinicRole()) ? true : false;
            caller = user.getName();
            if (isPatient) {
                taker = user.getPid();
                giver = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
            } else if ("giver".equals(user.getResumeClinicRole())) {
                taker = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
                giver = user.getPid();
            } else {
                Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.", Toast.LENGTH_SHORT).show();
                // With a room, the room is dropped; without one, finishVideo closes the screen
                // directly.
                if (VideoManager.newInstance().hasRoom(mChatroomType)) {
                    VideoManager.newInstance().disconnectRoom(mChatroomType);
                } else {
                    finishVideo();
                }
                return;
            }

            // The caller flag is cleared before the request is sent.
            VideoManager.newInstance().setCaller(mChatroomType, false);
            // The mode is the lowercase name of VideoModelHelper's current enum value.
            String mode = VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase();

            // The request is fire-and-forget: errors are only logged, and the room is dropped
            // right after without waiting for the reply.
            mCloseVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onError(Throwable th) {
                    Timber.e(th);
                }

                @Override
                public void onComplete() {
                    Timber.d("已呼叫結束視訊 api");
                }
            }, new ResumeClinicVideoApi.Params(user, new ResumeClinicRequestRoomResult(taker, giver, caller, mode, VideoManager.newInstance().getJsPayload())));

            VideoManager.newInstance().disconnectRoom(mChatroomType);
        });

        // Back to chat, only with a live room: registers InnerNotifySindleItemChoose(0) under
        // TAG_DIAL_CALLBACK, returns RESULT_OK with ACTIVITY_RESULT_DIAL_BACK set to 0, and
        // finishes the activity without dropping the room. finishVideo later unregisters that key.
        ImageView chatroom = ViewUtils.findViewByIdWithView(view, R.id.id_img_chatroom);
        chatroom.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if (!ActivityUtil.isNullOrFinished(fragmentActivity) && VideoManager.newInstance().hasRoom(mChatroomType)) {
                InnerNotifySindleItemChoose innerNotifySindleItemChoose = new InnerNotifySindleItemChoose(0);
                SingleItemChooseHelper.newInstance().register("TAG_DIAL_CALLBACK", 0, innerNotifySindleItemChoose);
                Intent intent = new Intent().putExtra("ACTIVITY_RESULT_DIAL_BACK", 0);
                fragmentActivity.setResult(Activity.RESULT_OK, intent);
                fragmentActivity.finish();
            }
        });

        // The tracks need the view, which exists by now; both steps return early while no room is
        // set for mChatroomType.
        createAudioAndVideoTracks();

        // When the room already holds a participant, that participant's first video is shown at
        // once instead of waiting for a subscribe event.
        if (null != VideoManager.newInstance().getRoom(mChatroomType)) {
            List<RemoteParticipant> remoteParticipants = VideoManager.newInstance().getRoom(mChatroomType).getRemoteParticipants();
            if (!remoteParticipants.isEmpty()){
                inflatePrimaryVideoView(remoteParticipants.get(0));
            }
        }
    }

    /**
     * Same role resolution as the hang-up button, but sends the cancel API; used when nobody else
     * is in the room.
     */
    private void cancelCall(){
        String taker, giver, caller;
        User user = UserManager.getInstance().getLastUserEvent().user;
        if (null == user) return;

        boolean isPatient = null != user && "taker".equals(user.getResumeClinicRole()) ? true : false;
        caller = user.getName();
        if (isPatient) {
            taker = user.getPid();
            giver = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
        } else if ("giver".equals(user.getResumeClinicRole())) {
            taker = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
            giver = user.getPid();
        } else {
            Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.", Toast.LENGTH_SHORT).show();
            if (VideoManager.newInstance().hasRoom(mChatroomType)) {
                VideoManager.newInstance().disconnectRoom(mChatroomType);
            } else {
                finishVideo();
            }
            return;
        }

        VideoManager.newInstance().setCaller(mChatroomType, false);
        String mode = VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase();

        mCancelVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onError(Throwable th) {
                Timber.e(th);
            }

            @Override
            public void onComplete() {
                Timber.d("已呼叫取消視訊 api");
            }
        }, new ResumeClinicVideoApi.Params(user, new ResumeClinicRequestRoomResult(taker, giver, caller, mode, VideoManager.newInstance().getJsPayload())));

        // The room is dropped right away; the API result does not gate it.
        VideoManager.newInstance().disconnectRoom(mChatroomType);

    }

    /**
     * Single teardown path: unregisters the dial-back callback, resets the connect status, turns
     * speaker and audio focus off, releases both local tracks through VideoManager, removes the
     * shared Rx timer, and finally finishes the activity if it is still alive.
     */
    public void finishVideo() {
        SingleItemChooseHelper.newInstance().unregister("TAG_DIAL_CALLBACK");
        // The status is reset only when mChatroomType is set, since it is the key VideoManager
        // uses.
        if(!StringUtil.isNullOrEmpty(mChatroomType)) {
            VideoManager.newInstance().setVideoConnectStatus(mChatroomType, VideoConnectStatus.NO_STATUS);
        }
        SoundPoolManager.newInstance().speakerOff();
        VideoManager.newInstance().setAudioFocus(false);

        // The tracks are released before the activity finishes, and are still released when there
        // is no activity.
        releaseAudio();
        releaseVideo();

        RxTimerManager.INSTANCE.removeTimer(RX_TIMER_KEY);

        Activity activity = getActivity();
        if(ActivityUtil.isNullOrFinished(activity)) return;

        activity.finish();
    }

    /**
     * Toggles the saved speaker choice and applies it to the icon, the track and the microphone.
     * With no room, no local participant or no cached audio track, nothing changes, not even the
     * saved value.
     */
    private void swtichSpeaker(){
        View fragmentView = getView();
        if (null != fragmentView) {

            Room room = VideoManager.newInstance().getRoom(mChatroomType);
            LocalParticipant localParticipant = null;
            if (null != room) {
                localParticipant = room.getLocalParticipant();
                if (null == localParticipant) return;
            } else {
                return;
            }

            LocalAudioTrack localAudioTrack = VideoManager.newInstance().getLocalAudioTrack();

            if (null != localAudioTrack) {
                // Example: a saved true means on, so the new value is false, the icon turns off,
                // the track is disabled and micOff is called.
                boolean localAudio = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS");
                SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", !localAudio);

                ImageView speaker = ViewUtils.findViewByIdWithView(fragmentView, R.id.id_img_switch_speaker);
                speaker.setImageResource(!localAudio ?  R.drawable.clinic_ic_voice_on : R.drawable.clinic_ic_voice_off);
                localAudioTrack.enable(!localAudio);
                if (!localAudio) {
                    VideoManager.newInstance().micOn();
                } else {
                    VideoManager.newInstance().micOff();
                }
            }
        }
    }

    /**
     * Toggles the saved camera choice and updates the icon and placeholder even without a room;
     * the track is enabled or disabled only when VideoManager has one.
     */
    private void switchVideoSmall(@Nullable View fragmentView){
        if(null == fragmentView) return;

        boolean localVideo = SharedPrefUtil.getBoolean("TAG_VIDEO_VIDEO_STATUS");
        SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", !localVideo);

        ImageView video = ViewUtils.findViewByIdWithView(fragmentView, R.id.id_img_switch_video);
        video.setImageResource(!localVideo ?  R.drawable.clinic_ic_video_on : R.drawable.clinic_ic_video_off);

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        if (null != room) {
            LocalParticipant localParticipant = room.getLocalParticipant();
            if (null != localParticipant) {
                LocalVideoTrack localVideoTrack = VideoManager.newInstance().getLocalVideoTrack();

                if (null != localVideoTrack) {
                    localVideoTrack.enable(!localVideo);
                    // Turning video on also publishes the track, which covers a track created
                    // while the choice was off and never published. Turning it off only disables
                    // the track and leaves it published.
                    if (!localVideo) {
                        localParticipant.publishTrack(localVideoTrack);
                    }
                }
            }
        }
        ViewUtils.findViewByIdWithView(fragmentView, R.id.id_frame_video_preview_small).setVisibility(!localVideo ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches between front and back camera on VideoManager's capturer and sets the small view's
     * mirroring to match.
     */
    private void switchCamera(View view){
        CameraCapturerCompat cameraCapturer = VideoManager.newInstance().reCreateCameraCapturer(getActivity());
        if (null != cameraCapturer) {

            CameraCapturerCompat.Source source = cameraCapturer.getCameraSource();
            cameraCapturer.switchCamera();

            // The source is read before the switch, so BACK_CAMERA means the front camera is now
            // active: back to front gives mirror true, front to back gives false.
            boolean mirror = source == CameraCapturerCompat.Source.BACK_CAMERA;
            if (view != null) {
                VideoView viewById = ViewUtils.findViewByIdWithView(view, R.id.id_video_view_small);
                // Mirroring is updated only while the small view is visible.
                if (viewById.getVisibility() == View.VISIBLE) {
                    viewById.setMirror(mirror);
                }
            }
        }
    }

    /**
     * On every resume the video track is re-created or reused, the timer subscription is renewed,
     * and the call is ended if the other side left in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        createVideo(getActivity(), getView());

        registerRxTimer();

        checkVideoStatus();
    }

    @Override
    public void onPause() {
        super.onPause();

        // With the subscription dropped, a timer end during pause is not acted on by this
        // fragment; checkVideoStatus on the next resume covers a participant who left.
        releaseRxTimer();
    }

    /**
     * Drops the room only when all of these hold: VideoManager has it, its status is CONNECTED or
     * RECONNECTED, the add-or-remove flag is set, and the participant count is 0. A connected room
     * with count 0 but without the flag is kept.
     */
    private void checkVideoStatus(){
        if (VideoManager.newInstance().hasRoom(mChatroomType)
                && (VideoConnectStatus.CONNECTED == VideoManager.newInstance().getVideoconnectStatus(mChatroomType) || VideoConnectStatus.RECONNECTED == VideoManager.newInstance().getVideoconnectStatus(mChatroomType))
                && VideoManager.newInstance().hasEvenParticipantAddedOrRemoved()
                && VideoManager.newInstance().getParticipantCount(mChatroomType) == 0) {
            VideoManager.newInstance().disconnectRoom(mChatroomType);
        }
    }

    /**
     * The bus and Dispatcher registrations end only here, so events are still handled while the
     * fragment is paused or its view is gone; the view-based handlers check getView() for that
     * reason.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyStore();
    }

    /**
     * Lets both managers restore their state; savedInstanceState is null on a first creation and
     * is passed on as it is.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        TwilioManager.newInstance().onRestore(savedInstanceState);
        VideoManager.newInstance().onRestore(savedInstanceState);
    }

    /**
     * Both managers save into the same bundle this fragment receives.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("mActionId", mActionId);
        TwilioManager.newInstance().onSaved(outState);
        VideoManager.newInstance().onSaved(outState);
    }

    private void releaseVideo(){
        VideoManager.newInstance().releaseVideoTrack(mChatroomType);
    }

    private void releaseAudio(){
        VideoManager.newInstance().releaseAudioTrack(mChatroomType);
    }

    /**
     * Delegates to PermissionCheckHelper, which calls either success or useDefault; useDefault
     * falls back to the framework's handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionCheckHelper.newInstance().onRequestPermissionsResult(new PermissionCheckHelper.RequestPermissionsResultCallback() {
            @Override
            public void success(int code, @NonNull String[] perms, @NonNull int[] results) {
                // Only the request code set in onCreate is handled here.
                if (code != PERMISSION_REQUEST_CODE) return;
                boolean granted = true;
                for (int i = 0;i < grantResults.length;i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                FragmentActivity fragmentActivity = getActivity();
                if(ActivityUtil.isNullOrFinished(fragmentActivity)) return;

                // Java binds && tighter than ||, so this reads (no rationale for RECORD_AUDIO and
                // none for READ_PHONE_STATE) or a rationale for CAMERA. For example, a pending
                // rationale for RECORD_AUDIO alone makes it false and the method returns.
                boolean should = !ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, Manifest.permission.RECORD_AUDIO)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, Manifest.permission.READ_PHONE_STATE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, Manifest.permission.CAMERA);

                if(!should) return;


                // On the first qualifying result only the flag is stored. After that, a custom
                // dialog is shown for the first permission that is still not granted, checked
                // as phone state, then microphone, then camera, with the video mode used only for
                // the camera.
                if (SharedPrefUtil.getBoolean("TAG_PERMISSION_CHECK", false)) {
                    //record audio and phone call
                    if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        VideoWithTwilioFragment.this.requestPermissionByCustomDialog(0);
                    } else if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        VideoWithTwilioFragment.this.requestPermissionByCustomDialog(0);
                    } else if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        VideoWithTwilioFragment.this.requestPermissionByCustomDialog(VIDEO_PERMISSION_MODE);
                    }
                } else {
                    SharedPrefUtil.put("TAG_PERMISSION_CHECK", true);
                }
            }

            @Override
            public void useDefault(int code, @NonNull String[] perms, @NonNull int[] results) {
                VideoWithTwilioFragment.super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }, requestCode, permissions, grantResults);
    }

    /**
     * Shows a non-cancelable dialog for the first missing permission, checked as microphone, then
     * phone state, then camera; when all are granted no dialog appears.
     */
    private void requestPermissionByCustomDialog(int mode) {
        Activity fragmentActivity = getActivity();
        if(ActivityUtil.isNullOrFinished(fragmentActivity)) return;

        int tipsMessage = 0;
        if(ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            tipsMessage = R.string.txt_record_voice_permission_tip;
        }else if(ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            tipsMessage = R.string.txt_record_phonecall_permission_tip;
        } else if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            tipsMessage = R.string.txt_record_video_permission_tip;
        }

        if (0 == tipsMessage) return;
        // The voice button texts are the default; VIDEO_PERMISSION_MODE swaps in the video texts.
        String positiveButton = getString(R.string.txt_record_voice_permission_accept);
        String negativeButton = getString(R.string.txt_record_voice_permission_deny);

        if (VIDEO_PERMISSION_MODE == mode) {
            positiveButton = getString(R.string.txt_record_video_permission_accept);
            negativeButton = getString(R.string.txt_record_video_permission_deny);
        }

        new AlertDialog.Builder(fragmentActivity)
                .setMessage(tipsMessage)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // Accept opens this app's system settings page, where permissions can be
                    // granted by hand; deny only closes the dialog.
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    localIntent.setData(Uri.parse("package:" + fragmentActivity.getPackageName()));
                    fragmentActivity.startActivity(localIntent);
                })
                .setNegativeButton(negativeButton, (dialog, which) -> {

                })
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Ringing stops for any event with this id. A join by the local identity then returns; a real
     * join stops the TAG_VIDEO_WAIT_60_SECONDS chronograph and adds every remote participant of
     * the event's room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleParticipantConnectedEvent(ParticipantConnectedEvent participantConnectedEvent) {
        if(participantConnectedEvent.getId() != mActionId) return;

        SoundPoolManager.newInstance().stopRinging();
        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if (null == localParticipant) return;
        } else {
            return;
        }

        // Participants are matched by identity, not by SID, despite the variable names.
        String localParticipantSid = localParticipant.getIdentity();

        RemoteParticipant remoteParticipant = participantConnectedEvent.getRemoteParticipant();
        String remoteParticipantSid = remoteParticipant.getIdentity();

        if (localParticipantSid.equals(remoteParticipantSid)) {
            return;
        }
        ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");//停止计数
        addParticipant(participantConnectedEvent.getRoom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleParticipantDisconnectedEvent(ParticipantDisconnectedEvent participantDisconnectedEvent) {
        if(participantDisconnectedEvent.getId() != mActionId) return;

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if (null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();

        RemoteParticipant remoteParticipant = participantDisconnectedEvent.getRemoteParticipant();
        String remoteParticipantSid = remoteParticipant.getIdentity();

        if (localParticipantSid.equals(remoteParticipantSid)) {
            return;
        }
        // The other side leaving ends the call: its video is detached and the whole room is
        // dropped.
        removeParticipant(participantDisconnectedEvent.getRemoteParticipant());
        VideoManager.newInstance().disconnectRoom(mChatroomType);
    }

    /**
     * Connected: takes audio focus, stops ringing, and checks that the event room's local identity
     * matches the stored room's. When others are already in the room, it stops the wait
     * chronograph and adds them; an empty room waits for handleParticipantConnectedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleConnectedEvent(ConnectedEvent connectedEvent) {
        if(connectedEvent.getId() != mActionId) return;

        VideoManager.newInstance().setAudioFocus(true);
        SoundPoolManager.newInstance().stopRinging();

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        LocalParticipant connectedParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            connectedParticipant= connectedEvent.getRoom().getLocalParticipant();
            if (null == connectedParticipant || null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();

        String remoteParticipantSid = connectedParticipant.getIdentity();

        if (!(remoteParticipantSid.equals(localParticipantSid))) {
            return;
        }

        if (room.getRemoteParticipants().isEmpty()) {
            return;
        }

        ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");//停止计数
        addParticipant(room);
    }

    /**
     * Failure to connect: releases audio focus and, when the event belongs to the stored room,
     * plays the disconnect sound, logs the error and drops the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleConnectedFailureEvent(ConnectFailureEvent connectFailureEvent) {
        if(connectFailureEvent.getId() != mActionId) return;

        SoundPoolManager.newInstance().stopRinging();

        VideoManager.newInstance().setAudioFocus(false);
        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        LocalParticipant connectedParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            connectedParticipant= connectFailureEvent.getRoom().getLocalParticipant();
            if (null == connectedParticipant || null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();

        String remoteParticipantSid = connectedParticipant.getIdentity();

        if (!(remoteParticipantSid.equals(localParticipantSid))) {
            return;
        }

        SoundPoolManager.newInstance().stopRinging();
        SoundPoolManager.newInstance().playDisconnect();

        Timber.e(connectFailureEvent.getTwilioException());
        VideoManager.newInstance().disconnectRoom(mChatroomType);
    }

    /**
     * Any disconnect with this id plays the disconnect sound and ends the screen through
     * finishVideo; the logged exception is whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDisconnectedEvent(DisconnectedEvent disconnectedEvent) {
        if(disconnectedEvent.getId() != mActionId) return;

        VideoManager.newInstance().setAudioFocus(false);

        SoundPoolManager.newInstance().stopRinging();
        SoundPoolManager.newInstance().playDisconnect();
        Timber.e(disconnectedEvent.getTwilioException());

        finishVideo();
    }

    /**
     * A newly subscribed remote video track goes to the large view unless it comes from the local
     * identity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVideoTrackSubscribedEvent(VideoTrackSubscribedEvent videoTrackSubscribedEvent) {
        if(videoTrackSubscribedEvent.getId() != mActionId) return;

        View doctorFragmentView = getView();
        if (null == doctorFragmentView) {
            return;
        }

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
           if(null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();
        RemoteParticipant remoteParticipant = videoTrackSubscribedEvent.getRemoteParticipant();
        String remoteParticipantSid = remoteParticipant.getIdentity();

        if (localParticipantSid.equals(remoteParticipantSid)) {
            return;
        }

        addRenderVideo(doctorFragmentView, videoTrackSubscribedEvent.getRemoteVideoTrack());
    }

    /**
     * Detaches an unsubscribed remote track and shows the large placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVideoTrackUnsubscribedEvent(VideoTrackUnsubscribedEvent videoTrackUnsubscribedEvent) {
        if(videoTrackUnsubscribedEvent.getId() != mActionId) return;

        View doctorFragmentView = getView();
        if (null == doctorFragmentView) {
            return;
        }

        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if(null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();

        RemoteParticipant remoteParticipant = videoTrackUnsubscribedEvent.getRemoteParticipant();
        String remoteParticipantSid = remoteParticipant.getIdentity();

        if (localParticipantSid.equals(remoteParticipantSid)) {
            return;
        }

        removeRenderVideo(doctorFragmentView, videoTrackUnsubscribedEvent.getRemoteVideoTrack());

    }

    /**
     * Follows the remote side turning its video on or off: enable attaches the publication's
     * track, disable detaches it and shows the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVideoTrackEnableEvent(VideoTrackEnabledDisabledEvent videoTrackEnabledDisabledEvent) {
        if(videoTrackEnabledDisabledEvent.getId() != mActionId) return;

        View doctorFragmentView = getView();
        if (null == doctorFragmentView) {
            return;
        }
        Room room = VideoManager.newInstance().getRoom(mChatroomType);
        LocalParticipant localParticipant = null;
        if (null != room) {
            localParticipant = room.getLocalParticipant();
            if(null == localParticipant) return;
        } else {
            return;
        }

        String localParticipantSid = localParticipant.getIdentity();

        RemoteParticipant remoteParticipant = videoTrackEnabledDisabledEvent.getRemoteParticipant();
        String remoteParticipantSid = remoteParticipant.getIdentity();

        if (localParticipantSid.equals(remoteParticipantSid)) {
            return;
        }

        if (videoTrackEnabledDisabledEvent.isEnable()) {
            addRenderVideo(doctorFragmentView, videoTrackEnabledDisabledEvent.getRemoteVideoTrackPublication());
        } else {
            removeRenderVideo(doctorFragmentView, videoTrackEnabledDisabledEvent.getRemoteVideoTrackPublication());
        }
    }


    /**
     * Starts a chronograph under TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING with InnerRunnable as its
     * action, after stopping any already running under that tag. Unlike the handlers above, this
     * one and the next two do not compare the event id with mActionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReconnectingEvent(ReconnectingEvent reconnectingEvent) {
        InnerRunnable innerRunnable = new InnerRunnable("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING", mChatroomType);
        //停止计数 啟動計數
        ChronographHelper.newInstance().stopThenStart("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING", innerRunnable, 1000L, 60);
    }

    /**
     * Stopping under the same tag cancels the pending InnerRunnable, so a reconnect in time keeps
     * the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReconnectedEvent(ReconnectedEvent reconnectedEvent) {
        ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
    }

    /**
     * Drops this fragment's room for any CancelVideoConversationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelVideoConversationEvent(CancelVideoConversationEvent cancelVideoConversationEvent) {
        VideoManager.newInstance().disconnectRoom(mChatroomType);
    }


    /**
     * Subscribes to the end event of the shared timer under RX_TIMER_KEY; nothing in this class
     * starts that timer.
     */
    private void registerRxTimer(){
        /**
         * 只註冊，不啟動計時
         */
        final boolean[] isBusy = {false};
        // The one-element array is a flag the lambda can change. Once the first end event sets it,
        // later events on this subscription do nothing, so the teardown runs once.
        mCompositeDisposable.add(RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).getTimeEndEvent().subscribe(event ->  {
            if (!isBusy[0]) {
                isBusy[0] = true;
                // The room is dropped first when present, then ringing stops, then finishVideo
                // closes the screen.
                if (VideoManager.newInstance().hasRoom(mChatroomType)) {
                    VideoManager.newInstance().disconnectRoom(mChatroomType);
                }

                SoundPoolManager.newInstance().stopRinging();
                finishVideo();
            }
        }));
    }

    /**
     * clear() disposes the subscription but keeps the container usable for the next
     * registerRxTimer.
     */
    private void releaseRxTimer(){
        mCompositeDisposable.clear();
    }
}
