/*
 * Binds item_recommend_company_footer, a ConstraintLayout holding one required moreTextView.
 * inflate creates the tree, attaches it only on request, and delegates to bind. bind either
 * returns a holder whose field is never null or throws with the missing ID.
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

public final class ItemRecommendCompanyFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTextView;

  private ItemRecommendCompanyFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root that the caller can add to any
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the footer's own root, which is what bind
    // casts; attaching to the parent is a separate step.
    View root = inflater.inflate(R.layout.item_recommend_company_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // There is only one lookup, so id is always more_textView when the block is exited, and any
    // failure message names that ID.
    missingId: {
      id = R.id.more_textView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemRecommendCompanyFooterBinding((ConstraintLayout) rootView, moreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
