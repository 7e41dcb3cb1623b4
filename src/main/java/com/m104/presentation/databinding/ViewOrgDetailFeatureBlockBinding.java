/*
 * Declares the data-binding contract for the view_org_detail_feature_block layout. It exposes the
 * layout's views and three bindable properties: a title, a flag for the new-feature card and a
 * flag for the plain container style. It also provides the inflate and bind entry points. Setters
 * are abstract so the concrete subclass can mark a dirty bit and schedule a rebind, while the
 * getters only return the last stored value. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's ID, using the default binding
 * component unless one is given.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.m104.presentation.R;

public abstract class ViewOrgDetailFeatureBlockBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView featureNewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  // Bindable properties
  @Bindable
  protected CharSequence mFeatureTitle;

  /**
   * Controls whether featureNewView is shown. The view changes only when pending bindings execute,
   * not when this field is assigned.
   */
  @Bindable
  protected boolean mIsNewFeatureVisible;

  /**
   * When true, the subclass drops the bordered background and hides an extra plain view. When
   * false, it shows both.
   */
  @Bindable
  protected boolean mIsNormalContainer;

  // Views
  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored unchanged for
   * public access.
   */
  protected ViewOrgDetailFeatureBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialCardView featureNewView, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.featureNewView = featureNewView;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the value and request a rebind. titleView shows the new text only
   * after the next binding pass.
   */
  public abstract void setFeatureTitle(@Nullable CharSequence featureTitle);

  @Nullable
  public CharSequence getFeatureTitle() {
    return mFeatureTitle;
  }

  public abstract void setIsNewFeatureVisible(boolean isNewFeatureVisible);

  public boolean getIsNewFeatureVisible() {
    return mIsNewFeatureVisible;
  }

  public abstract void setIsNormalContainer(boolean isNormalContainer);

  public boolean getIsNormalContainer() {
    return mIsNormalContainer;
  }

  @NonNull
  public static ViewOrgDetailFeatureBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrgDetailFeatureBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID and returns the binding for it, typed as this
    // abstract class.
    return ViewDataBinding.<ViewOrgDetailFeatureBlockBinding>inflateInternal(inflater, R.layout.view_org_detail_feature_block, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrgDetailFeatureBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrgDetailFeatureBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ViewOrgDetailFeatureBlockBinding>inflateInternal(inflater, R.layout.view_org_detail_feature_block, null, false, component);
  }

  @NonNull
  public static ViewOrgDetailFeatureBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrgDetailFeatureBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOrgDetailFeatureBlockBinding)bind(component, view, R.layout.view_org_detail_feature_block);
  }
}
