/*
 * Binds the loading-placeholder card, whose only looked-up child is a progress bar. inflate loads
 * item_job_card_loading detached, attaches it by hand if asked, and calls bind, which builds the
 * holder or throws with the missing view's resource name.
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

public final class ItemJobCardLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final ProgressBar loadMoreProgress;

  private ItemJobCardLoadingBinding(@NonNull CardView rootView, @NonNull CardView layerFront,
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
  public static ItemJobCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_card_loading, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCardLoadingBinding bind(@NonNull View rootView) {
    // Reports the resource name of the missing child view.
    int id;
    missingId: {
      // layerFront is the root cast to CardView rather than a found child, so it is the same
      // object getRoot() returns. A root that is not a CardView throws ClassCastException before
      // the progress bar lookup.
      CardView layerFront = (CardView) rootView;

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      return new ItemJobCardLoadingBinding((CardView) rootView, layerFront, loadMoreProgress);
    }
    // Reached only when load_more_progress was not found, so id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
