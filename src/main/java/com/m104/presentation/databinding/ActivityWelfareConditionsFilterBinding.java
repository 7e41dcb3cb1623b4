/*
 * Gives typed access to every view of the welfare-conditions filter layout: seven
 * RoundExpandPickerView pickers, a match-all checkbox, apply and reset texts, a footer, a scroll
 * view, a spacer and a toolbar. Both inflate overloads end in bind, and bind can also wrap a tree
 * that is already inflated. bind finds fourteen children by ID in a fixed order and builds the
 * holder only when every one exists. The root is kept privately and returned by getRoot, and no
 * other field refers to it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.RoundExpandPickerView;

public final class ActivityWelfareConditionsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final AppCompatCheckBox checkboxMatchAll;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final FrameLayout layoutMatchAll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoundExpandPickerView pickerEncouragingEducation;

  @NonNull
  public final RoundExpandPickerView pickerExtraSalary;

  @NonNull
  public final RoundExpandPickerView pickerFoodAndEntertainment;

  @NonNull
  public final RoundExpandPickerView pickerHealthcareManagement;

  @NonNull
  public final RoundExpandPickerView pickerParentalSupport;

  @NonNull
  public final RoundExpandPickerView pickerTransportation;

  @NonNull
  public final RoundExpandPickerView pickerVacation;

  @NonNull
  public final Space space;

  /**
   * This is the AppCompat Toolbar class, so the view under this ID must be that type or a subclass
   * of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Seven of these parameters share the type RoundExpandPickerView. If two picker arguments were
   * swapped in bind, the code would still compile and each field would silently hold the wrong
   * picker. Keep the order of the call in bind matched to this list.
   */
  private ActivityWelfareConditionsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnReset,
      @NonNull AppCompatCheckBox checkboxMatchAll, @NonNull LinearLayout layoutFooter,
      @NonNull FrameLayout layoutMatchAll, @NonNull NestedScrollView nestedScrollView,
      @NonNull RoundExpandPickerView pickerEncouragingEducation,
      @NonNull RoundExpandPickerView pickerExtraSalary,
      @NonNull RoundExpandPickerView pickerFoodAndEntertainment,
      @NonNull RoundExpandPickerView pickerHealthcareManagement,
      @NonNull RoundExpandPickerView pickerParentalSupport,
      @NonNull RoundExpandPickerView pickerTransportation,
      @NonNull RoundExpandPickerView pickerVacation, @NonNull Space space,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.checkboxMatchAll = checkboxMatchAll;
    this.layoutFooter = layoutFooter;
    this.layoutMatchAll = layoutMatchAll;
    this.nestedScrollView = nestedScrollView;
    this.pickerEncouragingEducation = pickerEncouragingEducation;
    this.pickerExtraSalary = pickerExtraSalary;
    this.pickerFoodAndEntertainment = pickerFoodAndEntertainment;
    this.pickerHealthcareManagement = pickerHealthcareManagement;
    this.pickerParentalSupport = pickerParentalSupport;
    this.pickerTransportation = pickerTransportation;
    this.pickerVacation = pickerVacation;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareConditionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareConditionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is the separate step below. That
    // step calls addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_welfare_conditions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareConditionsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here with id left at the failed ID. The throw
    // below therefore names the first missing view in this order: btn_apply first and toolbar
    // last. If both btn_reset and space are absent, only btn_reset is reported.
    missingId: {
      id = R.id.btn_apply;
      // The lookup returns a generic View subtype, and this typed assignment casts it. A view of
      // another class under this ID throws ClassCastException rather than breaking out.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.checkbox_match_all;
      AppCompatCheckBox checkboxMatchAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMatchAll == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_match_all;
      FrameLayout layoutMatchAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchAll == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // All seven picker lookups use the same type, so their variables have to line up with the
      // matching R.id values. The compiler cannot catch a swap.
      id = R.id.picker_encouraging_education;
      RoundExpandPickerView pickerEncouragingEducation = ViewBindings.findChildViewById(rootView, id);
      if (pickerEncouragingEducation == null) {
        break missingId;
      }

      id = R.id.picker_extra_salary;
      RoundExpandPickerView pickerExtraSalary = ViewBindings.findChildViewById(rootView, id);
      if (pickerExtraSalary == null) {
        break missingId;
      }

      id = R.id.picker_food_and_entertainment;
      RoundExpandPickerView pickerFoodAndEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (pickerFoodAndEntertainment == null) {
        break missingId;
      }

      id = R.id.picker_healthcare_management;
      RoundExpandPickerView pickerHealthcareManagement = ViewBindings.findChildViewById(rootView, id);
      if (pickerHealthcareManagement == null) {
        break missingId;
      }

      id = R.id.picker_parental_support;
      RoundExpandPickerView pickerParentalSupport = ViewBindings.findChildViewById(rootView, id);
      if (pickerParentalSupport == null) {
        break missingId;
      }

      id = R.id.picker_transportation;
      RoundExpandPickerView pickerTransportation = ViewBindings.findChildViewById(rootView, id);
      if (pickerTransportation == null) {
        break missingId;
      }

      id = R.id.picker_vacation;
      RoundExpandPickerView pickerVacation = ViewBindings.findChildViewById(rootView, id);
      if (pickerVacation == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups. A missing child is therefore
      // always reported before a root that is not a ConstraintLayout can throw ClassCastException.
      return new ActivityWelfareConditionsFilterBinding((ConstraintLayout) rootView, btnApply,
          btnReset, checkboxMatchAll, layoutFooter, layoutMatchAll, nestedScrollView,
          pickerEncouragingEducation, pickerExtraSalary, pickerFoodAndEntertainment,
          pickerHealthcareManagement, pickerParentalSupport, pickerTransportation, pickerVacation,
          space, toolbar);
    }
    // This is reached only via a break. It converts the integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
