/*
 * Wraps an inflated view_ac_login layout, whose root is a CoordinatorLayout, and holds typed
 * references to its toolbar, page buttons, message area, retry panel, swipe-to-refresh container
 * and web view. An instance comes from inflate, which builds the view tree from the layout
 * resource and then binds it, or from bind when the tree already exists. bind resolves every child
 * once, so later code reads the public fields instead of searching the hierarchy again. All fields
 * are final and set only by the private constructor, so an instance never switches to another view
 * tree.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ViewAcLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatImageButton btnNextPage;

  @NonNull
  public final AppCompatImageButton btnPrePage;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final BoldTextView message;

  @NonNull
  public final FrameLayout messageFrame;

  /**
   * Binding of the included retry layout rather than a single view; its own children are resolved
   * when this binding is built.
   */
  @NonNull
  public final ViewRetryBinding retryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout root itself, not a descendant, cast from the view passed to bind.
   */
  @NonNull
  public final CoordinatorLayout viewRootCoordinator;

  @NonNull
  public final WebView webView;

  private ViewAcLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView btnClose, @NonNull AppCompatImageButton btnNextPage,
      @NonNull AppCompatImageButton btnPrePage, @NonNull ImageView menuButton,
      @NonNull BoldTextView message, @NonNull FrameLayout messageFrame,
      @NonNull ViewRetryBinding retryView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout viewRootCoordinator,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnClose = btnClose;
    this.btnNextPage = btnNextPage;
    this.btnPrePage = btnPrePage;
    this.menuButton = menuButton;
    this.message = message;
    this.messageFrame = messageFrame;
    this.retryView = retryView;
    this.swipeRefresh = swipeRefresh;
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
  public static ViewAcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent, while the parent still supplies layout params. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ac_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAcLoginBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when a lookup returns null and leaves the
    // labeled block, id still names the missing view for the error message. Lookups run in field
    // order and the first missing one is the one reported.
    int id;
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNextPage;
      AppCompatImageButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btnPrePage;
      AppCompatImageButton btnPrePage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrePage == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.message;
      BoldTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_frame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.retry_view;
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if one of its required children is
      // absent.
      ViewRetryBinding binding_retryView = ViewRetryBinding.bind(retryView);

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

      // No lookup is needed because the root is this view; if the root is not a CoordinatorLayout
      // this cast throws ClassCastException.
      CoordinatorLayout viewRootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewAcLoginBinding((CoordinatorLayout) rootView, barTitle, btnClose, btnNextPage,
          btnPrePage, menuButton, message, messageFrame, binding_retryView, swipeRefresh, toolbar,
          viewRootCoordinator, webView);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable resource
    // name, for example one ending in id/web_view when the web view lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
