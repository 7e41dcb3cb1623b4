/*
 * Binds the layout_ai_job_bot_banner layout, whose ConstraintLayout root holds background and icon
 * images, title and content text, and a close image. inflate creates the tree without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind looks up five children by
 * ID and reuses the root for the aiBotRootConstraintLayout field, so that field and getRoot return
 * the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class LayoutAiJobBotBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView aiBotBackgroundImageView;

  @NonNull
  public final TextView aiBotContentTextView;

  @NonNull
  public final ShapeableImageView aiBotIconImageView;

  /**
   * Holds the same instance as rootView; it is never found by ID.
   */
  @NonNull
  public final ConstraintLayout aiBotRootConstraintLayout;

  @NonNull
  public final TextView aiBotTitleTextView;

  @NonNull
  public final ImageView closeImageView;

  private LayoutAiJobBotBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView aiBotBackgroundImageView,
      @NonNull TextView aiBotContentTextView, @NonNull ShapeableImageView aiBotIconImageView,
      @NonNull ConstraintLayout aiBotRootConstraintLayout, @NonNull TextView aiBotTitleTextView,
      @NonNull ImageView closeImageView) {
    this.rootView = rootView;
    this.aiBotBackgroundImageView = aiBotBackgroundImageView;
    this.aiBotContentTextView = aiBotContentTextView;
    this.aiBotIconImageView = aiBotIconImageView;
    this.aiBotRootConstraintLayout = aiBotRootConstraintLayout;
    this.aiBotTitleTextView = aiBotTitleTextView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiJobBotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiJobBotBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the banner's own root as the result; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_ai_job_bot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiJobBotBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break always reports the child that was not found.
    missingId: {
      id = R.id.ai_bot_backgroundImageView;
      ShapeableImageView aiBotBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiBotBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.ai_bot_content_textView;
      TextView aiBotContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiBotContentTextView == null) {
        break missingId;
      }

      id = R.id.ai_bot_icon_imageView;
      ShapeableImageView aiBotIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiBotIconImageView == null) {
        break missingId;
      }

      // This step needs no ID and cannot break: the root itself is cast, which throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout aiBotRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.ai_bot_title_textView;
      TextView aiBotTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiBotTitleTextView == null) {
        break missingId;
      }

      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as aiBotRootConstraintLayout.
      return new LayoutAiJobBotBannerBinding((ConstraintLayout) rootView,
          aiBotBackgroundImageView, aiBotContentTextView, aiBotIconImageView,
          aiBotRootConstraintLayout, aiBotTitleTextView, closeImageView);
    }
    // getResourceName converts the stored ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
