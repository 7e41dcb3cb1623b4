/*
 * Declares the attached file item binding: a CardView container holding an icon, a name, an
 * extension, an error text and a progress bar. Construction and dirty tracking sit in the Impl
 * subclass, which is reached through ViewDataBinding's inflateInternal and bind with this layout's
 * id. The short overloads add DataBindingUtil's default component and forward to the deprecated
 * forms, which do the work.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewMessageInboxAttachFileItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView idErrorText;

  @NonNull
  public final TextView idExtensionText;

  @NonNull
  public final CardView idFileContainer;

  @NonNull
  public final TextView idNameText;

  @NonNull
  public final ProgressBar idProgress;

  /**
   * Views arrive in field order, which differs from their slot order in the subclass's id table.
   * The subclass maps each slot to the right parameter.
   */
  protected ViewMessageInboxAttachFileItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull AppCompatImageView iconView,
      @NonNull TextView idErrorText, @NonNull TextView idExtensionText,
      @NonNull CardView idFileContainer, @NonNull TextView idNameText,
      @NonNull ProgressBar idProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.idErrorText = idErrorText;
    this.idExtensionText = idExtensionText;
    this.idFileContainer = idFileContainer;
    this.idNameText = idNameText;
    this.idProgress = idProgress;
  }

  @NonNull
  public static ViewMessageInboxAttachFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxAttachFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMessageInboxAttachFileItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_attach_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageInboxAttachFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxAttachFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached view without parent layout params.
    return ViewDataBinding.<ViewMessageInboxAttachFileItemBinding>inflateInternal(inflater, R.layout.view_message_inbox_attach_file_item, null, false, component);
  }

  @NonNull
  public static ViewMessageInboxAttachFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageInboxAttachFileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id.
    return (ViewMessageInboxAttachFileItemBinding)bind(component, view, R.layout.view_message_inbox_attach_file_item);
  }
}
