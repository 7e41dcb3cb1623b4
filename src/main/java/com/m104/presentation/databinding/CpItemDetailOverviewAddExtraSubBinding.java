/*
 * Binds cp_item_detail_overview_add_extra_sub, a LinearLayout row carrying two icons and a title,
 * to typed fields in the same shape as the add-extra row binding. Inflation always ends in bind.
 * bind fetches front_icon, rear_icon and title one by one, keeping the current id in id so that a
 * failure names the exact view missing. The LinearLayout root appears both as getRoot and as
 * viewRoot.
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

public final class CpItemDetailOverviewAddExtraSubBinding implements ViewBinding {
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

  private CpItemDetailOverviewAddExtraSubBinding(@NonNull LinearLayout rootView,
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
  public static CpItemDetailOverviewAddExtraSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // the attach then happens only through addView.
    View root = inflater.inflate(R.layout.cp_item_detail_overview_add_extra_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraSubBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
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

      // If both icons exist but title does not, id is R.id.title when the block is left, and the
      // message names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout viewRoot = (LinearLayout) rootView;

      // All three children are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new CpItemDetailOverviewAddExtraSubBinding((LinearLayout) rootView, frontIcon, rearIcon,
          title, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
