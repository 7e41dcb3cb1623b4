/*
 * Holds typed references to the six views of the viewholder_matched_job_list_filter_item layout:
 * arrow and check images, a title, a filter container, and a positive action text with its own
 * container. All instances are created through the static methods. Each overload without a
 * component argument inserts DataBindingUtil's default component and delegates to the deprecated
 * overload, which calls ViewDataBinding with this layout's resource id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewholderMatchedJobListFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterPositiveAction;

  @NonNull
  public final ConstraintLayout filterPositiveActionContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Each view argument is assigned to the public final field of the same name, so the references
   * stay fixed for the life of the binding; the first three arguments go to ViewDataBinding.
   */
  protected ViewholderMatchedJobListFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowImage, AppCompatImageView checkImage,
      ConstraintLayout filterContainer, TextView filterPositiveAction,
      ConstraintLayout filterPositiveActionContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.checkImage = checkImage;
    this.filterContainer = filterContainer;
    this.filterPositiveAction = filterPositiveAction;
    this.filterPositiveActionContainer = filterPositiveActionContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewholderMatchedJobListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves exactly like the four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMatchedJobListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMatchedJobListFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_matched_job_list_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMatchedJobListFilterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMatchedJobListFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false: the view is returned
    // unattached.
    return ViewDataBinding.<ViewholderMatchedJobListFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_matched_job_list_filter_item, null, false, component);
  }

  public static ViewholderMatchedJobListFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMatchedJobListFilterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the binding is
    // resolved for this layout id against the given view.
    return (ViewholderMatchedJobListFilterItemBinding)bind(component, view, R.layout.viewholder_matched_job_list_filter_item);
  }
}
