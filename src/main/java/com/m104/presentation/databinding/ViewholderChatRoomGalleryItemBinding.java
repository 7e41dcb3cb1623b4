/*
 * Declares the typed view fields of the viewholder_chat_room_gallery_item layout for the
 * data-binding runtime: a PhotoView, a progress bar and two text views. Every static inflate and
 * bind factory funnels into ViewDataBinding with this layout's id. The non-deprecated overloads
 * supply DataBindingUtil's default component. The runtime picks the concrete subclass it returns
 * from that layout id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.m104.presentation.R;

public abstract class ViewholderChatRoomGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView idPhotoFailView;

  @NonNull
  public final TextView idPhotoNotReadView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Passes the component, root and local field count straight to ViewDataBinding, then stores the
   * views that the concrete subclass resolved.
   */
  protected ViewholderChatRoomGalleryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idPhotoFailView, TextView idPhotoNotReadView,
      PhotoView photoView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPhotoFailView = idPhotoFailView;
    this.idPhotoNotReadView = idPhotoNotReadView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ViewholderChatRoomGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderChatRoomGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_chat_room_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderChatRoomGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderChatRoomGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the parent is null and attachToRoot is false, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_chat_room_gallery_item, null, false, component);
  }

  @NonNull
  public static ViewholderChatRoomGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderChatRoomGalleryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, passing this layout's id so the runtime can match the view
    // to its binding; the result is cast to this abstract type.
    return (ViewholderChatRoomGalleryItemBinding)bind(component, view, R.layout.viewholder_chat_room_gallery_item);
  }
}
