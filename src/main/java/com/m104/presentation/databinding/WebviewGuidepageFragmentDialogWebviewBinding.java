/*
 * Binds the webview_guidepage_fragment_dialog_webview layout, a ConstraintLayout root containing
 * one WebView, to typed fields. inflate builds the view, attaches it to a parent only on request,
 * and hands it to bind. bind finds the WebView by id or throws an exception naming the missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class WebviewGuidepageFragmentDialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView idWebview;

  private WebviewGuidepageFragmentDialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView idWebview) {
    this.rootView = rootView;
    this.idWebview = idWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewGuidepageFragmentDialogWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewGuidepageFragmentDialogWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_guidepage_fragment_dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewGuidepageFragmentDialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_webview;
      // If the WebView is absent from the root's descendants, control leaves the block and the
      // exception below reports id_webview.
      WebView idWebview = ViewBindings.findChildViewById(rootView, id);
      if (idWebview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new WebviewGuidepageFragmentDialogWebviewBinding((ConstraintLayout) rootView,
          idWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
