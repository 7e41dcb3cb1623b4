/*
 * Binds the short-resume demand section layout to typed view fields, using plain view binding with
 * no data-binding variables. The inflate methods build the layout's view tree and pass its root to
 * bind. Bind finds each of the six required children by id and gives them, with the root, to the
 * private constructor. Callers then read the public fields or getRoot. No lookup happens again
 * after bind, so each field keeps the view found in that single pass.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.CheckBoxGroupPickerView;
import com.m104.presentation.customview.view.TextButtonView;

public final class CpFragmentShortResumeDemandSectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButtonView buttonArea;

  @NonNull
  public final TextButtonView buttonJobCat;

  @NonNull
  public final CheckBoxGroupPickerView checkboxJobShift;

  @NonNull
  public final CheckBoxGroupPickerView checkboxJobType;

  @NonNull
  public final TextButtonView inputJobShiftOther;

  @NonNull
  public final Switch switchAcceptShift;

  private CpFragmentShortResumeDemandSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextButtonView buttonArea, @NonNull TextButtonView buttonJobCat,
      @NonNull CheckBoxGroupPickerView checkboxJobShift,
      @NonNull CheckBoxGroupPickerView checkboxJobType,
      @NonNull TextButtonView inputJobShiftOther, @NonNull Switch switchAcceptShift) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.buttonJobCat = buttonJobCat;
    this.checkboxJobShift = checkboxJobShift;
    this.checkboxJobType = checkboxJobType;
    this.inputJobShiftOther = inputJobShiftOther;
    this.switchAcceptShift = switchAcceptShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFragmentShortResumeDemandSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent the root gets no parent layout params and is added to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentShortResumeDemandSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand below, so bind always receives the
    // layout's own root and never the parent, while a non-null parent can still supply layout
    // params.
    View root = inflater.inflate(R.layout.cp_fragment_short_resume_demand_section, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpFragmentShortResumeDemandSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.button_area;
      TextButtonView buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.button_job_cat;
      TextButtonView buttonJobCat = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobCat == null) {
        break missingId;
      }

      id = R.id.checkbox_job_shift;
      CheckBoxGroupPickerView checkboxJobShift = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJobShift == null) {
        break missingId;
      }

      id = R.id.checkbox_job_type;
      CheckBoxGroupPickerView checkboxJobType = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJobType == null) {
        break missingId;
      }

      id = R.id.input_job_shift_other;
      TextButtonView inputJobShiftOther = ViewBindings.findChildViewById(rootView, id);
      if (inputJobShiftOther == null) {
        break missingId;
      }

      id = R.id.switch_accept_shift;
      Switch switchAcceptShift = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptShift == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CpFragmentShortResumeDemandSectionBinding((LinearLayout) rootView, buttonArea,
          buttonJobCat, checkboxJobShift, checkboxJobType, inputJobShiftOther, switchAcceptShift);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, e.g. the
    // switch_accept_shift entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
