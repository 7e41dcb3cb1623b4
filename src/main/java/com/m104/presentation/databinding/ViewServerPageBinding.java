/*
 * Inflates or wraps the view_server_page layout and holds typed references to its swipe container,
 * toolbar and web view. Both inflate overloads lead into bind. bind looks up each required child
 * by id and either builds the binding or throws, naming the first child it could not find. The
 * root must be a CoordinatorLayout, and it is exposed twice: as getRoot() and as
 * viewRootCoordinator.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewServerPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout viewRootCoordinator;

  @NonNull
  public final WebView webView;

  private ViewServerPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeView, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout viewRootCoordinator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeView = swipeView;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_server_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServerPageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the order swipe_view, toolbar, web_view, and id is set before each one. If
      // both toolbar and web_view were absent, the message would name toolbar.
      id = R.id.swipe_view;
      SwipeRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself serves as viewRootCoordinator, so this field and getRoot() return the same
      // object; the cast throws ClassCastException if the root is another view type.
      CoordinatorLayout viewRootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewServerPageBinding((CoordinatorLayout) rootView, swipeView, toolbar,
          viewRootCoordinator, webView);
    }
    // Reached only through a break, with id still holding the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
