/*
 * Holds typed references to the views of the cp_view_edit_cert layout, including a TabLayout with
 * three TabItem entries, two buttons, a TextView, a save button and the scroll and refresh
 * containers. Its static inflate and bind overloads let a caller either build the layout fresh or
 * attach to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload, which calls ViewDataBinding
 * with R.layout.cp_view_edit_cert. The protected constructor takes views that a subclass has
 * already found and keeps them in final fields.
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

public abstract class CpViewEditCertBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextButtonView buttonCert;

  @NonNull
  public final TextButtonView buttonOtherCert;

  /**
   * Refers to the root LinearLayout, filled from slot 0 of the subclass's bindings array, despite
   * the field's name.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * itemTab0 to itemTab2 are set from slots 7 to 9; each is a TabItem held apart from the tabs
   * container.
   */
  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final TextView nabiCertCenterTextView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Fifteen view arguments follow the three ViewDataBinding ones; their order must match the
   * positional casts in the subclass or the wrong views land in the wrong fields.
   */
  protected CpViewEditCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomBarContainer, TextActionButtonView btnSave,
      TextButtonView buttonCert, TextButtonView buttonOtherCert, LinearLayout coordinatorLayout,
      TabItem itemTab0, TabItem itemTab1, TabItem itemTab2, TextView nabiCertCenterTextView,
      NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonCert = buttonCert;
    this.buttonOtherCert = buttonOtherCert;
    this.coordinatorLayout = coordinatorLayout;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.nabiCertCenterTextView = nabiCertCenterTextView;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must place getRoot() in the hierarchy.
    return ViewDataBinding.<CpViewEditCertBinding>inflateInternal(inflater, R.layout.cp_view_edit_cert, null, false, component);
  }

  @NonNull
  public static CpViewEditCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps the public overload free of the deprecated component
    // parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends its layout parameters without adding the view;
    // with true, the view is attached to root.
    return ViewDataBinding.<CpViewEditCertBinding>inflateInternal(inflater, R.layout.cp_view_edit_cert, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditCertBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding for this layout id, so the view passed in must come from
    // cp_view_edit_cert.
    return (CpViewEditCertBinding)bind(component, view, R.layout.cp_view_edit_cert);
  }
}
