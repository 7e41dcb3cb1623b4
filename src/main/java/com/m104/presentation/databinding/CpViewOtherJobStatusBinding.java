/*
 * Gives typed access to the eighteen child views of the cp_view_other_job_status layout. Its
 * LinearLayout root holds a toolbar, a swipe-refresh area, checkboxes with image views, three
 * ExpandablePickerView pickers, a switch and a bottom bar with a confirm TextView. inflate always
 * goes through bind, which resolves every child in a fixed order. The holder is built only if all
 * children are present; otherwise bind throws with the first missing ID. Nothing is cached or
 * shared between instances, and each bind call does fresh lookups.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

public final class CpViewOtherJobStatusBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomBarContainer and viewContainer are LinearLayouts found by ID, separate from rootView
   * even though all three share that type.
   */
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Six independent CheckBox fields. bind resolves them in the declared order, which decides which
   * ID is reported when more than one is missing.
   */
  @NonNull
  public final CheckBox checkboxFeminine;

  @NonNull
  public final CheckBox checkboxForeigner;

  @NonNull
  public final CheckBox checkboxMiddleAge;

  @NonNull
  public final CheckBox checkboxNative;

  @NonNull
  public final CheckBox checkboxNewImmigrants;

  @NonNull
  public final CheckBox checkboxOverseasChineseStudents;

  /**
   * Three ImageViews resolved right after the checkboxes; like every field here, each must exist
   * or bind throws.
   */
  @NonNull
  public final ImageView nativeDescribeImageview;

  @NonNull
  public final ImageView newImmigrantsDescribeImageview;

  @NonNull
  public final ImageView overseasChineseStudentsDescribeImageview;

  /**
   * The binding only stores the ExpandablePickerView references and calls nothing on them.
   */
  @NonNull
  public final ExpandablePickerView pickerDisability;

  @NonNull
  public final ExpandablePickerView pickerDisabledTool;

  @NonNull
  public final ExpandablePickerView pickerNationality;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat switchDisabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewContainer;

  private CpViewOtherJobStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnConfirm,
      @NonNull CheckBox checkboxFeminine, @NonNull CheckBox checkboxForeigner,
      @NonNull CheckBox checkboxMiddleAge, @NonNull CheckBox checkboxNative,
      @NonNull CheckBox checkboxNewImmigrants, @NonNull CheckBox checkboxOverseasChineseStudents,
      @NonNull ImageView nativeDescribeImageview, @NonNull ImageView newImmigrantsDescribeImageview,
      @NonNull ImageView overseasChineseStudentsDescribeImageview,
      @NonNull ExpandablePickerView pickerDisability,
      @NonNull ExpandablePickerView pickerDisabledTool,
      @NonNull ExpandablePickerView pickerNationality,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwitchCompat switchDisabled,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.checkboxFeminine = checkboxFeminine;
    this.checkboxForeigner = checkboxForeigner;
    this.checkboxMiddleAge = checkboxMiddleAge;
    this.checkboxNative = checkboxNative;
    this.checkboxNewImmigrants = checkboxNewImmigrants;
    this.checkboxOverseasChineseStudents = checkboxOverseasChineseStudents;
    this.nativeDescribeImageview = nativeDescribeImageview;
    this.newImmigrantsDescribeImageview = newImmigrantsDescribeImageview;
    this.overseasChineseStudentsDescribeImageview = overseasChineseStudentsDescribeImageview;
    this.pickerDisability = pickerDisability;
    this.pickerDisabledTool = pickerDisabledTool;
    this.pickerNationality = pickerNationality;
    this.swipeRefresh = swipeRefresh;
    this.switchDisabled = switchDisabled;
    this.toolbar = toolbar;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewOtherJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewOtherJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent still supplies
    // layout params when given. Attaching is done by hand next, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.cp_view_other_job_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewOtherJobStatusBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was absent. The
    // labeled block lets one throw site serve all eighteen checks.
    int id;
    missingId: {
      id = R.id.bottom_bar_container;
      // A null result for any lookup moves control straight to the throw after the block; later
      // lookups are skipped.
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

      id = R.id.checkbox_new_immigrants;
      CheckBox checkboxNewImmigrants = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewImmigrants == null) {
        break missingId;
      }

      id = R.id.checkbox_overseas_chinese_students;
      CheckBox checkboxOverseasChineseStudents = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverseasChineseStudents == null) {
        break missingId;
      }

      id = R.id.native_describe_imageview;
      ImageView nativeDescribeImageview = ViewBindings.findChildViewById(rootView, id);
      if (nativeDescribeImageview == null) {
        break missingId;
      }

      id = R.id.new_immigrants_describe_imageview;
      ImageView newImmigrantsDescribeImageview = ViewBindings.findChildViewById(rootView, id);
      if (newImmigrantsDescribeImageview == null) {
        break missingId;
      }

      id = R.id.overseas_chinese_students_describe_imageview;
      ImageView overseasChineseStudentsDescribeImageview = ViewBindings.findChildViewById(rootView, id);
      if (overseasChineseStudentsDescribeImageview == null) {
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

      id = R.id.picker_nationality;
      ExpandablePickerView pickerNationality = ViewBindings.findChildViewById(rootView, id);
      if (pickerNationality == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so only views inside this layout can match these common
      // ID names.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switch_disabled;
      SwitchCompat switchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchDisabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast here, after the child
      // checks.
      return new CpViewOtherJobStatusBinding((LinearLayout) rootView, bottomBarContainer,
          btnConfirm, checkboxFeminine, checkboxForeigner, checkboxMiddleAge, checkboxNative,
          checkboxNewImmigrants, checkboxOverseasChineseStudents, nativeDescribeImageview,
          newImmigrantsDescribeImageview, overseasChineseStudentsDescribeImageview,
          pickerDisability, pickerDisabledTool, pickerNationality, swipeRefresh, switchDisabled,
          toolbar, viewContainer);
    }
    // getResourceName turns the int into the full resource name string, so a missing toolbar
    // yields a message ending in its full resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type callers see when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
