/*
 * Inflates or wraps the view_toolbar_container layout, a LinearLayout with a toolbar, a swipe
 * refresh layout, a fragment container and an included retry layout. bind walks the required
 * children in a fixed order and wraps the included one in its own ViewRetryBinding. It then either
 * builds the binding or throws, naming the first missing id. The LinearLayout root is exposed both
 * through getRoot() and as viewRootCoordinator.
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

public final class ViewToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewRootCoordinator;

  private ViewToolbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerContent, @NonNull ViewRetryBinding loadRetry,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull LinearLayout viewRootCoordinator) {
    this.rootView = rootView;
    this.fragmentContainerContent = fragmentContainerContent;
    this.loadRetry = loadRetry;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarContainerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in the order fragment_container_content, load_retry, swipe_refresh, toolbar. A
      // root missing both swipe_refresh and toolbar reports swipe_refresh.
      id = R.id.fragment_container_content;
      FrameLayout fragmentContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerContent == null) {
        break missingId;
      }

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      // The view found at load_retry is handed to ViewRetryBinding.bind, which wraps it as the
      // loadRetry binding; this happens before the remaining lookups.
      ViewRetryBinding loadRetryBinding = ViewRetryBinding.bind(loadRetry);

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

      // This is the same object as the root, so the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout viewRootCoordinator = (LinearLayout) rootView;

      return new ViewToolbarContainerBinding((LinearLayout) rootView, fragmentContainerContent,
          loadRetryBinding, swipeRefresh, toolbar, viewRootCoordinator);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
