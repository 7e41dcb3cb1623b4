/*
 * Binds the viewholder_workplace_missed_appointment_item layout, whose root is a
 * SwipeRevealLayout, to typed fields for an argue button, a line image, a delete LinearLayout, and
 * title and description TextViews. inflate creates the view and passes it to bind, which resolves
 * the children by id in order and throws an exception naming the first one missing. The root is
 * exposed twice: getRoot and the idSwipeReveal field hold the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class ViewholderWorkplaceMissedAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final Button idBtnArgue;

  @NonNull
  public final ImageView idImgLine;

  @NonNull
  public final LinearLayout idLinearDelete;

  /**
   * Same instance as rootView; set from the root in bind rather than looked up by id.
   */
  @NonNull
  public final SwipeRevealLayout idSwipeReveal;

  @NonNull
  public final TextView idTvDescription;

  @NonNull
  public final TextView idTvTitle;

  private ViewholderWorkplaceMissedAppointmentItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull Button idBtnArgue, @NonNull ImageView idImgLine,
      @NonNull LinearLayout idLinearDelete, @NonNull SwipeRevealLayout idSwipeReveal,
      @NonNull TextView idTvDescription, @NonNull TextView idTvTitle) {
    this.rootView = rootView;
    this.idBtnArgue = idBtnArgue;
    this.idImgLine = idImgLine;
    this.idLinearDelete = idLinearDelete;
    this.idSwipeReveal = idSwipeReveal;
    this.idTvDescription = idTvDescription;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWorkplaceMissedAppointmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWorkplaceMissedAppointmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent, but the view is added only in the branch below;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.viewholder_workplace_missed_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWorkplaceMissedAppointmentItemBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so leaving the block by break leaves id pointing
    // at the view that was absent.
    int id;
    missingId: {
      id = R.id.id_btn_argue;
      Button idBtnArgue = ViewBindings.findChildViewById(rootView, id);
      if (idBtnArgue == null) {
        break missingId;
      }

      id = R.id.id_img_line;
      ImageView idImgLine = ViewBindings.findChildViewById(rootView, id);
      if (idImgLine == null) {
        break missingId;
      }

      id = R.id.id_linear_delete;
      LinearLayout idLinearDelete = ViewBindings.findChildViewById(rootView, id);
      if (idLinearDelete == null) {
        break missingId;
      }

      // The swipe layout is the root view itself
      SwipeRevealLayout idSwipeReveal = (SwipeRevealLayout) rootView;

      // A root that is not a SwipeRevealLayout has already failed at the cast above with
      // ClassCastException, so the lookups from here on run only for a swipe layout root.
      id = R.id.id_tv_description;
      TextView idTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTvDescription == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      return new ViewholderWorkplaceMissedAppointmentItemBinding((SwipeRevealLayout) rootView,
          idBtnArgue, idImgLine, idLinearDelete, idSwipeReveal, idTvDescription, idTvTitle);
    }
    // For example, with id_btn_argue present but id_img_line absent, the message names id_img_line
    // and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
