/*
 * Abstract binding for the resume overview screen. It exposes a floating add button, a
 * LinearLayout list, a CoordinatorLayout main view and a SwipeRefreshLayout, all as final fields
 * set once by the constructor. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or the inherited bind helper with R.layout.view_resume_overview,
 * using the default component when none is given.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.m104.presentation.R;

public abstract class ViewResumeOverviewBinding extends ViewDataBinding {

  /**
   * A Material floating action button, exposed so callers can attach the add-resume action.
   */
  @NonNull
  public final FloatingActionButton addResume;

  /**
   * Only a LinearLayout, so any items shown must be added to it as child views by the caller.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The parameters follow alphabetical field order, and the concrete binding must pass its views
   * in that sequence. _localFieldCount is the number of observable fields tracked.
   */
  protected ViewResumeOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addResume, LinearLayout list, CoordinatorLayout mainView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addResume = addResume;
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_resume_overview, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which ends in inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_resume_overview, null, false,
        component);
  }

  @NonNull
  public static ViewResumeOverviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewResumeOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_resume_overview.
    return (ViewResumeOverviewBinding) bind(component, view, R.layout.view_resume_overview);
  }
}
