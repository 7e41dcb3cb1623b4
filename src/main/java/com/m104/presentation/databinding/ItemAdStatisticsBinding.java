/*
 * Wraps the item_ad_statistics layout, whose root is a LinearLayout holding one ImageView and
 * three TextViews. Callers inflate or bind once and then set content through the public fields.
 * bind checks that all four children exist before it builds the binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemAdStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView tvAdId;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private, so every instance comes from bind, which ensures each field is non-null.
   */
  private ItemAdStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView adIcon,
      @NonNull TextView tvAdId, @NonNull TextView tvClickCount, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.tvAdId = tvAdId;
    this.tvClickCount = tvClickCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only when asked to; addView throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_ad_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up by id under rootView; the first null result breaks out with id
    // naming the missing view, and no later view is searched.
    missingId: {
      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.tvAdId;
      TextView tvAdId = ViewBindings.findChildViewById(rootView, id);
      if (tvAdId == null) {
        break missingId;
      }

      id = R.id.tvClickCount;
      TextView tvClickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCount == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAdStatisticsBinding((LinearLayout) rootView, adIcon, tvAdId, tvClickCount,
          tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
