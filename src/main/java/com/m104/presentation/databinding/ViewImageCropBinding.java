/*
 * Keeps typed references to every view of the image-crop layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and then hand its root to bind. bind resolves
 * each required child by id and builds the instance only when all of them are present. Otherwise
 * it throws, naming the first id it could not find. getRoot returns the coordinator root that the
 * caller attaches or sets as content.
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

public final class ViewImageCropBinding implements ViewBinding {
  /**
   * Same object as viewRootCoordinator, because bind casts the one root view into both fields.
   */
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

  private ViewImageCropBinding(@NonNull CoordinatorLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ViewImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the inflated layout itself rather than
    // parent, which bind needs. Attaching is done by hand below. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCropBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, when a view is missing, the code after the block
    // still holds the id that failed and can name it in the exception.
    int id;
    // Each break leaves this labelled block at the first absent view. The return at its end is
    // reached only when all seven lookups succeed, so a partly filled binding is never built.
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

      // The root itself is exposed as a field, so rootView must be a CoordinatorLayout or this
      // cast throws ClassCastException before any binding is returned.
      CoordinatorLayout viewRootCoordinator = (CoordinatorLayout) rootView;

      return new ViewImageCropBinding((CoordinatorLayout) rootView, buttonContainer, cropButton,
          cropView, progress, rotateAntiClockwise, rotateClockwise, toolbar, viewRootCoordinator);
    }
    // getResourceName turns the failing int id into its full name, in the form
    // package:id/crop_view, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
