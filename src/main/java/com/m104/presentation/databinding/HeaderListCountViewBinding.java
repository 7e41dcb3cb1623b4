/*
 * Binds the header list count layout to a typed holder that exposes its single text view. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.header_list_count_view, and fill in the default binding component when none is given.
 * The bind overloads wrap a view that is already inflated.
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

public abstract class HeaderListCountViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView listCountText;

  /**
   * Stores the text view a concrete subclass has already located; the component, root and local
   * field count go straight to ViewDataBinding.
   */
  protected HeaderListCountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCountText = listCountText;
  }

  @NonNull
  public static HeaderListCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderListCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderListCountViewBinding>inflateInternal(inflater, R.layout.header_list_count_view, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderListCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderListCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderListCountViewBinding>inflateInternal(inflater, R.layout.header_list_count_view, null, false, component);
  }

  public static HeaderListCountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderListCountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library builds the binding type that matches the view, and
    // the result is cast to this class.
    return (HeaderListCountViewBinding)bind(component, view, R.layout.header_list_count_view);
  }
}
