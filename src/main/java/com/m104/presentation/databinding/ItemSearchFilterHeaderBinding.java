/*
 * Binds the item_search_filter_header layout: a LinearLayout root holding four filter options,
 * each a FrameLayout paired with a TextView, and a save-criteria LinearLayout with a button text
 * and a label text. inflate creates the view and delegates to bind, which looks up all eleven
 * children in order and builds the binding only when every one is found. The root is exposed both
 * through getRoot and through viewRoot, which hold the same reference. A missing child stops
 * binding with a NullPointerException naming its id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemSearchFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Options one to four come in pairs of a FrameLayout and a TextView; bind checks each
   * FrameLayout before its text, so with filter_option2 absent that id is reported even if
   * filter_option2_text is also absent.
   */
  @NonNull
  public final FrameLayout filterOption1;

  @NonNull
  public final TextView filterOption1Text;

  @NonNull
  public final FrameLayout filterOption2;

  @NonNull
  public final TextView filterOption2Text;

  @NonNull
  public final FrameLayout filterOption3;

  @NonNull
  public final TextView filterOption3Text;

  @NonNull
  public final FrameLayout filterOption4;

  @NonNull
  public final TextView filterOption4Text;

  /**
   * saveCriteria is a LinearLayout, while saveCriteriaButton is only a TextView, so the button can
   * be handled as text but not as a Button.
   */
  @NonNull
  public final LinearLayout saveCriteria;

  @NonNull
  public final TextView saveCriteriaButton;

  @NonNull
  public final TextView saveCriteriaText;

  /**
   * Same object as rootView, set from the root without a lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private ItemSearchFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filterOption1, @NonNull TextView filterOption1Text,
      @NonNull FrameLayout filterOption2, @NonNull TextView filterOption2Text,
      @NonNull FrameLayout filterOption3, @NonNull TextView filterOption3Text,
      @NonNull FrameLayout filterOption4, @NonNull TextView filterOption4Text,
      @NonNull LinearLayout saveCriteria, @NonNull TextView saveCriteriaButton,
      @NonNull TextView saveCriteriaText, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.filterOption1 = filterOption1;
    this.filterOption1Text = filterOption1Text;
    this.filterOption2 = filterOption2;
    this.filterOption2Text = filterOption2Text;
    this.filterOption3 = filterOption3;
    this.filterOption3Text = filterOption3Text;
    this.filterOption4 = filterOption4;
    this.filterOption4Text = filterOption4Text;
    this.saveCriteria = saveCriteria;
    this.saveCriteriaButton = saveCriteriaButton;
    this.saveCriteriaText = saveCriteriaText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind works on the header root; attaching happens by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eleven lookups run in declaration order; for example, if save_criteria_text alone is
    // missing, all ten earlier views are found and the break happens with id set to
    // R.id.save_criteria_text.
    missingId: {
      id = R.id.filter_option1;
      FrameLayout filterOption1 = ViewBindings.findChildViewById(rootView, id);
      if (filterOption1 == null) {
        break missingId;
      }

      id = R.id.filter_option1_text;
      TextView filterOption1Text = ViewBindings.findChildViewById(rootView, id);
      if (filterOption1Text == null) {
        break missingId;
      }

      id = R.id.filter_option2;
      FrameLayout filterOption2 = ViewBindings.findChildViewById(rootView, id);
      if (filterOption2 == null) {
        break missingId;
      }

      id = R.id.filter_option2_text;
      TextView filterOption2Text = ViewBindings.findChildViewById(rootView, id);
      if (filterOption2Text == null) {
        break missingId;
      }

      id = R.id.filter_option3;
      FrameLayout filterOption3 = ViewBindings.findChildViewById(rootView, id);
      if (filterOption3 == null) {
        break missingId;
      }

      id = R.id.filter_option3_text;
      TextView filterOption3Text = ViewBindings.findChildViewById(rootView, id);
      if (filterOption3Text == null) {
        break missingId;
      }

      id = R.id.filter_option4;
      FrameLayout filterOption4 = ViewBindings.findChildViewById(rootView, id);
      if (filterOption4 == null) {
        break missingId;
      }

      id = R.id.filter_option4_text;
      TextView filterOption4Text = ViewBindings.findChildViewById(rootView, id);
      if (filterOption4Text == null) {
        break missingId;
      }

      id = R.id.save_criteria;
      LinearLayout saveCriteria = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteria == null) {
        break missingId;
      }

      id = R.id.save_criteria_button;
      TextView saveCriteriaButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteriaButton == null) {
        break missingId;
      }

      id = R.id.save_criteria_text;
      TextView saveCriteriaText = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteriaText == null) {
        break missingId;
      }

      // viewRoot needs no lookup because it is the root itself; this cast comes after all eleven
      // child lookups, so a root that is not a LinearLayout is detected only once every child was
      // found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ItemSearchFilterHeaderBinding((LinearLayout) rootView, filterOption1,
          filterOption1Text, filterOption2, filterOption2Text, filterOption3, filterOption3Text,
          filterOption4, filterOption4Text, saveCriteria, saveCriteriaButton, saveCriteriaText,
          viewRoot);
    }
    // The resolved name identifies the first missing id; with a null result for
    // filter_option3_text, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
