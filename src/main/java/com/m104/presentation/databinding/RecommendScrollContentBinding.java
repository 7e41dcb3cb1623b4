/*
 * Wraps the recommend_scroll_content layout, whose root is a LinearLayout, and exposes its add and
 * count text views and its inner list container as typed fields. Callers either inflate the layout
 * through one of the inflate overloads, which always end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id and either returns a binding holding all three
 * views or throws, naming the first id it did not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class RecommendScrollContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendAdd;

  @NonNull
  public final TextView recommendCount;

  @NonNull
  public final LinearLayout recommendList;

  private RecommendScrollContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendAdd, @NonNull TextView recommendCount,
      @NonNull LinearLayout recommendList) {
    this.rootView = rootView;
    this.recommendAdd = recommendAdd;
    this.recommendCount = recommendCount;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters and the
    // returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.recommend_scroll_content, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendScrollContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, and the lookups
    // run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.recommend_add;
      TextView recommendAdd = ViewBindings.findChildViewById(rootView, id);
      if (recommendAdd == null) {
        break missingId;
      }

      id = R.id.recommend_count;
      TextView recommendCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendCount == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      LinearLayout recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout.
      return new RecommendScrollContentBinding((LinearLayout) rootView, recommendAdd,
          recommendCount, recommendList);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
