/*
 * Binds the preview layout by direct id lookups rather than data binding: a swipe container, a
 * toolbar and a web view, all under a CoordinatorLayout root. Both inflate overloads end in bind,
 * which either returns a complete binding or throws with the name of the first id it could not
 * find.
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

public final class ViewResumePreviewBinding implements ViewBinding {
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

  private ViewResumePreviewBinding(@NonNull CoordinatorLayout rootView,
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
  public static ViewResumePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually afterward. When attachToParent
    // is true, parent must therefore be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_resume_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id holding the
    // view that was missing. If the toolbar is absent, id is R.id.toolbar and the exception names
    // that resource.
    missingId: {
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

      // The root itself is this field, so viewRootCoordinator and rootView are always the same
      // object. A root that is not a CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout viewRootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewResumePreviewBinding((CoordinatorLayout) rootView, swipeView, toolbar,
          viewRootCoordinator, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
