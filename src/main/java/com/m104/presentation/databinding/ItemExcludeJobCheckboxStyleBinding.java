/*
 * Binds item_exclude_job_checkbox_style, a ConstraintLayout root holding eleven views with ids:
 * checkboxes, ConstraintLayouts and title and description text views for a company group and an
 * industry group, plus a title and left and right buttons. inflate builds the tree and passes it
 * to bind, which finds the eleven views one by one and then either constructs the binding with all
 * of them or throws, naming the first id it could not find. Every field is final and non-null, so
 * code holding a binding never has to check them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemExcludeJobCheckboxStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox companyCheckbox;

  @NonNull
  public final ConstraintLayout companyConstraintLayout;

  @NonNull
  public final TextView companyDescriptionTextView;

  @NonNull
  public final TextView companyTitleTextView;

  @NonNull
  public final AppCompatCheckBox industryCheckbox;

  @NonNull
  public final ConstraintLayout industryConstraintLayout;

  @NonNull
  public final TextView industryDescriptionTextView;

  @NonNull
  public final TextView industryTitleTextView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null. Fields are assigned once and stay fixed.
   */
  private ItemExcludeJobCheckboxStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox companyCheckbox,
      @NonNull ConstraintLayout companyConstraintLayout,
      @NonNull TextView companyDescriptionTextView, @NonNull TextView companyTitleTextView,
      @NonNull AppCompatCheckBox industryCheckbox,
      @NonNull ConstraintLayout industryConstraintLayout,
      @NonNull TextView industryDescriptionTextView, @NonNull TextView industryTitleTextView,
      @NonNull TextView leftButton, @NonNull TextView rightButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.companyCheckbox = companyCheckbox;
    this.companyConstraintLayout = companyConstraintLayout;
    this.companyDescriptionTextView = companyDescriptionTextView;
    this.companyTitleTextView = companyTitleTextView;
    this.industryCheckbox = industryCheckbox;
    this.industryConstraintLayout = industryConstraintLayout;
    this.industryDescriptionTextView = industryDescriptionTextView;
    this.industryTitleTextView = industryTitleTextView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcludeJobCheckboxStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcludeJobCheckboxStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the ConstraintLayout root is returned rather than parent. The manual
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exclude_job_checkbox_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcludeJobCheckboxStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the failure path knows which view was missing.
    // Lookups go in alphabetical order of the ids, so if both company_checkbox and left_button are
    // absent, the message names company_checkbox.
    missingId: {
      id = R.id.company_checkbox;
      // findChildViewById returns null rather than throwing when no descendant of rootView carries
      // the id, which is why every lookup is followed by a null check.
      AppCompatCheckBox companyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (companyCheckbox == null) {
        break missingId;
      }

      id = R.id.company_constraintLayout;
      // The company and industry ConstraintLayouts are looked up separately from their checkboxes,
      // so any one of the four can be the missing id reported.
      ConstraintLayout companyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.company_description_textView;
      TextView companyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.company_title_textView;
      TextView companyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleTextView == null) {
        break missingId;
      }

      id = R.id.industry_checkbox;
      AppCompatCheckBox industryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (industryCheckbox == null) {
        break missingId;
      }

      id = R.id.industry_constraintLayout;
      ConstraintLayout industryConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryConstraintLayout == null) {
        break missingId;
      }

      id = R.id.industry_description_textView;
      TextView industryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (industryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.industry_title_textView;
      TextView industryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (industryTitleTextView == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      // This is the last required view. Control reaches the constructor only when all eleven
      // lookups have succeeded.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order exactly. Nine of
      // them are TextView or ConstraintLayout, so a reordering would still compile but would wire
      // the wrong views to the fields.
      return new ItemExcludeJobCheckboxStyleBinding((ConstraintLayout) rootView, companyCheckbox,
          companyConstraintLayout, companyDescriptionTextView, companyTitleTextView,
          industryCheckbox, industryConstraintLayout, industryDescriptionTextView,
          industryTitleTextView, leftButton, rightButton, titleTextView);
    }
    // Reached only through a break. The message carries the full resource name of the missing id,
    // which shows at once which view in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
