/*
 * Binds the small layout clinic_layout_medicroom_progress, which holds an icon frame and an
 * animation view, and follows the same path as the larger bindings: inflate, then bind, then
 * either a complete instance or an exception naming the first missing view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

public final class ClinicLayoutMedicroomProgressBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root is a LinearLayout, and bind casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFrameIcon;

  @NonNull
  public final LottieAnimationView idImgIconAnimation;

  private ClinicLayoutMedicroomProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFrameIcon, @NonNull LottieAnimationView idImgIconAnimation) {
    this.rootView = rootView;
    this.idFrameIcon = idFrameIcon;
    this.idImgIconAnimation = idImgIconAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicLayoutMedicroomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicLayoutMedicroomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, so root stays
    // the layout's own top view.
    View root = inflater.inflate(R.layout.clinic_layout_medicroom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicLayoutMedicroomProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two views are checked. If id_frame_icon is missing, id_img_icon_animation is never
    // searched.
    missingId: {
      id = R.id.id_frame_icon;
      FrameLayout idFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (idFrameIcon == null) {
        break missingId;
      }

      id = R.id.id_img_icon_animation;
      LottieAnimationView idImgIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (idImgIconAnimation == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout.
      return new ClinicLayoutMedicroomProgressBinding((LinearLayout) rootView, idFrameIcon,
          idImgIconAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
