/*
 * Holds typed references to the six text and image views of an education entry row rooted at a
 * LinearLayout. Every path ends in bind, which finds the required children one by one in a fixed
 * order. bind creates the holder only when all six are present. The first absent child ends the
 * search and is named in a NullPointerException, so the children after it are never checked.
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

public final class LayoutEduOverviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eduTitleTextView;

  @NonNull
  public final TextView highestEducationTagTextView;

  @NonNull
  public final TextView majorTextView;

  @NonNull
  public final TextView notCompletedTextView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView studyDateTextView;

  private LayoutEduOverviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eduTitleTextView, @NonNull TextView highestEducationTagTextView,
      @NonNull TextView majorTextView, @NonNull TextView notCompletedTextView,
      @NonNull ImageView sortIcon, @NonNull TextView studyDateTextView) {
    this.rootView = rootView;
    this.eduTitleTextView = eduTitleTextView;
    this.highestEducationTagTextView = highestEducationTagTextView;
    this.majorTextView = majorTextView;
    this.notCompletedTextView = notCompletedTextView;
    this.sortIcon = sortIcon;
    this.studyDateTextView = studyDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEduOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEduOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edu_overview_item, parent, false);
    // Attaching happens before bind, so the row is already in parent even if bind then throws for
    // a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEduOverviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step first stores its ID in id and then searches; control leaves the block either
    // through the return at its end or through a break that carries the current ID to the throw.
    missingId: {
      id = R.id.edu_title_textView;
      TextView eduTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eduTitleTextView == null) {
        break missingId;
      }

      id = R.id.highest_education_tag_textView;
      TextView highestEducationTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (highestEducationTagTextView == null) {
        break missingId;
      }

      id = R.id.major_textView;
      TextView majorTextView = ViewBindings.findChildViewById(rootView, id);
      if (majorTextView == null) {
        break missingId;
      }

      id = R.id.not_completed_textView;
      TextView notCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (notCompletedTextView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the local variable decides the cast;
      // a view of another type under this ID would fail with a ClassCastException.
      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.study_date_textView;
      TextView studyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (studyDateTextView == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout; any other root type fails here
      // after all six children were found.
      return new LayoutEduOverviewItemBinding((LinearLayout) rootView, eduTitleTextView,
          highestEducationTagTextView, majorTextView, notCompletedTextView, sortIcon,
          studyDateTextView);
    }
    // Example: if the first four children are present but sort_icon is not, id equals
    // R.id.sort_icon here and the message ends with that resource's full name; study_date_textView
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
