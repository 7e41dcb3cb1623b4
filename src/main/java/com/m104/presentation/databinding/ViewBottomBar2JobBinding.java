/*
 * Plain view binding, with no variables, for a two-button bar inside a ShimmerFrameLayout root.
 * inflate always inflates without attaching and then adds the view to the parent itself if asked.
 * bind resolves each required child by id and fails with the resource name of the first one
 * missing.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m104.presentation.R;

public final class ViewBottomBar2JobBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButtonLeft;

  @NonNull
  public final TextView bottomButtonRight;

  /**
   * This is the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ViewBottomBar2JobBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButtonLeft,
      @NonNull TextView bottomButtonRight, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButtonLeft = bottomButtonLeft;
    this.bottomButtonRight = bottomButtonRight;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBar2JobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the parent's layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBar2JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, so bind receives the
    // right view. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bottom_bar_2_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBar2JobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is updated before each search, so the error names the first absent view in lookup order.
    // For example, if both buttons are missing, bottom_button_left is reported.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button_left;
      TextView bottomButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLeft == null) {
        break missingId;
      }

      id = R.id.bottom_button_right;
      TextView bottomButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonRight == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A layout whose root is not a
      // ShimmerFrameLayout fails here with ClassCastException.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ViewBottomBar2JobBinding((ShimmerFrameLayout) rootView, bottomBarContainer,
          bottomButtonLeft, bottomButtonRight, shimmerContainer);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
