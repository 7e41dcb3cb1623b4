/*
 * Gives typed access to the views of the fragment_search_company_config layout: four expandable
 * pickers, a flexbox area, a scroll view and three text views. inflate creates the layout and then
 * calls bind, the only place that builds an instance. bind resolves each view by ID in a fixed
 * sequence. If any view is absent it throws, naming the first missing ID, so no binding with a
 * null field is ever returned. getRoot hands back the ConstraintLayout that bind was given.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

public final class FragmentSearchCompanyConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandablePickerView benefitExpandablePickerView;

  @NonNull
  public final ExpandablePickerView industryExpandablePickerView;

  @NonNull
  public final ExpandablePickerView locationExpandablePickerView;

  @NonNull
  public final ExpandablePickerView moreExpandablePickerView;

  @NonNull
  public final FlexboxLayout popularConfigFlexboxLayout;

  @NonNull
  public final TextView popularKeywordTitleTextView;

  @NonNull
  public final TextView resetTextView;

  @NonNull
  public final NestedScrollView searchCompanyScrollView;

  @NonNull
  public final TextView searchTextView;

  /**
   * Private, so bind is the only caller and every field is a view that was actually found.
   */
  private FragmentSearchCompanyConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandablePickerView benefitExpandablePickerView,
      @NonNull ExpandablePickerView industryExpandablePickerView,
      @NonNull ExpandablePickerView locationExpandablePickerView,
      @NonNull ExpandablePickerView moreExpandablePickerView,
      @NonNull FlexboxLayout popularConfigFlexboxLayout,
      @NonNull TextView popularKeywordTitleTextView, @NonNull TextView resetTextView,
      @NonNull NestedScrollView searchCompanyScrollView, @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.benefitExpandablePickerView = benefitExpandablePickerView;
    this.industryExpandablePickerView = industryExpandablePickerView;
    this.locationExpandablePickerView = locationExpandablePickerView;
    this.moreExpandablePickerView = moreExpandablePickerView;
    this.popularConfigFlexboxLayout = popularConfigFlexboxLayout;
    this.popularKeywordTitleTextView = popularKeywordTitleTextView;
    this.resetTextView = resetTextView;
    this.searchCompanyScrollView = searchCompanyScrollView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCompanyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams. The view
    // takes default params from whatever container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCompanyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by hand afterwards, before bind runs.
    View root = inflater.inflate(R.layout.fragment_search_company_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCompanyConfigBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported. For example, with both benefit_expandablePickerView and reset_textView missing,
      // the message names benefit_expandablePickerView.
      id = R.id.benefit_expandablePickerView;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Views nested inside the scroll view are therefore found as well.
      ExpandablePickerView benefitExpandablePickerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitExpandablePickerView == null) {
        break missingId;
      }

      id = R.id.industry_expandablePickerView;
      ExpandablePickerView industryExpandablePickerView = ViewBindings.findChildViewById(rootView, id);
      if (industryExpandablePickerView == null) {
        break missingId;
      }

      id = R.id.location_expandablePickerView;
      ExpandablePickerView locationExpandablePickerView = ViewBindings.findChildViewById(rootView, id);
      if (locationExpandablePickerView == null) {
        break missingId;
      }

      id = R.id.more_expandablePickerView;
      ExpandablePickerView moreExpandablePickerView = ViewBindings.findChildViewById(rootView, id);
      if (moreExpandablePickerView == null) {
        break missingId;
      }

      id = R.id.popular_config_flexboxLayout;
      FlexboxLayout popularConfigFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularConfigFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.popular_keyword_title_textView;
      TextView popularKeywordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularKeywordTitleTextView == null) {
        break missingId;
      }

      id = R.id.reset_textView;
      TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.search_company_scrollView;
      NestedScrollView searchCompanyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyScrollView == null) {
        break missingId;
      }

      id = R.id.search_textView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a different root
      // type, even after all nine lookups succeeded.
      return new FragmentSearchCompanyConfigBinding((ConstraintLayout) rootView,
          benefitExpandablePickerView, industryExpandablePickerView, locationExpandablePickerView,
          moreExpandablePickerView, popularConfigFlexboxLayout, popularKeywordTitleTextView,
          resetTextView, searchCompanyScrollView, searchTextView);
    }
    // getResourceName turns the int ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
