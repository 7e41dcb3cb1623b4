/*
 * Abstract data-binding class for the fragment_search_list_tab_container layout, exposing a tab
 * layout, a pager, a promotion ad view and a filter text view as final fields. The static inflate
 * and bind methods pass the layout ID to ViewDataBinding's helpers, which create the concrete
 * subclass that fills these fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;
import com.m104.presentation.view.CustomViewPager;

public abstract class FragmentSearchListTabContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout navigationTabs;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final TextView tvMoreFilterOption;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding. The subclass
   * constructor in this document passes 0.
   */
  protected FragmentSearchListTabContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout navigationTabs, CustomViewPager pager,
      PromotionAdView promotionAdView, TextView tvMoreFilterOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationTabs = navigationTabs;
    this.pager = pager;
    this.promotionAdView = promotionAdView;
    this.tvMoreFilterOption = tvMoreFilterOption;
  }

  @NonNull
  public static FragmentSearchListTabContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchListTabContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListTabContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Whether it attaches to root
    // follows attachToRoot.
    return ViewDataBinding.<FragmentSearchListTabContainerBinding>inflateInternal(inflater, R.layout.fragment_search_list_tab_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListTabContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<FragmentSearchListTabContainerBinding>inflateInternal(inflater, R.layout.fragment_search_list_tab_container, null, false, component);
  }

  public static FragmentSearchListTabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchListTabContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This cast assumes the view was inflated from fragment_search_list_tab_container. A view from
    // another layout leads to a failure here or in the library.
    return (FragmentSearchListTabContainerBinding)bind(component, view, R.layout.fragment_search_list_tab_container);
  }
}
