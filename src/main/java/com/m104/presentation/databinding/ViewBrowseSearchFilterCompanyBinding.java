/*
 * Wraps the company search-filter layout, a ScrollView that holds nine ExpandablePickerView
 * children, and exposes each picker as a field. Both inflate overloads lead into bind. bind looks
 * the pickers up one at a time in a fixed order, stops at the first id it cannot find, and reports
 * that id by resource name in a NullPointerException. Every field is final and set once by the
 * private constructor, so a binding always points at the tree it was created for. A freshly
 * inflated layout needs a new binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

public final class ViewBrowseSearchFilterCompanyBinding implements ViewBinding {
  /**
   * Typed as ScrollView. bind casts the incoming view, so binding a tree whose root is any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each picker is searched for among the root's descendants with ViewBindings.findChildViewById.
   * A picker nested inside inner containers is still found, as long as its id is in the tree.
   */
  @NonNull
  public final ExpandablePickerView pickerBenefit;

  @NonNull
  public final ExpandablePickerView pickerCapital;

  @NonNull
  public final ExpandablePickerView pickerCompanyType;

  @NonNull
  public final ExpandablePickerView pickerEmployeeNumber;

  @NonNull
  public final ExpandablePickerView pickerHiringStatus;

  @NonNull
  public final ExpandablePickerView pickerIndustry;

  @NonNull
  public final ExpandablePickerView pickerIndustryArea;

  @NonNull
  public final ExpandablePickerView pickerJobTitle;

  @NonNull
  public final ExpandablePickerView pickerLocation;

  /**
   * Private. The only caller is bind, after every lookup has returned a non-null picker, so no
   * field here is ever null.
   */
  private ViewBrowseSearchFilterCompanyBinding(@NonNull ScrollView rootView,
      @NonNull ExpandablePickerView pickerBenefit, @NonNull ExpandablePickerView pickerCapital,
      @NonNull ExpandablePickerView pickerCompanyType,
      @NonNull ExpandablePickerView pickerEmployeeNumber,
      @NonNull ExpandablePickerView pickerHiringStatus,
      @NonNull ExpandablePickerView pickerIndustry,
      @NonNull ExpandablePickerView pickerIndustryArea,
      @NonNull ExpandablePickerView pickerJobTitle,
      @NonNull ExpandablePickerView pickerLocation) {
    this.rootView = rootView;
    this.pickerBenefit = pickerBenefit;
    this.pickerCapital = pickerCapital;
    this.pickerCompanyType = pickerCompanyType;
    this.pickerEmployeeNumber = pickerEmployeeNumber;
    this.pickerHiringStatus = pickerHiringStatus;
    this.pickerIndustry = pickerIndustry;
    this.pickerIndustryArea = pickerIndustryArea;
    this.pickerJobTitle = pickerJobTitle;
    this.pickerLocation = pickerLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the result is detached, and its root carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ViewBrowseSearchFilterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowseSearchFilterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach=false so the call returns the ScrollView itself, then attaches
    // by hand. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_browse_search_filter_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowseSearchFilterCompanyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. On an early exit it still names the picker that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the exception. With several pickers
    // missing, only the first in this order is reported, for example picker_benefit before
    // picker_location.
    missingId: {
      id = R.id.picker_benefit;
      ExpandablePickerView pickerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (pickerBenefit == null) {
        break missingId;
      }

      id = R.id.picker_capital;
      ExpandablePickerView pickerCapital = ViewBindings.findChildViewById(rootView, id);
      if (pickerCapital == null) {
        break missingId;
      }

      id = R.id.picker_company_type;
      ExpandablePickerView pickerCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (pickerCompanyType == null) {
        break missingId;
      }

      id = R.id.picker_employee_number;
      ExpandablePickerView pickerEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickerEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.picker_hiring_status;
      ExpandablePickerView pickerHiringStatus = ViewBindings.findChildViewById(rootView, id);
      if (pickerHiringStatus == null) {
        break missingId;
      }

      id = R.id.picker_industry;
      ExpandablePickerView pickerIndustry = ViewBindings.findChildViewById(rootView, id);
      if (pickerIndustry == null) {
        break missingId;
      }

      id = R.id.picker_industry_area;
      ExpandablePickerView pickerIndustryArea = ViewBindings.findChildViewById(rootView, id);
      if (pickerIndustryArea == null) {
        break missingId;
      }

      id = R.id.picker_job_title;
      ExpandablePickerView pickerJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerJobTitle == null) {
        break missingId;
      }

      id = R.id.picker_location;
      ExpandablePickerView pickerLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickerLocation == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast here, not checked earlier, so
      // a wrong root type fails only after all pickers were found.
      return new ViewBrowseSearchFilterCompanyBinding((ScrollView) rootView, pickerBenefit,
          pickerCapital, pickerCompanyType, pickerEmployeeNumber, pickerHiringStatus, pickerIndustry,
          pickerIndustryArea, pickerJobTitle, pickerLocation);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
