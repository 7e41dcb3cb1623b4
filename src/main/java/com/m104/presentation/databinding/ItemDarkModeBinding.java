/*
 * Exposes the two text views of the item_dark_mode layout and provides static factories to inflate
 * that layout or to bind a view already inflated from it. Every path reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.item_dark_mode, and the data-binding
 * runtime picks the concrete subclass that fills the fields. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemDarkModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvStatusDetail;

  /**
   * Fields are assigned once, from the views the subclass located, and never change afterward.
   */
  protected ItemDarkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatusDesc, TextView tvStatusDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusDetail = tvStatusDetail;
  }

  @NonNull
  public static ItemDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemDarkModeBinding>inflateInternal(inflater, R.layout.item_dark_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached, and the caller must add it.
    return ViewDataBinding.<ItemDarkModeBinding>inflateInternal(inflater, R.layout.item_dark_mode, null, false, component);
  }

  public static ItemDarkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDarkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_dark_mode.
    return (ItemDarkModeBinding)bind(component, view, R.layout.item_dark_mode);
  }
}
