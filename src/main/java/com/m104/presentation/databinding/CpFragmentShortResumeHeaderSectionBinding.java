/*
 * Gives typed access to the one header TextView of the cp_fragment_short_resume_header_section
 * layout. The inflate overloads build a new view tree from that layout and bind it, while bind
 * wraps a tree that is already inflated; each overload without a component argument hands off to
 * its twin with DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpFragmentShortResumeHeaderSectionBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the inflated layout and final afterwards, so it refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final TextView idHeaderText;

  protected CpFragmentShortResumeHeaderSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idHeaderText = idHeaderText;
  }

  @NonNull
  public static CpFragmentShortResumeHeaderSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeHeaderSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CpFragmentShortResumeHeaderSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_header_section, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeHeaderSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is always detached: inflate(inflater) ends in
    // inflateInternal with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeHeaderSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CpFragmentShortResumeHeaderSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_header_section, null, false, component);
  }

  public static CpFragmentShortResumeHeaderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeHeaderSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from this header layout; the layout id is passed so the base
    // class can pick the matching binding class.
    return (CpFragmentShortResumeHeaderSectionBinding)bind(component, view, R.layout.cp_fragment_short_resume_header_section);
  }
}
