/*
 * Binds item_detail_page_road_map, a LinearLayout root holding two TextViews, desc and time.
 * inflate builds the tree and delegates to bind, which looks them up in that order and throws with
 * the name of the first missing id. A returned binding therefore always has both views.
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

public final class ItemDetailPageRoadMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  private ItemDetailPageRoadMapBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.desc = desc;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageRoadMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPageRoadMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root itself is returned. A requested attach to parent is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_page_road_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageRoadMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc first, then time, and id is updated before each one. If desc is present but
    // time is missing, the message names time.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemDetailPageRoadMapBinding((LinearLayout) rootView, desc, time);
    }
    // Reached only by a break; builds the message from the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
