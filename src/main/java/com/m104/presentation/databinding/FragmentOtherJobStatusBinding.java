/*
 * Holds typed references to the views of the other job status fragment layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally attaches it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and either builds the holder
 * from all ten views or throws, naming the first one not found. Every field is set once, in the
 * private constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

/**
 * Every field is non-null once constructed, because bind calls the constructor only after all
 * lookups succeed.
 */
public final class FragmentOtherJobStatusBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkboxFeminine;

  @NonNull
  public final CheckBox checkboxForeigner;

  @NonNull
  public final CheckBox checkboxMiddleAge;

  @NonNull
  public final CheckBox checkboxNative;

  @NonNull
  public final ExpandablePickerView pickerDisability;

  @NonNull
  public final ExpandablePickerView pickerDisabledTool;

  @NonNull
  public final Switch switchDisabled;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentOtherJobStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnConfirm,
      @NonNull CheckBox checkboxFeminine, @NonNull CheckBox checkboxForeigner,
      @NonNull CheckBox checkboxMiddleAge, @NonNull CheckBox checkboxNative,
      @NonNull ExpandablePickerView pickerDisability,
      @NonNull ExpandablePickerView pickerDisabledTool, @NonNull Switch switchDisabled,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.checkboxFeminine = checkboxFeminine;
    this.checkboxForeigner = checkboxForeigner;
    this.checkboxMiddleAge = checkboxMiddleAge;
    this.checkboxNative = checkboxNative;
    this.pickerDisability = pickerDisability;
    this.pickerDisabledTool = pickerDisabledTool;
    this.switchDisabled = switchDisabled;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not generated for any container and the view
   * is left detached.
   */
  @NonNull
  public static FragmentOtherJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, then adds the view with addView only when asked, so
   * bind receives the layout's own root and not the parent. Passing attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentOtherJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_job_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast assumes the layout root is a LinearLayout. ViewBindings.findChildViewById
   * searches below rootView, so the root itself is never matched.
   */
  @NonNull
  public static FragmentOtherJobStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup jumps straight past the constructor call, and views after the first
    // missing one are never looked up. For example, if checkbox_foreigner is absent, id still
    // holds R.id.checkbox_foreigner when the block exits, and the remaining five views are
    // skipped.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_feminine;
      CheckBox checkboxFeminine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFeminine == null) {
        break missingId;
      }

      id = R.id.checkbox_foreigner;
      CheckBox checkboxForeigner = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForeigner == null) {
        break missingId;
      }

      id = R.id.checkbox_middle_age;
      CheckBox checkboxMiddleAge = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMiddleAge == null) {
        break missingId;
      }

      id = R.id.checkbox_native;
      CheckBox checkboxNative = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNative == null) {
        break missingId;
      }

      id = R.id.picker_disability;
      ExpandablePickerView pickerDisability = ViewBindings.findChildViewById(rootView, id);
      if (pickerDisability == null) {
        break missingId;
      }

      id = R.id.picker_disabled_tool;
      ExpandablePickerView pickerDisabledTool = ViewBindings.findChildViewById(rootView, id);
      if (pickerDisabledTool == null) {
        break missingId;
      }

      id = R.id.switch_disabled;
      Switch switchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchDisabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOtherJobStatusBinding((LinearLayout) rootView, bottomBarContainer,
          btnConfirm, checkboxFeminine, checkboxForeigner, checkboxMiddleAge, checkboxNative,
          pickerDisability, pickerDisabledTool, switchDisabled, toolbar);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures that callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
