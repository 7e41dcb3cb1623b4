/*
 * Binds the search_bar_layout layout, whose root view is itself the SearchView. As a result, the
 * root and the searchView field hold the same object. The inflate overloads inflate the layout and
 * hand the result to bind, which does no child lookup.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class SearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  private SearchBarLayoutBinding(@NonNull SearchView rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the SearchView root rather than
    // the parent.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SearchView makes this cast throw ClassCastException.
    SearchView searchView = (SearchView) rootView;

    return new SearchBarLayoutBinding((SearchView) rootView, searchView);
  }
}
