/*
 * Data-binding holder for item_company_contact_user_header, exposing a left and a right text view
 * and a select-all CheckBox. Like the other data-binding holders here, the class is abstract and
 * never built directly by callers. Its static methods pass the layout id to ViewDataBinding and
 * cast the result. The overloads without a component always supply
 * DataBindingUtil.getDefaultComponent() and route through the deprecated ones.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemCompanyContactUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * A real CheckBox with its own checked state, unlike the ImageView named checkbox in the row
   * bindings.
   */
  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * Only the library supplies these arguments. _localFieldCount goes straight to the superclass.
   */
  protected ItemCompanyContactUserHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leftText, TextView rightText, CheckBox selectAllCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @NonNull
  public static ItemCompanyContactUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these methods always inflate the header layout.
    return ViewDataBinding.<ItemCompanyContactUserHeaderBinding>inflateInternal(inflater, R.layout.item_company_contact_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyContactUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the header is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyContactUserHeaderBinding>inflateInternal(inflater, R.layout.item_company_contact_user_header, null, false, component);
  }

  public static ItemCompanyContactUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyContactUserHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the inherited bind returns a binding for this layout.
    return (ItemCompanyContactUserHeaderBinding)bind(component, view, R.layout.item_company_contact_user_header);
  }
}
