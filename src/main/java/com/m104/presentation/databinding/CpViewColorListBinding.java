/*
 * Declares a data-binding holder for a color list layout with a title TextView, a separator view
 * and a RecyclerView. It defines no bindable variables, so it only carries view references. Every
 * factory funnels into ViewDataBinding: inflateInternal for new views, or bind for existing ones.
 * The layout ID is fixed here, and the binding component defaults to DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

public abstract class CpViewColorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final View colorSeparationView;

  @NonNull
  public final TextView titleTextView;

  protected CpViewColorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView colorRecyclerView, View colorSeparationView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorRecyclerView = colorRecyclerView;
    this.colorSeparationView = colorSeparationView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CpViewColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cp_view_color_list with the given parent and attach flag and
    // returns the binding built for it, typed as this class.
    return ViewDataBinding.<CpViewColorListBinding>inflateInternal(inflater, R.layout.cp_view_color_list, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached and without parent layout params.
    return ViewDataBinding.<CpViewColorListBinding>inflateInternal(inflater, R.layout.cp_view_color_list, null, false, component);
  }

  public static CpViewColorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewColorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cp_view_color_list, because ViewDataBinding.bind
    // builds the binding that matches that layout ID.
    return (CpViewColorListBinding)bind(component, view, R.layout.cp_view_color_list);
  }
}
