/*
 * Binds the resume-creation layout: a LinearLayout root holding a toolbar and a FrameLayout used
 * as the content container. inflate ends in bind, which finds the container and the toolbar by id
 * and throws with the resource name of the first one absent. The root itself is exposed a second
 * time as main.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityResumeCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  /**
   * The same object as the root, so main and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResumeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerContent, @NonNull LinearLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerContent = fragmentContainerContent;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_resume_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_content;
      FrameLayout fragmentContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerContent == null) {
        break missingId;
      }

      // No lookup is needed because main is the root itself, so it can never be reported missing.
      // A non-LinearLayout root throws ClassCastException here, before the toolbar is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as main.
      return new ActivityResumeCreateBinding((LinearLayout) rootView, fragmentContainerContent,
          main, toolbar);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
