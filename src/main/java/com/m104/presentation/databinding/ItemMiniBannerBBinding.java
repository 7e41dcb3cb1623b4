/*
 * Declares the data-binding type for the item_mini_banner_b layout, exposing its image view and
 * its top text view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_mini_banner_b. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemMiniBannerBBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellImage1;

  @NonNull
  public final TextView cellTextTop1;

  /**
   * The type is abstract, so only a subclass can call this. The two views arrive already looked up
   * and are stored as given.
   */
  protected ItemMiniBannerBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellImage1, TextView cellTextTop1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellImage1 = cellImage1;
    this.cellTextTop1 = cellTextTop1;
  }

  @NonNull
  public static ItemMiniBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMiniBannerBBinding>inflateInternal(inflater, R.layout.item_mini_banner_b, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMiniBannerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached and the layout params on its
    // root are not resolved against a parent.
    return ViewDataBinding.<ItemMiniBannerBBinding>inflateInternal(inflater, R.layout.item_mini_banner_b, null, false, component);
  }

  public static ItemMiniBannerBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMiniBannerBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for this layout id is an ItemMiniBannerBBinding.
    return (ItemMiniBannerBBinding)bind(component, view, R.layout.item_mini_banner_b);
  }
}
