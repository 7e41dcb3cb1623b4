/*
 * Binds the focus-company setting detail layout, whose root is a LinearLayout, to typed references
 * for its back icon, big-focus row, company name, setting title, and the new-jobs and new-news
 * notification rows. Callers either inflate the layout through one of the two inflate methods or
 * pass an already-inflated root to bind. Both paths end in bind, which looks up all fifteen child
 * views and only then builds the object through the private constructor. The result holds nothing
 * beyond those final references. A layout that lacks any one of the ids makes bind throw instead
 * of returning a partly filled binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutFocusCompanySettingDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers get the layout's top-level view through
   * the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView bigFocusImageView;

  @NonNull
  public final SwitchCompat bigFocusNotifySwitch;

  @NonNull
  public final TextView bigFocusTitleTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView focusCompanySettingTitleTextView;

  @NonNull
  public final ConstraintLayout focusSettingConstraintLayout;

  @NonNull
  public final ConstraintLayout newJobsNotifyConstraintLayout;

  @NonNull
  public final ImageView newJobsNotifyImageView;

  @NonNull
  public final SwitchCompat newJobsNotifySwitch;

  @NonNull
  public final TextView newJobsNotifyTextView;

  @NonNull
  public final ConstraintLayout newNewsNotifyConstraintLayout;

  @NonNull
  public final ImageView newNewsNotifyImageView;

  @NonNull
  public final SwitchCompat newNewsNotifySwitch;

  @NonNull
  public final TextView newNewsNotifyTextView;

  private LayoutFocusCompanySettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView bigFocusImageView,
      @NonNull SwitchCompat bigFocusNotifySwitch, @NonNull TextView bigFocusTitleTextView,
      @NonNull TextView companyNameTextView, @NonNull TextView focusCompanySettingTitleTextView,
      @NonNull ConstraintLayout focusSettingConstraintLayout,
      @NonNull ConstraintLayout newJobsNotifyConstraintLayout,
      @NonNull ImageView newJobsNotifyImageView, @NonNull SwitchCompat newJobsNotifySwitch,
      @NonNull TextView newJobsNotifyTextView,
      @NonNull ConstraintLayout newNewsNotifyConstraintLayout,
      @NonNull ImageView newNewsNotifyImageView, @NonNull SwitchCompat newNewsNotifySwitch,
      @NonNull TextView newNewsNotifyTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bigFocusImageView = bigFocusImageView;
    this.bigFocusNotifySwitch = bigFocusNotifySwitch;
    this.bigFocusTitleTextView = bigFocusTitleTextView;
    this.companyNameTextView = companyNameTextView;
    this.focusCompanySettingTitleTextView = focusCompanySettingTitleTextView;
    this.focusSettingConstraintLayout = focusSettingConstraintLayout;
    this.newJobsNotifyConstraintLayout = newJobsNotifyConstraintLayout;
    this.newJobsNotifyImageView = newJobsNotifyImageView;
    this.newJobsNotifySwitch = newJobsNotifySwitch;
    this.newJobsNotifyTextView = newJobsNotifyTextView;
    this.newNewsNotifyConstraintLayout = newNewsNotifyConstraintLayout;
    this.newNewsNotifyImageView = newNewsNotifyImageView;
    this.newNewsNotifySwitch = newNewsNotifySwitch;
    this.newNewsNotifyTextView = newNewsNotifyTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. This holds because bind casts the root to
   * LinearLayout before construction, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout attributes have no container to build
   * layout params from, and the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static LayoutFocusCompanySettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the root still gets layout
   * params built by parent. It then adds the root by hand only when attachToParent is true. In
   * that case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutFocusCompanySettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_focus_company_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all fifteen ids. Each id is looked up
   * in a fixed order, the first null ends the search, and the binding is built only when every
   * view was found.
   */
  @NonNull
  public static LayoutFocusCompanySettingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall to the error path,
    // with id still holding the id that failed. For example, if back_imageView is found but
    // big_focus_imageView is not, the second break leaves id as R.id.big_focus_imageView and the
    // thirteen later lookups never run.
    missingId: {
      id = R.id.back_imageView;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // rather than throwing when the id is absent, which is what every null check here relies on.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.big_focus_imageView;
      ImageView bigFocusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigFocusImageView == null) {
        break missingId;
      }

      id = R.id.big_focus_notify_switch;
      SwitchCompat bigFocusNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (bigFocusNotifySwitch == null) {
        break missingId;
      }

      id = R.id.big_focus_title_textView;
      TextView bigFocusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigFocusTitleTextView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.focus_company_setting_title_TextView;
      TextView focusCompanySettingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusCompanySettingTitleTextView == null) {
        break missingId;
      }

      id = R.id.focus_setting_constraintLayout;
      ConstraintLayout focusSettingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusSettingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.new_jobs_notify_constraintLayout;
      ConstraintLayout newJobsNotifyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newJobsNotifyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.new_jobs_notify_imageView;
      ImageView newJobsNotifyImageView = ViewBindings.findChildViewById(rootView, id);
      if (newJobsNotifyImageView == null) {
        break missingId;
      }

      id = R.id.new_jobs_notify_switch;
      SwitchCompat newJobsNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (newJobsNotifySwitch == null) {
        break missingId;
      }

      id = R.id.new_jobs_notify_textView;
      TextView newJobsNotifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newJobsNotifyTextView == null) {
        break missingId;
      }

      id = R.id.new_news_notify_constraintLayout;
      ConstraintLayout newNewsNotifyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNewsNotifyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.new_news_notify_imageView;
      ImageView newNewsNotifyImageView = ViewBindings.findChildViewById(rootView, id);
      if (newNewsNotifyImageView == null) {
        break missingId;
      }

      id = R.id.new_news_notify_switch;
      SwitchCompat newNewsNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (newNewsNotifySwitch == null) {
        break missingId;
      }

      id = R.id.new_news_notify_textView;
      TextView newNewsNotifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newNewsNotifyTextView == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type fails with ClassCastException only after
      // all fifteen ids were found.
      return new LayoutFocusCompanySettingDetailBinding((LinearLayout) rootView, backImageView,
          bigFocusImageView, bigFocusNotifySwitch, bigFocusTitleTextView, companyNameTextView,
          focusCompanySettingTitleTextView, focusSettingConstraintLayout,
          newJobsNotifyConstraintLayout, newJobsNotifyImageView, newJobsNotifySwitch,
          newJobsNotifyTextView, newNewsNotifyConstraintLayout, newNewsNotifyImageView,
          newNewsNotifySwitch, newNewsNotifyTextView);
    }
    // getResourceName turns the failing integer into its package:type/entry name, which in the
    // trace above ends in id/big_focus_imageView, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping bind's @NonNull promise; no partial binding ever
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
