/*
 * Declares typed handles for a custom edit screen layout. It has a collapsing app bar with a
 * toolbar, swipe-to-refresh scroll content with title, description, URL, start and end date
 * buttons and an ongoing switch, a preview card held as a nested binding, a FrameLayout container,
 * and a bottom bar holding the save button. Callers get an instance from inflate, which inflates
 * R.layout.cp_view_edit_custom_v2, or from bind on an existing view. A subclass fills every field
 * through the protected constructor, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewEditCustomV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextButtonView buttonDesc;

  @NonNull
  public final TextButtonView buttonEndDate;

  @NonNull
  public final TextButtonView buttonStartDate;

  /**
   * Typed as LinearLayout, so CoordinatorLayout-specific APIs are not available through this
   * field.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextInputView inputTitle;

  @NonNull
  public final TextInputView inputUrl;

  /**
   * This is an included layout's binding, not a view. Reach the card's views through its fields
   * and the card itself through getRoot().
   */
  @NonNull
  public final CpItemLayoutConfigPreviewCardBinding layoutConfigItem;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final FrameLayout subViewContainer;

  /**
   * Wraps the scroll content. This class attaches no refresh listener, so whoever holds the
   * binding must set one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Switch switchStillOngoing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass views in exactly
   * this order. For example, buttonEndDate comes before buttonStartDate, and btnSave comes before
   * buttonDesc.
   */
  protected CpViewEditCustomV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomBarContainer, TextActionButtonView btnSave,
      TextButtonView buttonDesc, TextButtonView buttonEndDate, TextButtonView buttonStartDate,
      LinearLayout coordinatorLayout, TextInputView inputTitle, TextInputView inputUrl,
      CpItemLayoutConfigPreviewCardBinding layoutConfigItem, NestedScrollView scrollview,
      FrameLayout subViewContainer, SwipeRefreshLayout swipeRefresh, Switch switchStillOngoing,
      Toolbar toolbar, CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonDesc = buttonDesc;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.coordinatorLayout = coordinatorLayout;
    this.inputTitle = inputTitle;
    this.inputUrl = inputUrl;
    this.layoutConfigItem = layoutConfigItem;
    this.scrollview = scrollview;
    this.subViewContainer = subViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.switchStillOngoing = switchStillOngoing;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditCustomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the returned binding's root must still be added to a parent by the
    // caller.
    return ViewDataBinding.<CpViewEditCustomV2Binding>inflateInternal(inflater, R.layout.cp_view_edit_custom_v2, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditCustomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomV2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, no container applies the XML root's layout parameters at inflation time.
    return ViewDataBinding.<CpViewEditCustomV2Binding>inflateInternal(inflater, R.layout.cp_view_edit_custom_v2, null, false, component);
  }

  @NonNull
  public static CpViewEditCustomV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CpViewEditCustomV2Binding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of cp_view_edit_custom_v2.
    return (CpViewEditCustomV2Binding)bind(component, view, R.layout.cp_view_edit_custom_v2);
  }
}
