/*
 * Declares typed fields for the cp_view_qrcode_dialog data-binding layout: a TextActionButtonView
 * close button, an ImageView for the QR code and a ProgressBar. The inflate and bind overloads add
 * DataBindingUtil's default component when none is passed. They then delegate to ViewDataBinding
 * with this layout resource. Being abstract, the class has its fields filled by a subclass through
 * the protected constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public abstract class CpViewQrcodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextActionButtonView buttonClose;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * There is no root field here; the root is held by ViewDataBinding and reached through getRoot.
   */
  protected CpViewQrcodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextActionButtonView buttonClose, ImageView imageQrcode, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageQrcode = imageQrcode;
    this.progressBar = progressBar;
  }

  @NonNull
  public static CpViewQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot true adds the dialog view to
    // root during inflation.
    return ViewDataBinding.<CpViewQrcodeDialogBinding>inflateInternal(inflater, R.layout.cp_view_qrcode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no container layout params yet.
    return ViewDataBinding.<CpViewQrcodeDialogBinding>inflateInternal(inflater, R.layout.cp_view_qrcode_dialog, null, false, component);
  }

  public static CpViewQrcodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewQrcodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Because of the cast, view must come from a cp_view_qrcode_dialog inflation.
    return (CpViewQrcodeDialogBinding)bind(component, view, R.layout.cp_view_qrcode_dialog);
  }
}
