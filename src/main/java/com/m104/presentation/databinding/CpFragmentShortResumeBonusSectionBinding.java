/*
 * Declares the data-binding type for the short-resume bonus section, holding two TextButtonView
 * buttons and the idBonusBlock container, each filled once by the constructor. An extending class
 * supplies the binding behaviour. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * cp_fragment_short_resume_bonus_section. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class CpFragmentShortResumeBonusSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextButtonView buttonCharacteristicTags;

  @NonNull
  public final TextButtonView buttonPersonalIntro;

  @NonNull
  public final LinearLayout idBonusBlock;

  /**
   * Protected, so instances come only from an extending class. The first three arguments go
   * straight to ViewDataBinding.
   */
  protected CpFragmentShortResumeBonusSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextButtonView buttonCharacteristicTags,
      TextButtonView buttonPersonalIntro, LinearLayout idBonusBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCharacteristicTags = buttonCharacteristicTags;
    this.buttonPersonalIntro = buttonPersonalIntro;
    this.idBonusBlock = idBonusBlock;
  }

  @NonNull
  public static CpFragmentShortResumeBonusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentShortResumeBonusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to the bonus-section layout. A component passed here takes
    // the place of the default.
    return ViewDataBinding.<CpFragmentShortResumeBonusSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_bonus_section, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeBonusSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentShortResumeBonusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<CpFragmentShortResumeBonusSectionBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_bonus_section, null, false, component);
  }

  public static CpFragmentShortResumeBonusSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeBonusSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base-class result back into this type. The view is expected to be the
    // root of the bonus-section layout.
    return (CpFragmentShortResumeBonusSectionBinding)bind(component, view, R.layout.cp_fragment_short_resume_bonus_section);
  }
}
