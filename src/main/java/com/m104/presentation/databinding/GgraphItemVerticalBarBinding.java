/*
 * Binds a vertical bar item: the bar, an empty-space view, two text labels and a speech-bubble
 * label. The bubble is a nested layout, so it is exposed as its own
 * LayoutToastGrayBubbleBottomArrowBinding. inflate creates the layout and calls bind. bind looks
 * the children up in a fixed order and throws with the name of the first ID it cannot find.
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

public final class GgraphItemVerticalBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ggraphBar;

  @NonNull
  public final View ggraphEmptySpace;

  @NonNull
  public final TextView ggraphItemLabel;

  /**
   * This is a binding, not a view. Callers reach the bubble's views through it, and its root is
   * the view found under ggraph_label.
   */
  @NonNull
  public final LayoutToastGrayBubbleBottomArrowBinding ggraphLabel;

  @NonNull
  public final TextView ggraphPercentLabel;

  private GgraphItemVerticalBarBinding(@NonNull LinearLayout rootView, @NonNull View ggraphBar,
      @NonNull View ggraphEmptySpace, @NonNull TextView ggraphItemLabel,
      @NonNull LayoutToastGrayBubbleBottomArrowBinding ggraphLabel,
      @NonNull TextView ggraphPercentLabel) {
    this.rootView = rootView;
    this.ggraphBar = ggraphBar;
    this.ggraphEmptySpace = ggraphEmptySpace;
    this.ggraphItemLabel = ggraphItemLabel;
    this.ggraphLabel = ggraphLabel;
    this.ggraphPercentLabel = ggraphPercentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemVerticalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemVerticalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.ggraph_item_vertical_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemVerticalBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any break it holds the ID that failed. With both
    // ggraph_empty_space and ggraph_percent_label absent, the message names ggraph_empty_space.
    missingId: {
      id = R.id.ggraph_bar;
      View ggraphBar = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBar == null) {
        break missingId;
      }

      id = R.id.ggraph_empty_space;
      View ggraphEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (ggraphEmptySpace == null) {
        break missingId;
      }

      id = R.id.ggraph_item_label;
      TextView ggraphItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphItemLabel == null) {
        break missingId;
      }

      id = R.id.ggraph_label;
      // Found as a plain View, because what the outer binding needs is the nested binding built
      // from it on the next line.
      View ggraphLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphLabel == null) {
        break missingId;
      }
      // The nested bind runs before ggraph_percent_label is looked up, so it is called even when
      // that later view turns out to be missing.
      LayoutToastGrayBubbleBottomArrowBinding ggraphLabelBinding = LayoutToastGrayBubbleBottomArrowBinding.bind(ggraphLabel);

      id = R.id.ggraph_percent_label;
      TextView ggraphPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphPercentLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new GgraphItemVerticalBarBinding((LinearLayout) rootView, ggraphBar, ggraphEmptySpace,
          ggraphItemLabel, ggraphLabelBinding, ggraphPercentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
