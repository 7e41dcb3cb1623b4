/*
 * Declares typed view fields for the diamond ad layout on top of the data-binding base class,
 * which owns the root view and the binding machinery. Every static entry point ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_job_diamond_ad layout id.
 * The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component.
 * The class is abstract, so the object returned is a concrete subclass supplied by the
 * data-binding library and cast to this type.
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

public abstract class ItemJobDiamondAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  protected ItemJobDiamondAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel, TextView line1, TextView line2, TextView line3, TextView line4) {
    // _localFieldCount goes straight to the base class, which sizes its tracking of observed
    // variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @NonNull
  public static ItemJobDiamondAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to the library, so unlike the view-binding holders nothing here
    // calls addView itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemJobDiamondAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemJobDiamondAdBinding>inflateInternal(inflater, R.layout.item_job_diamond_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobDiamondAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemJobDiamondAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated layout is returned detached with no parent
    // layout params.
    return ViewDataBinding.<ItemJobDiamondAdBinding>inflateInternal(inflater, R.layout.item_job_diamond_ad, null, false, component);
  }

  public static ItemJobDiamondAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object.
   */
  @Deprecated
  public static ItemJobDiamondAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_job_diamond_ad; this method adds no id
    // checks of its own.
    return (ItemJobDiamondAdBinding)bind(component, view, R.layout.item_job_diamond_ad);
  }
}
