/*
 * Holds typed references to the four views of the viewholder_empty_action_view layout: a retry
 * button, an error code text with its container, and a retry message. Callers get an instance
 * through the static inflate or bind methods. The overloads without a component fill in
 * DataBindingUtil's default component and hand off to the deprecated overloads, which call into
 * ViewDataBinding with this layout's resource id.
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

import com.m104.presentation.R;

public abstract class ViewholderEmptyActionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final FrameLayout errorCodeContainer;

  @NonNull
  public final TextView retryMessage;

  /**
   * The view arguments arrive already resolved from the layout and are stored as they are; the
   * component, root and local field count pass straight through to ViewDataBinding.
   */
  protected ViewholderEmptyActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, TextView errorCode, FrameLayout errorCodeContainer,
      TextView retryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.errorCode = errorCode;
    this.errorCodeContainer = errorCodeContainer;
    this.retryMessage = retryMessage;
  }

  @NonNull
  public static ViewholderEmptyActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater derive layout params from it, while attachToRoot alone
    // decides whether the new view is added to root.
    return ViewDataBinding.<ViewholderEmptyActionViewBinding>inflateInternal(inflater, R.layout.viewholder_empty_action_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEmptyActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root has no parent layout params until a
    // container adds it.
    return ViewDataBinding.<ViewholderEmptyActionViewBinding>inflateInternal(inflater, R.layout.viewholder_empty_action_view, null, false, component);
  }

  public static ViewholderEmptyActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEmptyActionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Associates a view already inflated from this layout with a binding; the cast holds because
    // bind is keyed by the same layout id used for inflation.
    return (ViewholderEmptyActionViewBinding)bind(component, view, R.layout.viewholder_empty_action_view);
  }
}
