/*
 * Gives typed access to the views of one interview list item, rooted at a LinearLayout. inflate
 * creates the layout and hands its root to bind. bind resolves six children by id in a fixed order
 * and either builds the binding or throws NullPointerException naming the first missing id. The
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutMyInterviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final TextView interviewCompanyTextView;

  @NonNull
  public final TextView interviewLocationTextView;

  @NonNull
  public final TextView interviewStatusTextView;

  @NonNull
  public final TextView interviewTimeTextView;

  private LayoutMyInterviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull View bottomSpaceView,
      @NonNull TextView interviewCompanyTextView, @NonNull TextView interviewLocationTextView,
      @NonNull TextView interviewStatusTextView, @NonNull TextView interviewTimeTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.bottomSpaceView = bottomSpaceView;
    this.interviewCompanyTextView = interviewCompanyTextView;
    this.interviewLocationTextView = interviewLocationTextView;
    this.interviewStatusTextView = interviewStatusTextView;
    this.interviewTimeTextView = interviewTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyInterviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyInterviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the root itself. attachToParent true then adds it by hand and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_my_interview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyInterviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if arrow_imageView
    // and bottom_space_view exist but interview_company_textView does not, id still holds that
    // third id when the break lands on the throw below.
    missingId: {
      id = R.id.arrow_imageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bottom_space_view;
      View bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.interview_company_textView;
      TextView interviewCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewCompanyTextView == null) {
        break missingId;
      }

      id = R.id.interview_location_textView;
      TextView interviewLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewLocationTextView == null) {
        break missingId;
      }

      id = R.id.interview_status_textView;
      TextView interviewStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatusTextView == null) {
        break missingId;
      }

      id = R.id.interview_time_textView;
      TextView interviewTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewTimeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all six
      // lookups succeed.
      return new LayoutMyInterviewItemBinding((LinearLayout) rootView, arrowImageView,
          bottomSpaceView, interviewCompanyTextView, interviewLocationTextView,
          interviewStatusTextView, interviewTimeTextView);
    }
    // Reached only through a break. getResourceName turns the id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
