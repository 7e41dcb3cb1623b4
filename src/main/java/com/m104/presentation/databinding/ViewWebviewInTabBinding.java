/*
 * Wraps the view_webview_in_tab layout: a LinearLayout root holding a placeholder frame, a
 * fragment container and an included loading layout. bind resolves the two frames, then hands the
 * loading_view subtree to ViewWebviewLoadingBinding.bind. That nested call runs its own checks for
 * loading_image_view and loading_text_view before this binding is built.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewWebviewInTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dummyView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a view; its image and text widgets are reached through its own
   * fields.
   */
  @NonNull
  public final ViewWebviewLoadingBinding loadingView;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ViewWebviewInTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dummyView,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewWebviewLoadingBinding loadingView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewInTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewInTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_webview_in_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewInTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dummy_view;
      // dummyView is required like any other child; if it is absent, binding aborts with the
      // dummy_view name.
      FrameLayout dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If loading_view exists but lacks one of its children, the exception comes from this nested
      // call and names that child's id, not loading_view.
      ViewWebviewLoadingBinding binding_loadingView = ViewWebviewLoadingBinding.bind(loadingView);

      // Cast rather than looked up, because the child search does not match rootView; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ViewWebviewInTabBinding((LinearLayout) rootView, dummyView, fragmentContainer,
          binding_loadingView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
