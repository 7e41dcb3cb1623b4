/*
 * Inflates the job bottom-bar layout, or takes a view already inflated from it, and finds its
 * eight child views by id. It packs them with the root into a holder whose fields never change.
 * Both inflate overloads end in bind, the one place the view tree is checked. A missing id stops
 * construction with an exception that names that id. The root must be a ShimmerFrameLayout, and
 * the holder exposes it twice: through getRoot and as shimmerContainer.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m104.presentation.R;

public final class ViewBottomBarJobBinding implements ViewBinding {
  /**
   * Root of the tree. It is the same object as shimmerContainer, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButtonApply;

  @NonNull
  public final ConstraintLayout followButton;

  @NonNull
  public final AppCompatImageView followImage;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final AppCompatImageView saveImage;

  @NonNull
  public final TextView saveText;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Private, so instances only come from bind, which has already checked that every view argument
   * was found.
   */
  private ViewBottomBarJobBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull TextView bottomButtonApply,
      @NonNull ConstraintLayout followButton, @NonNull AppCompatImageView followImage,
      @NonNull TextView followText, @NonNull ConstraintLayout saveButton,
      @NonNull AppCompatImageView saveImage, @NonNull TextView saveText,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButtonApply = bottomButtonApply;
    this.followButton = followButton;
    this.followImage = followImage;
    this.followText = followText;
    this.saveButton = saveButton;
    this.saveImage = saveImage;
    this.saveText = saveText;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewBottomBarJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach=false even when attaching, so a given parent still supplies layout params
    // while the returned view stays the layout root and not the parent. Attaching is then done by
    // hand, and attachToParent=true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_bar_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarJobBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block below is left early it still holds the id that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the exception, and only a full pass reaches
    // the return. Lookups run in a fixed order, so if both follow_button and save_text are
    // missing, only follow_button is reported.
    missingId: {
      id = R.id.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button_apply;
      TextView bottomButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonApply == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ConstraintLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_image;
      AppCompatImageView followImage = ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.save_button;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_image;
      AppCompatImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ViewBottomBarJobBinding((ShimmerFrameLayout) rootView, bottomBarContainer,
          bottomButtonApply, followButton, followImage, followText, saveButton, saveImage, saveText,
          shimmerContainer);
    }
    // Turns the numeric id into its full resource name for the message, so the failure names the
    // view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
