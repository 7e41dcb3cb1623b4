/*
 * Holds the three views of the resume entry page director layout and offers static factories that
 * inflate or bind it. Every overload without a component argument looks up DataBindingUtil's
 * default component and forwards to the deprecated overload. That overload calls ViewDataBinding
 * with R.layout.cp_view_resume_entry_page_director.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpViewResumeEntryPageDirectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the views resolved by a subclass; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected CpViewResumeEntryPageDirectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, FrameLayout messageFrame,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageFrame = messageFrame;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static CpViewResumeEntryPageDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeEntryPageDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root view, and with attachToRoot
    // true the view is also added to it.
    return ViewDataBinding.<CpViewResumeEntryPageDirectorBinding>inflateInternal(inflater, R.layout.cp_view_resume_entry_page_director, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewResumeEntryPageDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeEntryPageDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params apply and the caller must attach
    // the returned view itself.
    return ViewDataBinding.<CpViewResumeEntryPageDirectorBinding>inflateInternal(inflater, R.layout.cp_view_resume_entry_page_director, null, false, component);
  }

  @NonNull
  public static CpViewResumeEntryPageDirectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeEntryPageDirectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout; the cast assumes the returned binding belongs to it.
    return (CpViewResumeEntryPageDirectorBinding)bind(component, view, R.layout.cp_view_resume_entry_page_director);
  }
}
