/*
 * Binds the focus-company setting main layout, whose root is a LinearLayout, to typed references
 * for the cancel-focus text, the company name, and the focus-setting row with its icon, arrow and
 * label. Both inflate methods end in bind, which resolves the six child views in a fixed order. It
 * constructs the binding only when all six are present and otherwise throws, naming the first id
 * it could not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutFocusCompanySettingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelFocusCompanyTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final ImageView focusSettingArrowImageView;

  @NonNull
  public final ConstraintLayout focusSettingConstraintLayout;

  @NonNull
  public final ImageView focusSettingImageView;

  @NonNull
  public final TextView focusSettingTextView;

  /**
   * Reached only from bind once all six lookups are non-null, so no field can hold null.
   */
  private LayoutFocusCompanySettingMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelFocusCompanyTextView, @NonNull TextView companyNameTextView,
      @NonNull ImageView focusSettingArrowImageView,
      @NonNull ConstraintLayout focusSettingConstraintLayout,
      @NonNull ImageView focusSettingImageView, @NonNull TextView focusSettingTextView) {
    this.rootView = rootView;
    this.cancelFocusCompanyTextView = cancelFocusCompanyTextView;
    this.companyNameTextView = companyNameTextView;
    this.focusSettingArrowImageView = focusSettingArrowImageView;
    this.focusSettingConstraintLayout = focusSettingConstraintLayout;
    this.focusSettingImageView = focusSettingImageView;
    this.focusSettingTextView = focusSettingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment; the caller adds
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutFocusCompanySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so the root gets parent-built layout params, but attaches it manually and
   * only when asked. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static LayoutFocusCompanySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_focus_company_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusCompanySettingMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view. For example, if the cancel and
    // company-name views are found but focus_setting_arrow_imageView is not, id holds that arrow
    // id, and the last three lookups and the constructor are skipped.
    missingId: {
      id = R.id.cancel_focus_company_textView;
      TextView cancelFocusCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocusCompanyTextView == null) {
        break missingId;
      }

      // The detail layout also uses this id, but the search is limited to this rootView's
      // descendants, so only the view under this root can match.
      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.focus_setting_arrow_imageView;
      ImageView focusSettingArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusSettingArrowImageView == null) {
        break missingId;
      }

      id = R.id.focus_setting_constraintLayout;
      ConstraintLayout focusSettingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusSettingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.focus_setting_imageView;
      ImageView focusSettingImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusSettingImageView == null) {
        break missingId;
      }

      id = R.id.focus_setting_textView;
      TextView focusSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusSettingTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new LayoutFocusCompanySettingMainBinding((LinearLayout) rootView,
          cancelFocusCompanyTextView, companyNameTextView, focusSettingArrowImageView,
          focusSettingConstraintLayout, focusSettingImageView, focusSettingTextView);
    }
    // The failing id becomes its full resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
