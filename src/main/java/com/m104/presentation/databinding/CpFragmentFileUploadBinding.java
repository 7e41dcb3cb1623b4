/*
 * Declares the typed fields for the file upload fragment layout, which uses the data binding
 * library rather than plain view binding. The class is abstract. The static inflate and bind
 * overloads go through ViewDataBinding, which builds the concrete binding for
 * R.layout.cp_fragment_file_upload and passes the views it located into this constructor.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one explicitly. No variables or observable fields are
 * declared, so the binding only exposes views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.view.customview.UploadView;
import com.m104.presentation.feature.c_profile.view.customview.VideoUrlPreviewView;

public abstract class CpFragmentFileUploadBinding extends ViewDataBinding {
  /**
   * Each public field is set once in the constructor from a view the implementation located, and
   * none is reassigned afterwards.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View changeBackgroundBadgeDot;

  @NonNull
  public final RadioGroup customCoverRadioGroup;

  @NonNull
  public final RadioButton embedVideoLinkRadioButton;

  @NonNull
  public final LinearLayout filePreviewContainerWrapper;

  @NonNull
  public final ConstraintLayout localFileActionContainer;

  @NonNull
  public final ConstraintLayout localFileLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final RadioButton uploadRadioButton;

  @NonNull
  public final UploadView uploadView;

  @NonNull
  public final VideoUrlPreviewView videoUrlPreviewView;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the last counts
   * observable fields the binding watches, and CpFragmentFileUploadBindingImpl passes 0.
   */
  protected CpFragmentFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, View changeBackgroundBadgeDot, RadioGroup customCoverRadioGroup,
      RadioButton embedVideoLinkRadioButton, LinearLayout filePreviewContainerWrapper,
      ConstraintLayout localFileActionContainer, ConstraintLayout localFileLayout,
      TextView tipText, TextView tvAttachmentTitle, TextView tvBlockTitle,
      RadioButton uploadRadioButton, UploadView uploadView,
      VideoUrlPreviewView videoUrlPreviewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.changeBackgroundBadgeDot = changeBackgroundBadgeDot;
    this.customCoverRadioGroup = customCoverRadioGroup;
    this.embedVideoLinkRadioButton = embedVideoLinkRadioButton;
    this.filePreviewContainerWrapper = filePreviewContainerWrapper;
    this.localFileActionContainer = localFileActionContainer;
    this.localFileLayout = localFileLayout;
    this.tipText = tipText;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvBlockTitle = tvBlockTitle;
    this.uploadRadioButton = uploadRadioButton;
    this.uploadView = uploadView;
    this.videoUrlPreviewView = videoUrlPreviewView;
  }

  @NonNull
  public static CpFragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, so binding adapters come from the component
    // registered there, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<CpFragmentFileUploadBinding>inflateInternal(inflater, R.layout.cp_fragment_file_upload, null, false, component);
  }

  @NonNull
  public static CpFragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it; the
    // type argument gives the return type.
    return ViewDataBinding.<CpFragmentFileUploadBinding>inflateInternal(inflater, R.layout.cp_fragment_file_upload, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentFileUploadBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads, so bind(view) and bind(view, null) can
    // differ if a default component is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding class for this layout id and binds view
    // to it. The cast relies on that id mapping to a subclass of this type.
    return (CpFragmentFileUploadBinding)bind(component, view, R.layout.cp_fragment_file_upload);
  }
}
