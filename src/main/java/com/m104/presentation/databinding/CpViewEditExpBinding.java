/*
 * Gives typed, non-null access to every view with an id in the cp_view_edit_exp layout, so screen
 * code reads widgets from fields instead of looking them up by id. The static inflate overloads
 * build the view tree from that layout, and the bind overloads wrap a tree that already exists.
 * All of them end in ViewDataBinding, which creates the concrete binding class and fills these
 * fields through the constructor. The overloads without a component argument pass
 * DataBindingUtil's default component. Every field is final, so each binding stays tied to the one
 * view tree it was created for.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Abstract because the concrete subclass finds the views and passes them up; this class only
 * stores them and offers the factory methods.
 */
public abstract class CpViewEditExpBinding extends ViewDataBinding {
  /**
   * Declared only as View, so callers get base View methods on it and nothing more.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final View anchor3;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextButtonView buttonEndDate;

  @NonNull
  public final TextButtonView buttonIndCat;

  @NonNull
  public final TextButtonView buttonJobCat;

  @NonNull
  public final TextButtonView buttonJobDesc;

  @NonNull
  public final TextButtonView buttonJobSkill;

  @NonNull
  public final TextButtonView buttonStartDate;

  @NonNull
  public final TextButtonView buttonWorkLocation;

  @NonNull
  public final CheckBox checkboxStillWorkHere;

  /**
   * Despite its name this is a LinearLayout; the subclass fills it from bindings[0], which is the
   * layout root.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fullTimeFields;

  @NonNull
  public final TextInputView inputAnnualSalary;

  /**
   * Declared as TextButtonView, like the button fields, and not as TextInputView like the salary
   * inputs; code that uses it must treat it as a button-style view.
   */
  @NonNull
  public final TextButtonView inputJobTitle;

  @NonNull
  public final TextInputView inputMonthlySalary;

  @NonNull
  public final TextButtonView inputOrgName;

  @NonNull
  public final TextInputView inputPartTimeSalary;

  /**
   * Material's TabItem only declares a tab in layout XML; change tabs at run time through tabs,
   * the TabLayout.
   */
  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final TextView labelSalary;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final LinearLayout partTimeFields;

  @NonNull
  public final FrameLayout salaryFields;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SpinnerView spinnerJobType;

  @NonNull
  public final SpinnerView spinnerManagement;

  @NonNull
  public final SpinnerView spinnerOrgSize;

  @NonNull
  public final SpinnerView spinnerSalaryType;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Switch switchShowOrgName;

  @NonNull
  public final TextView switchShowOrgNameHint;

  @NonNull
  public final Switch switchShowSalary;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Parameters follow the field order exactly, and many of them share a type (nine are
   * TextButtonView), so passing views in the wrong order still compiles but binds the wrong
   * widget. _localFieldCount tells ViewDataBinding how many observable fields to track; the
   * subclass passes 0.
   */
  protected CpViewEditExpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer,
      TextActionButtonView btnSave, TextButtonView buttonEndDate, TextButtonView buttonIndCat,
      TextButtonView buttonJobCat, TextButtonView buttonJobDesc, TextButtonView buttonJobSkill,
      TextButtonView buttonStartDate, TextButtonView buttonWorkLocation,
      CheckBox checkboxStillWorkHere, LinearLayout coordinatorLayout, LinearLayout fullTimeFields,
      TextInputView inputAnnualSalary, TextButtonView inputJobTitle,
      TextInputView inputMonthlySalary, TextButtonView inputOrgName,
      TextInputView inputPartTimeSalary, TabItem itemTab0, TabItem itemTab1, TabItem itemTab2,
      TextView labelSalary, LinearLayout moreButton, LinearLayout partTimeFields,
      FrameLayout salaryFields, NestedScrollView scrollview, SpinnerView spinnerJobType,
      SpinnerView spinnerManagement, SpinnerView spinnerOrgSize, SpinnerView spinnerSalaryType,
      SwipeRefreshLayout swipeRefresh, Switch switchShowOrgName, TextView switchShowOrgNameHint,
      Switch switchShowSalary, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    // Java requires this call first; it stores the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonEndDate = buttonEndDate;
    this.buttonIndCat = buttonIndCat;
    this.buttonJobCat = buttonJobCat;
    this.buttonJobDesc = buttonJobDesc;
    this.buttonJobSkill = buttonJobSkill;
    this.buttonStartDate = buttonStartDate;
    this.buttonWorkLocation = buttonWorkLocation;
    this.checkboxStillWorkHere = checkboxStillWorkHere;
    this.coordinatorLayout = coordinatorLayout;
    this.fullTimeFields = fullTimeFields;
    this.inputAnnualSalary = inputAnnualSalary;
    this.inputJobTitle = inputJobTitle;
    this.inputMonthlySalary = inputMonthlySalary;
    this.inputOrgName = inputOrgName;
    this.inputPartTimeSalary = inputPartTimeSalary;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.labelSalary = labelSalary;
    this.moreButton = moreButton;
    this.partTimeFields = partTimeFields;
    this.salaryFields = salaryFields;
    this.scrollview = scrollview;
    this.spinnerJobType = spinnerJobType;
    this.spinnerManagement = spinnerManagement;
    this.spinnerOrgSize = spinnerOrgSize;
    this.spinnerSalaryType = spinnerSalaryType;
    this.swipeRefresh = swipeRefresh;
    this.switchShowOrgName = switchShowOrgName;
    this.switchShowOrgNameHint = switchShowOrgNameHint;
    this.switchShowSalary = switchShowSalary;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  /**
   * attachToRoot works as in LayoutInflater: when it is true and root is non-null, the inflated
   * view is added to root; root alone only supplies layout params.
   */
  @NonNull
  public static CpViewEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and then binds the result, so the object returned is
    // the concrete subclass registered for cp_view_edit_exp, not this abstract type.
    return ViewDataBinding.<CpViewEditExpBinding>inflateInternal(inflater, R.layout.cp_view_edit_exp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CpViewEditExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpViewEditExpBinding>inflateInternal(inflater, R.layout.cp_view_edit_exp, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cp_view_edit_exp; the library matches the
   * root's layout tag against this layout id.
   */
  @NonNull
  public static CpViewEditExpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditExpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (CpViewEditExpBinding)bind(component, view, R.layout.cp_view_edit_exp);
  }
}
