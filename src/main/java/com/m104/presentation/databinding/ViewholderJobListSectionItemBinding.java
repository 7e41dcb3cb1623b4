/*
 * Holds a typed reference to the single titleText view of the viewholder_job_list_section_item
 * layout. Instances come only from the static inflate and bind methods. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding with this layout's resource id.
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

public abstract class ViewholderJobListSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Stores the already located titleText and forwards the remaining arguments to ViewDataBinding
   * unchanged.
   */
  protected ViewholderJobListSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ViewholderJobListSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderJobListSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; it supplies layout params and, when attachToRoot is true, is the parent
    // that receives the new view.
    return ViewDataBinding.<ViewholderJobListSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_job_list_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderJobListSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderJobListSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewholderJobListSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_job_list_section_item, null, false, component);
  }

  public static ViewholderJobListSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderJobListSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ViewholderJobListSectionItemBinding)bind(component, view, R.layout.viewholder_job_list_section_item);
  }
}
