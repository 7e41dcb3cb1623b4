/*
 * Gives typed, non-null access to the five children of a ConstraintLayout-rooted row: an icon
 * inside a card, plus title, description and link texts. Both inflate overloads end in bind. bind
 * finds each child by ID once and either returns a complete binding or throws, so no half-filled
 * instance can exist.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemInterviewPreparationRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIconContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemInterviewPreparationRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIconContainer, @NonNull ImageView ivIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvIconContainer = cvIconContainer;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewPreparationRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewPreparationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_preparation_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewPreparationRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the missing
    // view's ID. Lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.cvIconContainer;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of taking the break.
      CardView cvIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvIconContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails only after all
      // five children were found.
      return new ItemInterviewPreparationRecommendBinding((ConstraintLayout) rootView,
          cvIconContainer, ivIcon, tvDescription, tvLink, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example one ending in id/tvLink when
    // the link text is missing, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
