/*
 * Wraps an inflated auto-complete layout whose root is a CoordinatorLayout and exposes its
 * RecyclerView and SearchBarView as final fields. Both inflate overloads end in bind. bind looks
 * up each required child by ID once and builds the holder, so callers reach the children through
 * the fields and getRoot returns the inflated root.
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

public final class CpViewAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final CoordinatorLayout viewRoot;

  private CpViewAutoCompleteBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull SearchBarView searchBar, @NonNull CoordinatorLayout viewRoot) {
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
  public static CpViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // explicit addView below, which runs only on request, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.cp_view_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block skips the constructor call. Because id always holds the lookup
    // that just failed, a layout that has list but no search_bar reports search_bar in the
    // exception.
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

      // viewRoot is the same object as the root, only cast, so a root of any other type throws
      // ClassCastException here.
      CoordinatorLayout viewRoot = (CoordinatorLayout) rootView;

      return new CpViewAutoCompleteBinding((CoordinatorLayout) rootView, list, searchBar, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
