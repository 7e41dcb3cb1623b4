/*
 * Declares the views of the short-resume experience section and two bindable booleans that drive
 * them. The concrete subclass implements the setters: each one stores its value, marks it dirty
 * and requests a rebind. The layout's expressions read both values during the next pass. Getters
 * return the stored fields directly, so they reflect a set value before the rebind has run. The
 * inflate and bind overloads route through ViewDataBinding with this layout's id and the default
 * component when the caller passes none.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

public abstract class CpFragmentShortResumeExpSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton idAddExp;

  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final RecyclerView idExpContainer;

  @NonNull
  public final TextView idExpNum;

  @NonNull
  public final TextView idExpTitle;

  /**
   * Read by the layout's expressions; changed only through setIsExpEmpty so the view is marked for
   * rebinding.
   */
  @Bindable
  protected boolean mIsExpEmpty;

  /**
   * Chooses between two title strings in the layout; both booleans start false until a setter
   * runs.
   */
  @Bindable
  protected boolean mIsUseShortCategory;

  protected CpFragmentShortResumeExpSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton idAddExp, LinearLayout idContainer,
      RecyclerView idExpContainer, TextView idExpNum, TextView idExpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddExp = idAddExp;
    this.idContainer = idContainer;
    this.idExpContainer = idExpContainer;
    this.idExpNum = idExpNum;
    this.idExpTitle = idExpTitle;
  }

  /**
   * Abstract so the subclass can record a dirty bit and notify observers along with storing the
   * value.
   */
  public abstract void setIsExpEmpty(boolean isExpEmpty);

  public boolean getIsExpEmpty() {
    return mIsExpEmpty;
  }

  public abstract void setIsUseShortCategory(boolean isUseShortCategory);

  public boolean getIsUseShortCategory() {
    return mIsUseShortCategory;
  }

  @NonNull
  public static CpFragmentShortResumeExpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeExpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater; a null component falls back to nothing
    // extra.
    return ViewDataBinding.<CpFragmentShortResumeExpSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_exp_section, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeExpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeExpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the returned root is detached.
    return ViewDataBinding.<CpFragmentShortResumeExpSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_exp_section, null, false, component);
  }

  @NonNull
  public static CpFragmentShortResumeExpSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeExpSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding produced for this layout id to the experience-section type.
    return (CpFragmentShortResumeExpSectionBinding)bind(component, view, R.layout.cp_fragment_short_resume_exp_section);
  }
}
