/*
 * Holds typed references to the views of the item_search_filter_header_org_job layout, a
 * LinearLayout with three FrameLayout and TextView pairs. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every child by id once, so later code reads the public fields
 * instead of searching the tree. It rejects a view tree that lacks any of the six ids.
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

public final class ItemSearchFilterHeaderOrgJobBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to LinearLayout at the end of bind, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filterAreaFrameLayout;

  @NonNull
  public final TextView filterAreaTextView;

  @NonNull
  public final FrameLayout filterJobCatFrameLayout;

  @NonNull
  public final TextView filterJobCatTextView;

  @NonNull
  public final FrameLayout filterJobRoleFrameLayout;

  @NonNull
  public final TextView filterJobRoleTextView;

  private ItemSearchFilterHeaderOrgJobBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filterAreaFrameLayout, @NonNull TextView filterAreaTextView,
      @NonNull FrameLayout filterJobCatFrameLayout, @NonNull TextView filterJobCatTextView,
      @NonNull FrameLayout filterJobRoleFrameLayout, @NonNull TextView filterJobRoleTextView) {
    this.rootView = rootView;
    this.filterAreaFrameLayout = filterAreaFrameLayout;
    this.filterAreaTextView = filterAreaTextView;
    this.filterJobCatFrameLayout = filterJobCatFrameLayout;
    this.filterJobCatTextView = filterJobCatTextView;
    this.filterJobRoleFrameLayout = filterJobRoleFrameLayout;
    this.filterJobRoleTextView = filterJobRoleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterHeaderOrgJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterHeaderOrgJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the item's own root rather than the
    // parent. The parent, when given, still supplies layout parameters, and attaching is done by
    // hand below. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_search_filter_header_org_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterHeaderOrgJobBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, then leaves the block on the first miss. For
    // example, if the first two views exist but filter_job_cat_frameLayout does not, id still
    // holds that id and the error names it, while the later ids are never checked.
    missingId: {
      id = R.id.filter_area_frameLayout;
      FrameLayout filterAreaFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterAreaFrameLayout == null) {
        break missingId;
      }

      id = R.id.filter_area_textView;
      TextView filterAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterAreaTextView == null) {
        break missingId;
      }

      id = R.id.filter_job_cat_frameLayout;
      FrameLayout filterJobCatFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterJobCatFrameLayout == null) {
        break missingId;
      }

      id = R.id.filter_job_cat_textView;
      TextView filterJobCatTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterJobCatTextView == null) {
        break missingId;
      }

      id = R.id.filter_job_role_frameLayout;
      FrameLayout filterJobRoleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterJobRoleFrameLayout == null) {
        break missingId;
      }

      id = R.id.filter_job_role_textView;
      TextView filterJobRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterJobRoleTextView == null) {
        break missingId;
      }

      return new ItemSearchFilterHeaderOrgJobBinding((LinearLayout) rootView, filterAreaFrameLayout,
          filterAreaTextView, filterJobCatFrameLayout, filterJobCatTextView,
          filterJobRoleFrameLayout, filterJobRoleTextView);
    }
    // Resolves the numeric id to its full resource name for the message. This is reached only
    // through a break, since a complete set of lookups returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
