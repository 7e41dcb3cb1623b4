/*
 * Holds typed references to the views of the vc_incoming_call layout, so callers do not have to
 * look views up one at a time. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind looks up fifteen descendants by id in a fixed order
 * and builds the binding only when all of them are found. The first missing id stops the search
 * and is reported by name in a NullPointerException. All fields are final and set once, so a
 * binding always points into the tree it was bound to.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

public final class VcIncomingCallBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot so the ViewBinding contract returns the concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final ConstraintLayout constraintLayout2;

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
   * Lottie animation view bound like the others; this class never starts or stops an animation on
   * it.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final TextView speakerButtonText;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final TextView videoButtonText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the same tree and is non-null.
   */
  private VcIncomingCallBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView callStatus,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView jobButton,
      @NonNull TextView jobButtonText, @NonNull TextView jobName, @NonNull ImageView leftButton,
      @NonNull TextView leftButtonText, @NonNull TextView orgName,
      @NonNull LottieAnimationView progress, @NonNull ImageView rightButton,
      @NonNull TextView rightButtonText, @NonNull ImageView speakerButton,
      @NonNull TextView speakerButtonText, @NonNull ImageView videoButton,
      @NonNull TextView videoButtonText) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.constraintLayout2 = constraintLayout2;
    this.jobButton = jobButton;
    this.jobButtonText = jobButtonText;
    this.jobName = jobName;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.orgName = orgName;
    this.progress = progress;
    this.rightButton = rightButton;
    this.rightButtonText = rightButtonText;
    this.speakerButton = speakerButton;
    this.speakerButtonText = speakerButtonText;
    this.videoButton = videoButton;
    this.videoButtonText = videoButtonText;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, narrowing the View return type
   * of ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static VcIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static VcIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the new root, and bind needs the layout root; passing parent still lets
    // layout params be generated for that container.
    View root = inflater.inflate(R.layout.vc_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcIncomingCallBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it names the view that was
    // not found.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and falls through
    // to the throw below.
    missingId: {
      id = R.id.call_status;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_text;
      TextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonText == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new VcIncomingCallBinding((CoordinatorLayout) rootView, callStatus, constraintLayout2,
          jobButton, jobButtonText, jobName, leftButton, leftButtonText, orgName, progress,
          rightButton, rightButtonText, speakerButton, speakerButtonText, videoButton,
          videoButtonText);
    }
    // Turns the numeric id into its resource name, in the form package:id/call_status when the
    // first lookup fails, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
