/*
 * Declares the data-binding holder for a screen layout made of three parts. The first is an app
 * bar with a collapsing toolbar; the second is a swipe-to-refresh nested scroll area holding a
 * FrameLayout; the third is a bottom bar with a save button. It has no bindable variables, so its
 * fields are set once in the constructor from views the implementing subclass resolves. The static
 * factories only choose the layout ID and binding component before delegating to ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public abstract class CpViewCustomBlockBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  /**
   * This field is typed LinearLayout; the CoordinatorLayout found in the same layout is held
   * privately by the implementing subclass, not here.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final FrameLayout subViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the implementing subclass passes 0 because nothing is observed.
   */
  protected CpViewCustomBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomBarContainer, TextActionButtonView btnSave,
      LinearLayout coordinatorLayout, NestedScrollView scrollview, FrameLayout subViewContainer,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollview = scrollview;
    this.subViewContainer = subViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewCustomBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewCustomBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpViewCustomBlockBinding>inflateInternal(inflater, R.layout.cp_view_custom_block, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewCustomBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewCustomBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned view is detached and has no parent layout
    // params.
    return ViewDataBinding.<CpViewCustomBlockBinding>inflateInternal(inflater, R.layout.cp_view_custom_block, null, false, component);
  }

  public static CpViewCustomBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewCustomBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cp_view_custom_block, since
    // ViewDataBinding.bind picks the binding by that layout ID.
    return (CpViewCustomBlockBinding)bind(component, view, R.layout.cp_view_custom_block);
  }
}
