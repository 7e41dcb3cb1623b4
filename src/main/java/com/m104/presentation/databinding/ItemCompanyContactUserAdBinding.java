/*
 * Binds the item_company_contact_user_ad layout, exposing the views of a ConstraintLayout row with
 * an ad label, a checkbox image, an icon, two text lines with sub-texts and three Guidelines. Both
 * inflate overloads delegate to bind. bind resolves the children one at a time, in the same order
 * as the constructor's parameters. It returns a complete holder or throws, naming the first id it
 * could not find. The Guidelines are looked up like any visible child, so removing one from the
 * layout breaks binding just as removing a text view would.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemCompanyContactUserAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final ImageView checkbox;

  /**
   * These Guidelines are invisible positioning markers kept as fields. Callers can move them at
   * runtime through Guideline's setGuideline methods.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line1Sub;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line2Sub;

  @NonNull
  public final ImageView line2SubIcon;

  /**
   * Only bind calls this constructor, and it has already proved that none of the twelve arguments
   * is null.
   */
  private ItemCompanyContactUserAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLabel, @NonNull ImageView checkbox, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView icon,
      @NonNull TextView line1, @NonNull TextView line1Sub, @NonNull TextView line2,
      @NonNull TextView line2Sub, @NonNull ImageView line2SubIcon) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.checkbox = checkbox;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.line1 = line1;
    this.line1Sub = line1Sub;
    this.line2 = line2;
    this.line2Sub = line2Sub;
    this.line2SubIcon = line2SubIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyContactUserAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params. The caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyContactUserAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching is done below by hand. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_company_contact_user_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyContactUserAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from ad_label through line2_sub_icon. For example, if both icon and line2 are
      // missing, the error names icon, because the lookup exits at the first miss.
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The three guideline ids are required here as well; a layout variant without them cannot be
      // bound by this class.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1_sub;
      TextView line1Sub = ViewBindings.findChildViewById(rootView, id);
      if (line1Sub == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line2_sub;
      TextView line2Sub = ViewBindings.findChildViewById(rootView, id);
      if (line2Sub == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, every earlier lookup succeeded and
      // the message names line2_sub_icon.
      id = R.id.line2_sub_icon;
      ImageView line2SubIcon = ViewBindings.findChildViewById(rootView, id);
      if (line2SubIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all eleven
      // children were found.
      return new ItemCompanyContactUserAdBinding((ConstraintLayout) rootView, adLabel, checkbox,
          guidelineEnd, guidelineLeft, guidelineRight, icon, line1, line1Sub, line2, line2Sub,
          line2SubIcon);
    }
    // The id still holds the value of the lookup that failed, so getResourceName reports exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
