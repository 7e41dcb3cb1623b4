/*
 * Binds the card-shaped loading item cp_item_card_loading and exposes its progress bar. The root
 * CardView fills both getRoot and layerFront, so one view stands behind two names. Inflation goes
 * through bind, which needs only the progress bar to be present.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpItemCardLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final ProgressBar loadMoreProgress;

  private CpItemCardLoadingBinding(@NonNull CardView rootView, @NonNull CardView layerFront,
      @NonNull ProgressBar loadMoreProgress) {
    this.rootView = rootView;
    this.layerFront = layerFront;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.cp_item_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemCardLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView layerFront = (CardView) rootView;

      // load_more_progress is the only required child; if it is absent, id still holds its value
      // and the message names it.
      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      return new CpItemCardLoadingBinding((CardView) rootView, layerFront, loadMoreProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
