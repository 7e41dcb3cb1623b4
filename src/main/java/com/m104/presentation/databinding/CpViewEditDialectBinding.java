/*
 * Holds typed references to the views of the cp_view_edit_dialect layout and offers static ways to
 * inflate that layout or bind an existing view tree. A subclass that has already located the views
 * passes them to the protected constructor, which fills each final field once. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.cp_view_edit_dialect. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Abstract: instances come from inflate or bind, which return a concrete subclass that hands the
 * located views to the constructor.
 */
public abstract class CpViewEditDialectBinding extends ViewDataBinding {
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
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SpinnerView spinnerDialect;

  @NonNull
  public final SpinnerView spinnerProficiency;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Each view argument is stored as-is in the matching field. Order must match the subclass call
   * exactly: spinnerDialect and spinnerProficiency are both SpinnerView, and the three anchors are
   * all View, so a swap still compiles.
   */
  protected CpViewEditDialectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar,
      LinearLayout bottomBarContainer, TextActionButtonView btnSave,
      LinearLayout coordinatorLayout, TabItem itemTab0, TabItem itemTab1, TabItem itemTab2,
      NestedScrollView scrollview, SpinnerView spinnerDialect, SpinnerView spinnerProficiency,
      SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the
    // base constructor must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.scrollview = scrollview;
    this.spinnerDialect = spinnerDialect;
    this.spinnerProficiency = spinnerProficiency;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditDialectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditDialectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_view_edit_dialect under the given root and returns the
    // binding made for that layout, typed by the explicit type argument.
    return ViewDataBinding.<CpViewEditDialectBinding>inflateInternal(inflater, R.layout.cp_view_edit_dialect, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditDialectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditDialectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CpViewEditDialectBinding>inflateInternal(inflater, R.layout.cp_view_edit_dialect, null, false, component);
  }

  public static CpViewEditDialectBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CpViewEditDialectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for cp_view_edit_dialect; the result is then cast to
    // this type.
    return (CpViewEditDialectBinding)bind(component, view, R.layout.cp_view_edit_dialect);
  }
}
