/*
 * View binding for an expandable picker layout whose content is inflated straight into a
 * caller-supplied parent, which then serves as the binding's root. It exposes the main area with
 * its label, displayed result and indicator, two guidelines, and the list. bind resolves the seven
 * children in a fixed order and throws a NullPointerException naming the first absent one. The
 * guidelines are required just like the visible views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvExpandablePickerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cvDisplayResult;

  @NonNull
  public final ImageView cvExpandableIndicator;

  @NonNull
  public final RecyclerView cvList;

  @NonNull
  public final ConstraintLayout cvMainArea;

  @NonNull
  public final Guideline cvMainAreaHeight;

  @NonNull
  public final Guideline cvMainAreaStart;

  @NonNull
  public final TextView cvMainLabel;

  private CvExpandablePickerViewLayoutBinding(@NonNull View rootView,
      @NonNull TextView cvDisplayResult, @NonNull ImageView cvExpandableIndicator,
      @NonNull RecyclerView cvList, @NonNull ConstraintLayout cvMainArea,
      @NonNull Guideline cvMainAreaHeight, @NonNull Guideline cvMainAreaStart,
      @NonNull TextView cvMainLabel) {
    this.rootView = rootView;
    this.cvDisplayResult = cvDisplayResult;
    this.cvExpandableIndicator = cvExpandableIndicator;
    this.cvList = cvList;
    this.cvMainArea = cvMainArea;
    this.cvMainAreaHeight = cvMainAreaHeight;
    this.cvMainAreaStart = cvMainAreaStart;
    this.cvMainLabel = cvMainLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvExpandablePickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent becomes the root; without one there is nothing to attach
    // to or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent immediately, so repeated calls on
    // the same parent add the content again.
    inflater.inflate(R.layout.cv_expandable_picker_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CvExpandablePickerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the view that was absent. For
    // example, if only cv_list is absent, the first two lookups succeed, id is R.id.cv_list, and
    // the message reports it.
    missingId: {
      id = R.id.cv_display_result;
      TextView cvDisplayResult = ViewBindings.findChildViewById(rootView, id);
      if (cvDisplayResult == null) {
        break missingId;
      }

      id = R.id.cv_expandable_indicator;
      ImageView cvExpandableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cvExpandableIndicator == null) {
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

      id = R.id.cv_main_area_height;
      // Guidelines are looked up like any other child, so removing one from the layout makes bind
      // throw.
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

      // rootView is passed without a cast because the root field is typed as plain View, which
      // accepts any parent.
      return new CvExpandablePickerViewLayoutBinding(rootView, cvDisplayResult, cvExpandableIndicator,
          cvList, cvMainArea, cvMainAreaHeight, cvMainAreaStart, cvMainLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
