/*
 * Holds typed references to the nine views of the view_photo_flipper layout: a Slider banner, a
 * TextSwitcher caption, a link, previous and next arrows with a progress label, and a close
 * button, so callers can reach them without findViewById. Every static inflate and bind overload
 * ends in a ViewDataBinding call that inflates or scans that layout and returns the concrete
 * binding built for it. The overloads without a component argument use DataBindingUtil's default
 * component. The class is abstract, so instances come only through these factory methods.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.feature.bannerslider.Slider;

public abstract class ViewPhotoFlipperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Slider sliderBanner;

  @NonNull
  public final TextSwitcher textFlipper;

  /**
   * Stores the views a subclass has already located; _localFieldCount is the number of observable
   * fields the binding watches, and it is passed unchanged to ViewDataBinding.
   */
  protected ViewPhotoFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ImageView close, TextView link, LinearLayout navigation,
      ImageView next, ImageView prev, TextView progressText, Slider sliderBanner,
      TextSwitcher textFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.link = link;
    this.navigation = navigation;
    this.next = next;
    this.prev = prev;
    this.progressText = progressText;
    this.sliderBanner = sliderBanner;
    this.textFlipper = textFlipper;
  }

  @NonNull
  public static ViewPhotoFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; when attachToRoot is true the
    // inflated layout is added to root, and root also provides its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhotoFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPhotoFlipperBinding>inflateInternal(inflater, R.layout.view_photo_flipper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPhotoFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhotoFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view stays detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ViewPhotoFlipperBinding>inflateInternal(inflater, R.layout.view_photo_flipper, null, false, component);
  }

  public static ViewPhotoFlipperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhotoFlipperBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the cast holds only when the view came from
    // view_photo_flipper, because that layout id selects which binding class is built.
    return (ViewPhotoFlipperBinding)bind(component, view, R.layout.view_photo_flipper);
  }
}
