/*
 * Binds the multiple-interviews item layout, whose root is a FrameLayout holding the title, info
 * texts, a RadioGroup of interview times, an action area with two buttons and a status text. The
 * inflate overloads create the view without attaching it, attach it on request, and always finish
 * in bind. bind looks up all twelve child views by id, in a fixed order, and builds the binding
 * only when every one is present. Otherwise it throws, naming the first missing id. Callers then
 * read the public final fields directly.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * Holds plain view references only, with no data variables or observers, so the caller updates
 * every view by hand.
 */
public final class ViewMultipleInterviewsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonGroup;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionStatusTextView;

  @NonNull
  public final View actionTopDivider;

  @NonNull
  public final TextView basicInfoTextView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final LinearLayout interviewTimeLayout;

  @NonNull
  public final TextView interviewTimeTitleTextView;

  /**
   * The RadioGroup into which the list of interview times is placed.
   */
  @NonNull
  public final RadioGroup timeGroup;

  @NonNull
  public final TextView title;

  /**
   * All twelve children and the root are required and non-null. bind is the only caller and checks
   * each one before passing it.
   */
  private ViewMultipleInterviewsItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionButtonGroup, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView actionStatusTextView, @NonNull View actionTopDivider,
      @NonNull TextView basicInfoTextView, @NonNull Button btnLeft, @NonNull Button btnRight,
      @NonNull TextView extraInfoTextView, @NonNull LinearLayout interviewTimeLayout,
      @NonNull TextView interviewTimeTitleTextView, @NonNull RadioGroup timeGroup,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButtonGroup = actionButtonGroup;
    this.actionLayout = actionLayout;
    this.actionStatusTextView = actionStatusTextView;
    this.actionTopDivider = actionTopDivider;
    this.basicInfoTextView = basicInfoTextView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.extraInfoTextView = extraInfoTextView;
    this.interviewTimeLayout = interviewTimeLayout;
    this.interviewTimeTitleTextView = interviewTimeTitleTextView;
    this.timeGroup = timeGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleInterviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachment is requested, so the root can be bound on
    // its own before it is added.
    View root = inflater.inflate(R.layout.view_multiple_interviews_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binds the new root, so getRoot returns that FrameLayout and not parent.
    return bind(root);
  }

  @NonNull
  public static ViewMultipleInterviewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break leaves id holding the view that was not
    // found. For example, if btn_right is missing, the first six views were found, btn_right is
    // reported, and the last five are never searched.
    missingId: {
      id = R.id.action_button_group;
      ConstraintLayout actionButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonGroup == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_status_text_view;
      TextView actionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusTextView == null) {
        break missingId;
      }

      id = R.id.action_top_divider;
      View actionTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionTopDivider == null) {
        break missingId;
      }

      id = R.id.basic_info_text_view;
      TextView basicInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoTextView == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.extra_info_text_view;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.interview_time_layout;
      LinearLayout interviewTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewTimeLayout == null) {
        break missingId;
      }

      id = R.id.interview_time_title_text_view;
      TextView interviewTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.time_group;
      RadioGroup timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout. Passing any other root type fails here, after
      // all lookups have succeeded.
      return new ViewMultipleInterviewsItemBinding((FrameLayout) rootView, actionButtonGroup,
          actionLayout, actionStatusTextView, actionTopDivider, basicInfoTextView, btnLeft,
          btnRight, extraInfoTextView, interviewTimeLayout, interviewTimeTitleTextView, timeGroup,
          title);
    }
    // Resolves the id to its resource name, so the message names the view in the layout and not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
