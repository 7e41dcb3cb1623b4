/*
 * Gives typed access to the thirteen views of the layout clinic_fragment_video_with_twilio_new:
 * two video views, their frames, and icon buttons wrapped in cards. Either inflate method creates
 * the view tree and hands its root to bind. bind resolves each required child by id, in order, and
 * stops at the first that is absent. The private constructor only stores what bind found, so an
 * instance always holds a complete set of non-null views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.modules.viewpattern.ui.CircleImageView;
import com.google.android.material.card.MaterialCardView;
import com.m104.presentation.R;
import com.twilio.video.VideoView;

public final class ClinicFragmentVideoWithTwilioNewBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout before storing it here, so a layout whose root
   * is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idFrameVideoPreviewSmall;

  @NonNull
  public final FrameLayout idFrameVideoViewPreviewLarge;

  @NonNull
  public final AppCompatImageView idImgChatroom;

  /**
   * Each icon view here has a separate card field; both are required, and bind checks the icon
   * before its card.
   */
  @NonNull
  public final MaterialCardView idImgChatroomLayout;

  @NonNull
  public final CircleImageView idImgDisconnectCall;

  @NonNull
  public final AppCompatImageView idImgSwitchCamera;

  @NonNull
  public final MaterialCardView idImgSwitchCameraLayout;

  @NonNull
  public final AppCompatImageView idImgSwitchSpeaker;

  @NonNull
  public final MaterialCardView idImgSwitchSpeakerLayout;

  @NonNull
  public final AppCompatImageView idImgSwitchVideo;

  @NonNull
  public final MaterialCardView idImgSwitchVideoLayout;

  /**
   * Both video views are required, and bind looks them up last, so a layout missing one still
   * reaches these checks only after every icon and card was found.
   */
  @NonNull
  public final VideoView idVideoViewLarge;

  @NonNull
  public final VideoView idVideoViewSmall;

  /**
   * Private, so instances come only from bind. It does no null checks, because bind has already
   * ensured every argument is present.
   */
  private ClinicFragmentVideoWithTwilioNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idFrameVideoPreviewSmall,
      @NonNull FrameLayout idFrameVideoViewPreviewLarge,
      @NonNull AppCompatImageView idImgChatroom, @NonNull MaterialCardView idImgChatroomLayout,
      @NonNull CircleImageView idImgDisconnectCall, @NonNull AppCompatImageView idImgSwitchCamera,
      @NonNull MaterialCardView idImgSwitchCameraLayout,
      @NonNull AppCompatImageView idImgSwitchSpeaker,
      @NonNull MaterialCardView idImgSwitchSpeakerLayout,
      @NonNull AppCompatImageView idImgSwitchVideo,
      @NonNull MaterialCardView idImgSwitchVideoLayout, @NonNull VideoView idVideoViewLarge,
      @NonNull VideoView idVideoViewSmall) {
    this.rootView = rootView;
    this.idFrameVideoPreviewSmall = idFrameVideoPreviewSmall;
    this.idFrameVideoViewPreviewLarge = idFrameVideoViewPreviewLarge;
    this.idImgChatroom = idImgChatroom;
    this.idImgChatroomLayout = idImgChatroomLayout;
    this.idImgDisconnectCall = idImgDisconnectCall;
    this.idImgSwitchCamera = idImgSwitchCamera;
    this.idImgSwitchCameraLayout = idImgSwitchCameraLayout;
    this.idImgSwitchSpeaker = idImgSwitchSpeaker;
    this.idImgSwitchSpeakerLayout = idImgSwitchSpeakerLayout;
    this.idImgSwitchVideo = idImgSwitchVideo;
    this.idImgSwitchVideoLayout = idImgSwitchVideoLayout;
    this.idVideoViewLarge = idVideoViewLarge;
    this.idVideoViewSmall = idVideoViewSmall;
  }

  /**
   * Hands back the root stored by bind, typed as RelativeLayout instead of a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and without attaching.
   */
  @NonNull
  public static ClinicFragmentVideoWithTwilioNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then called on it.
   */
  @NonNull
  public static ClinicFragmentVideoWithTwilioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout parameters for that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.clinic_fragment_video_with_twilio_new, parent, false);
    // Attaching manually keeps root as the layout's top view; bind needs that view, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicFragmentVideoWithTwilioNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. Example: if every view exists except
    // id_img_switch_speaker_layout, the block exits with id set to that resource, and the two
    // video views are never searched.
    missingId: {
      // Assigning id before the search means a failure leaves id naming exactly the view that was
      // not found.
      id = R.id.id_frame_video_preview_small;
      FrameLayout idFrameVideoPreviewSmall = ViewBindings.findChildViewById(rootView, id);
      if (idFrameVideoPreviewSmall == null) {
        break missingId;
      }

      id = R.id.id_frame_video_view_preview_large;
      FrameLayout idFrameVideoViewPreviewLarge = ViewBindings.findChildViewById(rootView, id);
      if (idFrameVideoViewPreviewLarge == null) {
        break missingId;
      }

      id = R.id.id_img_chatroom;
      AppCompatImageView idImgChatroom = ViewBindings.findChildViewById(rootView, id);
      if (idImgChatroom == null) {
        break missingId;
      }

      id = R.id.id_img_chatroom_layout;
      MaterialCardView idImgChatroomLayout = ViewBindings.findChildViewById(rootView, id);
      if (idImgChatroomLayout == null) {
        break missingId;
      }

      id = R.id.id_img_disconnect_call;
      CircleImageView idImgDisconnectCall = ViewBindings.findChildViewById(rootView, id);
      if (idImgDisconnectCall == null) {
        break missingId;
      }

      id = R.id.id_img_switch_camera;
      AppCompatImageView idImgSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.id_img_switch_camera_layout;
      MaterialCardView idImgSwitchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchCameraLayout == null) {
        break missingId;
      }

      id = R.id.id_img_switch_speaker;
      AppCompatImageView idImgSwitchSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchSpeaker == null) {
        break missingId;
      }

      id = R.id.id_img_switch_speaker_layout;
      MaterialCardView idImgSwitchSpeakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchSpeakerLayout == null) {
        break missingId;
      }

      id = R.id.id_img_switch_video;
      AppCompatImageView idImgSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchVideo == null) {
        break missingId;
      }

      id = R.id.id_img_switch_video_layout;
      MaterialCardView idImgSwitchVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idImgSwitchVideoLayout == null) {
        break missingId;
      }

      id = R.id.id_video_view_large;
      VideoView idVideoViewLarge = ViewBindings.findChildViewById(rootView, id);
      if (idVideoViewLarge == null) {
        break missingId;
      }

      id = R.id.id_video_view_small;
      VideoView idVideoViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (idVideoViewSmall == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned non-null views.
      return new ClinicFragmentVideoWithTwilioNewBinding((RelativeLayout) rootView,
          idFrameVideoPreviewSmall, idFrameVideoViewPreviewLarge, idImgChatroom,
          idImgChatroomLayout, idImgDisconnectCall, idImgSwitchCamera, idImgSwitchCameraLayout,
          idImgSwitchSpeaker, idImgSwitchSpeakerLayout, idImgSwitchVideo, idImgSwitchVideoLayout,
          idVideoViewLarge, idVideoViewSmall);
    }
    // The name comes from rootView's Resources, so the message shows the readable id of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
