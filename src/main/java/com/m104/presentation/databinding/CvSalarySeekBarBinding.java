/*
 * Binds the cv_salary_seek_bar layout: a LinearLayout root holding text labels, a result display,
 * an expand indicator, an expanded area, a RadioButton, a FlexboxLayout of shortcuts and a
 * RangeSeekBar. inflate builds the tree and passes it to bind. bind finds the nine children in a
 * fixed order and stops at the first one missing. The root is cast to LinearLayout and used both
 * as rootView and as cvLabelBg, so those two always refer to the same view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.rangeseekbar.RangeSeekBar;

public final class CvSalarySeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvDisplayResult;

  @NonNull
  public final ImageView cvExpandableIndicator;

  @NonNull
  public final LinearLayout cvExpandedArea;

  @NonNull
  public final TextView cvLabel;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same view as rootView.
   */
  @NonNull
  public final LinearLayout cvLabelBg;

  @NonNull
  public final LinearLayout cvMainArea;

  @NonNull
  public final RadioButton cvRadioLabel;

  @NonNull
  public final FlexboxLayout cvSalaryShortcut;

  /**
   * If the view under this id is not a RangeSeekBar, the assignment from the generic lookup throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final RangeSeekBar cvSalarySlider;

  @NonNull
  public final TextView cvSelectedResult;

  /**
   * Private and reached only from bind once all nine children are found, so no public field is
   * ever null.
   */
  private CvSalarySeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cvDisplayResult, @NonNull ImageView cvExpandableIndicator,
      @NonNull LinearLayout cvExpandedArea, @NonNull TextView cvLabel,
      @NonNull LinearLayout cvLabelBg, @NonNull LinearLayout cvMainArea,
      @NonNull RadioButton cvRadioLabel, @NonNull FlexboxLayout cvSalaryShortcut,
      @NonNull RangeSeekBar cvSalarySlider, @NonNull TextView cvSelectedResult) {
    this.rootView = rootView;
    this.cvDisplayResult = cvDisplayResult;
    this.cvExpandableIndicator = cvExpandableIndicator;
    this.cvExpandedArea = cvExpandedArea;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
    this.cvMainArea = cvMainArea;
    this.cvRadioLabel = cvRadioLabel;
    this.cvSalaryShortcut = cvSalaryShortcut;
    this.cvSalarySlider = cvSalarySlider;
    this.cvSelectedResult = cvSelectedResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSalarySeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvSalarySeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params; the addView below attaches the view, and it throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.cv_salary_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvSalarySeekBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block with id left at that lookup. For example, with
    // cv_display_result through cv_main_area present but cv_radio_label absent, id equals
    // R.id.cv_radio_label when the throw runs, and the three later lookups are skipped.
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

      id = R.id.cv_expanded_area;
      LinearLayout cvExpandedArea = ViewBindings.findChildViewById(rootView, id);
      if (cvExpandedArea == null) {
        break missingId;
      }

      id = R.id.cv_label;
      TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      // This cast leaves id unchanged, so a root that is not a LinearLayout ends bind with
      // ClassCastException, not with the missing-view message. It runs only after the first four
      // lookups succeed.
      LinearLayout cvLabelBg = (LinearLayout) rootView;

      id = R.id.cv_main_area;
      LinearLayout cvMainArea = ViewBindings.findChildViewById(rootView, id);
      if (cvMainArea == null) {
        break missingId;
      }

      id = R.id.cv_radio_label;
      RadioButton cvRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvRadioLabel == null) {
        break missingId;
      }

      id = R.id.cv_salary_shortcut;
      FlexboxLayout cvSalaryShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cvSalaryShortcut == null) {
        break missingId;
      }

      id = R.id.cv_salary_slider;
      RangeSeekBar cvSalarySlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSalarySlider == null) {
        break missingId;
      }

      id = R.id.cv_selected_result;
      TextView cvSelectedResult = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedResult == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and cvLabelBg are passed as the same
      // cast root.
      return new CvSalarySeekBarBinding((LinearLayout) rootView, cvDisplayResult,
          cvExpandableIndicator, cvExpandedArea, cvLabel, cvLabelBg, cvMainArea, cvRadioLabel,
          cvSalaryShortcut, cvSalarySlider, cvSelectedResult);
    }
    // Names the id of the first lookup that failed, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
