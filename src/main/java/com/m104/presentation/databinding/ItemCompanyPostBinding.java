/*
 * Binds the item_company_post layout to typed fields. The root is a ConstraintLayout, and it holds
 * a MaterialCardView with a ShapeableImageView, a nested ConstraintLayout, a RecyclerView and
 * seven TextViews. inflate builds the view tree and always ends in bind, so both entry points
 * share one lookup path. bind resolves eleven children by id in a fixed order and stops at the
 * first absent one, throwing a NullPointerException with that id's resource name. The object
 * stores only these references. Anything shown in the views, such as text, the icon image or the
 * RecyclerView adapter, must be set by the caller after binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

/**
 * Holds the views of one post item; every field is filled once in the constructor and never
 * reassigned.
 */
public final class ItemCompanyPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView companyIconContainer;

  @NonNull
  public final ShapeableImageView companyIconImageView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView companyTagTextView;

  @NonNull
  public final TextView exposureCountTextView;

  /**
   * A child ConstraintLayout found by its own id; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout postConstraintLayout;

  @NonNull
  public final TextView postContentTextView;

  @NonNull
  public final TextView postMoreTextView;

  /**
   * The binding only exposes this RecyclerView; it does not set its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView postPhotoRecyclerView;

  @NonNull
  public final TextView postTitleTextView;

  @NonNull
  public final TextView updateDateTextView;

  private ItemCompanyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView companyIconContainer,
      @NonNull ShapeableImageView companyIconImageView, @NonNull TextView companyNameTextView,
      @NonNull TextView companyTagTextView, @NonNull TextView exposureCountTextView,
      @NonNull ConstraintLayout postConstraintLayout, @NonNull TextView postContentTextView,
      @NonNull TextView postMoreTextView, @NonNull RecyclerView postPhotoRecyclerView,
      @NonNull TextView postTitleTextView, @NonNull TextView updateDateTextView) {
    this.rootView = rootView;
    this.companyIconContainer = companyIconContainer;
    this.companyIconImageView = companyIconImageView;
    this.companyNameTextView = companyNameTextView;
    this.companyTagTextView = companyTagTextView;
    this.exposureCountTextView = exposureCountTextView;
    this.postConstraintLayout = postConstraintLayout;
    this.postContentTextView = postContentTextView;
    this.postMoreTextView = postMoreTextView;
    this.postPhotoRecyclerView = postPhotoRecyclerView;
    this.postTitleTextView = postTitleTextView;
    this.updateDateTextView = updateDateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent, so the root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_company_post, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a view is missing, the break leaves id
    // naming exactly that view. If post_more_textView is absent, the seven earlier views were
    // found and the message names post_more_textView.
    missingId: {
      id = R.id.company_icon_container;
      MaterialCardView companyIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyIconContainer == null) {
        break missingId;
      }

      id = R.id.company_icon_imageView;
      ShapeableImageView companyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyIconImageView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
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

      // The declared type must match the view in the layout. findChildViewById returns a generic
      // type, so a mismatch shows up as ClassCastException here, not as null.
      id = R.id.post_ConstraintLayout;
      ConstraintLayout postConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (postConstraintLayout == null) {
        break missingId;
      }

      id = R.id.post_content_textView;
      TextView postContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (postContentTextView == null) {
        break missingId;
      }

      id = R.id.post_more_textView;
      TextView postMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (postMoreTextView == null) {
        break missingId;
      }

      id = R.id.post_photo_recyclerView;
      RecyclerView postPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_title_textView;
      TextView postTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTitleTextView == null) {
        break missingId;
      }

      id = R.id.update_date_textView;
      TextView updateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTextView == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ItemCompanyPostBinding((ConstraintLayout) rootView, companyIconContainer,
          companyIconImageView, companyNameTextView, companyTagTextView, exposureCountTextView,
          postConstraintLayout, postContentTextView, postMoreTextView, postPhotoRecyclerView,
          postTitleTextView, updateDateTextView);
    }
    // getResourceName turns the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
