/*
 * Gives typed access to the fragment_detail_view layout, exposing its app bar, banner, tabs, hint
 * and career fair panels, scroll content, placeholder and bottom bar as final fields. It also
 * exposes loadRetry, the binding of an included view_retry layout. A concrete subclass fills every
 * field once from its mapped view array, and the static factories are the way callers obtain that
 * subclass. All inflate and bind overloads meet in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_detail_view. The overloads without a component
 * argument look up DataBindingUtil.getDefaultComponent() and then follow the same path.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.view.CustomNestedScrollView;

/**
 * Abstract: it declares the fields and the factories, while the subclass returned by the factories
 * maps slots to views and runs bindings.
 */
public abstract class FragmentDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View bannerScrim;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView careerFairAction1TextView;

  @NonNull
  public final TextView careerFairAction2TextView;

  @NonNull
  public final ConstraintLayout careerFairConstraintLayout;

  @NonNull
  public final TextView careerFairTextView;

  /**
   * content is a CoordinatorLayout inside the layout, not the root view; the root is reached
   * through getRoot().
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView hintCloseImageView;

  @NonNull
  public final ConstraintLayout hintConstraintLayout;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView jobMainBanner;

  /**
   * This is a binding, not a view: reach the retry views through its own fields and its top view
   * through loadRetry.getRoot().
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final Toolbar placeholderToolbar;

  @NonNull
  public final LinearLayout scrollContentContainer;

  /**
   * Typed as the app's CustomNestedScrollView, so a layout change to a different scroll class
   * breaks the cast in the subclass.
   */
  @NonNull
  public final CustomNestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout staticTitleContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabItem tabContact;

  @NonNull
  public final TabItem tabJobDetail;

  @NonNull
  public final TabItem tabWelfare;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  @NonNull
  public final TextView videoCallReturn;

  /**
   * _localFieldCount is passed up so ViewDataBinding can size its table of observed fields, and
   * every other argument is stored unchanged. The order of the arguments must match the order in
   * which the subclass passes its slots.
   */
  protected FragmentDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View bannerScrim, LinearLayout bottomBarContainer,
      TextView careerFairAction1TextView, TextView careerFairAction2TextView,
      ConstraintLayout careerFairConstraintLayout, TextView careerFairTextView,
      CoordinatorLayout content, ImageView hintCloseImageView,
      ConstraintLayout hintConstraintLayout, TextView hintTextView, ImageView jobMainBanner,
      ViewRetryBinding loadRetry, LinearLayout placeholder, Toolbar placeholderToolbar,
      LinearLayout scrollContentContainer, CustomNestedScrollView scrollview,
      ConstraintLayout staticTitleContainer, SwipeRefreshLayout swipeRefresh, TabItem tabContact,
      TabItem tabJobDetail, TabItem tabWelfare, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout, TextView videoCallReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerScrim = bannerScrim;
    this.bottomBarContainer = bottomBarContainer;
    this.careerFairAction1TextView = careerFairAction1TextView;
    this.careerFairAction2TextView = careerFairAction2TextView;
    this.careerFairConstraintLayout = careerFairConstraintLayout;
    this.careerFairTextView = careerFairTextView;
    this.content = content;
    this.hintCloseImageView = hintCloseImageView;
    this.hintConstraintLayout = hintConstraintLayout;
    this.hintTextView = hintTextView;
    this.jobMainBanner = jobMainBanner;
    this.loadRetry = loadRetry;
    this.placeholder = placeholder;
    this.placeholderToolbar = placeholderToolbar;
    this.scrollContentContainer = scrollContentContainer;
    this.scrollview = scrollview;
    this.staticTitleContainer = staticTitleContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabContact = tabContact;
    this.tabJobDetail = tabJobDetail;
    this.tabWelfare = tabWelfare;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
    this.videoCallReturn = videoCallReturn;
  }

  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding created for the new root, typed as this class.
    return ViewDataBinding.<FragmentDetailViewBinding>inflateInternal(inflater, R.layout.fragment_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and without parent layout
    // params, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentDetailViewBinding>inflateInternal(inflater, R.layout.fragment_detail_view, null, false, component);
  }

  public static FragmentDetailViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout elsewhere, such as by a fragment's
    // own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, so the cast holds only for a view inflated
    // from fragment_detail_view.
    return (FragmentDetailViewBinding)bind(component, view, R.layout.fragment_detail_view);
  }
}
