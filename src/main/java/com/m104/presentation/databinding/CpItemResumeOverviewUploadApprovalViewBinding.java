/*
 * Abstract data-binding type for the cp_item_resume_overview_upload_approval_view layout, exposing
 * a next icon and two texts for the upload approval title and status. The four inflate overloads
 * and two bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The shorter forms supply DataBindingUtil.getDefaultComponent(), and each result
 * is cast to this type.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpItemResumeOverviewUploadApprovalViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final TextView uploadApprovalStatus;

  @NonNull
  public final TextView uploadApprovalTitle;

  protected CpItemResumeOverviewUploadApprovalViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView nextIcon, TextView uploadApprovalStatus,
      TextView uploadApprovalTitle) {
    // Java requires super first; the component, root and _localFieldCount pass to ViewDataBinding
    // unchanged before the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIcon = nextIcon;
    this.uploadApprovalStatus = uploadApprovalStatus;
    this.uploadApprovalTitle = uploadApprovalTitle;
  }

  @NonNull
  public static CpItemResumeOverviewUploadApprovalViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the @Deprecated four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemResumeOverviewUploadApprovalViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so true attaches the inflated views to root.
    return ViewDataBinding.<CpItemResumeOverviewUploadApprovalViewBinding>inflateInternal(inflater, R.layout.cp_item_resume_overview_upload_approval_view, root, attachToRoot, component);
  }

  @NonNull
  public static CpItemResumeOverviewUploadApprovalViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemResumeOverviewUploadApprovalViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<CpItemResumeOverviewUploadApprovalViewBinding>inflateInternal(inflater, R.layout.cp_item_resume_overview_upload_approval_view, null, false, component);
  }

  public static CpItemResumeOverviewUploadApprovalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpItemResumeOverviewUploadApprovalViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout; the general ViewDataBinding returned is cast to this
    // type.
    return (CpItemResumeOverviewUploadApprovalViewBinding)bind(component, view, R.layout.cp_item_resume_overview_upload_approval_view);
  }
}
