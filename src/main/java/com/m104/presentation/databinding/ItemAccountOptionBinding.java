/*
 * Declares the typed holder for the account option item: a check image, two text views, and two
 * bindable strings, primary and secondary. Concrete subclasses supply setPrimary and setSecondary,
 * which store into mPrimary and mSecondary and schedule a refresh of the text views. The getters
 * here only read those fields back. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_account_option and uses the default component unless one is passed in.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemAccountOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hasToCheckImageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Null until a subclass setter stores a value; getPrimary returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected String mPrimary;

  @Bindable
  protected String mSecondary;

  protected ItemAccountOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hasToCheckImageView, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasToCheckImageView = hasToCheckImageView;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Implementations must store the value in mPrimary as well as queue a rebind, because getPrimary
   * reads that field directly.
   */
  public abstract void setPrimary(@Nullable String Primary);

  @Nullable
  public String getPrimary() {
    return mPrimary;
  }

  public abstract void setSecondary(@Nullable String Secondary);

  @Nullable
  public String getSecondary() {
    return mSecondary;
  }

  /**
   * Passing root lets the layout take its params from it, while attachToRoot decides whether the
   * view is actually added.
   */
  @NonNull
  public static ItemAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountOptionBinding>inflateInternal(inflater, R.layout.item_account_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, unlike the three-argument form, which can add the view to
    // root.
    return ViewDataBinding.<ItemAccountOptionBinding>inflateInternal(inflater, R.layout.item_account_option, null, false, component);
  }

  public static ItemAccountOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountOptionBinding)bind(component, view, R.layout.item_account_option);
  }
}
