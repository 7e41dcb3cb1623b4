/*
 * Binds the item_subscribed_job_header layout: a LinearLayout root with two filter options (each a
 * FrameLayout and a TextView) and a save-criteria row holding a BoldTextView button and a
 * TextView. inflate builds the tree and forwards it to bind, which resolves the seven children by
 * id in a fixed order and throws naming the first one absent. The resulting fields are public and
 * final, so a binding holds the views found at bind time.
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
import com.m104.presentation.view.BoldTextView;

public final class ItemSubscribedJobHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filterOption1;

  @NonNull
  public final TextView filterOption1Text;

  @NonNull
  public final FrameLayout filterOption2;

  @NonNull
  public final TextView filterOption2Text;

  @NonNull
  public final LinearLayout saveCriteria;

  @NonNull
  public final BoldTextView saveCriteriaButton;

  @NonNull
  public final TextView saveCriteriaText;

  /**
   * Always the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private ItemSubscribedJobHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filterOption1, @NonNull TextView filterOption1Text,
      @NonNull FrameLayout filterOption2, @NonNull TextView filterOption2Text,
      @NonNull LinearLayout saveCriteria, @NonNull BoldTextView saveCriteriaButton,
      @NonNull TextView saveCriteriaText, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.filterOption1 = filterOption1;
    this.filterOption1Text = filterOption1Text;
    this.filterOption2 = filterOption2;
    this.filterOption2Text = filterOption2Text;
    this.saveCriteria = saveCriteria;
    this.saveCriteriaButton = saveCriteriaButton;
    this.saveCriteriaText = saveCriteriaText;
    this.viewRoot = viewRoot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedJobHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedJobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching waits for the attachToParent check,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribed_job_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedJobHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if missing.
    int id;
    // Any break skips the return and lands on the exception below, so the lookup order decides
    // which id is named when several views are missing.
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

      id = R.id.save_criteria;
      LinearLayout saveCriteria = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteria == null) {
        break missingId;
      }

      id = R.id.save_criteria_button;
      // The generic result is assigned to BoldTextView, so a view of another class under this id
      // fails with ClassCastException.
      BoldTextView saveCriteriaButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteriaButton == null) {
        break missingId;
      }

      id = R.id.save_criteria_text;
      TextView saveCriteriaText = ViewBindings.findChildViewById(rootView, id);
      if (saveCriteriaText == null) {
        break missingId;
      }

      // The root itself fills the viewRoot slot, so no lookup or null check applies. The cast
      // throws ClassCastException if the root is not a LinearLayout, and only after all seven
      // children were found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ItemSubscribedJobHeaderBinding((LinearLayout) rootView, filterOption1,
          filterOption1Text, filterOption2, filterOption2Text, saveCriteria, saveCriteriaButton,
          saveCriteriaText, viewRoot);
    }
    // getResourceName turns the id into its resource name. For example, it names the
    // save_criteria_text entry when every earlier view exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
