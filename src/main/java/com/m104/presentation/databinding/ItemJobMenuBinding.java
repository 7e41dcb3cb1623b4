/*
 * Binds a job menu item whose RoundedCornerConstraintLayout root holds one TextView. inflate loads
 * item_job_menu detached, optionally attaches it, and calls bind, which finds menu_text_view or
 * throws with that id's resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.RoundedCornerConstraintLayout;

public final class ItemJobMenuBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerConstraintLayout rootView;

  @NonNull
  public final TextView menuTextView;

  private ItemJobMenuBinding(@NonNull RoundedCornerConstraintLayout rootView,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public RoundedCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobMenuBinding bind(@NonNull View rootView) {
    // Reports the resource name of the missing child view.
    int id;
    // With a single lookup, a break here always means menu_text_view was not found.
    missingId: {
      id = R.id.menu_text_view;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      // The root must be a RoundedCornerConstraintLayout, or this cast throws ClassCastException
      // even though the text view was found.
      return new ItemJobMenuBinding((RoundedCornerConstraintLayout) rootView, menuTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
