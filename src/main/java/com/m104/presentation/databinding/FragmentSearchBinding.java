/*
 * Gives typed access to the views of the fragment_search layout. Either inflate method creates the
 * layout and passes its root to bind. bind can also be called on a view that was already inflated.
 * bind looks up each required child by ID and builds the binding only when every one is found;
 * otherwise it throws. getRoot returns the view that bind received.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SearchBarView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchBarView btnSearch;

  @NonNull
  public final FrameLayout fragmentContainerSearch;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchBarView btnSearch, @NonNull FrameLayout fragmentContainerSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fragmentContainerSearch = fragmentContainerSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached to. Attaching happens just
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the last ID tried. After a break it therefore names the missing view. The
    // code after the block runs only on that path, because a full match returns inside it.
    missingId: {
      id = R.id.btn_search;
      SearchBarView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container_search;
      FrameLayout fragmentContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a CoordinatorLayout, even when
      // both children were found.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, btnSearch,
          fragmentContainerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
