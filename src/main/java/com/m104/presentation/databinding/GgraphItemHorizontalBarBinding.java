/*
 * Holds direct references to the seven views of the horizontal bar item layout, so callers can
 * size the bar and fill its labels without repeated lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each child by ID, stops at the first one that is
 * absent and throws with that ID's resource name. The root must be a ConstraintLayout, because
 * bind casts it to one.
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

public final class GgraphItemHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ggraphBar;

  @NonNull
  public final View ggraphBarBg;

  @NonNull
  public final Guideline ggraphGuidelineCustomText;

  @NonNull
  public final Guideline ggraphGuidelinePercent;

  @NonNull
  public final TextView ggraphItemLabel;

  @NonNull
  public final TextView ggraphLabel;

  @NonNull
  public final TextView ggraphPercentLabel;

  /**
   * Private, so instances come only from bind, which has already found every argument; every
   * public field is therefore non-null for the life of the binding.
   */
  private GgraphItemHorizontalBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ggraphBar, @NonNull View ggraphBarBg,
      @NonNull Guideline ggraphGuidelineCustomText, @NonNull Guideline ggraphGuidelinePercent,
      @NonNull TextView ggraphItemLabel, @NonNull TextView ggraphLabel,
      @NonNull TextView ggraphPercentLabel) {
    this.rootView = rootView;
    this.ggraphBar = ggraphBar;
    this.ggraphBarBg = ggraphBarBg;
    this.ggraphGuidelineCustomText = ggraphGuidelineCustomText;
    this.ggraphGuidelinePercent = ggraphGuidelinePercent;
    this.ggraphItemLabel = ggraphItemLabel;
    this.ggraphLabel = ggraphLabel;
    this.ggraphPercentLabel = ggraphPercentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always done by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ggraph_item_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemHorizontalBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // names the first missing view. The order of the checks therefore decides which ID is
    // reported: if ggraph_bar_bg and ggraph_label are both absent, the message names
    // ggraph_bar_bg.
    missingId: {
      id = R.id.ggraph_bar;
      View ggraphBar = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBar == null) {
        break missingId;
      }

      id = R.id.ggraph_bar_bg;
      View ggraphBarBg = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBarBg == null) {
        break missingId;
      }

      id = R.id.ggraph_guideline_custom_text;
      Guideline ggraphGuidelineCustomText = ViewBindings.findChildViewById(rootView, id);
      if (ggraphGuidelineCustomText == null) {
        break missingId;
      }

      id = R.id.ggraph_guideline_percent;
      Guideline ggraphGuidelinePercent = ViewBindings.findChildViewById(rootView, id);
      if (ggraphGuidelinePercent == null) {
        break missingId;
      }

      id = R.id.ggraph_item_label;
      TextView ggraphItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphItemLabel == null) {
        break missingId;
      }

      id = R.id.ggraph_label;
      TextView ggraphLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphLabel == null) {
        break missingId;
      }

      id = R.id.ggraph_percent_label;
      TextView ggraphPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphPercentLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root of any type other than
      // ConstraintLayout fails here with ClassCastException.
      return new GgraphItemHorizontalBarBinding((ConstraintLayout) rootView, ggraphBar, ggraphBarBg,
          ggraphGuidelineCustomText, ggraphGuidelinePercent, ggraphItemLabel, ggraphLabel,
          ggraphPercentLabel);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
