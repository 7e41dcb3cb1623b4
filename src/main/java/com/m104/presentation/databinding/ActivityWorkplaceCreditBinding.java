/*
 * Gives typed handles to a recycler list, a toolbar, a terms text and a swipe-refresh container
 * for the workplace-credit layout. It builds on the data-binding library rather than plain view
 * binding. The class is abstract: every inflate and bind overload hands the layout ID to a
 * ViewDataBinding helper, which builds and returns the binding instance. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class ActivityWorkplaceCreditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerList;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTerms;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount goes to the superclass together with the component and root. The four views
   * are only stored, and they stay fixed for the binding's lifetime.
   */
  protected ActivityWorkplaceCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRecyclerList, Toolbar idToolbar, TextView idTvTerms,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerList = idRecyclerList;
    this.idToolbar = idToolbar;
    this.idTvTerms = idTvTerms;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityWorkplaceCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkplaceCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library with this layout ID, and attachToRoot is passed straight
    // through. Unlike the view-binding classes, the library does the attaching here.
    return ViewDataBinding.<ActivityWorkplaceCreditBinding>inflateInternal(inflater, R.layout.activity_workplace_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkplaceCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkplaceCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ActivityWorkplaceCreditBinding>inflateInternal(inflater, R.layout.activity_workplace_credit, null, false, component);
  }

  @NonNull
  public static ActivityWorkplaceCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkplaceCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's own static bind with the layout ID, not to this class's
    // two-argument overload. The result is cast to this type, so the view has to come from
    // activity_workplace_credit.
    return (ActivityWorkplaceCreditBinding)bind(component, view, R.layout.activity_workplace_credit);
  }
}
