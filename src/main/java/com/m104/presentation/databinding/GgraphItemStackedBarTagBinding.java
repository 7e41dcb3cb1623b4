/*
 * Binds a tag item made of a colour swatch (CardView) and a text label inside a LinearLayout. The
 * layout root itself is exposed as ggraphTag as well as through getRoot. inflate delegates to
 * bind, which finds the swatch and label and reports the first one missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class GgraphItemStackedBarTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ggraphTag;

  @NonNull
  public final CardView tagColor;

  @NonNull
  public final TextView tagLabel;

  /**
   * ggraphTag and rootView are passed the same object by bind, so both fields refer to one
   * LinearLayout.
   */
  private GgraphItemStackedBarTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ggraphTag, @NonNull CardView tagColor, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.ggraphTag = ggraphTag;
    this.tagColor = tagColor;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemStackedBarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemStackedBarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the root is attached solely by the
    // addView call below.
    View root = inflater.inflate(R.layout.ggraph_item_stacked_bar_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemStackedBarTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is itself the tag container.
      LinearLayout ggraphTag = (LinearLayout) rootView;

      // tag_color is checked before tag_label, so if both are missing the error names tag_color.
      id = R.id.tag_color;
      CardView tagColor = ViewBindings.findChildViewById(rootView, id);
      if (tagColor == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // rootView was already cast for ggraphTag above, so a root of the wrong type fails there
      // before either lookup runs.
      return new GgraphItemStackedBarTagBinding((LinearLayout) rootView, ggraphTag, tagColor,
          tagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
