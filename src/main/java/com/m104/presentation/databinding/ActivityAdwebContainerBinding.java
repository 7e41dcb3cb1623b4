/*
 * Declares the data-binding view holder for the ad web container layout: a frame for the web view,
 * a video area with a return text view, an included loading view and a main frame. The class is
 * abstract. The static inflate and bind methods go through ViewDataBinding, which produces the
 * concrete binding for the layout, and return it cast to this type. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ActivityAdwebContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idFrameAdWebview;

  @NonNull
  public final RelativeLayout idRelativeVideo;

  @NonNull
  public final TextView idVideoCallReturn;

  @NonNull
  public final ViewWebviewLoadingBinding loadingView;

  @NonNull
  public final FrameLayout mainView;

  /**
   * Called by the concrete subclass with the views already located; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ActivityAdwebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idFrameAdWebview, RelativeLayout idRelativeVideo, TextView idVideoCallReturn,
      ViewWebviewLoadingBinding loadingView, FrameLayout mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFrameAdWebview = idFrameAdWebview;
    this.idRelativeVideo = idRelativeVideo;
    this.idVideoCallReturn = idVideoCallReturn;
    this.loadingView = loadingView;
    this.mainView = mainView;
  }

  @NonNull
  public static ActivityAdwebContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdwebContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdwebContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_adweb_container and returns the binding that data
    // binding creates for that layout.
    return ViewDataBinding.<ActivityAdwebContainerBinding>inflateInternal(inflater, R.layout.activity_adweb_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdwebContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdwebContainerBinding>inflateInternal(inflater, R.layout.activity_adweb_container, null, false, component);
  }

  public static ActivityAdwebContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdwebContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id, then narrows the result to
    // this type.
    return (ActivityAdwebContainerBinding)bind(component, view, R.layout.activity_adweb_container);
  }
}
