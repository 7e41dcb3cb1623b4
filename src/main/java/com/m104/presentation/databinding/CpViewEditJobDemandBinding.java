/*
 * Gives typed, non-null access to every view with an id in the cp_view_edit_job_demand layout, so
 * screen code works with fields rather than id lookups. The inflate overloads build the tree from
 * that layout, and the bind overloads wrap an existing tree. Both paths go through
 * ViewDataBinding, which creates the registered concrete subclass, and that subclass fills the
 * final fields once through the constructor. The overloads without a component argument use
 * DataBindingUtil's default component; the overloads that take a component are deprecated.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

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
import com.m104.presentation.customview.view.CheckBoxGroupPickerView;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;

/**
 * Abstract because a concrete subclass locates the views and hands them to the constructor; this
 * class only holds them and offers the factory methods.
 */
public abstract class CpViewEditJobDemandBinding extends ViewDataBinding {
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
  public final TextButtonView buttonAvailableDate;

  @NonNull
  public final TextButtonView buttonIndCat;

  @NonNull
  public final TextButtonView buttonJobCat;

  @NonNull
  public final TextButtonView buttonJobContent;

  @NonNull
  public final TextButtonView buttonJobTitle;

  @NonNull
  public final TextButtonView buttonSalary;

  @NonNull
  public final TextButtonView buttonWorkLocation;

  /**
   * The two CheckBoxGroupPickerView fields are the only ones of that type here; the other choices
   * are made through switches, a spinner and TextButtonView buttons.
   */
  @NonNull
  public final CheckBoxGroupPickerView checkboxJobShift;

  @NonNull
  public final CheckBoxGroupPickerView checkboxJobType;

  /**
   * Despite its name this field is a LinearLayout, not a coordinator.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * Declared as TextButtonView even though it is named as an input; callers must use it as that
   * type.
   */
  @NonNull
  public final TextButtonView inputJobShiftOther;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SpinnerView spinnerRemote;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Switch switchAcceptAms;

  @NonNull
  public final Switch switchAcceptShift;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Views must arrive in the same order as the fields. Seven parameters are TextButtonView and
   * several are View or TabItem, so a swapped argument compiles and silently binds the wrong
   * widget. _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected CpViewEditJobDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer,
      TextActionButtonView btnSave, TextButtonView buttonAvailableDate, TextButtonView buttonIndCat,
      TextButtonView buttonJobCat, TextButtonView buttonJobContent, TextButtonView buttonJobTitle,
      TextButtonView buttonSalary, TextButtonView buttonWorkLocation,
      CheckBoxGroupPickerView checkboxJobShift, CheckBoxGroupPickerView checkboxJobType,
      LinearLayout coordinatorLayout, TextButtonView inputJobShiftOther, TabItem itemTab0,
      TabItem itemTab1, TabItem itemTab2, NestedScrollView scrollview, SpinnerView spinnerRemote,
      SwipeRefreshLayout swipeRefresh, Switch switchAcceptAms, Switch switchAcceptShift,
      TabLayout tabs, Toolbar toolbar, CollapsingToolbarLayout toolbarCollapseLayout) {
    // The superclass call must come first; it stores the component and root before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonAvailableDate = buttonAvailableDate;
    this.buttonIndCat = buttonIndCat;
    this.buttonJobCat = buttonJobCat;
    this.buttonJobContent = buttonJobContent;
    this.buttonJobTitle = buttonJobTitle;
    this.buttonSalary = buttonSalary;
    this.buttonWorkLocation = buttonWorkLocation;
    this.checkboxJobShift = checkboxJobShift;
    this.checkboxJobType = checkboxJobType;
    this.coordinatorLayout = coordinatorLayout;
    this.inputJobShiftOther = inputJobShiftOther;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.scrollview = scrollview;
    this.spinnerRemote = spinnerRemote;
    this.swipeRefresh = swipeRefresh;
    this.switchAcceptAms = switchAcceptAms;
    this.switchAcceptShift = switchAcceptShift;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static CpViewEditJobDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditJobDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cp_view_edit_job_demand and binds it, returning the concrete class
    // registered for that layout.
    return ViewDataBinding.<CpViewEditJobDemandBinding>inflateInternal(inflater, R.layout.cp_view_edit_job_demand, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CpViewEditJobDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditJobDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpViewEditJobDemandBinding>inflateInternal(inflater, R.layout.cp_view_edit_job_demand, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cp_view_edit_job_demand, because the library
   * matches the root's layout tag to this layout id.
   */
  @NonNull
  public static CpViewEditJobDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditJobDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (CpViewEditJobDemandBinding)bind(component, view, R.layout.cp_view_edit_job_demand);
  }
}
