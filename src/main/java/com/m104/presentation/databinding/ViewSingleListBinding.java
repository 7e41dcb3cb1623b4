/*
 * Declares the typed view references for the view_single_list layout and the factory methods that
 * create a data binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the layout id, and bind ends in ViewDataBinding.bind, so the data binding library picks the
 * concrete object returned. ViewSingleListBindingImpl is the subclass that fills these fields. The
 * errorView, loadRetry and loginView fields hold bindings of included layouts rather than plain
 * views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class ViewSingleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final LayoutHintActionViewBinding loginView;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses call this with the views already located. _localFieldCount tells the base class how
   * many observable fields it tracks; ViewSingleListBindingImpl passes 1, for loadRetry.
   */
  protected ViewSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, LayoutErrorViewBinding errorView, RecyclerView list, ViewRetryBinding loadRetry,
      LayoutHintActionViewBinding loginView, CoordinatorLayout mainView,
      RecyclerView recommendList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.errorView = errorView;
    this.list = list;
    this.loadRetry = loadRetry;
    this.loginView = loginView;
    this.mainView = mainView;
    this.recommendList = recommendList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ViewSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path ends
    // in the same component-taking method.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSingleListBinding>inflateInternal(inflater, R.layout.view_single_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ViewSingleListBinding>inflateInternal(inflater, R.layout.view_single_list, null, false, component);
  }

  public static ViewSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSingleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view passed in must be the root of a view_single_list layout.
    return (ViewSingleListBinding)bind(component, view, R.layout.view_single_list);
  }
}
