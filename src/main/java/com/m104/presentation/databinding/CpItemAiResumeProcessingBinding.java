/*
 * Binds the layout cp_item_ai_resume_processing, a ConstraintLayout holding a title and a content
 * text view, to typed fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks the two views up under the root and either returns a binding or throws, naming the first
 * view not found.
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

public final class CpItemAiResumeProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  private CpItemAiResumeProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemAiResumeProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemAiResumeProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given; the parent only supplies layout
    // params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.cp_item_ai_resume_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemAiResumeProcessingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      // Content is checked before title, so if both are absent the exception names
      // content_textView.
      id = R.id.content_textView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root type is not checked until this cast; a root of another type throws
      // ClassCastException only after both children were found.
      return new CpItemAiResumeProcessingBinding((ConstraintLayout) rootView, contentTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
