/*
 * Declares the data-binding type for the two-text header with a select-all checkbox. Unlike the
 * view-binding classes, it extends ViewDataBinding, and its inflate and bind overloads all call
 * into that class with the header_item_2_text layout ID. The public overloads use
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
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

/**
 * Abstract: callers obtain instances only through the static inflate and bind methods, never by
 * calling the constructor.
 */
public abstract class HeaderItem2TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this class only
   * stores the three views.
   */
  protected HeaderItem2TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText, CheckBox selectAllCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @NonNull
  public static HeaderItem2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderItem2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here is what ties the resulting binding to header_item_2_text. With
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<HeaderItem2TextBinding>inflateInternal(inflater, R.layout.header_item_2_text, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderItem2TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderItem2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned binding's root is not part of any view tree
    // yet.
    return ViewDataBinding.<HeaderItem2TextBinding>inflateInternal(inflater, R.layout.header_item_2_text, null, false, component);
  }

  @NonNull
  public static HeaderItem2TextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderItem2TextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from header_item_2_text. The layout ID is passed so
    // ViewDataBinding can check it against the view.
    return (HeaderItem2TextBinding)bind(component, view, R.layout.header_item_2_text);
  }
}
