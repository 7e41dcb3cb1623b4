/*
 * Exposes the three views of the item_account_option_static_icon layout, plus three bindable
 * values: a primary string, a secondary string and a fold flag. A subclass implements the abstract
 * setters, which decide how those values reach the views. Callers get an instance from one of the
 * static inflate or bind methods, all of which pass this layout id to the data-binding framework,
 * and then call the setters. The getters only read back the protected fields that the subclass
 * writes.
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

public abstract class ItemAccountOptionStaticIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The fields are protected so the implementing subclass can store into them before it schedules
   * a rebind; the getters return whatever was stored last, including null.
   */
  @Bindable
  protected String mPrimary;

  @Bindable
  protected String mSecondary;

  @Bindable
  protected boolean mIsFold;

  protected ItemAccountOptionStaticIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkbox, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.text1 = text1;
    this.text2 = text2;
  }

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

  public abstract void setIsFold(boolean IsFold);

  public boolean getIsFold() {
    return mIsFold;
  }

  @NonNull
  public static ItemAccountOptionStaticIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the framework's default component, so this overload behaves like the deprecated
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionStaticIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountOptionStaticIconBinding>inflateInternal(inflater, R.layout.item_account_option_static_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountOptionStaticIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionStaticIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container and
    // the caller must add it.
    return ViewDataBinding.<ItemAccountOptionStaticIconBinding>inflateInternal(inflater, R.layout.item_account_option_static_icon, null, false, component);
  }

  public static ItemAccountOptionStaticIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountOptionStaticIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework is given this layout id to build the binding for view, and the cast relies on
    // that binding being of this type.
    return (ItemAccountOptionStaticIconBinding)bind(component, view, R.layout.item_account_option_static_icon);
  }
}
