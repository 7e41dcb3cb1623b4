/*
 * Binds the item_company_post_picture layout, a ConstraintLayout root with an ImageView and an
 * AppCompatImageView, to typed fields. inflate creates the view tree and always finishes with
 * bind, so both entry points share one check that both children exist. A missing child makes bind
 * throw a NullPointerException naming its id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemCompanyPostPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Bound separately from image, so its visibility or drawable can be set on its own; the binding
   * itself sets neither.
   */
  @NonNull
  public final AppCompatImageView playImage;

  private ItemCompanyPostPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatImageView playImage) {
    this.rootView = rootView;
    this.image = image;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyPostPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyPostPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this item's root and not the parent; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_company_post_picture, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyPostPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is left at the first lookup that fails: image if both are absent, and play_image only
    // when image was found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_image;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a ConstraintLayout for the cast.
      return new ItemCompanyPostPictureBinding((ConstraintLayout) rootView, image, playImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
