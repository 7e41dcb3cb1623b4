/*
 * Binds item_recommend_company_blog_item, a ConstraintLayout row holding a ShapeableImageView,
 * title and content TextViews, and three Guidelines. inflate creates the tree and passes it to
 * bind. bind resolves the six children in a fixed order and builds an immutable holder, or throws
 * naming the first child it could not find. The Guidelines are required like any other child, so
 * removing one from the layout makes bind throw.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ItemRecommendCompanyBlogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blogContentTextView;

  @NonNull
  public final ShapeableImageView blogImageView;

  @NonNull
  public final TextView blogTitleTextView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ItemRecommendCompanyBlogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blogContentTextView, @NonNull ShapeableImageView blogImageView,
      @NonNull TextView blogTitleTextView, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.blogContentTextView = blogContentTextView;
    this.blogImageView = blogImageView;
    this.blogTitleTextView = blogTitleTextView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyBlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the ConstraintLayout root that bind casts.
    // The parent argument only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_recommend_company_blog_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload never
      // sets that combination.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyBlogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if left_guideline is gone, the lookups for blog_content_textView, blog_imageView
    // and blog_title_textView succeed. id is then set to left_guideline, the null check breaks
    // out, and right_guideline and top_guideline are never searched.
    missingId: {
      id = R.id.blog_content_textView;
      TextView blogContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogContentTextView == null) {
        break missingId;
      }

      id = R.id.blog_imageView;
      ShapeableImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogImageView == null) {
        break missingId;
      }

      // blog_title_textView is the same R.id constant the blog area binding uses. Each lookup is
      // limited to this root, so the two layouts do not collide.
      id = R.id.blog_title_textView;
      TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTitleTextView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new ItemRecommendCompanyBlogItemBinding((ConstraintLayout) rootView, blogContentTextView,
          blogImageView, blogTitleTextView, leftGuideline, rightGuideline, topGuideline);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly the child
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
