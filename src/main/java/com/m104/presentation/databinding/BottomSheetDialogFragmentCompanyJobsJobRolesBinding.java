/*
 * Holds typed references into the company jobs job roles bottom sheet: three job role text views
 * inside a LinearLayout, a title, a separator view, and clear and confirm text views. The only way
 * to get an instance is inflate or bind. inflate builds the tree from
 * bottom_sheet_dialog_fragment_company_jobs_job_roles and always delegates to bind. bind checks
 * eight ids in field order and stops at the first absent one, so a returned binding never holds a
 * null view.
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

public final class BottomSheetDialogFragmentCompanyJobsJobRolesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearSelectTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView jobRoleFullTimeTextView;

  @NonNull
  public final TextView jobRoleHighTextView;

  @NonNull
  public final TextView jobRolePartTimeTextView;

  @NonNull
  public final LinearLayout jobRolesLinearLayout;

  /**
   * Typed as a plain View, so callers get only View methods on the separator unless they cast it.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the eight views in the same order bind finds them. Nothing here checks them, which is
   * why only bind calls it.
   */
  private BottomSheetDialogFragmentCompanyJobsJobRolesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearSelectTextView, @NonNull TextView confirmTextView,
      @NonNull TextView jobRoleFullTimeTextView, @NonNull TextView jobRoleHighTextView,
      @NonNull TextView jobRolePartTimeTextView, @NonNull LinearLayout jobRolesLinearLayout,
      @NonNull View separateView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clearSelectTextView = clearSelectTextView;
    this.confirmTextView = confirmTextView;
    this.jobRoleFullTimeTextView = jobRoleFullTimeTextView;
    this.jobRoleHighTextView = jobRoleHighTextView;
    this.jobRolePartTimeTextView = jobRolePartTimeTextView;
    this.jobRolesLinearLayout = jobRolesLinearLayout;
    this.separateView = separateView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsJobRolesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no container to
    // build its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsJobRolesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_company_jobs_job_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsJobRolesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches below rootView, so an id
      // placed on the root itself would not be matched.
      id = R.id.clear_select_textView;
      TextView clearSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectTextView == null) {
        break missingId;
      }

      id = R.id.confirm_textView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.job_role_full_time_textView;
      TextView jobRoleFullTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleFullTimeTextView == null) {
        break missingId;
      }

      id = R.id.job_role_high_textView;
      TextView jobRoleHighTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleHighTextView == null) {
        break missingId;
      }

      id = R.id.job_role_part_time_textView;
      TextView jobRolePartTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRolePartTimeTextView == null) {
        break missingId;
      }

      id = R.id.job_roles_linearLayout;
      LinearLayout jobRolesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobRolesLinearLayout == null) {
        break missingId;
      }

      // A missing separate_view stops binding just as a missing text view does: every id here is
      // required.
      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast to ConstraintLayout,
      // so a different root type fails with ClassCastException.
      return new BottomSheetDialogFragmentCompanyJobsJobRolesBinding((ConstraintLayout) rootView,
          clearSelectTextView, confirmTextView, jobRoleFullTimeTextView, jobRoleHighTextView,
          jobRolePartTimeTextView, jobRolesLinearLayout, separateView, titleTextView);
    }
    // For example, if job_role_high_textView is missing, id equals R.id.job_role_high_textView
    // when control arrives here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
