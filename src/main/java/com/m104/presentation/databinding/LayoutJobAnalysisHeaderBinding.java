/*
 * Gives typed access to the views of the job analysis header layout so callers avoid repeated id
 * lookups. Both inflate overloads end in bind. bind looks up each required child by id and then
 * either builds an immutable binding or throws, naming the first id it could not find. getRoot
 * hands back the ConstraintLayout that bind was given.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutJobAnalysisHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCountTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView dataFetchTimeTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  /**
   * Unlike its siblings this field is a LinearLayout, so a view with this id of another class
   * fails at assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout jobInfoLinearLayout;

  @NonNull
  public final TextView jobNameTextView;

  private LayoutJobAnalysisHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCountTextView, @NonNull TextView companyNameTextView,
      @NonNull TextView dataFetchTimeTextView, @NonNull TextView jobActivelyHiringTextView,
      @NonNull LinearLayout jobInfoLinearLayout, @NonNull TextView jobNameTextView) {
    this.rootView = rootView;
    this.applyCountTextView = applyCountTextView;
    this.companyNameTextView = companyNameTextView;
    this.dataFetchTimeTextView = dataFetchTimeTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.jobInfoLinearLayout = jobInfoLinearLayout;
    this.jobNameTextView = jobNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while still
    // returning the layout's own root. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_job_analysis_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobAnalysisHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view. For
    // example, if the first three views are found but job_actively_hiring_textView is not, the
    // exception names that id and the rest are never searched.
    missingId: {
      id = R.id.apply_count_textView;
      TextView applyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyCountTextView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.data_fetch_time_textView;
      TextView dataFetchTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataFetchTimeTextView == null) {
        break missingId;
      }

      id = R.id.job_actively_hiring_textView;
      TextView jobActivelyHiringTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobActivelyHiringTextView == null) {
        break missingId;
      }

      id = R.id.job_info_linearLayout;
      LinearLayout jobInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.job_name_textView;
      TextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // though every child was found.
      return new LayoutJobAnalysisHeaderBinding((ConstraintLayout) rootView, applyCountTextView,
          companyNameTextView, dataFetchTimeTextView, jobActivelyHiringTextView, jobInfoLinearLayout,
          jobNameTextView);
    }
    // Reached only through a break. getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
