/*
 * Binds the tab_recommend_sub_tab layout, a FrameLayout root holding a badge dot view and a label
 * TextView. Both inflate overloads inflate the layout and pass its root through bind. bind finds
 * the two children by id and returns a binding only when both exist. Otherwise it throws, naming
 * the first missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class TabRecommendSubTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View badgeDot;

  @NonNull
  public final TextView label;

  private TabRecommendSubTabBinding(@NonNull FrameLayout rootView, @NonNull View badgeDot,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.badgeDot = badgeDot;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecommendSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecommendSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its FrameLayout root instead of
    // parent.
    View root = inflater.inflate(R.layout.tab_recommend_sub_tab, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecommendSubTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // badge_dot is looked up before label, so if both are absent, the message names badge_dot.
    missingId: {
      id = R.id.badge_dot;
      View badgeDot = ViewBindings.findChildViewById(rootView, id);
      if (badgeDot == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TabRecommendSubTabBinding((FrameLayout) rootView, badgeDot, label);
    }
    // id still refers to the failed lookup, because each break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
