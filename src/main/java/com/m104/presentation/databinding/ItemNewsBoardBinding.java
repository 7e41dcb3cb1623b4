/*
 * Holds the views of layout item_news_board under a LinearLayout root. inflate always creates the
 * view detached, optionally adds it to the parent, and hands it to bind. bind finds the six
 * children by id in a fixed order and either returns a binding or throws, naming the first child
 * it could not find. None of the public fields refers to the root view, so it is reachable only
 * through getRoot().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemNewsBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSeparateView;

  @NonNull
  public final TextView newsBoardContentTextView;

  @NonNull
  public final TextView newsBoardDateTextView;

  @NonNull
  public final TextView newsBoardLabelTextView;

  @NonNull
  public final TextView newsBoardTitleTextView;

  @NonNull
  public final ImageView pinImageView;

  private ItemNewsBoardBinding(@NonNull LinearLayout rootView, @NonNull View bottomSeparateView,
      @NonNull TextView newsBoardContentTextView, @NonNull TextView newsBoardDateTextView,
      @NonNull TextView newsBoardLabelTextView, @NonNull TextView newsBoardTitleTextView,
      @NonNull ImageView pinImageView) {
    this.rootView = rootView;
    this.bottomSeparateView = bottomSeparateView;
    this.newsBoardContentTextView = newsBoardContentTextView;
    this.newsBoardDateTextView = newsBoardDateTextView;
    this.newsBoardLabelTextView = newsBoardLabelTextView;
    this.newsBoardTitleTextView = newsBoardTitleTextView;
    this.pinImageView = pinImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root rather than the parent, while the
    // parent still supplies layout parameters; parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.item_news_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBoardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Reaches the throw only through a break; the normal path leaves through the return.
    missingId: {
      id = R.id.bottom_separate_view;
      View bottomSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparateView == null) {
        break missingId;
      }

      id = R.id.news_board_content_textView;
      TextView newsBoardContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardContentTextView == null) {
        break missingId;
      }

      id = R.id.news_board_date_textView;
      TextView newsBoardDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardDateTextView == null) {
        break missingId;
      }

      id = R.id.news_board_label_textView;
      TextView newsBoardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardLabelTextView == null) {
        break missingId;
      }

      id = R.id.news_board_title_textView;
      TextView newsBoardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardTitleTextView == null) {
        break missingId;
      }

      id = R.id.pin_imageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type makes bind throw
      // ClassCastException even after all lookups have succeeded.
      return new ItemNewsBoardBinding((LinearLayout) rootView, bottomSeparateView,
          newsBoardContentTextView, newsBoardDateTextView, newsBoardLabelTextView,
          newsBoardTitleTextView, pinImageView);
    }
    // If bottom_separate_view and news_board_content_textView were found but
    // news_board_date_textView was not, id still holds R.id.news_board_date_textView and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
