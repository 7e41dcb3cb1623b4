/*
 * Binds popup_tooltip_base, whose root must be a ConstraintLayout, and exposes its title text and
 * close image.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class PopupTooltipBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tooltipCloseTextView;

  @NonNull
  public final TextView tooltipTitleTextView;

  private PopupTooltipBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tooltipCloseTextView, @NonNull TextView tooltipTitleTextView) {
    this.rootView = rootView;
    this.tooltipCloseTextView = tooltipCloseTextView;
    this.tooltipTitleTextView = tooltipTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTooltipBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTooltipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params, and the view
    // is added by hand afterwards. Attaching therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.popup_tooltip_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTooltipBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup must succeed in order; the first absent one leaves id set to that view's id
      // for the error message.
      id = R.id.tooltip_close_textView;
      ImageView tooltipCloseTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseTextView == null) {
        break missingId;
      }

      id = R.id.tooltip_title_textView;
      TextView tooltipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException before a binding exists.
      return new PopupTooltipBaseBinding((ConstraintLayout) rootView, tooltipCloseTextView,
          tooltipTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
