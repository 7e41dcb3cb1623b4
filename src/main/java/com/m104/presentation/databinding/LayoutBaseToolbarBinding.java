/*
 * Binds the layout_base_toolbar layout, a ConstraintLayout holding a back image and a title text.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes the root to
 * bind. Only the back image and title are searched for; the constraintLayout field is the root
 * itself.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  private LayoutBaseToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView toolbarBackImageView,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below instead of by inflate, so bind always receives the toolbar's own
    // root.
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup and assigns no ID, so it cannot break to the error path;
      // a root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      // On failure here id holds R.id.toolbar_title_textView, which becomes the message's resource
      // name.
      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is passed as both rootView and constraintLayout.
      return new LayoutBaseToolbarBinding((ConstraintLayout) rootView, constraintLayout,
          toolbarBackImageView, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
