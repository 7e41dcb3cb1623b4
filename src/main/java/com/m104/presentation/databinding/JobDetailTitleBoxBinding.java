/*
 * Binds the job_detail_title_box layout, a title box of six text views and a separator, into a
 * caller-supplied ViewGroup. inflate adds the layout's views to that parent and then binds the
 * parent, so getRoot returns the container the caller passed in, not a view from this layout. bind
 * checks the seven children in a fixed order and builds the binding only when all are present.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class JobDetailTitleBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  @NonNull
  public final TextView jobOpenDate;

  @NonNull
  public final TextView jobSalary;

  @NonNull
  public final TextView jobSummary;

  @NonNull
  public final View separateView;

  @NonNull
  public final TextView titleBoxTitle;

  private JobDetailTitleBoxBinding(@NonNull View rootView,
      @NonNull TextView hireStatusTextView, @NonNull TextView jobActivelyHiringTextView,
      @NonNull TextView jobOpenDate, @NonNull TextView jobSalary, @NonNull TextView jobSummary,
      @NonNull View separateView, @NonNull TextView titleBoxTitle) {
    this.rootView = rootView;
    this.hireStatusTextView = hireStatusTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.jobOpenDate = jobOpenDate;
    this.jobSalary = jobSalary;
    this.jobSummary = jobSummary;
    this.separateView = separateView;
    this.titleBoxTitle = titleBoxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailTitleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException named parent, since the views can only be inflated
    // into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no flag attaches the new views, so they are already in
    // parent when bind looks them up.
    inflater.inflate(R.layout.job_detail_title_box, parent);
    return bind(parent);
  }

  @NonNull
  public static JobDetailTitleBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first missing child. If job_salary is
    // absent, the later job_summary, separate_view and title_box_title are never checked, and the
    // error names job_salary.
    missingId: {
      id = R.id.hire_status_textView;
      TextView hireStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (hireStatusTextView == null) {
        break missingId;
      }

      id = R.id.job_actively_hiring_textView;
      TextView jobActivelyHiringTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobActivelyHiringTextView == null) {
        break missingId;
      }

      id = R.id.job_open_date;
      TextView jobOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (jobOpenDate == null) {
        break missingId;
      }

      id = R.id.job_salary;
      TextView jobSalary = ViewBindings.findChildViewById(rootView, id);
      if (jobSalary == null) {
        break missingId;
      }

      id = R.id.job_summary;
      TextView jobSummary = ViewBindings.findChildViewById(rootView, id);
      if (jobSummary == null) {
        break missingId;
      }

      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.title_box_title;
      TextView titleBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBoxTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View, including the ViewGroup from inflate, is
      // accepted as root.
      return new JobDetailTitleBoxBinding(rootView, hireStatusTextView, jobActivelyHiringTextView,
          jobOpenDate, jobSalary, jobSummary, separateView, titleBoxTitle);
    }
    // The numeric ID left in id is turned into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
