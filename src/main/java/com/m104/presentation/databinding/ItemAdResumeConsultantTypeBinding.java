/*
 * Holds typed references to the root ConstraintLayout and the four TextViews of the
 * item_ad_resume_consultant_type layout. inflate creates the view tree and hands it to bind. bind
 * looks up each child by id and builds the binding only if every one is found; otherwise it throws
 * with the resource name of the missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemAdResumeConsultantTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adButtonTextView;

  @NonNull
  public final TextView adDescTextView;

  @NonNull
  public final TextView adTitleTextView;

  @NonNull
  public final TextView adUserNameTextView;

  private ItemAdResumeConsultantTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adButtonTextView, @NonNull TextView adDescTextView,
      @NonNull TextView adTitleTextView, @NonNull TextView adUserNameTextView) {
    this.rootView = rootView;
    this.adButtonTextView = adButtonTextView;
    this.adDescTextView = adDescTextView;
    this.adTitleTextView = adTitleTextView;
    this.adUserNameTextView = adUserNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdResumeConsultantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdResumeConsultantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params while this method keeps control of attachment; if attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ad_resume_consultant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdResumeConsultantTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup that returns null and leaves id set to that
    // view's id, so the error names it; lookups run in the order shown, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.ad_button_textView;
      TextView adButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (adButtonTextView == null) {
        break missingId;
      }

      id = R.id.ad_desc_textView;
      TextView adDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (adDescTextView == null) {
        break missingId;
      }

      id = R.id.ad_title_textView;
      TextView adTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextView == null) {
        break missingId;
      }

      id = R.id.ad_user_name_textView;
      TextView adUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (adUserNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemAdResumeConsultantTypeBinding((ConstraintLayout) rootView, adButtonTextView,
          adDescTextView, adTitleTextView, adUserNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
