/*
 * Binds the horizontal bar item, a ConstraintLayout holding the bar and its background, two
 * Guideline children and three TextViews. inflate creates the layout and passes the root to bind.
 * bind resolves the seven required children one by one in a fixed order and stops at the first
 * absent one. It then throws with that view's resource name, so a layout change that removes or
 * renames any of these ids fails here instead of leaving a null field.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final View barBg;

  @NonNull
  public final Guideline guidelineCustomText;

  @NonNull
  public final Guideline guidelinePercent;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentLabel;

  private ItemHorizontalBarBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull View barBg, @NonNull Guideline guidelineCustomText,
      @NonNull Guideline guidelinePercent, @NonNull TextView itemLabel, @NonNull TextView label,
      @NonNull TextView percentLabel) {
    this.rootView = rootView;
    this.bar = bar;
    this.barBg = barBg;
    this.guidelineCustomText = guidelineCustomText;
    this.guidelinePercent = guidelinePercent;
    this.itemLabel = itemLabel;
    this.label = label;
    this.percentLabel = percentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself so bind can search it; parent only provides
    // layout params unless attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bar, bar_bg, guideline_custom_text, guideline_percent, item_label, label,
    // percent_label. If bar and bar_bg exist but guideline_custom_text does not, id still holds
    // that guideline's id when the block is left, and the exception names it.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_bg;
      View barBg = ViewBindings.findChildViewById(rootView, id);
      if (barBg == null) {
        break missingId;
      }

      // Guidelines draw nothing but are required children here like any other view, so a layout
      // without them fails at this lookup.
      id = R.id.guideline_custom_text;
      Guideline guidelineCustomText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCustomText == null) {
        break missingId;
      }

      id = R.id.guideline_percent;
      Guideline guidelinePercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePercent == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percent_label;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      // All seven children were found; the root must also be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ItemHorizontalBarBinding((ConstraintLayout) rootView, bar, barBg,
          guidelineCustomText, guidelinePercent, itemLabel, label, percentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
