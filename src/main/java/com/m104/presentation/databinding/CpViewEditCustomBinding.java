/*
 * Holds typed references to the views of the cp_view_edit_custom layout: three plain View anchors,
 * title and URL input views, start and end date buttons, a description button, a Switch, a
 * TabLayout with three TabItem entries, a save button and the app bar, scroll and refresh
 * containers. Static inflate and bind overloads either build this layout or attach to a view
 * already inflated from it, with component-less overloads passing
 * DataBindingUtil.getDefaultComponent() through. A subclass locates the views and passes them to
 * the protected constructor, which assigns each to a final field and does nothing else.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewEditCustomBinding extends ViewDataBinding {
  /**
   * anchor1 to anchor3 are typed only as View, so nothing beyond the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final View anchor3;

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
   * Refers to the root view, typed as LinearLayout despite the field's name.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextInputView inputTitle;

  @NonNull
  public final TextInputView inputUrl;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as the platform android.widget.Switch, not a compat or Material switch.
   */
  @NonNull
  public final Switch switchStillOngoing;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Twenty-one view arguments, passed positionally; reordering them here without matching the
   * subclass call would put views in the wrong fields.
   */
  protected CpViewEditCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar,
      LinearLayout bottomBarContainer, TextActionButtonView btnSave, TextButtonView buttonDesc,
      TextButtonView buttonEndDate, TextButtonView buttonStartDate, LinearLayout coordinatorLayout,
      TextInputView inputTitle, TextInputView inputUrl, TabItem itemTab0, TabItem itemTab1,
      TabItem itemTab2, NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh,
      Switch switchStillOngoing, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonDesc = buttonDesc;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.coordinatorLayout = coordinatorLayout;
    this.inputTitle = inputTitle;
    this.inputUrl = inputUrl;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.switchStillOngoing = switchStillOngoing;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot give a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<CpViewEditCustomBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom, null, false, component);
  }

  @NonNull
  public static CpViewEditCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout parameters; with true,
    // the inflated views are added to it.
    return ViewDataBinding.<CpViewEditCustomBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for cp_view_edit_custom is of this type, so the
    // view must come from that layout.
    return (CpViewEditCustomBinding)bind(component, view, R.layout.cp_view_edit_custom);
  }
}
