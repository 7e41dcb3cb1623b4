/*
 * Declares the data-binding type for the short-resume background section, with six typed view
 * fields and two observable booleans, isUseShortCategory and isBackgroundSelected. Callers change
 * the booleans through the abstract setters. The implementing class overrides them to store the
 * value, mark it dirty and schedule a rebind, while the getters here only return the stored
 * fields. The static inflate and bind overloads create instances for
 * cp_fragment_short_resume_background_section, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.m104.presentation.R;

public abstract class CpFragmentShortResumeBackgroundSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton idChangeBackgroundBtn;

  @NonNull
  public final FrameLayout idSampleBackground;

  @NonNull
  public final LinearLayout idSelectBackgroundBtn;

  @NonNull
  public final AppCompatImageView idSelectedBackground;

  @NonNull
  public final MaterialCardView idSelectedBackgroundCardview;

  @NonNull
  public final LinearLayout uploadingLayout;

  /**
   * Written by the implementing setter and read during the rebind pass. Assigning the field
   * directly stores a value but triggers no view update.
   */
  @Bindable
  protected boolean mIsUseShortCategory;

  /**
   * Same rule as mIsUseShortCategory: change it only through setIsBackgroundSelected so the views
   * follow.
   */
  @Bindable
  protected boolean mIsBackgroundSelected;

  /**
   * View references are stored as passed. The implementing constructor takes them from its mapped
   * view array.
   */
  protected CpFragmentShortResumeBackgroundSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton idChangeBackgroundBtn,
      FrameLayout idSampleBackground, LinearLayout idSelectBackgroundBtn,
      AppCompatImageView idSelectedBackground, MaterialCardView idSelectedBackgroundCardview,
      LinearLayout uploadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChangeBackgroundBtn = idChangeBackgroundBtn;
    this.idSampleBackground = idSampleBackground;
    this.idSelectBackgroundBtn = idSelectBackgroundBtn;
    this.idSelectedBackground = idSelectedBackground;
    this.idSelectedBackgroundCardview = idSelectedBackgroundCardview;
    this.uploadingLayout = uploadingLayout;
  }

  /**
   * Abstract so the implementation can record a change flag and request a rebind along with
   * storing the value.
   */
  public abstract void setIsUseShortCategory(boolean isUseShortCategory);

  /**
   * Returns the last stored value, which is false until a setter runs.
   */
  public boolean getIsUseShortCategory() {
    return mIsUseShortCategory;
  }

  public abstract void setIsBackgroundSelected(boolean isBackgroundSelected);

  /**
   * Returns the last stored value, false by default, whether or not the views have been rebound
   * yet.
   */
  public boolean getIsBackgroundSelected() {
    return mIsBackgroundSelected;
  }

  @NonNull
  public static CpFragmentShortResumeBackgroundSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentShortResumeBackgroundSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this factory to cp_fragment_short_resume_background_section. A component
    // given here takes the place of the default.
    return ViewDataBinding.<CpFragmentShortResumeBackgroundSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_background_section, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeBackgroundSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentShortResumeBackgroundSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<CpFragmentShortResumeBackgroundSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_background_section, null, false, component);
  }

  public static CpFragmentShortResumeBackgroundSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeBackgroundSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base-class result back into this type. The view is expected to be the
    // root of this section's layout.
    return (CpFragmentShortResumeBackgroundSectionBinding)bind(component, view, R.layout.cp_fragment_short_resume_background_section);
  }
}
