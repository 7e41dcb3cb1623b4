/*
 * Wraps the inflated filter layout in one object whose public final fields give typed, non-null
 * access to each view: a ScrollView root, two LinearLayouts, thirty ExpandablePickerView filters
 * and one Switch. Callers use one of the inflate overloads, which inflate the layout resource and
 * pass the root to bind, or call bind directly on a root they already hold. bind looks up every
 * child ID in a fixed order. It then either builds the instance through the private constructor or
 * throws, naming the first ID it could not find. Once built, the instance holds only these fixed
 * view references and no other state.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so the references never change after binding.
 */
public final class FragmentBrowseSearchFilterBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the same object is also stored in scrollview.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout excludeLayout1;

  @NonNull
  public final LinearLayout jobSearch;

  /**
   * Like every other picker field, this points at one ExpandablePickerView found by its own ID
   * under the root. Binding fails unless all thirty are present.
   */
  @NonNull
  public final ExpandablePickerView pickerAddressCondition;

  @NonNull
  public final ExpandablePickerView pickerBenefit;

  @NonNull
  public final ExpandablePickerView pickerCert;

  @NonNull
  public final ExpandablePickerView pickerCompanyType;

  @NonNull
  public final ExpandablePickerView pickerDisability;

  @NonNull
  public final ExpandablePickerView pickerEducation;

  @NonNull
  public final ExpandablePickerView pickerExcludeCompany;

  @NonNull
  public final ExpandablePickerView pickerExcludeIndustry;

  @NonNull
  public final ExpandablePickerView pickerExcludeKeyword;

  @NonNull
  public final ExpandablePickerView pickerExperience;

  @NonNull
  public final ExpandablePickerView pickerForeignLang;

  @NonNull
  public final ExpandablePickerView pickerIndustry;

  @NonNull
  public final ExpandablePickerView pickerIndustryArea;

  @NonNull
  public final ExpandablePickerView pickerJobTitle;

  @NonNull
  public final ExpandablePickerView pickerJobType;

  @NonNull
  public final ExpandablePickerView pickerLastUpdate;

  @NonNull
  public final ExpandablePickerView pickerLocation;

  @NonNull
  public final ExpandablePickerView pickerMajor;

  @NonNull
  public final ExpandablePickerView pickerManage;

  @NonNull
  public final ExpandablePickerView pickerMrt;

  @NonNull
  public final ExpandablePickerView pickerOfficeHour;

  @NonNull
  public final ExpandablePickerView pickerRoStatus;

  @NonNull
  public final ExpandablePickerView pickerSalaryPackage;

  @NonNull
  public final ExpandablePickerView pickerSchedulingMethod;

  @NonNull
  public final ExpandablePickerView pickerShiftOption;

  @NonNull
  public final ExpandablePickerView pickerSkill;

  @NonNull
  public final ExpandablePickerView pickerVocation;

  @NonNull
  public final ExpandablePickerView pickerWorkFromHome;

  @NonNull
  public final ExpandablePickerView pickerWorkStartBy;

  @NonNull
  public final ExpandablePickerView pickerWorkType;

  /**
   * Not a separate child: bind fills it by casting rootView, so it always refers to the same
   * ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * The last view bind looks up, so its absence is reported only if every earlier ID was found.
   */
  @NonNull
  public final Switch switchExcludeHrIndustry;

  /**
   * Only stores the references. bind, its only caller, has already checked each one for null, so
   * the NonNull annotations hold by construction.
   */
  private FragmentBrowseSearchFilterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout excludeLayout1, @NonNull LinearLayout jobSearch,
      @NonNull ExpandablePickerView pickerAddressCondition,
      @NonNull ExpandablePickerView pickerBenefit, @NonNull ExpandablePickerView pickerCert,
      @NonNull ExpandablePickerView pickerCompanyType,
      @NonNull ExpandablePickerView pickerDisability,
      @NonNull ExpandablePickerView pickerEducation,
      @NonNull ExpandablePickerView pickerExcludeCompany,
      @NonNull ExpandablePickerView pickerExcludeIndustry,
      @NonNull ExpandablePickerView pickerExcludeKeyword,
      @NonNull ExpandablePickerView pickerExperience,
      @NonNull ExpandablePickerView pickerForeignLang,
      @NonNull ExpandablePickerView pickerIndustry,
      @NonNull ExpandablePickerView pickerIndustryArea,
      @NonNull ExpandablePickerView pickerJobTitle,
      @NonNull ExpandablePickerView pickerJobType,
      @NonNull ExpandablePickerView pickerLastUpdate,
      @NonNull ExpandablePickerView pickerLocation,
      @NonNull ExpandablePickerView pickerMajor,
      @NonNull ExpandablePickerView pickerManage,
      @NonNull ExpandablePickerView pickerMrt,
      @NonNull ExpandablePickerView pickerOfficeHour,
      @NonNull ExpandablePickerView pickerRoStatus,
      @NonNull ExpandablePickerView pickerSalaryPackage,
      @NonNull ExpandablePickerView pickerSchedulingMethod,
      @NonNull ExpandablePickerView pickerShiftOption,
      @NonNull ExpandablePickerView pickerSkill,
      @NonNull ExpandablePickerView pickerVocation,
      @NonNull ExpandablePickerView pickerWorkFromHome,
      @NonNull ExpandablePickerView pickerWorkStartBy,
      @NonNull ExpandablePickerView pickerWorkType, @NonNull ScrollView scrollview,
      @NonNull Switch switchExcludeHrIndustry) {
    this.rootView = rootView;
    this.excludeLayout1 = excludeLayout1;
    this.jobSearch = jobSearch;
    this.pickerAddressCondition = pickerAddressCondition;
    this.pickerBenefit = pickerBenefit;
    this.pickerCert = pickerCert;
    this.pickerCompanyType = pickerCompanyType;
    this.pickerDisability = pickerDisability;
    this.pickerEducation = pickerEducation;
    this.pickerExcludeCompany = pickerExcludeCompany;
    this.pickerExcludeIndustry = pickerExcludeIndustry;
    this.pickerExcludeKeyword = pickerExcludeKeyword;
    this.pickerExperience = pickerExperience;
    this.pickerForeignLang = pickerForeignLang;
    this.pickerIndustry = pickerIndustry;
    this.pickerIndustryArea = pickerIndustryArea;
    this.pickerJobTitle = pickerJobTitle;
    this.pickerJobType = pickerJobType;
    this.pickerLastUpdate = pickerLastUpdate;
    this.pickerLocation = pickerLocation;
    this.pickerMajor = pickerMajor;
    this.pickerManage = pickerManage;
    this.pickerMrt = pickerMrt;
    this.pickerOfficeHour = pickerOfficeHour;
    this.pickerRoStatus = pickerRoStatus;
    this.pickerSalaryPackage = pickerSalaryPackage;
    this.pickerSchedulingMethod = pickerSchedulingMethod;
    this.pickerShiftOption = pickerShiftOption;
    this.pickerSkill = pickerSkill;
    this.pickerVocation = pickerVocation;
    this.pickerWorkFromHome = pickerWorkFromHome;
    this.pickerWorkStartBy = pickerWorkStartBy;
    this.pickerWorkType = pickerWorkType;
    this.scrollview = scrollview;
    this.switchExcludeHrIndustry = switchExcludeHrIndustry;
  }

  /**
   * Returns the ScrollView that bind received, which is the view the host places on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until something adds it later.
   */
  @NonNull
  public static FragmentBrowseSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, then adds the root to parent by hand when
   * attachToParent is true, so bind sees the same view either way. A true attachToParent therefore
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentBrowseSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout parameters that suit
    // that parent's type.
    View root = inflater.inflate(R.layout.fragment_browse_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child ID surfaces here as the exception from bind, by which time the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, whose generic return is
   * typed to the local variable's type. The lookups run in a fixed order and stop at the first
   * null, so the exception names only one ID. For example, if both picker_benefit and picker_cert
   * are absent, only picker_benefit is reported. rootView must itself be a ScrollView, or the cast
   * throws ClassCastException once all earlier lookups have succeeded.
   */
  @NonNull
  public static FragmentBrowseSearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The labeled block is the single exit for every failed lookup. A break skips the return and
    // falls through to the error path, with id still holding the ID that was being searched for.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view that
      // was missing rather than the last one found.
      id = R.id.exclude_layout_1;
      LinearLayout excludeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (excludeLayout1 == null) {
        // Leaves at the first missing view, so none of the later lookups for this root run.
        break missingId;
      }

      id = R.id.job_search;
      LinearLayout jobSearch = ViewBindings.findChildViewById(rootView, id);
      if (jobSearch == null) {
        break missingId;
      }

      id = R.id.picker_address_condition;
      ExpandablePickerView pickerAddressCondition = ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressCondition == null) {
        break missingId;
      }

      id = R.id.picker_benefit;
      ExpandablePickerView pickerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (pickerBenefit == null) {
        break missingId;
      }

      id = R.id.picker_cert;
      ExpandablePickerView pickerCert = ViewBindings.findChildViewById(rootView, id);
      if (pickerCert == null) {
        break missingId;
      }

      id = R.id.picker_company_type;
      ExpandablePickerView pickerCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (pickerCompanyType == null) {
        break missingId;
      }

      id = R.id.picker_disability;
      ExpandablePickerView pickerDisability = ViewBindings.findChildViewById(rootView, id);
      if (pickerDisability == null) {
        break missingId;
      }

      id = R.id.picker_education;
      ExpandablePickerView pickerEducation = ViewBindings.findChildViewById(rootView, id);
      if (pickerEducation == null) {
        break missingId;
      }

      id = R.id.picker_exclude_company;
      ExpandablePickerView pickerExcludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (pickerExcludeCompany == null) {
        break missingId;
      }

      id = R.id.picker_exclude_industry;
      ExpandablePickerView pickerExcludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (pickerExcludeIndustry == null) {
        break missingId;
      }

      id = R.id.picker_exclude_keyword;
      ExpandablePickerView pickerExcludeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (pickerExcludeKeyword == null) {
        break missingId;
      }

      id = R.id.picker_experience;
      ExpandablePickerView pickerExperience = ViewBindings.findChildViewById(rootView, id);
      if (pickerExperience == null) {
        break missingId;
      }

      id = R.id.picker_foreign_lang;
      ExpandablePickerView pickerForeignLang = ViewBindings.findChildViewById(rootView, id);
      if (pickerForeignLang == null) {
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

      id = R.id.picker_job_type;
      ExpandablePickerView pickerJobType = ViewBindings.findChildViewById(rootView, id);
      if (pickerJobType == null) {
        break missingId;
      }

      id = R.id.picker_last_update;
      ExpandablePickerView pickerLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pickerLastUpdate == null) {
        break missingId;
      }

      id = R.id.picker_location;
      ExpandablePickerView pickerLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickerLocation == null) {
        break missingId;
      }

      id = R.id.picker_major;
      ExpandablePickerView pickerMajor = ViewBindings.findChildViewById(rootView, id);
      if (pickerMajor == null) {
        break missingId;
      }

      id = R.id.picker_manage;
      ExpandablePickerView pickerManage = ViewBindings.findChildViewById(rootView, id);
      if (pickerManage == null) {
        break missingId;
      }

      id = R.id.picker_mrt;
      ExpandablePickerView pickerMrt = ViewBindings.findChildViewById(rootView, id);
      if (pickerMrt == null) {
        break missingId;
      }

      id = R.id.picker_office_hour;
      ExpandablePickerView pickerOfficeHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerOfficeHour == null) {
        break missingId;
      }

      id = R.id.picker_ro_status;
      ExpandablePickerView pickerRoStatus = ViewBindings.findChildViewById(rootView, id);
      if (pickerRoStatus == null) {
        break missingId;
      }

      id = R.id.picker_salary_package;
      ExpandablePickerView pickerSalaryPackage = ViewBindings.findChildViewById(rootView, id);
      if (pickerSalaryPackage == null) {
        break missingId;
      }

      id = R.id.picker_scheduling_method;
      ExpandablePickerView pickerSchedulingMethod = ViewBindings.findChildViewById(rootView, id);
      if (pickerSchedulingMethod == null) {
        break missingId;
      }

      id = R.id.picker_shift_option;
      ExpandablePickerView pickerShiftOption = ViewBindings.findChildViewById(rootView, id);
      if (pickerShiftOption == null) {
        break missingId;
      }

      id = R.id.picker_skill;
      ExpandablePickerView pickerSkill = ViewBindings.findChildViewById(rootView, id);
      if (pickerSkill == null) {
        break missingId;
      }

      id = R.id.picker_vocation;
      ExpandablePickerView pickerVocation = ViewBindings.findChildViewById(rootView, id);
      if (pickerVocation == null) {
        break missingId;
      }

      id = R.id.picker_work_from_home;
      ExpandablePickerView pickerWorkFromHome = ViewBindings.findChildViewById(rootView, id);
      if (pickerWorkFromHome == null) {
        break missingId;
      }

      id = R.id.picker_work_start_by;
      ExpandablePickerView pickerWorkStartBy = ViewBindings.findChildViewById(rootView, id);
      if (pickerWorkStartBy == null) {
        break missingId;
      }

      id = R.id.picker_work_type;
      ExpandablePickerView pickerWorkType = ViewBindings.findChildViewById(rootView, id);
      if (pickerWorkType == null) {
        // Passing this check means all thirty pickers are known to be non-null.
        break missingId;
      }

      // The root is not searched for among its children but cast directly, which is why this step
      // has no null check and no break.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.switch_exclude_hr_industry;
      Switch switchExcludeHrIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchExcludeHrIndustry == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // parameter, so the root and scrollview arguments are one object.
      return new FragmentBrowseSearchFilterBinding((ScrollView) rootView, excludeLayout1, jobSearch,
          pickerAddressCondition, pickerBenefit, pickerCert, pickerCompanyType, pickerDisability,
          pickerEducation, pickerExcludeCompany, pickerExcludeIndustry, pickerExcludeKeyword,
          pickerExperience, pickerForeignLang, pickerIndustry, pickerIndustryArea, pickerJobTitle,
          pickerJobType, pickerLastUpdate, pickerLocation, pickerMajor, pickerManage, pickerMrt,
          pickerOfficeHour, pickerRoStatus, pickerSalaryPackage, pickerSchedulingMethod,
          pickerShiftOption, pickerSkill, pickerVocation, pickerWorkFromHome, pickerWorkStartBy,
          pickerWorkType, scrollview, switchExcludeHrIndustry);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    // concat appends the resource name to the fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
