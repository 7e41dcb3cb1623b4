/*
 * Binds the cp_view_disabled_type_list layout, which holds ten ExpandablePickerView widgets under
 * a LinearLayout root. It can be inflated on its own, and CpViewDisabledTypeBinding.bind also
 * calls this bind on its included disabled_type_view. The same lookups therefore run whether the
 * list stands alone or sits inside that screen. bind checks the pickers in the fixed order
 * picker_autism through picker_voice_lang and returns a binding only when all ten exist. Otherwise
 * it throws a NullPointerException for the first absent one.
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

public final class CpViewDisabledTypeListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has confirmed that every argument is non-null
   * before calling it.
   */
  private CpViewDisabledTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandablePickerView pickerAutism, @NonNull ExpandablePickerView pickerFacial,
      @NonNull ExpandablePickerView pickerHearing, @NonNull ExpandablePickerView pickerMental,
      @NonNull ExpandablePickerView pickerOthers,
      @NonNull ExpandablePickerView pickerPhysicalDisorderBody,
      @NonNull ExpandablePickerView pickerPhysicalDisorderBottom,
      @NonNull ExpandablePickerView pickerPhysicalDisorderUpper,
      @NonNull ExpandablePickerView pickerVision,
      @NonNull ExpandablePickerView pickerVoiceLang) {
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
  public static CpViewDisabledTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the list is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewDisabledTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent only supplies layout
    // params, and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_view_disabled_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewDisabledTypeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still set to the missing view.
    missingId: {
      id = R.id.picker_autism;
      // findChildViewById searches the views below rootView, not rootView itself, so a root
      // carrying one of these ids does not satisfy the lookup.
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

      // The cast comes last, so a root that is not a LinearLayout raises ClassCastException only
      // after all ten pickers are found.
      return new CpViewDisabledTypeListBinding((LinearLayout) rootView, pickerAutism, pickerFacial,
          pickerHearing, pickerMental, pickerOthers, pickerPhysicalDisorderBody,
          pickerPhysicalDisorderBottom, pickerPhysicalDisorderUpper, pickerVision, pickerVoiceLang);
    }
    // Example: if only picker_mental is absent, the first three lookups succeed and id is
    // R.id.picker_mental at the break. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
