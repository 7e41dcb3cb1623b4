/*
 * Declares the data-binding type for the item_search_filter_header_org_job_old layout: four
 * FrameLayout options, three labels and an image belonging to option four. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when the caller gives no
 * component. The class is abstract; ItemSearchFilterHeaderOrgJobOldBindingImpl in this package
 * passes the found views up through the constructor and supplies the rebinding logic. No binding
 * variables are declared, so the view fields are all that callers use.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemSearchFilterHeaderOrgJobOldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cvFilterOption4Image;

  @NonNull
  public final FrameLayout filterOption1;

  @NonNull
  public final TextView filterOption1Text;

  @NonNull
  public final FrameLayout filterOption2;

  @NonNull
  public final TextView filterOption2Text;

  @NonNull
  public final FrameLayout filterOption3;

  @NonNull
  public final TextView filterOption3Text;

  @NonNull
  public final FrameLayout filterOption4;

  /**
   * Only stores references. _localFieldCount is the number of observed fields the superclass
   * tracks, and the subclass passes 0.
   */
  protected ItemSearchFilterHeaderOrgJobOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cvFilterOption4Image, FrameLayout filterOption1,
      TextView filterOption1Text, FrameLayout filterOption2, TextView filterOption2Text,
      FrameLayout filterOption3, TextView filterOption3Text, FrameLayout filterOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFilterOption4Image = cvFilterOption4Image;
    this.filterOption1 = filterOption1;
    this.filterOption1Text = filterOption1Text;
    this.filterOption2 = filterOption2;
    this.filterOption2Text = filterOption2Text;
    this.filterOption3 = filterOption3;
    this.filterOption3Text = filterOption3Text;
    this.filterOption4 = filterOption4;
  }

  @NonNull
  public static ItemSearchFilterHeaderOrgJobOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, so callers without one get the same result as with the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterHeaderOrgJobOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFilterHeaderOrgJobOldBinding>inflateInternal(inflater, R.layout.item_search_filter_header_org_job_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFilterHeaderOrgJobOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterHeaderOrgJobOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root gets no container layout parameters and stays
    // unattached.
    return ViewDataBinding.<ItemSearchFilterHeaderOrgJobOldBinding>inflateInternal(inflater, R.layout.item_search_filter_header_org_job_old, null, false, component);
  }

  public static ItemSearchFilterHeaderOrgJobOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFilterHeaderOrgJobOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass looks up the binding for this layout id and returns it as a plain
    // ViewDataBinding, hence the cast.
    return (ItemSearchFilterHeaderOrgJobOldBinding)bind(component, view, R.layout.item_search_filter_header_org_job_old);
  }
}
