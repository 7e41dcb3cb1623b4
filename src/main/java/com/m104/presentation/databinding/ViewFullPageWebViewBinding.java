/*
 * Gives typed access to the view_full_page_web_view layout. It binds a countdown TextView and an
 * ImageView inside a ConstraintLayout root; no web view is bound. inflate builds the tree
 * detached, attaches it to parent only when asked, and passes the layout root to bind. bind looks
 * up the two children and exposes the root twice, as rootView through getRoot and as the public
 * rootLayout. Both hold the same object.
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

public final class ViewFullPageWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownTimer;

  @NonNull
  public final ImageView fullAdImageView;

  /**
   * This is the root view cast rather than a child lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewFullPageWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTimer, @NonNull ImageView fullAdImageView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
    this.fullAdImageView = fullAdImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullPageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullPageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false so that root is the layout root. Attaching is done
    // afterwards, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_full_page_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullPageWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, break leaves the block with id naming that view, and the code after the
    // block throws. The success path returns from inside. The countdown view is checked before the
    // image.
    missingId: {
      id = R.id.countdown_timer;
      TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // The image view's resource name uses mixed case, unlike the other ids, but the generated
      // field name is still camel case.
      id = R.id.full_ad_imageView;
      ImageView fullAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullAdImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewFullPageWebViewBinding((ConstraintLayout) rootView, countdownTimer,
          fullAdImageView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
