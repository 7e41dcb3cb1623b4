/*
 * Gives typed access to a list item with a title in a text holder, a remove icon, a sort icon and
 * its `ConstraintLayout` root. Static factories either inflate the item's layout or bind to a view
 * built from it; the ones without a component use the default component and go through deprecated
 * overloads that name this layout. A concrete subclass supplies the five views to the protected
 * constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewQuickReplyMessageOverviewItemBinding extends ViewDataBinding {
  /**
   * The remove and sort icons are separate views, so each can have its own touch or click
   * handling.
   */
  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final ImageView sortIcon;

  /**
   * The title sits inside this holder, so the holder can be styled or measured apart from the
   * text.
   */
  @NonNull
  public final RelativeLayout textHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The views must already be found in the inflated item; the count tells the base class how many
   * observables it tracks.
   */
  protected ViewQuickReplyMessageOverviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView removeIcon, ImageView sortIcon,
      RelativeLayout textHolder, TextView title, ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeIcon = removeIcon;
    this.sortIcon = sortIcon;
    this.textHolder = textHolder;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so most callers never deal with a component at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the caller adds the
    // item to it later.
    return ViewDataBinding.<ViewQuickReplyMessageOverviewItemBinding>inflateInternal(inflater, R.layout.view_quick_reply_message_overview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For items built before any parent exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false produce a detached item with no layout parameters taken from a parent.
    return ViewDataBinding.<ViewQuickReplyMessageOverviewItemBinding>inflateInternal(inflater, R.layout.view_quick_reply_message_overview_item, null, false, component);
  }

  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding bind(@NonNull View view) {
    // Binds an item view whose layout was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewQuickReplyMessageOverviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this item's binding; a view from another layout makes the cast fail,
    // and a view that already has a binding returns that binding.
    return (ViewQuickReplyMessageOverviewItemBinding)bind(component, view, R.layout.view_quick_reply_message_overview_item);
  }
}
