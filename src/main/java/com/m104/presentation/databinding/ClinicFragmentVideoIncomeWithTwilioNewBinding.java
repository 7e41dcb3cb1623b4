/*
 * Connects the layout clinic_fragment_video_income_with_twilio_new to typed references for its
 * nineteen views, so callers reach its buttons, status texts and loading animation without looking
 * up ids again. The inflate methods build the view tree and pass its root to bind. bind looks up
 * every required child in a fixed order. It either builds an instance that holds them all or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so bind is the only source of instances and they never change
 * afterwards.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

public final class ClinicFragmentVideoIncomeWithTwilioNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it receives to RelativeLayout before
   * storing it here, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null in any existing instance, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final FrameLayout idBtnCallDeny;

  @NonNull
  public final LinearLayout idBtnCallSound;

  @NonNull
  public final LinearLayout idBtnChatroom;

  @NonNull
  public final Button idBtnHangup;

  @NonNull
  public final Button idBtnSpeaker;

  @NonNull
  public final LinearLayout idBtnVideo;

  @NonNull
  public final Button idBtnVideoAccept;

  @NonNull
  public final Button idBtnVideoDeny;

  @NonNull
  public final AppCompatImageView idDotImageview;

  @NonNull
  public final LottieAnimationView idImgConnectingLoading;

  @NonNull
  public final AppCompatImageView idImgSpeakerStatus;

  @NonNull
  public final AppCompatImageView idImgVideoStatus;

  @NonNull
  public final ConstraintLayout idLinearCall;

  @NonNull
  public final ConstraintLayout idLinearVideoFeature;

  /**
   * bind fills this from the id id_releative_reature; only that resource id drives the lookup, not
   * the spelling of this field.
   */
  @NonNull
  public final RelativeLayout idReleativeReature;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvNetworkStatus;

  @NonNull
  public final TextView idTvRoleStatus;

  @NonNull
  public final TextView idTvVideoStatus;

  /**
   * Stores each reference exactly as given and checks nothing, relying on bind to have rejected
   * every null first.
   */
  private ClinicFragmentVideoIncomeWithTwilioNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idBtnCallDeny, @NonNull LinearLayout idBtnCallSound,
      @NonNull LinearLayout idBtnChatroom, @NonNull Button idBtnHangup, @NonNull Button idBtnSpeaker,
      @NonNull LinearLayout idBtnVideo, @NonNull Button idBtnVideoAccept,
      @NonNull Button idBtnVideoDeny, @NonNull AppCompatImageView idDotImageview,
      @NonNull LottieAnimationView idImgConnectingLoading,
      @NonNull AppCompatImageView idImgSpeakerStatus, @NonNull AppCompatImageView idImgVideoStatus,
      @NonNull ConstraintLayout idLinearCall, @NonNull ConstraintLayout idLinearVideoFeature,
      @NonNull RelativeLayout idReleativeReature, @NonNull TextView idTvName,
      @NonNull TextView idTvNetworkStatus, @NonNull TextView idTvRoleStatus,
      @NonNull TextView idTvVideoStatus) {
    this.rootView = rootView;
    this.idBtnCallDeny = idBtnCallDeny;
    this.idBtnCallSound = idBtnCallSound;
    this.idBtnChatroom = idBtnChatroom;
    this.idBtnHangup = idBtnHangup;
    this.idBtnSpeaker = idBtnSpeaker;
    this.idBtnVideo = idBtnVideo;
    this.idBtnVideoAccept = idBtnVideoAccept;
    this.idBtnVideoDeny = idBtnVideoDeny;
    this.idDotImageview = idDotImageview;
    this.idImgConnectingLoading = idImgConnectingLoading;
    this.idImgSpeakerStatus = idImgSpeakerStatus;
    this.idImgVideoStatus = idImgVideoStatus;
    this.idLinearCall = idLinearCall;
    this.idLinearVideoFeature = idLinearVideoFeature;
    this.idReleativeReature = idReleativeReature;
    this.idTvName = idTvName;
    this.idTvNetworkStatus = idTvNetworkStatus;
    this.idTvRoleStatus = idTvRoleStatus;
    this.idTvVideoStatus = idTvVideoStatus;
  }

  /**
   * Returns the view that was passed to bind, with the return type narrowed so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ClinicFragmentVideoIncomeWithTwilioNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ClinicFragmentVideoIncomeWithTwilioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root's layout
    // parameters are built for that parent type.
    View root = inflater.inflate(R.layout.clinic_fragment_video_income_with_twilio_new, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own top view,
    // which bind must cast. With inflater attaching, the return value would be the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicFragmentVideoIncomeWithTwilioNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup jumps past the return to the error path, so later views are never
    // searched. For example, if id_btn_call_deny is found but id_btn_call_sound is not, id still
    // holds R.id.id_btn_call_sound when the block exits, and the message names only that view.
    missingId: {
      // id is set before each lookup, so it already names the sought view if that lookup fails.
      id = R.id.id_btn_call_deny;
      FrameLayout idBtnCallDeny = ViewBindings.findChildViewById(rootView, id);
      if (idBtnCallDeny == null) {
        break missingId;
      }

      id = R.id.id_btn_call_sound;
      LinearLayout idBtnCallSound = ViewBindings.findChildViewById(rootView, id);
      if (idBtnCallSound == null) {
        break missingId;
      }

      id = R.id.id_btn_chatroom;
      LinearLayout idBtnChatroom = ViewBindings.findChildViewById(rootView, id);
      if (idBtnChatroom == null) {
        break missingId;
      }

      id = R.id.id_btn_hangup;
      Button idBtnHangup = ViewBindings.findChildViewById(rootView, id);
      if (idBtnHangup == null) {
        break missingId;
      }

      id = R.id.id_btn_speaker;
      Button idBtnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (idBtnSpeaker == null) {
        break missingId;
      }

      id = R.id.id_btn_video;
      LinearLayout idBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (idBtnVideo == null) {
        break missingId;
      }

      id = R.id.id_btn_video_accept;
      Button idBtnVideoAccept = ViewBindings.findChildViewById(rootView, id);
      if (idBtnVideoAccept == null) {
        break missingId;
      }

      id = R.id.id_btn_video_deny;
      Button idBtnVideoDeny = ViewBindings.findChildViewById(rootView, id);
      if (idBtnVideoDeny == null) {
        break missingId;
      }

      id = R.id.id_dot_imageview;
      AppCompatImageView idDotImageview = ViewBindings.findChildViewById(rootView, id);
      if (idDotImageview == null) {
        break missingId;
      }

      id = R.id.id_img_connecting_loading;
      LottieAnimationView idImgConnectingLoading = ViewBindings.findChildViewById(rootView, id);
      if (idImgConnectingLoading == null) {
        break missingId;
      }

      id = R.id.id_img_speaker_status;
      AppCompatImageView idImgSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
      if (idImgSpeakerStatus == null) {
        break missingId;
      }

      id = R.id.id_img_video_status;
      AppCompatImageView idImgVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (idImgVideoStatus == null) {
        break missingId;
      }

      id = R.id.id_linear_call;
      ConstraintLayout idLinearCall = ViewBindings.findChildViewById(rootView, id);
      if (idLinearCall == null) {
        break missingId;
      }

      id = R.id.id_linear_video_feature;
      ConstraintLayout idLinearVideoFeature = ViewBindings.findChildViewById(rootView, id);
      if (idLinearVideoFeature == null) {
        break missingId;
      }

      id = R.id.id_releative_reature;
      RelativeLayout idReleativeReature = ViewBindings.findChildViewById(rootView, id);
      if (idReleativeReature == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_network_status;
      TextView idTvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.id_tv_role_status;
      TextView idTvRoleStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvRoleStatus == null) {
        break missingId;
      }

      id = R.id.id_tv_video_status;
      TextView idTvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvVideoStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ClinicFragmentVideoIncomeWithTwilioNewBinding((RelativeLayout) rootView,
          idBtnCallDeny, idBtnCallSound, idBtnChatroom, idBtnHangup, idBtnSpeaker, idBtnVideo,
          idBtnVideoAccept, idBtnVideoDeny, idDotImageview, idImgConnectingLoading,
          idImgSpeakerStatus, idImgVideoStatus, idLinearCall, idLinearVideoFeature,
          idReleativeReature, idTvName, idTvNetworkStatus, idTvRoleStatus, idTvVideoStatus);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // points at a layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
