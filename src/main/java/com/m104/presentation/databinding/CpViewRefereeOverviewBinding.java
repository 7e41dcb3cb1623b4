/*
 * Exposes the views of the cp_view_referee_overview layout as typed final fields: a toolbar, a
 * swipe-refresh container, a recycler list and the coordinator root. Static factories either
 * inflate the layout or wrap a view already inflated from it. Each factory without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil's default component, and the
 * twin calls the ViewDataBinding helpers with this layout's id. Concrete instances come from the
 * subclass, whose constructor resolves every view before handing them to the protected constructor
 * here.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpViewRefereeOverviewBinding extends ViewDataBinding {

  public final RecyclerView list;

  public final CoordinatorLayout mainView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  protected CpViewRefereeOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, CoordinatorLayout mainView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public static CpViewRefereeOverviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is the one installed app-wide with
    // setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewRefereeOverviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CpViewRefereeOverviewBinding>inflateInternal(inflater, R.layout.cp_view_referee_overview, root, attachToRoot, component);
  }

  public static CpViewRefereeOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewRefereeOverviewBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToRoot false, so the returned root stays detached and gets
    // no layout params from any parent.
    return ViewDataBinding.<CpViewRefereeOverviewBinding>inflateInternal(inflater, R.layout.cp_view_referee_overview, null, false, component);
  }

  public static CpViewRefereeOverviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewRefereeOverviewBinding bind(View view, Object component) {
    // Looks up or creates the binding for a view already inflated from this layout and casts it to
    // this type; the view must come from cp_view_referee_overview.
    return (CpViewRefereeOverviewBinding)bind(component, view, R.layout.cp_view_referee_overview);
  }
}
