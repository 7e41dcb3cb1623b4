/*
 * Declares the data-binding API for the view_empty_detail_page layout: the list, swipe-refresh and
 * included toolbar views, plus five bindable values (title, empty message, recommend header text,
 * header visibility and list visibility). Getters return the protected fields; the abstract
 * setters are implemented in ViewEmptyDetailPageBindingImpl, which stores the value and schedules
 * a rebind. All inflate and bind overloads end in ViewDataBinding, which picks the concrete class
 * for this layout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

/**
 * Subclassed by ViewEmptyDetailPageBindingImpl, which owns the dirty flags that decide which views
 * refresh.
 */
public abstract class ViewEmptyDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * These fields only change through the setters, so each getter returns the last value set, or
   * null or false before any call.
   */
  @Bindable
  protected CharSequence mEmptyMessage;

  @Bindable
  protected CharSequence mRecommendHeader;

  @Bindable
  protected boolean mRecommendHeaderVisible;

  @Bindable
  protected boolean mRecommendListVisible;

  @Bindable
  protected String mTitle;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track; the subclass
   * passes 1 for the toolbar.
   */
  protected ViewEmptyDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout swipeRefresh, ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setEmptyMessage(@Nullable CharSequence emptyMessage);

  @Nullable
  public CharSequence getEmptyMessage() {
    return mEmptyMessage;
  }

  public abstract void setRecommendHeader(@Nullable CharSequence recommendHeader);

  @Nullable
  public CharSequence getRecommendHeader() {
    return mRecommendHeader;
  }

  public abstract void setRecommendHeaderVisible(boolean recommendHeaderVisible);

  public boolean getRecommendHeaderVisible() {
    return mRecommendHeaderVisible;
  }

  public abstract void setRecommendListVisible(boolean recommendListVisible);

  public boolean getRecommendListVisible() {
    return mRecommendListVisible;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewEmptyDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_empty_detail_page and binds it in one step, honouring
    // attachToRoot.
    return ViewDataBinding.<ViewEmptyDetailPageBinding>inflateInternal(inflater, R.layout.view_empty_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the caller is responsible for adding the root to
    // a hierarchy.
    return ViewDataBinding.<ViewEmptyDetailPageBinding>inflateInternal(inflater, R.layout.view_empty_detail_page, null, false, component);
  }

  @NonNull
  public static ViewEmptyDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from view_empty_detail_page, since the
    // layout id chooses the binding class.
    return (ViewEmptyDetailPageBinding)bind(component, view, R.layout.view_empty_detail_page);
  }
}
