/*
 * Abstract data-binding type for the cp_item_resume_layout_config_list layout, exposing its two
 * description texts, spacer, image, radio button and frame container as fields. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads into ViewDataBinding.bind. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the binding component. Because the class is abstract,
 * callers always receive an instance of a concrete subtype from those calls, cast to this type.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpItemResumeLayoutConfigListBinding extends ViewDataBinding {
  @NonNull
  public final TextView descItem1;

  @NonNull
  public final TextView descItem2;

  @NonNull
  public final View itemDescSpace;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final RadioButton itemName;

  @NonNull
  public final FrameLayout itemView;

  protected CpItemResumeLayoutConfigListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descItem1, TextView descItem2, View itemDescSpace,
      AppCompatImageView itemImage, RadioButton itemName, FrameLayout itemView) {
    // Java requires super to run first; the component, root and _localFieldCount pass to
    // ViewDataBinding unchanged before the six views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.descItem1 = descItem1;
    this.descItem2 = descItem2;
    this.itemDescSpace = itemDescSpace;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemView = itemView;
  }

  @NonNull
  public static CpItemResumeLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the @Deprecated four-argument form, supplying the default component so callers
    // need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemResumeLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as is, so with true the inflated views join root; component is
    // marked nullable here.
    return ViewDataBinding.<CpItemResumeLayoutConfigListBinding>inflateInternal(inflater, R.layout.cp_item_resume_layout_config_list, root, attachToRoot, component);
  }

  @NonNull
  public static CpItemResumeLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemResumeLayoutConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached, so its root has no parent
    // layout params until it is added somewhere.
    return ViewDataBinding.<CpItemResumeLayoutConfigListBinding>inflateInternal(inflater, R.layout.cp_item_resume_layout_config_list, null, false, component);
  }

  public static CpItemResumeLayoutConfigListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpItemResumeLayoutConfigListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general ViewDataBinding result is cast to this type; view is expected to be the root of
    // this layout.
    return (CpItemResumeLayoutConfigListBinding)bind(component, view, R.layout.cp_item_resume_layout_config_list);
  }
}
