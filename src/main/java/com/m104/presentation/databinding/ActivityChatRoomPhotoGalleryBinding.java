/*
 * Declares the view references of the chat room photo gallery layout for the data-binding library,
 * and leaves the binding logic to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. When no binding
 * component is given, the overloads use the default one. The protected constructor assigns the
 * fields once, and the subclass calls it with views the library has already located.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.smarteist.autoimageslider.SliderView;

public abstract class ActivityChatRoomPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView idDownloadView;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextSwitcher textFlipper;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
   * binding tracks.
   */
  protected ActivityChatRoomPhotoGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, AppCompatImageView close,
      AppCompatImageView idDownloadView, SliderView imageSlider, LinearLayout navigation,
      ImageView next, ImageView prev, TextView progressText, TextSwitcher textFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.idDownloadView = idDownloadView;
    this.imageSlider = imageSlider;
    this.navigation = navigation;
    this.next = next;
    this.prev = prev;
    this.progressText = progressText;
    this.textFlipper = textFlipper;
  }

  @NonNull
  public static ActivityChatRoomPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload below
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs, and returns the
    // binding the library builds for it, typed as this class.
    return ViewDataBinding.<ActivityChatRoomPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_chat_room_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view tree that is not attached to anything.
    return ViewDataBinding.<ActivityChatRoomPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_chat_room_photo_gallery, null, false, component);
  }

  public static ActivityChatRoomPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomPhotoGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view of this layout that is already inflated; the cast assumes the library
    // returns this binding type for that layout id.
    return (ActivityChatRoomPhotoGalleryBinding)bind(component, view, R.layout.activity_chat_room_photo_gallery);
  }
}
