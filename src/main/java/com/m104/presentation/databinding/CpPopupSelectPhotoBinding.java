/*
 * Binds the cp_popup_select_photo layout, whose RelativeLayout root holds two ImageViews, a
 * LinearLayout, three nested RelativeLayouts and thirteen TextViews. The inflate overloads create
 * the view tree and pass it to bind. bind looks up nineteen children by id in a fixed order, stops
 * at the first one that is absent, and passes the views with the root to the private constructor.
 * The root is also published as idRelativeContainer, so a holder exposes twenty public views but
 * looks up only nineteen of them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpPopupSelectPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind stores the same object in idRelativeContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImgGoodSamplePhoto;

  @NonNull
  public final ImageView idImgSplit;

  @NonNull
  public final LinearLayout idLinearFunctionItemsContainer;

  @NonNull
  public final RelativeLayout idRelativeBadSample;

  /**
   * This is not a child view: bind assigns the root here, so this field and getRoot return one
   * object, and changes through either one affect the whole popup.
   */
  @NonNull
  public final RelativeLayout idRelativeContainer;

  @NonNull
  public final RelativeLayout idRelativeGoodSample;

  @NonNull
  public final RelativeLayout idRelativeSamplesContainer;

  @NonNull
  public final TextView idTvBadPhotoFullscreen;

  @NonNull
  public final TextView idTvBadPhotoLifestyle;

  @NonNull
  public final TextView idTvBadPhotoNotClear;

  @NonNull
  public final TextView idTvBadPhotoYourself;

  @NonNull
  public final TextView idTvBadSampleTitle;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvDeletePhoto;

  @NonNull
  public final TextView idTvGoodDensity;

  @NonNull
  public final TextView idTvGoodFitcenter;

  @NonNull
  public final TextView idTvGoodSampleTitle;

  @NonNull
  public final TextView idTvGoodSmile;

  @NonNull
  public final TextView idTvSelectPhotoFromGallery;

  @NonNull
  public final TextView idTvTakingPhoto;

  /**
   * The argument order must match the call in bind. Thirteen arguments are TextViews, so swapping
   * two of them would still compile but would bind the wrong views.
   */
  private CpPopupSelectPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImgGoodSamplePhoto, @NonNull ImageView idImgSplit,
      @NonNull LinearLayout idLinearFunctionItemsContainer,
      @NonNull RelativeLayout idRelativeBadSample, @NonNull RelativeLayout idRelativeContainer,
      @NonNull RelativeLayout idRelativeGoodSample,
      @NonNull RelativeLayout idRelativeSamplesContainer, @NonNull TextView idTvBadPhotoFullscreen,
      @NonNull TextView idTvBadPhotoLifestyle, @NonNull TextView idTvBadPhotoNotClear,
      @NonNull TextView idTvBadPhotoYourself, @NonNull TextView idTvBadSampleTitle,
      @NonNull TextView idTvCancel, @NonNull TextView idTvDeletePhoto,
      @NonNull TextView idTvGoodDensity, @NonNull TextView idTvGoodFitcenter,
      @NonNull TextView idTvGoodSampleTitle, @NonNull TextView idTvGoodSmile,
      @NonNull TextView idTvSelectPhotoFromGallery, @NonNull TextView idTvTakingPhoto) {
    this.rootView = rootView;
    this.idImgGoodSamplePhoto = idImgGoodSamplePhoto;
    this.idImgSplit = idImgSplit;
    this.idLinearFunctionItemsContainer = idLinearFunctionItemsContainer;
    this.idRelativeBadSample = idRelativeBadSample;
    this.idRelativeContainer = idRelativeContainer;
    this.idRelativeGoodSample = idRelativeGoodSample;
    this.idRelativeSamplesContainer = idRelativeSamplesContainer;
    this.idTvBadPhotoFullscreen = idTvBadPhotoFullscreen;
    this.idTvBadPhotoLifestyle = idTvBadPhotoLifestyle;
    this.idTvBadPhotoNotClear = idTvBadPhotoNotClear;
    this.idTvBadPhotoYourself = idTvBadPhotoYourself;
    this.idTvBadSampleTitle = idTvBadSampleTitle;
    this.idTvCancel = idTvCancel;
    this.idTvDeletePhoto = idTvDeletePhoto;
    this.idTvGoodDensity = idTvGoodDensity;
    this.idTvGoodFitcenter = idTvGoodFitcenter;
    this.idTvGoodSampleTitle = idTvGoodSampleTitle;
    this.idTvGoodSmile = idTvGoodSmile;
    this.idTvSelectPhotoFromGallery = idTvSelectPhotoFromGallery;
    this.idTvTakingPhoto = idTvTakingPhoto;
  }

  /**
   * Declared as RelativeLayout rather than View, so callers can use RelativeLayout methods on the
   * result without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpPopupSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation: the root has no parent-specific layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpPopupSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the type for the root's layout params, and false keeps the inflater
    // from attaching the root, so the addView below attaches it at most once.
    View root = inflater.inflate(R.layout.cp_popup_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; every looked-up child must exist below it, or the
   * call throws instead of returning a partly filled holder.
   */
  @NonNull
  public static CpPopupSelectPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the
      // earliest one. For example, if both id_img_split and id_tv_cancel are missing, id still
      // holds R.id.id_img_split at the break.
      id = R.id.id_img_good_sample_photo;
      ImageView idImgGoodSamplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (idImgGoodSamplePhoto == null) {
        break missingId;
      }

      id = R.id.id_img_split;
      ImageView idImgSplit = ViewBindings.findChildViewById(rootView, id);
      if (idImgSplit == null) {
        break missingId;
      }

      id = R.id.id_linear_function_items_container;
      LinearLayout idLinearFunctionItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (idLinearFunctionItemsContainer == null) {
        break missingId;
      }

      id = R.id.id_relative_bad_sample;
      RelativeLayout idRelativeBadSample = ViewBindings.findChildViewById(rootView, id);
      if (idRelativeBadSample == null) {
        break missingId;
      }

      // The root layout itself is the container view.
      RelativeLayout idRelativeContainer = (RelativeLayout) rootView;

      // The container step above sets no id and has no break, so id keeps the bad-sample value
      // until it is reassigned here.
      id = R.id.id_relative_good_sample;
      RelativeLayout idRelativeGoodSample = ViewBindings.findChildViewById(rootView, id);
      if (idRelativeGoodSample == null) {
        break missingId;
      }

      id = R.id.id_relative_samples_container;
      RelativeLayout idRelativeSamplesContainer = ViewBindings.findChildViewById(rootView, id);
      if (idRelativeSamplesContainer == null) {
        break missingId;
      }

      // The thirteen TextView lookups that follow each set id, search under the root and break on
      // null, keeping the rule that the error names the first missing view.
      id = R.id.id_tv_bad_photo_fullscreen;
      TextView idTvBadPhotoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (idTvBadPhotoFullscreen == null) {
        break missingId;
      }

      id = R.id.id_tv_bad_photo_lifestyle;
      TextView idTvBadPhotoLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (idTvBadPhotoLifestyle == null) {
        break missingId;
      }

      id = R.id.id_tv_bad_photo_not_clear;
      TextView idTvBadPhotoNotClear = ViewBindings.findChildViewById(rootView, id);
      if (idTvBadPhotoNotClear == null) {
        break missingId;
      }

      id = R.id.id_tv_bad_photo_yourself;
      TextView idTvBadPhotoYourself = ViewBindings.findChildViewById(rootView, id);
      if (idTvBadPhotoYourself == null) {
        break missingId;
      }

      id = R.id.id_tv_bad_sample_title;
      TextView idTvBadSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvBadSampleTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView idTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_delete_photo;
      TextView idTvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (idTvDeletePhoto == null) {
        break missingId;
      }

      id = R.id.id_tv_good_density;
      TextView idTvGoodDensity = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoodDensity == null) {
        break missingId;
      }

      id = R.id.id_tv_good_fitcenter;
      TextView idTvGoodFitcenter = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoodFitcenter == null) {
        break missingId;
      }

      id = R.id.id_tv_good_sample_title;
      TextView idTvGoodSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoodSampleTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_good_smile;
      TextView idTvGoodSmile = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoodSmile == null) {
        break missingId;
      }

      id = R.id.id_tv_select_photo_from_gallery;
      TextView idTvSelectPhotoFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (idTvSelectPhotoFromGallery == null) {
        break missingId;
      }

      id = R.id.id_tv_taking_photo;
      TextView idTvTakingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (idTvTakingPhoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout would already have thrown ClassCastException at the
      // container step, after the first four lookups, so this cast of the same object cannot fail.
      return new CpPopupSelectPhotoBinding((RelativeLayout) rootView, idImgGoodSamplePhoto,
          idImgSplit, idLinearFunctionItemsContainer, idRelativeBadSample, idRelativeContainer,
          idRelativeGoodSample, idRelativeSamplesContainer, idTvBadPhotoFullscreen,
          idTvBadPhotoLifestyle, idTvBadPhotoNotClear, idTvBadPhotoYourself, idTvBadSampleTitle,
          idTvCancel, idTvDeletePhoto, idTvGoodDensity, idTvGoodFitcenter, idTvGoodSampleTitle,
          idTvGoodSmile, idTvSelectPhotoFromGallery, idTvTakingPhoto);
    }
    // getResourceName turns the int id into the package:type/entry form. For example, a layout
    // missing only id_tv_taking_photo gives a message ending in id/id_tv_taking_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during binding, so a layout that lacks any of these views fails here and never when
    // one of the fields is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
