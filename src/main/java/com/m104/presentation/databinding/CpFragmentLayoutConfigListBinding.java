/*
 * Declares the data-binding type for the cp_fragment_layout_config_list layout, with five view
 * fields filled once by the constructor. An extending class supplies the binding behaviour. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpFragmentLayoutConfigListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView layoutConfigList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so instances come only from an extending class. The three leading arguments go
   * straight to ViewDataBinding, and _localFieldCount is the number of observable fields that base
   * class tracks.
   */
  protected CpFragmentLayoutConfigListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBarContainer, TextView btnSave,
      RecyclerView layoutConfigList, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.layoutConfigList = layoutConfigList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpFragmentLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to cp_fragment_layout_config_list. A component passed here
    // takes the place of the default that the other overloads supply.
    return ViewDataBinding.<CpFragmentLayoutConfigListBinding>inflateInternal(inflater, R.layout.cp_fragment_layout_config_list, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<CpFragmentLayoutConfigListBinding>inflateInternal(inflater, R.layout.cp_fragment_layout_config_list, null, false, component);
  }

  public static CpFragmentLayoutConfigListBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentLayoutConfigListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base-class result back into this type. The view is expected to be the
    // root of a cp_fragment_layout_config_list layout.
    return (CpFragmentLayoutConfigListBinding)bind(component, view, R.layout.cp_fragment_layout_config_list);
  }
}
