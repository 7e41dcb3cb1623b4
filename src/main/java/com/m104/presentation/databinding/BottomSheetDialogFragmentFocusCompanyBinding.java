/*
 * Binds a bottom sheet layout whose LinearLayout root contains two included sub-layouts: a
 * settings detail part and a settings main part. Rather than exposing the included roots as plain
 * views, bind wraps each found view in its own binding class. Callers reach the inner views
 * through focusCompanySettingDetail and focusCompanySettingMain. The lookup order is detail first,
 * then main.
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

public final class BottomSheetDialogFragmentFocusCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id focus_company_setting_detail; it is built from that
   * existing view, not inflated separately.
   */
  @NonNull
  public final LayoutFocusCompanySettingDetailBinding focusCompanySettingDetail;

  @NonNull
  public final LayoutFocusCompanySettingMainBinding focusCompanySettingMain;

  private BottomSheetDialogFragmentFocusCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFocusCompanySettingDetailBinding focusCompanySettingDetail,
      @NonNull LayoutFocusCompanySettingMainBinding focusCompanySettingMain) {
    this.rootView = rootView;
    this.focusCompanySettingDetail = focusCompanySettingDetail;
    this.focusCompanySettingMain = focusCompanySettingMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentFocusCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentFocusCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_focus_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentFocusCompanyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.focus_company_setting_detail;
      // Found as a plain View because only its id is known here; its concrete type is left to the
      // nested binding's bind.
      View focusCompanySettingDetail = ViewBindings.findChildViewById(rootView, id);
      if (focusCompanySettingDetail == null) {
        break missingId;
      }
      // The nested bind runs before main is even looked up, so any exception it throws leaves this
      // method before focus_company_setting_main is checked.
      LayoutFocusCompanySettingDetailBinding binding_focusCompanySettingDetail = LayoutFocusCompanySettingDetailBinding.bind(focusCompanySettingDetail);

      id = R.id.focus_company_setting_main;
      View focusCompanySettingMain = ViewBindings.findChildViewById(rootView, id);
      if (focusCompanySettingMain == null) {
        break missingId;
      }
      LayoutFocusCompanySettingMainBinding binding_focusCompanySettingMain = LayoutFocusCompanySettingMainBinding.bind(focusCompanySettingMain);

      // The root is cast to LinearLayout only after both nested bindings exist; a different root
      // type throws ClassCastException.
      return new BottomSheetDialogFragmentFocusCompanyBinding((LinearLayout) rootView,
          binding_focusCompanySettingDetail, binding_focusCompanySettingMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
