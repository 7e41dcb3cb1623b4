/*
 * Declares the data-binding holder for a sub-item row inside a ConstraintLayout block. The row has
 * a title, content text, thumbnail, an add label, a next arrow and an error line. Besides the view
 * fields it holds five bindable values whose getters read the cached fields directly. The abstract
 * setters leave storing, dirty marking and rebinding to the implementing subclass, which derives
 * view visibilities and texts from these values. The static factories only fix the layout ID and
 * binding component before delegating to ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpViewCustomTwoBlockSubitemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout block;

  @NonNull
  public final TextView blockErrorText;

  @NonNull
  public final TextView itemAdd;

  @NonNull
  public final AppCompatImageView itemArrowNext;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View titleBarrierBottomSpace;

  /**
   * When true, the implementing subclass shows itemAdd and hides itemThumbnail,
   * titleBarrierBottomSpace, itemContent and itemArrowNext, whatever mIsPurePicture holds.
   */
  @Bindable
  protected boolean mIsNew;

  @Bindable
  protected boolean mIsFieldFill;

  /**
   * When true, or when mIsNew is true, itemContent and itemArrowNext become GONE.
   */
  @Bindable
  protected boolean mIsPurePicture;

  /**
   * Written to itemTitle as is, and null is passed through to the text adapter.
   */
  @Bindable
  protected String mTitle;

  /**
   * Null or empty hides blockErrorText; any other string is shown in it.
   */
  @Bindable
  protected String mError;

  protected CpViewCustomTwoBlockSubitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout block, TextView blockErrorText, TextView itemAdd,
      AppCompatImageView itemArrowNext, TextView itemContent, AppCompatImageView itemThumbnail,
      TextView itemTitle, View titleBarrierBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.blockErrorText = blockErrorText;
    this.itemAdd = itemAdd;
    this.itemArrowNext = itemArrowNext;
    this.itemContent = itemContent;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.titleBarrierBottomSpace = titleBarrierBottomSpace;
  }

  public abstract void setIsNew(boolean isNew);

  /**
   * The getters return the last stored value, which may not be on screen yet until the pending
   * rebind runs.
   */
  public boolean getIsNew() {
    return mIsNew;
  }

  public abstract void setIsFieldFill(boolean isFieldFill);

  public boolean getIsFieldFill() {
    return mIsFieldFill;
  }

  public abstract void setIsPurePicture(boolean isPurePicture);

  public boolean getIsPurePicture() {
    return mIsPurePicture;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setError(String error);

  public String getError() {
    return mError;
  }

  @NonNull
  public static CpViewCustomTwoBlockSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewCustomTwoBlockSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpViewCustomTwoBlockSubitemBinding>inflateInternal(inflater, R.layout.cp_view_custom_two_block_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewCustomTwoBlockSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewCustomTwoBlockSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpViewCustomTwoBlockSubitemBinding>inflateInternal(inflater, R.layout.cp_view_custom_two_block_subitem, null, false, component);
  }

  public static CpViewCustomTwoBlockSubitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewCustomTwoBlockSubitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from cp_view_custom_two_block_subitem, since
    // ViewDataBinding.bind picks the binding by that layout ID.
    return (CpViewCustomTwoBlockSubitemBinding)bind(component, view, R.layout.cp_view_custom_two_block_subitem);
  }
}
