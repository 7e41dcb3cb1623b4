/*
 * Wraps an item_company row: a LinearLayout whose descendants include company name, status,
 * vacancies, area, capital and VIP text views, an image, a badge, a save text with its progress
 * bar, guidelines and four included welfare tags. bind resolves each by id in a fixed order. For
 * each included tag it also builds a nested ItemJobWelfareTagBinding from the found view, so
 * callers reach tag contents through those bindings. The first missing id stops bind with a
 * NullPointerException naming that resource. A fully built instance therefore has every field
 * non-null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

/**
 * A view binding class for the layout item_company.xml, providing a type-safe way to reference
 * views.
 */
public final class ItemCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because its type in the layout is only known to be a View here.
   */
  @NonNull
  public final View bottomSeparateView;

  @NonNull
  public final TextView companyAreaIndustryTextView;

  @NonNull
  public final ImageView companyBrandAwardBadgeImageView;

  @NonNull
  public final TextView companyCapitalEmployeeCountTextView;

  @NonNull
  public final ShapeableImageView companyImageView;

  @NonNull
  public final TextView companyIsVipTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView companyStatusTextView;

  @NonNull
  public final TextView companyVacanciesTextView;

  /**
   * A Guideline is a view object too, so it is resolved and required like any other child;
   * removing it from the layout breaks bind.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Exposed next to saveTextView; the binding itself never shows or hides either one.
   */
  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Each welfare field holds a nested binding rather than a view. Use getRoot() on it to reach the
   * included view itself.
   */
  @NonNull
  public final ItemJobWelfareTagBinding welfare1View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare2View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare3View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare4View;

  @NonNull
  public final LinearLayout welfareLinearLayout;

  /**
   * Private; bind supplies all nineteen references, including the four nested bindings, after
   * checking each one.
   */
  private ItemCompanyBinding(@NonNull LinearLayout rootView, @NonNull View bottomSeparateView,
      @NonNull TextView companyAreaIndustryTextView,
      @NonNull ImageView companyBrandAwardBadgeImageView,
      @NonNull TextView companyCapitalEmployeeCountTextView,
      @NonNull ShapeableImageView companyImageView, @NonNull TextView companyIsVipTextView,
      @NonNull TextView companyNameTextView, @NonNull TextView companyStatusTextView,
      @NonNull TextView companyVacanciesTextView, @NonNull Guideline endGuideline,
      @NonNull ProgressBar saveProgressBar, @NonNull TextView saveTextView,
      @NonNull Guideline startGuideline, @NonNull ItemJobWelfareTagBinding welfare1View,
      @NonNull ItemJobWelfareTagBinding welfare2View,
      @NonNull ItemJobWelfareTagBinding welfare3View,
      @NonNull ItemJobWelfareTagBinding welfare4View,
      @NonNull LinearLayout welfareLinearLayout) {
    this.rootView = rootView;
    this.bottomSeparateView = bottomSeparateView;
    this.companyAreaIndustryTextView = companyAreaIndustryTextView;
    this.companyBrandAwardBadgeImageView = companyBrandAwardBadgeImageView;
    this.companyCapitalEmployeeCountTextView = companyCapitalEmployeeCountTextView;
    this.companyImageView = companyImageView;
    this.companyIsVipTextView = companyIsVipTextView;
    this.companyNameTextView = companyNameTextView;
    this.companyStatusTextView = companyStatusTextView;
    this.companyVacanciesTextView = companyVacanciesTextView;
    this.endGuideline = endGuideline;
    this.saveProgressBar = saveProgressBar;
    this.saveTextView = saveTextView;
    this.startGuideline = startGuideline;
    this.welfare1View = welfare1View;
    this.welfare2View = welfare2View;
    this.welfare3View = welfare3View;
    this.welfare4View = welfare4View;
    this.welfareLinearLayout = welfareLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView follows only on request, which keeps the returned root the
    // row itself, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one. If several views
      // are missing, the message names the earliest in this sequence, bottom_separate_view first.
      id = R.id.bottom_separate_view;
      View bottomSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparateView == null) {
        break missingId;
      }

      id = R.id.company_area_industry_textView;
      TextView companyAreaIndustryTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyAreaIndustryTextView == null) {
        break missingId;
      }

      id = R.id.company_brand_award_badge_imageView;
      ImageView companyBrandAwardBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandAwardBadgeImageView == null) {
        break missingId;
      }

      id = R.id.company_capital_employee_count_textView;
      TextView companyCapitalEmployeeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyCapitalEmployeeCountTextView == null) {
        break missingId;
      }

      id = R.id.company_imageView;
      // Typed as ShapeableImageView, so the layout element must be that class for the assignment
      // to hold.
      ShapeableImageView companyImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.company_is_vip_textView;
      TextView companyIsVipTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyIsVipTextView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.company_status_textView;
      TextView companyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyStatusTextView == null) {
        break missingId;
      }

      id = R.id.company_vacancies_textView;
      TextView companyVacanciesTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyVacanciesTextView == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Like the other lookups, this searches all descendants of the root, not just its direct
      // children.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.save_progressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.save_textView;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The included tags are resolved in order 1 to 4, each bound right after it is found.
      id = R.id.welfare1_view;
      View welfare1View = ViewBindings.findChildViewById(rootView, id);
      if (welfare1View == null) {
        break missingId;
      }
      // The nested bind runs before welfare2_view is looked up. Any exception it throws leaves
      // this method immediately, and later ids are never checked.
      ItemJobWelfareTagBinding binding_welfare1View = ItemJobWelfareTagBinding.bind(welfare1View);

      id = R.id.welfare2_view;
      View welfare2View = ViewBindings.findChildViewById(rootView, id);
      if (welfare2View == null) {
        break missingId;
      }
      ItemJobWelfareTagBinding binding_welfare2View = ItemJobWelfareTagBinding.bind(welfare2View);

      id = R.id.welfare3_view;
      View welfare3View = ViewBindings.findChildViewById(rootView, id);
      if (welfare3View == null) {
        break missingId;
      }
      ItemJobWelfareTagBinding binding_welfare3View = ItemJobWelfareTagBinding.bind(welfare3View);

      id = R.id.welfare4_view;
      View welfare4View = ViewBindings.findChildViewById(rootView, id);
      if (welfare4View == null) {
        break missingId;
      }
      ItemJobWelfareTagBinding binding_welfare4View = ItemJobWelfareTagBinding.bind(welfare4View);

      // The welfare container is looked up last, after the four tags, so a missing container is
      // reported only once all tags have been found.
      id = R.id.welfare_linearLayout;
      LinearLayout welfareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareLinearLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The nested
      // bindings, not the raw welfare views, go into the fields.
      return new ItemCompanyBinding((LinearLayout) rootView, bottomSeparateView,
          companyAreaIndustryTextView, companyBrandAwardBadgeImageView,
          companyCapitalEmployeeCountTextView, companyImageView, companyIsVipTextView,
          companyNameTextView, companyStatusTextView, companyVacanciesTextView, endGuideline,
          saveProgressBar, saveTextView, startGuideline, binding_welfare1View,
          binding_welfare2View, binding_welfare3View, binding_welfare4View, welfareLinearLayout);
    }
    // Here id holds whichever lookup returned null first; failures inside the nested welfare binds
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
