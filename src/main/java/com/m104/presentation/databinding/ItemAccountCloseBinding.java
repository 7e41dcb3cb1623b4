/*
 * Holds the views of the account close list item: a ConstraintLayout root with a title, a
 * description and a next icon. bind finds id_desc, id_next_icon and id_title by id in that order
 * and reuses the root for the block field. It throws, naming the first id it did not find. The
 * inflate overloads only produce a root and pass it to bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemAccountCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idDesc;

  @NonNull
  public final AppCompatImageView idNextIcon;

  /**
   * Always the same object as rootView, so this field is never a separate child view, and changes
   * made through it or through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout idRadioShortResumeBlock;

  @NonNull
  public final TextView idTitle;

  private ItemAccountCloseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idDesc,
      @NonNull AppCompatImageView idNextIcon,
      @NonNull ConstraintLayout idRadioShortResumeBlock, @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.idDesc = idDesc;
    this.idNextIcon = idNextIcon;
    this.idRadioShortResumeBlock = idRadioShortResumeBlock;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching is asked for, addView below does it, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.item_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_desc;
      TextView idDesc = ViewBindings.findChildViewById(rootView, id);
      if (idDesc == null) {
        break missingId;
      }

      id = R.id.id_next_icon;
      AppCompatImageView idNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (idNextIcon == null) {
        break missingId;
      }

      // The root layout itself serves as this block.
      ConstraintLayout idRadioShortResumeBlock = (ConstraintLayout) rootView;

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for both the block field and rootView. A root of any
      // other type already fails at the block assignment above, before id_title is looked up.
      return new ItemAccountCloseBinding((ConstraintLayout) rootView, idDesc, idNextIcon,
          idRadioShortResumeBlock, idTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
