/*
 * Declares the data-binding type for the activity_my_interview_list layout, exposing its fragment
 * container and a nested binding for the toolbar container. Every inflate and bind overload ends
 * in ViewDataBinding, which inflates or maps the layout and returns the concrete subclass.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ActivityMyInterviewListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewToolbarContainerBinding idViewToolbarContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMyInterviewListBindingImpl passes 0.
   */
  protected ActivityMyInterviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ViewToolbarContainerBinding idViewToolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.idViewToolbarContainer = idViewToolbarContainer;
  }

  @NonNull
  public static ActivityMyInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and the component overload behave the
    // same when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInterviewListBinding>inflateInternal(inflater, R.layout.activity_my_interview_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyInterviewListBinding>inflateInternal(inflater, R.layout.activity_my_interview_list, null, false, component);
  }

  /**
   * view should be a root inflated from activity_my_interview_list; the layout id passed on tells
   * the data-binding mapper which binding class to build.
   */
  public static ActivityMyInterviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInterviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast.
    return (ActivityMyInterviewListBinding)bind(component, view, R.layout.activity_my_interview_list);
  }
}
