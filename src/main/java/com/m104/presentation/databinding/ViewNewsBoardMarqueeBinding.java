/*
 * Binds the news board marquee layout, a ConstraintLayout root holding a label TextView and a
 * title TextView, through plain view binding. The inflate overloads create the root without
 * attaching it, attach it on request, and pass it to bind. bind finds both text views by id and
 * throws, naming the first missing id, if either one is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * Holds plain references only. Text and marquee behaviour are set by the caller on the two
 * TextView fields.
 */
public final class ViewNewsBoardMarqueeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marqueeLabelTextView;

  @NonNull
  public final TextView marqueeTitleTextView;

  /**
   * Both text views are non-null, because bind checks each one before this constructor runs.
   */
  private ViewNewsBoardMarqueeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marqueeLabelTextView, @NonNull TextView marqueeTitleTextView) {
    this.rootView = rootView;
    this.marqueeLabelTextView = marqueeLabelTextView;
    this.marqueeTitleTextView = marqueeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsBoardMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewNewsBoardMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets bind check the views before the root joins parent.
    View root = inflater.inflate(R.layout.view_news_board_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated ConstraintLayout, not parent.
    return bind(root);
  }

  @NonNull
  public static ViewNewsBoardMarqueeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The label is looked up first, so if both views are missing, the label's id is the one
      // reported.
      id = R.id.marquee_label_textView;
      TextView marqueeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeLabelTextView == null) {
        break missingId;
      }

      id = R.id.marquee_title_textView;
      TextView marqueeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitleTextView == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. Any other root type fails here after
      // both lookups succeed.
      return new ViewNewsBoardMarqueeBinding((ConstraintLayout) rootView, marqueeLabelTextView,
          marqueeTitleTextView);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
