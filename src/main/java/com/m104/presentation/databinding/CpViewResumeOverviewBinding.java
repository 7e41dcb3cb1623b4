/*
 * Exposes the views of the resume overview layout as final fields, plus factories to inflate or
 * bind that layout. The ad text views, add button, list container, coordinator root and swipe
 * refresh are all set once in the constructor. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.cp_view_resume_overview to ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.m104.presentation.R;

public abstract class CpViewResumeOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView adContentTextView;

  @NonNull
  public final TextView adTitleTextView;

  @NonNull
  public final FloatingActionButton addResume;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each argument must be the view a subclass found for that role; they are stored only after
   * ViewDataBinding records the root and field count.
   */
  protected CpViewResumeOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adContentTextView, TextView adTitleTextView, FloatingActionButton addResume,
      LinearLayout list, CoordinatorLayout mainView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentTextView = adContentTextView;
    this.adTitleTextView = adTitleTextView;
    this.addResume = addResume;
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static CpViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the result is already added to root.
    return ViewDataBinding.<CpViewResumeOverviewBinding>inflateInternal(inflater, R.layout.cp_view_resume_overview, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<CpViewResumeOverviewBinding>inflateInternal(inflater, R.layout.cp_view_resume_overview, null, false, component);
  }

  @NonNull
  public static CpViewResumeOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this layout id instead of inflating a new one.
    return (CpViewResumeOverviewBinding)bind(component, view, R.layout.cp_view_resume_overview);
  }
}
