/*
 * Binds the update-prompt item of the resume-visibility screens: a ConstraintLayout root
 * containing a nested update ConstraintLayout, an image, an update label and a hint title and
 * content pair. Both inflate overloads end in bind. bind resolves the five children in declaration
 * order and builds the binding only when all exist, otherwise throwing with the first missing id's
 * resource name. After construction the fields are fixed references, and the class keeps no other
 * state.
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

public final class ItemResumeVisibilitySemiOnUpdateBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout distinct from updateConstraintLayout, which is a separate
   * nested view found by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout updateConstraintLayout;

  @NonNull
  public final TextView updateHintContentTextView;

  @NonNull
  public final TextView updateHintTitleTextView;

  @NonNull
  public final ImageView updateImageView;

  @NonNull
  public final TextView updateTextView;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemResumeVisibilitySemiOnUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout updateConstraintLayout,
      @NonNull TextView updateHintContentTextView, @NonNull TextView updateHintTitleTextView,
      @NonNull ImageView updateImageView, @NonNull TextView updateTextView) {
    this.rootView = rootView;
    this.updateConstraintLayout = updateConstraintLayout;
    this.updateHintContentTextView = updateHintContentTextView;
    this.updateHintTitleTextView = updateHintTitleTextView;
    this.updateImageView = updateImageView;
    this.updateTextView = updateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeVisibilitySemiOnUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeVisibilitySemiOnUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. When attachToParent is true, addView runs
    // afterwards and parent must be non-null, otherwise a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.item_resume_visibility_semi_on_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeVisibilitySemiOnUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.update_constraintLayout;
      // Order is constraint layout, hint content, hint title, image, then label; if the image and
      // label are both missing, the message names update_imageView.
      ConstraintLayout updateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.update_hint_content_textView;
      TextView updateHintContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateHintContentTextView == null) {
        break missingId;
      }

      id = R.id.update_hint_title_textView;
      TextView updateHintTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateHintTitleTextView == null) {
        break missingId;
      }

      id = R.id.update_imageView;
      ImageView updateImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateImageView == null) {
        break missingId;
      }

      id = R.id.update_textView;
      TextView updateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTextView == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemResumeVisibilitySemiOnUpdateBinding((ConstraintLayout) rootView,
          updateConstraintLayout, updateHintContentTextView, updateHintTitleTextView,
          updateImageView, updateTextView);
    }
    // Converts the failing id to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
