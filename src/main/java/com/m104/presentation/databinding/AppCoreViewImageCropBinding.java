/*
 * View binding for the image crop screen: inflate builds the layout, and bind finds the button
 * container, crop button, CropImageView, progress bar, two rotate icons and toolbar by id, then
 * wraps them with the root. The root CoordinatorLayout fills both rootView and
 * viewRootCoordinator, so getRoot and that field return the same view. A missing child stops
 * binding at the first failed lookup and raises a NullPointerException naming its id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class AppCoreViewImageCropBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FlexboxLayout buttonContainer;

  @NonNull
  public final TextView cropButton;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rotateAntiClockwise;

  @NonNull
  public final ImageView rotateClockwise;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout viewRootCoordinator;

  private AppCoreViewImageCropBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlexboxLayout buttonContainer, @NonNull TextView cropButton,
      @NonNull CropImageView cropView, @NonNull ProgressBar progress,
      @NonNull ImageView rotateAntiClockwise, @NonNull ImageView rotateClockwise,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout viewRootCoordinator) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cropButton = cropButton;
    this.cropView = cropView;
    this.progress = progress;
    this.rotateAntiClockwise = rotateAntiClockwise;
    this.rotateClockwise = rotateClockwise;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as viewRootCoordinator.
    return rootView;
  }

  @NonNull
  public static AppCoreViewImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCoreViewImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root is added once, by addView below, after
    // inflation finishes; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.app_core_view_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AppCoreViewImageCropBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name
    int id;
    // Lookup order decides which id is reported when several views are missing: the earliest in
    // this block wins.
    missingId: {
      id = R.id.button_container;
      FlexboxLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.crop_button;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // CropImageView comes from the canhub cropper library; only its presence is checked here.
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rotate_anti_clockwise;
      ImageView rotateAntiClockwise = ViewBindings.findChildViewById(rootView, id);
      if (rotateAntiClockwise == null) {
        break missingId;
      }

      id = R.id.rotate_clockwise;
      ImageView rotateClockwise = ViewBindings.findChildViewById(rootView, id);
      if (rotateClockwise == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root needs no lookup: its id is not searched, so it can never be the missing id, and a
      // root that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout viewRootCoordinator = (CoordinatorLayout) rootView;

      return new AppCoreViewImageCropBinding((CoordinatorLayout) rootView, buttonContainer,
          cropButton, cropView, progress, rotateAntiClockwise, rotateClockwise, toolbar,
          viewRootCoordinator);
    }
    // Reached only through break, with id naming the failed lookup, e.g. R.id.toolbar if only the
    // toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
