/*
 * Binds the cp_item_selected_tag layout, a LinearLayout root holding a FrameLayout, an ImageView
 * and a TextView, to one object that keeps those views. Both inflate overloads build the view tree
 * and then call bind, and bind can also be called on an already inflated view. bind checks the
 * three children in a fixed order and throws on the first one that is absent, so a returned holder
 * always has all of its fields set.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpItemSelectedTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final TextView label;

  /**
   * Private, so every instance comes from bind, which has already found all three children.
   */
  private CpItemSelectedTagBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconArea,
      @NonNull ImageView iconCancel, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconArea = iconArea;
    this.iconCancel = iconCancel;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemSelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for that parent type, while false
    // stops the inflater from attaching the root itself, so the addView below is the only place it
    // is attached.
    View root = inflater.inflate(R.layout.cp_item_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemSelectedTagBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.icon_area;
      FrameLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      ImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout; it runs only
      // after all three children are found, so a missing child is reported first.
      return new CpItemSelectedTagBinding((LinearLayout) rootView, iconArea, iconCancel, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root with icon_area but no icon_cancel breaks out while id holds
    // R.id.icon_cancel, so the message ends in id/icon_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
