/*
 * Holds typed references to every view in the company post detail layout so callers can reach them
 * without repeated ID lookups. Callers get an instance through inflate, which builds
 * R.layout.activity_company_post_detail and passes the tree to bind, or they call bind directly on
 * a tree they already have. bind resolves each required child by ID and wraps the two nested
 * sub-layouts in their own binding objects. Only then does it call the private constructor, so no
 * instance exists with a view missing. The root must be a LinearLayout, and getRoot returns that
 * same object for use as the screen's content view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ActivityCompanyPostDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView companyIconContainer;

  @NonNull
  public final ShapeableImageView companyIconImageView;

  @NonNull
  public final TextView companyTagTextView;

  @NonNull
  public final TextView exposureCountTextView;

  /**
   * Nested binding rather than a plain view, created by bind from the child found under
   * load_progress.
   */
  @NonNull
  public final ViewProgressBinding loadProgress;

  /**
   * Nested binding built from the child found under load_retry, in the same way as loadProgress.
   */
  @NonNull
  public final ViewRetryV2Binding loadRetry;

  @NonNull
  public final NestedScrollView mainContentView;

  @NonNull
  public final RecyclerView newsAttachmentRecyclerView;

  @NonNull
  public final ConstraintLayout newsConstraintLayout;

  @NonNull
  public final TextView newsContentTextView;

  @NonNull
  public final RecyclerView newsPhotoRecyclerView;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final ImageView toolbarShareImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final TextView updateDateTextView;

  /**
   * Private so that bind is the only way to create an instance, which means every argument was
   * found before construction.
   */
  private ActivityCompanyPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView companyIconContainer,
      @NonNull ShapeableImageView companyIconImageView, @NonNull TextView companyTagTextView,
      @NonNull TextView exposureCountTextView, @NonNull ViewProgressBinding loadProgress,
      @NonNull ViewRetryV2Binding loadRetry, @NonNull NestedScrollView mainContentView,
      @NonNull RecyclerView newsAttachmentRecyclerView,
      @NonNull ConstraintLayout newsConstraintLayout, @NonNull TextView newsContentTextView,
      @NonNull RecyclerView newsPhotoRecyclerView, @NonNull TextView newsTitleTextView,
      @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull ImageView toolbarShareImageView, @NonNull TextView toolbarTitleTextView,
      @NonNull TextView updateDateTextView) {
    this.rootView = rootView;
    this.companyIconContainer = companyIconContainer;
    this.companyIconImageView = companyIconImageView;
    this.companyTagTextView = companyTagTextView;
    this.exposureCountTextView = exposureCountTextView;
    this.loadProgress = loadProgress;
    this.loadRetry = loadRetry;
    this.mainContentView = mainContentView;
    this.newsAttachmentRecyclerView = newsAttachmentRecyclerView;
    this.newsConstraintLayout = newsConstraintLayout;
    this.newsContentTextView = newsContentTextView;
    this.newsPhotoRecyclerView = newsPhotoRecyclerView;
    this.newsTitleTextView = newsTitleTextView;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarShareImageView = toolbarShareImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.updateDateTextView = updateDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root from it, while
    // false defers attaching to the next step; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPostDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup break out to one shared error path while id still
    // holds the ID that was just tried.
    missingId: {
      id = R.id.company_icon_container;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the ID.
      MaterialCardView companyIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyIconContainer == null) {
        break missingId;
      }

      id = R.id.company_icon_imageView;
      ShapeableImageView companyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyIconImageView == null) {
        break missingId;
      }

      id = R.id.company_tag_textView;
      TextView companyTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTagTextView == null) {
        break missingId;
      }

      id = R.id.exposure_count_textView;
      TextView exposureCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (exposureCountTextView == null) {
        break missingId;
      }

      id = R.id.load_progress;
      View loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }
      // The sub-layout is wrapped only after its own root view is found, so a missing include is
      // reported here by load_progress, while views missing inside it are left to
      // ViewProgressBinding.bind.
      ViewProgressBinding binding_loadProgress = ViewProgressBinding.bind(loadProgress);

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      ViewRetryV2Binding binding_loadRetry = ViewRetryV2Binding.bind(loadRetry);

      id = R.id.main_content_view;
      NestedScrollView mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.news_attachment_recyclerView;
      RecyclerView newsAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_ConstraintLayout;
      ConstraintLayout newsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.news_content_textView;
      TextView newsContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsContentTextView == null) {
        break missingId;
      }

      id = R.id.news_photo_recyclerView;
      RecyclerView newsPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_title_textView;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_share_imageView;
      ImageView toolbarShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.update_date_textView;
      TextView updateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityCompanyPostDetailBinding((LinearLayout) rootView, companyIconContainer,
          companyIconImageView, companyTagTextView, exposureCountTextView, binding_loadProgress,
          binding_loadRetry, mainContentView, newsAttachmentRecyclerView, newsConstraintLayout,
          newsContentTextView, newsPhotoRecyclerView, newsTitleTextView, toolbarBackImageView,
          toolbarConstraintLayout, toolbarShareImageView, toolbarTitleTextView, updateDateTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, if only
    // company_icon_imageView is absent, the message names it with an entry ending in
    // id/company_icon_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing null was dereferenced,
    // so code that tolerates a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
