/*
 * Typed holder for the ten views of view_preference_wizard_new: a tabbed ViewPager2 with its
 * TabLayout, an avatar, a back button, a message frame with bold text, and a card with a title and
 * description. All inflate and bind overloads end in ViewDataBinding, which inflates or scans that
 * layout and builds the concrete binding. The overloads without a component use DataBindingUtil's
 * default component. Being abstract, the class is only instantiated through those factories, and
 * subclasses supply the views through the protected constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privitra.modules.viewpattern.ui.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public abstract class ViewPreferenceWizardNewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIcon;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ViewPager2 contentViewpager;

  @NonNull
  public final BoldTextView message;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final TextView tvOldMemberDesc;

  @NonNull
  public final TextView tvOldMemberTitle;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final CardView viewOldMember;

  @NonNull
  public final TabLayout viewpagerTab;

  /**
   * Keeps the views passed in by a subclass; viewContainer may be the layout root itself, as the
   * concrete binding passes it, so it is not necessarily a child.
   */
  protected ViewPreferenceWizardNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarIcon, AppCompatImageView backView,
      ViewPager2 contentViewpager, BoldTextView message, FrameLayout messageFrame,
      TextView tvOldMemberDesc, TextView tvOldMemberTitle, FrameLayout viewContainer,
      CardView viewOldMember, TabLayout viewpagerTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.backView = backView;
    this.contentViewpager = contentViewpager;
    this.message = message;
    this.messageFrame = messageFrame;
    this.tvOldMemberDesc = tvOldMemberDesc;
    this.tvOldMemberTitle = tvOldMemberTitle;
    this.viewContainer = viewContainer;
    this.viewOldMember = viewOldMember;
    this.viewpagerTab = viewpagerTab;
  }

  @NonNull
  public static ViewPreferenceWizardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params, and the inflated view is added to
    // it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferenceWizardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding ViewDataBinding creates, and the generic
    // type fixes the returned class.
    return ViewDataBinding.<ViewPreferenceWizardNewBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreferenceWizardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferenceWizardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so any layout params come only from the layout file.
    return ViewDataBinding.<ViewPreferenceWizardNewBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new, null, false, component);
  }

  public static ViewPreferenceWizardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreferenceWizardNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_preference_wizard_new, since that
    // layout id selects the binding that is created.
    return (ViewPreferenceWizardNewBinding)bind(component, view, R.layout.view_preference_wizard_new);
  }
}
