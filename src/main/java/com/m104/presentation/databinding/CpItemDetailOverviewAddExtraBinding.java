/*
 * Binds the row layout cp_item_detail_overview_add_extra, a LinearLayout with a front icon, a
 * title and a rear icon. The inflate overloads build the view and hand it to bind. bind resolves
 * front_icon, rear_icon and title in that order, stops at the first missing one and throws with
 * its resource name. The root is kept both as rootView and as the public viewRoot.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpItemDetailOverviewAddExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frontIcon;

  @NonNull
  public final ImageView rearIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRoot;

  private CpItemDetailOverviewAddExtraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frontIcon, @NonNull ImageView rearIcon, @NonNull TextView title,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.frontIcon = frontIcon;
    this.rearIcon = rearIcon;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the flag on the next line decides whether
    // the root is attached.
    View root = inflater.inflate(R.layout.cp_item_detail_overview_add_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if front_icon is found but rear_icon is not, id
      // holds R.id.rear_icon and title is never looked up.
      id = R.id.front_icon;
      ImageView frontIcon = ViewBindings.findChildViewById(rootView, id);
      if (frontIcon == null) {
        break missingId;
      }

      id = R.id.rear_icon;
      ImageView rearIcon = ViewBindings.findChildViewById(rootView, id);
      if (rearIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewRoot and rootView end up as the same LinearLayout; the cast fails only after all three
      // children were found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpItemDetailOverviewAddExtraBinding((LinearLayout) rootView, frontIcon, rearIcon,
          title, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
