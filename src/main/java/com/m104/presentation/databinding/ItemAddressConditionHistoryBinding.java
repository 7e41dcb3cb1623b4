/*
 * Declares the data-binding class for the item_address_condition_history layout. It holds
 * references to a TextView, two ImageViews and a LinearLayout but has no bindable variables. The
 * constructor is protected, so instances come from the static inflate and bind methods, which pass
 * this layout id and a component to the framework. The non-deprecated overloads fill in the
 * default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemAddressConditionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressHistoryTextView;

  @NonNull
  public final ImageView historyImageView;

  @NonNull
  public final ImageView removeImageView;

  @NonNull
  public final LinearLayout removeLinearLayout;

  /**
   * The view arguments are kept as final public fields so callers can set text, images and
   * listeners directly, since this class binds no values into them.
   */
  protected ItemAddressConditionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressHistoryTextView, ImageView historyImageView,
      ImageView removeImageView, LinearLayout removeLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressHistoryTextView = addressHistoryTextView;
    this.historyImageView = historyImageView;
    this.removeImageView = removeImageView;
    this.removeLinearLayout = removeLinearLayout;
  }

  @NonNull
  public static ItemAddressConditionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The framework call decides whether to attach the view to root, following attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressConditionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressConditionHistoryBinding>inflateInternal(inflater, R.layout.item_address_condition_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressConditionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressConditionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add to a container.
    return ViewDataBinding.<ItemAddressConditionHistoryBinding>inflateInternal(inflater, R.layout.item_address_condition_history, null, false, component);
  }

  public static ItemAddressConditionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressConditionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Built through the framework's bind for this layout id, then cast to this type.
    return (ItemAddressConditionHistoryBinding)bind(component, view, R.layout.item_address_condition_history);
  }
}
