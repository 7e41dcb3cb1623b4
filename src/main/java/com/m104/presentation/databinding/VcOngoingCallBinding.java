/*
 * Gives typed access to the views of the vc_ongoing_call layout: the call status text, two Twilio
 * video views, the camera-disabled overlays and the button and label pairs. Both inflate methods
 * build the tree from R.layout.vc_ongoing_call and pass its root to bind. bind looks up each
 * required child by ID in a fixed order. It then either builds the binding or throws, naming the
 * first ID it could not find. Every field is final and set once in the private constructor, so a
 * binding always refers to the single tree it was built from.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.twilio.video.VideoView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, called directly or through inflate.
 */
public final class VcOngoingCallBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the root to that type; getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final ImageView cameraDisabledImage;

  @NonNull
  public final LinearLayout cameraDisabledLayout;

  @NonNull
  public final TextView cameraDisabledText;

  @NonNull
  public final ImageView jobButton;

  @NonNull
  public final TextView jobButtonText;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final TextView orgName;

  /**
   * Typed as the Twilio VideoView class, as is thumbnailVideoView; bind assigns the lookup result
   * straight to this type.
   */
  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final TextView speakerButtonText;

  @NonNull
  public final FrameLayout thumbnailDisabledLayout;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final TextView videoButtonText;

  /**
   * bind requires both videoCallLayout and voiceCallLayout, so the layout must contain both
   * containers.
   */
  @NonNull
  public final ConstraintLayout videoCallLayout;

  @NonNull
  public final ImageView videoCameraRotateButton;

  @NonNull
  public final ImageView videoEndCallButton;

  @NonNull
  public final ImageView videoJobButton;

  @NonNull
  public final ImageView videoMuteButton;

  @NonNull
  public final ImageView videoVideoButton;

  @NonNull
  public final ConstraintLayout voiceCallLayout;

  /**
   * Stores the references exactly as bind passes them. Many parameters share a type, so a swapped
   * pair in bind's argument list would still compile; keep the two orders in step.
   */
  private VcOngoingCallBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView callStatus,
      @NonNull ImageView cameraDisabledImage, @NonNull LinearLayout cameraDisabledLayout,
      @NonNull TextView cameraDisabledText, @NonNull ImageView jobButton,
      @NonNull TextView jobButtonText, @NonNull TextView jobName, @NonNull ImageView leftButton,
      @NonNull TextView leftButtonText, @NonNull TextView orgName,
      @NonNull VideoView primaryVideoView, @NonNull ImageView speakerButton,
      @NonNull TextView speakerButtonText, @NonNull FrameLayout thumbnailDisabledLayout,
      @NonNull VideoView thumbnailVideoView, @NonNull ImageView videoButton,
      @NonNull TextView videoButtonText, @NonNull ConstraintLayout videoCallLayout,
      @NonNull ImageView videoCameraRotateButton, @NonNull ImageView videoEndCallButton,
      @NonNull ImageView videoJobButton, @NonNull ImageView videoMuteButton,
      @NonNull ImageView videoVideoButton, @NonNull ConstraintLayout voiceCallLayout) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.cameraDisabledImage = cameraDisabledImage;
    this.cameraDisabledLayout = cameraDisabledLayout;
    this.cameraDisabledText = cameraDisabledText;
    this.jobButton = jobButton;
    this.jobButtonText = jobButtonText;
    this.jobName = jobName;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.orgName = orgName;
    this.primaryVideoView = primaryVideoView;
    this.speakerButton = speakerButton;
    this.speakerButtonText = speakerButtonText;
    this.thumbnailDisabledLayout = thumbnailDisabledLayout;
    this.thumbnailVideoView = thumbnailVideoView;
    this.videoButton = videoButton;
    this.videoButtonText = videoButtonText;
    this.videoCallLayout = videoCallLayout;
    this.videoCameraRotateButton = videoCameraRotateButton;
    this.videoEndCallButton = videoEndCallButton;
    this.videoJobButton = videoJobButton;
    this.videoMuteButton = videoMuteButton;
    this.videoVideoButton = videoVideoButton;
    this.voiceCallLayout = voiceCallLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static VcOngoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root, because inflation always runs
   * with attachToParent false. The root is attached by hand afterwards when asked. parent must be
   * non-null when attachToParent is true, or addView fails.
   */
  @NonNull
  public static VcOngoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_ongoing_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing child ID surfaces here as the
    // exception from bind.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding every listed ID below it; findChildViewById
   * searches the root's descendants, so the root's own ID is never checked.
   */
  @NonNull
  public static VcOngoingCallBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a failed check it names exactly the
    // absent view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups stop at the first miss, so only the first absent ID is reported. Example: if
      // call_status and camera_disabled_image are found but camera_disabled_layout is not, id
      // equals R.id.camera_disabled_layout at the break.
      id = R.id.call_status;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.camera_disabled_image;
      ImageView cameraDisabledImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraDisabledImage == null) {
        break missingId;
      }

      id = R.id.camera_disabled_layout;
      LinearLayout cameraDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraDisabledLayout == null) {
        break missingId;
      }

      id = R.id.camera_disabled_text;
      TextView cameraDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (cameraDisabledText == null) {
        break missingId;
      }

      id = R.id.job_button;
      ImageView jobButton = ViewBindings.findChildViewById(rootView, id);
      if (jobButton == null) {
        break missingId;
      }

      id = R.id.job_button_text;
      TextView jobButtonText = ViewBindings.findChildViewById(rootView, id);
      if (jobButtonText == null) {
        break missingId;
      }

      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_button_text;
      TextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.primary_video_view;
      // The generic return type is inferred from this assignment, so the cast to VideoView happens
      // here. A view of another class under this ID throws ClassCastException rather than taking
      // the missing-ID path.
      VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      ImageView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.speaker_button_text;
      TextView speakerButtonText = ViewBindings.findChildViewById(rootView, id);
      if (speakerButtonText == null) {
        break missingId;
      }

      id = R.id.thumbnail_disabled_layout;
      FrameLayout thumbnailDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDisabledLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_view;
      VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_button_text;
      TextView videoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonText == null) {
        break missingId;
      }

      id = R.id.video_call_layout;
      ConstraintLayout videoCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLayout == null) {
        break missingId;
      }

      id = R.id.video_camera_rotate_button;
      ImageView videoCameraRotateButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraRotateButton == null) {
        break missingId;
      }

      id = R.id.video_end_call_button;
      ImageView videoEndCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoEndCallButton == null) {
        break missingId;
      }

      id = R.id.video_job_button;
      ImageView videoJobButton = ViewBindings.findChildViewById(rootView, id);
      if (videoJobButton == null) {
        break missingId;
      }

      id = R.id.video_mute_button;
      ImageView videoMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteButton == null) {
        break missingId;
      }

      id = R.id.video_video_button;
      ImageView videoVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoVideoButton == null) {
        break missingId;
      }

      id = R.id.voice_call_layout;
      ConstraintLayout voiceCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new VcOngoingCallBinding((CoordinatorLayout) rootView, callStatus,
          cameraDisabledImage, cameraDisabledLayout, cameraDisabledText, jobButton, jobButtonText,
          jobName, leftButton, leftButtonText, orgName, primaryVideoView, speakerButton,
          speakerButtonText, thumbnailDisabledLayout, thumbnailVideoView, videoButton,
          videoButtonText, videoCallLayout, videoCameraRotateButton, videoEndCallButton,
          videoJobButton, videoMuteButton, videoVideoButton, voiceCallLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so in the example
    // above the message ends in id/camera_disabled_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here in an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
