/*
 * Declares the four input views of the short-resume education section as a data binding, leaving
 * the view instances to the concrete subclass. The inflate overloads call
 * ViewDataBinding.inflateInternal with the education-section layout id, and the bind overloads
 * call ViewDataBinding.bind with the same id. Both use the DataBindingUtil default component when
 * the caller passes none. The deprecated overloads that take a component are the ones the others
 * delegate to.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class CpFragmentShortResumeEduSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextButtonView buttonDegree;

  @NonNull
  public final TextButtonView inputMajorName;

  @NonNull
  public final TextButtonView inputSchoolName;

  @NonNull
  public final SpinnerView spinnerStatus;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected CpFragmentShortResumeEduSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextButtonView buttonDegree, TextButtonView inputMajorName,
      TextButtonView inputSchoolName, SpinnerView spinnerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDegree = buttonDegree;
    this.inputMajorName = inputMajorName;
    this.inputSchoolName = inputSchoolName;
    this.spinnerStatus = spinnerStatus;
  }

  @NonNull
  public static CpFragmentShortResumeEduSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps LayoutInflater semantics for root and attachToRoot; the default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeEduSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpFragmentShortResumeEduSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_edu_section, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeEduSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeEduSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the section's root comes back detached.
    return ViewDataBinding.<CpFragmentShortResumeEduSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_edu_section, null, false, component);
  }

  @NonNull
  public static CpFragmentShortResumeEduSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeEduSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id to the education-section type.
    return (CpFragmentShortResumeEduSectionBinding)bind(component, view, R.layout.cp_fragment_short_resume_edu_section);
  }
}
