/*
 * Wraps the item_search_recommend_filter_tag layout, a ConstraintLayout holding one TextView, for
 * typed access. inflate always goes through bind, which does a single id lookup and throws if
 * recommend_tag_textView is absent. A returned binding therefore always has a non-null text view.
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

public final class ItemSearchRecommendFilterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendTagTextView;

  private ItemSearchRecommendFilterTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recommendTagTextView) {
    this.rootView = rootView;
    this.recommendTagTextView = recommendTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the ConstraintLayout root is returned. The parent, if
    // any, only lends layout parameters until addView.
    View root = inflater.inflate(R.layout.item_search_recommend_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendFilterTagBinding bind(@NonNull View rootView) {
    int id = R.id.recommend_tag_textView;
    TextView recommendTagTextView = ViewBindings.findChildViewById(rootView, id);
    if (recommendTagTextView == null) {
      // With only one view there is no labeled block; the failure is raised directly with the
      // resource name of the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ItemSearchRecommendFilterTagBinding((ConstraintLayout) rootView, recommendTagTextView);
  }
}
