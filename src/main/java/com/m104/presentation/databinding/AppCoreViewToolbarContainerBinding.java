/*
 * View binding for a toolbar-over-content layout: bind finds the content FrameLayout, the
 * SwipeRefreshLayout and the Toolbar by id. The root LinearLayout serves as both rootView and
 * viewRootCoordinator. inflate creates the tree and calls bind, and a missing child aborts with a
 * NullPointerException naming the first id not found.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class AppCoreViewToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewRootCoordinator;

  private AppCoreViewToolbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewRootCoordinator) {
    this.rootView = rootView;
    this.fragmentContainerContent = fragmentContainerContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same view as viewRootCoordinator.
    return rootView;
  }

  @NonNull
  public static AppCoreViewToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCoreViewToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the attach step in one place, the addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.app_core_view_toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCoreViewToolbarContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name
    int id;
    // The three lookups run in order, and a break skips to the error report after the block.
    missingId: {
      id = R.id.fragment_container_content;
      FrameLayout fragmentContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerContent == null) {
        break missingId;
      }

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

      // The root itself is used here, so no id is searched and it can never be reported missing; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout viewRootCoordinator = (LinearLayout) rootView;

      return new AppCoreViewToolbarContainerBinding((LinearLayout) rootView,
          fragmentContainerContent, swipeRefresh, toolbar, viewRootCoordinator);
    }
    // id holds the failed lookup, e.g. R.id.swipe_refresh when the content container exists but
    // the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
