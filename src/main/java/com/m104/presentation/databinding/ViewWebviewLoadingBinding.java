/*
 * Wraps the view_webview_loading layout, a ConstraintLayout with a GifImageView and a text view.
 * bind resolves the two children in order and throws, naming the first one missing.
 * ViewWebviewInTabBinding.bind also calls it for that layout's loading_view include.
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
import com.m104.presentation.customview.view.GifImageView;

public final class ViewWebviewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GifImageView, so the view carrying this id must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final GifImageView loadingImageView;

  @NonNull
  public final TextView loadingTextView;

  private ViewWebviewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView loadingImageView, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_image_view;
      GifImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewWebviewLoadingBinding((ConstraintLayout) rootView, loadingImageView,
          loadingTextView);
    }
    // The message names the id that stopped the block; with only the text view absent, it ends in
    // :id/loading_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
