/*
 * Declares a data-binding holder for a layout that contains a RecyclerView, with static factories
 * that send inflation and binding through ViewDataBinding. The overloads without a component fetch
 * the default binding component from DataBindingUtil and pass it on to the overloads that take
 * one. Those overloads give the layout resource to the library, which returns the concrete binding
 * for that layout, so this class can stay abstract.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

public abstract class LayoutDropDownRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by the concrete subclass; the local field count tells the base class how many
   * observable variables it may need to track.
   */
  protected LayoutDropDownRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutDropDownRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default and may be null;
    // either way the value is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which handles attaching, so there is no separate
    // addView call as in the plain view bindings.
    return ViewDataBinding.<LayoutDropDownRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_drop_down_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropDownRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so the root gets no layout parameters from
    // a container.
    return ViewDataBinding.<LayoutDropDownRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_drop_down_recyclerview, null, false, component);
  }

  public static LayoutDropDownRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutDropDownRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the library returning the binding
    // registered for this layout resource.
    return (LayoutDropDownRecyclerviewBinding)bind(component, view, R.layout.layout_drop_down_recyclerview);
  }
}
