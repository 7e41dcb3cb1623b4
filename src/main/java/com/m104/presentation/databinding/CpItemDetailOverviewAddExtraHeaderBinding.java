/*
 * Binds the header layout cp_item_detail_overview_add_extra_header, which needs only a title text
 * view under its LinearLayout root. Both inflate overloads end in bind. bind looks up title and
 * either returns a binding where rootView and viewRoot are the same view, or throws a
 * NullPointerException carrying the title id's resource name.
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

public final class CpItemDetailOverviewAddExtraHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRoot;

  private CpItemDetailOverviewAddExtraHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but left unattached; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cp_item_detail_overview_add_extra_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailOverviewAddExtraHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      // title is the only required child, so the exception path can only ever report R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a wrong root type surfaces as ClassCastException only
      // once title was found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpItemDetailOverviewAddExtraHeaderBinding((LinearLayout) rootView, title, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
