/*
 * Binds the item_subscribed_filter_header layout: a LinearLayout root holding an area filter and a
 * job-category filter, each a FrameLayout with a TextView. inflate builds the tree and forwards it
 * to bind, which finds the four children by id and fails on the first that is absent. The public
 * fields then give callers typed access to those views without further lookups.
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

public final class ItemSubscribedFilterHeaderBinding implements ViewBinding {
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

  private ItemSubscribedFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filterAreaFrameLayout, @NonNull TextView filterAreaTextView,
      @NonNull FrameLayout filterJobCatFrameLayout, @NonNull TextView filterJobCatTextView) {
    this.rootView = rootView;
    this.filterAreaFrameLayout = filterAreaFrameLayout;
    this.filterAreaTextView = filterAreaTextView;
    this.filterJobCatFrameLayout = filterJobCatFrameLayout;
    this.filterJobCatTextView = filterJobCatTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The next step attaches the root only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_subscribed_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedFilterHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if missing.
    int id;
    // Every null check breaks out of this labelled block, so only a full set of children reaches
    // the return inside it.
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemSubscribedFilterHeaderBinding((LinearLayout) rootView, filterAreaFrameLayout,
          filterAreaTextView, filterJobCatFrameLayout, filterJobCatTextView);
    }
    // Turns the numeric id of the first missing child into its resource name so the exception says
    // which view is absent. For example, it names the filter_area_textView entry if the area frame
    // exists but its text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
