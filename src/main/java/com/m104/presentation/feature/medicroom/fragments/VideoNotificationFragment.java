/*
 * Drives the incoming or outgoing call screen for one chatroom type, for either an audio or a
 * video call. Lifecycle callbacks, button listeners and bus events all feed a single rendering
 * path, inflateCallUI, which picks caller or callee and audio or video, then lays out buttons from
 * the current Room.State. The call is started, rejected, cancelled or closed through injected API
 * use cases. Room, track and connect status are read from VideoManager by mChatroomType. Timeout
 * runnables and bus events reach the room through that type and mActionId, and finishAudio is the
 * common exit that tears audio down and finishes the activity.
 */
package com.m104.presentation.feature.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.privitra.modules.common.helpers.HandlerHelper;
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
import com.m104.presentation.feature.medicroom.inerfaces.OnBackPressedListener;
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult;
import com.m104.presentation.feature.medicroom.stores.StoreLifeCycle;
import com.m104.presentation.feature.medicroom.videos.VideoManager;
import com.m104.presentation.feature.medicroom.voices.SoundPoolManager;
import com.m104.presentation.internal.di.HasComponent;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxTimerManager;
import com.m104.presentation.util.utilities.TimeUtil;
import com.m104.presentation.view.fragment.PresentationBaseFragment;
import com.twilio.video.ConnectOptions;
import com.twilio.video.EncodingParameters;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.OpusCodec;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.Vp8Codec;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoNotificationFragment extends PresentationBaseFragment implements StoreLifeCycle,
    OnBackPressedListener {

  /**
   * Key under which RxTimerManager holds the call-duration timer. The render methods resume it,
   * onPause drops its subscriptions, and finishAudio removes it.
   */
  public static final String RX_TIMER_KEY = "com.m104.resume_consultant";

  /**
   * Request code handed to PermissionCheckHelper.initial; onRequestPermissionsResult ignores
   * results that carry any other code.
   */
  private static final int PERMISSION_REQUEST_CODE = 0x284a;
  /**
   * Mode flag for requestPermissionByCustomDialog that switches the dialog buttons to the video
   * wording; any other value keeps the voice wording.
   */
  private static final int VIDEO_PERMISSION_MODE = 0x01;
  /**
   * Requested together from the accept button and the permission flow, although answering only
   * checks the first two.
   */
  private static final String[] AUDIO_CAMERA_PERMISSIONS =
      {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest
          .permission.CAMERA};

  /**
   * Four use cases that send the call, cancel, close and reject requests. All are built from the
   * same role-mapped ResumeClinicRequestRoomResult payload.
   */
  @Inject ResumeClinicVideoApi.CallVideoApi mCallVideoApi;
  @Inject ResumeClinicVideoApi.CancelVideoApi mCancelVideoApi;
  @Inject ResumeClinicVideoApi.CloseVideoApi mCloseVideoApi;
  @Inject ResumeClinicVideoApi.RejectVideoApi mRejectVideoApi;

  /**
   * Selects the room, channel name and checking target in every VideoManager and TwilioManager
   * lookup. It is nulled in onDestroy, so late callbacks that test it for empty do nothing.
   */
  private String mChatroomType;

  /**
   * Identifies this screen's connection in bus events; every id-filtered handler drops events
   * carrying another id. It is a name-based UUID of the chatroom type, so the same type always
   * yields the same id, which InnerRunnable recomputes without the fragment.
   */
  private long mActionId;

  /**
   * Created in initialStore and registered with the Dispatcher; destroyStore unregisters it and
   * clears it.
   */
  private VideoManager.VideoConversationStore mVideoConversationStore;

  /**
   * Pending callee ring posted by connectVideoRoom; removed in onPause and posted again on resume.
   */
  private InnerDelayRunnable mDelayRunnable;


  public VideoNotificationFragment() {
  }

  /**
   * The bundle should carry "CHATROOM_TYPE"; onCreate falls back to "TAG_BASIC_CHAT_CLIENT" only
   * when the key is absent.
   */
  public static VideoNotificationFragment newInstance(Bundle bundle) {
    VideoNotificationFragment fragment = new VideoNotificationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Back is consumed only while the call is still being set up: the room is connecting or
   * reconnecting, or no connect status has been set yet. In those cases both wait timers are
   * stopped, ringing stops and the call is cancelled. Once connected it returns false so the host
   * handles back normally.
   */
  @Override public boolean onBackPressedEvent() {
    if (Room.State.CONNECTING == VideoManager.newInstance().getRoomState(mChatroomType)
        || Room.State.RECONNECTING == VideoManager.newInstance().getRoomState(mChatroomType)
        || VideoManager.VideoConnectStatus.NO_STATUS == VideoManager.newInstance()
        .getVideoconnectStatus(mChatroomType)) {
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
      SoundPoolManager.newInstance().stopRinging();
      cancelCall();
      return true;
    }
    return false;
  }

  @Override public void initialStore(long id) {
    BusBuilder.getBus().register(this);
    mVideoConversationStore = new VideoManager.VideoConversationStore(id);
    Dispatcher.getInstance().register(mVideoConversationStore);
  }

  /**
   * Counterpart of initialStore, called from onDestroy. The null check keeps a second call, or a
   * call without initialStore, from passing null to the Dispatcher.
   */
  @Override public void destroyStore() {
    BusBuilder.getBus().unregister(this);
    if (mVideoConversationStore != null) {
      Dispatcher.getInstance().unregister(mVideoConversationStore);
    }
    mVideoConversationStore = null;
  }

  /**
   * The hosting activity must implement HasComponent. The raw component is cast to the requested
   * class, and null is returned once the fragment is detached.
   */
  @SuppressWarnings("unchecked")
  @Override protected <C> C getComponent(@NonNull Class<C> clazz) {
    return getActivity() != null ? clazz.cast(((HasComponent) getActivity()).getComponent()) : null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen before anything touches the four API fields.
    getComponent(MainActivityComponent.class).newResumeClinicComponent().inject(this);

    Bundle bundle = getArguments();
    if (bundle != null) {
      mChatroomType = bundle.getString("CHATROOM_TYPE", "TAG_BASIC_CHAT_CLIENT");
    }

    // After recreation the saved id is reused, so events tagged by the earlier connectRoom still
    // match. Otherwise the id is derived from the chatroom type; both fragments and InnerRunnable
    // compute the same value for the same type.
    long id = savedInstanceState != null ? savedInstanceState.getLong("mActionId") :
        UUID.nameUUIDFromBytes(mChatroomType.getBytes()).getLeastSignificantBits();
    mActionId = id;

    initialStore(id);
    // Audio calls keep the stored mute choice for the speaker, while video calls always start on
    // speaker.
    VideoModelHelper.Mode mode = VideoModelHelper.Companion.newInstance().getMode();
    if (VideoModelHelper.Mode.AUDIO.equals(mode)) {
      if (SoundPoolManager.newInstance().isSpeakerMute()) {
        SoundPoolManager.newInstance().speakerOff();
      } else {
        SoundPoolManager.newInstance().speakerOn();
      }
    } else {
      SoundPoolManager.newInstance().speakerOn();
    }

    PermissionCheckHelper.initial(PERMISSION_REQUEST_CODE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.
        inflate(R.layout.clinic_fragment_video_income_with_twilio_new, container, false);
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    PermissionCheckHelper.initial(PERMISSION_REQUEST_CODE);

    // The stored video flag defaults to true, but the icon shows "on" only when camera permission
    // is also held. The combined value is written back, so a revoked permission clears the flag
    // for later reads.
    boolean cameraCheck = PermissionCheckUtil.checkPermissionForCamera(getContext());

    boolean videoStatus = SharedPrefUtil.getBoolean("TAG_VIDEO_VIDEO_STATUS", true);

    ImageView videoStatusView =
        (ImageView) ViewUtils.findViewByIdWithView(view, R.id.id_img_video_status);
    videoStatusView.setImageResource(cameraCheck && videoStatus ?
        R.drawable.clinic_ic_video_on :
        R.drawable.clinic_ic_video_off);
    SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", cameraCheck && videoStatus);
    View buttonVideo = ViewUtils.findViewByIdWithView(view, R.id.id_btn_video);
    // The toggle flips the stored flag only while camera permission is held; without it the flag
    // and icon are forced to off. View ids are looked up again on each click instead of reusing
    // the outer reference.
    buttonVideo.setOnClickListener(v -> {
      boolean cameraCheckTmp = PermissionCheckUtil.checkPermissionForCamera(getContext());

      boolean videoStatusTmp = SharedPrefUtil.getBoolean("TAG_VIDEO_VIDEO_STATUS", true);

      ImageView videoStatusViewTmp =
          (ImageView) ViewUtils.findViewByIdWithView(view, R.id.id_img_video_status);
      if (cameraCheckTmp) {
        SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", !videoStatusTmp);
        videoStatusViewTmp.setImageResource(
            !videoStatusTmp ? R.drawable.clinic_ic_video_on : R.drawable.clinic_ic_video_off);
      } else {
        SharedPrefUtil.put("TAG_VIDEO_VIDEO_STATUS", false);
        videoStatusViewTmp.setImageResource(R.drawable.clinic_ic_video_off);
      }
    });

    // Mirrors the video toggle for the microphone: the stored speaker flag counts as on only with
    // microphone permission, and the combined value is persisted.
    boolean audioCheck = PermissionCheckUtil.checkPermissionForMicrophone(getContext());

    boolean audioStatus = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS", true);

    ImageView speakerStatusView =
        (ImageView) ViewUtils.findViewByIdWithView(view, R.id.id_img_speaker_status);
    speakerStatusView.setImageResource(audioCheck && audioStatus ?
        R.drawable.clinic_ic_voice_on :
        R.drawable.clinic_ic_voice_off);
    SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", audioCheck && audioStatus);
    View buttonCallSound = ViewUtils.findViewByIdWithView(view, R.id.id_btn_call_sound);
    buttonCallSound.setOnClickListener(v -> {
      boolean audioCheckTmp = PermissionCheckUtil.checkPermissionForMicrophone(getContext());

      boolean audioStatusTmp = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS", true);
      ImageView speakerStatusViewTmp =
          (ImageView) ViewUtils.findViewByIdWithView(view, R.id.id_img_speaker_status);
      if (audioCheckTmp) {
        SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", !audioStatusTmp);
        speakerStatusViewTmp.setImageResource(!audioStatusTmp ?
            R.drawable.clinic_ic_voice_on :
            R.drawable.clinic_ic_voice_off);
      } else {
        SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", false);
        speakerStatusViewTmp.setImageResource(R.drawable.clinic_ic_voice_off);
      }
    });

    Button btnVideoDeny =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_deny);
    // Stops both wait timers and the ring before rejecting, so none of them can fire after the
    // reject request has gone out.
    btnVideoDeny.setOnClickListener(v -> {
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
      SoundPoolManager.newInstance().stopRinging();
      rejectCallIn();
    });

    Button btnVideoAccept =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_accept);
    // A finished or detached activity ignores the tap. Missing audio or phone-state permission
    // triggers the permission request and returns; the user must tap again once it is granted.
    btnVideoAccept.setOnClickListener(v -> {
      FragmentActivity activity = getActivity();
      if (ActivityUtil.isNullOrFinished(activity)) {
        return;
      }

      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
          PackageManager.PERMISSION_GRANTED) {
        PermissionCheckHelper.newInstance().checkPermissions(activity,
            AUDIO_CAMERA_PERMISSIONS);
        return;
      }
      // the camera permission is not required to answer the call
      v.setEnabled(false);
      connectRoom();
    });

    // Any ring still playing when the view is built is stopped here; callee ringing is restarted
    // later by InnerDelayRunnable.
    SoundPoolManager.newInstance().stopRinging();

    Button btnHangup =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_hangup);
    // With a remote participant in the room the conversation is established, so it is closed
    // through the close API; otherwise it is still dialing and is cancelled. A null last user
    // skips the close entirely.
    btnHangup.setOnClickListener(v -> {
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
      SoundPoolManager.newInstance().stopRinging();

      Room room = VideoManager.newInstance().getRoom(mChatroomType);
      if (room != null && !room.getRemoteParticipants().isEmpty()) {
        User user = UserManager.getInstance().getLastUserEvent().user;
        if (user != null) {
          closeVideoConversationApi(user);
        }
      } else {
        cancelCall();
      }
    });
    // Hidden at first; each render method decides whether hang-up shows.
    btnHangup.setVisibility(View.GONE);

    Button speaker = (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_speaker);
    speaker.setOnClickListener(v -> {
      switchSpeakerStatus();
    });
    // The speaker button's icon and text start from the same permission-and-flag value used for
    // the speaker status icon.
    speaker.setCompoundDrawablesWithIntrinsicBounds(0,
        audioCheck && audioStatus ? R.drawable.clinic_ic_speaker_on :
            R.drawable.clinic_ic_speaker_off, 0, 0);
    speaker.setText(audioCheck && audioStatus ? R.string.clinic_txt_speaker_on :
        R.string.clinic_txt_speaker_off);

    // Registers choice 0 under "TAG_DIAL_CALLBACK", returns RESULT_OK with extra
    // "ACTIVITY_RESULT_DIAL_BACK" = 0 to the caller, and closes the activity. finishAudio later
    // unregisters the same tag.
    ViewUtils.findViewByIdWithView(view, R.id.id_btn_chatroom)
        .setOnClickListener(v -> {
          FragmentActivity activity = getActivity();
          if (ActivityUtil.isNullOrFinished(activity)) {
            return;
          }

          InnerNotifySindleItemChoose which = new InnerNotifySindleItemChoose(0);
          SingleItemChooseHelper.newInstance().register("TAG_DIAL_CALLBACK",
              0, which);
          activity.setResult(Activity.RESULT_OK,
              new Intent().putExtra("ACTIVITY_RESULT_DIAL_BACK", 0));
          activity.finish();
        });

    ((TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_name)).setText(
        TwilioManager.newInstance().getCheckingTarget() != null
            ? TwilioManager.newInstance()
            .getCheckingTarget().name
            : "");
    // The microphone track is created unpublished and handed to VideoManager. publishAudio sends
    // it only once a remote participant is present, and releaseAudio frees it. Without permission
    // no track exists and the publish step does nothing.
    if (PermissionCheckUtil.checkPermissionForMicrophone(getActivity())) {
      LocalAudioTrack localAudioTrack = LocalAudioTrack.create(getActivity(), true, "mic");
      VideoManager.newInstance().setLocalAudioTrack(localAudioTrack);
    }
    // First render, using whatever room state already exists for this chatroom type; null means no
    // room yet and shows the loading animation.
    inflateCallUI(view, VideoManager.newInstance().getRoomState(mChatroomType));
  }

  /**
   * Reads the flag without a default and flips both the stored flag and the audio route together.
   * Without microphone permission it forces speaker off and asks for RECORD_AUDIO only. For
   * example, a stored true with permission held becomes false, routes audio off the speaker and
   * shows the "off" icon and text.
   */
  private void switchSpeakerStatus() {
    if (getView() == null) {
      return;
    }
    Button speaker =
        (Button) ViewUtils.findViewByIdWithView(getView(), R.id.id_btn_speaker);
    boolean audioCheckTmp = PermissionCheckUtil.checkPermissionForMicrophone(getContext());
    if (audioCheckTmp) {
      boolean audioStatusTmp = SharedPrefUtil.getBoolean("TAG_VIDEO_SPEAKER_STATUS");
      SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", !audioStatusTmp);
      if (!audioStatusTmp) {
        SoundPoolManager.newInstance().speakerOn();
        speaker.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.clinic_ic_speaker_on, 0, 0);
        speaker.setText(R.string.clinic_txt_speaker_on);
      } else {
        SoundPoolManager.newInstance().speakerOff();
        speaker.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.clinic_ic_speaker_off, 0, 0);
        speaker.setText(R.string.clinic_txt_speaker_off);
      }
    } else {
      SharedPrefUtil.put("TAG_VIDEO_SPEAKER_STATUS", false);
      SoundPoolManager.newInstance().speakerOff();
      speaker.setCompoundDrawablesWithIntrinsicBounds(
          0, R.drawable.clinic_ic_speaker_off, 0, 0);
      speaker.setText(R.string.clinic_txt_speaker_off);
      FragmentActivity activity = getActivity();
      if (ActivityUtil.isNullOrFinished(activity)) {
        return;
      }
      PermissionCheckHelper.newInstance().checkPermissions(activity,
          new String[] {Manifest.permission.RECORD_AUDIO});
    }
  }

  /**
   * Nothing happens unless a room, its local participant and the stored local track all exist. The
   * track is enabled before it is published so the remote side hears it at once.
   */
  private void publishAudio() {
    Room room = VideoManager.newInstance().getRoom(mChatroomType);
    if (room != null) {
      LocalParticipant localParticipant = room.getLocalParticipant();

      if (localParticipant != null) {
        LocalAudioTrack localAudioTrack = VideoManager.newInstance().getLocalAudioTrack();
        if (localAudioTrack != null) {
          localAudioTrack.enable(true);
          localParticipant.publishTrack(localAudioTrack);
        }
      }
    }
  }

  /**
   * Reverse of publishAudio with the same guards: the track is disabled, then unpublished, but it
   * is not released.
   */
  private void unpublishAudio() {
    Room room = VideoManager.newInstance().getRoom(mChatroomType);
    if (room != null) {
      LocalParticipant localParticipant = room.getLocalParticipant();

      if (localParticipant != null) {
        LocalAudioTrack localAudioTrack = VideoManager.newInstance().getLocalAudioTrack();
        if (localAudioTrack != null) {
          localAudioTrack.enable(false);
          localParticipant.unpublishTrack(localAudioTrack);
        }
      }
    }
  }

  /**
   * The order matters: connect or dial first, then subscribe to the duration timer, then check
   * whether the other side left while the screen was paused.
   */
  @Override public void onResume() {
    super.onResume();
    connectVideoRoom();
    registerRxTimer();
    checkVideoStatus();
  }

  /**
   * Disconnects only when the room is connected or reconnected, a participant add or remove has
   * been recorded, and the participant count is now 0. This covers the remote side leaving while
   * this screen was not resumed.
   */
  private void checkVideoStatus() {
    if (VideoManager.newInstance().hasRoom(mChatroomType)) {
      if (VideoManager.VideoConnectStatus.CONNECTED
          == VideoManager.newInstance().getVideoconnectStatus(mChatroomType)
          || VideoManager.VideoConnectStatus.RECONNECTED
          == VideoManager.newInstance().getVideoconnectStatus(mChatroomType)) {
        if (VideoManager.newInstance().hasEvenParticipantAddedOrRemoved()) {
          if (VideoManager.newInstance().getParticipantCount(mChatroomType) == 0) {
            VideoManager.newInstance().disconnectRoom(mChatroomType);
          }
        }
      }
    }
  }

  /**
   * Outgoing call. The role mapping below fills the taker and giver slots; for a "taker",
   * takerUuid is the user's pid and giverUuid is the target's giverPid. For a "giver" the target's
   * giverPid goes in the taker slot and the user's pid in the giver slot. Any other role shows a
   * toast and ends the screen without calling the API.
   */
  public void callTo() {
    User user = UserManager.getInstance().getLastUserEvent().user;
    if (user == null) {
      return;
    }

    String takerUuid;
    String giverUuid;
    if ("taker".equals(user.getResumeClinicRole())) {
      takerUuid = user.getPid();
      giverUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
    } else if ("giver".equals(user.getResumeClinicRole())) {
      takerUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
      giverUuid = user.getPid();
    } else {
      Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.",
          Toast.LENGTH_SHORT).show();
      finishAudio();
      return;
    }
    String jsPayload = VideoManager.newInstance().getJsPayload();
    ResumeClinicRequestRoomResult resumeClinicRequestRoomResult =
        new ResumeClinicRequestRoomResult(takerUuid, giverUuid,
            user.getName(),
            VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase(), jsPayload);
    // Copied into a local so the timeout runnable built in the callback gets the type even if
    // onDestroy has since nulled the field.
    String chatroomType = mChatroomType;
    mCallVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override public void onError(Throwable t) {
            Timber.e(t);
            finishAudio();
          }

          @Override public void onNext(SimpleResult simpleResult) {
            super.onNext(simpleResult);
            // Only a successful response starts the wait timeout, the ringback and the room
            // connection. An unsuccessful response or an error ends the screen through
            // finishAudio.
            if (simpleResult.isSuccessful()) {
              ChronographHelper.newInstance()
                  .stopThenStart("TAG_VIDEO_WAIT_60_SECONDS",
                      new InnerRunnable("TAG_VIDEO_WAIT_60_SECONDS",
                          chatroomType, mCancelVideoApi),
                      1000L, 60);
              SoundPoolManager.newInstance().playRinging();

              Room room = connectRoom();
              inflateCallUI(getView(), room.getState());
            } else {
              finishAudio();
            }
          }

          @Override public void onComplete() {
            Timber.d("已呼叫開啟視訊 api");
          }
        },
        new ResumeClinicVideoApi.Params(user, resumeClinicRequestRoomResult));

    // Runs right after the request is queued, before any response, so the dialing layout shows at
    // once from the current room state.
    inflateCallUI(getView(), VideoManager.newInstance().getRoomState(mChatroomType));

  }

  /**
   * Same role mapping as callTo. With an unknown role, an existing room is disconnected and
   * otherwise the screen finishes. Clearing the caller flag before the request makes the UI treat
   * this side as callee.
   */
  public void rejectCallIn() {
    User user = UserManager.getInstance().getLastUserEvent().user;
    if (user == null) {
      return;
    }

    String takerUuid;
    String giverUuid;
    if ("taker".equals(user.getResumeClinicRole())) {
      takerUuid = user.getPid();
      giverUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
    } else if ("giver".equals(user.getResumeClinicRole())) {
      takerUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
      giverUuid = user.getPid();
    } else {
      Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.",
          Toast.LENGTH_SHORT).show();
      if (VideoManager.newInstance().hasRoom(mChatroomType)) {
        VideoManager.newInstance().disconnectRoom(mChatroomType);
      } else {
        finishAudio();
      }
      return;
    }

    String jsPayload = VideoManager.newInstance().getJsPayload();
    ResumeClinicRequestRoomResult resumeClinicRequestRoomResult =
        new ResumeClinicRequestRoomResult(takerUuid, giverUuid,
            user.getName(),
            VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase(), jsPayload);
    VideoManager.newInstance().setCaller(mChatroomType, false);
    mRejectVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override public void onError(Throwable t) {
            Timber.e(t);
          }

          @Override public void onComplete() {
            Timber.d("已呼叫拒絕視訊 api");
          }
        },
        new ResumeClinicVideoApi.Params(user, resumeClinicRequestRoomResult));

    // The screen finishes right away without waiting for the reject response; the callbacks only
    // log.
    finishAudio();
  }

  /**
   * Joins the room named by the chatroom type's channel with no local audio or video tracks; audio
   * is published later by publishAudio. It prefers Opus and VP8, subscribes to remote tracks
   * automatically, and tags the connection with mActionId so the bus handlers can tell it apart.
   */
  private Room connectRoom() {
    return VideoManager.newInstance()
        .connectRoom(MainAppLayer.getInstance(),
            new ConnectOptions.Builder(VideoManager.newInstance().getAccessToken())
                .enableNetworkQuality(true)
                .roomName(TwilioManager.newInstance().getChannelName(mChatroomType))
                .preferAudioCodecs(Arrays.asList(new OpusCodec()))
                .preferVideoCodecs(Arrays.asList(new Vp8Codec()))
                .audioTracks(new ArrayList<>())
                .videoTracks(new ArrayList<>())
                .enableAutomaticSubscription(true)
                .encodingParameters(new EncodingParameters(0, 0))
                .build(),
            mChatroomType, mActionId);
  }

  /**
   * Same role mapping and payload as callTo, sent to the cancel API. The room is disconnected even
   * before the response; the unknown-role path also disconnects, or finishes if there is no room.
   */
  public void cancelCall() {
    User user = UserManager.getInstance().getLastUserEvent().user;
    if (user == null) {
      return;
    }

    String takerUuid;
    String giverUuid;
    if ("taker".equals(user.getResumeClinicRole())) {
      takerUuid = user.getPid();
      giverUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
    } else if ("giver".equals(user.getResumeClinicRole())) {
      takerUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
      giverUuid = user.getPid();
    } else {
      Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.",
          Toast.LENGTH_SHORT).show();
      if (VideoManager.newInstance().hasRoom(mChatroomType)) {
        VideoManager.newInstance().disconnectRoom(mChatroomType);
      } else {
        finishAudio();
      }
      return;
    }
    String jsPayload = VideoManager.newInstance().getJsPayload();
    ResumeClinicRequestRoomResult resumeClinicRequestRoomResult =
        new ResumeClinicRequestRoomResult(takerUuid, giverUuid,
            user.getName(),
            VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase(), jsPayload);
    VideoManager.newInstance().setCaller(mChatroomType, false);
    mCancelVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override public void onError(Throwable t) {
            Timber.e(t);
          }

          @Override public void onComplete() {
            Timber.d("已呼叫取消視訊 api");
          }
        },
        new ResumeClinicVideoApi.Params(user, resumeClinicRequestRoomResult));

    VideoManager.newInstance().disconnectRoom(mChatroomType);
  }

  /**
   * Runs on every resume. A callee renders and, if no room exists yet, schedules the ring 2000 ms
   * later and restarts the 60-second wait under "TAG_VIDEO_WAIT_60_SECONDS". A caller dials only
   * when no room exists, so returning to a live call does not call again.
   */
  private void connectVideoRoom() {
    if (StringUtil.isNullOrEmpty(mChatroomType)) {
      return;
    }
    if (!VideoManager.newInstance().isCaller()) {
      inflateCallUI(getView(), VideoManager.newInstance().getRoomState(mChatroomType));
      if (!VideoManager.newInstance().hasRoom(mChatroomType)) {
        Handler handler = HandlerHelper.getMainThreadHandler();
        mDelayRunnable = new InnerDelayRunnable(handler);
        handler.postDelayed(mDelayRunnable, 2000L);
        ChronographHelper.newInstance()
            .stopThenStart("TAG_VIDEO_WAIT_60_SECONDS",
                new InnerRunnable("TAG_VIDEO_WAIT_60_SECONDS",
                    mChatroomType, mCancelVideoApi),
                1000L, 60);
      }
    } else {
      if (!VideoManager.newInstance().hasRoom(mChatroomType)) {
        callTo();
      }
    }
  }

  /**
   * Single dispatch for every redraw: caller or callee first, then the mode; a mode other than
   * AUDIO or VIDEO draws nothing.
   */
  private void inflateCallUI(View view, Room.State roomState) {
    if (StringUtil.isNullOrEmpty(mChatroomType)) {
      return;
    }
    if (VideoManager.newInstance().isCaller(mChatroomType)) {
      setCallerUI(view, roomState);
    } else {
      setCalleeUI(view, roomState);
    }
  }

  private void setCallerUI(View view, Room.State roomState) {
    VideoModelHelper.Mode mode = VideoModelHelper.Companion.newInstance().getMode();
    if (VideoModelHelper.Mode.AUDIO.equals(mode)) {
      renderVoiceCallerUI(view, roomState);
    } else if (VideoModelHelper.Mode.VIDEO.equals(mode)) {
      renderVideoCallerUI(view, roomState);
    }
  }

  /**
   * Caller layout for a video call. Null or CONNECTING shows the loading animation, and
   * RECONNECTING changes nothing but logs. CONNECTED with a remote participant switches to online
   * and resumes the duration timer. CONNECTED without one re-renders as CONNECTING, a single step
   * because that branch never recurses. DISCONNECTED stops the timer and disconnects the room.
   */
  private void renderVideoCallerUI(View view, Room.State roomState) {
    if (view == null) {
      return;
    }

    LottieAnimationView imgConnectingLoading =
        (LottieAnimationView) ViewUtils.findViewByIdWithView(view,
            R.id.id_img_connecting_loading);

    TextView videoStatus =
        (TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_video_status);
    videoStatus.setText(R.string.txt_dial_callout);

    View btnCallSound = ViewUtils.findViewByIdWithView(view, R.id.id_btn_call_sound);
    btnCallSound.setVisibility(
        VideoModelHelper.Mode.VIDEO == VideoModelHelper.Companion.newInstance().getMode() ? View.VISIBLE :
            View.GONE);
    View btnVideo = ViewUtils.findViewByIdWithView(view, R.id.id_btn_video);
    btnVideo.setVisibility(
        VideoModelHelper.Mode.VIDEO == VideoModelHelper.Companion.newInstance().getMode() ? View.VISIBLE :
            View.GONE);

    View chatroom = ViewUtils.findViewByIdWithView(view, R.id.id_btn_chatroom);
    chatroom.setVisibility(View.GONE);
    Button btnHangup =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_hangup);
    Button btnVideoDeny =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_deny);
    Button btnVideoAccept =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_accept);
    btnVideoAccept.setVisibility(View.GONE);
    btnVideoDeny.setVisibility(View.GONE);
    btnHangup.setVisibility(View.VISIBLE);
    // Accept and deny are always hidden for the caller and hang-up is always shown, whatever the
    // state below.
    if (roomState == null) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.CONNECTING == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
      btnHangup.setVisibility(View.VISIBLE);
    } else if (Room.State.RECONNECTING == roomState) {
      Timber.d("video room statue: %s", roomState.name());
    } else if (Room.State.CONNECTED == roomState) {
      if (!VideoManager.newInstance()
          .hasRemoteParticipant(TwilioManager.newInstance().getChannelName(mChatroomType))) {
        renderVideoCallerUI(view, Room.State.CONNECTING);
        return;
      }
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      btnCallSound.setVisibility(View.VISIBLE);
      btnVideo.setVisibility(View.VISIBLE);
      videoStatus.setText(R.string.txt_dial_online);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).resumeTimer();
      btnHangup.setVisibility(View.VISIBLE);
    } else if (Room.State.DISCONNECTED == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).stopTimer();
      VideoManager.newInstance().disconnectRoom(mChatroomType);
    }
  }

  /**
   * Caller layout for an audio call. It matches the video caller layout except that the call-sound
   * and video toggles stay hidden, and a live call shows the chatroom and speaker buttons instead.
   */
  private void renderVoiceCallerUI(View view, Room.State roomState) {
    if (view == null) {
      return;
    }

    LottieAnimationView imgConnectingLoading =
        (LottieAnimationView) ViewUtils.findViewByIdWithView(view,
            R.id.id_img_connecting_loading);

    View btnCallSound = ViewUtils.findViewByIdWithView(view, R.id.id_btn_call_sound);
    btnCallSound.setVisibility(View.GONE);
    View btnVideo = ViewUtils.findViewByIdWithView(view, R.id.id_btn_video);
    btnVideo.setVisibility(View.GONE);

    View btnChatroom = ViewUtils.findViewByIdWithView(view, R.id.id_btn_chatroom);
    btnChatroom.setVisibility(View.GONE);

    TextView videoStatus =
        (TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_video_status);
    videoStatus.setText(R.string.txt_dial_callout);
    Button btnSpeaker =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_speaker);
    Button btnHangup =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_hangup);
    Button btnVideoDeny =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_deny);
    Button btnVideoAccept =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_accept);
    btnVideoAccept.setVisibility(View.GONE);
    btnVideoDeny.setVisibility(View.GONE);
    btnHangup.setVisibility(View.VISIBLE);
    if (roomState == null) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.CONNECTING == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
      btnHangup.setVisibility(View.VISIBLE);
    } else if (Room.State.RECONNECTING == roomState) {
      Timber.d("video room statue: %s", roomState.name());
    } else if (Room.State.CONNECTED == roomState) {
      if (!VideoManager.newInstance()
          .hasRemoteParticipant(TwilioManager.newInstance().getChannelName(mChatroomType))) {
        renderVoiceCallerUI(view, Room.State.CONNECTING);
        return;
      }
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      btnChatroom.setVisibility(View.VISIBLE);
      videoStatus.setText(R.string.txt_dial_online);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).resumeTimer();
      btnHangup.setVisibility(View.VISIBLE);
      btnSpeaker.setVisibility(View.VISIBLE);
    } else if (Room.State.DISCONNECTED == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      VideoManager.newInstance().disconnectRoom(mChatroomType);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).stopTimer();
    }
  }

  /**
   * Callee counterpart of setCallerUI, choosing the render method from the same mode.
   */
  private void setCalleeUI(View view, Room.State roomState) {
    VideoModelHelper.Mode mode = VideoModelHelper.Companion.newInstance().getMode();
    if (VideoModelHelper.Mode.AUDIO.equals(mode)) {
      renderVoiceCalleeUI(view, roomState);
    } else if (VideoModelHelper.Mode.VIDEO.equals(mode)) {
      renderVideoCalleeUI(view, roomState);
    }
  }

  /**
   * Callee layout for a video call. Accept and deny stay visible and hang-up hidden until the room
   * is CONNECTED with a remote participant; then the buttons swap and the duration timer resumes.
   * The role label is shown only when isTargetGiver holds.
   */
  private void renderVideoCalleeUI(View view, Room.State roomState) {
    if (view == null) {
      return;
    }

    LottieAnimationView imgConnectingLoading =
        (LottieAnimationView) ViewUtils.findViewByIdWithView(view,
            R.id.id_img_connecting_loading);
    TextView videoStatus =
        (TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_video_status);
    videoStatus.setText(R.string.txt_dial_income);
    if (VideoManager.newInstance().isTargetGiver()) {
      View roleStatus = ViewUtils.findViewByIdWithView(view, R.id.id_tv_role_status);
      roleStatus.setVisibility(View.VISIBLE);
    }

    View btnCallSound = ViewUtils.findViewByIdWithView(view, R.id.id_btn_call_sound);
    btnCallSound.setVisibility(
        VideoModelHelper.Mode.VIDEO == VideoModelHelper.Companion.newInstance().getMode() ? View.VISIBLE :
            View.GONE);
    View btnVideo = ViewUtils.findViewByIdWithView(view, R.id.id_btn_video);
    btnVideo.setVisibility(
        VideoModelHelper.Mode.VIDEO == VideoModelHelper.Companion.newInstance().getMode() ? View.VISIBLE :
            View.GONE);
    View chatroom = ViewUtils.findViewByIdWithView(view, R.id.id_btn_chatroom);
    chatroom.setVisibility(View.GONE);
    Button btnHangup =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_hangup);
    Button btnVideoDeny =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_deny);
    Button btnVideoAccept =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_accept);
    btnVideoDeny.setVisibility(View.VISIBLE);
    btnVideoAccept.setVisibility(View.VISIBLE);
    btnHangup.setVisibility(View.GONE);
    if (roomState == null) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.CONNECTING == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.RECONNECTING == roomState) {
      Timber.d("video room statue: %s", roomState.name());
    } else if (Room.State.CONNECTED == roomState) {
      if (!VideoManager.newInstance()
          .hasRemoteParticipant(TwilioManager.newInstance().getChannelName(mChatroomType))) {
        renderVideoCalleeUI(view, Room.State.CONNECTING);
        return;
      }
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      chatroom.setVisibility(View.VISIBLE);
      videoStatus.setText(R.string.txt_dial_online);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).resumeTimer();
      btnHangup.setVisibility(View.VISIBLE);
      btnVideoAccept.setVisibility(View.GONE);
      btnVideoDeny.setVisibility(View.GONE);
    } else if (Room.State.DISCONNECTED == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).stopTimer();
      VideoManager.newInstance().disconnectRoom(mChatroomType);
    }
  }

  /**
   * Callee layout for an audio call. It follows renderVideoCalleeUI but hides the video controls,
   * and once connected shows the chatroom and speaker buttons.
   */
  private void renderVoiceCalleeUI(View view, Room.State roomState) {
    if (view == null) {
      return;
    }

    LottieAnimationView imgConnectingLoading =
        (LottieAnimationView) ViewUtils.findViewByIdWithView(view,
            R.id.id_img_connecting_loading);

    View btnCallSound = ViewUtils.findViewByIdWithView(view, R.id.id_btn_call_sound);
    btnCallSound.setVisibility(View.GONE);
    View btnVideo = ViewUtils.findViewByIdWithView(view, R.id.id_btn_video);
    btnVideo.setVisibility(View.GONE);

    View btnChatroom = ViewUtils.findViewByIdWithView(view, R.id.id_btn_chatroom);
    btnChatroom.setVisibility(View.GONE);

    if (VideoManager.newInstance().isTargetGiver()) {
      View roleStatus = ViewUtils.findViewByIdWithView(view, R.id.id_tv_role_status);
      roleStatus.setVisibility(View.VISIBLE);
    }

    TextView videoStatus =
        (TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_video_status);
    videoStatus.setText(R.string.txt_dial_income);
    Button btnSpeaker =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_speaker);
    Button btnHangup =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_hangup);
    Button btnVideoDeny =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_deny);
    Button btnVideoAccept =
        (Button) ViewUtils.findViewByIdWithView(view, R.id.id_btn_video_accept);
    btnVideoDeny.setVisibility(View.VISIBLE);
    btnVideoAccept.setVisibility(View.VISIBLE);
    btnHangup.setVisibility(View.GONE);
    if (roomState == null) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.CONNECTING == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.TRUE);
    } else if (Room.State.RECONNECTING == roomState) {
      Timber.d(String.format("video room statue: %s", roomState.name()));
    } else if (Room.State.CONNECTED == roomState) {
      if (!VideoManager.newInstance()
          .hasRemoteParticipant(TwilioManager.newInstance().getChannelName(mChatroomType))) {
        renderVoiceCalleeUI(view, Room.State.CONNECTING);
        return;
      }
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      btnChatroom.setVisibility(View.VISIBLE);
      videoStatus.setText(R.string.txt_dial_online);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).resumeTimer();
      btnHangup.setVisibility(View.VISIBLE);
      btnSpeaker.setVisibility(View.VISIBLE);
      btnVideoDeny.setVisibility(View.GONE);
      btnVideoAccept.setVisibility(View.GONE);
    } else if (Room.State.DISCONNECTED == roomState) {
      connectingLoadingView(imgConnectingLoading, Boolean.FALSE);
      RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).stopTimer();
      VideoManager.newInstance().disconnectRoom(mChatroomType);
    }
  }

  /**
   * The track is unpublished only when a room and local participant still exist, but it is always
   * released if present, so it must not be published again afterwards.
   */
  private void releaseAudio() {
    LocalAudioTrack localAudioTrack = VideoManager.newInstance().getLocalAudioTrack();
    if (localAudioTrack != null) {
      Room room = VideoManager.newInstance().getRoom(mChatroomType);
      if (room != null) {
        LocalParticipant localParticipant = room.getLocalParticipant();
        if (localParticipant != null) {
          localParticipant.unpublishTrack(localAudioTrack);
        }
      }
      localAudioTrack.release();
    }
  }

  /**
   * Common exit for reject, timeout, disconnect and errors. It drops the dial callback, resets the
   * connect status to NO_STATUS when a chatroom type is still set, drops audio focus, tears down
   * the microphone track, removes the duration timer, then finishes a live activity. It is safe to
   * reach after onDestroy because every step above the activity check tolerates a null type.
   */
  public void finishAudio() {
    SingleItemChooseHelper.newInstance().unregister("TAG_DIAL_CALLBACK");

    if (!StringUtil.isNullOrEmpty(mChatroomType)) {
      VideoManager.newInstance().setVideoConnectStatus(mChatroomType,
          VideoManager.VideoConnectStatus.NO_STATUS);
    }
    VideoManager.newInstance().setAudioFocus(false);
    unpublishAudio();
    releaseAudio();
    RxTimerManager.INSTANCE.removeTimer(RX_TIMER_KEY);
    FragmentActivity activity = getActivity();
    if (ActivityUtil.isNullOrFinished(activity)) {
      return;
    }
    activity.finish();
  }

  /**
   * Clears the timer subscriptions so a paused screen gets no ticks; CompositeDisposable.clear
   * keeps the container usable for the next registerRxTimer.
   */
  @Override public void onPause() {
    super.onPause();
    releaseRxTimer();
    if (mDelayRunnable != null) {
      HandlerHelper.getMainThreadHandler().removeCallbacks(mDelayRunnable);
      mDelayRunnable = null;
    }
  }

  /**
   * After this point the store is unregistered, the bus no longer delivers events, and the
   * chatroom type is null.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    destroyStore();
    mChatroomType = null;
  }

  /**
   * Hands the call over to VideoWithTwilioFragment for the same chatroom type. The replace is not
   * added to the back stack, so this fragment is removed and its onDestroy unregisters it from the
   * bus and the Dispatcher.
   */
  private void openVideoPage() {
    RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).resumeTimer();
    FragmentActivity activity = getActivity();
    if (ActivityUtil.isNullOrFinished(activity)) {
      return;
    }
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Bundle bundle = new Bundle();
    bundle.putString("CHATROOM_TYPE", mChatroomType);
    fragmentTransaction.replace(R.id.id_frame_container,
        VideoWithTwilioFragment.newInstance(bundle), null);
    fragmentTransaction.commit();
  }

  /**
   * The managers restore their own state from the same bundle they wrote in onSaveInstanceState.
   */
  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    TwilioManager.newInstance().onRestore(savedInstanceState);
    VideoManager.newInstance().onRestore(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so onCreate restores the same event id after recreation.
    outState.putLong("mActionId", mActionId);

    TwilioManager.newInstance().onSaved(outState);
    VideoManager.newInstance().onSaved(outState);
  }

  /**
   * Fires when this side's room connection succeeds. It acts only if a remote participant is
   * already there, which happens when a callee joins a waiting caller. It then stops ringing and
   * both timers, enables remote audio, publishes the microphone, and opens the video page or
   * redraws the audio layout. An empty room waits for handleParticipantConnectedEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleConnectedEvent(VideoManager.ConnectedEvent event) {
    if (event.getId() != mActionId) {
      return;
    }
    Room room = event.getRoom();

    if (!room.getRemoteParticipants().isEmpty()) {
      VideoManager.newInstance().setAudioFocus(true);
      SoundPoolManager.newInstance().stopRinging();
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
      ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
      addParticipant(room);
      publishAudio();
      if (VideoModelHelper.Companion.newInstance().getMode() == VideoModelHelper.Mode.VIDEO) {
        openVideoPage();
      } else if (VideoModelHelper.Companion.newInstance().getMode() == VideoModelHelper.Mode.AUDIO) {
        inflateCallUI(getView(), room.getState());
      }
    }
  }

  /**
   * Registers the participant with VideoManager. The callback turns on playback of the first
   * remote audio track, but only if that publication is enabled and its track is already
   * subscribed, meaning non-null.
   */
  private void addParticipant(RemoteParticipant remoteParticipant) {
    VideoManager.newInstance().addRemoteParticipant(mChatroomType, remoteParticipant, it -> {
      if (!it.getAudioTracks().isEmpty()) {
        RemoteAudioTrackPublication remoteAudioTrackPublication =
            it.getRemoteAudioTracks().get(0);
        if (remoteAudioTrackPublication.isTrackEnabled()) {
          if (remoteAudioTrackPublication.getRemoteAudioTrack() != null) {
            remoteAudioTrackPublication.getRemoteAudioTrack().enablePlayback(true);
          }
        }
      }
    });
  }

  private void addParticipant(Room room) {
    for (RemoteParticipant remoteParticipant : room.getRemoteParticipants()) {
      addParticipant(remoteParticipant);
    }
  }

  /**
   * Removal needs nothing further from this screen, so the completion callback is empty.
   */
  private void removeParticipant(RemoteParticipant remoteParticipant) {
    VideoManager.newInstance()
        .removeRemoteParticipant(mChatroomType, remoteParticipant.getSid(), it -> {
        });
  }

  /**
   * A failed connection stops both timers and the ring, drops audio focus, plays the disconnect
   * tone and logs the error. It disconnects only when a room object exists for the type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleConnectedFailureEvent(VideoManager.ConnectFailureEvent event) {
    if (event.getId() != mActionId) {
      return;
    }
    ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
    ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
    VideoManager.newInstance().setAudioFocus(false);
    SoundPoolManager.newInstance().stopRinging();
    SoundPoolManager.newInstance().playDisconnect();

    Timber.e(event.getTwilioException());

    if (VideoManager.newInstance().getRoom(mChatroomType) != null) {
      VideoManager.newInstance().disconnectRoom(mChatroomType);
    }
  }

  /**
   * Every disconnect of this connection, with or without an error, ends the screen through
   * disconnectPage.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleDisconnectedEvent(VideoManager.DisconnectedEvent event) {
    if (event.getId() != mActionId) {
      return;
    }
    VideoManager.newInstance().setAudioFocus(false);

    Timber.e(event.getTwilioException());
    disconnectPage();
  }

  /**
   * Restores the audio route to mic on and speaker off before the disconnect tone, then exits
   * through finishAudio.
   */
  public void disconnectPage() {
    VideoManager.newInstance().setAudioFocus(false);
    SoundPoolManager.newInstance().micOn();
    SoundPoolManager.newInstance().speakerOff();
    SoundPoolManager.newInstance().stopRinging();
    SoundPoolManager.newInstance().playDisconnect();
    finishAudio();
  }

  /**
   * Both sides stop the wait timers, take audio focus and stop ringing when the other party joins.
   * Only the caller continues to wire up audio and move on, because the callee does that in
   * handleConnectedEvent. Any mode other than VIDEO redraws the current layout.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleParticipantConnectedEvent(VideoManager.ParticipantConnectedEvent event) {
    if (event.getId() != mActionId) {
      return;
    }
    ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS");
    ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
    VideoManager.newInstance().setAudioFocus(true);
    SoundPoolManager.newInstance().stopRinging();
    if (!VideoManager.newInstance().isCaller()) {
      return;
    }
    addParticipant(event.getRoom());
    publishAudio();
    if (VideoModelHelper.Mode.VIDEO == VideoModelHelper.Companion.newInstance().getMode()) {
      openVideoPage();
    } else {
      inflateCallUI(getView(), event.getRoom().getState());
    }
  }

  /**
   * The call is one-to-one, so any departing participant ends the room for this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleParticipantDisconnectedEvent(VideoManager.ParticipantDisconnectedEvent event) {
    if (event.getId() != mActionId) {
      return;
    }
    removeParticipant(event.getRemoteParticipant());

    VideoManager.newInstance().disconnectRoom(mChatroomType);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleDominateSpeakerChangedEvent(
      VideoManager.DominateSpeakerChangedEvent event) {
    event.getId();
  }

  /**
   * Not filtered by id: any cancel event disconnects this screen's room if it has one, stops
   * ringing and finishes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleCancelVideoConversationEvent(
      VideoManager.CancelVideoConversationEvent event) {
    if (VideoManager.newInstance().hasRoom(mChatroomType)) {
      VideoManager.newInstance().disconnectRoom(mChatroomType);
    }
    SoundPoolManager.newInstance().stopRinging();
    finishAudio();
  }

  /**
   * Not filtered by id. It arms a separate "TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING" timeout whose
   * InnerRunnable cancels the call if reconnection does not finish in time; handleReconnectedEvent
   * disarms it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleReconnectingEvent(VideoManager.ReconnectingEvent event) {
    ChronographHelper.newInstance()
        .stopThenStart("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING",
            new InnerRunnable("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING", mChatroomType, mCancelVideoApi),
            1000L, 60);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleReconnectedEvent(VideoManager.ReconnectedEvent event) {
    ChronographHelper.newInstance().stop("TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING");
  }

  /**
   * PermissionCheckHelper routes the result to success or useDefault; useDefault hands the
   * original arguments to the platform handler.
   */
  @Override public void onRequestPermissionsResult(final int requestCode,
      @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    PermissionCheckHelper.newInstance()
        .onRequestPermissionsResult(
            new PermissionCheckHelper.RequestPermissionsResultCallback() {
              @Override
              public void success(int code, String[] perms, int[] results) {
                if (code != PERMISSION_REQUEST_CODE) {
                  return;
                }

                FragmentActivity activity = getActivity();
                if (ActivityUtil.isNullOrFinished(activity)) {
                  return;
                }

                // This branch runs only when no requested permission currently calls for a
                // rationale. The first time, it just records "TAG_PERMISSION_CHECK" as true, so
                // the first denial does not lead straight to the settings dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECORD_AUDIO)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_PHONE_STATE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {

                  boolean initialPermission =
                      SharedPrefUtil.getBoolean("TAG_PERMISSION_CHECK", false);
                  if (initialPermission) {
                    if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                      requestPermissionByCustomDialog(0);
                    } else if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                      requestPermissionByCustomDialog(0);
                    } else if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                      requestPermissionByCustomDialog(VIDEO_PERMISSION_MODE);
                    }
                  } else {
                    SharedPrefUtil.put("TAG_PERMISSION_CHECK", true);
                  }
                }
              }

              @Override public void useDefault(int code, String[] perms, int[] results) {
                VideoNotificationFragment.super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
              }
            }, requestCode, permissions, grantResults);
  }

  /**
   * Shows a non-cancelable dialog for the first missing permission, checked in the order audio,
   * phone state, camera. If all are granted the message id stays 0 and nothing is shown. The
   * positive button opens this app's system details page so the user can grant permissions there;
   * the negative button only closes the dialog.
   */
  private void requestPermissionByCustomDialog(int mode) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      int alertDialogMessageResId = 0;
      int permissionAcceptStrId;
      int permissionDenyStrId;

      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        alertDialogMessageResId = R.string.txt_record_voice_permission_tip;
      } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED) {
        alertDialogMessageResId = R.string.txt_record_phonecall_permission_tip;
      } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
          PackageManager.PERMISSION_GRANTED) {
        alertDialogMessageResId = R.string.txt_record_video_permission_tip;
      }

      if (alertDialogMessageResId == 0) {
        return;
      }

      permissionAcceptStrId = R.string.txt_record_voice_permission_accept;
      permissionDenyStrId = R.string.txt_record_voice_permission_deny;
      if (VIDEO_PERMISSION_MODE == mode) {
        permissionAcceptStrId = R.string.txt_record_video_permission_accept;
        permissionDenyStrId = R.string.txt_record_video_permission_deny;
      }

      new AlertDialog.Builder(activity)
          .setMessage(alertDialogMessageResId)
          .setPositiveButton(getString(permissionAcceptStrId),
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  // 開啟app詳細訊息頁面
                  Intent intent = new Intent();
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  intent.addCategory(Intent.CATEGORY_DEFAULT);
                  intent.setData(Uri.parse("package:" + activity.getPackageName()));
                  activity.startActivity(intent);
                }
              })
          .setNegativeButton(getString(permissionDenyStrId),
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                }
              })
          .setCancelable(false)
          .show()
          .setCanceledOnTouchOutside(false);
    }
  }

  /**
   * The Lottie drawable may sit either as the image or as the background, so both are tried.
   * INVISIBLE rather than GONE keeps the layout from shifting. Start and stop are called only on a
   * state change, and any exception from the drawable is printed instead of thrown.
   */
  private void connectingLoadingView(LottieAnimationView imgConnectingLoading,
      boolean show) {
    if (imgConnectingLoading != null) {
      Drawable drawable = imgConnectingLoading.getDrawable();
      drawable = drawable == null ? imgConnectingLoading.getBackground() : drawable;
      if (drawable instanceof LottieDrawable) {
        try {
          if (show) {
            imgConnectingLoading.setVisibility(View.VISIBLE);
            if (!((LottieDrawable) drawable).isAnimating()) {
              ((LottieDrawable) drawable).start();
            }
          } else {
            imgConnectingLoading.setVisibility(View.INVISIBLE);
            if (((LottieDrawable) drawable).isAnimating()) {
              ((LottieDrawable) drawable).stop();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Called from every onResume and undone by releaseRxTimer in onPause. The end event hangs up and
   * finishes the screen. Each tick writes the online text followed by the formatted elapsed time
   * into the status view, and ticks are skipped once the view is gone.
   */
  private void registerRxTimer() {
    mCompositeDisposable.add(
        RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).getTimeEndEvent().subscribe(it -> {
          if (VideoManager.newInstance().hasRoom(mChatroomType)) {
            VideoManager.newInstance().disconnectRoom(mChatroomType);
          }
          SoundPoolManager.newInstance().stopRinging();
          finishAudio();
        }));

    mCompositeDisposable.add(
        RxTimerManager.INSTANCE.getTimer(RX_TIMER_KEY).getTimeEvent().subscribe(it -> {
          View view = getView();
          if (view == null) {
            return;
          }

          TextView timer = (TextView) ViewUtils.findViewByIdWithView(view, R.id.id_tv_video_status);
          timer.setText(getString(R.string.txt_dial_online) + " " + TimeUtil.formatTransTimer(it.longValue()));
        }));
  }

  private void releaseRxTimer() {
    mCompositeDisposable.clear();
  }

  /**
   * Holds only the two timer subscriptions from registerRxTimer.
   */
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  /**
   * Timeout action posted to ChronographHelper. It is static and holds only the tag, the chatroom
   * type and the cancel API, so it can run after this fragment is gone. It stops its own tag,
   * disconnects the room, and notifies MedicRoomCallbackManager with the id recomputed from the
   * type, the same value onCreate derives. It then sends the cancel request with the usual role
   * mapping.
   */
  private static class InnerRunnable implements Runnable {

    private final String chatroomType;
    private final String tag;
    private final ResumeClinicVideoApi.CancelVideoApi mCancelVideoApi;

    public InnerRunnable(String tag, String chatroomType, ResumeClinicVideoApi.CancelVideoApi cancelVideoApi) {
      this.chatroomType = chatroomType;
      this.tag = tag;
      this.mCancelVideoApi = cancelVideoApi;
    }

    @Override public void run() {
      ChronographHelper.newInstance().stop(tag);
      Timber.d(tag);
      if (VideoManager.newInstance().hasRoom(chatroomType)) {
        VideoManager.newInstance().disconnectRoom(chatroomType);
      }

      long id = UUID.nameUUIDFromBytes(chatroomType.getBytes()).getLeastSignificantBits();
      MedicRoomCallbackManager.newInstance()
          .handleCancelVideoConversation(id, "ACTION_TYPE_CANCEL_VIDEO_CONVERSATION");

      User user = UserManager.getInstance().getLastUserEvent().user;
      if (user == null) {
        return;
      }
      String takerUuid;
      String giverUuid;
      if ("taker".equals(user.getResumeClinicRole())) {
        takerUuid = user.getPid();
        giverUuid = TwilioManager.newInstance().getCheckingTarget(chatroomType).giverPid;
      } else if ("giver".equals(user.getResumeClinicRole())) {
        takerUuid = TwilioManager.newInstance().getCheckingTarget(chatroomType).giverPid;
        giverUuid = user.getPid();
      } else {
        Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.",
            Toast.LENGTH_SHORT).show();
        if (VideoManager.newInstance().hasRoom(chatroomType)) {
          VideoManager.newInstance().disconnectRoom(chatroomType);
        }
        return;
      }
      String jsPayload = VideoManager.newInstance().getJsPayload();
      ResumeClinicRequestRoomResult resumeClinicRequestRoomResult =
          new ResumeClinicRequestRoomResult(takerUuid, giverUuid,
              user.getName(),
              VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase(), jsPayload);
      mCancelVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override public void onError(Throwable t) {
              Timber.e(t);
            }

            @Override public void onComplete() {
              Timber.d("已呼叫取消視訊 api");
            }
          },
          new ResumeClinicVideoApi.Params(user, resumeClinicRequestRoomResult));
    }
  }

  /**
   * Plays the callee ring once after the 2000 ms delay. It then removes any other pending posts of
   * this instance and drops its weak handler reference, which keeps the handler from being held
   * alive while the post waits.
   */
  private static class InnerDelayRunnable implements Runnable {

    private Reference<Handler> refHandler;

    public InnerDelayRunnable(Handler handler) {
      refHandler = new WeakReference<>(handler);
    }

    @Override public void run() {
      SoundPoolManager.newInstance().playRinging();
      final Handler handler = refHandler.get();
      if (handler != null) {
        handler.removeCallbacks(this);
      }
      refHandler.clear();
      refHandler = null;
    }
  }

  /**
   * Ends an established conversation: the same role mapping and payload as callTo, sent to the
   * close API, then the room is disconnected without waiting for the response. With an unknown
   * role only the room is disconnected.
   */
  private void closeVideoConversationApi(User user) {
    String takerUuid;
    String giverUuid;
    if ("taker".equals(user.getResumeClinicRole())) {
      takerUuid = user.getPid();
      giverUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
    } else if ("giver".equals(user.getResumeClinicRole())) {
      takerUuid = TwilioManager.newInstance().getCheckingTarget(mChatroomType).giverPid;
      giverUuid = user.getPid();
    } else {
      Toast.makeText(MainAppLayer.getInstance(), "user clinic Role is error.",
          Toast.LENGTH_SHORT).show();
      if (VideoManager.newInstance().hasRoom(mChatroomType)) {
        VideoManager.newInstance().disconnectRoom(mChatroomType);
      }
      return;
    }
    String jsPayload = VideoManager.newInstance().getJsPayload();
    ResumeClinicRequestRoomResult resumeClinicRequestRoomResult =
        new ResumeClinicRequestRoomResult(takerUuid, giverUuid,
            user.getName(),
            VideoModelHelper.Companion.newInstance().getMode().name().toLowerCase(), jsPayload);
    mCloseVideoApi.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override public void onError(Throwable t) {
            Timber.e(t);
          }

          @Override public void onComplete() {
            Timber.d("己呼叫結束視訊 api");
          }
        },
        new ResumeClinicVideoApi.Params(user, resumeClinicRequestRoomResult));

    VideoManager.newInstance().disconnectRoom(mChatroomType);
  }

  /**
   * Value object holding the chosen item index, registered under "TAG_DIAL_CALLBACK". equals,
   * hashCode and toString use only which, so two instances with which = 0 are equal and print as
   * "InnerNotifySindleItemChoose[which=0]".
   */
  private static final class InnerNotifySindleItemChoose implements
      SingleItemChooseHelper.NotifySindleItemChoose<Integer> {

    private final int which;

    private InnerNotifySindleItemChoose(int which) {
      this.which = which;
    }

    @Override public final boolean equals(Object o) {
      return recordEquals(o);
    }

    @Override public final int hashCode() {
      return RecordSupport.hash(which);
    }

    @Override public final String toString() {
      return RecordSupport
          .recordToString(recordFields(), InnerNotifySindleItemChoose.class, "which");
    }

    public int which() {
      return which;
    }

    private boolean recordEquals(Object o) {
      if (o instanceof InnerNotifySindleItemChoose) {
        InnerNotifySindleItemChoose other = (InnerNotifySindleItemChoose) o;
        if (which == other.which) {
          return true;
        }
      }
      return false;
    }

    private Object[] recordFields() {
      return new Object[] {which};
    }
  }
}
