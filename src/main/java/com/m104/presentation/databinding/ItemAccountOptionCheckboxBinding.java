/*
 * Declares the typed holder for the account option item with a checkbox. It holds a checkbox
 * image, a ViewSwitcher, two text views, and the bindable strings primary and secondary.
 * Subclasses implement the setters, storing into mPrimary and mSecondary and queueing a refresh,
 * while the getters read those fields. All inflate and bind routes go through ViewDataBinding with
 * R.layout.item_account_option_checkbox and default the component when none is supplied.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemAccountOptionCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ViewSwitcher checkboxSwitcher;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Holds the last value given to setPrimary, or null before any call.
   */
  @Bindable
  protected String mPrimary;

  @Bindable
  protected String mSecondary;

  protected ItemAccountOptionCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkbox, ViewSwitcher checkboxSwitcher, TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxSwitcher = checkboxSwitcher;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * An implementation must write mPrimary for the getter to see the new value, since getPrimary
   * returns the field directly.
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

  @NonNull
  public static ItemAccountOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout take its params from it; attachToRoot decides whether the view
    // is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountOptionCheckboxBinding>inflateInternal(inflater, R.layout.item_account_option_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is not in any hierarchy yet.
    return ViewDataBinding.<ItemAccountOptionCheckboxBinding>inflateInternal(inflater, R.layout.item_account_option_checkbox, null, false, component);
  }

  public static ItemAccountOptionCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountOptionCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build for the view, and the result is
    // cast to this class.
    return (ItemAccountOptionCheckboxBinding)bind(component, view, R.layout.item_account_option_checkbox);
  }
}
