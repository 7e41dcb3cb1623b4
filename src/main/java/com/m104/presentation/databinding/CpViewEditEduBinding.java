/*
 * Gives typed access to the views of the cp_view_edit_edu layout and static ways to inflate that
 * layout or attach to an existing tree. A subclass finds the views and passes them in order to the
 * protected constructor, which stores each once in a public final field. The inflate and bind
 * overloads all resolve to inflateInternal or bind with R.layout.cp_view_edit_edu, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. Unlike the other fields,
 * addEduHeaderView holds a nested binding rather than a view, and it may be null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;

/**
 * Abstract; callers get a concrete instance from inflate or bind.
 */
public abstract class CpViewEditEduBinding extends ViewDataBinding {
  /**
   * Nullable because the subclass builds this binding from its header view only when that view
   * exists, and passes null otherwise.
   */
  @Nullable
  public final CpItemAddableOverviewHeaderBinding addEduHeaderView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextButtonView buttonArea;

  @NonNull
  public final TextButtonView buttonDegree;

  @NonNull
  public final TextButtonView buttonEndTime;

  @NonNull
  public final TextButtonView buttonMajor;

  @NonNull
  public final TextButtonView buttonMajor2;

  @NonNull
  public final TextButtonView buttonMajor3;

  @NonNull
  public final TextButtonView buttonStartTime;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextButtonView inputJuniorHighMajorName;

  @NonNull
  public final TextButtonView inputMajorName;

  @NonNull
  public final TextButtonView inputMajorName2;

  @NonNull
  public final TextButtonView inputMajorName3;

  @NonNull
  public final TextButtonView inputSchoolName;

  @NonNull
  public final LinearLayout otherMajorContainer;

  @NonNull
  public final TextView otherMajorDesc;

  @NonNull
  public final SpinnerView spinnerStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twelve of the arguments are TextButtonView and three are LinearLayout, so swapping two of the
   * same type in the subclass call still compiles; the order must match this parameter list
   * exactly.
   */
  protected CpViewEditEduBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpItemAddableOverviewHeaderBinding addEduHeaderView, LinearLayout bottomBarContainer,
      TextActionButtonView btnSave, TextButtonView buttonArea, TextButtonView buttonDegree,
      TextButtonView buttonEndTime, TextButtonView buttonMajor, TextButtonView buttonMajor2,
      TextButtonView buttonMajor3, TextButtonView buttonStartTime, LinearLayout coordinatorLayout,
      TextButtonView inputJuniorHighMajorName, TextButtonView inputMajorName,
      TextButtonView inputMajorName2, TextButtonView inputMajorName3,
      TextButtonView inputSchoolName, LinearLayout otherMajorContainer, TextView otherMajorDesc,
      SpinnerView spinnerStatus, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    // The base constructor runs first; _localFieldCount is the number of observed fields the
    // subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEduHeaderView = addEduHeaderView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonArea = buttonArea;
    this.buttonDegree = buttonDegree;
    this.buttonEndTime = buttonEndTime;
    this.buttonMajor = buttonMajor;
    this.buttonMajor2 = buttonMajor2;
    this.buttonMajor3 = buttonMajor3;
    this.buttonStartTime = buttonStartTime;
    this.coordinatorLayout = coordinatorLayout;
    this.inputJuniorHighMajorName = inputJuniorHighMajorName;
    this.inputMajorName = inputMajorName;
    this.inputMajorName2 = inputMajorName2;
    this.inputMajorName3 = inputMajorName3;
    this.inputSchoolName = inputSchoolName;
    this.otherMajorContainer = otherMajorContainer;
    this.otherMajorDesc = otherMajorDesc;
    this.spinnerStatus = spinnerStatus;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpViewEditEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_view_edit_edu under the given root and returns the
    // binding made for that layout.
    return ViewDataBinding.<CpViewEditEduBinding>inflateInternal(inflater, R.layout.cp_view_edit_edu, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CpViewEditEduBinding>inflateInternal(inflater, R.layout.cp_view_edit_edu, null, false, component);
  }

  public static CpViewEditEduBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CpViewEditEduBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for cp_view_edit_edu before the cast to this type.
    return (CpViewEditEduBinding)bind(component, view, R.layout.cp_view_edit_edu);
  }
}
