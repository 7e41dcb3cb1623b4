/*
 * Declares typed view handles for the classic custom sub-item layout: a basic block with title,
 * description and URL controls, a date block with start and end buttons and an ongoing switch, and
 * an image frame. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.cp_view_edit_custom_subitem_classic, and bind wraps a view already inflated from that
 * layout. A subclass receives the views and passes them up through the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewEditCustomSubitemClassicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout basicBlock;

  @NonNull
  public final TextButtonView buttonDesc;

  @NonNull
  public final TextButtonView buttonEndDate;

  @NonNull
  public final TextButtonView buttonStartDate;

  @NonNull
  public final LinearLayout dateBlock;

  @NonNull
  public final FrameLayout imageBlock;

  @NonNull
  public final TextInputView inputTitle;

  @NonNull
  public final TextInputView inputUrl;

  @NonNull
  public final Switch switchStillOngoing;

  /**
   * Each view argument must be non-null to honour the NonNull fields. _localFieldCount sizes the
   * parent's table of observed fields; the subclass shown passes 0.
   */
  protected CpViewEditCustomSubitemClassicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout basicBlock, TextButtonView buttonDesc,
      TextButtonView buttonEndDate, TextButtonView buttonStartDate, LinearLayout dateBlock,
      FrameLayout imageBlock, TextInputView inputTitle, TextInputView inputUrl,
      Switch switchStillOngoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicBlock = basicBlock;
    this.buttonDesc = buttonDesc;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.dateBlock = dateBlock;
    this.imageBlock = imageBlock;
    this.inputTitle = inputTitle;
    this.inputUrl = inputUrl;
    this.switchStillOngoing = switchStillOngoing;
  }

  @NonNull
  public static CpViewEditCustomSubitemClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomSubitemClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the new hierarchy is added to root; otherwise root only supplies
    // layout parameters for the inflated root view.
    return ViewDataBinding.<CpViewEditCustomSubitemClassicBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom_subitem_classic, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditCustomSubitemClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomSubitemClassicBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.<CpViewEditCustomSubitemClassicBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom_subitem_classic, null, false, component);
  }

  @NonNull
  public static CpViewEditCustomSubitemClassicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CpViewEditCustomSubitemClassicBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view was inflated from the classic sub-item layout that this layout
    // id names.
    return (CpViewEditCustomSubitemClassicBinding)bind(component, view, R.layout.cp_view_edit_custom_subitem_classic);
  }
}
