/*
 * Gives typed access to a header item with a title, an add button and its root layout, and offers
 * factories that inflate the header layout or bind to a view that already has it. The plain
 * factories pass the default binding component to deprecated overloads, and those hand the layout
 * id to `ViewDataBinding`. A subclass supplies the three views to the constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewQuickReplyMessageOverviewHeaderItemBinding extends ViewDataBinding {
  /**
   * The add control is a `TextView`, so any click handler is set on that view.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView title;

  /**
   * The root layout is also kept as a field, so callers can reach it under this name as well as
   * through `getRoot`.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Only subclasses call this, after they have located the three views in the inflated header.
   */
  protected ViewQuickReplyMessageOverviewHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, TextView title, LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the header is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ViewQuickReplyMessageOverviewHeaderItemBinding>inflateInternal(inflater, R.layout.view_quick_reply_message_overview_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned header is detached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ViewQuickReplyMessageOverviewHeaderItemBinding>inflateInternal(inflater, R.layout.view_quick_reply_message_overview_header_item, null, false, component);
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding bind(@NonNull View view) {
    // Expects a view that already holds the header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast fails for a view from
    // any other layout, and a binding already on the view is returned as is.
    return (ViewQuickReplyMessageOverviewHeaderItemBinding)bind(component, view, R.layout.view_quick_reply_message_overview_header_item);
  }
}
