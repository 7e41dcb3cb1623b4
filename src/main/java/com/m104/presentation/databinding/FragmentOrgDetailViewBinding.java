/*
 * Declares the typed view fields of the fragment_org_detail_view data-binding layout: an app bar
 * with a collapsing toolbar and tabs, a scroll view, a swipe-refresh container, hint and
 * career-fair panels, a placeholder and a bottom bar. The class is abstract and only holds fields.
 * Callers get an instance from the static inflate and bind methods, which pass this layout's id to
 * ViewDataBinding's helpers to build the tree and construct the binding for it. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * take the component as an Object.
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

public abstract class FragmentOrgDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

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
   * This field is a binding, not a view. The retry layout's views are reached through this nested
   * binding's own fields rather than directly on this class.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final Toolbar placeholderToolbar;

  @NonNull
  public final LinearLayout scrollContentContainer;

  @NonNull
  public final CustomNestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout staticTitleContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabItem tabContact;

  @NonNull
  public final TabItem tabCorporateNews;

  @NonNull
  public final TabItem tabJobDetail;

  @NonNull
  public final TabItem tabQAndA;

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
   * Protected, so only subclasses can build an instance. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and every other argument is stored as given;
   * this constructor performs no checks of its own.
   */
  protected FragmentOrgDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View bannerScrim, LinearLayout bottomBarContainer,
      TextView careerFairAction1TextView, TextView careerFairAction2TextView,
      ConstraintLayout careerFairConstraintLayout, TextView careerFairTextView,
      CoordinatorLayout content, ImageView hintCloseImageView, ConstraintLayout hintConstraintLayout,
      TextView hintTextView, ImageView jobMainBanner, ViewRetryBinding loadRetry,
      LinearLayout placeholder, Toolbar placeholderToolbar, LinearLayout scrollContentContainer,
      CustomNestedScrollView scrollview, ConstraintLayout staticTitleContainer,
      SwipeRefreshLayout swipeRefresh, TabItem tabContact, TabItem tabCorporateNews,
      TabItem tabJobDetail, TabItem tabQAndA, TabItem tabWelfare, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout, TextView videoCallReturn) {
    // Java requires the super call to come first, so the views are assigned only after
    // ViewDataBinding has taken the component, root and local field count.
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
    this.tabCorporateNews = tabCorporateNews;
    this.tabJobDetail = tabJobDetail;
    this.tabQAndA = tabQAndA;
    this.tabWelfare = tabWelfare;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
    this.videoCallReturn = videoCallReturn;
  }

  @NonNull
  public static FragmentOrgDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally, which may be null. Either
    // way, the deprecated overload receives it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOrgDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this passes attachToRoot straight through. Attaching is
    // left to ViewDataBinding's inflation rather than done with a separate addView.
    return ViewDataBinding.<FragmentOrgDetailViewBinding>inflateInternal(inflater, R.layout.fragment_org_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrgDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOrgDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the tree is inflated detached and gets no layout parameters
    // from a parent. The caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentOrgDetailViewBinding>inflateInternal(inflater, R.layout.fragment_org_detail_view, null, false, component);
  }

  @NonNull
  public static FragmentOrgDetailViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOrgDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id and returns a general ViewDataBinding, which the
    // cast narrows to this class.
    return (FragmentOrgDetailViewBinding)bind(component, view, R.layout.fragment_org_detail_view);
  }
}
