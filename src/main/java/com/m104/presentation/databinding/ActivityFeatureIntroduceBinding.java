/*
 * Binds the feature-introduce layout, a ConstraintLayout root with an image view and a text view,
 * to typed references. inflate always funnels into bind, which looks up the two children by id and
 * throws a NullPointerException naming the first one missing. The main field is the root view
 * itself, so main and getRoot() return the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityFeatureIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView introduceImageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView skipTextView;

  private ActivityFeatureIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introduceImageView, @NonNull ConstraintLayout main,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.introduceImageView = introduceImageView;
    this.main = main;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the lookup in progress, so the failure message names that view.
      id = R.id.introduce_imageView;
      ImageView introduceImageView = ViewBindings.findChildViewById(rootView, id);
      if (introduceImageView == null) {
        break missingId;
      }

      // main is the root itself. ViewBindings.findChildViewById searches only below the root, so
      // main is taken by a cast instead of a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.skip_textView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      return new ActivityFeatureIntroduceBinding((ConstraintLayout) rootView, introduceImageView,
          main, skipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
