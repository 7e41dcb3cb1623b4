/*
 * Binds the cv_salary_item layout, whose LinearLayout root doubles as the label background and
 * contains one RadioButton. inflate builds the tree and passes it to bind, which casts the root
 * and checks for the radio button before building the binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvSalaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout cvLabelBg;

  @NonNull
  public final RadioButton cvRadioLabel;

  private CvSalaryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvLabelBg,
      @NonNull RadioButton cvRadioLabel) {
    this.rootView = rootView;
    this.cvLabelBg = cvLabelBg;
    this.cvRadioLabel = cvRadioLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSalaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvSalaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_salary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvSalaryItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the label background.
    LinearLayout cvLabelBg = (LinearLayout) rootView;

    // With only one child to find, a missing radio button is reported right away, without a
    // labeled block.
    int id = R.id.cv_radio_label;
    RadioButton cvRadioLabel = ViewBindings.findChildViewById(rootView, id);
    if (cvRadioLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root and cvLabelBg arguments are the same LinearLayout, and the cast fails with
    // ClassCastException for any other root type.
    return new CvSalaryItemBinding((LinearLayout) rootView, cvLabelBg, cvRadioLabel);
  }
}
