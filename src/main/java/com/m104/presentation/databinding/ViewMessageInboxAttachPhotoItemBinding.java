/*
 * Gives typed access to the views of the inbox photo-attachment item layout through the data
 * binding library. Every static inflate or bind call ends in ViewDataBinding, which inflates or
 * maps the layout and hands back an instance of a concrete subclass, since this class is abstract.
 * The overloads without a component parameter only add DataBindingUtil's default component. The
 * view fields are set once in the constructor and never reassigned, so callers can read them as
 * soon as inflate or bind returns.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewMessageInboxAttachPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View idAnchor;

  @NonNull
  public final ConstraintLayout idErrorLayout;

  @NonNull
  public final TextView idErrorText;

  @NonNull
  public final CardView idImageContainer;

  @NonNull
  public final AppCompatImageView idImageIcon;

  @NonNull
  public final ProgressBar idProgress;

  /**
   * The subclass finds the views and passes them in here. The component, the root and the
   * observed-field count go unchanged to ViewDataBinding.
   */
  protected ViewMessageInboxAttachPhotoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, View idAnchor,
      ConstraintLayout idErrorLayout, TextView idErrorText, CardView idImageContainer,
      AppCompatImageView idImageIcon, ProgressBar idProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.idAnchor = idAnchor;
    this.idErrorLayout = idErrorLayout;
    this.idErrorText = idErrorText;
    this.idImageContainer = idImageContainer;
    this.idImageIcon = idImageIcon;
    this.idProgress = idProgress;
  }

  @NonNull
  public static ViewMessageInboxAttachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageInboxAttachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always matches the fields declared above. If root
    // is given and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ViewMessageInboxAttachPhotoItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_attach_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageInboxAttachPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageInboxAttachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root has no layout parameters from a container until a
    // caller adds it to one.
    return ViewDataBinding.<ViewMessageInboxAttachPhotoItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_attach_photo_item, null, false, component);
  }

  public static ViewMessageInboxAttachPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageInboxAttachPhotoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this same layout, because the layout id chooses
    // which binding class is built.
    return (ViewMessageInboxAttachPhotoItemBinding)bind(component, view, R.layout.view_message_inbox_attach_photo_item);
  }
}
