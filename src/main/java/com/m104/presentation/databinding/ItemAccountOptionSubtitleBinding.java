/*
 * Declares the binding contract for the item_account_option_subtitle layout: one bindable title,
 * with an abstract setter that a subclass implements and a getter that reads the protected field.
 * All the static inflate and bind methods hand this layout id to the framework, and the shorter
 * overloads fill in the default component.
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

import com.m104.presentation.R;

public abstract class ItemAccountOptionSubtitleBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter; null is allowed, and getTitle returns null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  protected ItemAccountOptionSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are kept here, so callers reach the inflated TextView only through getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAccountOptionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountOptionSubtitleBinding>inflateInternal(inflater, R.layout.item_account_option_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountOptionSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<ItemAccountOptionSubtitleBinding>inflateInternal(inflater, R.layout.item_account_option_subtitle, null, false, component);
  }

  public static ItemAccountOptionSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountOptionSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAccountOptionSubtitleBinding)bind(component, view, R.layout.item_account_option_subtitle);
  }
}
