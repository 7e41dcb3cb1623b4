/*
 * Holds typed references to the quick reply message overview layout, whose root is a
 * CoordinatorLayout. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind fetches the list, swipe refresh and toolbar by id, stops at the first one absent, and
 * throws with its resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * All fields are non-null, because the constructor runs only after every lookup has succeeded.
 */
public final class FragmentQuickReplyMessageOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentQuickReplyMessageOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout mainView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickReplyMessageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to the parent afterwards only when asked; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentQuickReplyMessageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_reply_message_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickReplyMessageOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // On a missing view, id still holds that view's id, e.g. R.id.swipe_refresh when only the list
    // was found, so the message names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainView is the root itself, so it needs no lookup and cannot fail. mainView and getRoot()
      // therefore return the same object.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast twice to CoordinatorLayout, once for rootView and once already as
      // mainView; both refer to the same view.
      return new FragmentQuickReplyMessageOverviewBinding((CoordinatorLayout) rootView, list,
          mainView, swipeRefresh, toolbar);
    }
    // Converts the last id tried into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
