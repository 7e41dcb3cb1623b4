/*
 * Holds typed references to the ten ExpandablePickerView children of the view_disabled_type
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks each
 * picker up by id in a fixed order. It builds the binding only when every lookup succeeds;
 * otherwise it throws with the resource name of the first id it could not find. Instances are
 * immutable after construction, so callers can read the picker fields directly without null
 * checks.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

/**
 * Only the static factories create instances, so the private constructor is never reached with a
 * partially found set of views.
 */
public final class ViewDisabledTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers get the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other picker fields are guaranteed non-null because bind aborts before
   * construction if any lookup returns null.
   */
  @NonNull
  public final ExpandablePickerView pickerAutism;

  @NonNull
  public final ExpandablePickerView pickerFacial;

  @NonNull
  public final ExpandablePickerView pickerHearing;

  @NonNull
  public final ExpandablePickerView pickerMental;

  @NonNull
  public final ExpandablePickerView pickerOthers;

  @NonNull
  public final ExpandablePickerView pickerPhysicalDisorderBody;

  @NonNull
  public final ExpandablePickerView pickerPhysicalDisorderBottom;

  @NonNull
  public final ExpandablePickerView pickerPhysicalDisorderUpper;

  @NonNull
  public final ExpandablePickerView pickerVision;

  @NonNull
  public final ExpandablePickerView pickerVoiceLang;

  private ViewDisabledTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandablePickerView pickerAutism, @NonNull ExpandablePickerView pickerFacial,
      @NonNull ExpandablePickerView pickerHearing, @NonNull ExpandablePickerView pickerMental,
      @NonNull ExpandablePickerView pickerOthers,
      @NonNull ExpandablePickerView pickerPhysicalDisorderBody,
      @NonNull ExpandablePickerView pickerPhysicalDisorderBottom,
      @NonNull ExpandablePickerView pickerPhysicalDisorderUpper,
      @NonNull ExpandablePickerView pickerVision, @NonNull ExpandablePickerView pickerVoiceLang) {
    this.rootView = rootView;
    this.pickerAutism = pickerAutism;
    this.pickerFacial = pickerFacial;
    this.pickerHearing = pickerHearing;
    this.pickerMental = pickerMental;
    this.pickerOthers = pickerOthers;
    this.pickerPhysicalDisorderBody = pickerPhysicalDisorderBody;
    this.pickerPhysicalDisorderBottom = pickerPhysicalDisorderBottom;
    this.pickerPhysicalDisorderUpper = pickerPhysicalDisorderUpper;
    this.pickerVision = pickerVision;
    this.pickerVoiceLang = pickerVoiceLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisabledTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to resolve the root's XML layout parameters
    // against, so the caller must supply parameters when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisabledTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the view is added exactly once;
    // the parent is still passed so layout parameters are generated for it. When attachToParent is
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_disabled_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisabledTypeBinding bind(@NonNull View rootView) {
    // The id variable always holds the id most recently tried, so after a break it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips straight to the exception, so
    // any one absent picker stops the whole bind.
    missingId: {
      // Lookups run in this order, so if both picker_autism and picker_vision are absent, the
      // error reports picker_autism.
      id = R.id.picker_autism;
      ExpandablePickerView pickerAutism = ViewBindings.findChildViewById(rootView, id);
      if (pickerAutism == null) {
        break missingId;
      }

      id = R.id.picker_facial;
      ExpandablePickerView pickerFacial = ViewBindings.findChildViewById(rootView, id);
      if (pickerFacial == null) {
        break missingId;
      }

      id = R.id.picker_hearing;
      ExpandablePickerView pickerHearing = ViewBindings.findChildViewById(rootView, id);
      if (pickerHearing == null) {
        break missingId;
      }

      id = R.id.picker_mental;
      ExpandablePickerView pickerMental = ViewBindings.findChildViewById(rootView, id);
      if (pickerMental == null) {
        break missingId;
      }

      id = R.id.picker_others;
      ExpandablePickerView pickerOthers = ViewBindings.findChildViewById(rootView, id);
      if (pickerOthers == null) {
        break missingId;
      }

      id = R.id.picker_physical_disorder_body;
      ExpandablePickerView pickerPhysicalDisorderBody = ViewBindings.findChildViewById(rootView, id);
      if (pickerPhysicalDisorderBody == null) {
        break missingId;
      }

      id = R.id.picker_physical_disorder_bottom;
      ExpandablePickerView pickerPhysicalDisorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (pickerPhysicalDisorderBottom == null) {
        break missingId;
      }

      id = R.id.picker_physical_disorder_upper;
      ExpandablePickerView pickerPhysicalDisorderUpper = ViewBindings.findChildViewById(rootView, id);
      if (pickerPhysicalDisorderUpper == null) {
        break missingId;
      }

      id = R.id.picker_vision;
      ExpandablePickerView pickerVision = ViewBindings.findChildViewById(rootView, id);
      if (pickerVision == null) {
        break missingId;
      }

      id = R.id.picker_voice_lang;
      ExpandablePickerView pickerVoiceLang = ViewBindings.findChildViewById(rootView, id);
      if (pickerVoiceLang == null) {
        break missingId;
      }

      // The cast requires the root of the supplied view to be a LinearLayout; binding any other
      // root type throws ClassCastException here.
      return new ViewDisabledTypeBinding((LinearLayout) rootView, pickerAutism, pickerFacial,
          pickerHearing, pickerMental, pickerOthers, pickerPhysicalDisorderBody,
          pickerPhysicalDisorderBottom, pickerPhysicalDisorderUpper, pickerVision, pickerVoiceLang);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
