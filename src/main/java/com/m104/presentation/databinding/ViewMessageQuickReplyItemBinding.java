/*
 * Binds the quick-reply item layout, whose two views are a container and a label, through the data
 * binding library. Each inflate or bind overload without a component resolves to DataBindingUtil's
 * default component and then to ViewDataBinding, which builds the concrete subclass and fills the
 * final view fields through this constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewMessageQuickReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  /**
   * The view arguments are assigned once and never change. The first three go to ViewDataBinding
   * unchanged.
   */
  protected ViewMessageQuickReplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  @NonNull
  public static ViewMessageQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only provides layout parameters for
    // the inflated item.
    return ViewDataBinding.<ViewMessageQuickReplyItemBinding>inflateInternal(inflater, R.layout.view_message_quick_reply_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the item must be added to a container by the caller.
    return ViewDataBinding.<ViewMessageQuickReplyItemBinding>inflateInternal(inflater, R.layout.view_message_quick_reply_item, null, false, component);
  }

  public static ViewMessageQuickReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageQuickReplyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout, or the cast to this type cannot
    // be relied on.
    return (ViewMessageQuickReplyItemBinding)bind(component, view, R.layout.view_message_quick_reply_item);
  }
}
