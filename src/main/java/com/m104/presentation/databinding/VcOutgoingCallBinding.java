/*
 * Gives typed access to the views of the vc_outgoing_call layout: status and name texts, a Lottie
 * progress animation and the button and label pairs. inflate builds the tree from
 * R.layout.vc_outgoing_call and passes its root to bind. bind checks the twelve required child IDs
 * in order and either builds the binding or throws on the first one absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

/**
 * Created only through bind; all view references are final and fixed once built.
 */
public final class VcOutgoingCallBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView callStatus;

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
   * A LottieAnimationView; a view of another class under R.id.progress makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final TextView speakerButtonText;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final TextView videoButtonText;

  /**
   * The argument order in bind must match this parameter order; several neighbours share TextView
   * or ImageView types, so a swap would still compile.
   */
  private VcOutgoingCallBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView callStatus,
      @NonNull ImageView jobButton, @NonNull TextView jobButtonText, @NonNull TextView jobName,
      @NonNull ImageView leftButton, @NonNull TextView leftButtonText, @NonNull TextView orgName,
      @NonNull LottieAnimationView progress, @NonNull ImageView speakerButton,
      @NonNull TextView speakerButtonText, @NonNull ImageView videoButton,
      @NonNull TextView videoButtonText) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.jobButton = jobButton;
    this.jobButtonText = jobButtonText;
    this.jobName = jobName;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.orgName = orgName;
    this.progress = progress;
    this.speakerButton = speakerButton;
    this.speakerButtonText = speakerButtonText;
    this.videoButton = videoButton;
    this.videoButtonText = videoButtonText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vc_outgoing_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcOutgoingCallBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A miss breaks out of this block to the throw below, while full
    // success returns from inside it.
    missingId: {
      id = R.id.call_status;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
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

      // Checked after org_name, so a layout lacking both org_name and progress reports only
      // org_name.
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Built only once all twelve children are found; the root cast fails with ClassCastException
      // for any other root type.
      return new VcOutgoingCallBinding((CoordinatorLayout) rootView, callStatus, jobButton,
          jobButtonText, jobName, leftButton, leftButtonText, orgName, progress, speakerButton,
          speakerButtonText, videoButton, videoButtonText);
    }
    // Converts the ID of the failed lookup to its package:type/entry name for the message, e.g. a
    // missing progress view yields a name ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
