/*
 * Wraps the activity_debug_setting layout, whose root FrameLayout is itself the fragment
 * container, so bind does no child lookups and only checks and casts the root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ActivityDebugSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerFrameLayout;

  private ActivityDebugSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerFrameLayout) {
    this.rootView = rootView;
    this.fragmentContainerFrameLayout = fragmentContainerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null fields
    // despite their @NonNull annotations; instead, bind fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout passes, whatever layout it came from, since no ids are checked; a root of
    // another type throws ClassCastException. The field and rootView end up as the same object.
    FrameLayout fragmentContainerFrameLayout = (FrameLayout) rootView;

    return new ActivityDebugSettingBinding((FrameLayout) rootView, fragmentContainerFrameLayout);
  }
}
