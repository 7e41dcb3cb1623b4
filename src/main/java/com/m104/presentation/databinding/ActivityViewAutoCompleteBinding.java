/*
 * Gives typed access to a list and a search bar inside a CoordinatorLayout root. Both inflate
 * overloads end in bind, which finds the two children by ID and exposes the root both through
 * getRoot and as viewRoot. If either child is absent, bind throws with that ID's resource name
 * instead of returning.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SearchBarView;

public final class ActivityViewAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchBarView searchBar;

  /**
   * This is the same object as rootView, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final CoordinatorLayout viewRoot;

  private ActivityViewAutoCompleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull SearchBarView searchBar,
      @NonNull CoordinatorLayout viewRoot) {
    this.rootView = rootView;
    this.list = list;
    this.searchBar = searchBar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching happens next. That step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing list or search_bar is reported before
      // a root of the wrong type can throw ClassCastException.
      CoordinatorLayout viewRoot = (CoordinatorLayout) rootView;

      return new ActivityViewAutoCompleteBinding((CoordinatorLayout) rootView, list, searchBar,
          viewRoot);
    }
    // id still holds whichever lookup failed: list if both are absent, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
