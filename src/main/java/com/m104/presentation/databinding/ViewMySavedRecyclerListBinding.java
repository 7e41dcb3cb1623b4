/*
 * Declares the data binding type for the saved-items list screen: a SwipeRefreshLayout, the main
 * RecyclerView, a recommendation RecyclerView, and nested bindings for a progress view and a retry
 * view. The static inflate and bind methods resolve to ViewDataBinding with this layout id and
 * return the concrete ViewMySavedRecyclerListBindingImpl. That class finds the views and passes
 * them to this constructor, which stores them once.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class ViewMySavedRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * A nested view binding for the progress layout, created by the subclass from the view it finds
   * with the load_progress id.
   */
  @NonNull
  public final ViewProgressBinding loadProgress;

  /**
   * A nested data binding for the retry layout. The subclass forwards invalidation, pending
   * checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  /**
   * Separate from list, so recommendations can be shown in their own RecyclerView.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ViewMySavedRecyclerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, ViewProgressBinding loadProgress,
      ViewRetryBinding loadRetry, RecyclerView recommendList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadProgress = loadProgress;
    this.loadRetry = loadRetry;
    this.recommendList = recommendList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ViewMySavedRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMySavedRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters.
    return ViewDataBinding.<ViewMySavedRecyclerListBinding>inflateInternal(inflater, R.layout.view_my_saved_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMySavedRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMySavedRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMySavedRecyclerListBinding>inflateInternal(inflater, R.layout.view_my_saved_recycler_list, null, false, component);
  }

  public static ViewMySavedRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMySavedRecyclerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class, so the view must come from this layout for
    // the cast to hold.
    return (ViewMySavedRecyclerListBinding)bind(component, view, R.layout.view_my_saved_recycler_list);
  }
}
