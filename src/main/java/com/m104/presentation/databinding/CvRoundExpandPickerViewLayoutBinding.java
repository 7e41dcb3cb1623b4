/*
 * Holds typed references to the views of the cv_round_expand_picker_view_layout layout: a divider,
 * a RecyclerView, a main area with three guidelines, and a main label. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * only then calls the private constructor, so a binding never exists with a view missing. The root
 * must be a ConstraintLayout, because bind casts it to one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvRoundExpandPickerViewLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is also the view that bind searched for every
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cvDivider;

  @NonNull
  public final RecyclerView cvList;

  @NonNull
  public final ConstraintLayout cvMainArea;

  @NonNull
  public final Guideline cvMainAreaEnd;

  @NonNull
  public final Guideline cvMainAreaHeight;

  @NonNull
  public final Guideline cvMainAreaStart;

  @NonNull
  public final TextView cvMainLabel;

  /**
   * Private, so instances come only from bind, after all seven children were found; every public
   * field is therefore non-null.
   */
  private CvRoundExpandPickerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cvDivider, @NonNull RecyclerView cvList,
      @NonNull ConstraintLayout cvMainArea, @NonNull Guideline cvMainAreaEnd,
      @NonNull Guideline cvMainAreaHeight, @NonNull Guideline cvMainAreaStart,
      @NonNull TextView cvMainLabel) {
    this.rootView = rootView;
    this.cvDivider = cvDivider;
    this.cvList = cvList;
    this.cvMainArea = cvMainArea;
    this.cvMainAreaEnd = cvMainAreaEnd;
    this.cvMainAreaHeight = cvMainAreaHeight;
    this.cvMainAreaStart = cvMainAreaStart;
    this.cvMainLabel = cvMainLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvRoundExpandPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvRoundExpandPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params here and the
    // explicit addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.cv_round_expand_picker_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvRoundExpandPickerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. For example, if cv_divider is found but cv_list is not, no later lookups run
    // and the message names cv_list.
    missingId: {
      id = R.id.cv_divider;
      View cvDivider = ViewBindings.findChildViewById(rootView, id);
      if (cvDivider == null) {
        break missingId;
      }

      id = R.id.cv_list;
      RecyclerView cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.cv_main_area;
      ConstraintLayout cvMainArea = ViewBindings.findChildViewById(rootView, id);
      if (cvMainArea == null) {
        break missingId;
      }

      id = R.id.cv_main_area_end;
      Guideline cvMainAreaEnd = ViewBindings.findChildViewById(rootView, id);
      if (cvMainAreaEnd == null) {
        break missingId;
      }

      id = R.id.cv_main_area_height;
      Guideline cvMainAreaHeight = ViewBindings.findChildViewById(rootView, id);
      if (cvMainAreaHeight == null) {
        break missingId;
      }

      id = R.id.cv_main_area_start;
      Guideline cvMainAreaStart = ViewBindings.findChildViewById(rootView, id);
      if (cvMainAreaStart == null) {
        break missingId;
      }

      id = R.id.cv_main_label;
      TextView cvMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CvRoundExpandPickerViewLayoutBinding((ConstraintLayout) rootView, cvDivider,
          cvList, cvMainArea, cvMainAreaEnd, cvMainAreaHeight, cvMainAreaStart, cvMainLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "...: <package>:id/cv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
