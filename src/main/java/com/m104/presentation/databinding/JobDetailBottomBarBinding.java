/*
 * Binds the job_detail_bottom_bar layout into a caller's ViewGroup and exposes its apply button
 * and compatibility text as typed fields. The inflated views join the given parent, and that
 * parent becomes the binding's root, so bind must be given the container, not a child.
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
import com.m104.presentation.customview.view.TextActionButtonView;

public final class JobDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextActionButtonView jobApply;

  @NonNull
  public final TextView jobCompatibility;

  private JobDetailBottomBarBinding(@NonNull View rootView,
      @NonNull TextActionButtonView jobApply, @NonNull TextView jobCompatibility) {
    this.rootView = rootView;
    this.jobApply = jobApply;
    this.jobCompatibility = jobCompatibility;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout's views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent itself.
    inflater.inflate(R.layout.job_detail_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static JobDetailBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.job_apply;
      TextActionButtonView jobApply = ViewBindings.findChildViewById(rootView, id);
      if (jobApply == null) {
        break missingId;
      }

      id = R.id.job_compatibility;
      TextView jobCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (jobCompatibility == null) {
        break missingId;
      }

      // rootView is stored as a plain View because the container may be any ViewGroup.
      return new JobDetailBottomBarBinding(rootView, jobApply, jobCompatibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
