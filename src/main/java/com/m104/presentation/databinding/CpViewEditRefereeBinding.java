/*
 * Abstract data-binding class for cp_view_edit_referee that exposes the referee name, title,
 * inputRefereeCorp, email and phone inputs as final fields, together with the toolbar, tabs,
 * scroll area and save button. A subclass supplies the views through the protected constructor.
 * The static inflate and bind methods get that subclass from ViewDataBinding, either by inflating
 * the layout or by wrapping an existing tree. Its fields, constructor and factory overloads follow
 * the same pattern as the portfolio binding, without the attachment and file views.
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
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Fields are public, final and annotated NonNull, so callers read them directly and none of them
 * changes after construction.
 */
public abstract class CpViewEditRefereeBinding extends ViewDataBinding {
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

  /**
   * This field is typed LinearLayout despite its name.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextInputView inputRefereeCorp;

  @NonNull
  public final TextInputView inputRefereeEmail;

  @NonNull
  public final TextInputView inputRefereeName;

  @NonNull
  public final TextInputView inputRefereePhone;

  @NonNull
  public final TextInputView inputRefereeTitle;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Views are stored in parameter order after the parent constructor. Five TextInputView
   * parameters sit side by side, so swapped arguments would still compile and bind the wrong
   * input.
   */
  protected CpViewEditRefereeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar,
      LinearLayout bottomBarContainer, TextActionButtonView btnSave, LinearLayout coordinatorLayout,
      TextInputView inputRefereeCorp, TextInputView inputRefereeEmail,
      TextInputView inputRefereeName, TextInputView inputRefereePhone,
      TextInputView inputRefereeTitle, TabItem itemTab0, TabItem itemTab1, TabItem itemTab2,
      NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.inputRefereeCorp = inputRefereeCorp;
    this.inputRefereeEmail = inputRefereeEmail;
    this.inputRefereeName = inputRefereeName;
    this.inputRefereePhone = inputRefereePhone;
    this.inputRefereeTitle = inputRefereeTitle;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditRefereeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditRefereeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves R.layout.cp_view_edit_referee and returns the binding as this type.
    return ViewDataBinding.<CpViewEditRefereeBinding>inflateInternal(inflater, R.layout.cp_view_edit_referee, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditRefereeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditRefereeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching off, the caller must place the returned root view itself.
    return ViewDataBinding.<CpViewEditRefereeBinding>inflateInternal(inflater, R.layout.cp_view_edit_referee, null, false, component);
  }

  @NonNull
  public static CpViewEditRefereeBinding bind(@NonNull View view) {
    // For a view already inflated from cp_view_edit_referee; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewEditRefereeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects the binding, and the cast narrows the
    // returned ViewDataBinding to this type.
    return (CpViewEditRefereeBinding)bind(component, view, R.layout.cp_view_edit_referee);
  }
}
