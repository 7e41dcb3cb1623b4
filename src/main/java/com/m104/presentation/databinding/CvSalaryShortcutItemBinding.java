/*
 * Binds the cv_salary_shortcut_item layout, a ConstraintLayout root that serves as the label
 * background and holds a single TextView label. inflate builds the tree and passes it to bind,
 * which checks for the label first and then casts the root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvSalaryShortcutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvLabel;

  /**
   * Same view as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout cvLabelBg;

  private CvSalaryShortcutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvLabel, @NonNull ConstraintLayout cvLabelBg) {
    this.rootView = rootView;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSalaryShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvSalaryShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params; attaching is left to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cv_salary_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvSalaryShortcutItemBinding bind(@NonNull View rootView) {
    // The label is checked before the root cast, so a missing label is reported as a missing view
    // even when the root has the wrong type.
    int id = R.id.cv_label;
    TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
    if (cvLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself serves as the label background.
    ConstraintLayout cvLabelBg = (ConstraintLayout) rootView;

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new CvSalaryShortcutItemBinding((ConstraintLayout) rootView, cvLabel, cvLabelBg);
  }
}
