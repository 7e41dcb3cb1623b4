/*
 * Holds typed references to the views of fragment_adweb_webview. These are a toolbar with a title,
 * home and menu icons and previous/next page buttons, a mask frame, a container frame and a
 * ScrollWebView. The inflate overloads build the tree and delegate to bind, which finds all nine
 * children by ID in order and fails on the first one missing. The holder is immutable after
 * construction, so callers read the public fields instead of calling findViewById again.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.webview.adweb.ScrollWebView;

public final class FragmentAdwebWebviewBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to FrameLayout; a root of any other type fails the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView AdBarTitle;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final AppCompatImageButton btnNextPage;

  @NonNull
  public final AppCompatImageButton btnPrePage;

  @NonNull
  public final FrameLayout idFrameMask;

  @NonNull
  public final FrameLayout idFrameWebviewContainer;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ScrollWebView myAdWebView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAdwebWebviewBinding(@NonNull FrameLayout rootView, @NonNull TextView AdBarTitle,
      @NonNull ImageView btnHome, @NonNull AppCompatImageButton btnNextPage,
      @NonNull AppCompatImageButton btnPrePage, @NonNull FrameLayout idFrameMask,
      @NonNull FrameLayout idFrameWebviewContainer, @NonNull ImageView menuButton,
      @NonNull ScrollWebView myAdWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.AdBarTitle = AdBarTitle;
    this.btnHome = btnHome;
    this.btnNextPage = btnNextPage;
    this.btnPrePage = btnPrePage;
    this.idFrameMask = idFrameMask;
    this.idFrameWebviewContainer = idFrameWebviewContainer;
    this.menuButton = menuButton;
    this.myAdWebView = myAdWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdwebWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdwebWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent, and bind
    // needs the layout's own root. Attaching happens afterwards through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_adweb_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdwebWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the absent view's ID. For example, a missing
    // myAdWebView skips the toolbar lookup, and the exception names myAdWebView.
    missingId: {
      id = R.id.AdBarTitle;
      TextView AdBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (AdBarTitle == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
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

      // The two frames are looked up separately and must both exist; neither is optional.
      id = R.id.id_frame_mask;
      FrameLayout idFrameMask = ViewBindings.findChildViewById(rootView, id);
      if (idFrameMask == null) {
        break missingId;
      }

      id = R.id.id_frame_webview_container;
      FrameLayout idFrameWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (idFrameWebviewContainer == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.myAdWebView;
      ScrollWebView myAdWebView = ViewBindings.findChildViewById(rootView, id);
      if (myAdWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine views were found. The cast requires the layout root to be a FrameLayout.
      return new FragmentAdwebWebviewBinding((FrameLayout) rootView, AdBarTitle, btnHome,
          btnNextPage, btnPrePage, idFrameMask, idFrameWebviewContainer, menuButton, myAdWebView,
          toolbar);
    }
    // Converts the failing ID to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
