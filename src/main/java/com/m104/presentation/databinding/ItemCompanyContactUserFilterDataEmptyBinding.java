/*
 * Data-binding holder for item_company_contact_user_filter_data_empty, giving access to an
 * empty-state image and a text view. The class is abstract: its static methods ask ViewDataBinding
 * to inflate or bind the layout and return the instance it produces under this type. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. This leaves a single path for inflating and a single path
 * for binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemCompanyContactUserFilterDataEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView idEmptyImageView;

  @NonNull
  public final TextView idEmptyView;

  /**
   * Receives views the data binding library has already found. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemCompanyContactUserFilterDataEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView idEmptyImageView, TextView idEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEmptyImageView = idEmptyImageView;
    this.idEmptyView = idEmptyView;
  }

  @NonNull
  public static ItemCompanyContactUserFilterDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not handle the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserFilterDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout, attaching it to root only when attachToRoot is true.
    // The type argument fixes only the return type.
    return ViewDataBinding.<ItemCompanyContactUserFilterDataEmptyBinding>inflateInternal(inflater, R.layout.item_company_contact_user_filter_data_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyContactUserFilterDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Acts like the three-argument inflate with a null root and false, so the view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserFilterDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyContactUserFilterDataEmptyBinding>inflateInternal(inflater, R.layout.item_company_contact_user_filter_data_empty, null, false, component);
  }

  public static ItemCompanyContactUserFilterDataEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyContactUserFilterDataEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with this layout's id; the cast
    // assumes the result belongs to this layout.
    return (ItemCompanyContactUserFilterDataEmptyBinding)bind(component, view, R.layout.item_company_contact_user_filter_data_empty);
  }
}
