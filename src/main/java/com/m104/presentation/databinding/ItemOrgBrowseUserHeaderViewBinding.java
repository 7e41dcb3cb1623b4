/*
 * Abstract binding for layout item_org_browse_user_header_view that holds its four header views
 * and exposes factories. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is passed. Both bind
 * overloads reach ViewDataBinding's bind with the same id. The runtime creates the concrete
 * subclass, whose constructor stores the views here.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemOrgBrowseUserHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerAction;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeader;

  protected ItemOrgBrowseUserHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerAction, ConstraintLayout headerLayout,
      TextView headerText, TextView subHeader) {
    // The base constructor must run first; _localFieldCount is the number of observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAction = headerAction;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.subHeader = subHeader;
  }

  @NonNull
  public static ItemOrgBrowseUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgBrowseUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemOrgBrowseUserHeaderViewBinding>inflateInternal(inflater, R.layout.item_org_browse_user_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgBrowseUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgBrowseUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters written on the XML root are not applied.
    return ViewDataBinding.<ItemOrgBrowseUserHeaderViewBinding>inflateInternal(inflater, R.layout.item_org_browse_user_header_view, null, false, component);
  }

  public static ItemOrgBrowseUserHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgBrowseUserHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's bind returns ViewDataBinding, hence the cast to this type.
    return (ItemOrgBrowseUserHeaderViewBinding)bind(component, view, R.layout.item_org_browse_user_header_view);
  }
}
