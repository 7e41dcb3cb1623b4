/*
 * Exposes the views of the cp_view_edit_portfolio layout as typed final fields, so screen code can
 * reach the portfolio name and link inputs, the attachment-type picker, the file and attachment
 * rows, the tab strip and the save button without looking views up by id. The class is abstract: a
 * subclass hands every view to the protected constructor. The static inflate and bind methods get
 * that subclass from ViewDataBinding, either by inflating the layout resource or by wrapping a
 * view tree already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.RadioGroupPickerView;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * All fields are public, final and annotated NonNull, so callers read them directly without null
 * checks, and the set of views cannot change once the constructor returns.
 */
public abstract class CpViewEditPortfolioBinding extends ViewDataBinding {
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final View anchor3;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView attachmentDelete;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextActionButtonView btnSave;

  /**
   * This field is typed LinearLayout despite its name; the Impl class fills it from slot 0 of its
   * bindings array, which is the layout root.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fileContainer;

  @NonNull
  public final TextView fileContainerHint;

  @NonNull
  public final ImageView filePreview;

  @NonNull
  public final TextInputView inputPortfolioLink;

  @NonNull
  public final TextInputView inputPortfolioName;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final RadioGroupPickerView radioAttachmentType;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * The component, root and _localFieldCount go to ViewDataBinding first, then each view is stored
   * under its field. A subclass must pass arguments in exactly this order, because neighbouring
   * parameters of one type, such as the three anchors, the three tab items or the two
   * TextInputViews, would still compile if swapped and would bind the wrong view.
   */
  protected CpViewEditPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar,
      LinearLayout attachmentContainer, ImageView attachmentDelete, TextView attachmentName,
      LinearLayout bottomBarContainer, TextView btnAdd, TextActionButtonView btnSave,
      LinearLayout coordinatorLayout, LinearLayout fileContainer, TextView fileContainerHint,
      ImageView filePreview, TextInputView inputPortfolioLink, TextInputView inputPortfolioName,
      TabItem itemTab0, TabItem itemTab1, TabItem itemTab2,
      RadioGroupPickerView radioAttachmentType, NestedScrollView scrollview,
      CoordinatorLayout snackBarCoordinatorLayout, SwipeRefreshLayout swipeRefresh, TabLayout tabs,
      TextView title, Toolbar toolbar, CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.attachmentContainer = attachmentContainer;
    this.attachmentDelete = attachmentDelete;
    this.attachmentName = attachmentName;
    this.bottomBarContainer = bottomBarContainer;
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.fileContainer = fileContainer;
    this.fileContainerHint = fileContainerHint;
    this.filePreview = filePreview;
    this.inputPortfolioLink = inputPortfolioLink;
    this.inputPortfolioName = inputPortfolioName;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.radioAttachmentType = radioAttachmentType;
    this.scrollview = scrollview;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @NonNull
  public static CpViewEditPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies DataBindingUtil's default component, so it is the usual entry point;
    // with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_view_edit_portfolio and returns the binding for it, and
    // the explicit type argument gives the result this class's type.
    return ViewDataBinding.<CpViewEditPortfolioBinding>inflateInternal(inflater, R.layout.cp_view_edit_portfolio, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it calls passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewEditPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is false, so the inflated view stands alone and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<CpViewEditPortfolioBinding>inflateInternal(inflater, R.layout.cp_view_edit_portfolio, null, false, component);
  }

  @NonNull
  public static CpViewEditPortfolioBinding bind(@NonNull View view) {
    // Wraps a view already inflated from cp_view_edit_portfolio instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewEditPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows the returned ViewDataBinding to this abstract type.
    return (CpViewEditPortfolioBinding)bind(component, view, R.layout.cp_view_edit_portfolio);
  }
}
