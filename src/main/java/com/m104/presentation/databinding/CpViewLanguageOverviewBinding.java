/*
 * Declares the typed fields for the cp_view_language_overview data-binding layout: a
 * CoordinatorLayout root, a toolbar, a swipe-refresh container and two RecyclerViews. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this same
 * layout resource. When the caller gives no component, DataBindingUtil's default component is
 * passed. CpViewLanguageOverviewBindingImpl supplies the resolved views through the protected
 * constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpViewLanguageOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored as given, so the subclass must pass them already resolved.
   */
  protected CpViewLanguageOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, RecyclerView list2, CoordinatorLayout mainView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.list2 = list2;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpViewLanguageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewLanguageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so root's layout params apply to the inflated
    // view even when attachToRoot is false.
    return ViewDataBinding.<CpViewLanguageOverviewBinding>inflateInternal(inflater, R.layout.cp_view_language_overview, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewLanguageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewLanguageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<CpViewLanguageOverviewBinding>inflateInternal(inflater, R.layout.cp_view_language_overview, null, false, component);
  }

  public static CpViewLanguageOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewLanguageOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a cp_view_language_overview
    // inflation.
    return (CpViewLanguageOverviewBinding)bind(component, view, R.layout.cp_view_language_overview);
  }
}
