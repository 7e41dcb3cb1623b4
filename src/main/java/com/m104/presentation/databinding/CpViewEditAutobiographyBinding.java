/*
 * Holds typed references to the views of the cp_view_edit_autobiography layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.cp_view_edit_autobiography. A concrete subclass finds the
 * views and hands them to the protected constructor, which only stores them in final fields.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class CpViewEditAutobiographyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextButtonView buttonChinese;

  @NonNull
  public final TextButtonView buttonEnglish;

  /**
   * Refers to the layout's root view, typed as LinearLayout; the subclass fills it from slot 0 of
   * its bindings array.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * The view arguments must be in this exact order, since the subclass passes them positionally;
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields.
   */
  protected CpViewEditAutobiographyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomBarContainer, TextActionButtonView btnSave,
      TextButtonView buttonChinese, TextButtonView buttonEnglish, LinearLayout coordinatorLayout,
      NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonChinese = buttonChinese;
    this.buttonEnglish = buttonEnglish;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root is not attached anywhere
    // and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<CpViewEditAutobiographyBinding>inflateInternal(inflater, R.layout.cp_view_edit_autobiography, null, false, component);
  }

  @NonNull
  public static CpViewEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters; with
    // attachToRoot true the inflated views are added to root.
    return ViewDataBinding.<CpViewEditAutobiographyBinding>inflateInternal(inflater, R.layout.cp_view_edit_autobiography, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditAutobiographyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditAutobiographyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being of this type; view must
    // have been inflated from cp_view_edit_autobiography.
    return (CpViewEditAutobiographyBinding)bind(component, view, R.layout.cp_view_edit_autobiography);
  }
}
