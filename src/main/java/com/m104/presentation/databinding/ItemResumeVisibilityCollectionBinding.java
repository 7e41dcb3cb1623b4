/*
 * Declares a data-binding class for the visibility-collection item: three view references plus a
 * bindable featureDesc string. The concrete subclass implements setFeatureDesc and the rebinding
 * that pushes that string into the featureDesc view. Every inflate and bind overload routes
 * through ViewDataBinding with this layout's id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemResumeVisibilityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeOptionLinearLayout;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final LinearLayout openOptionLinearLayout;

  /**
   * Backing value for the bindable property, read by getFeatureDesc; it stays null until
   * setFeatureDesc stores a value.
   */
  @Bindable
  protected String mFeatureDesc;

  protected ItemResumeVisibilityCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeOptionLinearLayout, TextView featureDesc,
      LinearLayout openOptionLinearLayout) {
    // The local field count is passed through to ViewDataBinding along with the component and root
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOptionLinearLayout = closeOptionLinearLayout;
    this.featureDesc = featureDesc;
    this.openOptionLinearLayout = openOptionLinearLayout;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the view
   * updates on the next binding pass rather than immediately.
   */
  public abstract void setFeatureDesc(@Nullable String featureDesc);

  @Nullable
  public String getFeatureDesc() {
    return mFeatureDesc;
  }

  @NonNull
  public static ItemResumeVisibilityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeVisibilityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to inflateInternal with this layout's id; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemResumeVisibilityCollectionBinding>inflateInternal(inflater, R.layout.item_resume_visibility_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResumeVisibilityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeVisibilityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other inflate, but with no parent and no attaching.
    return ViewDataBinding.<ItemResumeVisibilityCollectionBinding>inflateInternal(inflater, R.layout.item_resume_visibility_collection, null, false, component);
  }

  @NonNull
  public static ItemResumeVisibilityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeVisibilityCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id; the cast assumes the view was
    // inflated from item_resume_visibility_collection.
    return (ItemResumeVisibilityCollectionBinding)bind(component, view, R.layout.item_resume_visibility_collection);
  }
}
