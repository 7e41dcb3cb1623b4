/*
 * Declares typed fields for the cp_view_portfolio_overview data-binding layout: a
 * CoordinatorLayout root, a toolbar, a swipe-refresh container and one RecyclerView. Each inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout resource.
 * When no component is given, DataBindingUtil's default component is filled in.
 * CpViewPortfolioOverviewBindingImpl supplies the resolved views through the protected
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

public abstract class CpViewPortfolioOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as the subclass passes them. Nothing here checks them, so a null from
   * the subclass surfaces only when that field is used.
   */
  protected CpViewPortfolioOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, CoordinatorLayout mainView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpViewPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root's layout params apply to the inflated
    // view.
    return ViewDataBinding.<CpViewPortfolioOverviewBinding>inflateInternal(inflater, R.layout.cp_view_portfolio_overview, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view later.
    return ViewDataBinding.<CpViewPortfolioOverviewBinding>inflateInternal(inflater, R.layout.cp_view_portfolio_overview, null, false, component);
  }

  public static CpViewPortfolioOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewPortfolioOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, so view must be the root of a cp_view_portfolio_overview
    // inflation.
    return (CpViewPortfolioOverviewBinding)bind(component, view, R.layout.cp_view_portfolio_overview);
  }
}
