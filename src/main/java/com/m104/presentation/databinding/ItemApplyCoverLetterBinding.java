/*
 * Holds direct references to the views of the item_apply_cover_letter layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind can also be
 * called on a view inflated elsewhere. It looks up five child views by id and throws a
 * NullPointerException naming the first one it cannot find. Every field is final and set once in
 * the private constructor, so a constructed instance always has all of its views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemApplyCoverLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout coverLetterConstraintLayout;

  @NonNull
  public final TextView coverLetterContentTextView;

  @NonNull
  public final ImageView coverLetterSelectImageView;

  @NonNull
  public final TextView coverLetterTitleTextView;

  @NonNull
  public final ImageView editImageView;

  private ItemApplyCoverLetterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout coverLetterConstraintLayout,
      @NonNull TextView coverLetterContentTextView, @NonNull ImageView coverLetterSelectImageView,
      @NonNull TextView coverLetterTitleTextView, @NonNull ImageView editImageView) {
    this.rootView = rootView;
    this.coverLetterConstraintLayout = coverLetterConstraintLayout;
    this.coverLetterContentTextView = coverLetterContentTextView;
    this.coverLetterSelectImageView = coverLetterSelectImageView;
    this.coverLetterTitleTextView = coverLetterTitleTextView;
    this.editImageView = editImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyCoverLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing can be
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyCoverLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; any attaching
    // is done by the addView below. If attachToParent is true while parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_apply_cover_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyCoverLetterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result skips the constructor and
    // jumps to the error path, so only the first missing view is reported. For example, a layout
    // lacking both the content text view and the edit image view reports only
    // cover_letter_content_textView, because that id is checked earlier.
    missingId: {
      id = R.id.cover_letter_constraintLayout;
      ConstraintLayout coverLetterConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cover_letter_content_textView;
      TextView coverLetterContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterContentTextView == null) {
        break missingId;
      }

      id = R.id.cover_letter_select_imageView;
      ImageView coverLetterSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterSelectImageView == null) {
        break missingId;
      }

      id = R.id.cover_letter_title_textView;
      TextView coverLetterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterTitleTextView == null) {
        break missingId;
      }

      id = R.id.edit_imageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemApplyCoverLetterBinding((LinearLayout) rootView, coverLetterConstraintLayout,
          coverLetterContentTextView, coverLetterSelectImageView, coverLetterTitleTextView,
          editImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
