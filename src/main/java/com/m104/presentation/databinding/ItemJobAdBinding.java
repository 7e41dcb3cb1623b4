/*
 * Binds a ConstraintLayout-rooted ad row to typed fields: a title, a label and three content
 * lines, all TextViews. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then hands it to bind. bind either resolves all five children or throws, so every field
 * of a returned binding is set.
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

public final class ItemJobAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adContentLine1TextView;

  @NonNull
  public final TextView adContentLine2TextView;

  @NonNull
  public final TextView adContentLine3TextView;

  @NonNull
  public final TextView adLabelTextView;

  @NonNull
  public final TextView adTitleTextView;

  /**
   * Only bind calls this, after confirming that each view is present.
   */
  private ItemJobAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adContentLine1TextView, @NonNull TextView adContentLine2TextView,
      @NonNull TextView adContentLine3TextView, @NonNull TextView adLabelTextView,
      @NonNull TextView adTitleTextView) {
    this.rootView = rootView;
    this.adContentLine1TextView = adContentLine1TextView;
    this.adContentLine2TextView = adContentLine2TextView;
    this.adContentLine3TextView = adContentLine3TextView;
    this.adLabelTextView = adLabelTextView;
    this.adTitleTextView = adTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, and bind needs the
    // row as its root. The attach then happens by hand; with attachToParent true, a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_job_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in ID-name order: line1, line2, line3, label, title. If both line2 and the title
    // are absent, the break at line2 fires first and only that ID is reported.
    missingId: {
      id = R.id.ad_content_line1_textView;
      TextView adContentLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (adContentLine1TextView == null) {
        break missingId;
      }

      id = R.id.ad_content_line2_textView;
      TextView adContentLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (adContentLine2TextView == null) {
        break missingId;
      }

      id = R.id.ad_content_line3_textView;
      TextView adContentLine3TextView = ViewBindings.findChildViewById(rootView, id);
      if (adContentLine3TextView == null) {
        break missingId;
      }

      id = R.id.ad_label_textView;
      TextView adLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTextView == null) {
        break missingId;
      }

      id = R.id.ad_title_textView;
      TextView adTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child checks, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view message.
      return new ItemJobAdBinding((ConstraintLayout) rootView, adContentLine1TextView,
          adContentLine2TextView, adContentLine3TextView, adLabelTextView, adTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
