/*
 * Binds the dialog layout clinic_layout_medicroom_common_dialog to typed fields for its checkbox,
 * icon views, confirm area and five text views. Inflation produces the view tree, and bind then
 * looks up each of the ten children by id in a fixed order. The first absent child ends the search
 * with an exception naming it. Otherwise the private constructor stores all references once in
 * final fields.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

public final class ClinicLayoutMedicroomCommonDialogBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the view it receives to that class before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox idChbx;

  @NonNull
  public final FrameLayout idFrameIcon;

  @NonNull
  public final ImageView idImgIcon;

  /**
   * Both a static image view and an animation view exist for the icon, and bind requires both,
   * checking idImgIcon first.
   */
  @NonNull
  public final LottieAnimationView idImgIconAnimation;

  @NonNull
  public final LinearLayout idLinearConfirm;

  @NonNull
  public final TextView idTvChbxDesc;

  @NonNull
  public final TextView idTvDescription;

  @NonNull
  public final TextView idTvDescriptionUser;

  @NonNull
  public final TextView idTvSmallTitle;

  @NonNull
  public final TextView idTvTitle;

  /**
   * Only bind calls this, after confirming that none of the ten views is null.
   */
  private ClinicLayoutMedicroomCommonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox idChbx, @NonNull FrameLayout idFrameIcon, @NonNull ImageView idImgIcon,
      @NonNull LottieAnimationView idImgIconAnimation, @NonNull LinearLayout idLinearConfirm,
      @NonNull TextView idTvChbxDesc, @NonNull TextView idTvDescription,
      @NonNull TextView idTvDescriptionUser, @NonNull TextView idTvSmallTitle,
      @NonNull TextView idTvTitle) {
    this.rootView = rootView;
    this.idChbx = idChbx;
    this.idFrameIcon = idFrameIcon;
    this.idImgIcon = idImgIcon;
    this.idImgIconAnimation = idImgIconAnimation;
    this.idLinearConfirm = idLinearConfirm;
    this.idTvChbxDesc = idTvChbxDesc;
    this.idTvDescription = idTvDescription;
    this.idTvDescriptionUser = idTvDescriptionUser;
    this.idTvSmallTitle = idTvSmallTitle;
    this.idTvTitle = idTvTitle;
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ClinicLayoutMedicroomCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so a parent must be supplied in
   * that case.
   */
  @NonNull
  public static ClinicLayoutMedicroomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout parameters, and the
    // optional addView follows.
    View root = inflater.inflate(R.layout.clinic_layout_medicroom_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicLayoutMedicroomCommonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if id_chbx is found but id_frame_icon is not, the block exits with id equal to
    // R.id.id_frame_icon, and the message names it without searching the remaining eight ids.
    missingId: {
      id = R.id.id_chbx;
      // id is set before this search, so a null result leaves it naming the checkbox.
      CheckBox idChbx = ViewBindings.findChildViewById(rootView, id);
      if (idChbx == null) {
        break missingId;
      }

      id = R.id.id_frame_icon;
      FrameLayout idFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (idFrameIcon == null) {
        break missingId;
      }

      id = R.id.id_img_icon;
      ImageView idImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImgIcon == null) {
        break missingId;
      }

      id = R.id.id_img_icon_animation;
      LottieAnimationView idImgIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (idImgIconAnimation == null) {
        break missingId;
      }

      id = R.id.id_linear_confirm;
      LinearLayout idLinearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idLinearConfirm == null) {
        break missingId;
      }

      id = R.id.id_tv_chbx_desc;
      TextView idTvChbxDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvChbxDesc == null) {
        break missingId;
      }

      id = R.id.id_tv_description;
      TextView idTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTvDescription == null) {
        break missingId;
      }

      id = R.id.id_tv_description_user;
      TextView idTvDescriptionUser = ViewBindings.findChildViewById(rootView, id);
      if (idTvDescriptionUser == null) {
        break missingId;
      }

      id = R.id.id_tv_small_title;
      TextView idTvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvSmallTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails if rootView is not a
      // RelativeLayout.
      return new ClinicLayoutMedicroomCommonDialogBinding((RelativeLayout) rootView, idChbx,
          idFrameIcon, idImgIcon, idImgIconAnimation, idLinearConfirm, idTvChbxDesc, idTvDescription,
          idTvDescriptionUser, idTvSmallTitle, idTvTitle);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
