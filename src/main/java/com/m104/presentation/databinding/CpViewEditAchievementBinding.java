/*
 * Declares the view references for the cp_view_edit_achievement data-binding layout. It covers an
 * app bar with a collapsing toolbar and a three-item tab strip, a swipe-to-refresh scroll area
 * with name and link inputs, description and date buttons, an ongoing switch, an image block, and
 * a save button in a bottom bar. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or bind with this layout id. The subclass
 * CpViewEditAchievementBindingImpl pulls each view out of the inflated tree and passes it to the
 * protected constructor. No binding variables are declared, so the class serves only as typed view
 * access.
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewEditAchievementBinding extends ViewDataBinding {
  /**
   * The three anchors are plain View references; the subclass fills them from slots 12, 16 and 20
   * of its bindings array.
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
   * Typed as LinearLayout and filled from slot 0 of the subclass's bindings array; the
   * CoordinatorLayout in the tree is held separately by the subclass.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final FrameLayout imageBlock;

  @NonNull
  public final TextInputView inputAchievementName;

  @NonNull
  public final TextInputView inputLinkUrl;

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

  @NonNull
  public final Switch switchStillOngoing;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * The first three arguments go to ViewDataBinding. The remaining views are stored as given, in
   * field order, so the subclass must pass them in exactly this sequence.
   */
  protected CpViewEditAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer,
      TextActionButtonView btnSave, TextButtonView buttonDesc, TextButtonView buttonEndDate,
      TextButtonView buttonStartDate, LinearLayout coordinatorLayout, FrameLayout imageBlock,
      TextInputView inputAchievementName, TextInputView inputLinkUrl, TabItem itemTab0,
      TabItem itemTab1, TabItem itemTab2, NestedScrollView scrollview,
      SwipeRefreshLayout swipeRefresh, Switch switchStillOngoing, TabLayout tabs, Toolbar toolbar,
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
    this.imageBlock = imageBlock;
    this.inputAchievementName = inputAchievementName;
    this.inputLinkUrl = inputLinkUrl;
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
  public static CpViewEditAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root; the type
    // argument only fixes the return type.
    return ViewDataBinding.<CpViewEditAchievementBinding>inflateInternal(inflater, R.layout.cp_view_edit_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: null parent and false, the same as the two-argument inflate of the
    // view-binding classes.
    return ViewDataBinding.<CpViewEditAchievementBinding>inflateInternal(inflater, R.layout.cp_view_edit_achievement, null, false, component);
  }

  public static CpViewEditAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewEditAchievementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the view is bound as this layout; the result of the protected
    // ViewDataBinding.bind is cast to this type.
    return (CpViewEditAchievementBinding)bind(component, view, R.layout.cp_view_edit_achievement);
  }
}
