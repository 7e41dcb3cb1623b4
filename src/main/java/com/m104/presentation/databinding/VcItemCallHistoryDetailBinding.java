/*
 * Binds the vc_item_call_history_detail layout, a LinearLayout root holding three TextViews.
 * inflate passes the new root to bind, which looks up line1, line2 and secondary_text in that
 * order and throws a NullPointerException naming the first one it does not find.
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

public final class VcItemCallHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is public under this name while rootView stays private.
   */
  @NonNull
  public final LinearLayout frontView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView secondaryText;

  private VcItemCallHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frontView, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.line1 = line1;
    this.line2 = line2;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcItemCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcItemCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned to bind; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vc_item_call_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcItemCallHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than searched, because findChildViewById skips the root and this field is the
      // root itself; a root that is not a LinearLayout fails here with ClassCastException before
      // any lookup.
      LinearLayout frontView = (LinearLayout) rootView;
      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new VcItemCallHistoryDetailBinding((LinearLayout) rootView, frontView, line1, line2,
          secondaryText);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
