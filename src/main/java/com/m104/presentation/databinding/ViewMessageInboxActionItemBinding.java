/*
 * Declares the binding for the inbox action item layout, which exposes its action icon. Every
 * inflate and bind overload reduces to a ViewDataBinding call with this layout's id. The overloads
 * without a component pass DataBindingUtil's default one, so behaviour differs only when a caller
 * supplies its own component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewMessageInboxActionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView idActionIcon;

  /**
   * The icon arrives already resolved, so this class never looks it up itself.
   */
  protected ViewMessageInboxActionItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull AppCompatImageView idActionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idActionIcon = idActionIcon;
  }

  @NonNull
  public static ViewMessageInboxActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding tied to this layout id in one
    // step.
    return ViewDataBinding.<ViewMessageInboxActionItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_action_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageInboxActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached view without parent layout params.
    return ViewDataBinding.<ViewMessageInboxActionItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_action_item, null, false, component);
  }

  @NonNull
  public static ViewMessageInboxActionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxActionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the layout id, and the cast narrows
    // it to this type.
    return (ViewMessageInboxActionItemBinding)bind(component, view, R.layout.view_message_inbox_action_item);
  }
}
