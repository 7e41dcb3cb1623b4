/*
 * Declares typed fields for the view_bc_channel_input_box_item data binding layout: the input
 * field, its labels, the send button, a status text, two guidelines and two recycler lists. The
 * class is abstract, and instances come only from the data binding library. The inflate overloads
 * call ViewDataBinding.inflateInternal with this layout id, and bind calls the library's bind with
 * the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

public abstract class ViewBcChannelInputBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionItemList;

  @NonNull
  public final RecyclerView attachmentFileList;

  @NonNull
  public final TextView chatUiInputBarErrorLabel;

  @NonNull
  public final TextView chatUiInputBarLabel;

  @NonNull
  public final EditText chatUiInputField;

  @NonNull
  public final FrameLayout chatUiInputSend;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout idInputBoxContainer;

  @NonNull
  public final AppCompatImageView idSendView;

  @NonNull
  public final TextView idStatusText;

  @NonNull
  public final ConstraintLayout inputFieldLayout;

  /**
   * Protected in an abstract class, so only a subclass can call it; the first three arguments pass
   * unchanged to the ViewDataBinding constructor, and the rest fill the view fields.
   */
  protected ViewBcChannelInputBoxItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionItemList, RecyclerView attachmentFileList,
      TextView chatUiInputBarErrorLabel, TextView chatUiInputBarLabel, EditText chatUiInputField,
      FrameLayout chatUiInputSend, Guideline guidelineEnd, Guideline guidelineStart,
      ConstraintLayout idInputBoxContainer, AppCompatImageView idSendView, TextView idStatusText,
      ConstraintLayout inputFieldLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionItemList = actionItemList;
    this.attachmentFileList = attachmentFileList;
    this.chatUiInputBarErrorLabel = chatUiInputBarErrorLabel;
    this.chatUiInputBarLabel = chatUiInputBarLabel;
    this.chatUiInputField = chatUiInputField;
    this.chatUiInputSend = chatUiInputSend;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.idInputBoxContainer = idInputBoxContainer;
    this.idSendView = idSendView;
    this.idStatusText = idStatusText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @NonNull
  public static ViewBcChannelInputBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBcChannelInputBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with the caller's root and attach flag; the explicit type argument
    // fixes the return type of the generic helper.
    return ViewDataBinding.<ViewBcChannelInputBoxItemBinding>inflateInternal(inflater, R.layout.view_bc_channel_input_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBcChannelInputBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBcChannelInputBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with root null and attach false, so the result is not
    // attached to anything.
    return ViewDataBinding.<ViewBcChannelInputBoxItemBinding>inflateInternal(inflater, R.layout.view_bc_channel_input_box_item, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from this layout, using the default component.
   */
  public static ViewBcChannelInputBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBcChannelInputBoxItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gives the library's bind the layout id so it can pick the binding for this layout; the cast
    // narrows the general ViewDataBinding result.
    return (ViewBcChannelInputBoxItemBinding)bind(component, view, R.layout.view_bc_channel_input_box_item);
  }
}
