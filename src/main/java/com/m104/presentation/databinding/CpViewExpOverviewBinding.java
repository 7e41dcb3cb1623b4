/*
 * Declares the experience-overview screen's view references and the static inflate and bind entry
 * points for cp_view_exp_overview. The default-component overloads forward to deprecated ones that
 * take a component. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * result is cast to this type.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class CpViewExpOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextButtonView buttonSeniority;

  /**
   * This RecyclerView is located through the framework id android.R.id.list, not an app id.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * mainView is the layout root. CpViewExpOverviewBindingImpl supplies it from slot 0.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * The subclass must pass views in this parameter order, which is alphabetical by field name.
   */
  protected CpViewExpOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextButtonView buttonSeniority, RecyclerView list, CoordinatorLayout mainView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeniority = buttonSeniority;
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewRoot = viewRoot;
  }

  /**
   * With attachToRoot false, root only contributes layout params, and null is allowed.
   */
  @NonNull
  public static CpViewExpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewExpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpViewExpOverviewBinding>inflateInternal(inflater, R.layout.cp_view_exp_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached.
   */
  @NonNull
  public static CpViewExpOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewExpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpViewExpOverviewBinding>inflateInternal(inflater, R.layout.cp_view_exp_overview, null, false, component);
  }

  /**
   * Binds to an existing view from this layout instead of inflating a new one.
   */
  @NonNull
  public static CpViewExpOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewExpOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast depends on the layout id mapping to a CpViewExpOverviewBinding implementation.
    return (CpViewExpOverviewBinding)bind(component, view, R.layout.cp_view_exp_overview);
  }
}
