/*
 * Declares the typed views of the saved-jobs layout and the static entry points that produce them.
 * A concrete subclass fills the fields from its mapped views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for R.layout.fragment_saved_job, with DataBindingUtil's default
 * component unless the caller passes one. bind leaves the choice of concrete class to
 * ViewDataBinding.bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public abstract class FragmentSavedJobBinding extends ViewDataBinding {
  /**
   * Binding of the included retry layout rather than a plain view; the retry layout's own views
   * are reached through it.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final ImageView toolbarNotifySetting;

  /**
   * Typed as a LinearLayout; the concrete subclass assigns the layout root to it.
   */
  @NonNull
  public final LinearLayout viewRootCoordinator;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to track. The concrete subclass
   * passes 1, for the included retry binding.
   */
  protected FragmentSavedJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewRetryBinding loadRetry, ViewPager2 pager, PromotionAdView promotionAdView,
      SwipeRefreshLayout swipeRefresh, ImageView toolbarBackImageView,
      ConstraintLayout toolbarConstraintLayout, ImageView toolbarNotifySetting,
      LinearLayout viewRootCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadRetry = loadRetry;
    this.pager = pager;
    this.promotionAdView = promotionAdView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarNotifySetting = toolbarNotifySetting;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @NonNull
  public static FragmentSavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this path and the component overload inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedJobBinding>inflateInternal(inflater, R.layout.fragment_saved_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add the
    // root to a hierarchy.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedJobBinding>inflateInternal(inflater, R.layout.fragment_saved_job, null, false, component);
  }

  public static FragmentSavedJobBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedJobBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so ViewDataBinding.bind can locate the concrete binding, then narrows
    // the result to this abstract type.
    return (FragmentSavedJobBinding)bind(component, view, R.layout.fragment_saved_job);
  }
}
